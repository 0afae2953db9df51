package com.fast.association.cc.base.activity;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.R;

/**
 * 带标题栏的界面：getLayoutId() 的布局放进标题栏下方的内容区，setTitle() 的文字显示在标题栏中间，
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

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_title);
        FrameLayout content = findViewById(R.id.id_title_content_layout);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitleTxt != null) {
            mTitleTxt.setText(title);
        }
    }

    @OnClick(R.id.id_title_left_image)
    protected void leftClickEvent() {
        finish();
    }

    @OnClick(R.id.id_title_right_image)
    protected void rightClickEvent() {
    }
}
