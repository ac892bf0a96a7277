// Stand-in for ExoPlayer's AnalyticsCollector (ExoPlayer is not served): nothing is collected.
package com.google.android.exoplayer2.analytics;

public class AnalyticsCollector {

    public void notifySeekStarted() {
    }
}
