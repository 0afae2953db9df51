/*
 * RecyclerView adapter for a list of huizenBean rows. Each row shows the title, the start time and
 * a review status label. A tap on the row's title area reports the bean and position to an
 * optional listener. The list is held by reference: refresh swaps in the caller's list, and addall
 * appends to whatever list is current.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.association.R;
import com.fast.association.bean.huizenBean;

import java.util.List;

public class HuizhenallAdapter extends RecyclerView.Adapter<HuizhenallAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The caller's list itself, not a copy. Changes the caller makes show up after a notify call.
     */
    private List<huizenBean> mDatas;
    private LayoutInflater inflater;
    private HuizhenallAdapter.OnItemViewDoClickListener mOnItemViewDoClickListener;
    public HuizhenallAdapter(Context context, List<huizenBean> datas) {

        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);

    }


    public void setOnItemViewDoClickListener(HuizhenallAdapter.OnItemViewDoClickListener onItemViewDoClickListener) {
        mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_huzhen, parent, false);
        return new HuizhenallAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HuizhenallAdapter.MyViewHolder holder,final int position) {
        // tv_content shows the start time, not a body text.
        huizenBean bean = mDatas.get(position);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_content.setText(bean.getStart_time());
        // Status "0", "1" and "-1" map to pending, approved and rejected. Other values set no text
        // here.
        if (bean.getStatus().equals("0")){
            holder.tv_shenh.setText("待审核");
        }else if (bean.getStatus().equals("1")){
            holder.tv_shenh.setText("审核通过");
        }else if (bean.getStatus().equals("-1")){
            holder.tv_shenh.setText("审核未通过");
        }
        // The listener gets the bean and position captured at this bind. With no listener set,
        // taps do nothing.
        holder.rl_titile.setOnClickListener(view -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick(view.getId(), bean, position);
            }
        });

    }

    @Override
    public int getItemCount() {

        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RelativeLayout rl_titile;
        TextView tv_content;
        TextView tv_shenh;

        public MyViewHolder(View view) {
            super(view);
            this.rl_titile = view.findViewById(R.id.rl_titile);
            this.tv_title=view.findViewById(R.id.tv_title);
            this.tv_content=view.findViewById(R.id.tv_content);
            this.tv_shenh=view.findViewById(R.id.tv_shenh);
        }
    }
    public huizenBean getitembean(int pos){
        return mDatas.get(pos);
    }
    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, huizenBean bean, int position);
    }
    /**
     * 刷新列表
     *
     * @param addList
     */
    public void refresh(List<huizenBean> addList) {
        // Replaces the reference, so a later addall changes the list passed in here.
        mDatas = addList;
        notifyDataSetChanged();
    }
    public void addall(List<huizenBean> addList) {
        // Appends to the current list in place, which may be the caller's list.
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }
}
