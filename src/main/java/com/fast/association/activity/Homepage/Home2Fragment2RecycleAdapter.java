/*
 * Shows live-session items as rows of layout home2item2, with a corner-rounded banner, title, unit
 * and user name, but no status badge. The list is supplied to the constructor, then replaced by
 * refresh or extended by addall. addall's isend flag shows the ll_wanc footer on the last row
 * only. Clicks on rl_title go to the single listener with the view id, bean and position.
 */
package com.fast.association.activity.Homepage;

import android.content.Context;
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
import com.fast.association.utils.CornersTransform;
import com.fast.association.widget.RoundImageView2;

import java.util.List;

public class Home2Fragment2RecycleAdapter extends RecyclerView.Adapter<Home2Fragment2RecycleAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * refresh replaces this reference with the caller's list, so addall later appends into that
     * same list, which must accept addAll.
     */
    private List<LiveBean> mDatas;
    private boolean misdelete = false;

    public Home2Fragment2RecycleAdapter(Context mContext, List<LiveBean> mDatas) {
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
        View inflate = inflater.inflate(R.layout.home2item2, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {
        final LiveBean bean = mDatas.get(i);
        // CornersTransform(5) rounds the loaded bitmap's corners. If the banner value is null or
        // fails to load, ic_homebanner is shown instead.
        final RequestOptions options = new RequestOptions().transform(new CornersTransform(5));
        options.fallback(R.mipmap.ic_homebanner);
        options.error(R.mipmap.ic_homebanner);
        Glide.with(mContext).load(bean.getBanner()).apply(options).into(viewHolder.iv_image);
        viewHolder.tv_title.setText(bean.getName());
        viewHolder.tv_hos.setText(bean.getUnit());
        viewHolder.tv_pople.setText(bean.getUserName());
        // The footer appears only on position getItemCount()-1, and only after addall was called
        // with isend true. Example: 12 items with the end reached shows it on position 11 alone.
        if (misend) {
            if (i==getItemCount()-1) {
                viewHolder.ll_wanc.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ll_wanc.setVisibility(View.GONE);
            }
        }else {
            viewHolder.ll_wanc.setVisibility(View.GONE);
        }
        // Rebound on every bind, capturing the current bean and position, so the callback reports
        // what the row shows now.
        viewHolder.rl_title.setOnClickListener(v -> {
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
     * True after addall(…, true) and false after refresh. Read only while binding the footer.
     */
    private boolean misend = false;
    /**
     * Takes the caller's list as the new data and clears the end flag, then redraws every row.
     */
    public void refresh(List<LiveBean> addList) {
        misend = false;
        mDatas = addList;
        notifyDataSetChanged();
    }

    /**
     * Appends one page and stores whether it was the last. All rows rebind, so the footer moves to
     * the new last row.
     */
    public void addall(List<LiveBean> addList, boolean isend) {
        misend = isend;
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView2 iv_image;
        TextView tv_title, tv_hos, tv_pople;
        RelativeLayout rl_title;
        LinearLayout ll_wanc;
        public MyViewHolder(View convertView) {
            super(convertView);
            iv_image = convertView.findViewById(R.id.iv_image);
            tv_title = convertView.findViewById(R.id.tv_title);
            tv_hos = convertView.findViewById(R.id.tv_hos);
            tv_pople = convertView.findViewById(R.id.tv_pople);
            rl_title = convertView.findViewById(R.id.rl_title);
            ll_wanc = convertView.findViewById(R.id.ll_wanc);
        }
    }

    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, LiveBean bean, int position);
    }
}
