package com.galvenix.dnschanger.tasks;

import androidx.lifecycle.MutableLiveData;

import com.galvenix.dnschanger.helper.AppListCallback;
import com.galvenix.dnschanger.helper.BackupRestoreManager;
import com.galvenix.dnschanger.helper.InstalledAppsLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * One Runnable for several posted jobs; mode picks the static call, and target and arg are cast
 * to the types that job expects.
 */
public final class IpUpdateTask implements Runnable {
    public final Object target;
    public final Object arg;
    public final int mode;

    public IpUpdateTask(Object target, Object arg, int mode) {
        this.target = target;
        this.arg = arg;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any mode other than 13 or 14 does nothing.
        switch (mode) {
            // 13 hands the loaded apps to the list's callback on the main thread.
            case 13:
                // The casts are unchecked. A wrong target or arg for the mode fails with
                // ClassCastException only when the job runs.
                InstalledAppsLoader.dispatchApps((AppListCallback) target, (ArrayList) arg);
                break;
            // 14 runs the backup export on the executor's thread.
            case 14:
                // For mode 14, target must be the BackupRestoreManager and arg the LiveData that
                // receives the exported File.
                BackupRestoreManager.startExport((BackupRestoreManager) target, (MutableLiveData<File>) arg);
                break;
        }
    }
}
