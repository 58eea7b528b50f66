/*
 * Forwards ValueAnimator frame updates to a target picked by an action code fixed at construction.
 * Only action 0 does any work: it passes each frame's animator to
 * DnsTestFragment.updateCounterText.
 */
package com.galvenix.dnschanger.fragments;

import android.animation.ValueAnimator;

public final class DelegatingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int action;
    public final Object target;

    public DelegatingAnimatorListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.action) {
            // The cast throws ClassCastException if action 0 is paired with a target that is not a
            // DnsTestFragment.
            case 0:
                ((DnsTestFragment) this.target).updateCounterText(valueAnimator);
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            // The other actions do nothing.
            default:
                return;
        }
    }
}
