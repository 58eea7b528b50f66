/*
 * Settings entry that opens a dialog built from the backup-and-restore layout; the null button
 * texts leave that dialog without the standard positive and negative buttons.
 */
package com.galvenix.dnschanger.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.galvenix.dnschanger.R;

public class BackupRestorePreference extends DialogPreference {

    public BackupRestorePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.dialog_backup_restore_pref);
        setPositiveButtonText(null);
        setNegativeButtonText(null);
    }
}
