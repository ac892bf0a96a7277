package unnamed;

import android.os.IBinder;
import android.support.v4.media.MediaBrowserServiceCompat;

public class ConnectionRemover implements Runnable {
  public final MediaBrowserServiceCompat.j serviceBinder;
  public final MediaBrowserServiceCompat.k callbacks;

  public ConnectionRemover(MediaBrowserServiceCompat.j serviceBinder, MediaBrowserServiceCompat.k callbacks) {
    this.serviceBinder = serviceBinder;
    this.callbacks = callbacks;
  }

  @Override
  public void run() {
    IBinder token = ((MediaBrowserServiceCompat.l) callbacks).a();
    MediaBrowserServiceCompat.b connection = serviceBinder.this$0.c.remove(token);
    if (connection != null) {
      token.unlinkToDeath(connection, 0);
    }
  }
}
