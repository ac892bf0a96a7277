/*
 * Splash activity built on CleverAdActivity that uses SplashAdController, then checks the release
 * config and loads ad ids from preferences after creation. Preferred networks equal the defaults,
 * ADM, FAN and MAD in that order; saved networks come from the base class.
 */
package com.android.appsupport.internal.ads.activity;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import unnamed.AdLoadListener;
import unnamed.AdNetwork;
import unnamed.AdsInitializer;
import unnamed.SplashAdController;

public class SplashAdActivity extends CleverAdActivity {

    @Override
    public void createAdController() {
        adController = new SplashAdController(this);
        adController.setAdState(true, (AdLoadListener) null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkReleaseConfig();
        AdsInitializer.loadAdIdsFromPrefs(this);
    }

    @Override
    public List<AdNetwork> getPreferredNetworks() {
        return getDefaultNetworks();
    }

    @Override
    public List<AdNetwork> getDefaultNetworks() {
        return Arrays.asList(AdNetwork.ADM, AdNetwork.FAN, AdNetwork.MAD);
    }
}
