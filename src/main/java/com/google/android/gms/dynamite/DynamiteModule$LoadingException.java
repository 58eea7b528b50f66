/*
 * Checked exception carrying a message and optional cause; both constructors ignore their u_2
 * argument.
 */
package com.google.android.gms.dynamite;

import f0.u_2;

public class DynamiteModule$LoadingException extends Exception {
    public DynamiteModule$LoadingException(String message, u_2 unused) {
        super(message);
    }

    /**
     * Chains the cause so its stack trace is reported too.
     */
    public DynamiteModule$LoadingException(String message, Throwable cause, u_2 unused) {
        super(message, cause);
    }
}
