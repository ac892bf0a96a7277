/*
 * Tracks the default display's refresh period and offers a check for frame-time jumps. The
 * constructor takes the window service from the application context and, on API 17 and above,
 * builds a listener that recalculates the period when the default display changes; without a
 * context nothing is set up. A process-wide ChoreographerHolder samples vsync times on its own
 * handler thread, running frame callbacks only while at least one subscriber is counted.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;
import android.view.Display;
import android.view.WindowManager;

/**
 * Tracks the display refresh period and detects jumps between adjusted and unadjusted frame
 * times.
 */
@TargetApi(16)
public final class RefreshRateProvider {

    /**
     * Largest gap, 20 ms, between adjusted and unadjusted frame deltas before isFrameJump()
     * reports a jump.
     */
    private static final long MAX_ALLOWED_ADJUSTMENT_NS = 20_000_000;

    public final WindowManager windowManager;

    public final ChoreographerHolder frameSync;

    public final DisplayRefreshListener displayListener;

    public boolean hasSeenFrame;
    public long frameCount;
    public long lastFrameTimeNs;
    public long lastAdjustedNs;
    public long lastUnadjustedNs;
    public long totalAdjustment;
    public long pendingAdjustedNs;

    public long refreshPeriodNs;
    public long maxFrameOffsetNs;

    public RefreshRateProvider(Context context) {
        if (context != null) {
            context = context.getApplicationContext();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } else {
            windowManager = null;
        }
        if (windowManager != null) {
            // DisplayManager and its listener exist only from API 17.
            if (Build.VERSION.SDK_INT >= 17) {
                DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
                displayListener = displayManager != null
                        ? new DisplayRefreshListener(displayManager) : null;
            } else {
                displayListener = null;
            }
            // Vsync sampling is shared by all instances and wired only when a window manager
            // exists.
            frameSync = ChoreographerHolder.instance;
        } else {
            displayListener = null;
            frameSync = null;
        }
        // Both start at Long.MIN_VALUE + 1 as an unset marker until updateRefreshRate() runs.
        refreshPeriodNs = -9223372036854775807L;
        maxFrameOffsetNs = -9223372036854775807L;
    }

    public final void updateRefreshRate() {
        // Needs a non-null windowManager, which exists only when a context was passed.
        Display display = windowManager.getDefaultDisplay();
        if (display != null) {
            double defaultRefreshRate = display.getRefreshRate();
            // E.g. 60 Hz gives 16666666 ns per refresh and a maximum frame offset of 80% of that,
            // 13333332 ns.
            refreshPeriodNs = (long) (1_000_000_000 / defaultRefreshRate);
            maxFrameOffsetNs = (refreshPeriodNs * 80) / 100;
        }
    }

    public final boolean isFrameJump(long frameTimeNs, long adjustedFrameTimeNs) {
        // Compares how far each clock moved since the last frame; e.g. a raw delta of 16 ms
        // against an adjusted one of 40 ms differs by 24 ms, over the limit.
        long unadjustedFrameDelta = frameTimeNs - lastUnadjustedNs;
        long adjustedFrameDelta = adjustedFrameTimeNs - lastAdjustedNs;
        return Math.abs(adjustedFrameDelta - unadjustedFrameDelta) > MAX_ALLOWED_ADJUSTMENT_NS;
    }

    /**
     * Records Choreographer vsync times on a dedicated handler thread.
     */
    /* package */ static final class ChoreographerHolder implements Choreographer.FrameCallback,
            Handler.Callback {

        /**
         * Created once when the class initializes, which starts its handler thread.
         */
        public static final ChoreographerHolder instance = new ChoreographerHolder();
        public final HandlerThread handlerThread = new HandlerThread("ChoreographerOwner:Handler");

        public final Handler handler;

        public int subscriptionCount;
        public Choreographer choreographer;

        /**
         * Volatile because doFrame() writes it on the handler thread while other threads read it;
         * holds the unset marker before the first vsync and after sampling stops.
         */
        public volatile long lastVsyncNs = -9223372036854775807L;

        public ChoreographerHolder() {
            // Message 0 makes the handler thread fetch its Choreographer, since
            // Choreographer.getInstance() belongs to the calling looper thread.
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), this);
            handler.sendEmptyMessage(0);
        }

        @Override
        public void doFrame(long vsyncTimeNs) {
            lastVsyncNs = vsyncTimeNs;
            // Re-posting with a 500 ms delay keeps sampling going, at most about twice a second,
            // until the callback is removed.
            choreographer.postFrameCallbackDelayed(this, 500);
        }

        @Override
        public boolean handleMessage(Message message) {
            // Messages run one at a time on the handler thread, so subscriptionCount needs no
            // locking.
            switch (message.what) {
                case 0:
                    choreographer = Choreographer.getInstance();
                    return true;
                case 1:
                    // Message 1 adds a subscriber; only the first one starts frame callbacks.
                    subscriptionCount++;
                    if (subscriptionCount == 1) {
                        choreographer.postFrameCallback(this);
                    }
                    return true;
                case 2:
                    // Message 2 removes one; the last removal stops callbacks and clears the stale
                    // vsync time.
                    subscriptionCount--;
                    if (subscriptionCount == 0) {
                        choreographer.removeFrameCallback(this);
                        lastVsyncNs = -9223372036854775807L;
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    @TargetApi(17)
    final class DisplayRefreshListener implements DisplayManager.DisplayListener {

        public final DisplayManager displayManager;

        public DisplayRefreshListener(DisplayManager displayManager) {
            this.displayManager = displayManager;
        }

        @Override
        public void onDisplayChanged(int displayId) {
            // Only changes to the default display affect the period.
            if (displayId == Display.DEFAULT_DISPLAY) {
                updateRefreshRate();
            }
        }

        @Override
        public void onDisplayAdded(int displayId) {
            // Do nothing.
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            // Do nothing.
        }
    }
}
