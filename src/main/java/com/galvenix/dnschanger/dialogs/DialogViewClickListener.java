/*
 * Handles clicks on a shown AlertDialog's own button view. It keeps both the builder and the
 * dialog so the chosen static handler can use builder state and close the dialog.
 */
package com.galvenix.dnschanger.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click listener for dialog view-level buttons that delegates to the owning dialog
 * builder's static handler methods.
 */
public final class DialogViewClickListener implements android.view.View.OnClickListener {
    public final int clickId;
    public final AlertDialog.Builder owner;
    public final AlertDialog dialog;

    public DialogViewClickListener(AlertDialog.Builder owner, AlertDialog dialog, int clickId) {
        this.clickId = clickId;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (clickId) {
            // owner is cast to the class that matches the id, so pairing an id with a different
            // builder type throws ClassCastException.
            case 0: NetworkSettingsDialog.positiveClick((NetworkSettingsDialog) owner, dialog, view); break;
            case 1: DnsServerDialog.onApplyButton((DnsServerDialog) owner, dialog, view); break;
            default: IpVersionDialog.onOkClick((IpVersionDialog) owner, dialog, view); break;
        }
    }
}
