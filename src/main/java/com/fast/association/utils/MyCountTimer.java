/*
 * Counts down a verification-code button. While counting it disables the TextView and shows the
 * seconds left each tick, and when done it shows mFinishText and enables it again.
 */
package com.fast.association.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后显示 finishText 并恢复可点
 */
public class MyCountTimer extends CountDownTimer {

    private final TextView mView;
    private final String mFinishText;

    public MyCountTimer(Context context, long millisInFuture, long countDownInterval, TextView view, String finishText) {
        super(millisInFuture, countDownInterval);
        this.mView = view;
        this.mFinishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setEnabled(false);
        // Rounds up so the label never reads 0 while time remains: 59001ms shows 60秒 and 1000ms
        // shows 1秒.
        mView.setText((millisUntilFinished + 999) / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mView.setEnabled(true);
        mView.setText(mFinishText);
    }
}
