package com.galvenix.dnschanger.helper;

/**
 * Receives the outcome of a background check.
 */
public interface ResultListener {
    /**
     * Callbacks from a background check; through BackgroundTaskHelper they arrive on its handler
     * thread.
     */
    void onStart();

    void onProgress(int increment);

    void onCount(int count);

    void onResult(Object result);

    void onValidationError(int errorCode, String dnsHostOrIp);

    void onError(int errorCode);
}
