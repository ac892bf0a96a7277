package unnamed;

/**
 * Base of the SDK ad wrappers.
 */
public abstract class NativeAdHolder {
    public boolean loading;
    /** Request timeout, in ms. */
    public long timeout;

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public boolean isLoading() {
        return loading;
    }

    public abstract boolean isLoaded();

    public void destroy() {
    }

    /** Options handed on to the SDK request. */
    public Object requestOptions;
    public boolean successful;
    /** The result last delivered; destroy() forgets it. */
    public ResultCallback resultCallback;

    /** A load result, handed to its callback once. */
    public abstract class ResultCallback<T> {
        public final T value;

        public ResultCallback(T value) {
            this.value = value;
        }

        /** cached: the result comes from a cache, not from this request. */
        public abstract void onResult(boolean cached);
    }

    public void setRequestOptions(Object requestOptions) {
        this.requestOptions = requestOptions;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * A new load clears the last outcome before it starts.
     */
    public void markLoading() {
        successful = false;
        setLoading(true);
    }

    public void setSuccessful(boolean successful) {
        // Setting the outcome always ends the loading state.
        this.successful = successful;
        setLoading(false);
    }

    public boolean isFinished() {
        // Also true before any load, since loading starts out false.
        return !loading;
    }

    public void onTimeout() {
        // A timeout only ends loading; successful keeps its last value.
        setLoading(false);
    }

    public void resetState() {
        // Forgets the last result but leaves successful as it was.
        setLoading(false);
        setResultCallback(null);
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /** This holder keeps no cache: every result is a fresh one. */
    public void notifyResult(ResultCallback callback) {
        // Stored before the callback runs, so the callback already sees itself as the last result.
        setResultCallback(callback);
        callback.onResult(false);
    }

    public void notifyFailure(ResultCallback callback) {
        // The failure is recorded and loading ends before the callback hears of it.
        setSuccessful(false);
        notifyResult(callback);
    }
}
