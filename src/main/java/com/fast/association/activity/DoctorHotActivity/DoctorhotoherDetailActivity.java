/*
 * Shows a fixed block of doctor profile text that starts clamped to seven lines with an ellipsis
 * at the end, and a button that expands or collapses it. The iszhan flag records which state is
 * showing, and each tap on tv_zhan flips the flag, the line limit and the button label together.
 * The screen uses no intent data or network call.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.base.BaseActivity;
import com.fast.association.immersionbar.ImmersionBar;

public class DoctorhotoherDetailActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.tv_detall)
    TextView tv_detall;
    @BindView(R.id.tv_zhan)
    TextView tv_zhan;
    /**
     * False means collapsed, which matches the seven-line limit set in initData; the flag and the
     * line limit must change together.
     */
    boolean iszhan = false;
    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotortherdetail;
    }

    @Override
    protected void initData() {
        tv_title_text.setText("医生详情");
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        tv_detall.setText("现任美国心脏病学院院士（FACC）、美国心血管造影与介入协会委员（FSCAI）、美国造影协会委员（FASA）、亚洲分叉病变俱乐部（ABC）执行主席、欧洲分叉病变俱乐部（EBC）委员、中华医学会心血管介入培训中心技术委员会委员、中华医学会心血管病学分会介入心脏病学组成员、江苏省中西医结合学会外周血管专业委员会主任委员、江苏省医学会心血管病学分会副主任委员等。\n" +
                "现任美国心脏病学院院士（FACC）、美国心血管造影与介入协会委员（FSCAI）、美国造影协会委员（FASA）、亚洲分叉病变俱乐部（ABC）执行主席、欧洲分叉病变俱乐部（EBC）委员、中华医学会心血管介入培训中心技术委员会委员、中华医学会心血管病学分会介入心脏病学组成员。");
        // With the end ellipsis, text past the seventh line is cut and ends in "…".
        tv_detall.setMaxLines(7);
        tv_detall.setEllipsize(TextUtils.TruncateAt.END);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_zhan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_zhan:
                if (iszhan) {
                    iszhan = false;
                    tv_detall.setMaxLines(7);
                    tv_zhan.setText("展开");
                } else {
                    iszhan = true;
                    // 100 is an upper limit, not an unlimited one, so text longer than 100 lines
                    // would still be cut.
                    tv_detall.setMaxLines(100);
                    tv_zhan.setText("收起");
                }
                break;
        }
    }
}
