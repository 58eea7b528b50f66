/*
 * Base for a dialog with one positive button. Subclasses supply onConfirmed, and a click on the
 * button dismisses the dialog and then calls it.
 */
package com.galvenix.dnschanger.dialogs;

import android.content.Context;

/**
 * One-button dialog: the button dismisses it and then runs onConfirmed.
 */
public abstract class ConfirmDialog extends BaseDialogBuilder {

    public abstract void onConfirmed();

    public ConfirmDialog(Context context, String message) {
        super(context);
        setMessage(message);
        // Dismissing first means onConfirmed runs with the dialog already closed, so it can safely
        // open another dialog.
        setPositiveButton(android.R.string.ok, (dialog, which) -> { dialog.dismiss(); onConfirmed(); });
    }

    public ConfirmDialog(Context context, String title, String message) {
        // Builds the message and button first, then adds the title on top.
        this(context, message);
        setTitle(title);
    }

    /**
     * Unlike the other two constructors, this one takes resource ids, custom button text and an
     * explicit cancelable flag.
     */
    public ConfirmDialog(Context context, int titleRes, int messageRes, int buttonRes, boolean cancelable) {
        super(context);
        setTitle(titleRes);
        setMessage(messageRes);
        setCancelable(cancelable);
        setPositiveButton(buttonRes, (dialog, which) -> { dialog.dismiss(); onConfirmed(); });
    }

    /**
     * Discards the dialog that show() returns, so callers cannot reach its buttons.
     */
    public void showDialog() {
        show();
    }
}
