// Stand-in for com.ralrevel.glowbutton.GlowButton (the GlowButton library, not served): a round
// button that shows its on state as a glow ring around it and its off state without the ring.
// Only the members DnsStatusFragment calls are here.
package com.ralrevel.glowbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GlowButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backColor = Color.GRAY;
    private int glowColor = Color.TRANSPARENT;
    private boolean glowOn = false;
    private float glowAlpha = 0f;

    public GlowButton(Context context) {
        this(context, null);
    }

    public GlowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setBackColor(int color) {
        backColor = color;
        invalidate();
    }

    public void setGlowColor(int color) {
        glowColor = color;
        invalidate();
    }

    /** Turns the glow on at once. */
    public void showGlow() {
        glowOn = true;
        glowAlpha = 1f;
        invalidate();
    }

    /** Turns the glow on, fading it in. */
    public void showGlowAnimated() {
        glowOn = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(400);
        animator.addUpdateListener(a -> {
            glowAlpha = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Turns the glow off. */
    public void hideGlow() {
        glowOn = false;
        glowAlpha = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (glowOn && Color.alpha(glowColor) > 0) {
            paint.setColor(glowColor);
            paint.setAlpha((int) (90 * glowAlpha));
            canvas.drawCircle(cx, cy, radius, paint);
        }
        paint.setColor(backColor);
        canvas.drawCircle(cx, cy, radius * 0.75f, paint);
    }
}
