// Stand-in for ExoPlayer's DefaultDataSourceFactory (R8 name).
package unnamed;

import android.content.Context;

public class dw {
    public final Context context;
    public final String userAgent;

    public dw(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
