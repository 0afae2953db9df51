// Stand-in for SmartRefreshLayout 1.x header module (com.scwang.smartrefresh.header.BezierCircleHeader): a blue header
// that shows a white ball growing with the pull under a curved edge, and a white ring while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BezierCircleHeader extends View implements RefreshHeader {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mDensity;
    private int mOffset;
    private float mPercent;
    private boolean mRefreshing;

    public BezierCircleHeader(Context context) {
        this(context, null);
    }

    public BezierCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(0xff3289f3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (100 * mDensity), heightMeasureSpec));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        mPercent = percent;
        mOffset = offset;
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mRefreshing = true;
        invalidate();
    }

    @Override
    public void onFinish(RefreshLayout refreshLayout, boolean success) {
        mRefreshing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (mOffset <= 0 || w == 0 || h == 0) {
            return;
        }
        // Only the lowest mOffset pixels are open: draw there.
        float top = h - Math.min(mOffset, h);
        float cx = w / 2f;
        float cy = (top + h) / 2f;
        float radius = 10 * mDensity;
        mPaint.setColor(0xffffffff);
        if (mRefreshing) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(3 * mDensity);
            mRect.set(cx - radius * 1.6f, cy - radius * 1.6f, cx + radius * 1.6f, cy + radius * 1.6f);
            // Nothing redraws the ring over time, so it stays still, unlike the library's header,
            // which animates while refreshing.
            canvas.drawArc(mRect, -90, 270, false, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius * 0.8f, mPaint);
        } else {
            // The lower edge bulges down with the pull until the threshold is reached.
            mPaint.setStyle(Paint.Style.FILL);
            float bulge = Math.min(mPercent, 1f) * 12 * mDensity;
            mPath.reset();
            mPath.moveTo(0, h);
            mPath.quadTo(cx, h - bulge * 2, w, h);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
            canvas.drawCircle(cx, cy, radius * Math.min(mPercent, 1f), mPaint);
        }
    }
}
