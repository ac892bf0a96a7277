// Stand-in for ExoPlayer's DefaultRenderersFactory (R8 name).
package unnamed;

import android.content.Context;

public class zq {
    public final Context context;

    public zq(Context context) {
        this.context = context;
    }
}
