/*
 * Collects a mobile number and an SMS code, checks them locally, and hands them to LoginPresenter,
 * which calls back sendCode or login. sendCode starts a countdown on the code button. login
 * decrypts the returned user, replaces the stored user row and the in-memory user, marks the app
 * as opened and leaves the screen. The timer is created in initData and cancelled in onDestroy.
 */
package com.fast.association.activity.LoginActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.ForgetpasswordActivity.ForgetpasswordActivity;
import com.fast.association.activity.ForgetpasswordActivity.SetIPActivity;
import com.fast.association.activity.MainActivity.MainActivity;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.LoginBean;
import com.fast.association.greendao.GreenDaoManager;
import com.fast.association.greendao.LoginBeanDao;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.AESUtil;
import com.fast.association.utils.MyCountTimer;
import com.fast.association.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Login with a mobile number and an SMS code. Started with extra "name" it returns to the caller
 * after login, otherwise it opens MainActivity.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.tv_verify_code)
    TextView tv_verify_code;
    /**
     * Assigned only in initData and started only after the server confirms that a code was sent.
     */
    private MyCountTimer timer;

    @Override
    protected LoginPresenter createPresenter() {
        // The presenter keeps this activity as its LoginView and reports back through sendCode and
        // login.
        return new LoginPresenter(this);
    }

    @Override
    protected void initData() {
        tv_title_text.setText("登录");
        // 60000 ms in 1000 ms steps gives a 60-tick countdown tied to tv_verify_code.
        timer = new MyCountTimer(this, 60000, 1000, tv_verify_code, "重新获取");
        //设置 状态栏白底黑字
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)                      //导航栏颜色，不写默认黑色
                .autoDarkModeEnable(true)
                .init();
        fitsLayoutOverlap();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_verify_code, R.id.iv_login, R.id.tv_forget, R.id.tv_setip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_verify_code:
                // Without a valid number no request is sent, so the timer stays idle.
                if (!isMobile()) {
                    ToastUtil.showToast(this, "请输入有效的手机号");
                    return;
                }
                // map is declared in this case and reassigned in the login case, because all cases
                // share the switch's scope.
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", et_user_name.getText().toString());
                mPresenter.sendCode(map);
                break;
            case R.id.iv_login:
                if (!isMobile()) {
                    ToastUtil.showToast(this, "请输入有效的手机号");
                    return;
                }
                // The code is trimmed before the empty check and before sending, so "  " counts as
                // empty.
                if (TextUtils.isEmpty(et_verify_code.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入验证码");
                    return;
                }
                map = new HashMap<>();
                map.put("mobile", et_user_name.getText().toString());
                map.put("code", et_verify_code.getText().toString().trim());
                mPresenter.loginByMobileVc(map);
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetpasswordActivity.class));
                break;
            case R.id.tv_setip:
                startActivity(new Intent(this, SetIPActivity.class));
                break;
        }
    }

    /**
     * 11 characters starting with "1", as on the password reset screen.
     */
    private boolean isMobile() {
        String mobile = et_user_name.getText().toString();
        // Only the first character and the length are checked, and the text is not trimmed: "1"
        // followed by ten digits passes, while the same text with a leading space fails on both
        // counts.
        return !TextUtils.isEmpty(mobile) && mobile.startsWith("1") && mobile.length() == 11;
    }

    /**
     * 使沉浸式状态栏与标题栏紧密贴合
     */
    private void fitsLayoutOverlap() {
        View barView[] = new View[]{status_bar_view};
        ImmersionBar.setTitleBar(LoginActivity.this, barView);
    }

    @Override
    public void sendCode(BaseModel<String> response) {
        // The countdown starts only on success; a failed request goes to showError and the timer
        // is not started.
        timer.start();
    }

    @Override
    public void login(BaseModel<String> response) {
        // Decrypts with App.seed, the same key the presenter used to encrypt the request.
        LoginBean lb = new Gson().fromJson(AESUtil.decrypt(response.getData(), App.seed), LoginBean.class);
        // An empty id is treated as a failed login even when the request itself succeeded.
        if (lb == null || TextUtils.isEmpty(lb.getId())) {
            ToastUtil.showToast(this, "登录失败");
            return;
        }
        LoginBeanDao dao = GreenDaoManager.getInstance().getDaoSession().getLoginBeanDao();
        // Deleting all rows first leaves the table holding just the row inserted next.
        dao.deleteAll();
        App.setUser(lb);
        // setUser runs before the insert because the stored row is read back from App.
        dao.insert(App.getUser_2());
        // Later starts go straight to MainActivity (SplashActivity and InitAdvActivity read this).
        getSharedPreferences("appfirstOpen", Context.MODE_PRIVATE).edit().putString("AppisFirst", "1").commit();
        // An empty or absent "name" extra opens MainActivity; finishActivity runs in both cases.
        if (TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        // timer is null if initData never ran; cancelling it stops the countdown once the screen
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
