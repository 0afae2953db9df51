/*
 * Creates one row per item from a fixed layout and sets a click listener on each row's title area.
 * A click reports the view's id and the row's position to one registered listener. The adapter
 * keeps the list object it is given rather than a copy. refresh swaps in a new list, while addall
 * appends to whichever list is current, so it can change a list the caller still holds.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.association.R;
import com.fast.association.bean.CountryBean;

import java.util.List;

public class DoctorFragment1Adapter extends RecyclerView.Adapter<DoctorFragment1Adapter.MyViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list object, or the list most recently passed to refresh.
     */
    private List<CountryBean> mDatas;
    private LayoutInflater inflater;
    private DoctorFragment1Adapter.OnItemViewDoClickListener mOnItemViewDoClickListener;
    private boolean misdelete=false;

    public DoctorFragment1Adapter(Context context, List<CountryBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemViewDoClickListener(DoctorFragment1Adapter.OnItemViewDoClickListener onItemViewDoClickListener){
        // This may be left null; row clicks are then ignored.
        mOnItemViewDoClickListener=onItemViewDoClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to the parent here, because the RecyclerView adds the row
        // itself.
        View view = inflater.inflate(R.layout.doctorfroitem1, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, final int position) {
        final CountryBean bean = mDatas.get(position);
        // The position is the one at bind time. It is sent as both position and row, and the
        // tapped view's id is sent as viewId.
        holder.rl_titile.setOnClickListener(v -> {
            // Without a listener the click is ignored instead of throwing.
            if(mOnItemViewDoClickListener!=null){
                mOnItemViewDoClickListener.onItemViewClick(v.getId(),position,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    /**
     * After this, the adapter uses the new list, and later addall calls append to it.
     */
    public void refresh(List<CountryBean> addList,boolean isdelete) {
        mDatas=addList;
        misdelete=isdelete;
        notifyDataSetChanged();
    }
    /**
     * Any append redraws all rows, because notifyDataSetChanged does not say which rows are new.
     */
    public void addall(List<CountryBean> addList){
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }

    /**
     * In this adapter, position and row always carry the same value.
     */
    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, int position, int row);
    }


    /**
     * Caches the title area so that binding does not need to look it up again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_titile;

        public MyViewHolder(View view) {
            super(view);
            rl_titile = view.findViewById(R.id.rl_titile);
        }
    }
}
