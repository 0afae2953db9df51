// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): what the layout asks of a header or footer view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /**
     * The open space changed: offset is how many pixels are open, percent is offset / height.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** A refresh or load started and this view is shown at its full height. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh or load ended. */
    void onFinish(RefreshLayout refreshLayout, boolean success);
}
