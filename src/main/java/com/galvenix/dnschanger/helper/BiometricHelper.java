package com.galvenix.dnschanger.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.utils.DnsLogger;

import java.util.concurrent.Executor;

/**
 * {@code BiometricHelper} provides utility methods to manage biometric or device credential authentication.
 * <p>
 * It supports checking the availability of biometric authentication (e.g., fingerprint or face recognition)
 * or device credentials (e.g., PIN, pattern, or password), and initiates the authentication process.
 * </p>
 */
public class BiometricHelper {

    private BiometricHelper() {
        // Prevent instantiation
    }

    /**
     * Initiates biometric or device credential authentication.
     *
     * @param activity the current activity context
     * @param callback the callback to handle authentication results
     */
    public static void authenticate(FragmentActivity activity, BiometricCallback callback) {
        // BIOMETRIC_STRONG and DEVICE_CREDENTIAL are combined, so a device with only a PIN,
        // pattern or password still counts as able to authenticate.
        int canAuthenticate = BiometricManager.from(activity).canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL
        );

        // Any result other than success ends here with onUnavailable, and no prompt is shown, so
        // callers always get exactly one of onUnavailable or the prompt callbacks.
        if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) {
            String reason;
            switch (canAuthenticate) {
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    reason = "No biometric features available on this device.";
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    reason = "No biometric credentials enrolled. Please set up fingerprint or face unlock.";
                    break;
                case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                    reason = "Biometric authentication is not supported on this device.";
                    break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    reason = "Biometric hardware is currently unavailable.";
                    break;
                case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                    reason = "Security update required to use biometric features.";
                    break;
                // Covers codes not listed above, such as an unknown status, so reason is never
                // left unset.
                default:
                    reason = "Unable to determine biometric support on this device.";
            }
            // The callback runs before the log line, so if the callback throws, the log entry is
            // never written.
            callback.onUnavailable(reason);
            DnsLogger.logMessage("Auth not available: " + reason);
            return;
        }

        // Prompt results are delivered on the main thread, so callbacks may touch views directly.
        Executor executor = ContextCompat.getMainExecutor(activity);
        BiometricPrompt prompt = createPrompt(activity, callback, executor);

        // The allowed authenticators must match the set passed to canAuthenticate; otherwise the
        // check can pass while the prompt rejects the configuration.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.message_biometric_dialog_title))
                .setDescription(activity.getString(R.string.message_biometric_dialog_subtitle))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build();

        prompt.authenticate(promptInfo);
        DnsLogger.logMessage("Attempting biometric authentication.");
    }

    /**
     * Creates a biometric prompt that forwards its results to the given callback.
     *
     * @param activity  activity hosting the prompt
     * @param callback  custom callback implementation
     * @param executor  executor for authentication callbacks
     * @return a configured {@link BiometricPrompt}
     */
    private static BiometricPrompt createPrompt(FragmentActivity activity, BiometricCallback callback, Executor executor) {
        // onAuthenticationFailed is called per rejected attempt while the prompt stays open, so
        // onFailed can fire several times before a final onSuccess or onAuthError.
        BiometricPrompt.AuthenticationCallback authCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                DnsLogger.logMessage("Authentication error: " + errString + " (Code: " + errorCode + ")");
                callback.onAuthError(errorCode, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                DnsLogger.logMessage("Authentication failed");
                callback.onFailed();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                DnsLogger.logMessage("Authentication succeeded");
                callback.onSuccess();
            }
        };
        // The prompt is bound to the activity's lifecycle; it must be created while the activity
        // is valid.
        return new BiometricPrompt(activity, executor, authCallback);
    }

    /**
     * Checks if biometric authentication is both enabled in preferences and available on the device.
     *
     * @param context application context
     * @return {@code true} if biometric is enabled; {@code false} otherwise
     */
    public static boolean isBiometricEnabled(Context context) {
        // The preference is checked first, so device availability is only queried (and logged)
        // when the user has enabled device auth.
        return AppPreferences.getInstance(context).isUseDeviceAuth() && isBiometricAvailable(context);
    }

    /**
     * Checks whether biometric or device credential authentication is available.
     *
     * @param context application context
     * @return {@code true} if authentication is available; {@code false} otherwise
     */
    public static boolean isBiometricAvailable(Context context) {
        // Uses the same authenticator set as authenticate, so a true result here means
        // authenticate will show a prompt rather than report unavailable.
        int result = BiometricManager.from(context)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL);

        DnsLogger.logMessage("isBiometricAvailable result: " + result);
        return result == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Opens the Android system security settings so the user can configure device security (PIN, fingerprint, etc).
     *
     * @param context application context from which to start the intent
     */
    public static void openSecuritySettings(android.content.Context context) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        // NEW_TASK is needed because the context may be a non-activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            DnsLogger.logMessage("Opened security settings.");
        } catch (ActivityNotFoundException ex) {
            DnsLogger.logMessage("Failed to open security settings: " + ex.getMessage());
        }
    }

}
