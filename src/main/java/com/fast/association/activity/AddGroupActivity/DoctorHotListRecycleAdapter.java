/*
 * Binds a list of RolesBean entries to rows showing avatar, name, department, unit, intro and a
 * select icon. Taps on a row's header and on its select icon both go to one listener, along with
 * the tapped view's id, the bean and the position. The list has two load modes. refresh swaps in a
 * new list and clears the end flag. addall appends to the current list and sets the flag, which
 * shows a footer on the last row only. The adapter keeps the list reference it is given, so addall
 * changes the caller's list.
 */
package com.fast.association.activity.AddGroupActivity;

import android.annotation.SuppressLint;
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

import com.bumptech.glide.Glide;
import com.fast.association.R;
import com.fast.association.bean.RolesBean;

import java.util.List;

public class DoctorHotListRecycleAdapter  extends RecyclerView.Adapter<DoctorHotListRecycleAdapter.MyViewHolder> {


    /**
     * viewId is R.id.rl_titile or R.id.iv_select, and the receiver tells the two taps apart by it.
     */
    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, RolesBean bean, int position);
    }

    private Context          mContext;
    private LayoutInflater   inflater;
    /**
     * True once addall reports that no more pages exist. refresh resets it to false.
     */
    private boolean   misend = false;//是否刷新到底，true到底
    /**
     * Must be non-null for getItemCount, and mutable, because addall calls addAll on it.
     */
    private List<RolesBean> mDatas;

    private DoctorHotListRecycleAdapter.OnItemViewDoClickListener mOnItemViewDoClickListener;

    public void setOnItemViewDoClickListener(DoctorHotListRecycleAdapter.OnItemViewDoClickListener onItemViewDoClickListener) {
        this.mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    public DoctorHotListRecycleAdapter(Context context, List<RolesBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public DoctorHotListRecycleAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View          view   = inflater.inflate(R.layout.item_doctorhotlist, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final RolesBean bean = mDatas.get(position);
        Glide.with(mContext).load(bean.getAvatar()).into(holder.iv_image);
        holder.tv_title.setText(bean.getName());
        holder.tv_keshi.setText(bean.getDepart());
        holder.tv_hos.setText(bean.getUnit());
        // The icon is redrawn from bean.isSelect() on every bind. To change a selection, update
        // the bean and then notify the adapter.
        if(bean.isSelect()){
            holder.iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectyes));
        }else{
            holder.iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectno));
        }
        holder.tv_jianjie.setText("简介："+bean.getIntro());

        // Example: with 10 rows and misend true, only position 9 shows ll_wanc. Every other case
        // hides it explicitly, so a recycled holder never keeps a footer it showed before.
        if(misend){
            if(position==getItemCount()-1){
                holder.ll_wanc.setVisibility(View.VISIBLE);
            }else{
                holder.ll_wanc.setVisibility(View.GONE);
            }
        }else{
            holder.ll_wanc.setVisibility(View.GONE);
        }

        // With no listener set, taps on these views do nothing. The bean and position are captured
        // at bind time.
        holder.rl_titile.setOnClickListener(view -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick(view.getId(), bean, position);
            }

        });


        holder.iv_select.setOnClickListener(view -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick(view.getId(), bean, position);
            }

        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Replaces the list reference instead of copying it. Later addall calls append to this new
     * list.
     */
    public void refresh(List<RolesBean> addList) {
        misend = false;
        mDatas = addList;
        notifyDataSetChanged();
    }

    /**
     * The end flag comes from the caller. Passing true puts the finished footer on the new last
     * row.
     */
    public void addall(List<RolesBean> addList, boolean isend) {
        misend = isend;
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }

    /**
     * Finds each row view once when the holder is created, and onBindViewHolder reuses those
     * references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        RelativeLayout  rl_titile;
        TextView        tv_title;
        TextView        tv_hos;
        TextView        tv_keshi;
        LinearLayout    ll_wanc;
        TextView        tv_jianjie;
        ImageView       iv_select;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            rl_titile = (RelativeLayout) itemView.findViewById(R.id.rl_titile);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_hos = (TextView) itemView.findViewById(R.id.tv_hos);
            tv_keshi = (TextView) itemView.findViewById(R.id.tv_keshi);
            ll_wanc = (LinearLayout) itemView.findViewById(R.id.ll_wanc);
            tv_jianjie = (TextView) itemView.findViewById(R.id.tv_jianjie);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);

        }
    }
}
