/*
 * Deprecated application variant whose startup sets up only the audience network SDK. It reads the
 * active networks as AdApplication does but acts on FAN entries alone; an empty list still
 * triggers that setup, so only a non-empty list without FAN leaves it unstarted.
 */
package com.android.appsupport.internal.ads;

import android.content.Context;

import java.util.List;

import unnamed.AdNetwork;
import unnamed.AdNetworkProvider;
import unnamed.AdsInitializer;
import unnamed.BaseAdApplication;

@Deprecated
public class DfpAdApplication extends BaseAdApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        final Context context = getApplicationContext();
        initDfpAds(context);
    }

    public static void initDfpAds(Context context) {
        final List<AdNetwork> networks = AdNetworkProvider.getInstance().getActiveNetworks(context);
        if (networks.size() > 0) {
            for (AdNetwork network : networks) {
                if (network == null) {
                    continue;
                }
                if (AdNetwork.FAN == network) {
                    AdsInitializer.initAudienceNetwork(context);
                }
            }
        } else {
            AdsInitializer.initAudienceNetwork(context);
        }
    }
}
