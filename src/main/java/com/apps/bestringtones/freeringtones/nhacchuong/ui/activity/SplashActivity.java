/*
 * Runs a splash screen that either tries to show a full-screen splash ad after a fixed wait or
 * goes straight to MainActivity. The ad path uses a SplashAdController built in createAdController
 * and a SplashAdCallback that can open the main screen through the static accessor.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.appsupport.internal.ads.activity.AdActivity;
import com.android.appsupport.internal.ads.activity.SplashAdActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.R;

import java.util.Arrays;
import java.util.List;

import unnamed.AdLoadListener;
import unnamed.AdNetwork;
import unnamed.AdRenderer;
import unnamed.SplashAdCallback;
import unnamed.SplashAdController;

public class SplashActivity extends SplashAdActivity
{

    // Accessor used by the splash ad callback
    public static void accessStartMainActivity(SplashActivity activity)
    {
        activity.startMainActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // The ad path is taken when the SPLASH_AD preference is false and ads are not skipped, or
        // whenever checkAdChance(50, 4) returns true; otherwise the main screen opens at once.
        if ((!AdRenderer.getBooleanPref(this, "SPLASH_AD", false) && !AdRenderer.shouldSkipAds(this)) || checkAdChance(50, 4))
        {
            // Waits 5000 ms before trying the ad; if showing it fails, the main screen follows.
            AdActivity.handler.postDelayed(() ->
            {
                if (!AdRenderer.shouldSkipSplashAd(this))
                {
                    try {
                        // Tries the FAN network and then MAD, and SplashAdCallback receives this
                        // activity.
                        showSplashAd(new SplashAdCallback(this), Arrays.asList(AdNetwork.FAN, AdNetwork.MAD));
                    }catch (Exception ignored){
                        startMainActivity();
                    }
                }
            }, 5000);
        }
        else
        {
            startMainActivity();
        }
    }

    @Override
    public void createAdController()
    {
        // Turns the controller's ad state on without a load listener.
        adController = new SplashAdController(this);
        adController.setAdState(true, (AdLoadListener) null);
    }

    @Override
    public List<AdNetwork> getDefaultNetworks() {
        // Gives the default order ADM, FAN, MAD, which differs from the list used in onCreate.
        return Arrays.asList(AdNetwork.ADM, AdNetwork.FAN, AdNetwork.MAD);
    }

    public final void startMainActivity()
    {
        // Finishing after the start keeps the splash screen out of the back stack; any failure is
        // swallowed and the splash screen stays open.
        try {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } catch (Throwable ignored){}
    }
}
