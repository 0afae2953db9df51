/*
 * Shows RolesBean entries as rows with avatar, name, department and unit, and reports row taps to
 * an optional listener. The adapter holds the list it is given, not a copy. refresh swaps in a new
 * list, while addall appends to the current one, so appends also change the list the caller passed
 * last. The misend flag, set by addall and cleared by refresh, decides whether a footer view
 * appears under the final row.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fast.association.R;
import com.fast.association.bean.RolesBean;

import java.util.List;

public class DoctorHotRecycleAdapter extends RecyclerView.Adapter<DoctorHotRecycleAdapter.MyViewHolder> {

   private Context mContext;
   private List<RolesBean> mDatas;
   private LayoutInflater inflater;
   private DoctorHotRecycleAdapter.OnItemViewDoClickListener mOnItemViewDoClickListener;
   /**
    * True only after an addall call that passed isend as true, until the next refresh.
    */
   private boolean misend=false;

   public void setOnItemViewDoClickListener(DoctorHotRecycleAdapter.OnItemViewDoClickListener onItemViewDoClickListener) {
       mOnItemViewDoClickListener = onItemViewDoClickListener;
   }

   public DoctorHotRecycleAdapter(Context context, List<RolesBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from( mContext );
   }

   @Override
   public DoctorHotRecycleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = inflater.inflate( R.layout.item_doctorhot,parent ,false);
       DoctorHotRecycleAdapter.MyViewHolder viewHolder = new DoctorHotRecycleAdapter.MyViewHolder( view );
       return viewHolder;
   }

   @Override
   public void onBindViewHolder(MyViewHolder holder, final int position) {
       RolesBean indexBean = mDatas.get( position );
       Glide.with( mContext ).load( indexBean.getAvatar() ).into( holder.iv_image );
       holder.tv_title.setText( indexBean.getName());
       holder.tv_keshi.setText(indexBean.getDepart());
       holder.tv_hos.setText( indexBean.getUnit() );
       // Both branches set visibility explicitly because holders are recycled, and a footer left
       // visible on a reused row would show mid-list. Example: with 20 rows and misend true, only
       // position 19 shows ll_wanc.
       if (misend){
           if (position==getItemCount()-1){
               holder.ll_wanc.setVisibility(View.VISIBLE);
           }else{
               holder.ll_wanc.setVisibility(View.GONE);
           }
       }else{
           holder.ll_wanc.setVisibility(View.GONE);
       }
       // The listener is read at click time, so one set after binding still receives taps; the id
       // passed on is that of rl_titile.
       holder.rl_titile.setOnClickListener(view -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick(view.getId(),indexBean,position);
            }
        });
   }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    public void refresh(List<RolesBean> addList){
        misend=false;
        mDatas=addList;
        notifyDataSetChanged();
    }
    public void addall(List<RolesBean> addList,boolean isend){
        misend=isend;
        // Appends into mDatas itself, which after a refresh is the caller's own list, so that list
        // grows too.
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }


   class MyViewHolder extends RecyclerView.ViewHolder {
       ImageView iv_image;
       RelativeLayout rl_titile;
       TextView tv_title, tv_hos, tv_keshi;
       LinearLayout ll_wanc;
       public MyViewHolder(View view) {
           super(view);
           iv_image = view.findViewById( R.id.iv_image );
           rl_titile = view.findViewById( R.id.rl_titile );
           tv_title = view.findViewById( R.id.tv_title );
           tv_hos = view.findViewById( R.id.tv_hos );
           tv_keshi = view.findViewById( R.id.tv_keshi );
           ll_wanc=view.findViewById(R.id.ll_wanc);
       }
   }



   public interface OnItemViewDoClickListener {
       void onItemViewClick(int viewId, RolesBean bean, int position);
   }

}
