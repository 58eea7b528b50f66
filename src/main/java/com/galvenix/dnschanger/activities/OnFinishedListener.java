/*
 * Callback with one method, onComplete, which takes no arguments.
 */
package com.galvenix.dnschanger.activities;

public interface OnFinishedListener {
    void onComplete();
}
