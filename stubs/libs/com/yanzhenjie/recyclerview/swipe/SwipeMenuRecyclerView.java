// Stand-in for SwipeRecyclerView 1.1.x (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView), on the androidx
// RecyclerView: rows get the right menu the SwipeMenuCreator fills; dragging a row left reveals it (the left menu,
// which the app never fills, is not shown); a tap on a menu item goes to the SwipeMenuItemClickListener. One row is
// open at a time.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;
    private SwipeAdapterWrapper mAdapterWrapper;
    private SwipeMenuLayout mOpenLayout;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Set before setAdapter: rows are made with their menus when they are created. */
    public void setSwipeMenuCreator(SwipeMenuCreator menuCreator) {
        mSwipeMenuCreator = menuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener menuItemClickListener) {
        mSwipeMenuItemClickListener = menuItemClickListener;
    }

    /**
     * Swipe-to-dismiss of whole rows reports through an item-move listener, which the app never sets, so there is
     * nothing to turn on here; the app only turns it off, which is how rows behave.
     */
    public void setItemViewSwipeEnabled(boolean canSwipe) {
    }

    SwipeMenuCreator getSwipeMenuCreator() {
        return mSwipeMenuCreator;
    }

    SwipeMenuItemClickListener getSwipeMenuItemClickListener() {
        return mSwipeMenuItemClickListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapterWrapper != null) {
            mAdapterWrapper.release();
        }
        mAdapterWrapper = adapter == null ? null : new SwipeAdapterWrapper(this, adapter);
        mOpenLayout = null;
        super.setAdapter(mAdapterWrapper);
    }

    /** The adapter the app set (the rows are made through a wrapper around it). */
    @Override
    public Adapter getAdapter() {
        return mAdapterWrapper == null ? null : mAdapterWrapper.getOriginAdapter();
    }

    void onRowTouched(SwipeMenuLayout layout) {
        if (mOpenLayout != null && mOpenLayout != layout) {
            mOpenLayout.closeMenu();
        }
    }

    void onMenuOpened(SwipeMenuLayout layout) {
        onRowTouched(layout);
        mOpenLayout = layout;
    }

    void onMenuClosed(SwipeMenuLayout layout) {
        if (mOpenLayout == layout) {
            mOpenLayout = null;
        }
    }
}
