// Stand-in for ExoPlayer's DefaultExtractorsFactory (R8 name).
package unnamed;

public class Ur {
}
