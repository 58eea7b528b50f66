/*
 * Keeps one app-wide record of whether the user has passed biometric authentication and gates
 * screens on it. authenticate and verifyAccess both go through showPrompt. Its BiometricHelper
 * callback sets the authenticated flag and forwards success or user cancellation to the caller's
 * AuthCallback. applyVisibility reads the same flag to show or hide a blocking view, and reset
 * clears it so the next check prompts again.
 */
package com.galvenix.dnschanger.helper;

import android.view.View;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.galvenix.dnschanger.utils.DnsLogger;

public class BiometricAuthHelper {
    /**
     * Volatile so the double-checked locking in getInstance does not hand another thread a partly
     * built instance.
     */
    private static volatile BiometricAuthHelper instance;
    private boolean authenticated = false;

    private BiometricAuthHelper() {}

    // ---------- Singleton ----------
    public static BiometricAuthHelper getInstance() {
        if (instance == null) {
            synchronized (BiometricAuthHelper.class) {
                if (instance == null) {
                    instance = new BiometricAuthHelper();
                }
            }
        }
        return instance;
    }

    // ---------- Public Methods ----------

    public void authenticate(FragmentActivity activity, AuthCallback callback) {
        // When biometrics are unavailable the caller gets onFailure and no prompt is shown.
        if (!BiometricHelper.isBiometricAvailable(activity)) {
            if (callback != null) callback.onFailure();
            return;
        }
        showPrompt(activity, callback);
    }

    public void verifyAccess(FragmentActivity activity,  AuthCallback callback) {
        // When already authenticated this returns without calling either callback method.
        if (!isAuthenticated()) {
            if (BiometricHelper.isBiometricEnabled(activity)) {
                showPrompt(activity, callback);
            } else {
                // With biometrics turned off, the device-auth preference is cleared and onSuccess
                // lets the caller through without a prompt.
                AppPreferences.getInstance(activity).setUseDeviceAuth(false);
                if (callback != null) callback.onSuccess();
            }
        }
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void reset() {
        authenticated = false;
    }

    public void applyVisibility(FragmentActivity activity, View viewToLock) {
        // The overlay is shown, clickable and focusable so it takes touches meant for the content
        // beneath; otherwise it is removed from layout.
        if (BiometricHelper.isBiometricEnabled(activity) && !isAuthenticated()) {
            viewToLock.setVisibility(View.VISIBLE);
            viewToLock.setClickable(true);
            viewToLock.setFocusable(true);
            viewToLock.setFocusableInTouchMode(true);
        } else {
            viewToLock.setVisibility(View.GONE);
            viewToLock.setClickable(false);
            viewToLock.setFocusable(false);
            viewToLock.setFocusableInTouchMode(false);
        }
    }

    // ---------- Private Helpers ----------

    private void showPrompt(FragmentActivity activity,  AuthCallback callback) {
        BiometricHelper.authenticate(activity, new BiometricCallback() {
            @Override
            public void onSuccess() {
                authenticated = true;
                DnsLogger.logMessage("Auth success");
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFailed() {
                // A rejected attempt only clears the flag and logs; the caller's callback is not
                // told.
                authenticated = false;
                DnsLogger.logMessage("Auth failed");
            }

            @Override
            public void onUnavailable(String reason) {
                authenticated = false;
                DnsLogger.logMessage("Biometric not available: " + reason);
            }

            @Override
            public void onAuthError(int errorCode, CharSequence errString) {
                authenticated = false;
                // Only user cancellation or the negative button reaches onFailure; any other error
                // is shown as a toast and the callback gets nothing.
                if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                        errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    if (callback != null) callback.onFailure();
                } else {
                    DnsLogger.logMessage("Auth error: " + errString);
                    Toast.makeText(activity, errString, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
