/*
 * Home page view combining a search entry, a gift button and an embedded SongsTabView fixed to
 * category 25. It observes the activity lifecycle: pausing stops playback, and destruction removes
 * the observer and releases the list's player.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.apps.bestringtones.freeringtones.nhacchuong.R;

import unnamed.AdRenderer;
import unnamed.GiftClickListener;
import unnamed.SearchClickListener;

public class HomeTab extends LinearLayout implements LifecycleObserver {
    public SongsTabView songsTab;
    public Lifecycle lifecycle;
    public Activity activity;

    public HomeTab(Activity activity) {
        super(activity);
        this.activity = activity;
        // The host must be an AppCompatActivity to supply a Lifecycle.
        this.lifecycle = ((AppCompatActivity) activity).getLifecycle();
        if (this.lifecycle != null) {
            try {
                this.lifecycle.addObserver(this);
            } catch (Throwable e) {
            }
        }
        if (activity != null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.tab_home, this, false);
            ViewGroup llContent = view.findViewById(R.id.ll_content);
            View llSearch = view.findViewById(R.id.ll_search_view);
            llSearch.setOnClickListener(new SearchClickListener(this));
            View imgGift = view.findViewById(R.id.img_gift);
            AdRenderer.setClickListener(imgGift, new GiftClickListener(this));
            songsTab = new SongsTabView(activity);
            // setCategoryId also sets action 1006 and stores 25 as the query text, so it overrides
            // the setActionId call above with the same value.
            songsTab.setActionId(1006);
            songsTab.setCategoryId(25);
            // Null hides the embedded list's own title.
            songsTab.setTitleTabView(null);
            // Called before the list is added to llContent, so it is not laid out yet and loadData
            // posts the load for later.
            songsTab.loadData();
            llContent.addView(songsTab);
            this.setGravity(Gravity.TOP);
            addView(view);
        }
    }

    public static Activity getActivity(HomeTab tab) {
        return tab.activity;
    }

    public void resetSongsTab() {
        if (songsTab != null) {
            songsTab.resetList();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (lifecycle != null) {
            try {
                lifecycle.removeObserver(this);
            } catch (Throwable throwable) {
            }
            lifecycle = null;
        }
        resetSongsTab();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        stopPlaying();
    }

    public void stopPlaying() {
        if (songsTab != null) {
            songsTab.stopPlaying();
        }
    }
}
