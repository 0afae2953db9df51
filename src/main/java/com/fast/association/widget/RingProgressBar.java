/*
 * Custom view that draws a gray full ring, a blue round-capped arc sweeping clockwise from the top
 * in proportion to progress, and the progress as centred percent text. setProgress clamps the
 * value and schedules a redraw. onDraw recomputes the geometry from the current size and padding
 * on each pass, so the ring fits the largest square inside the padded area.
 */
package com.fast.association.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度条：灰色底环上画出 0-100 的进度弧，中间显示百分比
 */
public class RingProgressBar extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * 6dp in pixels: the stroke width of both rings, and the smallest size worth drawing.
     */
    private final float ringWidth;
    private int progress;

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringWidth = 6 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#2F80ED"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 进度 0-100，可在任意线程调用
     */
    public void setProgress(int progress) {
        // Out-of-range values are clamped, e.g. -5 becomes 0 and 150 becomes 100; postInvalidate,
        // unlike invalidate, may be called off the UI thread.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn when the padded square is no wider than the stroke, since r below would
        // be zero or negative.
        if (size <= ringWidth) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The stroke is centred on the path, so half its width comes off each side; e.g. size 100
        // and ringWidth 12 give r = 44, and the outer edge reaches 44 + 6 = 50, the square's edge.
        float r = (size - ringWidth) / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawCircle(cx, cy, r, ringPaint);
        // -90 degrees is the top; the sweep is 3.6 degrees per percent, e.g. progress 25 sweeps 90
        // degrees to the right-hand side.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // down until the glyphs sit centred on cy.
        canvas.drawText(progress + "%", cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
