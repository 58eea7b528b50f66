package com.galvenix.dnschanger.dialogs;

import android.content.DialogInterface;

/**
 * Click listener that routes to static handler methods on {@link ConfirmationDialog}.
 */
public final class DialogButtonClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Ids 0 and 1 belong to the String-message constructor, 2 and 3 to the title and message id
     * constructor, and 4 and 5 to the title and String-message constructor.
     */
    public final int clickId;
    public final ConfirmationDialog confirmation;

    public DialogButtonClickListener(ConfirmationDialog confirmation, int clickId) {
        this.clickId = clickId;
        this.confirmation = confirmation;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (clickId) {
            case 0: ConfirmationDialog.handleFirstPositive(confirmation, dialog, which); break;
            case 1: ConfirmationDialog.handleSecondNegative(confirmation, dialog, which); break;
            case 2: ConfirmationDialog.handleSecondPositive(confirmation, dialog, which); break;
            case 3: ConfirmationDialog.handleThirdNegative(confirmation, dialog, which); break;
            case 4: ConfirmationDialog.handleThirdPositive(confirmation, dialog, which); break;
            // Id 5 and any unknown id fall through to the first negative handler.
            default: ConfirmationDialog.handleFirstNegative(confirmation, dialog, which); break;
        }
    }
}
