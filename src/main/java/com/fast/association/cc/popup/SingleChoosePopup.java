/*
 * Shows a bottom sheet listing text options in a RecyclerView, with the current choice
 * highlighted. setChooseDatas() copies the options and the selected index into state shared with
 * the inner adapter and asks it to rebind. A tap reads the row's live position, stores it as
 * selected, closes the window, then reports the position to the listener. Setting data before
 * show() avoids showing an empty list.
 */
package com.fast.association.cc.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fast.association.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选框：标题下列出选项，当前选中项高亮；点一项后关闭并回调 OnChooseClickListener（选项的位置）。
 */
public class SingleChoosePopup {

    @BindView(R.id.id_single_choose_title)
    TextView mTitle;
    @BindView(R.id.id_single_choose_group)
    RecyclerView mGroup;

    private final PopupWindow mPopupWindow;
    /**
     * Owned copy of the options; the adapter reads only this list, so later edits to the caller's
     * list have no effect until the next setChooseDatas().
     */
    private final List<String> mChooses = new ArrayList<>();
    /**
     * Index of the highlighted row; -1 matches no position, so no row is colored.
     */
    private int mSelected = -1;
    private OnChooseClickListener mListener;

    public interface OnChooseClickListener {
        void onChoose(int position);
    }

    public SingleChoosePopup(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_single_choose, null);
        ButterKnife.bind(this, view);
        // A layout manager must be set before the RecyclerView can lay out any row.
        mGroup.setLayoutManager(new LinearLayoutManager(context));
        mGroup.setAdapter(new ChooseAdapter());
        // Full width and anchored to the bottom by show(), so it sits as a sheet along the bottom
        // edge.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the other popups here, a tap outside closes it without choosing anything, and the
        // listener is not called.
        mPopupWindow.setOutsideTouchable(true);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * 选项文字与当前选中的位置（-1 表示都未选中）
     */
    public void setChooseDatas(List<String> chooses, int selected) {
        mChooses.clear();
        // Passing an empty list leaves no rows; a null list throws from addAll.
        mChooses.addAll(chooses);
        mSelected = selected;
        // The adapter is never null here because the constructor sets it; every row is rebound
        // with the new data and selection.
        mGroup.getAdapter().notifyDataSetChanged();
    }

    public void setOnChooseClickListener(OnChooseClickListener listener) {
        mListener = listener;
    }

    public void show(View parent) {
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_choose, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            holder.tv_content.setText(mChooses.get(position));
            // Example: with options A, B, C and selected 1, row 1 (B) is drawn blue and rows 0 and
            // 2 grey.
            holder.tv_content.setTextColor(position == mSelected ? Color.parseColor("#3289F3") : Color.parseColor("#333333"));
            // The click listener is replaced on each bind, so a recycled holder never keeps an old
            // row's handler.
            holder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, because the position captured at bind time
                    // can be stale after changes to the data.
                    int pos = holder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to a row, for example while
                    // it is being removed, so the tap is ignored.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Stored before closing, so the highlight follows this row the next time rows
                    // are bound; nothing is rebound here.
                    mSelected = pos;
                    dismiss();
                    if (mListener != null) {
                        // Reports the index into the list given to setChooseDatas(), not the text.
                        mListener.onChoose(pos);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Size of the owned copy, so row count and bound text always come from the same list.
            return mChooses.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tv_content;

            Holder(View itemView) {
                super(itemView);
                tv_content = itemView.findViewById(R.id.tv_content);
            }
        }
    }
}
