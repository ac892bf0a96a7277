/*
 * Deprecated splash activity that uses DfpSplashAdController and, after base creation, checks the
 * release config and loads ad ids from preferences. It reports ADM as the saved network, while the
 * preferred list equals the defaults: DFP, FAN and MAD, in that order.
 */
package com.android.appsupport.internal.ads.activity;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdLoadListener;
import unnamed.AdNetwork;
import unnamed.AdsInitializer;
import unnamed.DfpSplashAdController;

@Deprecated
public class DfpSplashAdActivity extends DfpCleverAdActivity {

    @Override
    public void createAdController() {
        adController = new DfpSplashAdController(this);
        adController.setAdState(true, (AdLoadListener) null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the controller already exists when these steps run.
        checkReleaseConfig();
        AdsInitializer.loadAdIdsFromPrefs(this);
    }

    @Override
    public List<AdNetwork> getSavedNetworks() {
        return Collections.singletonList(AdNetwork.ADM);
    }

    @Override
    public List<AdNetwork> getPreferredNetworks() {
        return getDefaultNetworks();
    }

    @Override
    public List<AdNetwork> getDefaultNetworks() {
        return Arrays.asList(AdNetwork.DFP, AdNetwork.FAN, AdNetwork.MAD);
    }
}
