package com.galvenix.dnschanger.helper;

import com.galvenix.dnschanger.models.AppInfo;

import java.util.ArrayList;

// Callback interface for when applications are loaded
public interface AppListCallback {
    /**
     * Called on the main thread with the filtered, sorted list, which may be empty.
     */
    void onAppsLoaded(ArrayList<AppInfo> installedApps);
}
