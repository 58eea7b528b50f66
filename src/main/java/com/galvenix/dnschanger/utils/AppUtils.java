/*
 * Stateless static helpers used across screens: window insets and bar colors, package version
 * lookup, document display names, permission and API-level checks, connectivity and lifecycle
 * liveness checks, toasts, keyboard and clipboard, rate formatting and an IPv4 input filter. The
 * private constructor keeps the class from being instantiated.
 */
package com.galvenix.dnschanger.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.galvenix.dnschanger.models.DnsServer;

import java.util.Locale;

/**
 * Static helpers: API-level checks, permissions, toasts and keyboard, window insets, version and
 * IP input filtering.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Pads the view by the system bars, since the window draws edge to edge. */
    public static void applySystemBarPadding(View view) {
        // This replaces any padding the view already had. Returning CONSUMED stops the insets from
        // reaching the view's children, so they are not padded a second time.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    public static void enableEdgeToEdge(Activity activity) {
        // This lets content draw behind the status and navigation bars, so it is meant to be
        // paired with applySystemBarPadding.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }

    public static void setSystemBarsColor(Activity activity, Window window, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }

    /**
     * Both version helpers call this, so a failed lookup makes them fall back to "" and 0.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionLabel(Context context) {
        PackageInfo info = getPackageInfo(context);
        // For example, versionName "3.2" with version code 40 gives "3.2 (40)". The package is
        // looked up twice, once here and once inside getVersionCode.
        return info == null ? "" : info.versionName + " (" + getVersionCode(context) + ")";
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** The display name the provider gives for a document, or its last path segment. */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            // Only content URIs are queried. File URIs, a null or empty cursor, a missing
            // DISPLAY_NAME column or a thrown exception all leave name null.
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) name = cursor.getString(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This fallback can itself be null when the URI has no path.
        return name != null ? name : uri.getLastPathSegment();
    }

    /** The value a server is stored under in the auto-DNS server set. */
    public static String getServerKey(DnsServer server) {
        return server.getServerName() + "|" + server.getDns1();
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasNotificationPermission(Context context) {
        // Below API 33 there is no runtime notification permission, so this returns true without
        // checking.
        return !isApi33OrLater() || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isApi26OrLater() { return Build.VERSION.SDK_INT >= 26; }

    /**
     * This is the same check as isApi26OrLater under another name.
     */
    public static boolean isOreoOrNewer() { return isApi26OrLater(); }

    public static boolean isApi27OrLater() { return Build.VERSION.SDK_INT >= 27; }

    public static boolean isApi29OrLater() { return Build.VERSION.SDK_INT >= 29; }

    public static boolean isApi33OrLater() { return Build.VERSION.SDK_INT >= 33; }

    public static boolean isApi34OrLater() { return Build.VERSION.SDK_INT >= 34; }

    public static boolean isApi35OrLater() { return Build.VERSION.SDK_INT >= 35; }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result is false when the service is unavailable or there is no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        // The host activity must also be neither finishing nor destroyed.
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && fragment.getActivity() != null
                && isActivityAlive(fragment.getActivity());
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String formatBytesPerSecond(float bytesPerSecond) {
        // Locale.US keeps the decimal point a dot whatever the device locale. For example, 1023
        // gives "1023 B/s", 1536 gives "1.5 KB/s" and 1048576 gives "1.0 MB/s".
        if (bytesPerSecond < 1024f) return String.format(Locale.US, "%.0f B/s", bytesPerSecond);
        if (bytesPerSecond < 1024f * 1024f) return String.format(Locale.US, "%.1f KB/s", bytesPerSecond / 1024f);
        return String.format(Locale.US, "%.1f MB/s", bytesPerSecond / (1024f * 1024f));
    }

    public static InputFilter[] createIpInputFilters() {
        return new InputFilter[]{new IpAddressInputFilter()};
    }

    /** Lets through only text that keeps the field a (partial) dotted IPv4 address. */
    public static CharSequence ipInputFilter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // With an empty source (a deletion), the checks are skipped and the change is kept as is.
        if (end > start) {
            String destText = dest.toString();
            // The text the field would hold after the edit: the kept part before dstart, then the
            // new characters, then the rest after dend.
            String result = destText.substring(0, dstart) + source.subSequence(start, end) + destText.substring(dend);
            // The pattern accepts one to four groups of one to three digits, each followed by an
            // optional dot. "1." and "10.0.0" pass, while "1..", ".1" and "1.2.3.4." fail.
            // Returning "" drops the typed characters.
            if (!result.matches("^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?")) {
                return "";
            }
            // split drops the trailing empty piece of "1.", so every part here is one to three
            // digits. This check rejects values the pattern lets through: typing "6" after "25"
            // gives "256", so the field stays "25".
            for (String part : result.split("\\.")) {
                if (Integer.parseInt(part) > 255) return "";
            }
        }
        // In the InputFilter contract, null keeps the edit unchanged.
        return null;
    }

    public static String[] toStringArray(DnsServer[] servers) {
        String[] names = new String[servers.length];
        // The names keep the order of the servers array.
        for (int i = 0; i < servers.length; i++) names[i] = servers[i].getServerName();
        return names;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
