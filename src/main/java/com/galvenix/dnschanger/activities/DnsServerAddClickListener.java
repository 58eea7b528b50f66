/*
 * Forwards clicks on the add-server screen to the activity's static dispatchers: mode 0 goes to
 * the save handler and every other mode to the clear handler, with the clicked view passed
 * through.
 */
package com.galvenix.dnschanger.activities;

import android.view.View;

public final class DnsServerAddClickListener implements View.OnClickListener {
    public final int mode;
    public final DnsServerAddActivity activity;

    public DnsServerAddClickListener(final DnsServerAddActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                DnsServerAddActivity.dispatchSaveClick(activity, view);
                break;
            }
            default: {
                DnsServerAddActivity.dispatchClearClick(activity, view);
                break;
            }
        }
    }
}
