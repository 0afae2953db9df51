// Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper): passes row creation,
// binding and the count to the app's adapter (and its notifyDataSetChanged back to the list, the only change the
// app's adapters report), and puts each new row view of a type with right menu items into a SwipeMenuLayout, which
// becomes that ViewHolder's itemView (the library does the same through reflection), so the app's own ViewHolders
// stay the RecyclerView's holders with their positions.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
class SwipeAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SwipeMenuRecyclerView mRecyclerView;
    private final RecyclerView.Adapter mAdapter;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    SwipeAdapterWrapper(SwipeMenuRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(mObserver);
    }

    RecyclerView.Adapter getOriginAdapter() {
        return mAdapter;
    }

    void release() {
        mAdapter.unregisterAdapterDataObserver(mObserver);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = mAdapter.onCreateViewHolder(parent, viewType);
        SwipeMenuCreator creator = mRecyclerView.getSwipeMenuCreator();
        if (creator == null) {
            return holder;
        }
        SwipeMenu rightMenu = new SwipeMenu();
        creator.onCreateMenu(new SwipeMenu(), rightMenu, viewType);
        if (rightMenu.getMenuItems().isEmpty()) {
            return holder;
        }
        View content = holder.itemView;
        SwipeMenuLayout layout = new SwipeMenuLayout(mRecyclerView, holder, content, rightMenu);
        try {
            Field itemView = RecyclerView.ViewHolder.class.getDeclaredField("itemView");
            itemView.setAccessible(true);
            itemView.set(holder, layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot put the row into its swipe menu layout", e);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A bound (maybe recycled) row starts with its menus closed.
        if (holder.itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) holder.itemView).closeMenu();
        }
        mAdapter.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }
}
