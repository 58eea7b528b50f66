/*
 * Measures download and upload rates. start stores the total byte counters and the time as a
 * baseline and schedules the first sample one interval later on the main looper. Each sample
 * divides the growth of each counter by the elapsed seconds, reports the result, moves the
 * baseline forward and schedules itself again. stop removes the pending sample and drops the
 * callback. The connection count passed on is always 0.
 */
package com.galvenix.dnschanger.helper;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Samples the device's total received and sent bytes once per interval on a main-thread Handler
 * and reports the rates to the callback.
 */
public class TrafficMonitor {
    private static final long INTERVAL_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sampler = this::sample;
    private TrafficCallback callback;
    private long lastRxBytes;
    private long lastTxBytes;
    private long lastTime;

    public void start(TrafficCallback callback) {
        this.callback = callback;
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastTxBytes = TrafficStats.getTotalTxBytes();
        lastTime = SystemClock.elapsedRealtime();
        handler.postDelayed(sampler, INTERVAL_MS);
    }

    private void sample() {
        long rxBytes = TrafficStats.getTotalRxBytes();
        long txBytes = TrafficStats.getTotalTxBytes();
        long now = SystemClock.elapsedRealtime();
        // For example, 1500 ms since the last sample and 3000 more received bytes give 3000 / 1.5
        // = 2000 B/s.
        float seconds = (now - lastTime) / 1000f;
        if (callback != null && seconds > 0) {
            callback.onTrafficUpdate((rxBytes - lastRxBytes) / seconds, (txBytes - lastTxBytes) / seconds, 0);
        }
        lastRxBytes = rxBytes;
        lastTxBytes = txBytes;
        lastTime = now;
        handler.postDelayed(sampler, INTERVAL_MS);
    }

    public void stop() {
        handler.removeCallbacks(sampler);
        callback = null;
    }
}
