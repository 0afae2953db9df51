/*
 * Shows the current user's videos in a RecyclerView, one row per VideoListBean with thumbnail,
 * title, creation time and play count, duration and a review-status badge. The backing list is
 * replaced by refresh or extended by addall, and both redraw the whole list. The misend flag, set
 * by addall, adds an end-of-list footer to the last row only. Row clicks reach the registered
 * listener only for approved videos.
 */
package com.fast.association.activity.vodioActivity;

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
import com.fast.association.bean.VideoListBean;
import com.fast.association.utils.TimeUtils;
import com.fast.association.widget.RoundImageView2;

import java.util.List;

/**
 * 我的视频列表
 */
public class MyvodioAdapter extends RecyclerView.Adapter<MyvodioAdapter.MyViewHolder> {

    private Context mContext;
    private List<VideoListBean> mDatas;
    private LayoutInflater inflater;
    /**
     * True once addall reports that no more pages remain; refresh resets it to false.
     */
    private boolean misend=false;
    private OnItemViewDoClickListener mOnItemViewDoClickListener;


    /**
     * The list reference is kept as passed, so addall later appends into the caller's own list
     * object.
     */
    public MyvodioAdapter(Context mContext,  List<VideoListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater=LayoutInflater.from(mContext);
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        this.mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_myvidio,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
       final VideoListBean bean=mDatas.get(position);
        // Glide shows ic_homebanner when the image URL is null (fallback) or when loading fails
        // (error).
        RequestOptions options = new RequestOptions();
        options.fallback(R.mipmap.ic_homebanner);
        options.error(R.mipmap.ic_homebanner);
        Glide.with(mContext).load(bean.getVideo_img()).apply(options).into(holder.iv_image);

        holder.tv_title.setText(bean.getVideo_name());
        // The line joins the creation time, " | ", a space and the play count followed by 次播放, so
        // a count of 12 ends in "12次播放".
        holder.tv_hos.setText(bean.getCreate_at()+" | " +" "+bean.getPlay_num()+"次播放");
        holder.tv_time.setText(TextUtils.isEmpty(String.valueOf(bean.getVideo_duration()))?"00：00":TimeUtils.secToTime(bean.getVideo_duration()));

        //1-待审核 2-已通过 其他-未通过

        if (bean.getVideo_status().equals("1")) {
            holder.tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_myvodio2));
            holder.tv_type.setText("待审核");
        } else if(bean.getVideo_status().equals("2")) {
            holder.tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_myvodio));
            holder.tv_type.setText("已通过");
        }else{
            holder.tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_myvodio3));
            holder.tv_type.setText("未通过");
        }

        // Holders are recycled, so every branch sets ll_wanc explicitly. With 10 items and misend
        // true, only position 9 shows the footer.
        if (misend) {
            if (position==getItemCount()-1){
                holder.ll_wanc.setVisibility(View.VISIBLE);
            }else{
                holder.ll_wanc.setVisibility(View.GONE);
            }
        }else{
            holder.ll_wanc.setVisibility(View.GONE);
        }
        // Clicks are forwarded only when the status is "2". The position passed on is the one
        // captured when this row was bound.
        holder.rl_titile.setOnClickListener(v -> {
            if (mOnItemViewDoClickListener!=null &&bean.getVideo_status().equals("2")){
                mOnItemViewDoClickListener.onItemViewClick(v.getId(),bean,position);
            }

        });

    }

    @Override
    public int getItemCount() {

        return  mDatas.size();
    }
    public VideoListBean getitembean(int  pos){
        return  mDatas.get(pos);
    }


    /**
     * Swaps in the new list reference rather than copying it, and clears the end flag because a
     * fresh first page is loaded.
     */
    public void refresh(List<VideoListBean> addList) {
        mDatas=addList;
        misend=false;
        notifyDataSetChanged();
    }
    /**
     * Appends a further page to the current list, and isend decides whether the last row now shows
     * the footer.
     */
    public void addall(List<VideoListBean> addList,boolean isend) {
        mDatas.addAll(addList);
        misend=isend;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's child views once so that binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_titile;
        RoundImageView2 iv_image;
        TextView tv_title;
        TextView tv_hos;
        LinearLayout ll_wanc;
        TextView tv_time;
        TextView tv_type;

        public MyViewHolder(View view){
            super(view);
            rl_titile  =view.findViewById(R.id.rl_titile);
            iv_image  =view.findViewById(R.id.iv_image);
            tv_title  =view.findViewById(R.id.tv_title);
            tv_hos  =view.findViewById(R.id.tv_hos);
            ll_wanc  =view.findViewById(R.id.ll_wanc);
            tv_time  =view.findViewById(R.id.tv_time);
            tv_type  =view.findViewById(R.id.tv_type);
        }
    }


    /**
     * Receives the clicked view's id, the row's bean and its bound position.
     */
    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, VideoListBean bean, int position);
    }

}
