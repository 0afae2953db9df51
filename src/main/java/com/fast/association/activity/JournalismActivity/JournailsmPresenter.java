/*
 * Presenter that issues the news API calls for a JournalismView and routes each response back to
 * it. Each request is registered through addDisposable with a BaseObserver. On success the model
 * goes to the matching view callback, and an error message goes to showError while the view is
 * still set.
 */
package com.fast.association.activity.JournalismActivity;

import com.fast.association.App;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseObserver;
import com.fast.association.base.mvp.BasePresenter;

import java.util.HashMap;

public class JournailsmPresenter extends BasePresenter<JournalismView> {

    public JournailsmPresenter(JournalismView baseView) {
        super(baseView);
    }
    public void newsdetail(String type) {
        // The argument is sent as the first request parameter, followed by the client id, the
        // current user's access token, the app key and the fixed source wacd.
        addDisposable(apiServer.newsdetail(type,App.client_id, App.getUser_2().getAccess_token(),
                App.appkey,"wacd"), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.newdetail(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void Newslist(HashMap<String, String> objectHashMap,boolean isShowLoad) {
        // A missing map key is passed as null, and the last argument is always 1.
        addDisposable(apiServer.newslist(objectHashMap.get("page"), objectHashMap.get("page_size"), objectHashMap.get("type"),"1"), new BaseObserver(baseView, isShowLoad) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.Newslist(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
