/*
 * Shows a screen with a title and a back button, reusing the journalism presenter and its view
 * interface. initData sets the title text and status-bar styling, then places the title below the
 * status bar. Both JournalismView callbacks have empty bodies, so anything the presenter delivers
 * leaves the screen unchanged.
 */
package com.fast.association.activity.JinBiActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.R;
import com.fast.association.activity.JournalismActivity.JournailsmPresenter;
import com.fast.association.activity.JournalismActivity.JournalismView;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.GetMaxServiceBean;
import com.fast.association.bean.NewsListBean;
import com.fast.association.immersionbar.ImmersionBar;

public class JinbiShappActivity extends BaseActivity<JournailsmPresenter> implements JournalismView {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jinbigzshapp;
    }

    @Override
    protected void initData() {
        tv_title_text.setText("金币商城");
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        fitsLayoutOverlap();
    }

    /**
     * Only the back button is bound, and it closes the screen.
     */
    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    /**
     * The presenter is built with this activity as its view. Its callbacks therefore arrive at the
     * empty Newslist and newdetail methods below.
     */
    @Override
    protected JournailsmPresenter createPresenter() {
        return new JournailsmPresenter(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void Newslist(BaseModel<NewsListBean> o) {

    }

    @Override
    public void newdetail(BaseModel<GetMaxServiceBean> o) {

    }
}
