package unnamed;

// ExoPlayer's DefaultLoadControl (R8 name).
public class xq {
}
