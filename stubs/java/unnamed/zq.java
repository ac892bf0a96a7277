package unnamed;

import android.content.Context;

// ExoPlayer's DefaultRenderersFactory (R8 name).
public class zq {
    public final Context context;

    public zq(Context context) {
        this.context = context;
    }
}
