package unnamed;

/**
 * The result of a media browser service call, sent later; flags go with the result.
 */
public abstract class MediaResult {
    public final Object debug;
    /**
     * Not set by the constructor; it is read together with the sent result.
     */
    public int flags;

    public MediaResult(Object debug) {
        this.debug = debug;
    }

    public abstract void onResultSent(Object result);
}
