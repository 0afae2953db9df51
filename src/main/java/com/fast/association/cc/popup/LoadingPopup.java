/*
 * Shows a centered, non-cancelable loading box built from popup_loading: a tip text followed by a
 * DotsTextView. Attaching the window starts the dot animation, and dismiss() detaches it, which
 * stops the timer. The owner must call dismiss(); no button or outside tap closes it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fast.association.R;
import com.fast.association.cc.view.DotsTextView;

/**
 * 加载框：提示文字后跟跳动的省略号，显示期间挡住界面的点击，由调用方 dismiss()。
 */
public class LoadingPopup {

    @BindView(R.id.id_loading_tip)
    TextView mTip;
    @BindView(R.id.id_loading_dots)
    DotsTextView mDots;

    private final PopupWindow mPopupWindow;

    public LoadingPopup(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_loading, null);
        ButterKnife.bind(this, view);
        // Focusable, so keys go to this window and the screen beneath gets no input while it
        // shows.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(false);
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public void show(View parent) {
        // Showing twice is a no-op, which keeps a single dots animation running.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        // Safe to call when already closed, so callers can dismiss on every completion path.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
