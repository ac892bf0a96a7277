package unnamed;

// ExoPlayer's DefaultExtractorsFactory (R8 name).
public class Ur {
}
