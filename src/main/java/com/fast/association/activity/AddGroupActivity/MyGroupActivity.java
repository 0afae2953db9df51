/*
 * Shows a single ViewPager page holding a ConversationFragment, under the title "我的群组". initData
 * first styles the system bars and then calls init, which builds the pager adapter on the support
 * FragmentManager, adds the one tab and selects it. The back button closes the screen. The
 * DoctorHotView callbacks are all empty.
 */
package com.fast.association.activity.AddGroupActivity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.Im.conversation.ConversationFragment;
import com.fast.association.R;
import com.fast.association.activity.DoctorHotActivity.DoctorHotPresenter;
import com.fast.association.activity.DoctorHotActivity.DoctorHotView;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.widget.TabLayoutFragmentPageAdapter;

//我的群组界面
public class MyGroupActivity extends BaseActivity<DoctorHotPresenter> implements DoctorHotView {

    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.tv_title_text)
    TextView tv_title_text;

    @BindView(R.id.vp_home)
    ViewPager vp_home;
    /**
     * Pager adapter filled in init. It holds one tab titled "我的消息".
     */
    private TabLayoutFragmentPageAdapter<Fragment> mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mygroup;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {

        tv_title_text.setText("我的群组");
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)            //顶栏颜色
                .navigationBarColorInt(Color.WHITE)          //底部导航栏颜色
                .autoDarkModeEnable(true)
                .init();
        fitsLayoutOverlap();
        // Runs after the bar setup, so the pager is filled once the layout offset has been
        // applied.
        init();

    }

    private void init() {
        mAdapter = new TabLayoutFragmentPageAdapter<>(getSupportFragmentManager());
        // 实例化TAB页面
        ConversationFragment mine = new ConversationFragment();
        // 把每个TAB页面添加到适配器中
        mAdapter.addFragment("我的消息", mine);

        vp_home.setAdapter(mAdapter);
        vp_home.setCurrentItem(0);
        // Keeps up to two pages on each side alive. Only one page is added here, so no page is
        // ever torn down.
        vp_home.setOffscreenPageLimit(2);
    }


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
     * The presenter exists because BaseActivity requires one, but none of its requests are made on
     * this screen.
     */
    @Override
    protected DoctorHotPresenter createPresenter() {
        return new DoctorHotPresenter(this);
    }


    /**
     * Empty DoctorHotView callbacks. Results from the presenter have no effect here.
     */
    @Override
    public void myupload(BaseModel<Object> model) {

    }

    @Override
    public void mycreate(BaseModel<String> model) {

    }

    @Override
    public void wacdlist(BaseModel<RolesListBean> model) {

    }

    @Override
    public void livelist(BaseModel<Object> model) {

    }

    @Override
    public void contentList(BaseModel<SettlementBean> model) {

    }

    @Override
    public void contentDetail(BaseModel<MechanismBean> model) {

    }
}
