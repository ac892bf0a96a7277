/*
 * Shows one SongsTabView of songs chosen by the action id and optional category id passed in the
 * launching intent, with a native banner ad and a back action that passes a delay derived from the
 * ad configuration. The tab stops playback when the activity pauses and is reset when the activity
 * is destroyed.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.internal.madsupport.widget.FrameAdLayout;
import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SongsTabView;

import unnamed.AdConfig;
import unnamed.AdUtils;

public class SongActivity extends BaseActivity
{
    public Toolbar toolbar;

    public ViewGroup llContent;
    public FrameAdLayout mFrameAdLayout;

    public SongsTabView songsTab;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The app name is only used when there is no intent; if there is an intent without a title
        // extra, the title becomes null.
        String title = getString(R.string.app_name);
        int actionId = 0;
        int idCategory = 0;
        Intent intent = getIntent();
        if (intent != null)
        {
            title = intent.getStringExtra("extra_title");
            actionId = intent.getIntExtra("extra_action_id", 0);
            idCategory = intent.getIntExtra("extra_cate_id", 0);
        }
        // A missing or non-positive action id closes the screen before any layout or ads are set
        // up.
        if (actionId <= 0){
            finish();
            return;
        }
        setContentView(R.layout.activity_song);
        ButterKnife.bind(SongActivity.this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);
        }
        songsTab = new SongsTabView(this);
        songsTab.setActionId(actionId);
        // A category of 0, which is also the default when the extra is absent, leaves the tab
        // filtered by action only.
        if (idCategory > 0) {
            songsTab.setCategoryId(idCategory);
        }
        songsTab.loadData();
        llContent.removeAllViews();
        llContent.addView(songsTab);
        AdUtils.loadNativeBanner(this, mFrameAdLayout.getTemplateView(), true, null, null);
        setMonetizeView(mFrameAdLayout.getMonetizeView());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (songsTab != null) {
            // Stops playback so sound does not continue once the screen is no longer in front.
            songsTab.stopPlaying();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (songsTab != null) {
            songsTab.resetList();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Passes minus half of the configured ad delay, for example -2000 when adDelay is 4000.
        performBack(-AdConfig.adDelay / 2);
    }
}
