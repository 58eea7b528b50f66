package com.galvenix.dnschanger.helper;

import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * type selects the static call; receiver and argument are cast to the types that case
 * expects.
 */
public final class AsyncCallable implements Callable {
    public final int type;
    public final Object receiver;
    public final Object argument;

    /**
     * Parameter order is receiver, argument, type, unlike BackupTask where the type comes second.
     */
    public AsyncCallable(Object receiver, Object argument, int type) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.type) {
            // Type 0 reads a backup from an InputStream using the given BackupHelper.
            case 0:
                return BackupHelper.readBackupStream((BackupHelper) this.receiver, (InputStream) this.argument);
            // Any other type has no target.
            default:
                return null;
        }
    }
}
