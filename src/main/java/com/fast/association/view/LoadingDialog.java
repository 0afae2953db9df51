/*
 * Builds a title-less dialog around the dialog_loading layout with a transparent window background
 * and one message TextView. Back presses and outside touches are both disabled, so only a
 * dismiss() call closes it.
 */
package com.fast.association.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.fast.association.R;

/**
 * A small spinner with a line of text. It stays until dismissed by code.
 */
public class LoadingDialog extends Dialog {
    private TextView tv_message;

    public LoadingDialog(Context context) {
        super(context);
        // requestWindowFeature must run before setContentView; the platform throws if a window
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_message = findViewById(R.id.tv_loading_message);
    }

    /**
     * tv_message is found in the constructor, so the text can be set before or after show().
     */
    public void setMessage(String message) {
        tv_message.setText(message);
    }
}
