/*
 * Drives the password reset screen: a valid phone number is sent through the presenter to request
 * a verification code, and the parsed code response is kept for the later reset request. On
 * submit, the phone, new password, typed code and the stored time and hash go to findPassword. A
 * successful reply shows the server message and closes the screen.
 */
package com.fast.association.activity.ForgetpasswordActivity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.R;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.RegisterBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.GsonUtil;
import com.fast.association.utils.MyCountTimer;
import com.fast.association.utils.ToastUtil;

import java.util.HashMap;

public class ForgetpasswordActivity extends BaseActivity<ForgetpasswordPresenter> implements ForgetpasswordView {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.et_pass_word)
    TextView et_pass_word;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.tv_verify_code)
    TextView tv_verify_code;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    /**
     * Built in initData with 60000 and 1000 and the code button; it is started only when a code
     * response arrives, not when the button is tapped.
     */
    private MyCountTimer timer;
    /**
     * Parsed code response; it supplies the time and hash fields that the reset request needs
     * alongside the typed code.
     */
    private RegisterBean regisbean;

    @Override
    protected ForgetpasswordPresenter createPresenter() {
        return new ForgetpasswordPresenter(this);
    }
    @Override
    protected void initData() {
        tv_title_text.setText("忘记密码");
        timer =new MyCountTimer(this,60000,1000,tv_verify_code,"重新获取");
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
        return R.layout.activity_forgetpassworid;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_verify_code, R.id.iv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_verify_code:
                // Rejects empty input, input not starting with 1, or any length other than 11; for
                // example a 10-digit entry starting with 1 fails on length, and no request is
                // sent.
                if (TextUtils.isEmpty(et_user_name.getText().toString()) ||
                        !et_user_name.getText().toString().startsWith("1")
                        || et_user_name.getText().toString().length() != 11) {
                    ToastUtil.showToast(this, "请输入有效的手机号");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", et_user_name.getText().toString());
                mPresenter.sendCode(map);
                break;
            case R.id.iv_login:
                // This is the map declared in the code case; a switch body is one scope, so it is
                // reassigned here rather than redeclared.
                map = new HashMap<>();
                map.put("phone", et_user_name.getText().toString());
                map.put("newPassword", et_pass_word.getText().toString());
                map.put("code", et_verify_code.getText().toString());
                // regisbean is only assigned in sendCode, so a submit before a code response only
                // asks for the code.
                if (regisbean == null) {
                    ToastUtil.showToast(this, "请先获取验证码");
                    return;
                }
                map.put("time", regisbean.getTime());
                map.put("hash", regisbean.getHash());
                mPresenter.findPassword(map);

                break;
        }
    }

    /**
     * 使沉浸式状态栏与标题栏紧密贴合
     */
    private void fitsLayoutOverlap() {
        // Only the status_bar_view placeholder is passed, so ImmersionBar adjusts that one view
        // for the status bar.
        View barView[] = new View[]{status_bar_view};
        ImmersionBar.setTitleBar(ForgetpasswordActivity.this, barView);
    }

    @Override
    public void sendCode(BaseModel<Object> response) {
        // The countdown starts only on success; a failed request goes to showError in the
        // presenter and leaves the button ready for another try.
        timer.start();
        // The presenter has already replaced the data with decrypted JSON when decryption
        // succeeded; a later code response overwrites the earlier time and hash.
        regisbean = GsonUtil.GsonToBean(response.getData(), RegisterBean.class);
    }

    @Override
    public void findPassword(BaseModel<Object> response) {
        // Reached only on success, because the presenter routes failures to showError, so the
        // screen closes only after a successful reset.
        ToastUtil.showToast(this, response.getMsg());
        finishActivity();
    }
}
