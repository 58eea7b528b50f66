package com.galvenix.dnschanger.activities;

import androidx.lifecycle.f_2;
import androidx.lifecycle.t_2;

import com.galvenix.dnschanger.helper.BiometricAuthHelper;
import com.galvenix.dnschanger.utils.DnsLogger;

public class AppLifecycleObserver implements f_2 {

    @Override
    public void e(t_2 owner) {
        BiometricAuthHelper.instance().reset();
    }

    @Override
    public void h(t_2 owner) {
        DnsLogger.logMessage("App came to foreground");
    }
}
