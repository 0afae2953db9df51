/*
 * Builds a two-button confirmation from the shared layout, on a transparent window 80% of the
 * screen wide, with the caller's message under a fixed title. Cancel dismisses the dialog. OK only
 * calls ok(), so an override both acts and closes the dialog, as PlusImageActivity's delete does.
 */
package com.fast.association.utils.Multipleselection;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.fast.association.R;

/**
 * 确认框：显示 message，“取消”关闭，“确定”调用 ok()
 */
public class CancelOrOkDialog extends Dialog {

    public CancelOrOkDialog(Context context, String message) {
        super(context);
        // Must come before setContentView, or requesting the feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_apputils_two_button);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText("提示");
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_ok).setOnClickListener(v -> ok());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * 点击“确定”
     */
    public void ok() {
    }
}
