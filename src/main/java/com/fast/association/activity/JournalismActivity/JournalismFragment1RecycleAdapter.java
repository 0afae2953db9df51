/*
 * Binds NewsBean items to journalismfroitem1 rows: image via Glide, title, and a second line cut
 * from either list_desc or the date, and forwards row taps to one listener. The fragment drives it
 * through two mutators: refresh swaps the backing list, and addall appends to it and sets misend,
 * which decides whether the last row shows the ll_wanc end marker. Both call notifyDataSetChanged,
 * so every visible row rebinds and the marker follows the current last row.
 */
package com.fast.association.activity.JournalismActivity;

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
import com.fast.association.bean.NewsBean;
import com.fast.association.widget.RoundImageView2;

import java.util.List;

public class JournalismFragment1RecycleAdapter extends RecyclerView.Adapter<JournalismFragment1RecycleAdapter.MyViewHolder> {
    private Context mContext;
    private List<NewsBean> mDatas;
    private LayoutInflater inflater;
    private OnItemViewDoClickListener mOnItemViewDoClickListener;
    private boolean misdelete = false;
    /**
     * Set only from addall's isend argument and cleared by refresh; while true, just the final row
     * shows ll_wanc.
     */
    private boolean misend=false;

    public JournalismFragment1RecycleAdapter(Context context, List<NewsBean> datas) {
        this.mContext = context;
        // The list is held by reference; addall appends into whichever list is currently held,
        // which after a refresh is the list that refresh received.
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener mOnItemViewDoClickListener) {
        this.mOnItemViewDoClickListener = mOnItemViewDoClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.journalismfroitem1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final NewsBean bean = mDatas.get(position);
        // fallback covers a null image URL and error a failed load; both show ic_homebanner.
        RequestOptions options = new RequestOptions();
        options.fallback(R.mipmap.ic_homebanner);
        options.error(R.mipmap.ic_homebanner);
        Glide.with(mContext).load(bean.getImg()).apply(options).into(holder.iv_image);
        holder.tv_title.setText(bean.getTitle());
        // Recommended items show list_desc up to its first space (empty when list_desc is empty);
        // others show the date up to its first space, so a value "A B" displays "A".
        if(bean.getContent_type().equals("recommend_content")){
            holder.tv_hos.setText(TextUtils.isEmpty(bean.getList_desc())?"":bean.getList_desc().split(" ")[0]);
        }else {
            holder.tv_hos.setText(bean.getDate().split(" ")[0]);
        }

        // Visibility is set in every branch because recycled holders keep whatever visibility
        // their previous row left.
        if (misend) {
            if (position == getItemCount() - 1) {
                holder.ll_wanc.setVisibility(View.VISIBLE);
            } else {
                holder.ll_wanc.setVisibility(View.GONE);
            }
        } else {
            holder.ll_wanc.setVisibility(View.GONE);
        }

        // viewId receives the id of the rl_titile view. position is the position captured
        // when the row was bound.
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
        TextView tv_title;
        TextView tv_hos;
        LinearLayout ll_wanc;

        public MyViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            rl_titile = view.findViewById(R.id.rl_titile);
            tv_title = view.findViewById(R.id.tv_title);
            tv_hos = view.findViewById(R.id.tv_hos);
            ll_wanc = view.findViewById(R.id.ll_wanc);
        }
    }


    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, NewsBean bean, int position);
    }

    /**
     * The given list becomes the backing list itself rather than being copied into the old one.
     */
    public void refresh(List<NewsBean> addList) {
        misend=false;
        mDatas = addList;
        notifyDataSetChanged();
    }


    /**
     * Appending an empty list with isend true, as the fragment does past the last page, changes
     * nothing but the end marker on the last row.
     */
    public void addall(List<NewsBean> addList, boolean isend) {
        misend = isend;
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }

}
