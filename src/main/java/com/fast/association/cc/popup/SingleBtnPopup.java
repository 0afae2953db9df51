/*
 * Shows a centered notice with one OK button, inflated from popup_single_btn and bound with
 * ButterKnife. setTip() fills the text, show() opens it over a view, and tapping OK only closes
 * it. The view ids match CommonPopup's, but the layout is separate.
 */
package com.fast.association.cc.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fast.association.R;

/**
 * 单按钮提示框：显示提示文字，“确定”关闭。
 */
public class SingleBtnPopup {

    @BindView(R.id.id_choose_dialog_tip)
    TextView mTip;
    @BindView(R.id.id_choose_dialog_ok)
    Button mOk;

    private final PopupWindow mPopupWindow;

    public SingleBtnPopup(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_single_btn, null);
        ButterKnife.bind(this, view);
        // Focusable, so the back key and input go to this window while it is open.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps are not set to close it; OK is the intended way out.
        mPopupWindow.setOutsideTouchable(false);
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public void show(View parent) {
        // The isShowing() check makes a second show() harmless.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @OnClick(R.id.id_choose_dialog_ok)
    void ok() {
        // No listener: the caller learns nothing when OK is pressed.
        dismiss();
    }
}
