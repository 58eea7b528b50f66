package com.galvenix.dnschanger.activities;

import android.view.View;

/**
 * Shared focus listener whose mode decides how target is cast. Mode 0 expects a DNSLookupActivity;
 * any other value does nothing. A mismatched target throws ClassCastException.
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public FocusChangeDispatcher(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        switch (mode) {
            case 0: {
                ((DNSLookupActivity)target).updateClearButtonVisibility(view, hasFocus);
                break;
            }
            // Modes 1 and up do nothing.
            default: {
                break;
            }
        }
    }
}
