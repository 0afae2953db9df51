/*
 * Sends the home screen's API calls and hands each reply to Home1View. The three calls that take a
 * map turn it into JSON with fastjson and AES-encrypt it with App.seed. They send it with the
 * fixed source "wacd", App.appkey and App.client_id. getAppExt and getAppInfo pass plain values
 * instead. Every subscription is registered through addDisposable, and errors go to showError only
 * while baseView is non-null.
 */
package com.fast.association.activity.Homepage;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseObserver;
import com.fast.association.base.mvp.BasePresenter;
import com.fast.association.utils.AESUtil;

import java.util.HashMap;

public class Home1Presenter extends BasePresenter<Home1View> {
    public Home1Presenter(Home1View baseView) {
        super(baseView);
    }

    /**
     * The map is encrypted whole, so every key and value goes into the single encrypted data
     * parameter.
     */
    public void getUser(HashMap<String, String> map) {
        String data= AESUtil.encrypt(JSON.toJSON(map).toString(), App.seed);
        addDisposable(apiServer.getUser(data,"wacd",App.appkey,App.client_id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.getUser(baseModel);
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
     * Its reply goes to getUser as well, so the view receives category data through the same
     * callback as user data.
     */
    public void categoryList(HashMap<String, String> map) {
        String data= AESUtil.encrypt(JSON.toJSON(map).toString(), App.seed);
        addDisposable(apiServer.categoryList(data,"wacd",App.appkey,App.client_id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.getUser(baseModel);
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
     * Encrypted like getUser, and its reply also arrives through getUser.
     */
    public void upgradeV2(HashMap<String, String> map) {
        String data= AESUtil.encrypt(JSON.toJSON(map).toString(), App.seed);
        addDisposable(apiServer.upgradeV2(data,"wacd",App.appkey,App.client_id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.getUser(baseModel);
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
     * user_id is sent as given alongside App.appkey, with no JSON encoding or encryption.
     */
    public void getAppExt(String user_id) {
        addDisposable(apiServer.getAppExt(App.appkey,user_id), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.getUser(baseModel);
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
     * The only call here whose reply goes to AppInfoBean instead of getUser.
     */
    public void getAppInfo() {
        addDisposable(apiServer.getAppInfo(App.appkey), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.AppInfoBean(baseModel);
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
