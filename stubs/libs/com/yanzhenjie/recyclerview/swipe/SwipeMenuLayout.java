// Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout): one row of a
// SwipeMenuRecyclerView: the adapter's row view with the right menu's items beside it on the right. A horizontal
// drag slides the row; released past half the menu's width the menu stays open.
package com.yanzhenjie.recyclerview.swipe;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

class SwipeMenuLayout extends ViewGroup {

    private final SwipeMenuRecyclerView mRecyclerView;
    private final View mContent;
    private final LinearLayout mRightMenu;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownScroll;
    private boolean mDragging;

    SwipeMenuLayout(SwipeMenuRecyclerView recyclerView, RecyclerView.ViewHolder holder, View content,
                    SwipeMenu rightMenu) {
        super(recyclerView.getContext());
        mRecyclerView = recyclerView;
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            setLayoutParams(new RecyclerView.LayoutParams((MarginLayoutParams) lp));
        } else if (lp != null) {
            setLayoutParams(new RecyclerView.LayoutParams(lp));
        }
        mContent = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
        mRightMenu = buildMenu(holder, rightMenu, SwipeMenuRecyclerView.RIGHT_DIRECTION);
    }

    private LinearLayout buildMenu(RecyclerView.ViewHolder holder, SwipeMenu menu, int direction) {
        List<SwipeMenuItem> items = menu.getMenuItems();
        if (items.isEmpty()) {
            return null;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(item.getContext());
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
            button.setBackgroundColor(item.getBackgroundColor());
            button.setGravity(Gravity.CENTER);
            final int position = i;
            button.setOnClickListener(v -> {
                SwipeMenuItemClickListener listener = mRecyclerView.getSwipeMenuItemClickListener();
                if (listener != null) {
                    listener.onItemClick(new SwipeMenuBridge(this, holder, direction, position));
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        }
        addView(layout);
        return layout;
    }

    /** Slides the row back so the menu is hidden. */
    void closeMenu() {
        // The row jumps straight back to closed here, while the library slides it closed with a
        // scroller animation.
        scrollTo(0, 0);
        mRecyclerView.onMenuClosed(this);
    }

    private void openMenu(int scroll) {
        // The row jumps straight to the open position here, while the library animates the slide
        // open.
        scrollTo(scroll, 0);
        mRecyclerView.onMenuOpened(this);
    }

    private boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    private int menuWidth(View menu) {
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(mContent.getMeasuredWidth(), widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : mContent.getMeasuredHeight();
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int menuWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mRightMenu != null) {
            mRightMenu.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        mContent.layout(0, 0, width, height);
        if (mRightMenu != null) {
            mRightMenu.layout(width, 0, width + mRightMenu.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScroll = getScrollX();
                mDragging = false;
                mRecyclerView.onRowTouched(this);
                // A tap on the row's own part while a menu is open closes the menu instead.
                float x = ev.getX() + getScrollX();
                return isMenuOpen() && x >= 0 && x <= getWidth();
            case MotionEvent.ACTION_MOVE:
                return checkDragStart(ev);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || checkDragStart(ev)) {
                    int scroll = (int) (mDownScroll - (ev.getX() - mDownX));
                    scroll = Math.max(0, Math.min(scroll, menuWidth(mRightMenu)));
                    scrollTo(scroll, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int scroll = getScrollX();
                // Only the distance dragged decides here: the menu opens when the row has slid
                // past half the menu's width. The library also opens or closes on a fast fling,
                // judged by the finger's speed.
                if (mDragging && scroll > 0 && scroll > menuWidth(mRightMenu) / 2) {
                    openMenu(menuWidth(mRightMenu));
                } else {
                    closeMenu();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    /** A mainly horizontal move past the touch slop towards the menu (or back from an open one) starts a drag. */
    private boolean checkDragStart(MotionEvent ev) {
        if (mDragging) {
            return true;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dx) <= mTouchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        boolean towardsRight = dx < 0 && mRightMenu != null;
        boolean towardsLeft = dx > 0 && getScrollX() > 0;
        if (!towardsRight && !towardsLeft) {
            return false;
        }
        mDragging = true;
        mDownX += dx > 0 ? mTouchSlop : -mTouchSlop;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
