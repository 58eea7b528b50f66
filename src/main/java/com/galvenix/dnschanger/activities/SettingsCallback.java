package com.galvenix.dnschanger.activities;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;
import androidx.preference.Preference;

import java.util.ArrayList;

import com.galvenix.dnschanger.helper.DnsListListener;

/**
 * A single class implements several settings listener interfaces. mode matters only in
 * onActivityResult and g; the other methods ignore it.
 */
public final class SettingsCallback implements androidx.preference.h_2, DnsListListener, FragmentResultListener,
        ActivityResultCallback, androidx.preference.i_2 {
    public final int mode;
    public final SettingsActivity.SettingsFragment activity;

    public SettingsCallback(final SettingsActivity.SettingsFragment activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(final String requestKey, final Bundle bundle) {
        SettingsActivity.SettingsFragment.onBackupActionBridge(this.activity, requestKey, bundle);
    }

    @Override
    public boolean b(final Preference preference) {
        return SettingsActivity.SettingsFragment.openUpgradeScreen(this.activity, preference);
    }

    @Override
    public void onActivityResult(final Object result) {
        // Mode 7 expects a Boolean result from a permission-style contract. Every other mode
        // expects an ActivityResult from a file picker. A wrong pairing throws ClassCastException.
        switch (mode) {
            case 7: {
                SettingsActivity.SettingsFragment.onPersistentNotificationChangedBridge(this.activity, (Boolean)result);
                break;
            }
            default: {
                SettingsActivity.SettingsFragment.onFilePickedBridge(this.activity, (ActivityResult)result);
                break;
            }
        }
    }

    @Override
    public boolean g(final Preference preference, final Object newValue) {
        // Modes 0 to 4 and 10 map to specific preferences. Any other mode, including 7, goes to
        // the language-selected handler. The returned boolean decides whether the preference keeps
        // the new value.
        switch (mode) {
            case 0: {
                return SettingsActivity.SettingsFragment.onStartOnBootChangedBridge(this.activity, preference, newValue);
            }
            case 1: {
                return SettingsActivity.SettingsFragment.onDeepTestChangedBridge(this.activity, preference, newValue);
            }
            case 2: {
                return SettingsActivity.SettingsFragment.onPersistentNotificationPrefBridge(this.activity, preference, newValue);
            }
            case 3: {
                return SettingsActivity.SettingsFragment.onAutoChangeDnsChangedBridge(this.activity, preference, newValue);
            }
            case 4: {
                return SettingsActivity.SettingsFragment.onAutoDnsServersChangedBridge(this.activity, preference, newValue);
            }
            case 10: {
                return SettingsActivity.SettingsFragment.onLanguageChangedBridge(this.activity, preference, newValue);
            }
            default: {
                return SettingsActivity.SettingsFragment.onLanguageSelectedBridge(this.activity, preference, newValue);
            }
        }
    }

    @Override
    public void onDnsListLoaded(final ArrayList list) {
        SettingsActivity.SettingsFragment.syncAutoDnsServersBridge(this.activity, list);
    }
}
