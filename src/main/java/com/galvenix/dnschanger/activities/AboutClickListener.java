/*
 * Routes a click on an About screen view to one of two static dispatch methods of AboutActivity.
 * The kind fixed at construction picks the method: 0 opens terms, and any other value opens
 * policy.
 */
package com.galvenix.dnschanger.activities;

import android.view.View;

public final class AboutClickListener implements View.OnClickListener {

    public final int kind;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                AboutActivity.dispatchTermsClick(activity, view);
                break;
            default:
                AboutActivity.dispatchPolicyClick(activity, view);
                break;
        }
    }

}
