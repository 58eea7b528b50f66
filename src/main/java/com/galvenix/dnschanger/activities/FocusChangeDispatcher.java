package com.galvenix.dnschanger.activities;

import android.view.View;
import android.widget.EditText;

/**
 * Shared focus listener whose mode decides how target is cast. Mode 0 expects a DNSLookupActivity,
 * mode 1 an EditText array, mode 2 a b_2 and any other value a g_2. A mismatched target throws
 * ClassCastException.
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
                DNSLookupActivity.bridgeFocusChanged((DNSLookupActivity)target, view, hasFocus);
                break;
            }
            case 1: {
                com.google.android.material.datepicker.g_2.a((EditText[])target, view, hasFocus);
                break;
            }
            case 2: {
                com.google.android.material.textfield.b_2.w((com.google.android.material.textfield.b_2)target, view, hasFocus);
                break;
            }
            default: {
                com.google.android.material.textfield.g_2.y((com.google.android.material.textfield.g_2)target, view, hasFocus);
                break;
            }
        }
    }
}
