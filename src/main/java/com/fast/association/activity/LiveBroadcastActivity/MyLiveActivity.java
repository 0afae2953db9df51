/*
 * Shows the user's own live broadcasts: a title bar with back and add buttons above a single-tab
 * ViewPager holding LiveAllFragment2. initData sets up the white system bars, then the pager
 * adapter, then links the TabLayout to the pager and adjusts its indicator afterwards. The add
 * button picks its target screen from the current user's account id. No presenter is created.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhotActivity;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.base.BaseActivity;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.DensitymUtil;
import com.fast.association.widget.TabLayoutFragmentPageAdapter;
import com.google.android.material.tabs.TabLayout;

public class MyLiveActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.tl_tabs)
    TabLayout tl_home;
    @BindView(R.id.vp_home)
    ViewPager vp_home;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * Holds the pager's fragments and their tab titles; it is built in initData.
     */
    private TabLayoutFragmentPageAdapter<Fragment> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mylive;
    }

    @Override
    protected void initData() {
        tv_title_text.setText("我的直播");
        iv_right.setVisibility(View.VISIBLE);
        // White status and navigation bars with auto dark mode enabled.
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true)
                .init();
        fitsLayoutOverlap();
        mAdapter = new TabLayoutFragmentPageAdapter<>(getSupportFragmentManager());
        LiveAllFragment2 fragment1 = new LiveAllFragment2();
        mAdapter.addFragment("我的直播", fragment1);
        // The adapter is set before setupWithViewPager, so the tab can be built from the page
        // title right away.
        vp_home.setAdapter(mAdapter);
        vp_home.setCurrentItem(0);
        tl_home.setupWithViewPager(vp_home);
        tl_home.setTabMode(TabLayout.MODE_FIXED);
        // Queued with post so the indicator adjustment runs after initData returns, once the tab
        // views are in place.
        tl_home.post(() ->
                {
                    DensitymUtil.setIndicator(tl_home);
                }
        );
    }
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this,status_bar_view);
    }

    @OnClick({R.id.iv_right, R.id.iv_title_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_right:
                // A non-empty account id opens AddLiveBroadcastActivity; an empty or null one
                // opens AddDoctorhotActivity.
                if (!TextUtils.isEmpty(App.getUser_2().getAccount_id())){
                    startActivity(new Intent(mContext, AddLiveBroadcastActivity.class));
                }else {
                    startActivity(new Intent(mContext, AddDoctorhotActivity.class));
                }
                break;
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
    }


    /**
     * Returns null, so this screen runs without a presenter.
     */
    @Override
    protected MainPresenter createPresenter() {
        return null;
    }
}
