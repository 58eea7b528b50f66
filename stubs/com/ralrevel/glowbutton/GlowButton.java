// Stand-in for com.ralrevel.glowbutton.GlowButton (the GlowButton library, not served): a round
// button that shows its on state as a glow ring around it and its off state without the ring.
// Only the members DnsStatusFragment calls are here.
package com.ralrevel.glowbutton;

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

    /** Turns the glow on. */
    public void showGlow() {
        glowOn = true;
        invalidate();
    }

    /** The library fades the glow in; the still stand-in shows it at once. */
    public void showGlowAnimated() {
        showGlow();
    }

    /** Turns the glow off. */
    public void hideGlow() {
        glowOn = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (glowOn && Color.alpha(glowColor) > 0) {
            paint.setColor(glowColor);
            paint.setAlpha(90);
            canvas.drawCircle(cx, cy, radius, paint);
        }
        paint.setColor(backColor);
        canvas.drawCircle(cx, cy, radius * 0.75f, paint);
    }
}
