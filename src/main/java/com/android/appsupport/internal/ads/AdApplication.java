/*
 * Starts the ad SDKs when the application is created. onCreate runs the base setup first, then
 * initAds asks the network provider which ad networks are active for this context and starts only
 * the matching SDKs. When that list is empty it starts all three. initAds is static, so other code
 * can run the same setup with any context.
 */
package com.android.appsupport.internal.ads;

import android.content.Context;

import java.util.List;

import unnamed.AdConstants;
import unnamed.AdNetwork;
import unnamed.AdNetworkProvider;
import unnamed.AdsInitializer;
import unnamed.BaseAdApplication;

public class AdApplication extends BaseAdApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        final Context context = getApplicationContext();
        initAds(context);
    }

    public static void initAds(Context context) {
        final List<AdNetwork> networks = AdNetworkProvider.getInstance().getActiveNetworks(context);
        // An empty list means no network was chosen, so the else branch starts every SDK rather
        // than none; null entries in a non-empty list are skipped.
        if (networks.size() > 0) {
            for (AdNetwork network : networks) {
                if (network == null) {
                    continue;
                }
                // Each branch ends with continue, so a network triggers one SDK step; networks
                // other than these three pass through with no effect.
                if (network == AdNetwork.ADM) {
                    AdsInitializer.initMobileAds(context, AdConstants.ADM_APP_ID);
                    continue;
                }
                if (AdNetwork.FAN == network) {
                    AdsInitializer.initAudienceNetwork(context);
                    continue;
                }
                if (AdNetwork.MAD == network) {
                    AdsInitializer.setRequestTtl(context);
                }
            }
        } else {
            // No active networks: initialize all of them.
            AdsInitializer.initMobileAds(context, AdConstants.ADM_APP_ID);
            AdsInitializer.initAudienceNetwork(context);
            AdsInitializer.setRequestTtl(context);
        }
    }
}
