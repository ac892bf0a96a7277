// Stand-in for ExoPlayer's DefaultLoadControl (R8 name).
package unnamed;

public class xq {
}
