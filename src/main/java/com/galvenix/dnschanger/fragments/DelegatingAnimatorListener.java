package com.galvenix.dnschanger.fragments;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.n_2;

/**
 * Animator update listener forwarding to a handler chosen by action; target must be of the type
 * that case casts to, or a ClassCastException follows on the first frame.
 */
public final class DelegatingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int action;
    public final Object target;

    public DelegatingAnimatorListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.action) {
            case 0:
                // Only case 0 drives DnsTestFragment, updating its counter from the animated
                // value.
                DnsTestFragment.applyCounterUpdate((DnsTestFragment) this.target, valueAnimator);
                return;
            case 1:
                com.google.android.material.card.b_2.a((com.google.android.material.card.b_2) this.target, valueAnimator);
                return;
            case 2:
                com.google.android.material.motion.g_2.f((ClippableRoundedCornerLayout) this.target, valueAnimator);
                return;
            case 3:
                com.google.android.material.navigation.a_2.a((DrawerLayout) this.target, valueAnimator);
                return;
            case 4:
                com.google.android.material.search.c_2.a(valueAnimator, (View) this.target);
                return;
            case 5:
                n_2.c((androidx.appcompat.graphics.drawable.e_2) this.target, valueAnimator);
                return;
            case 6:
                n_2.e((com.google.android.material.internal.h_2) this.target, valueAnimator);
                return;
            // Any action outside 0 to 6 falls here, so target must then be the textfield class it
            // is cast to.
            default:
                com.google.android.material.textfield.g_2.x((com.google.android.material.textfield.g_2) this.target, valueAnimator);
                return;
        }
    }
}
