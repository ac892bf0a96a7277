/*
 * Wraps a connected Custom Tabs service and its component name. warmup and newSession make remote
 * calls and turn a RemoteException into false or null, so callers check results instead of
 * catching.
 */
package unnamed;

import android.content.ComponentName;
import android.os.RemoteException;
import android.support.customtabs.CustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public class CustomTabsSessionFactory {
  public final ICustomTabsService service;
  public final ComponentName componentName;
  public CustomTabsSessionFactory(ICustomTabsService service, ComponentName componentName) {
    this.service = service;
    this.componentName = componentName;
  }

  public boolean warmup(long flags) {
    try {
      return service.warmup(flags);
    } catch (RemoteException e) {
      // A dead or failing service reads the same as a declined warmup.
      return false;
    }
  }

  public TabsSession newSession(CustomTabsCallback customTabsCallback) {
    TabsCallbackStub serviceCallback = new TabsCallbackStub(this, customTabsCallback);
    try {
      // The service may decline a session; then null comes back, just as when the call throws.
      if (service.newSession(serviceCallback)) {
        return new TabsSession(service, serviceCallback, componentName);
      }
      return null;
    } catch (RemoteException e) {
      return null;
    }
  }
}
