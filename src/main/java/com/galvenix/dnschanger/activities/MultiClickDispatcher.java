package com.galvenix.dnschanger.activities;

import android.view.View;

import com.galvenix.dnschanger.dialogs.DnsServerDialog;
import com.galvenix.dnschanger.fragments.DnsStatusFragment;

/**
 * Click dispatcher shared by unrelated classes. Each mode fixes the runtime type of target: 0 list
 * activity, 1 startup activity, 2 dialog, 3 status fragment; any other value does nothing. A
 * mismatch throws ClassCastException.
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
                DnsServerListActivity.dispatchAddClick((DnsServerListActivity)target, view);
                break;
            }
            case 1: {
                ((StartupAppActivity)target).onGetStartedClicked(view);
                break;
            }
            case 2: {
                DnsServerDialog.onResetButton((DnsServerDialog)target, view);
                break;
            }
            case 3: {
                ((DnsStatusFragment)target).requestNotificationPermission(view);
                break;
            }
            // Modes 4 and up do nothing.
            default: {
                break;
            }
        }
    }
}
