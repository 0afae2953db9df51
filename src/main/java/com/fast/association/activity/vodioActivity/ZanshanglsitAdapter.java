/*
 * Binds LiveBean items into item_zanshanglist rows. Each bean's avatar is loaded with Glide, and
 * taps on the row container are reported to one optional listener. The adapter holds the caller's
 * list object rather than a copy. refresh swaps that reference and addall appends into it, and
 * both then redraw every row.
 */
package com.fast.association.activity.vodioActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.R;
import com.fast.association.bean.LiveBean;
import com.fast.association.widget.RoundImageView2;

import java.util.List;

public class ZanshanglsitAdapter extends RecyclerView.Adapter<ZanshanglsitAdapter.MyViewHolder> {


    /**
     * Must stay non-null, since getItemCount, onBindViewHolder and addall all read it without a
     * check.
     */
    private List<LiveBean> mDatas;
    private LayoutInflater inflater;
    private Context mContext;

    public ZanshanglsitAdapter(Context mContext, List<LiveBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * viewId is the id of the view that was clicked.
     */
    public interface OnItemViewDoClickListener {
        /**
         * For row taps from this adapter, viewId is always that of rl_titile, since only that view
         * is given a listener.
         */
        void onItemViewClick(int viewId, LiveBean bean, int position);
    }

    private OnItemViewDoClickListener mOnItemViewDoClickListener;

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_zanshanglist, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final LiveBean bean = mDatas.get(position);
        RequestOptions options = new RequestOptions();
        // fallback covers a null avatar and error a failed load; both show the home banner image.
        options.fallback(R.mipmap.ic_homebanner);
        options.error(R.mipmap.ic_homebanner);
        Glide.with(mContext).load(bean.getAvatar()).apply(options).into(holder.iv_image);

        // The lambda captures the bean and the position as they were at bind time, and each rebind
        // replaces it. With no listener set, taps do nothing.
        holder.rl_titile.setOnClickListener((v) -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick(v.getId(), bean, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public LiveBean getitembean(int pos) {
        return mDatas.get(pos);
    }

    /**
     * Swaps in the given list object, so later addall calls append to addList and no longer to the
     * list passed at construction.
     */
    public void refresh(List<LiveBean> addList) {
        mDatas = addList;
        notifyDataSetChanged();
    }

    /**
     * Appends into whichever list mDatas currently references, then redraws every row even though
     * only the tail changed.
     */
    public void addall(List<LiveBean> addList) {
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl_titile;
        RoundImageView2 iv_image;

        /**
         * Looks up the two child views once per inflated row so binding doesn't search the view
         * tree each time.
         */
        public MyViewHolder(View view) {
            super(view);
            rl_titile = view.findViewById(R.id.rl_titile);
            iv_image = view.findViewById(R.id.iv_image);
        }
    }
}
