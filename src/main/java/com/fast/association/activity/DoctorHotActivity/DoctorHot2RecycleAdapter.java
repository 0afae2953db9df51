/*
 * Shows a list of LiveBean rows inflated from item_doctorhot2, where every row loads the same
 * fixed image address through Glide with a CornersTransform, whatever the bean holds. Taps on a
 * row's rl_titile go to the registered listener with the view id and the bound position. refresh
 * and addall replace or extend the held list and then redraw everything.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.R;
import com.fast.association.bean.LiveBean;
import com.fast.association.utils.CornersTransform;

import java.util.List;

public class DoctorHot2RecycleAdapter extends RecyclerView.Adapter<DoctorHot2RecycleAdapter.MyViewHolder> {

    private Context mContext;
    private boolean misdelete=false;
    private LayoutInflater inflater;
    /**
     * Held by reference: refresh swaps in the caller's list and addall appends into the current
     * one, so that list must accept addAll.
     */
    private List<LiveBean> mDatas;
    private OnItemViewDoClickListener mOnItemViewDoClickListener;

    public DoctorHot2RecycleAdapter(Context mContext, List<LiveBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_doctorhot2, parent, false);

        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        LiveBean bean =mDatas.get(position);

        RequestOptions options = new RequestOptions()
                .transform(new CornersTransform(10));
        Glide.with(mContext).load("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1513595420,3301007749&fm=11&gp=0.jpg").apply(options).into(holder.iv_image);

        // position is passed as both position and row.
        holder.rl_titile.setOnClickListener(view -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick(view.getId(), position,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        LinearLayout rl_titile;


        public MyViewHolder(View view) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            rl_titile = (LinearLayout) view.findViewById(R.id.rl_titile);
        }
    }

    /**
     * Replaces the list without copying, so later changes the caller makes to addList show up on
     * the next redraw.
     */
    public void refresh(List<LiveBean> addList) {
        this.mDatas = addList;
        notifyDataSetChanged();
    }

    /**
     * Appends into whichever list was passed last, which also changes that caller's list.
     */
    public void addall(List<LiveBean> addList) {
        this.mDatas.addAll(addList);
        notifyDataSetChanged();
    }


    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, int position, int row);
    }

}
