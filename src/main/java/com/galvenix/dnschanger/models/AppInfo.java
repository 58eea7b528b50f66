/*
 * Holds one installed app's details as plain mutable state: its name, package, icon, last update
 * time, and flags for internet permission, system app and exclusion. Nothing is computed here;
 * each getter returns whatever its setter last stored.
 */
package com.galvenix.dnschanger.models;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private long id;
    /**
     * Name and package start as empty strings, so their getters return null only if null is passed
     * to a setter.
     */
    private String appName = "";
    private String packageName = "";
    private long lastUpdated;
    /**
     * Defaults to true until a setter clears it.
     */
    private boolean internetPermission = true;
    /**
     * Unlike the other fields, icon and isExcluded are package-private, so code in this package
     * can reach them without going through the accessors.
     */
    Drawable icon;
    private boolean systemApp;
    boolean isExcluded;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String app_name) {
        this.appName = app_name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String package_name) {
        this.packageName = package_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isInternetPermission() {
        return internetPermission;
    }

    public void setInternetPermission(boolean internetPermission) {
        this.internetPermission = internetPermission;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public boolean isExcluded() {
        return isExcluded;
    }

    public void setExcluded(boolean isExcluded) {
        this.isExcluded = isExcluded;
    }
}
