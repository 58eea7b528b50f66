package com.galvenix.dnschanger.activities;

import android.view.View;

/**
 * Each home button gets its own instance with a fixed mode from 0 to 7. Any other value acts as
 * the settings button.
 */
public final class MainHomeClickListener implements View.OnClickListener {
    public final int mode;
    public final MainHomeActivity activity;

    public MainHomeClickListener(final MainHomeActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                MainHomeActivity.onConnectClick(activity, view);
                break;
            }
            case 1: {
                MainHomeActivity.onServerSelectClick(activity, view);
                break;
            }
            case 2: {
                MainHomeActivity.onSpeedTestClick(activity, view);
                break;
            }
            case 3: {
                MainHomeActivity.onNetworkInfoClick(activity, view);
                break;
            }
            case 4: {
                MainHomeActivity.onDnsLookupClick(activity, view);
                break;
            }
            case 5: {
                MainHomeActivity.onUpgradeClick(activity, view);
                break;
            }
            case 6: {
                MainHomeActivity.onShareClick(activity, view);
                break;
            }
            case 7: {
                MainHomeActivity.onMenuClick(activity, view);
                break;
            }
            default: {
                MainHomeActivity.onSettingsClick(activity, view);
                break;
            }
        }
    }
}
