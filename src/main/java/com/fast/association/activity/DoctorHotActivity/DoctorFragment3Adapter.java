/*
 * Shows a list of ContentBean rows inflated from doctoritem3. Each row gets a thumbnail loaded
 * through Glide with a CornersTransform and a fallback image, the title, and the click count
 * followed by a fixed text suffix. refresh replaces the list and clears the end flag, while addall
 * appends rows and sets that flag. The flag decides whether the last row shows the ll_wanc view.
 * Taps on a row's rl_title go to the registered OnItemViewDoClickListener with the bound bean and
 * position.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.annotation.SuppressLint;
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
import com.fast.association.bean.ContentBean;
import com.fast.association.utils.CornersTransform;
import com.fast.association.widget.RoundImageView2;

import java.util.List;

public class DoctorFragment3Adapter extends RecyclerView.Adapter<DoctorFragment3Adapter.MyViewHolder> {

    private Context mContext;
    private boolean misdelete=false;
    private LayoutInflater inflater;
    /**
     * Held by reference: refresh swaps in the caller's list and addall appends into whichever list
     * is held, so that list must accept addAll.
     */
    private List<ContentBean> mDatas;
    private DoctorFragment3Adapter.OnItemViewDoClickListener mOnItemViewDoClickListener;

    public DoctorFragment3Adapter(Context mContext, List<ContentBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Set from addall's isend and reset by refresh; every bind reads it to decide the ll_wanc
     * view.
     */
    private boolean misend = false;


    public void setOnItemViewDoClickListener(DoctorFragment3Adapter.OnItemViewDoClickListener onItemViewDoClickListener) {
        mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    public DoctorFragment3Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.doctoritem3, parent, false);

        DoctorFragment3Adapter.MyViewHolder vh = new DoctorFragment3Adapter.MyViewHolder(view);
        return vh;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(DoctorFragment3Adapter.MyViewHolder holder, final int position) {

        ContentBean bean = mDatas.get(position);
        RequestOptions options = new RequestOptions()
                .transform(new CornersTransform(5));
        // The fallback drawable is what Glide shows when getThumb returns null.
        options.fallback(R.mipmap.ic_homebanner);
        Glide.with(mContext).load(bean.getThumb()).apply(options).into(holder.iv_image);

        holder.tv_titile.setText(bean.getTitle());
        holder.tv_num.setText(bean.getClick()+"阅读");



        // Every branch sets the visibility because recycled holders keep their last state. With 12
        // items and misend true, only position 11 shows ll_wanc.
        if (misend){
            if (position==getItemCount()-1){
                holder.ll_wanc.setVisibility(View.VISIBLE);
            }else {
                holder.ll_wanc.setVisibility(View.GONE);
            }

        }else {
            holder.ll_wanc.setVisibility(View.GONE);

        }

        // The listener is looked up at tap time, so one set after binding still gets the tap; the
        // position is the one captured at bind time.
        holder.rl_title.setOnClickListener(view -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick2(view.getId(), bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView2 iv_image;
        RelativeLayout rl_title;
        TextView tv_titile;
        LinearLayout ll_wanc;
        TextView tv_num;


        public MyViewHolder(View view) {
            super(view);
            iv_image = (RoundImageView2) view.findViewById(R.id.iv_image);
            rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
            tv_titile = (TextView) view.findViewById(R.id.tv_titile);
            tv_num = (TextView) view.findViewById(R.id.tv_num);

            ll_wanc = view.findViewById(R.id.ll_wanc);
        }
    }

    public void refresh(List<ContentBean> addList) {
        misend = false;
        this.mDatas = addList;
        notifyDataSetChanged();
    }

    /**
     * An empty addList with isend true adds no rows and only makes the last row show ll_wanc.
     */
    public void addall(List<ContentBean> addList, boolean isend) {
        misend = isend;
        this.mDatas.addAll(addList);
        notifyDataSetChanged();
    }


    public interface OnItemViewDoClickListener {
        void onItemViewClick2(int viewId, ContentBean bean, int position);
    }

}
