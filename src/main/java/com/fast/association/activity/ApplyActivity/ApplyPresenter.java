/*
 * Sends the applyMember and orgList requests for the apply screen and hands each reply to the
 * view. Both methods take the same path. The parameter map becomes JSON, is AES-encrypted with
 * App.seed and is posted with fixed credentials. The call is registered through addDisposable with
 * a BaseObserver that routes success to the matching view callback and failure to showError.
 */
package com.fast.association.activity.ApplyActivity;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseObserver;
import com.fast.association.base.mvp.BasePresenter;
import com.fast.association.utils.AESUtil;

import java.util.HashMap;

public class ApplyPresenter extends BasePresenter<Applyview> {

    public ApplyPresenter(Applyview baseView) {
        super(baseView);
    }
    public void applyMember(HashMap<String, String> o){
        // The whole map becomes one encrypted string; besides it, the request carries only the
        // constant tag, the app key and the client id.
        String data= AESUtil.encrypt(JSON.toJSON(o).toString(), App.seed);
        addDisposable( apiServer.applyMember(data,"wacd",App.appkey,App.client_id), new BaseObserver<Object>(baseView,true) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.applyMember(o);
            }

            @Override
            public void onError(String msg) {
                // An error is shown only while baseView is non-null; otherwise it is dropped.
                if(baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }
    public void orgList(HashMap<String, String> o){
        String data= AESUtil.encrypt(JSON.toJSON(o).toString(), App.seed);
        addDisposable( apiServer.orgList(data,"wacd",App.appkey,App.client_id), new BaseObserver<Object>(baseView,true) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.orgList(o);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }
}
