/*
 * Each of the five service calls checks for a callback, then posts a lambda that makes the same
 * call with the same arguments. The Binder thread returns at once, and the app's callback runs
 * later on the main thread, in posting order.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.CustomTabsCallback;
import android.support.customtabs.ICustomTabsCallback;

/**
 * Receives the Custom Tabs service's calls and hands each on to the app's callback on the main
 * thread; with no callback they are dropped.
 */
public class TabsCallbackStub extends ICustomTabsCallback.Stub {
    public final CustomTabsSessionFactory factory;
    public final CustomTabsCallback callback;
    /**
     * Bound to the main looper whatever thread builds the stub, so posted calls always run on the
     * UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TabsCallbackStub(CustomTabsSessionFactory factory, CustomTabsCallback callback) {
        this.factory = factory;
        this.callback = callback;
    }

    @Override
    public void onNavigationEvent(final int navigationEvent, final Bundle extras) {
        if (callback != null) {
            // The parameters are final so the lambda can capture them for the later call.
            handler.post(() -> callback.onNavigationEvent(navigationEvent, extras));
        }
    }

    @Override
    public void extraCallback(final String callbackName, final Bundle args) {
        if (callback != null) {
            handler.post(() -> callback.extraCallback(callbackName, args));
        }
    }

    @Override
    public void onMessageChannelReady(final Bundle extras) {
        if (callback != null) {
            handler.post(() -> callback.onMessageChannelReady(extras));
        }
    }

    @Override
    public void onPostMessage(final String message, final Bundle extras) {
        if (callback != null) {
            handler.post(() -> callback.onPostMessage(message, extras));
        }
    }

    @Override
    public void onRelationshipValidationResult(final int relation, final Uri origin, final boolean result,
            final Bundle extras) {
        if (callback != null) {
            handler.post(() -> callback.onRelationshipValidationResult(relation, origin, result, extras));
        }
    }
}
