package com.galvenix.dnschanger.dialogs;

import android.content.Context;

import com.galvenix.dnschanger.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Base dialog builder; uses the app's dialog theme unless another theme is given.
 */
public abstract class BaseDialogBuilder extends MaterialAlertDialogBuilder {

    /**
     * Without a theme argument, this uses the same theme id as the backup dialog's style call.
     */
    public BaseDialogBuilder(Context context) {
        super(context, R.style.AppDialogTheme);
    }

    public BaseDialogBuilder(Context context, int themeId) {
        super(context, themeId);
    }
}
