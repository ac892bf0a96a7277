/*
 * Adds nothing to CleverAdController; it only passes the context to it.
 */
package unnamed;

import android.content.Context;

public class SplashAdController extends CleverAdController {

    public SplashAdController(Context context) {
        super(context);
    }
}
