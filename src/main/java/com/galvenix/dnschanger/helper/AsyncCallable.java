package com.galvenix.dnschanger.helper;

import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * switching_field selects the static call; receiver and argument are cast to the types that case
 * expects.
 */
public final class AsyncCallable implements Callable {
    public final int switching_field;
    public final Object switching_field_1;
    public final Object switching_field_2;

    /**
     * Parameter order is receiver, argument, type, unlike BackupTask where the type comes second.
     */
    public AsyncCallable(Object receiver, Object argument, int type) {
        this.switching_field = type;
        this.switching_field_1 = receiver;
        this.switching_field_2 = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.switching_field) {
            // Type 0 reads a backup from an InputStream using the given BackupHelper.
            case 0:
                return BackupHelper.readBackupStream((BackupHelper) this.switching_field_1, (InputStream) this.switching_field_2);
            // Any other type (library lambdas merged here by the minifier) has no app target.
            default:
                return null;
        }
    }
}
