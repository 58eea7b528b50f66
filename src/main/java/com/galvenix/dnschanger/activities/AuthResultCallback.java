/*
 * Receives the biometric prompt result for VerifyAuthActivity together with the intent action that
 * started it. On success it starts or stops the DNS service through the DnsManager singleton when
 * the action matches. On success or failure it closes the activity along with those below it that
 * share its affinity.
 */
package com.galvenix.dnschanger.activities;

import com.galvenix.dnschanger.helper.AuthCallback;
import com.galvenix.dnschanger.helper.DnsManager;

public class AuthResultCallback implements AuthCallback {
    final VerifyAuthActivity activity;
    final String action;

    public AuthResultCallback(VerifyAuthActivity verifyAuthActivity, String action) {
        this.activity = verifyAuthActivity;
        this.action = action;
    }

    @Override
    public void onSuccess() {
        // Authentication succeeded - run the requested action
        if ("com.galvenix.dnschanger.ACTION_START".equals(action)) {
            DnsManager.getInstance().startService(activity);
        } else if ("com.galvenix.dnschanger.ACTION_STOP".equals(action)) {
            DnsManager.getInstance().stopService(activity);
        }
        // An unknown or null action makes no service call but still closes the activity.
        activity.finishAffinity();
    }

    @Override
    public void onFailure() {
        activity.finishAffinity();
    }
}
