/*
 * Runs the parent application's startup first, then the native setup hook, then initializes ad
 * preferences with the application context.
 */
package com.apps.bestringtones.freeringtones.nhacchuong;

import com.android.appsupport.internal.ads.AdApplication;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.NativeLoader;

import unnamed.AdsInitializer;

public class MyApplication extends AdApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        NativeLoader.native_setup(this);
        AdsInitializer.initPreferences(getApplicationContext());
    }
}
