/*
 * Shows top-level comments with avatar, name, affiliation line, text, like and reply counts and a
 * like icon, and nests a Vodiopinglunlsit2Adapter for each comment's replies. Taps on the reply
 * count and on the like area both go to the item listener with that view's id. Taps on reply names
 * go through the shared Handler passed down to each nested adapter. refresh swaps the list and
 * hides the end footer; addall appends and sets whether the last row shows it.
 */
package com.fast.association.activity.vodioActivity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.R;
import com.fast.association.bean.CommentBean;
import com.fast.association.widget.RoundImageView;

import java.util.List;

public class VodiopinglunlsitAdapter extends RecyclerView.Adapter<VodiopinglunlsitAdapter.MyViewHolder>{

    private Context mContext;
    private LayoutInflater inflater;
    private List<CommentBean> mDatas;
    private OnItemViewDoClickListener mOnItemViewDoClickListener;//条目中的点击事件
    /**
     * True only after addall was told the list has ended. refresh resets it, and while it is false
     * no row shows ll_wanc.
     */
    private boolean misend=false;
    /**
     * Passed into each nested reply adapter, which posts name taps to it.
     */
    private Handler mHandler;
    public interface OnItemViewDoClickListener{
        void onItemViewClick(int viewId, CommentBean bean, int position);
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener){
        this.mOnItemViewDoClickListener = onItemViewDoClickListener;
    }


    public VodiopinglunlsitAdapter(Context context, List<CommentBean> datas, Handler mHandler){
        mContext = context;
        this.mDatas = datas;
        this.mHandler = mHandler;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public VodiopinglunlsitAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_pinglun,parent,false);
        VodiopinglunlsitAdapter.MyViewHolder holder=new VodiopinglunlsitAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VodiopinglunlsitAdapter.MyViewHolder holder, final int position) {
        final  CommentBean bean=mDatas.get(position);

        RequestOptions options=new RequestOptions();
        options.fallback(R.mipmap.ic_homebanner);
        options.error(R.mipmap.ic_homebanner);
        Glide.with(mContext).load(bean.getComment_user_avatar()).apply(options).into(holder.iv_image);
        holder.tv_name.setText(bean.getComment_user_name());
        holder.tv_content.setText(bean.getTxt());
        // An empty or null count shows as 0: a like count of "" gives "赞 0", and "12" gives "赞
        // 12". The reply count below follows the same rule.
        holder.tv_zan.setText("赞 "+(TextUtils.isEmpty(bean.getLike_num())?"0":bean.getLike_num()));
        holder.tv_huifu.setText("  回复 "+(TextUtils.isEmpty(bean.getComment_num())?"0":bean.getComment_num()));
        // Only the title falls back to empty text. Unit and department are used as they are, and
        // the three parts are joined with single spaces.
        holder.tv_type.setText(bean.getComment_user_unit()+" "+
                bean.getComment_user_depart()+" "+ (TextUtils.isEmpty(bean.getComment_user_title())?"":bean.getComment_user_title()));

        // Only the exact string "true" selects the liked icon; any other value shows the unliked
        // one.
        if(bean.getIs_like().equals("true")){
            holder.iv_zan.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_xiaozanyes));

        }else{
            holder.iv_zan.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_xiaozanno));
        }

        // A new nested adapter and layout manager are built on every bind, so the inner list
        // follows the bean's current children. Nested scrolling and focus are turned off so the
        // inner list grows with the row and does not take focus or scroll on its own.
        if(bean.getChildren()!=null&&bean.getChildren().size()>0){
            Vodiopinglunlsit2Adapter adapter2=new Vodiopinglunlsit2Adapter(mContext,bean.getChildren(),mHandler,bean.getId());
            LinearLayoutManager manager=new LinearLayoutManager(mContext);
            holder.rl_count.setLayoutManager(manager);
            holder.rl_count.setAdapter(adapter2);
            holder.rl_count.setNestedScrollingEnabled(false);
            holder.rl_count.setFocusable(false);
            holder.rl_count.setFocusableInTouchMode(false);
            holder.rl_count.setVisibility(View.VISIBLE);
        }else{
            // Hiding the inner list matters on recycled holders, which may still hold a previous
            // comment's reply adapter.
            holder.rl_count.setVisibility(View.GONE);
        }
        // Example: with 20 comments and misend true, only position 19 shows the end footer.
        if(misend){
            if(position==(getItemCount()-1)){
                holder.ll_wanc.setVisibility(View.VISIBLE);
            }else{
                holder.ll_wanc.setVisibility(View.GONE);
            }
        }else{
            holder.ll_wanc.setVisibility(View.GONE);
        }
        // Both listeners pass v.getId(), so the receiver tells a reply tap from a like tap by the
        // id, tv_huifu or ll_zan.
        holder.tv_huifu.setOnClickListener(v -> {
            if(mOnItemViewDoClickListener != null){
                mOnItemViewDoClickListener.onItemViewClick(v.getId(),bean,position);
            }
        });
        holder.ll_zan.setOnClickListener(v -> {
            if(mOnItemViewDoClickListener != null){
                mOnItemViewDoClickListener.onItemViewClick(v.getId(),bean,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class  MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl_titile;
        RoundImageView iv_image;
        TextView tv_name,tv_type,tv_content,tv_zan,tv_huifu;
        ImageView iv_zan;
        RecyclerView rl_count;
        LinearLayout ll_wanc,ll_zan;
        public MyViewHolder(View view){
            super(view);
            rl_titile= view.findViewById(R.id.rl_titile);
            ll_wanc= view.findViewById(R.id.ll_wanc);
            iv_image=view.findViewById(R.id.iv_image);
            rl_count=view.findViewById(R.id.rl_count);
            tv_name=view.findViewById(R.id.tv_name);
            tv_type=view.findViewById(R.id.tv_type);
            tv_content=view.findViewById(R.id.tv_content);
            tv_zan=view.findViewById(R.id.tv_zan);
            tv_huifu=view.findViewById(R.id.tv_huifu);
            iv_zan=view.findViewById(R.id.iv_zan);
            ll_zan=view.findViewById(R.id.ll_zan);
        }
    }


    public CommentBean getitembean(int pos) {
        return mDatas.get(pos);
    }


    /**
     * After this the adapter holds addList itself, and later addall calls append to it.
     */
    public void refresh(List<CommentBean> addList){
        mDatas = addList;
        misend = false;
        notifyDataSetChanged();
    }

    /**
     * misend is set before the notify, so rebound rows read the new value.
     */
    public void addall(List<CommentBean> addList,boolean isend){
        mDatas.addAll(addList);
        misend=isend;
        notifyDataSetChanged();
    }

}
