package unnamed;

// ExoPlayer's TrackSelectionArray (R8 name).
public class Dv {
}
