/*
 * Base for the home tabs. It stores the host MainHomeActivity on attach and offers a permission
 * check and analytics logging. The logging calls pass the current purchase access state, and skip
 * logging when the activity has no logger.
 */
package com.galvenix.dnschanger.fragments;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galvenix.dnschanger.activities.MainHomeActivity;
import com.galvenix.dnschanger.helper.AppPreferences;

/**
 * Base of the home screen's tabs: keeps the host activity and reports status changes to its
 * analytics logger.
 */
public class BaseFragment extends Fragment {
    /**
     * Valid from onAttach on, so the helpers below must not be called before the fragment is
     * attached.
     */
    protected MainHomeActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host activity throws ClassCastException here.
        activity = (MainHomeActivity) context;
    }

    public boolean isPermissionGranted(String permission) {
        // Returns true only for PERMISSION_GRANTED, so a denied or unknown permission gives false.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void notifyStatusOn() {
        if (activity.getAnalyticsLogger() != null) activity.getAnalyticsLogger().logDnsChangerStart(AppPreferences.getInstance(activity).hasAccess());
    }

    public void notifyStatusOff() {
        if (activity.getAnalyticsLogger() != null) activity.getAnalyticsLogger().logDnsChangerStop(AppPreferences.getInstance(activity).hasAccess());
    }

    public void notifyStatusChange() {
        boolean access = AppPreferences.getInstance(activity).hasAccess();
        // Reads access before the null check, unlike the two methods above. The second argument is
        // always true.
        if (activity.getAnalyticsLogger() != null) activity.getAnalyticsLogger().logSpeedTestClicked(access, true);
    }
}
