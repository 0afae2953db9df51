/*
 * Shows a list of RolesBean members in a RecyclerView, with avatar, name, department, unit, intro
 * and a selection checkbox. Callers fill it with refresh or setDataSource, which swap in a new
 * list, or with addall, which appends a page. The adapter never toggles selection. Taps on the
 * title area and on the checkbox both go to one OnItemViewDoClickListener, which tells them apart
 * by view id, must update the bean's select flag, and must then ask for a rebind.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fast.association.bean.RolesBean;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberListAdapter extends RecyclerView.Adapter<GroupMemberListAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        RelativeLayout rl_titile;
        TextView tv_title,tv_hos,tv_keshi,tv_jianjie;
        ImageView iv_select;

        public MyViewHolder(View view) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            rl_titile = (RelativeLayout) view.findViewById(R.id.rl_titile);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_hos = (TextView) view.findViewById(R.id.tv_hos);
            tv_keshi = (TextView) view.findViewById(R.id.tv_keshi);
            tv_jianjie = (TextView) view.findViewById(R.id.tv_jianjie);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);

        }
    }

    /**
     * After refresh or setDataSource this field points at the caller's own list, so addall appends
     * into that list and the caller's list grows too.
     */
    private List<RolesBean> mGroupMembers = new ArrayList<>();
    private List<RolesBean> mDelMembers = new ArrayList<>();
    private OnSelectChangedListener mSelectCallback;
    private OnItemViewDoClickListener mOnItemViewDoClickListener;

    public GroupMemberListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener){
        mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    public int getItemCount() {
        return mGroupMembers.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载布局
        View view = inflater.inflate(R.layout.item_doctorhotlist, parent, false);
        // 通过View创建ViewHolder
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Position is captured at bind time, so the click callback reports the index from the last
        // bind.
        final RolesBean itemBean = mGroupMembers.get(position);
        Glide.with(context).load(itemBean.getAvatar()).into(holder.iv_image);
        holder.tv_title.setText(itemBean.getName());
        holder.tv_keshi.setText(itemBean.getDepart());
        holder.tv_hos.setText(itemBean.getUnit());
        // The checkbox image only mirrors isSelect on the bean; changing it needs a bean update
        // plus a notify.
        if (itemBean.isSelect()) {
            holder.iv_select.setBackground(context.getResources().getDrawable(R.drawable.check_box_selected));
        } else {
            holder.iv_select.setBackground(context.getResources().getDrawable(R.drawable.check_box_unselected));
        }
        holder.tv_jianjie.setText("简介："+itemBean.getIntro());
        // The title area and the checkbox forward the same callback with their own view ids
        // (rl_titile or iv_select); with no listener set, taps are ignored.
        holder.rl_titile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemViewDoClickListener!=null){
                    mOnItemViewDoClickListener.onItemViewClick(v.getId(),itemBean,position);
                }
            }
        });
        holder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemViewDoClickListener!=null){
                    mOnItemViewDoClickListener.onItemViewClick(v.getId(),itemBean,position);
                }
            }
        });

    }
    /**
     * 刷新数据
     */
    public void refresh(List<RolesBean> addList) {
        // This replaces the list reference with no null check and notifies on the calling thread,
        // so call it from the UI thread with a non-null list.
        mGroupMembers = addList;
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     */
    public void addall(List<RolesBean> addList) {
        // This appends to the current list in place, so that list must be mutable; a list from
        // refresh stays shared with the caller.
        mGroupMembers.addAll(addList);
        notifyDataSetChanged();
    }

    public void setDataSource(List<RolesBean> members) {
        // A null list is ignored and the previous rows stay on screen.
        if (members == null) {
            return;
        }
        mGroupMembers = members;
        // Unlike refresh, the notify goes through BackgroundTasks.runOnUiThread instead of being
        // called directly.
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnSelectChangedListener(OnSelectChangedListener callback) {
        mSelectCallback = callback;
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(List<RolesBean> selectedMembers);
    }

    public void clear() {
        // This only empties mDelMembers; the displayed members are untouched and no notify is
        // sent.
        mDelMembers.clear();
    }
    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, RolesBean bean,int position);
    }
}
