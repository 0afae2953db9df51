/*
 * Shows coin history entries in a RecyclerView with alternating row styles. The activity either
 * swaps the backing list with refresh or extends it with addall, and both redraw every row through
 * notifyDataSetChanged. Each row shows the entry's name, time and coin amount.
 */
package com.fast.association.activity.JinBiActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.association.R;
import com.fast.association.bean.JInlbilistBean;

import java.util.List;

public class JinbiRecycleAdapter extends RecyclerView.Adapter<JinbiRecycleAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * refresh stores the caller's list object itself, so later addall calls append to that same
     * object. It must not be null, because both getItemCount and onBindViewHolder read it.
     */
    private List<JInlbilistBean> mDatas;
    private LayoutInflater inflater;
    private OnItemViewDoClickListener mOnItemViewDoClickListener;
    /**
     * Set by addall to its isend argument and cleared by refresh.
     */
    private boolean misend = false;


    public JinbiRecycleAdapter(Context context, List<JInlbilistBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }


    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        this.mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_jinbi, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final JInlbilistBean model = mDatas.get(position);
        holder.tv_content.setText(model.getOpt_name());
        holder.tv_time.setText(model.getCreate_at());
        holder.tv_num.setText(model.getGold_coin());
        // Even positions (0, 2, 4, …) get the white background, one amount colour and ic_jinh; odd
        // positions get the other set. Both branches set all three, so a recycled holder never
        // keeps the other row's style.
        if (position%2==0){
            holder.rl_titile.setBackground(mContext.getResources().getDrawable(R.color.cl_ffffff));
            holder.tv_num.setTextColor(mContext.getResources().getColor(R.color.cl_FC527A));
            holder.iv_iamge.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_jinh));
        }else {
            holder.rl_titile.setBackground(mContext.getResources().getDrawable(R.color.cl_F2F6FF));
            holder.tv_num.setTextColor(mContext.getResources().getColor(R.color.cl_2EC0C4));
            holder.iv_iamge.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_jinl));
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Used for a first page. It drops the old rows and clears the end flag.
     */
    public void refresh(List<JInlbilistBean> addList) {
        misend=false;
        mDatas = addList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list. Passing an empty list with isend true only changes the flag
     * before the redraw.
     */
    public void addall(List<JInlbilistBean> addList, boolean isend) {
        misend=isend;
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once so that binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_iamge;
        TextView tv_content,tv_time,tv_num;
        RelativeLayout rl_titile;

        public MyViewHolder(View view) {
            super(view);
            iv_iamge=view.findViewById(R.id.iv_iamge);
            tv_content=view.findViewById(R.id.tv_content);
            tv_time=view.findViewById(R.id.tv_time);
            tv_num=view.findViewById(R.id.tv_num);
            rl_titile = view.findViewById(R.id.rl_titile);
        }
    }

    /**
     * 列表项点击回调接口
     */
    public static interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, JInlbilistBean bean, int position);

    }

}
