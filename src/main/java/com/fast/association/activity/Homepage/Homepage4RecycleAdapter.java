/*
 * Renders VideoListBean rows as homepageitem1 cards. Each card shows a cover, author avatar,
 * title, play count, like count, author name and duration, and a tap on its rl_titile area goes to
 * an OnItemViewDoClickListener. refresh swaps in a new list and clears misend, while addall
 * appends to the current list and stores the caller's end flag. Both redraw the whole list with
 * notifyDataSetChanged.
 */
package com.fast.association.activity.Homepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.R;
import com.fast.association.bean.VideoListBean;
import com.fast.association.utils.DensitymUtil;
import com.fast.association.utils.TimeUtils;
import com.fast.association.widget.CornerTransform;
import com.fast.association.widget.RoundImageView;

import java.util.List;

public class Homepage4RecycleAdapter extends RecyclerView.Adapter<Homepage4RecycleAdapter.MyViewHolder> {
    private Context mContext;
    //声明数据集合
    private List<VideoListBean> mDatas;
    //声明一个布局填充器
    private LayoutInflater inflater;
    private boolean misdelete = false;
    /**
     * End-of-data flag, cleared by refresh and set from addall's isend argument.
     */
    private boolean misend = false;
    private OnItemViewDoClickListener mOnItemViewDoClickListener;


    public Homepage4RecycleAdapter(Context context, List<VideoListBean> datas) {
        this.mContext = context;
        // The list is stored by reference, not copied, so later addall calls append into the
        // caller's list.
        this.mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 给外界设置的 item 监听
     *
     * @param onItemViewDoClickListener 监听实例对象
     */
    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        this.mOnItemViewDoClickListener = onItemViewDoClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.homepageitem1, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final VideoListBean bean = mDatas.get(position);
        RequestOptions mRequestOptions = new RequestOptions();
        // The 5 dp corner radius is converted to pixels for the screen density. The same options,
        // with this transform and the fallback and error image, are used for both the cover and
        // the avatar.
        CornerTransform transformation = new CornerTransform(mContext, DensitymUtil.dip2px(mContext, 5));
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        // Glide uses fallback when the URL is null and error when loading fails; both show
        // ic_homebanner.
        mRequestOptions.fallback(R.mipmap.ic_homebanner);
        mRequestOptions.error(R.mipmap.ic_homebanner);
        mRequestOptions.transform(transformation);
        Glide.with(mContext).load(bean.getVideo_img()).apply(mRequestOptions).into(holder.iv_iamge);

        Glide.with(mContext).load(bean.getAuthor_avatar()).apply(mRequestOptions).into(holder.iv_image);
        holder.tv_title.setText(bean.getVideo_name());
        // Play and like counts are concatenated with fixed label text around the numbers.
        holder.tv_bofang.setText(bean.getPlay_num() + "次播放");
        holder.tv_dianzan.setText("点赞 " + bean.getLike_num());
        holder.tv_name.setText(bean.getVideo_author());
        holder.tv_time.setText(TextUtils.isEmpty(String.valueOf(bean.getVideo_duration())) ? "00：00" : TimeUtils.secToTime(bean.getVideo_duration()));

        // The listener gets the bean and position captured at this bind. With no listener set,
        // taps do nothing.
        holder.rl_titile.setOnClickListener(v -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick(v.getId(), bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void refresh(List<VideoListBean> list) {
        misend = false;
        // The given list itself becomes the data set, so it must stay mutable for addall to work.
        mDatas = list;
        notifyDataSetChanged();
    }

    public void addall(List<VideoListBean> list, boolean isend) {
        misend = isend;
        // Appends in place. For example, 10 rows plus a page of 10 give getItemCount 20; a
        // fixed-size list would throw UnsupportedOperationException here.
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Each holder looks up its views once. iv_image must be a RoundImageView in the layout, or the
     * assignment throws ClassCastException.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_iamge;
        RoundImageView iv_image;
        RelativeLayout rl_titile;
        TextView tv_title;
        TextView tv_bofang, tv_name, tv_dianzan, tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_iamge = itemView.findViewById(R.id.iv_iamge);
            rl_titile = itemView.findViewById(R.id.rl_titile);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_bofang = itemView.findViewById(R.id.tv_bofang);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dianzan = itemView.findViewById(R.id.tv_dianzan);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_time = itemView.findViewById(R.id.tv_time);

        }
    }

    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public interface OnItemViewDoClickListener {
        /**
         * viewId is the id of the tapped view, which is rl_titile.
         */
        void onItemViewClick(int viewId, VideoListBean bean, int position);
    }

}
