/*
 * Feeds a list of CateBean categories into rows from item_department3, showing each category name
 * and reporting taps to an optional listener. Unlike the left list, the callback receives the
 * tapped bean itself along with its position, so the receiver need not index into the data.
 * refresh swaps in a new list and addall appends to the current one; both redraw every row.
 */
package com.fast.association.activity.DepartmentActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.association.R;
import com.fast.association.bean.CateBean;

import java.util.List;

public class Departmentright2Adapter extends RecyclerView.Adapter<Departmentright2Adapter.MyViewHolder> {

    private Context mContext;
    private List<CateBean> mDatas;
    private LayoutInflater inflater;
    private boolean misdelete = false;
    private OnItemViewDoClickListener mOnItemViewDoClickListener;

    public Departmentright2Adapter(Context mContext, List<CateBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_department3, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        CateBean bean = mDatas.get(position);
        holder.tv_text.setText(bean.getCategory_name());
        // The lambda captures this bind's bean and position. When the holder is rebound to another
        // row, a new listener replaces it, so the reported bean always matches the visible row.
        holder.ll_title.setOnClickListener((view) -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick2(view.getId(), bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the current list directly, so mDatas must not be null.
        return mDatas.size();
    }

    public void refresh(List<CateBean> addList) {
        // Holds the given list by reference; a later addall appends into that same list.
        mDatas = addList;
        notifyDataSetChanged();
    }

    public void addall(List<CateBean> addList) {
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_title;

        TextView tv_text;

        public MyViewHolder(View view) {
            super(view);
            ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
        }
    }

    /**
     * description：RecyclerView的item控件的点击事件
     */
    public interface OnItemViewDoClickListener {
        void onItemViewClick2(int id, CateBean bean, int position);
    }
}
