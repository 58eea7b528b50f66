/*
 * Routes a click on a builder-set dialog button to a static handler chosen by clickId, passing
 * only the DialogInterface and the button index.
 */
package com.galvenix.dnschanger.dialogs;

import android.content.DialogInterface;

/**
 * Click listener for dialog-level OnClickListener callbacks that delegates to static
 * handler methods on the dialog classes.
 */
public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int clickId;

    public DialogClickListener(int clickId) { this.clickId = clickId; }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        // Ids 0 and 1 come from NetworkSettingsDialog and id 2 from IspListDialog; any id outside
        // 0 to 6 falls through to IpVersionDialog.ignoreNeutralClick.
        switch (clickId) {
            case 0: NetworkSettingsDialog.ignorePositiveClick(dialog, which); break;
            case 1: NetworkSettingsDialog.dismissOnNegativeClick(dialog, which); break;
            case 2: IspListDialog.handleDismiss(dialog, which); break;
            case 3: DnsServerDialog.onPositiveNoop(dialog, which); break;
            case 4: DnsServerDialog.onDismissClick(dialog, which); break;
            case 5: DnsServerDialog.onNegativeNoop(dialog, which); break;
            case 6: IpVersionDialog.ignoreClick(dialog, which); break;
            default: IpVersionDialog.ignoreNeutralClick(dialog, which); break;
        }
    }
}
