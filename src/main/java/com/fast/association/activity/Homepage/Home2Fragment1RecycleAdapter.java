/*
 * Shows a list of live-session items as rows of layout home2item1. Each row gets a Glide-loaded
 * banner, title, unit and user name, plus a status badge chosen from the item's live-status code.
 * The owner passes the first list to the constructor, then either replaces it with refresh or
 * appends a page with addall. addall's isend flag turns on the ll_wanc footer on the last row. A
 * click on a row's tl_title goes to the one listener set through setOnItemViewDoClickListener,
 * with the clicked view id, the bean and the position.
 */
package com.fast.association.activity.Homepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.R;
import com.fast.association.bean.LiveBean;
import com.fast.association.widget.RoundImageView2;

import java.util.List;

public class Home2Fragment1RecycleAdapter extends RecyclerView.Adapter<Home2Fragment1RecycleAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Data for every row. refresh swaps in the caller's list itself, so a later addall appends
     * straight into that list. Whatever list is held must therefore accept addAll.
     */
    private List<LiveBean> mDatas;
    private boolean misdelete = false;

    public Home2Fragment1RecycleAdapter(Context mContext, List<LiveBean> mDatas) {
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
        View inflate = inflater.inflate(R.layout.home2item1, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {
        final LiveBean bean = mDatas.get(i);
        // Both the fallback (banner value is null) and the error image (load failed) show
        // ic_homebanner, so a row never keeps the previous item's picture.
        RequestOptions options = new RequestOptions();
        options.fallback(R.mipmap.ic_homebanner);
        options.error(R.mipmap.ic_homebanner);
        Glide.with(mContext).load(bean.getBanner()).apply(options).into(viewHolder.iv_image);
        viewHolder.tv_title.setText(bean.getName());
        viewHolder.tv_hos.setText(bean.getUnit());
        viewHolder.poples.setText(bean.getUserName());
        // Both views are hidden before the status branches run, so a recycled row does not keep
        // the last item's badge. Each branch turns back on only what it needs.
        viewHolder.tv_status1.setVisibility(View.GONE);
        viewHolder.rl_szb.setVisibility(View.GONE);
        // A null or empty status hides tv_status and tv_juli. Any non-empty status shows tv_status
        // and then picks a style by code; only code "20" uses tv_status, so "10" and "40" hide it
        // again rather than keep a recycled row's label.
        if (!TextUtils.isEmpty(bean.getLiveStatus())){
            viewHolder.tv_status.setVisibility(View.VISIBLE);
        // For code "20", a non-empty lab shows rl_szb with the lab text in tv_juli and keeps
        // tv_status1 hidden. Otherwise tv_status1 carries the same label and style as tv_status.
        // Example: status "20" with lab "" ends with tv_status and tv_status1 visible and rl_szb
        // gone.
        if (bean.getLiveStatus().equals("20")){
            viewHolder.tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_weiks));
            viewHolder.tv_status.setText("未开始");
            viewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.cl_FF6F43));
            if (!TextUtils.isEmpty(bean.getLab())){
                viewHolder.rl_szb.setVisibility(View.VISIBLE);
                viewHolder.tv_juli.setText(bean.getLab());
                viewHolder.tv_juli.setVisibility(View.VISIBLE);
                viewHolder.tv_status1.setVisibility(View.GONE);
            }else {
                viewHolder.rl_szb.setVisibility(View.GONE);
                viewHolder.tv_status1.setVisibility(View.VISIBLE);
                viewHolder.tv_status1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_weiks));
                viewHolder.tv_status1.setText("未开始");
                viewHolder.tv_status1.setTextColor(mContext.getResources().getColor(R.color.cl_FF6F43));
            }
        }
        else if (bean.getLiveStatus().equals("10")){
            viewHolder.tv_status.setVisibility(View.GONE);
            viewHolder.tv_juli.setVisibility(View.GONE);
            viewHolder.tv_status1.setVisibility(View.VISIBLE);
            viewHolder.tv_status1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_131));
            viewHolder.tv_status1.setText("直播中");
            viewHolder.tv_status1.setTextColor(mContext.getResources().getColor(R.color.cl_ffffff));
        }else if (bean.getLiveStatus().equals("40")){
            viewHolder.tv_status.setVisibility(View.GONE);
            viewHolder.tv_juli.setVisibility(View.GONE);
            viewHolder.tv_status1.setVisibility(View.VISIBLE);
            viewHolder.tv_status1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_hui));
            viewHolder.tv_status1.setText("已结束");
            viewHolder.tv_status1.setTextColor(mContext.getResources().getColor(R.color.cl_ffffff));
        }
        }else {
            viewHolder.tv_juli.setVisibility(View.GONE);
            viewHolder.tv_status.setVisibility(View.GONE);
        }
        // Only when the last page has been reached does the final position show ll_wanc. Example:
        // with 25 items and misend true, only position 24 shows it. addall calls
        // notifyDataSetChanged, so all rows rebind and the row that was last before the append
        // hides the footer again.
        if (misend) {
            if (i==getItemCount()-1) {
                viewHolder.ll_wanc.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ll_wanc.setVisibility(View.GONE);
            }
        }else {
            viewHolder.ll_wanc.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and captures this bind's bean and position. A
        // click therefore reports the data from the row's latest bind.
        viewHolder.tl_title.setOnClickListener(v -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick(v.getId(), bean,i);
            }
        });
    }
@Override
    public int getItemCount() {
        return mDatas.size();
    }
    /**
     * Set by addall's isend argument and cleared by refresh. It decides whether the last row shows
     * the end footer.
     */
    private boolean misend = false;
    /**
     * Replaces the data with the caller's list and clears the end footer before redrawing every
     * row.
     */
    public void refresh(List<LiveBean> addList) {
        misend = false;
        mDatas = addList;
        notifyDataSetChanged();
    }

    /**
     * Appends a page and records whether it was the last. Passing an empty list with isend true
     * changes no rows and only shows the footer on the current last row.
     */
    public void addall(List<LiveBean> addList, boolean isend) {
        misend = isend;
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once when the row is created, so binding does not search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView2 iv_image;
        RelativeLayout tl_title;
        TextView tv_title, tv_hos, poples,tv_juli,tv_status,tv_status1;
        RelativeLayout rl_szb;
        LinearLayout ll_wanc;
        public MyViewHolder(View convertView) {
            super(convertView);
            iv_image = convertView.findViewById(R.id.iv_image);
            tl_title = convertView.findViewById(R.id.tl_title);
            tv_title = convertView.findViewById(R.id.tv_title);
            tv_hos = convertView.findViewById(R.id.tv_hos);
            poples = convertView.findViewById(R.id.poples);
            tv_juli = convertView.findViewById(R.id.tv_juli);
            tv_status = convertView.findViewById(R.id.tv_status);
            tv_status1 = convertView.findViewById(R.id.tv_status1);
            rl_szb = convertView.findViewById(R.id.rl_szb);
            ll_wanc = convertView.findViewById(R.id.ll_wanc);
        }
    }

    /**
     * viewId is the id of the clicked view, so one receiver can tell which part of a row was
     * tapped.
     */
    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, LiveBean bean, int position);
    }
}
