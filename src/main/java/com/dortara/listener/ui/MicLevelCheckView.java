/*
 * Draws a filled circle across the view's smaller side and a white, round-capped check mark on it,
 * all sized from that side.
 */
package com.dortara.listener.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A check mark in a green circle: the mic's level was good.
 */
public class MicLevelCheckView extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MicLevelCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.rgb(0x2e, 0x7d, 0x32));
        checkPaint.setColor(Color.WHITE);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Everything scales with the smaller side. Example: a 100×80 view gives size 80, radius 40
        // and stroke 8; the check runs from (cx−17.6, cy) down to (cx−4, cy+14.4) and up to
        // (cx+20, cy−14.4).
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2, circlePaint);
        checkPaint.setStrokeWidth(size / 10);
        canvas.drawLine(cx - size * 0.22f, cy, cx - size * 0.05f, cy + size * 0.18f, checkPaint);
        canvas.drawLine(cx - size * 0.05f, cy + size * 0.18f, cx + size * 0.25f, cy - size * 0.18f, checkPaint);
    }
}
