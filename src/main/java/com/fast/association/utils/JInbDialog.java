/*
 * Builds a one-button reading-reward notice in the constructor from the shared layout, on a
 * transparent window 80% of the screen wide. The coin count is inserted into the message, so "10"
 * reads 恭喜您阅读获得10金币. The button only calls ok(), which is empty, so an override has to dismiss the
 * dialog itself.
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
 * 阅读奖励提示，显示本次获得的金币数；“确定”调用 ok()
 */
public class JInbDialog extends Dialog {

    public JInbDialog(Context context, String coins) {
        super(context);
        // Must come before setContentView, or requesting the feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_apputils_one_button);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText("阅读奖励");
        ((TextView) findViewById(R.id.tv_message)).setText("恭喜您阅读获得" + coins + "金币");
        findViewById(R.id.tv_ok).setOnClickListener(v -> ok());
    }

    /**
     * 点击“确定”
     */
    public void ok() {
    }
}
