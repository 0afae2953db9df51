/*
 * Hosts two news tabs, association news and industry updates, in a ViewPager driven by a
 * SlidingTabLayout under a white immersive title bar. initData fills the fragment adapter and
 * wires it to the pager and tab strip. Picking an item through onItemViewClick returns it to the
 * caller and closes the screen.
 */
package com.fast.association.activity.JournalismActivity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.activity.SelectCountryActivity.SelectCountryAdapter;
import com.fast.association.base.BaseActivity;
import com.fast.association.bean.CountryBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.widget.TabLayoutFragmentPageAdapter;
import com.flyco.tablayout.SlidingTabLayout;

public class JournalismActivity extends BaseActivity<MainPresenter> implements MainView,SelectCountryAdapter.OnItemViewDoClickListener {

    //Fragment 切换Adapter
    private TabLayoutFragmentPageAdapter<Fragment> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_journalism;
    }

    @Override
    protected void initData() {

        tv_title_text.setText("协会新闻");

        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true)
                .init();
        fitsLayoutOverlap();

        mAdapter = new TabLayoutFragmentPageAdapter<>(getSupportFragmentManager());
        JournalismFragment1 hotFragment = new JournalismFragment1();
        mAdapter.addFragment("协会新闻", hotFragment);
        JournalismFragment2 hotFragment2 = new JournalismFragment2();
        mAdapter.addFragment("行业动态", hotFragment2);
        // Both fragments are added before the adapter is set, and setViewPager follows setAdapter,
        // because the tab strip builds its tabs from the pager's adapter.
        vp_home.setAdapter(mAdapter);
        vp_home.setCurrentItem(0);
        tl_home.setViewPager(vp_home);
    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    @Override
    protected MainPresenter createPresenter() {
        // Returns null, so this screen has no presenter, and nothing here calls one.
        return null;
    }


    @BindView(R.id.tl_tabs)
    SlidingTabLayout tl_home;
    @BindView(R.id.vp_home)
    ViewPager vp_home;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;

    @OnClick({R.id.iv_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back://返回
                finishActivity();
                break;

        }
    }

    @Override
    public void onItemViewClick(int viewId, CountryBean bean, int position) {
        Intent intent = new Intent();
        intent.putExtra("item", bean);
        setResult(100, intent);
        finish();

    }
}
