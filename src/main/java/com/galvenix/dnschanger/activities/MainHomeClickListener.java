/*
 * Turns button clicks on the home screen into calls on MainHomeActivity, so one listener class
 * serves the website, info, upgrade, drawer, network-info and search controls. The clicked view is
 * passed through to the handler unchanged.
 */
package com.galvenix.dnschanger.activities;

import android.view.View;

/**
 * Each home button gets its own instance with a fixed mode from 0 to 7. Any other value closes
 * the search bar.
 */
public final class MainHomeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given instance always calls the same handler.
     */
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
                activity.onWebsiteClick(view);
                break;
            }
            case 1: {
                activity.onInfoOneClick(view);
                break;
            }
            case 2: {
                activity.onInfoTwoClick(view);
                break;
            }
            // Modes 3 and 6 both deal with upgrading but call separate methods, onUpgradeClick and
            // onUpgradeButtonClick.
            case 3: {
                activity.onUpgradeClick(view);
                break;
            }
            case 4: {
                activity.onDrawerOpenClick(view);
                break;
            }
            case 5: {
                activity.onNetworkInfoClick(view);
                break;
            }
            case 6: {
                activity.onUpgradeButtonClick(view);
                break;
            }
            case 7: {
                activity.onSearchOpenClick(view);
                break;
            }
            // Because this is the fallback, a negative mode also closes the search bar.
            default: {
                activity.onSearchCloseClick(view);
                break;
            }
        }
    }
}
