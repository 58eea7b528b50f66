/*
 * Base for the app's activities: it applies the saved theme and language on creation, listens for
 * connectivity broadcasts from onStart to onStop, and batches runtime permission requests. The
 * receiver turns raw broadcasts into connect and disconnect transitions using three state fields,
 * and it reports them through the abstract onNetworkChanged. requestMissingPermissionsWithCallback
 * fills the pending list, and onRequestPermissionsResult later checks the grants against that list
 * before it calls the granted or denied hook. The other members are helpers that subclasses call
 * directly: toolbar setup, fragment replacement, sharing, support email and opening URLs.
 */
package com.galvenix.dnschanger.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.utils.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

public abstract class BaseNetworkActivity extends androidx.appcompat.app.AppCompatActivity
        implements View.OnClickListener {
    /**
     * Public, so code outside the class can reach the same instance; registerConnectivityReceiver
     * registers it in onStart and onStop unregisters it.
     */
    public BroadcastReceiver connectivityReceiver;
    protected Toolbar toolbar;
    private androidx.appcompat.app.ActionBar actionBar;
    /**
     * Set when a permission request is launched and cleared only when every pending permission
     * comes back granted; a denial leaves it true.
     */
    private boolean pendingPermissionRequest;
    /**
     * Guards onStop so unregisterReceiver is only called on a registered receiver, since
     * unregistering one that is not registered throws IllegalArgumentException.
     */
    private boolean receiverRegistered;
    /**
     * Permissions not yet granted at the most recent request; results are counted against its
     * size.
     */
    private final ArrayList<String> pendingPermissions;
    private boolean firstBroadcastPending;
    private boolean connectionSeen;
    /**
     * Type of the last connected network, or -2 when disconnected or before any broadcast.
     */
    private int lastNetworkType;
    private PermissionResultCallback permissionCallback;

    /**
     * The first-broadcast flag starts true and the last type starts at -2, which never matches a real type.
     * So the first connected broadcast counts as a type change but does not call
     * onNetworkChanged(true).
     */
    public BaseNetworkActivity() {
        this.receiverRegistered = false;
        this.connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // A null active network and a network that exists but is not connected are both
                // handled as a disconnect.
                if (netInfo != null && netInfo.isConnected()) {
                    // network type has changed
                    if (netInfo.getType() != lastNetworkType) {
                        if (!firstBroadcastPending) {
                            onNetworkChanged(true);
                        }
                        firstBroadcastPending = false;
                        // connectionSeen is set true whenever a connected change is seen. A later
                        // disconnect reports onNetworkChanged(false) only if a connection was
                        // recorded first.
                        connectionSeen = true;
                    }
                    // Recorded on every connected broadcast, so the next comparison is against the
                    // current type.
                    lastNetworkType = netInfo.getType();
                } else {
                    // Resetting to -2 makes the next connected broadcast count as a change
                    // whatever its type, so reconnecting to the same kind of network still reports
                    // true.
                    lastNetworkType = -2;
                    // Two disconnect broadcasts in a row: the first reports false and clears
                    // connectionSeen, so the second reports nothing.
                    if (connectionSeen) {
                        onNetworkChanged(false);
                    }
                    // A disconnect also ends the first-broadcast grace, so an activity that starts
                    // offline reports its first connection.
                    firstBroadcastPending = false;
                    connectionSeen = false;
                }
            }
        };
        this.pendingPermissions = new ArrayList<String>();
        // Only the constructor sets these, so they persist across onStop and onStart; after a
        // restart, a network of the same type gives no callback and a different type counts as a
        // change.
        this.firstBroadcastPending = true;
        this.connectionSeen = false;
        this.lastNetworkType = -2;
    }

    /**
     * Final, so subclasses react through the granted and denied hooks. Example: two pending
     * permissions both granted give count 2, which equals the pending size, so the flag clears and
     * the hook gets a copy of the pending list; with one denied, count is 1 and the denied hook
     * gets just that permission.
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final ArrayList<String> permissionsDenied = new ArrayList<String>();
        if (grantResults.length > 0) {
            int count = 0;
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    ++count;
                } else {
                    permissionsDenied.add(permissions[i]);
                }
            }
            if (count != this.pendingPermissions.size()) {
                this.onPermissionsDenied(requestCode, permissionsDenied);
            } else {
                this.pendingPermissionRequest = false;
                this.onPermissionsGranted(requestCode, new ArrayList<String>(this.pendingPermissions));
            }
        } else {
            // An empty result array, which the platform sends when the request is interrupted, is
            // reported as a denial with an empty list.
            this.onPermissionsDenied(requestCode, new ArrayList<String>(permissionsDenied));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.registerConnectivityReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.receiverRegistered) {
            this.unregisterReceiver(this.connectivityReceiver);
            this.receiverRegistered = false;
        }
    }

    /**
     * Called with true when the connected type changes after the first broadcast, and with false
     * on a disconnect that follows a recorded connection.
     */
    public abstract void onNetworkChanged(final boolean isConnected);

    /**
     * No-op hooks; subclasses override only the ones they need.
     */
    public void onNetworkStateUpdated(boolean enabled) {
    }

    public void onPermissionsGranted(int requestCode, ArrayList<String> permissions) {
    }

    public void onPermissionsDenied(int requestCode, ArrayList<String> permissions) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Only the View overloads add system-bar padding. The layout-resource overload passes straight
     * through to the superclass.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        AppUtils.applySystemBarPadding(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        AppUtils.applySystemBarPadding(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before any subclass inflates views, because a theme set later does not
        // restyle views that already exist.
        this.applyTheme();
        AppUtils.enableEdgeToEdge(this);
        // The locale changes on the shared Resources before subclasses load strings or layouts.
        this.applyLanguage();
    }

    private void applyLanguage() {
        String lang = AppPreferences.getInstance(this).getAppLanguage();
        // The value auto leaves the system locale untouched.
        if (lang.equalsIgnoreCase("auto")) {
            return;
        }

        // Example: a stored IN becomes id on API 35 or later and is then lowercased; on older
        // versions it becomes in.
        lang = this.fixLocaleCode(lang);

        Resources res = this.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(lang.toLowerCase());
        res.updateConfiguration(conf, dm);
    }

    private void applyTheme() {
        final String theme = AppPreferences.getInstance(this).getAppTheme();
        // Matching ignores case; any other value keeps the activity's declared theme and leaves
        // the bar colours unchanged.
        if (theme.equalsIgnoreCase("theme_dark")) {
            this.setTheme(R.style.AppThemeDark);
            AppUtils.setSystemBarsColor(this,getWindow(), R.color.bar_dark);
        } else if (theme.equalsIgnoreCase("theme_black")) {
            this.setTheme(R.style.AppThemeBlack);
            AppUtils.setSystemBarsColor(this,getWindow(), R.color.bar_black);
        } else if (theme.equalsIgnoreCase("theme_light")) {
            this.setTheme(R.style.AppThemeLight);
            AppUtils.setSystemBarsColor(this,getWindow(), R.color.bar_light);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home or up button arrives as android.R.id.home, is treated as back and is
        // consumed.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private String fixLocaleCode(String lang) {
        // Map the legacy Indonesian and Hebrew codes to their current forms.
        if (AppUtils.isApi35OrLater()) {
            if ("in".equalsIgnoreCase(lang)) {
                lang = "id";
            } else if ("iw".equalsIgnoreCase(lang)) {
                lang = "he";
            }
        }
        return lang;
    }

    /**
     * These static accessors read and write the receiver state of the given activity; each setter
     * returns the value it assigned.
     */
    public static int getLastNetworkType(BaseNetworkActivity activity) {
        return activity.lastNetworkType;
    }

    public static int setLastNetworkType(BaseNetworkActivity activity, int value) {
        return activity.lastNetworkType = value;
    }

    public static boolean isFirstBroadcastPending(BaseNetworkActivity activity) {
        return activity.firstBroadcastPending;
    }

    public static boolean setFirstBroadcastPending(BaseNetworkActivity activity, boolean value) {
        return activity.firstBroadcastPending = value;
    }

    public static boolean isConnectionSeen(BaseNetworkActivity activity) {
        return activity.connectionSeen;
    }

    public static boolean setConnectionSeen(BaseNetworkActivity activity, boolean value) {
        return activity.connectionSeen = value;
    }

    /**
     * Listens for both general connectivity changes and Wi-Fi state changes, so one switch can
     * deliver several broadcasts; the receiver's type comparison stops a repeat from being
     * reported twice.
     */
    private void registerConnectivityReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        this.registerReceiver(this.connectivityReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        this.receiverRegistered = true;
    }

    /**
     * Both title setters do nothing until one of the toolbar setup methods has stored an action
     * bar.
     */
    public void setActionBarTitleRes(int resId) {
        if (this.actionBar != null) {
            this.actionBar.setTitle(resId);
        }
    }

    public void setActionBarTitle(final String title) {
        if (this.actionBar != null) {
            this.actionBar.setTitle(title);
        }
    }

    /**
     * The text is the share string followed directly by the package name; with no app to handle
     * the send, the call does nothing.
     */
    public void shareApp() {
        final Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", getString(R.string.text_share) + getPackageName());
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
        }
    }

    public void openUpgradeScreen() {
        startActivity(new Intent(this, UpgradeToProActivity.class));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Builds a mailto intent to the fixed support address, with the app name as subject and a body
     * of the version label, a blank line, then the message; it does nothing when no mail app
     * resolves.
     */
    public void sendEmailSupport(final String message) {
        final Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra("android.intent.extra.EMAIL", new String[] { "support@mail.example" });
        emailIntent.putExtra("android.intent.extra.SUBJECT", this.getString(R.string.app_name));
        emailIntent.putExtra("android.intent.extra.TEXT", "App Version: " + AppUtils.getAppVersionLabel(this) + "\n\n" + message);
        if (emailIntent.resolveActivity(this.getPackageManager()) != null) {
            this.startActivity(Intent.createChooser(emailIntent, this.getString(R.string.send_email)));
        }
    }

    /**
     * The result goes to whatever callback the caller registered for the launcher.
     */
    public void openUrl(final String url, final androidx.activity.result.ActivityResultLauncher launcher) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        launcher.launch(intent);
    }

    /**
     * Same as sendEmailSupport, but with a fixed prompt in place of a caller message.
     */
    public void sendFeedbackEmail() {
        final Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra("android.intent.extra.EMAIL", new String[] { "support@mail.example" });
        emailIntent.putExtra("android.intent.extra.SUBJECT", this.getString(R.string.app_name));
        emailIntent.putExtra("android.intent.extra.TEXT", "App Version: " + AppUtils.getAppVersionLabel(this) + "\n\nWrite your feedback, issue or suggestions regarding app...");
        if (emailIntent.resolveActivity(this.getPackageManager()) != null) {
            this.startActivity(Intent.createChooser(emailIntent, this.getString(R.string.send_email)));
        }
    }

    /**
     * Stores the toolbar for getToolbar and hides the built-in title; the title goes into the
     * txtTitles view, which must be in the current layout or setText throws NullPointerException.
     */
    public void setupToolbar(final Toolbar toolbar, final String title) {
        this.toolbar = toolbar;
        this.setSupportActionBar(toolbar);
        this.actionBar = getSupportActionBar();
        if (this.actionBar != null) {
            this.actionBar.setDisplayHomeAsUpEnabled(false);
            this.actionBar.setDisplayShowHomeEnabled(false);
            this.actionBar.setHomeButtonEnabled(false);
            this.actionBar.setDisplayShowTitleEnabled(false);
            this.actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
            ((TextView)this.findViewById(R.id.txtTitles)).setText(title);
        }
    }

    public void onTextInputValidated(String text, EditText editText) {

    }

    /**
     * Like setupToolbar but shows the back icon as up; clicking it reaches onOptionsItemSelected
     * and goes back.
     */
    public void setupToolbarWithBack(final Toolbar toolbar, final String title) {
        this.toolbar = toolbar;
        this.setSupportActionBar(toolbar);
        this.actionBar = getSupportActionBar();
        if (this.actionBar != null) {
            this.actionBar.setDisplayHomeAsUpEnabled(true);
            this.actionBar.setDisplayShowHomeEnabled(true);
            this.actionBar.setHomeButtonEnabled(true);
            this.actionBar.setDisplayShowTitleEnabled(false);
            this.actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            ((TextView)this.findViewById(R.id.txtTitles)).setText(title);
        }
    }

    public void warnIfOffline() {
        if (!AppUtils.isNetworkConnected(this)) {
            AppUtils.showLongToast(this, this.getString(R.string.no_internet));
        }
    }

    public boolean requestMissingPermissions(final String[] permissions, final int reqCode) {
        return this.requestMissingPermissionsWithCallback(permissions, reqCode, null);
    }

    /**
     * Returns true when every permission is already granted, so the caller can go ahead at once,
     * and false after launching a request whose result comes later. Example: CAMERA granted and
     * RECORD_AUDIO not leaves only RECORD_AUDIO pending. An empty array returns true.
     */
    public boolean requestMissingPermissionsWithCallback(final String[] permissions, final int reqCode, final PermissionResultCallback callback) {
        // Clearing first means only the latest request is counted when results arrive.
        this.pendingPermissions.clear();
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                this.pendingPermissions.add(permission);
            }
        }
        if (!this.pendingPermissions.isEmpty()) {
            this.pendingPermissionRequest = true;
            androidx.core.app.ActivityCompat.requestPermissions(this, this.pendingPermissions.toArray(new String[0]), reqCode);
            return false;
        }
        return true;
    }

    public Toolbar getToolbar() {
        return this.toolbar;
    }


    public void onValidationErrorCode(int errorCode) {
        // Error code 3 is the only code with follow-up handling here. It shows a long toast when
        // there is no network.
        if (errorCode == 3) {
            this.warnIfOffline();
        }
    }
    public boolean isPendingPermissionRequest() {
        return this.pendingPermissionRequest;
    }

    /**
     * Both this method and the slide variant commit with commit, while
     * replaceFragmentWithAnimation uses commitAllowingStateLoss. When addToBackStack is set, the tag is also used as the back-stack entry name.
     */
    public void showFragment(final Fragment fragment, final String tag, final boolean addToBackStack, final int container) {
        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit throws IllegalStateException if called after the activity has saved its state.
        transaction.replace(container, fragment, tag).commit();
    }

    /**
     * Slides the new fragment in from the right; popping the back stack reverses the motion.
     */
    public void showFragmentWithSlideAnimation(final Fragment fragment, final String tag, final boolean addToBackStack, final int container) {
        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.replace(container, fragment, tag).commit();
    }

    /**
     * Mirror of the slide variant. It skips finishing activities and allows state loss, so it does
     * not throw after the state is saved, but that change may be lost.
     */
    public void replaceFragmentWithAnimation(final Fragment fragment, final String tag, final boolean addToBackStack, final int container) {
        if (!this.isFinishing()) {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);

            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            transaction.replace(container, fragment, tag).commitAllowingStateLoss();
        }
    }

    public void onSetupComplete() {
    }
}
