/*
 * Backs a grid of picked image paths that ends with one extra add cell. getCount adds that cell
 * until the list reaches MainConstant.MAX_SELECT_PIC_NUM, and getView fills cells from the list by
 * position. Taps on a picture or on its delete icon go to the registered
 * OnItemViewDoClickListener, which tells them apart by view id.
 */
package com.fast.association.utils.Multipleselection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fast.association.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;

    private OnItemViewDoClickListener mOnItemViewDoClickListener;

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        mOnItemViewDoClickListener = onItemViewDoClickListener;
    }

    public GridViewAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        int count = 1;
        if (mList != null) {
            count = mList.size() + 1;
        }
        // The add cell is dropped once the cap is reached: with a cap of 16, 15 paths give 16
        // cells (15 plus add), and 16 paths give 16 cells with no add cell.
        if(count>MainConstant.MAX_SELECT_PIC_NUM){
            return mList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View rowView = inflater.inflate(R.layout.grid_item2, parent, false);
        ImageView ivPic = (ImageView) rowView.findViewById(R.id.pic_iv);
        ImageView ivDelete = (ImageView) rowView.findViewById(R.id.iv_delete);
        // Positions past the end of the list are the add cell: it shows a placeholder image and
        // hides the delete icon.
        if (mList != null && position < mList.size()) {
            String picPath = mList.get(position);
            Glide.with(mContext).load(picPath).into(ivPic);
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivPic.setImageResource(R.mipmap.iv_uploading);
            ivDelete.setVisibility(View.INVISIBLE);
        }
        // Clicks are ignored while no listener is set; position is passed as both position and
        // flag.
        ivPic.setOnClickListener(v -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClickImage(v.getId(), position, position);
            }
        });
        ivDelete.setOnClickListener(v -> {
            if (mOnItemViewDoClickListener != null) {
                mOnItemViewDoClickListener.onItemViewClickImage(v.getId(), position, position);
            }
        });
        return rowView;
    }

    public interface OnItemViewDoClickListener {
        void onItemViewClickImage(int viewId, int position, int flag);
    }

}
