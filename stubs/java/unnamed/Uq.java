// Stand-in for ExoPlayer's SimpleExoPlayer (R8 name): b is the player, j its analytics collector.
package unnamed;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Collections;

public class Uq {
    public final Oq b = new Oq();
    public final Oq j = b;
    public final zq renderersFactory;

    public Uq(zq renderersFactory, DefaultTrackSelector trackSelector, xq loadControl, Object drmSessionManager) {
        this.renderersFactory = renderersFactory;
    }

    public void a(float volume) {
        b.mediaPlayer.setVolume(volume, volume);
    }

    // prepare(MediaSource)
    public void a(ku mediaSource) throws java.io.IOException {
        b.mediaPlayer.setDataSource(renderersFactory.context, mediaSource.uri,
                Collections.singletonMap("User-Agent", mediaSource.dataSourceFactory.userAgent));
        b.mediaPlayer.prepareAsync();
    }

    public void release() {
        b.prepared = false;
        b.mediaPlayer.release();
    }
}
