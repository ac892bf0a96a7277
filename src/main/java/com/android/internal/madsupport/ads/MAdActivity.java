/*
 * Shows the current AdSession's house ad full screen. onCreate finishes at once when there is no
 * ad; otherwise it binds the cover, title and call-to-action and starts a one-second countdown on
 * the close view. The cover and the button share one click handler. Back is ignored until the
 * countdown reaches zero or pendingBack is set. onDestroy stops the ticks and, only when an ad was
 * bound, runs AdActivityCloser. The static methods read and set an instance's state for other
 * classes.
 */
package com.android.internal.madsupport.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.madsupport.model.NativeMAdDetails;
import com.apps.bestringtones.freeringtones.nhacchuong.R;

import unnamed.AdActivityCloser;
import unnamed.AdRenderer;
import unnamed.AdSession;
import unnamed.CloseClickListener;
import unnamed.MAdClickHandler;

/**
 * Full-screen house (MAD) interstitial of the current AdSession; it can be closed once its
 * countdown has run out.
 */
public class MAdActivity extends Activity {
    /** Set once the user has opened an ad. */
    public static boolean adReady;

    /**
     * Created with the activity, so it posts to that thread's looper; onDestroy clears every
     * pending post on it.
     */
    public final Handler handler = new Handler();
    public final Runnable finishRunnable = this::finish;
    public final Runnable countdown = this::countDown;
    public NativeMAdDetails details;
    /** Seconds left before the ad can be closed. */
    public int delay = 5;
    /**
     * Once true, back works even while the countdown still runs; it is set only through
     * setPendingBack.
     */
    public boolean pendingBack;
    public TextView closeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing session or ad leaves details null, which also makes onDestroy skip the closer.
        details = AdSession.instance != null ? AdSession.instance.ad : null;
        if (details == null) {
            finish();
            // The return matters: no layout is set, so the findViewById calls below would find
            // nothing.
            return;
        }
        setContentView(R.layout.mad_activity);
        MAdClickHandler clickHandler = new MAdClickHandler(this);
        ImageView cover = findViewById(R.id.mad_ad_image);
        cover.setImageBitmap(AdRenderer.getCachedBitmap(this, details.getCover()));
        cover.setOnClickListener(clickHandler);
        ((TextView) findViewById(R.id.mad_ad_title)).setText(details.getTitle());
        TextView cta = findViewById(R.id.mad_ad_cta);
        cta.setText(details.getCta());
        cta.setOnClickListener(clickHandler);
        closeView = findViewById(R.id.mad_close);
        closeView.setText(String.valueOf(delay));
        closeView.setOnClickListener(new CloseClickListener(this));
        // The first tick comes one second after creation; each tick schedules the next.
        handler.postDelayed(countdown, 1000);
    }

    /**
     * Trace from delay 5: ticks at 1 to 4 seconds show 4, 3, 2, 1; the tick at 5 seconds shows the
     * close label and schedules nothing more.
     */
    public void countDown() {
        delay--;
        closeView.setText(delay > 0 ? String.valueOf(delay) : getString(R.string.mad_close));
        if (delay > 0) {
            handler.postDelayed(countdown, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // Presses during the countdown are dropped without finishing the screen.
        if (delay <= 0 || pendingBack) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Without this a queued tick could run countDown after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (details != null) {
            new AdActivityCloser(this).run();
        }
        super.onDestroy();
    }

    public static int getDelay(MAdActivity activity) {
        return activity.delay;
    }

    public static NativeMAdDetails getAdDetails(MAdActivity activity) {
        return activity.details;
    }

    public static void setPendingBack(MAdActivity activity, boolean pendingBack) {
        activity.pendingBack = pendingBack;
    }

    public static Handler getHandler(MAdActivity activity) {
        return activity.handler;
    }

    public static Runnable getFinishRunnable(MAdActivity activity) {
        return activity.finishRunnable;
    }
}
