/*
 * Builds the list of launchable installed apps, filtered and sorted by the user's saved
 * preferences, and hands it to an AppListCallback. loadApps reads the three filter values on the
 * calling thread and starts a worker thread running collectApps. collectApps does the package
 * queries, marks apps already stored in the loader as excluded and sorts the list. The result is
 * posted as an IpUpdateTask to handler, so it runs on the thread that constructed this loader.
 * dispatchApps and notifyCallback make the null-checked callback call.
 */
package com.galvenix.dnschanger.helper;

import com.galvenix.dnschanger.tasks.IpUpdateTask;

import com.galvenix.dnschanger.comparators.ServerComparator;

import com.galvenix.dnschanger.data.InstalledAppLoader;

import com.galvenix.dnschanger.models.AppInfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class InstalledAppsLoader {

    // Main background loading method
    private void collectApps(InstalledAppLoader appLoader, Context context, int appTypeFilter, int appPermissionFilter, int appSortByFilter, AppListCallback callback) {
        ArrayList<AppInfo> installedApps = new ArrayList<>();
        ArrayList<AppInfo> excludedApps = appLoader.getApps();

        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> launchableApps = packageManager.queryIntentActivities(mainIntent, 0);
        // Several launcher activities can share a package, so names are gathered in a set to build
        // each app once.
        HashSet<String> packageNames = new HashSet<>(0);

        for (ResolveInfo app : launchableApps) {
            packageNames.add(app.activityInfo.packageName);
        }

        for (String packageName : packageNames) {
            try {
                AppInfo appInfo = new AppInfo();
                // A package removed after the launcher query throws NameNotFoundException here and
                // is skipped by the catch below.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);

                // The app's own package is left out, compared without regard to case.
                if (String.valueOf(context.getPackageName()).equalsIgnoreCase(packageName)) continue;

                ApplicationInfo appInternalInfo = packageInfo.applicationInfo;
                appInfo.setAppName(appInternalInfo.loadLabel(context.getPackageManager()).toString().trim());
                appInfo.setPackageName(appInternalInfo.packageName);
                appInfo.setIcon(appInternalInfo.loadIcon(packageManager));
                appInfo.setSystemApp((appInternalInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                // File.lastModified returns 0 when the APK file cannot be read.
                appInfo.setLastUpdated(new File(appInternalInfo.sourceDir).lastModified());

                // Type filter 1 keeps only non-system apps, 2 keeps only system apps, and any
                // other value keeps both.
                if (!((appTypeFilter == 2 && !appInfo.isSystemApp()) || (appTypeFilter == 1 && appInfo.isSystemApp()))) {
                    // Permission filter 1 keeps only apps that request INTERNET, 2 keeps only
                    // those that don't, and any other value keeps both.
                    if (!((appPermissionFilter == 1 && !hasInternetPermission(packageInfo.requestedPermissions)) || (appPermissionFilter == 2 && hasInternetPermission(packageInfo.requestedPermissions)))) {
                        installedApps.add(appInfo);
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Flag already excluded apps
        for (AppInfo app : installedApps) {
            // Matching is by package name ignoring case; a null list from the loader leaves every
            // app unflagged.
            if (excludedApps != null && containsPackage(app, excludedApps)) {
                app.setExcluded(true);
            }
        }

        // Sort apps list
        if (appSortByFilter == 0) {
            Collections.sort(installedApps, new ServerComparator(4));
        } else {
            Collections.sort(installedApps, new ServerComparator(5));
        }

        // Notify UI with results
        handler.post(new IpUpdateTask(callback, installedApps,13));
    }

    // Helper methods
    public static void dispatchApps(AppListCallback callback, ArrayList<AppInfo> result) {
        notifyCallback(callback, result);
    }

    private boolean hasInternetPermission(String[] permissions) {
        if (permissions == null) {
            return false;
        }
        List<String> permList = Arrays.asList(permissions);
        return permList.contains(Manifest.permission.INTERNET);
    }

    /**
     * new Handler() binds to the Looper of the thread that constructs this loader, which must have
     * one; collectApps posts its result through it.
     */
    final Handler handler = new Handler();

    private boolean containsPackage(AppInfo app, List<AppInfo> excluded) {
        for (AppInfo excludedApp : excluded) {
            if (app.getPackageName().equalsIgnoreCase(excludedApp.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static int compareByName(AppInfo o1, AppInfo o2) {
        return compareAppNames(o1, o2);
    }

    public static int compareByDate(AppInfo o1, AppInfo o2) {
        return compareUpdateDates(o1, o2);
    }

    /**
     * Plain String.compareTo is case-sensitive, so "Zebra" sorts before "apple" because uppercase
     * letters have lower code points.
     */
    private static int compareAppNames(AppInfo o1, AppInfo o2) {
        return o1.getAppName().compareTo(o2.getAppName());
    }

    /**
     * Arguments are swapped to put the newest first: timestamps 200 and 100 give Long.compare(100,
     * 200) = -1, so the 200 app comes first.
     */
    private static int compareUpdateDates(AppInfo o1, AppInfo o2) {
        return Long.compare(o2.getLastUpdated(), o1.getLastUpdated());
    }

    private static void notifyCallback(AppListCallback callback, ArrayList<AppInfo> result) {
        if (callback != null) {
            callback.onAppsLoaded(result);
        }
    }

    // Main method to load apps
    public void loadApps(Context context, AppListCallback callback) {
        InstalledAppLoader appLoader = new InstalledAppLoader(context);
        // Preferences are read here before the thread starts, so the worker uses the values
        // current at call time.
        int appTypeFilter = AppPreferences.getInstance(context).getAppTypeFilter();
        int appPermissionFilter = AppPreferences.getInstance(context).getAppPermissionFilter();
        int appSortByFilter = AppPreferences.getInstance(context).getAppSortByFilter();

        new Thread(() -> collectApps(appLoader, context, appTypeFilter, appPermissionFilter, appSortByFilter, callback)).start();
    }
}
