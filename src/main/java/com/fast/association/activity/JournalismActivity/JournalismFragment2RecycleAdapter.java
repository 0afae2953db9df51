/*
 * Binds NewsBean items to journalismfroitem2 rows with title, full date and a Glide-loaded image,
 * and forwards row taps to one listener. The fragment calls refresh to swap the backing list and
 * addall to append and set misend, which decides whether the last row shows the ll_wanc end
 * marker. Both mutators call notifyDataSetChanged, so the marker is redrawn on whichever row is
 * now last.
 */
package com.fast.association.activity.JournalismActivity;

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
import com.fast.association.bean.NewsBean;
import com.fast.association.widget.RoundImageView2;

import java.util.List;

public class JournalismFragment2RecycleAdapter extends RecyclerView.Adapter<JournalismFragment2RecycleAdapter.MyViewHolder> {
    private Context mContext;
    private List<NewsBean> mDatas;
    private LayoutInflater inflater;
    private OnItemViewDoClickListener mOnItemViewDoClickListener;
    private boolean misdelete = false;
    /**
     * Set from addall's isend argument and cleared by refresh; while true, only the final row
     * shows ll_wanc.
     */
    private boolean misend=false;

    public JournalismFragment2RecycleAdapter(Context context, List<NewsBean> datas) {
        this.mContext = context;
        // Kept by reference, so later appends go into the caller's list until refresh swaps in
        // another one.
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener mOnItemViewDoClickListener) {
        this.mOnItemViewDoClickListener = mOnItemViewDoClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.journalismfroitem2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final NewsBean bean = mDatas.get(position);
        holder.tv_title.setText(bean.getTitle());
        // Unlike the news list, the date is shown whole rather than cut at its first space.
        holder.tv_hos.setText(bean.getDate());
        // A null image URL shows the fallback and a failed load shows the error image; both are
        // ic_homebanner.
        RequestOptions options = new RequestOptions();
        options.fallback(R.mipmap.ic_homebanner);
        options.error(R.mipmap.ic_homebanner);
        Glide.with(mContext).load(bean.getImg()).apply(options).into(holder.iv_image);

        // Both branches set visibility so recycled holders never keep a stale end marker.
        if (misend) {
            if (position == getItemCount() - 1) {
                holder.ll_wanc.setVisibility(View.VISIBLE);
            } else {
                holder.ll_wanc.setVisibility(View.GONE);
            }
        } else {
            holder.ll_wanc.setVisibility(View.GONE);
        }

        // viewId receives the id of the rl_titile view. The position comes from bind time.
        holder.rl_titile.setOnClickListener(v -> {
            if (mOnItemViewDoClickListener != null)
                mOnItemViewDoClickListener.onItemViewClick(v.getId(), bean, position);
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView2 iv_image;
        RelativeLayout rl_titile;
        LinearLayout ll_wanc;
        TextView tv_title;
        TextView tv_hos;

        public MyViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            tv_hos = view.findViewById(R.id.tv_hos);
            rl_titile = view.findViewById(R.id.rl_titile);
            ll_wanc = view.findViewById(R.id.ll_wanc);
        }
    }


    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, NewsBean bean, int position);
    }


    /**
     * The reply list becomes the backing list directly and the end marker is cleared.
     */
    public void refresh(List<NewsBean> addList) {
        misend=false;
        mDatas = addList;
        notifyDataSetChanged();
    }


    /**
     * Called with an empty list and true past the last page, this only moves the end marker onto
     * the current last row.
     */
    public void addall(List<NewsBean> addList, boolean isend) {
        misend = isend;
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }
}
