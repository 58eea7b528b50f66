package com.galvenix.dnschanger.activities;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import com.galvenix.dnschanger.helper.DnsListListener;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.navigation.NavigationView;
import com.galvenix.dnschanger.listeners.BackKeyListener;

/**
 * A single class implements several listener interfaces for MainHomeActivity. mode selects the
 * branch inside the interface methods that have one. The other methods ignore mode.
 */
public final class MainHomeCallback implements OnCompleteListener, ActivityResultCallback,
        RatingDialog.Builder.RatingDialogListener, DnsListListener, RatingDialog.Builder.RatingDialogFormListener,
        NavigationView.OnNavigationItemSelectedListener, BackKeyListener {
    public final int mode;
    public final MainHomeActivity activity;

    public MainHomeCallback(final MainHomeActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onRatingSelected(final float rating, final boolean thresholdCleared) {
        // Mode 6 routes to the selected-rating handler. Every other mode, including the modes
        // meant for other interfaces, falls to the rating-changed handler.
        switch (mode) {
            case 6: {
                activity.showSpeedResultToast(rating, thresholdCleared);
                break;
            }
            default: {
                activity.showSpeedToast(rating, thresholdCleared);
                break;
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        return activity.handleNavigationItem(menuItem);
    }

    @Override
    public void onActivityResult(final Object result) {
        // Mode 1 handles the return from the subscription page and mode 2 the return from the
        // store. Any other mode (the DNS lookup screen) refreshes the home tab on RESULT_OK.
        switch (mode) {
            case 1: {
                activity.onResetResult((ActivityResult)result);
                break;
            }
            case 2: {
                activity.onStoreResult((ActivityResult)result);
                break;
            }
            default: {
                activity.onLookupResult((ActivityResult)result);
                break;
            }
        }
    }

    @Override
    public void onComplete(final Task task) {
        // Mode 0 handles the remote config activation completing. Any other mode handles the
        // remote config fetch completing.
        switch (mode) {
            case 0: {
                activity.checkUpdateRequired(task);
                break;
            }
            default: {
                activity.fetchRemoteConfig(task);
                break;
            }
        }
    }

    @Override
    public void onFormSubmitted(final String message) {
        this.activity.sendEmailSupport(message);
    }

    @Override
    public void onFormCancelled() {
    }

    @Override
    public void onDnsListLoaded(final ArrayList list) {
        activity.onServersLoaded(list);
    }

    @Override
    public void onBackKeyPressed() {
        activity.resetSearchIfEmpty();
    }
}
