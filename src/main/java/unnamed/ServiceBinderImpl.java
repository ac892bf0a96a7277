package unnamed;

import android.os.IBinder;
import android.support.v4.util.ArrayMap;

/**
 * The service side of media browser connections: each open connection by its callbacks' binder.
 */
public class ServiceBinderImpl {
    /**
     * One death recipient per connected binder; a binder key appears once.
     */
    public final ArrayMap<IBinder, IBinder.DeathRecipient> connections = new ArrayMap<>();
}
