package com.google.android.gms.dynamite;

import f0.u_2;

/**
 * Checked exception carrying a message and optionally the cause of a failed module load.
 */
public class DynamiteModule$LoadingException extends Exception {
    public DynamiteModule$LoadingException(String str, u_2 unused) {
        super(str);
    }

    /**
     * The u_2 argument is ignored; only message and cause reach Exception.
     */
    public DynamiteModule$LoadingException(String str, Throwable th, u_2 unused) {
        super(str, th);
    }
}
