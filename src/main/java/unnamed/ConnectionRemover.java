/*
 * Runnable that drops the death link kept for a client's callback binder in the ServiceBinderImpl
 * connections map. The binder returned by asBinder is the map key, so the same callbacks object
 * must be used when the link was added.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class ConnectionRemover implements Runnable {
  public final ServiceBinderImpl serviceBinder;
  public final IInterface callbacks;

  public ConnectionRemover(ServiceBinderImpl serviceBinder, IInterface callbacks) {
    this.serviceBinder = serviceBinder;
    this.callbacks = callbacks;
  }

  @Override
  public void run() {
    IBinder token = callbacks.asBinder();
    IBinder.DeathRecipient connection = serviceBinder.connections.remove(token);
    // An unknown or already removed binder leaves nothing to unlink, and nothing happens.
    if (connection != null) {
      token.unlinkToDeath(connection, 0);
    }
  }
}
