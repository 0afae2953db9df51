/*
 * Keeps streaming screens from running after a process restart and gives each subclass a fixed
 * setup order. onCreate() either finishes at once or sets the layout, binds views and calls
 * onViewCreated(); onDestroy() releases the binding.
 */
package com.fast.association.cc.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 直播推流模块界面的基类：设置 getLayoutId() 的布局、绑定控件，再调用 onViewCreated()。
 * 进程被系统杀掉后恢复时（mAppStatus 仍为 -1，没有经过直播详情页的登录），界面直接结束，
 * 不再使用未登录的推流会话。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * -1：进程刚创建（被杀后恢复）；0：正常从直播详情页进入。
     */
    public static int mAppStatus = -1;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mAppStatus == -1) {
            // Returning right after finish() skips setContentView and binding, so onViewCreated()
            // never runs and every bound field stays null.
            finish();
            return;
        }
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        onViewCreated();
    }

    protected abstract int getLayoutId();

    protected abstract void onViewCreated();

    @Override
    protected void onDestroy() {
        // Null when onCreate() took the early finish path, since mUnbinder was never assigned.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
