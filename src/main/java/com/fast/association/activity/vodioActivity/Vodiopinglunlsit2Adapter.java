/*
 * Lists the replies under one comment, each shown as author, replied-to user and ":text", and
 * turns taps on either name into Handler messages. Before sending, the tapped bean's id is
 * overwritten with the parent comment id given at construction. A tap on the author name sends
 * what 4 and a tap on the replied-to name sends what 5, each with the bean as obj.
 */
package com.fast.association.activity.vodioActivity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.association.R;
import com.fast.association.bean.Comment2Bean;

import java.util.List;

public class Vodiopinglunlsit2Adapter extends RecyclerView.Adapter<Vodiopinglunlsit2Adapter.MyViewHolder>{

    private Context mContext;
    private LayoutInflater inflater;
    private List<Comment2Bean> mDatas;
    private OnItemViewDoClickListener mOnItemViewDoClickListener;//条目中的点击事件
    private String mid;
    /**
     * Messages are queued on this handler, so they are handled on its looper's thread after the
     * click returns.
     */
    private Handler mHandler;
    public interface OnItemViewDoClickListener{
        void onItemViewClick(int viewId, Comment2Bean bean, int position);
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener){
        this.mOnItemViewDoClickListener = onItemViewDoClickListener;
    }


    public Vodiopinglunlsit2Adapter(Context context, List<Comment2Bean> datas, Handler mHandler, String id){
        mContext = context;
        this.mDatas = datas;
        this.mHandler = mHandler;
        this.mid=id;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public Vodiopinglunlsit2Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_pinglun2,parent,false);
        Vodiopinglunlsit2Adapter.MyViewHolder holder=new Vodiopinglunlsit2Adapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Vodiopinglunlsit2Adapter.MyViewHolder holder, final int position) {
        final  Comment2Bean bean=mDatas.get(position);
        holder.tv_name.setText(bean.getComment_user_name());
        holder.tv_name2.setText(bean.getCommented_user_name());
        // A colon is put before the text, so "hi" shows as ":hi".
        holder.tv_content.setText(":"+bean.getTxt());

        holder.tv_name.setOnClickListener(v -> {
            // This changes the bean in the list itself, so after a tap getitembean returns it
            // carrying the parent id.
            bean.setId(mid);
            // A fresh Message is built for every tap, because a Message may not be queued twice.
            Message msg=new Message();
            msg.what=4;
            msg.obj=bean;
            mHandler.sendMessage(msg);
        });

        holder.tv_name2.setOnClickListener(v -> {
            bean.setId(mid);
            Message msg=new Message();
            msg.what=5;
            msg.obj=bean;
            mHandler.sendMessage(msg);
        });
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class  MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl_titile;
        TextView tv_name2,tv_content,tv_name;
        public MyViewHolder(View view){
            super(view);
            rl_titile= view.findViewById(R.id.rl_titile);
            tv_name2=view.findViewById(R.id.tv_name2);
            tv_content=view.findViewById(R.id.tv_content);
            tv_name=view.findViewById(R.id.tv_name);
        }
    }


    public Comment2Bean getitembean(int pos) {
        return mDatas.get(pos);
    }


    /**
     * The new list replaces the old reference, and later addall calls append into addList.
     */
    public void refresh(List<Comment2Bean> addList){
        mDatas = addList;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to whichever list is current.
     */
    public void addall(List<Comment2Bean> addList){
        mDatas.addAll(addList);
        notifyDataSetChanged();
    }

}
