/*
 * Feeds the left-hand department list. Each DeptListBean becomes a row from item_department1 whose
 * style depends on the bean's type. A tap on the row is passed to an optional listener along with
 * the row's position. refresh swaps the whole list and addall extends it; both redraw every row
 * through notifyDataSetChanged.
 */
package com.fast.association.activity.DepartmentActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.association.R;
import com.fast.association.bean.DeptListBean;

import java.util.List;

public class DepartmentleftAdapter extends RecyclerView.Adapter<DepartmentleftAdapter.MyViewHolder> {

    private Context mContext;
    private List<DeptListBean> mDatas;
    private LayoutInflater inflater;
    private boolean misdelete = false;
    /**
     * May stay null; row taps are then ignored.
     */
    private OnItemViewDoClickListener mOnItemViewDoClickListener;

    public DepartmentleftAdapter(Context mContext, List<DeptListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_department1, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DeptListBean bean = mDatas.get(position);
        // Type 1 rows get the grey background, dark text and no divider line. Any other type, for
        // example 0 or 2, gets a white background, blue text and a visible line. Both branches set
        // all three properties because holders are recycled and would otherwise keep the previous
        // row's style.
        if (bean.getType() != 1) {
            holder.iv_line.setVisibility(View.VISIBLE);

            holder.ll_title.setBackground(mContext.getResources().getDrawable(R.color.cl_ffffff));
            holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.cl_3289F3));
        } else {
            holder.iv_line.setVisibility(View.GONE);

            holder.ll_title.setBackground(mContext.getResources().getDrawable(R.color.cl_f2f3f5));
            holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
        }
        holder.tv_text.setText(bean.getName());

        // A new listener is set on every bind. It captures the position at bind time and sends it
        // as both position and row.
        holder.ll_title.setOnClickListener((view) -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick(view.getId(), position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mDatas must not be null, since its size is read directly.
        return mDatas.size();
    }

    public void refresh(List<DeptListBean> addList, boolean isdelete) {
        // Keeps the caller's list reference itself, so later changes to that list show up at the
        // next redraw, and addall appends into it.
        mDatas = addList;
        misdelete = isdelete;
        notifyDataSetChanged();
    }

    public void addall(List<DeptListBean> addList) {
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_title;

        TextView tv_text;

        ImageView iv_line;

        public MyViewHolder(View view) {
            super(view);
            iv_line = view.findViewById(R.id.iv_line);
            ll_title = view.findViewById(R.id.ll_title);
            tv_text = view.findViewById(R.id.tv_text);
        }
    }

    /**
     * description：RecyclerView的item控件的点击事件
     */
    public interface OnItemViewDoClickListener {
        void onItemViewClick(int id, int position, int row);
    }
}
