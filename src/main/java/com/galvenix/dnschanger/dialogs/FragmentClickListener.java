/*
 * Forwards a view click to one of BackupRestoreDialogFragment's static handlers, chosen by a fixed
 * id.
 */
package com.galvenix.dnschanger.dialogs;

import android.view.View;

/**
 * Click listener that delegates to a public static handler method on BackupRestoreDialogFragment.
 */
public final class FragmentClickListener implements android.view.View.OnClickListener {
    public final int clickId;
    public final BackupRestoreDialogFragment fragment;

    public FragmentClickListener(BackupRestoreDialogFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Id 0 is backup and id 1 is restore; every other id, including 2 from the action button,
        // cancels.
        switch (clickId) {
            case 0: BackupRestoreDialogFragment.handleBackupClick(fragment, view); break;
            case 1: BackupRestoreDialogFragment.handleRestoreClick(fragment, view); break;
            default: BackupRestoreDialogFragment.handleCancelClick(fragment, view); break;
        }
    }
}
