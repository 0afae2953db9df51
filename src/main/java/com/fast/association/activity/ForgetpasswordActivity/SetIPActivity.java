package com.fast.association.activity.ForgetpasswordActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.base.BaseActivity;
import com.fast.association.immersionbar.ImmersionBar;

public class SetIPActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    /**
     * Shows and edits the host part of the stored address.
     */
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    /**
     * Shows and edits the port part of the stored address.
     */
    @BindView(R.id.et_pass_word)
    EditText et_pass_word;

    @Override
    protected void initData() {
        tv_title_text.setText("设置IP");
        //设置 状态栏白底黑字
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)                      //导航栏颜色，不写默认黑色
                .autoDarkModeEnable(true)
                .init();
        fitsLayoutOverlap();
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        String ip = sp.getString("IP", "");
        if (!TextUtils.isEmpty(ip)) {
            String im = ip.replace("http://", "").split(":", -1)[0];
            String dk = ip.replace("http://", "").split(":", -1)[1];
            et_user_name.setText(im);
            et_pass_word.setText(dk);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ip;
    }

    @OnClick({R.id.iv_title_back, R.id.iv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_login:
                SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("IP", "http://" + et_user_name.getText().toString() + ":" + et_pass_word.getText().toString());
                // commit writes synchronously before the screen closes, so the next screen that
                // reads "IP" sees the new value.
                editor.commit();
                finishActivity();
                break;
        }
    }

    /**
     * 使沉浸式状态栏与标题栏紧密贴合
     */
    private void fitsLayoutOverlap() {
        View barView[] = new View[]{status_bar_view};
        ImmersionBar.setTitleBar(SetIPActivity.this, barView);
    }

    @Override
    protected MainPresenter createPresenter() {
        // Returns no presenter; this screen never uses mPresenter.
        return null;
    }
}
