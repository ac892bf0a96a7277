// Stand-in for ExoPlayer's Timeline (R8 name).
package unnamed;

public class Wq {
}
