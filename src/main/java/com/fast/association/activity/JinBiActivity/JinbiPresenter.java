/*
 * Sends the coin API requests for a JinbiView. Each method builds an Observable from apiServer and
 * registers it with addDisposable, paired with a BaseObserver. On success, the raw BaseModel is
 * handed to a view callback. Errors reach showError only while a view is set.
 */
package com.fast.association.activity.JinBiActivity;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseObserver;
import com.fast.association.base.mvp.BasePresenter;
import com.fast.association.utils.AESUtil;

import java.util.HashMap;

public class JinbiPresenter extends BasePresenter<JinbiView> {
    public JinbiPresenter(JinbiView baseView) {
        super(baseView);
    }
    /**
     * The map is turned into JSON and then encrypted with App.seed. The resulting string is sent
     * as the token alongside the app key and client id.
     */
    public void jinbi(HashMap<String, String> params) {
        String jsonString = JSON.toJSON(params).toString();
        String token = AESUtil.encrypt(jsonString, App.seed);
        // true makes the base observer show loading for this call. Errors go to showError.
        addDisposable(apiServer.goldCoinInfo(token, "wacd", App.appkey, App.client_id), new BaseObserver<BaseModel>(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.wodejb(o);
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
     * isshowload is passed to BaseObserver to choose whether loading is shown. Replies are
     * delivered to the view's Newslist.
     */
    public void Newslist(HashMap<String, String> params, boolean isshowload) {
        String jsonString = JSON.toJSON(params).toString();
        String token = AESUtil.encrypt(jsonString, App.seed);
        addDisposable(apiServer.goldCoinList(token, "wacd", App.appkey, App.client_id), new BaseObserver<BaseModel>(baseView, isshowload) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.Newslist(o);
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
     * Sends the current user's id with pay, paynum and a fixed payment-type string as plain
     * arguments, with no encryption. Success is reported through wodejb, the same callback that
     * jinbi uses.
     */
    public void createOrder(String pay,String paynum) {
        addDisposable(apiServer.createOrder(App.getUser_2().getId(),"wacd",pay,paynum,"alipay_app"), new BaseObserver<BaseModel<Object>>(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.wodejb(o);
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
