/*
 * Runnable that stops the home tab's playback when run. The listener passed to the constructor is
 * not kept.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.HomeTab;

public class HomeTabPlaybackStopper implements Runnable {
    public final HomeTab tab;

    public HomeTabPlaybackStopper(MainNavigationListener listener, HomeTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        tab.stopPlaying();
    }
}
