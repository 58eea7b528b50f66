/*
 * Decides whether a forced app update is needed from two Firebase Remote Config values: a version
 * code and a force-update switch. Callers run applyDefaultsAndFetch, then activateConfig once the
 * fetch completes, before isUpdateRequired reads the active values.
 */
package com.galvenix.dnschanger.helper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class RemoteUpdateChecker {
    final String newVersionCodeKey = "app_new_version_code";
    final String forceUpdateKey = "force_update_enabled";

    private final FirebaseRemoteConfig remoteConfig;

    public RemoteUpdateChecker() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    private long getNewVersionCode() {
        return remoteConfig.getLong(newVersionCodeKey);
    }

    private Boolean isForceUpdateEnabled() {
        return remoteConfig.getBoolean(forceUpdateKey);
    }

    public Task activateConfig() {
      return remoteConfig.activate();
    }

    public Task applyDefaultsAndFetch() {
      final Map<String,Object> defaultMap = new HashMap<>();
      // Until fetched values are activated, these defaults apply: version 59 with forcing on, so
      // any installed build below 59 reports an update.
      defaultMap.put(newVersionCodeKey, 59L);
      defaultMap.put(forceUpdateKey, true);

      FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .build();
      remoteConfig.setConfigSettingsAsync(settings);
      remoteConfig.setDefaultsAsync(defaultMap);

      return remoteConfig.fetch();
    }

    public boolean isUpdateRequired(long currentVersionCode) {
        long newVersionCode = getNewVersionCode();
        // Both must hold: remote 60 against installed 59 gives true, and equal codes give false.
        return  isForceUpdateEnabled() && newVersionCode > currentVersionCode;
    }
}
