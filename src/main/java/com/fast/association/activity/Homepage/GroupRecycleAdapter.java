/*
 * Renders GroupBean items as rows showing a Glide-loaded avatar, name, description and time, and
 * passes taps on a row to a single listener. The adapter keeps a reference to whichever list it
 * was last given. refresh swaps that reference, while addall appends into the list it holds. Both
 * redraw every row.
 */
package com.fast.association.activity.Homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.R;
import com.fast.association.bean.GroupBean;
import com.fast.association.widget.RoundImageView2;

import java.util.List;

public class GroupRecycleAdapter extends RecyclerView.Adapter<GroupRecycleAdapter.MyViewHolder> {
    private boolean misdelete = false;
    private boolean misend = false;
    private Context mContext;
    /**
     * Held by reference and not copied, so changes the caller makes to this list show up in the
     * adapter.
     */
    private List<GroupBean> mDatas;
    private LayoutInflater inflater;

    public GroupRecycleAdapter(Context context, List<GroupBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * viewId is the id of the tapped view, which in this adapter is always the row's tl_title.
     */
    public interface OnItemViewDoClickListener {
        void onItemViewClick(int viewId, GroupBean bean, int position);

    }

    private OnItemViewDoClickListener mOnItemViewDoClickListener;

    /**
     * Only one listener is kept; setting another replaces the first, and with none set, taps do
     * nothing.
     */
    public void setOnItemViewDoClickListener(OnItemViewDoClickListener mOnItemViewDoClickListener) {
        this.mOnItemViewDoClickListener = mOnItemViewDoClickListener;
    }

    @Override

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.group2item1, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GroupBean item = mDatas.get(position);
        RequestOptions options = new RequestOptions();

        // fallback is shown when face_url is null, and error when the load fails.
        options.fallback(R.mipmap.ic_homebanner);
        options.error(R.mipmap.ic_homebanner);
        Glide.with(mContext)  // 设置上下文
                .load(item.getFace_url())      // 设置网络地址或资源文件
                .apply(options)
                .into(holder.iv_image);
        holder.tv_hos.setText(item.getName());
        holder.poples.setText(item.getDescription());
        // Shows the second space-separated part of create_at, so "a b" displays "b"; create_at
        // must be non-null and contain a space, or indexing [1] throws.
        holder.tv_time.setText(item.getCreate_at().split(" ")[1]);
        // The lambda captures the item and the position at bind time, and these are what the
        // listener receives.
        holder.tl_title.setOnClickListener(v -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClick(v.getId(), item, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView2 iv_image;
        RelativeLayout tl_title;
        TextView tv_hos;
        TextView poples;
        TextView tv_time;


        /**
         * The child views are looked up once per inflated row, and recycled rows reuse these
         * references.
         */
        public MyViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tl_title = view.findViewById(R.id.tl_title);
            tv_hos = view.findViewById(R.id.tv_hos);
            poples = view.findViewById(R.id.poples);
            tv_time = view.findViewById(R.id.tv_time);

        }
    }


    /**
     * Replaces the list reference outright, so the caller's list becomes the adapter's backing
     * list.
     */
    public void refresh(List<GroupBean> addList) {
        misend = false;
        mDatas = addList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the currently held list, which after refresh is the list last passed in.
     */
    public void addall(List<GroupBean> addList, boolean isend) {
        misend = isend;
        mDatas.addAll(addList);
        notifyDataSetChanged();

    }


}
