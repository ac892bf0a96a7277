/*
 * Main screen. It binds its views with ButterKnife, sets up a ViewPager of tabs linked to a bottom
 * navigation bar, checks storage permissions, loads a native ad into the frame ad layout and
 * starts the ads. A back press shows an interstitial when allowed, else an exit ad, else a rating
 * dialog. A permission result is stored and then broadcast so the tab views can update.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.android.internal.madsupport.widget.FrameAdLayout;
import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.AbstractTabView;

import java.util.ArrayList;

import unnamed.TabsAdapter;
import unnamed.TabItem;
import unnamed.MainNavigationListener;
import unnamed.PageChangeListener;
import unnamed.AfterAdAction;
import unnamed.AdUtils;
import unnamed.RateDialogListener;
import unnamed.RateDialog;

public class MainActivity extends PermissionActivity {

    public TabsAdapter tabsAdapter;
    public boolean permissionGranted = false;
    public BottomNavigationView.OnNavigationItemSelectedListener navItemListener = new MainNavigationListener(this);
    public ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    public BottomNavigationView mBottomBar;

    public ViewPager mViewPage;

    public FrameAdLayout mFrameAdLayout;

    public static TabsAdapter getTabsAdapter(MainActivity activity) {
        return activity.tabsAdapter;
    }

    @Override
    public void onBackPressed() {
        // Each branch runs only when the ones above it fail: an interstitial needs both
        // canShowAd(20, 3) and a loaded ad; otherwise a ready exit ad is shown; otherwise the rate
        // dialog appears.
        if (canShowAd(20, 3) && isAdLoaded())
            showAd(new AfterAdAction(this));
        else if (isExitAdReady())
            showExitAd();
        else {
            RateDialog rateDialog = new RateDialog(this, R.drawable.ic_vote_back, R.string.dialog_message_rate);
            rateDialog.setListener(new RateDialogListener(this, rateDialog));
            rateDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // ButterKnife.bind must run after setContentView and before any use of mViewPage,
        // mBottomBar or mFrameAdLayout, since those fields stay null until bound.
        ButterKnife.bind(this);

        ArrayList<TabItem> tabItems = getTabItems();
        // A limit of 5 keeps all four tabs alive when they are off screen.
        mViewPage.setOffscreenPageLimit(5);
        tabsAdapter = new TabsAdapter(tabItems, this);
        mViewPage.setAdapter(tabsAdapter);
        mViewPage.addOnPageChangeListener(pageChangeListener);
        mBottomBar.setOnNavigationItemSelectedListener(navItemListener);
        mBottomBar.setItemIconTintList(null);

        requestPermissionsIfNeeded();
        // The frame ad layout's template view receives the native ad, and its monetize view is
        // handed on before initAds runs.
        AdUtils.loadNativeTypeNative(this, mFrameAdLayout.getTemplateView(), true, null, null);
        setMonetizeView(mFrameAdLayout.getMonetizeView());
        initAds();
    }

    @Override
    public void onPermissionResult(boolean allow) {
        permissionGranted = allow;
        // The broadcast comes after permissionGranted is updated, so receivers see the new value.
        AbstractTabView.sendUpdateBroadcast(this);
    }

    public void refresh() {
        requestPermissionsIfNeeded();
    }
}
