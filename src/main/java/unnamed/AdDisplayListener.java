/*
 * Declares the hooks a host uses to drive ads: turning them on with a load listener, saving and
 * restoring state through a Bundle, and pausing, resuming or destroying ads kept in a string-keyed
 * map of containers. It also covers showing small or large ads in a view and setting which
 * networks refresh and show.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface AdDisplayListener {

    void setAdState(boolean adEnabled, AdLoadListener adLoadListener);

    void restoreAdState(boolean isActive, Bundle savedState);

    void saveAdState(boolean back, Bundle outState);

    void pauseAds(boolean preserve, Map<String, ViewGroup> adsMap);

    void resumeAds(boolean reload, Map<String, ViewGroup> adsMap);

    void destroyAds(boolean remove, Map<String, ViewGroup> adsMap);

    void showSmallAd(ViewGroup targetView, AdConfig adConfig);

    void showLargeAd(ViewGroup targetView, AdConfig adConfig);

    void updateAdSources(List<AdNetwork> refreshAds, List<AdNetwork> showAds,
            boolean initial, boolean reload);
}
