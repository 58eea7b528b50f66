package com.galvenix.dnschanger.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.DnsManager;

/**
 * Handles stop and start actions for the DNS changer, and starts it after boot when start on boot
 * is on; other actions are ignored.
 */
public class DisconnectDNSChangerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DnsManager.ACTION_STOP_NAME.equals(intent.getAction())) {
            DnsManager.getInstance().stopService(context);
        } else if (DnsManager.ACTION_START_NAME.equals(intent.getAction())
                || (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && AppPreferences.getInstance(context).isStartOnBoot())) {
            // A non-null result means VPN consent is still needed; a receiver cannot show that
            // prompt, so the start is skipped.
            Intent prepared = DnsManager.getInstance().prepareVpn(context);
            if (prepared == null) {
                DnsManager.getInstance().startService(context);
            }
        }
    }
}
