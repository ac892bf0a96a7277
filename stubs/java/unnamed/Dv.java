// Stand-in for ExoPlayer's TrackSelectionArray (R8 name).
package unnamed;

public class Dv {
}
