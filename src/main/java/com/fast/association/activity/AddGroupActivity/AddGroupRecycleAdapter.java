/*
 * Shows the chosen members as a row of avatars loaded with Glide under their names. Tapping a
 * row's delete icon passes the clicked view's id, the bean and the bound position to one listener.
 * refresh swaps in the caller's list as the backing list and redraws everything, while addall
 * appends to the current list.
 */
package com.fast.association.activity.AddGroupActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fast.association.R;
import com.fast.association.bean.RolesBean;

import java.util.List;

public class AddGroupRecycleAdapter extends RecyclerView.Adapter<AddGroupRecycleAdapter.MyViewHolder> {

    private OnItemViewDoClickListener mOnItemViewDoClickListener;
    private List<RolesBean> mDatas;
    private Context mContext;
    private boolean misdelete = false;
    private LayoutInflater inflater;

    //构造器，用于把列表数据传递进来
    public AddGroupRecycleAdapter(Context context, List<RolesBean> list) {
        this.mContext = context;
        this.mDatas = list;
        inflater = LayoutInflater.from(context);
    }

    //自定义的点击接口
    public interface OnItemViewDoClickListener {
        void onItemViewClickHot(int viewId, RolesBean bean, int position);
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        this.mOnItemViewDoClickListener = onItemViewDoClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_addgroup, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Position is captured at bind time, and refresh redraws every row, so each delete tap
        // reports the row's index as of the last full redraw.
        final RolesBean bean = mDatas.get(position);
        Glide.with(mContext).load(bean.getAvatar()).into(holder.iv_image);
        holder.tv_name.setText(bean.getName());
        holder.iv_delete.setOnClickListener(v -> {
            // Taps before a listener is set are ignored.
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClickHot(v.getId(), bean, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to it
     * show up on the next redraw.
     */
    public void refresh(List<RolesBean> addList) {
        mDatas = addList;
        notifyDataSetChanged();
    }

    public void addall(List<RolesBean> addList) {
        // Appends into whatever list was last passed to refresh, so the caller's list grows too.
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;
        RelativeLayout rl_all;
        TextView tv_name;
        ImageView iv_delete;

        /**
         * rl_all is looked up but not used by onBindViewHolder; iv_delete carries the only click
         * handler.
         */
        public MyViewHolder(View view) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            rl_all = (RelativeLayout) view.findViewById(R.id.rl_all);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);

        }
    }
}
