package com.galvenix.dnschanger.activities;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import com.galvenix.dnschanger.helper.DnsListListener;
import listeners.BackKeyListener;

/**
 * A single class implements several listener interfaces for MainHomeActivity. mode selects the
 * branch inside the interface methods that have one. b, e, f and onDnsListLoaded ignore mode.
 */
public final class MainHomeCallback implements OnCompleteListener, ActivityResultCallback,
        com.codemybrainsout.ratingdialog.g_2, DnsListListener, com.codemybrainsout.ratingdialog.h_2,
        com.google.android.material.navigation.b_2, BackKeyListener {
    public final int mode;
    public final MainHomeActivity activity;

    public MainHomeCallback(final MainHomeActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void a(final float rating, final boolean thresholdCleared) {
        // Mode 6 routes to the selected-rating handler. Every other mode, including the modes
        // meant for other interfaces, falls to the rating-changed handler.
        switch (mode) {
            case 6: {
                MainHomeActivity.handleRatingSelected(activity, rating, thresholdCleared);
                break;
            }
            default: {
                MainHomeActivity.handleRatingChanged(activity, rating, thresholdCleared);
                break;
            }
        }
    }

    @Override
    public boolean b(final MenuItem menuItem) {
        return MainHomeActivity.handleNavigationItemSelected(activity, menuItem);
    }

    @Override
    public void onActivityResult(final Object result) {
        // Mode 1 handles the VPN permission result and mode 2 the server list result. Any other
        // mode is treated as a settings result.
        switch (mode) {
            case 1: {
                MainHomeActivity.handleVpnPermissionResult(activity, (ActivityResult)result);
                break;
            }
            case 2: {
                MainHomeActivity.handleServerListResult(activity, (ActivityResult)result);
                break;
            }
            default: {
                MainHomeActivity.handleSettingsResult(activity, (ActivityResult)result);
                break;
            }
        }
    }

    @Override
    public void onComplete(final Task task) {
        // Mode 0 handles the review request completing. Any other mode handles the review flow
        // completing.
        switch (mode) {
            case 0: {
                MainHomeActivity.handleReviewRequestComplete(activity, task);
                break;
            }
            default: {
                MainHomeActivity.handleReviewFlowComplete(activity, task);
                break;
            }
        }
    }

    @Override
    public void e(final String message) {
        this.activity.sendEmailSupport(message);
    }

    @Override
    public void f() {
        MainHomeActivity.handleRatingDialogCancelled(activity);
    }

    @Override
    public void onDnsListLoaded(final ArrayList list) {
        MainHomeActivity.handleDnsListLoaded(activity, list);
    }
}
