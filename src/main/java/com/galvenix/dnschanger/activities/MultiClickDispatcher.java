package com.galvenix.dnschanger.activities;

import android.view.View;

import com.galvenix.dnschanger.dialogs.DnsServerDialog;
import com.galvenix.dnschanger.fragments.DnsStatusFragment;

/**
 * Click dispatcher shared by unrelated classes. Each mode fixes the runtime type of target: 0 list
 * activity, 1 startup activity, 2 dialog, 3 status fragment, 4 to 6 library views, and any other
 * value o_2. A mismatch throws ClassCastException.
 */
public final class MultiClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MultiClickDispatcher(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                DnsServerListActivity.handleAddClick((DnsServerListActivity)target, view);
                break;
            }
            case 1: {
                StartupAppActivity.handleGetStarted((StartupAppActivity)target, view);
                break;
            }
            case 2: {
                DnsServerDialog.onResetButton((DnsServerDialog)target, view);
                break;
            }
            case 3: {
                DnsStatusFragment.onNotificationButton((DnsStatusFragment)target, view);
                break;
            }
            case 4: {
                com.google.android.material.datepicker.o_2.g3((com.google.android.material.datepicker.o_2)target, view);
                break;
            }
            case 5: {
                com.google.android.material.textfield.b_2.v((com.google.android.material.textfield.b_2)target, view);
                break;
            }
            case 6: {
                com.google.android.material.textfield.g_2.B((com.google.android.material.textfield.g_2)target, view);
                break;
            }
            default: {
                com.google.android.material.textfield.o_2.v((com.google.android.material.textfield.o_2)target, view);
                break;
            }
        }
    }
}
