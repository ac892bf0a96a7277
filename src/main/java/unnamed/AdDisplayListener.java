package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface AdDisplayListener {

    void setAdState(boolean adEnabled, AdLoadListener adLoadListener);

    void saveAdState(boolean isActive, Bundle outState);

    void restoreAdState(boolean back, Bundle savedState);

    void refreshAds(boolean preserve, Map<String, ViewGroup> adsMap);

    void showAdsForKeys(boolean reload, Map<String, ViewGroup> adsMap);

    void hideAdsForKeys(boolean remove, Map<String, ViewGroup> adsMap);

    void showBanner(ViewGroup targetView, AdConfig adConfig);

    void hideBanner(ViewGroup targetView, AdConfig adConfig);

    void updateAdSources(List<AdNetwork> refreshAds, List<AdNetwork> showAds,
            boolean initial, boolean reload);
}
