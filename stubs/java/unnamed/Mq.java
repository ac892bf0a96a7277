package unnamed;

// ExoPlayer's PlaybackParameters (R8 name).
public class Mq {
}
