// Stand-in for ExoPlayer's DefaultRenderersFactory (ExoPlayer is not served).
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
