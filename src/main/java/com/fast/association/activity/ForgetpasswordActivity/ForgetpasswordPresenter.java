/*
 * Sends the reset screen's two requests. Each map is turned into JSON, AES-encrypted with
 * App.seed, and posted with the fixed tag "wacd", App.appkey and App.client_id. Each subscription
 * is tracked through addDisposable. On success the reply goes to the view's sendCode or
 * findPassword; on error it becomes showError if a view is still attached.
 */
package com.fast.association.activity.ForgetpasswordActivity;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseObserver;
import com.fast.association.base.mvp.BasePresenter;
import com.fast.association.utils.AESUtil;

import java.util.HashMap;

public class ForgetpasswordPresenter extends BasePresenter<ForgetpasswordView> {
    public ForgetpasswordPresenter(ForgetpasswordView baseView) {
        super(baseView);
    }

    public void sendCode(HashMap<String, String> map) {
        String paras = AESUtil.encrypt(JSON.toJSON(map).toString(), App.seed);
        addDisposable(apiServer.mobile_vc(paras, "wacd", App.appkey, App.client_id), new BaseObserver<Object>(baseView, true) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                // The view parses data as RegisterBean JSON, so AES data is handed on decrypted.
                if (o.getData() != null) {
                    // If decrypt returns null, the raw data is left unchanged for the view.
                    String json = AESUtil.decrypt(o.getData().toString(), App.seed);
                    if (json != null) {
                        o.setData(json);
                    }
                }
                baseView.sendCode(o);
            }

            @Override
            public void onError(String msg) {
                // Skips the error display when no view is attached.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void findPassword(HashMap<String, String> map) {
        String paras = AESUtil.encrypt(JSON.toJSON(map).toString(), App.seed);
        addDisposable(apiServer.findPassword(paras, "wacd", App.appkey, App.client_id), new BaseObserver<Object>(baseView, true) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                // The reply is handed on as it is; unlike sendCode, there is no decryption step
                // here.
                baseView.findPassword(o);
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
