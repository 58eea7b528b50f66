package com.galvenix.dnschanger.dialogs;

import android.content.Context;

/**
 * Base dialog builder; uses the app's dialog theme unless another theme is given.
 */
public abstract class BaseDialogBuilder extends F0.b_2 {

    /**
     * Without a theme argument, this uses the same theme id as the backup dialog's style call.
     */
    public BaseDialogBuilder(Context context) {
        super(context, 2132017855);
    }

    public BaseDialogBuilder(Context context, int themeId) {
        super(context, themeId);
    }
}
