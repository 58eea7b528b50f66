package com.galvenix.dnschanger.helper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * One Callable class serves several jobs; type picks which static call runs, and the
 * other fields are cast to that job's argument types.
 */
public final class BackupTask implements Callable {
    public final int type;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Field order differs from parameter order: the fields hold the type first, the parameters
     * take the receiver first.
     */
    public BackupTask(Object receiver, int type, Object firstArg, Object secondArg) {
        this.type = type;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            // Type 0 needs a BackupHelper, a File and a Map, or call throws ClassCastException.
            case 0:
                return BackupHelper.writeBackupFile((BackupHelper) this.receiver, (File) this.firstArg, (Map) this.secondArg);
            // Every type other than 0 has no app target.
            default:
                return null;
        }
    }
}
