/*
 * Backs a list with two row kinds. Beans of type 1 become heading rows (FirstHolder), and every
 * other type becomes a country row (SecondHolder) whose name is split at "+" into a label and a
 * code. Country row taps go to the optional OnItemViewDoClickListener. refresh swaps the backing
 * list reference and redraws every row.
 */
package com.fast.association.activity.SelectCountryActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.association.R;
import com.fast.association.bean.CountryBean;

import java.util.List;

public class SelectCountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so the caller's later changes show after the next notify.
     */
    private List<CountryBean> mItemList;
    private Context mContext;
    private static final int FIRST_VIEW_TYPE = 1;
    private static final int SECOND_VIEW_TYPE = 2;
    /**
     * May stay null, in which case row taps do nothing.
     */
    private OnItemViewDoClickListener mOnItemViewDoClickListener;

    public SelectCountryAdapter(List<CountryBean> mItemList, Context mContext) {
        this.mItemList = mItemList;
        this.mContext = mContext;
    }

    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, CountryBean bean, int position);
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        this.mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType comes from getItemViewType, so only 1 gets the heading layout and anything else
        // the country layout.
        if (viewType == FIRST_VIEW_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_first_adapter, parent, false);
            return new FirstHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_adapter, parent, false);
            return new SecondHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CountryBean bean = mItemList.get(position);

        if (holder instanceof FirstHolder) {
            FirstHolder holder1 = (FirstHolder) holder;
            holder1.tv_counname.setText(bean.getName());
            // Only the heading literally named "常用国家和地区" gets a white background, dark text and a
            // divider; other headings get grey, blue text and no divider. Both branches set all
            // three because recycled holders keep earlier state.
            if (bean.getName().equals("常用国家和地区")) {
                holder1.ll_title.setBackground(mContext.getResources().getDrawable(R.color.cl_ffffff));
                holder1.tv_counname.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                holder1.iv_line.setVisibility(View.VISIBLE);
            } else {
                holder1.ll_title.setBackground(mContext.getResources().getDrawable(R.color.cl_f2f3f5));
                holder1.tv_counname.setTextColor(mContext.getResources().getColor(R.color.cl_3289F3));
                holder1.iv_line.setVisibility(View.GONE);
            }
        } else {
            SecondHolder holder1 = (SecondHolder) holder;
            // "中国+86" shows "中国" and "+86". A name without "+" throws
            // ArrayIndexOutOfBoundsException on index 1, and "A+1+2" shows only "A" and "+1".
            holder1.tv_name.setText(bean.getName().split("\\+")[0]);
            holder1.tv_num.setText("+"+bean.getName().split("\\+")[1]);
            // A fresh listener is set on each bind, replacing the one left by the recycled view,
            // so it captures this bean and its position at bind time.
            holder1.sell_title.setOnClickListener(view -> {
                if (mOnItemViewDoClickListener != null) {
                    mOnItemViewDoClickListener.onItemViewClick(view.getId(), bean, position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        CountryBean bean = mItemList.get(position);
        // Any type other than 1, such as 0 or 3, collapses to the country row type.
        return bean.getType() == FIRST_VIEW_TYPE ? FIRST_VIEW_TYPE : SECOND_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    // 第1类Holder
    static class FirstHolder extends RecyclerView.ViewHolder {
        TextView tv_counname;
        LinearLayout ll_title;
        ImageView iv_line;

        public FirstHolder(@NonNull View view) {
            super(view);
            tv_counname = view.findViewById(R.id.tv_counname);
            ll_title = view.findViewById(R.id.ll_title);
            iv_line = view.findViewById(R.id.iv_line);
        }
    }

    // 第2类Holder
    static class SecondHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_num;
        RelativeLayout sell_title;

        public SecondHolder(@NonNull View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_num = view.findViewById(R.id.tv_num);
            sell_title = view.findViewById(R.id.sell_title);
        }
    }

    /**
     * Swaps the reference rather than copying; notifyDataSetChanged redraws all rows without item
     * animations.
     */
    public void refresh(List<CountryBean> addList) {
        this.mItemList = addList;
        notifyDataSetChanged();
    }
}
