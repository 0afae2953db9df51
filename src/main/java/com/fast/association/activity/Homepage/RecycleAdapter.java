/*
 * Lists RolesBean entries in R.layout.item rows that show an avatar, a name and a depart text. A
 * tap on a row's rl_all area is reported through onItemViewClickHot. The list is held by
 * reference: refresh replaces it and addall appends into it, and each then redraws everything with
 * notifyDataSetChanged.
 */
package com.fast.association.activity.Homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fast.association.R;
import com.fast.association.bean.RolesBean;

import java.util.List;

public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.MyViewHolder> {

    private Context mContext;
    //声明数据集合
    private List<RolesBean> mDatas;
    //声明一个布局填充器
    private LayoutInflater inflater;
    private boolean misdelete = false;
    private OnItemViewDoClickListener mOnItemViewDoClickListener;


    public RecycleAdapter(Context context, List<RolesBean> datas) {
        this.mContext = context;
        // The constructor list is kept as is, with no copy, so the caller and the adapter share
        // it.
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
        View view = inflater.inflate(R.layout.item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final RolesBean bean = mDatas.get(position);
        // No fallback or error image is set, unlike the cover loads in Homepage4RecycleAdapter.
        Glide.with(mContext).load(bean.getAvatar()).into(holder.iv_image);
        holder.tv_name.setText(bean.getName());
        holder.tv_depart.setText(bean.getDepart());
        // Reports the bean and the bind-time position; a null listener leaves the tap ignored.
        holder.rl_all.setOnClickListener(v -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClickHot(v.getId(), bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void refresh(List<RolesBean> list) {
        // The caller's list replaces the current one entirely; the old list is no longer touched.
        mDatas = list;
        notifyDataSetChanged();
    }

    public void addall(List<RolesBean> list) {
        // Appending requires a mutable list; a list from Arrays.asList, for example, would throw
        // UnsupportedOperationException.
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caches the four row views found by id, so onBindViewHolder does not search again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        RelativeLayout rl_all;
        TextView tv_name, tv_depart;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            rl_all = itemView.findViewById(R.id.rl_all);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_depart = itemView.findViewById(R.id.tv_depart);

        }
    }

    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public interface OnItemViewDoClickListener {
        void onItemViewClickHot(int viewId, RolesBean bean, int position);
    }

}
