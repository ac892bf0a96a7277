package unnamed;

/** An inline-ad callback that wants no events. */
public class DefaultAdListener extends InlineAdCallback {
}
