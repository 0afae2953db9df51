/*
 * Adds a shared title bar on top of BaseActivity, with fields bound from the subclass layout. The
 * left icon closes the screen; subclasses override rightClickEvent() to give the right icon an
 * action.
 */
package com.fast.association.cc.base.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.R;

/**
 * 带标题栏的界面：getLayoutId() 的布局须含 activity_title 的标题栏控件（由 TitleActivity_ViewBinding 绑定），
 * 左侧图标返回，右侧图标交给 rightClickEvent()（默认隐藏）。
 */
public abstract class TitleActivity extends BaseActivity {

    @BindView(R.id.id_title_content_layout)
    protected FrameLayout mContentLayout;
    @BindView(R.id.id_title_tool_bar)
    protected Toolbar mTitleBar;
    @BindView(R.id.id_title_text)
    protected TextView mTitleTxt;
    @BindView(R.id.id_title_left_image)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.id_title_right_image)
    protected ImageView mTitleRightImage;

    @OnClick(R.id.id_title_left_image)
    protected void leftClickEvent() {
        // Only finishes this activity; no result is set.
        finish();
    }

    /**
     * Empty by default; the click binding calls this method, so an override in a subclass receives
     * the tap.
     */
    @OnClick(R.id.id_title_right_image)
    protected void rightClickEvent() {
    }
}
