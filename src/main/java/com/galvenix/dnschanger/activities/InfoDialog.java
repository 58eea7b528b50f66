/*
 * Confirmation dialog that UpgradeToProActivity uses to show a plain message, such as a cancelled
 * purchase. Confirming runs no action beyond what ConfirmDialog does itself.
 */
package com.galvenix.dnschanger.activities;

import android.content.Context;

import com.galvenix.dnschanger.dialogs.ConfirmDialog;

public class InfoDialog extends ConfirmDialog {

    final UpgradeToProActivity activity;

    public InfoDialog(UpgradeToProActivity upgradeToProActivity, Context context, String messageString) {
        super(context, messageString);
        this.activity = upgradeToProActivity;
    }

    @Override
    public void onConfirmed() {

    }
}
