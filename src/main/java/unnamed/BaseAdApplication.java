/*
 * An Application subclass that adds nothing to the platform's own behaviour.
 */
package unnamed;

import android.app.Application;

public class BaseAdApplication extends Application {
}
