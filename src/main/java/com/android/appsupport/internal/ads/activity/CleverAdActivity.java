/*
 * Activity that installs a CleverAdController when onCreate builds the controller; the rest of its
 * ad flow comes from AdConfigActivity.
 */
package com.android.appsupport.internal.ads.activity;

import unnamed.AdConfigActivity;
import unnamed.AdLoadListener;
import unnamed.CleverAdController;

public class CleverAdActivity extends AdConfigActivity {

    @Override
    public void createAdController() {
        adController = new CleverAdController(this);
        adController.setAdState(true, (AdLoadListener) null);
    }
}
