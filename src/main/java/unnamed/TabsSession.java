package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

/**
 * A session with the Custom Tabs service: the service, the callback it reports to, and the
 * service's component.
 */
public final class TabsSession {
    public final ICustomTabsService service;
    public final ICustomTabsCallback callback;
    public final ComponentName componentName;

    /**
     * A final holder: the service, the callback the service reports to and the component are set
     * once and never replaced.
     */
    public TabsSession(ICustomTabsService service, ICustomTabsCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
