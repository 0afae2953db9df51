/*
 * Shows a list of VideoListBean as rows with cover image, title, author, duration, date and play
 * count, and reports taps on a row's title area to a listener. The list given to the constructor
 * or to refresh is used in place, and addall appends to whichever list is current. The end footer,
 * ll_wanc, appears only at the last position and only after the latest addall passed true.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.R;
import com.fast.association.bean.VideoListBean;
import com.fast.association.utils.TimeUtils;
import com.fast.association.widget.RoundImageView2;

import java.util.List;

public class VodioDetaillsitAdapter extends RecyclerView.Adapter<VodioDetaillsitAdapter.MyViewHolder>{

    private Context mContext;
    private LayoutInflater inflater;
    private List<VideoListBean> mDatas;
    private OnItemViewDoClickListener mOnItemViewDoClickListener;//条目中的点击事件
    /**
     * Set by addall and cleared by refresh. While it is false, no row shows the footer.
     */
    private boolean misend=false;
    /**
     * Receives the tapped view's id, the row's bean and the position captured when the row was
     * bound.
     */
    public interface OnItemViewDoClickListener{
        void onItemViewClick2(int viewId, VideoListBean bean, int position);
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener){
        this.mOnItemViewDoClickListener = onItemViewDoClickListener;
    }


    /**
     * The adapter keeps the caller's list, not a copy, so outside changes to it show up after the
     * next notify.
     */
    public VodioDetaillsitAdapter(Context context, List<VideoListBean> datas){
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public VodioDetaillsitAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_vidiolist,parent,false);
        VodioDetaillsitAdapter.MyViewHolder holder=new VodioDetaillsitAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VodioDetaillsitAdapter.MyViewHolder holder, final int position) {
        final VideoListBean bean=mDatas.get(position);
        // Glide shows ic_homebanner when the image URL is null (fallback) or when loading fails
        // (error).
        RequestOptions options=new RequestOptions();
        options.fallback(R.mipmap.ic_homebanner);
        options.error(R.mipmap.ic_homebanner);
        Glide.with(mContext).load(bean.getVideo_img()).apply(options).into(holder.iv_image);
        holder.tv_title.setText(bean.getVideo_name());
        holder.type.setText(bean.getVideo_author());
        // The duration in seconds is formatted by TimeUtils.secToTime; "00:00" is used only when
        // the duration's string form is empty.
        holder.tv_time.setText(TextUtils.isEmpty(String.valueOf(bean.getVideo_duration()))?"00:00":
                TimeUtils.secToTime(bean.getVideo_duration()));
        // Example: a play count of 35 gives "<create_at> |  35次播放".
        holder.tv_hos.setText(bean.getCreate_at()+" |  "+bean.getPlay_num()+"次播放");
        // Every branch sets the visibility because holders are recycled, and a holder that once
        // showed the footer would otherwise keep it. With 10 rows and misend true, only position 9
        // shows it.
        if(misend){
            if(position==(getItemCount()-1)){
                holder.ll_wanc.setVisibility(View.VISIBLE);
            }else{
                holder.ll_wanc.setVisibility(View.GONE);
            }
        }else{
            holder.ll_wanc.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind, so a recycled holder reports its current bean and
        // position.
        holder.rl_titile.setOnClickListener(v -> {
            if(mOnItemViewDoClickListener != null){
                mOnItemViewDoClickListener.onItemViewClick2(v.getId(),bean,position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class  MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_titile;
        RoundImageView2 iv_image;
        TextView tv_title,type,tv_hos,tv_time;
        LinearLayout ll_wanc;
        public MyViewHolder(View view){
            super(view);
            rl_titile= view.findViewById(R.id.rl_titile);
            iv_image=view.findViewById(R.id.iv_image);
            tv_title=view.findViewById(R.id.tv_title);
            type=view.findViewById(R.id.type);
            tv_hos=view.findViewById(R.id.tv_hos);
            tv_time=view.findViewById(R.id.tv_time);
            ll_wanc=view.findViewById(R.id.ll_wanc);
        }
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public VideoListBean getitembean(int pos) {
        return mDatas.get(pos);
    }


    /**
     * Replaces the list reference rather than copying it, so later addall calls append to addList
     * itself.
     */
    public void refresh(List<VideoListBean> addList){
        mDatas = addList;
        misend = false;
        notifyDataSetChanged();
    }

    /**
     * Rows are rebound in a later layout pass, so the misend value set just after the notify still
     * reaches them.
     */
    public void addall(List<VideoListBean> addList,boolean isend){
        mDatas.addAll(addList);
        notifyDataSetChanged();
        misend=isend;
    }

}
