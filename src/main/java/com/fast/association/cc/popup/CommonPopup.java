/*
 * Shows a centered confirm dialog in a PopupWindow built from popup_common. The constructor binds
 * the tip and buttons with ButterKnife. Callers set the tip and listener, then show() over any
 * view in the target window. ok() closes the dialog and then calls the listener; cancel() only
 * closes it.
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
 * 确认框：显示提示文字，“确定”关闭后回调 OnOKClickListener，“取消”只关闭。
 */
public class CommonPopup {

    @BindView(R.id.id_choose_dialog_tip)
    TextView mTip;
    @BindView(R.id.id_choose_dialog_ok)
    Button mOk;
    @BindView(R.id.id_choose_dialog_cancel)
    Button mCancel;

    private final PopupWindow mPopupWindow;
    private OnOKClickListener mListener;

    public interface OnOKClickListener {
        void onClick();
    }

    public CommonPopup(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_common, null);
        ButterKnife.bind(this, view);
        // The last argument makes the window focusable, so it takes key input, including the back
        // key, while it is open.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so the window handles its own touch and back dismissal;
        // transparent keeps the layout's look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside the dialog are not set to close it, so the user must pick a button.
        mPopupWindow.setOutsideTouchable(false);
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public void setOKClickListener(OnOKClickListener listener) {
        mListener = listener;
    }

    public void show(View parent) {
        // Repeated show() calls while the dialog is open do nothing, so one window is never shown
        // twice.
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
        // Closes first, so the listener runs with the dialog already gone; with no listener set,
        // OK behaves like cancel.
        dismiss();
        if (mListener != null) {
            mListener.onClick();
        }
    }

    @OnClick(R.id.id_choose_dialog_cancel)
    void cancel() {
        dismiss();
    }
}
