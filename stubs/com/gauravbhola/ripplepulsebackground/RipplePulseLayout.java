// Stand-in for com.gauravbhola.ripplepulsebackground.RipplePulseLayout (the RipplePulseLayout
// library, not served): a layout that draws rings around its centre behind its children while its
// ripple is on (drawn still, so no endless animation keeps a test's looper busy). Only the
// members DnsStatusFragment calls are here.
package com.gauravbhola.ripplepulsebackground;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RipplePulseLayout extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean rippleOn = false;

    public RipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.GRAY);
    }

    public void startRippleAnimation() {
        rippleOn = true;
        invalidate();
    }

    public void stopRippleAnimation() {
        rippleOn = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!rippleOn) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        for (int i = 0; i < 3; i++) {
            float f = (i + 1) / 3f;
            paint.setAlpha((int) (200 * (1.2f - f)));
            canvas.drawCircle(cx, cy, max * f, paint);
        }
    }
}
