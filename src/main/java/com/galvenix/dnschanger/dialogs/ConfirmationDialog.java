/*
 * Builds a yes/no alert dialog whose buttons call back into a subclass: onConfirm for the positive
 * button and the overridable onCancel for the negative one. Each constructor sets the message, an
 * optional title, the cancelable flag and the two buttons, and gives each button a
 * DialogButtonClickListener whose id pair is tied to that constructor. The listener calls one of
 * the static handle methods, which forwards to a private method here. Positive clicks dismiss and
 * then run onConfirm; negative clicks run onCancel and then dismiss.
 */
package com.galvenix.dnschanger.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.galvenix.dnschanger.R;

/**
 * Reusable confirmation dialog.
 *
 * Callbacks:
 *   onConfirm() — user tapped the positive button
 *   onCancel()  — user tapped the negative button
 */
public abstract class ConfirmationDialog extends BaseDialogBuilder {

    public abstract void onConfirm();

    /**
     * Only the negative button's handlers call this; nothing in this class runs it for a back
     * press or an outside tap when the dialog is cancelable.
     */
    public void onCancel() {
        // Override to react to cancel
    }

    /**
     * Takes a String message and sets no title; its buttons use listener ids 0 and 1.
     */
    public ConfirmationDialog(Context context, String message,
                              int yesTextRes, int noTextRes,
                              boolean cancelable, int themeId) {
        super(context, themeId);
        setMessage(message);
        setCancelable(cancelable);
        setPositiveButton(yesTextRes, new DialogButtonClickListener(this, 0));
        setNegativeButton(noTextRes, new DialogButtonClickListener(this, 1));
    }

    /**
     * This delegates to the title/message constructor with title 0, which skips the title, so its
     * listener ids are 4 and 5, not 0 and 1.
     */
    public ConfirmationDialog(Context context, String message,
                              boolean cancelable) {
        // default button texts and dialog theme
        this(context, 0, message,
                R.string.yes,
                R.string.no,
                cancelable, R.style.AppDialogTheme);
    }

    /**
     * Takes the message as a resource id and sets the title only when titleRes is non-zero; its
     * buttons use listener ids 2 and 3.
     */
    public ConfirmationDialog(Context context, int titleRes, int messageRes,
                              int yesTextRes, int noTextRes,
                              boolean cancelable, int themeId) {
        super(context, themeId);
        setMessage(messageRes);
        // A title id of 0 means no title is set.
        if (titleRes != 0) setTitle(titleRes);
        setCancelable(cancelable);
        setPositiveButton(yesTextRes, new DialogButtonClickListener(this, 2));
        setNegativeButton(noTextRes, new DialogButtonClickListener(this, 3));
    }

    /**
     * This delegates to the title constructor with title 0 and uses the default yes/no texts and
     * theme.
     */
    public ConfirmationDialog(Context context, int messageRes, boolean cancelable) {
        // Lands on the title and message-id constructor, so its buttons use listener ids 2 and 3.
        this(context, 0, messageRes,
                R.string.yes,
                R.string.no,
                cancelable, R.style.AppDialogTheme);
    }

    /**
     * Takes a String message with an optional title resource; its buttons use listener ids 4 and
     * 5.
     */
    public ConfirmationDialog(Context context,
                              int titleRes,
                              String message,
                              int yesTextRes, int noTextRes,
                              boolean cancelable, int themeId) {
        super(context, themeId);
        setMessage(message);
        if (titleRes != 0) setTitle(titleRes);
        setCancelable(cancelable);
        setPositiveButton(yesTextRes, new DialogButtonClickListener(this, 4));
        setNegativeButton(noTextRes, new DialogButtonClickListener(this, 5));
    }

    public ConfirmationDialog(Context context,
                              int titleRes,
                              int messageRes,
                              boolean cancelable) {
        // Keeps the given title, where 0 still means no title; its buttons use ids 2 and 3.
        this(context, titleRes, messageRes,
                R.string.yes,
                R.string.no,
                cancelable, R.style.AppDialogTheme);
    }

    /** Static handlers for DialogButtonClickListener. */
    public static void handleFirstPositive(ConfirmationDialog confirmation, android.content.DialogInterface dialog, int which) { confirmation.dismissThenConfirmFirst(dialog, which); }
    /**
     * Listener id 5 reaches this handler, while id 1 reaches handleSecondNegative and id 3 reaches
     * handleThirdNegative; all three run the same steps.
     */
    public static void handleFirstNegative(ConfirmationDialog confirmation, android.content.DialogInterface dialog, int which) { confirmation.cancelThenDismissFirst(dialog, which); }
    public static void handleSecondNegative(ConfirmationDialog confirmation, android.content.DialogInterface dialog, int which) { confirmation.cancelThenDismissSecond(dialog, which); }
    public static void handleSecondPositive(ConfirmationDialog confirmation, android.content.DialogInterface dialog, int which) { confirmation.dismissThenConfirmSecond(dialog, which); }
    public static void handleThirdNegative(ConfirmationDialog confirmation, android.content.DialogInterface dialog, int which) { confirmation.cancelThenDismissThird(dialog, which); }
    public static void handleThirdPositive(ConfirmationDialog confirmation, android.content.DialogInterface dialog, int which) { confirmation.dismissThenConfirmThird(dialog, which); }

    /**
     * Positive paths call dismiss before onConfirm, so onConfirm runs after the dialog has been
     * told to close; negative paths run onCancel before dismiss is called.
     */
    private void dismissThenConfirmFirst(DialogInterface dialog, int which) { dialog.dismiss(); onConfirm(); }
    private void cancelThenDismissSecond(DialogInterface dialog, int which) { onCancel(); dialog.dismiss(); }
    private void dismissThenConfirmSecond(DialogInterface dialog, int which) { dialog.dismiss(); onConfirm(); }
    private void cancelThenDismissThird(DialogInterface dialog, int which) { onCancel(); dialog.dismiss(); }
    private void dismissThenConfirmThird(DialogInterface dialog, int which) { dialog.dismiss(); onConfirm(); }
    private void cancelThenDismissFirst(DialogInterface dialog, int which) { onCancel(); dialog.dismiss(); }
}
