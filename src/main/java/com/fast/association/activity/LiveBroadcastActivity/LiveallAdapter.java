/*
 * Binds LiveBean items to rows of a RecyclerView list of live broadcasts. onBindViewHolder fills
 * in the title and a start time with its last three characters dropped. It also builds an
 * initiator line and picks a right-side label from the check status and the live status. Row taps
 * go to one OnItemViewDoClickListener, but only for items whose check status is "1" or whose
 * pilots value is "1". The list is shared with callers: refresh swaps in the caller's list, addall
 * appends to whichever list is current, and both redraw every row.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.association.R;
import com.fast.association.bean.LiveBean;

import java.util.List;

public class LiveallAdapter extends RecyclerView.Adapter<LiveallAdapter.MyViewHolder>{
    private Context mContext;
    private List<LiveBean> mDatas;
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemViewDoClickListener mOnItemViewDoClickListener;
    private boolean misdelete =false;//是否是删除展示
    public LiveallAdapter(Context mContext, List<LiveBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }
    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_liveal,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final LiveBean bean = mDatas.get(position);
        holder.tv_title.setText(bean.getName());
        // Keeps all but the last three characters, so a 19-character time shows its first 16. A
        // value shorter than three characters makes substring throw.
        holder.tv_content.setText(bean.getLiveStartTime().substring(0,bean.getLiveStartTime().length()-3));
        // Names over nine characters become their first eight plus "...". A 12-character name
        // shows as 8 characters and the dots, while a 9-character name is shown whole. A null or
        // empty depart or unit prints as an empty string.
        if (bean.getUserName().length() >9){
            String name =bean.getUserName().substring(0,8)+"...";
            holder.tv_hos.setText("发起人: "+name+"  "+(TextUtils.isEmpty(bean.getDepart())?"":bean.getDepart())+"  "+(TextUtils.isEmpty(bean.getUnit())?"":bean.getUnit()));
        }else {
            holder.tv_hos.setText("发起人: "+bean.getUserName()+"  "+(TextUtils.isEmpty(bean.getDepart())?"":bean.getDepart())+"  "+(TextUtils.isEmpty(bean.getUnit())?"":bean.getUnit()));
        }
        //按审核状态切换显示
        if (bean.getCheckStatus().equals("0")){
            // Check status "0" shows the ll_stat block instead of the label. Values other than
            // "0", "1" and "2" change neither view, so a recycled holder keeps the visibility its
            // previous item set.
            holder.ll_stat.setVisibility(View.VISIBLE);
            holder.tv_righttype.setVisibility(View.GONE);
        }else if (bean.getCheckStatus().equals("1")){
            holder.ll_stat.setVisibility(View.GONE);
            holder.tv_righttype.setVisibility(View.VISIBLE);
            // Live statuses "20", "10", "40" and "50" each pick their own background and text; any
            // other value hides the label.
            if (bean.getLiveStatus().equals("20")){
                //未开始
                holder.tv_righttype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_left2));
                holder.tv_righttype.setText("待直播");
            }else if (bean.getLiveStatus().equals("10")){
                //直播中
                holder.tv_righttype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_left1));
                holder.tv_righttype.setText("进入直播间");
            }else if (bean.getLiveStatus().equals("40")){
                //已结束
                holder.tv_righttype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_left4));
                holder.tv_righttype.setText("已结束");
            }else if (bean.getLiveStatus().equals("50")){
                //已停播
                holder.tv_righttype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_left3));
                holder.tv_righttype.setText("已停播");
            }else {
                holder.tv_righttype.setVisibility(View.GONE);
            }
        }else if (bean.getCheckStatus().equals("2")){
            holder.ll_stat.setVisibility(View.GONE);

            holder.tv_righttype.setVisibility(View.VISIBLE);
            //审核未通过
            holder.tv_righttype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_left3));
            holder.tv_righttype.setText("审核未通过");
        }
        //直播人来判断是否可以进入直播间
        String pilots="0";
        // A null or empty pilots value counts as "0".
        if (!TextUtils.isEmpty(bean.getPilots())){
            pilots =bean.getPilots();
        }

        // Copied into a final local so the lambda can capture it.
        final String finalPilots = pilots;
        holder.rl_titile.setOnClickListener((view) ->{
                    if (mOnItemViewDoClickListener != null) {
                        // The tap is forwarded when the item is approved (check status "1") or
                        // when pilots is "1", whatever the live status. The position passed on is
                        // the one captured at this bind.
                        if (bean.getCheckStatus().equals("1")||finalPilots.equals("1")) {
                            mOnItemViewDoClickListener.onItemViewClick(view.getId(), bean, position);
                        }
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    /**
     * Same lookup as the row binding; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public LiveBean getitembean(int pos){
        return mDatas.get(pos);
    }
    public void refresh(List<LiveBean> addList) {
        // Keeps the caller's list object rather than a copy, so later changes made by the caller,
        // or by addall, show up in the adapter.
        mDatas = addList;
        notifyDataSetChanged();
    }
    public void addall(List<LiveBean> addList) {
        // Appends to the current list object, which is the caller's list from the constructor or
        // from the last refresh. notifyDataSetChanged redraws every row, not only the added range.
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout rl_titile;
        TextView tv_title,tv_content,tv_hos,tv_righttype;
        LinearLayout ll_stat;

        public MyViewHolder(View view) {
            super(view);

            // Each child is looked up once per inflated row, so every later bind reuses these
            // references.
            rl_titile = view.findViewById(R.id.rl_titile);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_hos = view.findViewById(R.id.tv_hos);
            tv_righttype = view.findViewById(R.id.tv_righttype);
            ll_stat = view.findViewById(R.id.ll_stat);

        }
    }

    public interface OnItemViewDoClickListener {
        /**
         * viewId is the id of the tapped view, which is the rl_titile row area.
         */
        void onItemViewClick(int viewId, LiveBean bean, int position);
    }
}
