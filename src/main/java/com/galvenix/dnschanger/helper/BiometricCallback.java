package com.galvenix.dnschanger.helper;

/**
 * BiometricCallback is an interface for handling the results of biometric authentication using the BiometricPrompt API.
 * It provides methods to handle various authentication scenarios such as availability, success, failure, and errors.
 */
public interface BiometricCallback {

    /**
     * Called when biometric authentication cannot be used on the device.
     *
     * @param message A descriptive message explaining why biometric authentication is unavailable.
     */
    void onUnavailable(String message);

    /**
     * Called when the user successfully authenticates.
     */
    void onSuccess();

    /**
     * Called when the user fails to authenticate (e.g., mismatched biometric).
     */
    void onFailed();

    /**
     * Called when an authentication error occurs.
     *
     * @param errorCode One of the error constants from {@link androidx.biometric.BiometricPrompt}.
     * @param errString The error message reported by the prompt.
     */
    void onAuthError(int errorCode, CharSequence errString);

}
