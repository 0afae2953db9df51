/*
 * Builds a login prompt in the constructor from the shared two-button layout, on a transparent
 * window 80% of the screen wide. The OK button is relabelled 去登录. Cancel dismisses the dialog,
 * while 去登录 only calls ok(), so an override must both open the login screen and close the dialog.
 */
package com.fast.association.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.fast.association.R;

/**
 * 未登录提示：“取消”关闭，“去登录”调用 ok()，由调用方覆写跳转登录
 */
public class OKDialog extends Dialog {

    public OKDialog(Context context) {
        super(context);
        // Must come before setContentView, or requesting the feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_apputils_two_button);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText("提示");
        ((TextView) findViewById(R.id.tv_message)).setText("您还未登录，请先登录");
        TextView tvOk = findViewById(R.id.tv_ok);
        tvOk.setText("去登录");
        tvOk.setOnClickListener(v -> ok());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * 点击“去登录”
     */
    public void ok() {
    }
}
