// Stand-in for ExoPlayer's PlaybackParameters (R8 name).
package unnamed;

public class Mq {
}
