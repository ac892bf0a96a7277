package unnamed;

/**
 * Answer of an ApiCall on the main thread. onFailure comes first and hands over the handle that
 * cancels the call.
 */
public interface ApiCallback {
    void onNext(Object object);

    void onFailure(RequestHandle disposable);

    void onError(Throwable throwable);

    void onComplete();
}
