/*
 * Feeds the right-hand list of DeptChildBean entries into rows from item_department2, showing each
 * entry's name. A tap on a row goes to an optional listener together with the tapped bean and its
 * position. refresh replaces the list and addall extends it. Each call redraws every row with
 * notifyDataSetChanged rather than notifying only the changed items.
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
import com.fast.association.bean.DeptChildBean;

import java.util.List;

public class DepartmentrightAdapter extends RecyclerView.Adapter<DepartmentrightAdapter.MyViewHolder> {

    private Context mContext;
    private List<DeptChildBean> mDatas;
    private LayoutInflater inflater;
    private boolean misdelete = false;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemViewDoClickListener mOnItemViewDoClickListener;

    public DepartmentrightAdapter(Context mContext, List<DeptChildBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_department2, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DeptChildBean bean = mDatas.get(position);
        holder.tv_text.setText(bean.getName());
        // Set anew on every bind so that the captured bean and position always match the row the
        // holder now shows.
        holder.ll_title.setOnClickListener((view) -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick2(view.getId(), bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the list was given as null.
        return mDatas.size();
    }

    public void refresh(List<DeptChildBean> addList) {
        mDatas = addList;
        notifyDataSetChanged();
    }

    public void addall(List<DeptChildBean> addList) {
        // Appends into whatever list the adapter currently holds, which after refresh is the list
        // the caller passed in.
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
        void onItemViewClick2(int id, DeptChildBean bean, int position);
    }
}
