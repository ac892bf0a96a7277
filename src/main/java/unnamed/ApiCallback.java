package unnamed;

/**
 * Answer of an ApiCall on the main thread. onSubscribe comes first and hands over the handle that
 * cancels the call.
 */
public interface ApiCallback {
    /**
     * Gets the ApiResponse; onComplete follows it. A failure calls onError instead.
     */
    void onNext(Object object);

    void onSubscribe(RequestHandle disposable);

    void onError(Throwable throwable);

    void onComplete();
}
