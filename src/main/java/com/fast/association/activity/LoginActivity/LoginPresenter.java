/*
 * Serializes each request map to JSON with fastjson, AES-encrypts it with App.seed, and sends it
 * to the API with "wacd", App.appkey and App.client_id. addDisposable keeps the subscription with
 * the presenter. Success goes to the view's matching callback, and errors go to showError when the
 * view is still set.
 */
package com.fast.association.activity.LoginActivity;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseObserver;
import com.fast.association.base.mvp.BasePresenter;
import com.fast.association.utils.AESUtil;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    /**
     * Receives a map with "mobile". The view's sendCode callback then starts the countdown.
     */
    public void sendCode(HashMap<String, String> map) {
        // The whole map goes as one encrypted string; LoginActivity decrypts replies with the same
        // App.seed.
        String paras = AESUtil.encrypt(JSON.toJSON(map).toString(), App.seed);
        addDisposable(apiServer.mobile_vc(paras, "wacd", App.appkey, App.client_id), new BaseObserver<String>(baseView, true) {
            @Override
            public void onSuccess(BaseModel<String> o) {
                baseView.sendCode(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Receives "mobile" and the SMS "code".
     */
    public void loginByMobileVc(HashMap<String, String> map) {
        String paras = AESUtil.encrypt(JSON.toJSON(map).toString(), App.seed);
        // Uses the same envelope as sendCode on the loginByMobileVc endpoint; success hands the
        // raw response to LoginView.login.
        addDisposable(apiServer.loginByMobileVc(paras, "wacd", App.appkey, App.client_id), new BaseObserver<String>(baseView, true) {
            @Override
            public void onSuccess(BaseModel<String> o) {
                baseView.login(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
