/*
 * Sends fixed-name analytics events through one FirebaseAnalytics instance obtained from the given
 * Context. Each public method builds a fresh Bundle of string parameters and hands it to the
 * private logEvent, so every event name and parameter key is defined only in this class.
 */
package com.galvenix.dnschanger.helper;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {

    private final FirebaseAnalytics analytics;

    public AnalyticsLogger(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    private void logEvent(String eventName, Bundle params) {
        analytics.logEvent(eventName, params);
    }

    public void logDnsChangerStart(boolean appUnlocked) {
        Bundle params = new Bundle();
        // The boolean becomes the text "pro" or "free"; the start, stop and speed-test events all
        // use this same mapping.
        params.putString("user_type", appUnlocked ? "pro" : "free");
        logEvent("dns_changer_start", params);
    }

    public void logDnsChangerStop(boolean appUnlocked) {
        Bundle params = new Bundle();
        params.putString("user_type", appUnlocked ? "pro" : "free");
        logEvent("dns_changer_stop", params);
    }

    public void logScreenView(String screenName, String screenClass) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        logEvent("screen_view", params);
    }

    public void logSpeedTestClicked(boolean appUnlocked, boolean isSpeedTestAvailable) {
        Bundle params = new Bundle();
        params.putString("user_type", appUnlocked ? "pro" : "free");

        // The availability flag is sent only for free users, so pro events carry user_type alone;
        // the flag goes out as the text "true" or "false", not as a boolean.
        if (!appUnlocked) {
            params.putString("speed_test_available", isSpeedTestAvailable ? "true" : "false");
        }

        logEvent("begin_speed_test_clicked", params);
    }
}
