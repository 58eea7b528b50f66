/*
 * A confirmation dialog shown when an action needs an upgrade. Confirming asks the
 * DnsServerListActivity that owns it to open its upgrade screen; that activity is held apart from
 * the context passed to the base dialog.
 */
package com.galvenix.dnschanger.activities;

import android.content.Context;

import com.galvenix.dnschanger.dialogs.ConfirmationDialog;

public class UpgradeRequiredDialog extends ConfirmationDialog {
    final DnsServerListActivity activity;

    public UpgradeRequiredDialog(DnsServerListActivity activity, Context context, String message, int positiveBtnTxt, int negativeBtnTxt, boolean cancelable, int themeId) {
        super(context, message, positiveBtnTxt, negativeBtnTxt, cancelable, themeId);
        this.activity=activity;
    }

    @Override
    public void onConfirm() {
        activity.openUpgradeScreen();
    }
}
