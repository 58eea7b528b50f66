/*
 * Forwards preference, activity-result, fragment-result and DNS-list events from the settings
 * screen to handler methods on SettingsActivity.SettingsFragment. The methods without a mode
 * switch forward their arguments unchanged.
 */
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
 * onActivityResult and onPreferenceChange; the other methods ignore it.
 */
public final class SettingsCallback implements Preference.OnPreferenceChangeListener, DnsListListener, FragmentResultListener,
        ActivityResultCallback, Preference.OnPreferenceClickListener {
    public final int mode;
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsCallback(final SettingsActivity.SettingsFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(final String requestKey, final Bundle bundle) {
        // Passes the request key along so the fragment can tell which result this is.
        this.fragment.onBackupAction(requestKey, bundle);
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // The fragment's return value tells the preference framework whether the click was
        // handled.
        return this.fragment.openUpgradeScreen(preference);
    }

    @Override
    public void onActivityResult(final Object result) {
        // Mode 7 expects a Boolean result and every other mode an ActivityResult; a result of the
        // wrong type throws ClassCastException.
        switch (mode) {
            case 7: {
                this.fragment.onPersistentNotificationChanged((Boolean)result);
                break;
            }
            default: {
                this.fragment.onFilePicked((ActivityResult)result);
                break;
            }
        }
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        // Modes 0 to 4 and 10 map to specific preferences; modes 5 to 9 and any other value fall
        // through to the language handler. The handler's boolean decides whether the preference
        // stores the new value, so returning false rejects the change.
        switch (mode) {
            case 0: {
                return this.fragment.onStartOnBootChanged(preference, newValue);
            }
            case 1: {
                return this.fragment.onDeepTestChanged(preference, newValue);
            }
            case 2: {
                return this.fragment.onPersistentNotificationPref(preference, newValue);
            }
            case 3: {
                return this.fragment.onAutoChangeDnsChanged(preference, newValue);
            }
            case 4: {
                return this.fragment.onAutoDnsServersChanged(preference, newValue);
            }
            case 10: {
                return this.fragment.onThemeChanged(preference, newValue);
            }
            default: {
                return this.fragment.onLanguageSelected(preference, newValue);
            }
        }
    }

    @Override
    public void onDnsListLoaded(final ArrayList list) {
        // Hands the loaded server list to the fragment to sync the auto-DNS servers.
        this.fragment.syncAutoDnsServers(list);
    }
}
