package com.galvenix.dnschanger.helper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * One Callable class serves several jobs; switching_field picks which static call runs, and the
 * other fields are cast to that job's argument types.
 */
public final class BackupTask implements Callable {
    public final int switching_field;
    public final Object switching_field_1;
    public final Object switching_field_2;
    public final Object switching_field_3;

    /**
     * Field order differs from parameter order: receiver goes to switching_field_1, firstArg to
     * _2, secondArg to _3.
     */
    public BackupTask(Object receiver, int type, Object firstArg, Object secondArg) {
        this.switching_field = type;
        this.switching_field_1 = receiver;
        this.switching_field_2 = firstArg;
        this.switching_field_3 = secondArg;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.switching_field) {
            // Type 0 needs a BackupHelper, a File and a Map, or call throws ClassCastException.
            case 0:
                return BackupHelper.writeBackupFile((BackupHelper) this.switching_field_1, (File) this.switching_field_2, (Map) this.switching_field_3);
            // Every type other than 0 (a library lambda merged here by the minifier) has no app target.
            default:
                return null;
        }
    }
}
