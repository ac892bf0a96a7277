/*
 * Runnable that stops playback on the given DownloadTab when run; the listener passed to the
 * constructor is not kept.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.DownloadTab;

public class DownloadTabPlaybackStopper implements Runnable {
    public final DownloadTab tab;

    public DownloadTabPlaybackStopper(MainNavigationListener listener, DownloadTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        tab.stopPlaying();
    }
}
