package com.galvenix.dnschanger.helper;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.activities.MainHomeActivity;
import com.galvenix.dnschanger.activities.VerifyAuthActivity;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.receivers.DisconnectDNSChangerReceiver;

/**
 * The status notification: while DNS runs it is the service's foreground notification with a
 * Disconnect action; while it is off, the persistent notification (pro) offers Connect. Both use
 * one id, so each replaces the other.
 */
public class NotificationHelper {
    /**
     * Channel settings belong to this id. Changing it creates a new channel, and the user's
     * choices for the old one do not carry over.
     */
    private static final String CHANNEL_ID = "dns_status";
    // The id the service passes to startForeground.
    public static final int NOTIFICATION_ID = 1;

    /** With the app lock on, the action goes through VerifyAuthActivity, else straight to the receiver. */
    private PendingIntent actionIntent(Context context, String action) {
        // Immutable is required from Android 12 on. Update-current refreshes an existing
        // PendingIntent with the same target and action instead of creating another.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        if (BiometricHelper.isBiometricEnabled(context)) {
            // An activity started from a notification has no calling task, so NEW_TASK is needed.
            Intent intent = new Intent(context, VerifyAuthActivity.class).setAction(action)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 2 keeps this PendingIntent apart from the content intent, which uses 0.
            return PendingIntent.getActivity(context, 2, intent, flags);
        }
        Intent intent = new Intent(context, DisconnectDNSChangerReceiver.class).setAction(action);
        return PendingIntent.getBroadcast(context, 2, intent, flags);
    }

    private NotificationCompat.Builder createBuilder(Context context, String title, String text,
            int actionRes, String action) {
        // Creating a channel that already exists only updates its name, so this can run on every
        // post. It must happen before notify on API 26+.
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(context.getString(R.string.notification_channel_name)).build());
        PendingIntent openApp = PendingIntent.getActivity(context, 0,
                new Intent(context, MainHomeActivity.class), PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(openApp)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .addAction(0, context.getString(actionRes), actionIntent(context, action));
    }

    public Notification buildNotification(Context context, DnsServer server) {
        // server must be non-null. showStatusNotification checks this before calling.
        return createBuilder(context, context.getString(R.string.connected),
                context.getString(R.string.notification_connected_to, server.getServerName()),
                R.string.action_disconnect, DnsManager.ACTION_STOP_NAME).build();
    }

    /** Posts the notification that matches the service state, or removes it when there is none to show. */
    public void showStatusNotification(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        AppPreferences prefs = AppPreferences.getInstance(context);
        DnsServer server = prefs.getCurrentDnsServer();
        // A running service with no saved server falls through to the disconnected branch or to
        // cancel.
        if (DnsManager.getInstance().isServiceRunning(context) && server != null) {
            manager.notify(NOTIFICATION_ID, buildNotification(context, server));
        } else if (prefs.hasAccess() && prefs.isPersistentNotification()) {
            manager.notify(NOTIFICATION_ID, createBuilder(context, context.getString(R.string.disconnected),
                    context.getString(R.string.not_protected_status),
                    R.string.action_connect, DnsManager.ACTION_START_NAME).build());
        } else {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    /** Called when a setting that shapes the notification changes (persistent notification, app lock). */
    public void refreshNotification(Context context) {
        showStatusNotification(context);
    }
}
