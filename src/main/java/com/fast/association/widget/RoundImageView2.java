/*
 * ImageView that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radius is 5dp converted to pixels once in the constructor; e.g. at density 3 it is 15 pixels.
 */
package com.fast.association.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：四个角切成 5dp 的圆角
 */
public class RoundImageView2 extends ImageView {

    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The reused rect and path are refilled from the current size on each draw, and the canvas
        // state is restored after the image is drawn.
        clip.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
