// Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge): the tapped menu item: its
// side, its position in the menu, its row's adapter position, and a way to close the menu.
package com.yanzhenjie.recyclerview.swipe;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuBridge {

    private final SwipeMenuLayout mLayout;
    private final RecyclerView.ViewHolder mHolder;
    private final int mDirection;
    private final int mPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, RecyclerView.ViewHolder holder, int direction, int position) {
        mLayout = layout;
        mHolder = holder;
        mDirection = direction;
        mPosition = position;
    }

    /** SwipeMenuRecyclerView.RIGHT_DIRECTION (only the right menu is shown). */
    public int getDirection() {
        return mDirection;
    }

    /** The item's position in its menu, 0 for the first added. */
    public int getPosition() {
        return mPosition;
    }

    /** The row's position in the adapter. */
    public int getAdapterPosition() {
        return mHolder.getAdapterPosition();
    }

    public void closeMenu() {
        mLayout.closeMenu();
    }
}
