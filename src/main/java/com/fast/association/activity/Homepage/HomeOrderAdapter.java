/*
 * Shows order records as rows of layout item_homeorder: account, title, receive address, a time
 * text built from the creation time, and a status label chosen by order-status code. The data is
 * replaced by refresh, or extended at the end by addall or refreshall. A tap on the row container
 * or on tv_map goes to the same listener, which can tell them apart by view id. Items are read
 * from mDatas at click time.
 */
package com.fast.association.activity.Homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.association.R;
import com.fast.association.bean.CurOrderBean;
import com.fast.association.utils.TimeUtils;

import java.util.List;

public class HomeOrderAdapter extends RecyclerView.Adapter<HomeOrderAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Row data. refresh swaps in the caller's list, so later appends go into that list.
     */
    private List<CurOrderBean> mDatas;

    public HomeOrderAdapter(Context mContext, List<CurOrderBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    private OnItemViewDoClickListener mOnItemViewDoClickListener;

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        this.mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = inflater.inflate(R.layout.item_homeorder, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {
        // "%s" prints whatever each getter returns, including the text "null" for a null value.
        // getAccount() itself must be non-null.
        viewHolder.tv_phone.setText(String.format("%s",mDatas.get(i).getAccount().getAccount()));
        viewHolder.tv_goodsname.setText(String.format("%s",mDatas.get(i).getOrderTitle()));
        viewHolder.tv_acoutaddress.setText(String.format("%s",mDatas.get(i).getReceiveAddress()));
        // The creation time and the current date both go to TimeUtils.formatTime. The result is
        // shown in tv_price.
        String time = TimeUtils.formatTime(mDatas.get(i).getCreateTime(), TimeUtils.getNowDate());
        viewHolder.tv_price.setText(time);
        // Switching on a String needs a non-null status. Any code not listed here leaves tv_type's
        // text unchanged, so a recycled row keeps its earlier label.
        switch (mDatas.get(i).getOrderStatus()){
            case "0":
                viewHolder.tv_type.setText("已下单");
                break;
            case "1":
                viewHolder.tv_type.setText("已接单");
                break;
            case "2":
                viewHolder.tv_type.setText("处理中");
                break;
            case "3":
                viewHolder.tv_type.setText("已完成");
                break;
            case "4":
                viewHolder.tv_type.setText("已拒绝");
                break;
            case "-1":
                viewHolder.tv_type.setText("已取消");
                break;
        }
        // The item is looked up from mDatas when the click happens, not captured at bind time.
        viewHolder.ll_title.setOnClickListener(v -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick(v.getId(), mDatas.get(i),i);
            }
        });
        // Uses the same callback as the row click. viewId carries tv_map's id so the receiver can
        // tell the two clicks apart.
        viewHolder.tv_map.setOnClickListener(v -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick(v.getId(), mDatas.get(i),i);
            }
        });
    }
@Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Inserting at index size is the same as appending, so this behaves like addall.
     */
    public void refreshall(List<CurOrderBean> addList) {
        int size = mDatas.size();
        mDatas.addAll(size, addList);
        notifyDataSetChanged();
    }
    /**
     * Replaces the data with the caller's list and redraws every row.
     */
    public void refresh(List<CurOrderBean> addList) {
        mDatas = addList;
        notifyDataSetChanged();
    }
    /**
     * Appends to the held list and redraws every row.
     */
    public void addall(List<CurOrderBean> addList) {
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }
    /**
     * Caches the row's child views once per created row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_phone,tv_goodsname,tv_map,tv_acoutaddress,tv_price,tv_type;
        LinearLayout ll_title;
        public MyViewHolder(View convertView) {
            super(convertView);
            tv_phone = convertView.findViewById(R.id.tv_phone);
            tv_goodsname = convertView.findViewById(R.id.tv_goodsname);
            tv_map = convertView.findViewById(R.id.tv_map);
            tv_acoutaddress = convertView.findViewById(R.id.tv_acoutaddress);
            tv_price = convertView.findViewById(R.id.tv_price);
            tv_type = convertView.findViewById(R.id.tv_type);
            ll_title = convertView.findViewById(R.id.ll_title);
        }
    }

    /**
     * viewId is ll_title's or tv_map's id, depending on which was tapped.
     */
    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, CurOrderBean bean, int position);
    }
}
