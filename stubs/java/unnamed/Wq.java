package unnamed;

// ExoPlayer's Timeline (R8 name).
public class Wq {
}
