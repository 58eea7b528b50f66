/*
 * Callback pair that reports whether an authentication attempt succeeded or failed.
 */
package com.galvenix.dnschanger.helper;

public interface AuthCallback {
        void onSuccess();
        void onFailure();
    }
