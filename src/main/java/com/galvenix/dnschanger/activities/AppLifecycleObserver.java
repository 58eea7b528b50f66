/*
 * Reacts to the lifecycle events of whatever owner it is registered with. ON_STOP calls reset on
 * the shared biometric helper singleton, and ON_START only writes a foreground message to the DNS
 * log.
 */
package com.galvenix.dnschanger.activities;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.galvenix.dnschanger.helper.BiometricAuthHelper;
import com.galvenix.dnschanger.utils.DnsLogger;

public class AppLifecycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        BiometricAuthHelper.getInstance().reset();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        DnsLogger.logMessage("App came to foreground");
    }
}
