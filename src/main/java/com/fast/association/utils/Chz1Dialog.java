/*
 * Builds a one-button notice in the constructor: no title bar, the shared one-button layout on a
 * transparent window 80% of the screen wide, a fixed title and the caller's message. The button
 * only calls ok(), which is empty and doesn't dismiss. Callers therefore override ok() to act and
 * close the dialog themselves.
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
 * 支付未完成提示，显示传入的原因；“确定”调用 ok()
 */
public class Chz1Dialog extends Dialog {

    public Chz1Dialog(Context context, String message) {
        super(context);
        // Must come before setContentView, or requesting the feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_apputils_one_button);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText("提示");
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_ok).setOnClickListener(v -> ok());
    }

    /**
     * 点击“确定”
     */
    public void ok() {
    }
}
