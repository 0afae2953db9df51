/*
 * Renders NewsBean items as rows with a rounded cover image, a title, a subtitle and a date, and
 * passes row taps to one listener. Rows whose content type is "recommend_content" take the
 * subtitle from intro and the date from list_desc. All other rows show the category name and the
 * date field. The adapter keeps the list reference it is given, so refresh replaces it and addall
 * appends into it.
 */
package com.fast.association.activity.Homepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.R;
import com.fast.association.bean.NewsBean;
import com.fast.association.utils.CornersTransform;
import com.fast.association.widget.RoundImageView2;

import java.util.List;

public class Home1RecycleAdapter extends RecyclerView.Adapter<Home1RecycleAdapter.MyViewHolder> {
    private boolean misdelete = false;
    private Context mContext;
    private List<NewsBean> mDatas;
    private LayoutInflater inflater;

    public Home1RecycleAdapter(Context context, List<NewsBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The distinct method name lets one class implement this and GroupRecycleAdapter's listener
     * without their methods clashing.
     */
    public interface OnItemViewDoClickListener {
        void onItemViewClick2(int viewId, NewsBean bean, int position);

    }

    private OnItemViewDoClickListener mOnItemViewDoClickListener;

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener mOnItemViewDoClickListener) {
        this.mOnItemViewDoClickListener = mOnItemViewDoClickListener;
    }

    @Override

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item2, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        NewsBean item = mDatas.get(position);
        // Corners are rounded by CornersTransform with 5, and fallback and error both fall back to
        // the same banner image.
        RequestOptions options = new RequestOptions().transform(new CornersTransform(5));
        options.fallback(R.mipmap.ic_homebanner);
        options.error(R.mipmap.ic_homebanner);
        Glide.with(mContext)  // 设置上下文
                .load(item.getImg())      // 设置网络地址或资源文件
                .apply(options)
                .into(holder.iv_image);
        holder.tv_title.setText(item.getTitle());
        // content_type must be non-null, since equals is called on it directly.
        if(item.getContent_type().equals("recommend_content")){
            holder.tv_type_name.setText(item.getIntro());
            // An empty or null list_desc shows nothing; otherwise the text before the first space
            // is shown, so "a b" gives "a".
            holder.tv_addtime.setText(TextUtils.isEmpty(item.getList_desc())?"":item.getList_desc().split(" ")[0]);
        }else{
            // The subtitle is the category name after a "Category:" label.
            holder.tv_type_name.setText("分类："+item.getType_name());
            // date must be non-null; only the part before its first space is shown.
            holder.tv_addtime.setText(item.getDate().split(" ")[0]);
        }
        // The lambda captures the item and the position at bind time and passes them on unchanged.
        holder.rl_title.setOnClickListener(v -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick2(v.getId(), item, position);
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
        TextView tv_title;
        TextView tv_type_name;
        TextView tv_addtime;


        public MyViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            rl_title = view.findViewById(R.id.rl_title);
            tv_title = view.findViewById(R.id.tv_title);
            tv_type_name = view.findViewById(R.id.tv_type_name);
            tv_addtime = view.findViewById(R.id.tv_addtime);
        }
    }


    /**
     * The caller's list becomes the backing list, so later addall calls append into it.
     */
    public void refresh(List<NewsBean> addList) {
        mDatas = addList;
        notifyDataSetChanged();
    }

    public void addall(List<NewsBean> addList) {
        mDatas.addAll(addList);
        notifyDataSetChanged();

    }


}
