/*
 * Shows a dialog the user cannot cancel, with a name label and a ring progress bar; callers
 * advance it through updateProgress and must dismiss it themselves.
 */
package com.fast.association.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.fast.association.R;
import com.fast.association.widget.RingProgressBar;

public class ProgressDownDialog extends Dialog {
    private RingProgressBar mProgressBar;

    public ProgressDownDialog(Context context, String name) {
        super(context);
        //获取titleDividerId
        try {
            // The divider is looked up by resource name at runtime; if it is absent no view is
            // found, and any exception is only logged.
            View titleDivider = findViewById(getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
            if (titleDivider !=null){
                //设置titleDivider为透明色
                titleDivider.setBackgroundColor(Color.TRANSPARENT);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // A transparent window background leaves only the progress_down layout visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.progress_down);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mProgressBar = (RingProgressBar) findViewById(R.id.ringProgressBar3);
        TextView tv_name = findViewById(R.id.tv_name);
        tv_name.setText(name);
    }
    public RingProgressBar getProgressBar(){
        return mProgressBar;
    }
    /**
     * Returns this so calls can be chained, for example updateProgress(50).show().
     */
    public ProgressDownDialog updateProgress(int progress) {
        mProgressBar.setProgress(progress);
        return this;
    }
}
