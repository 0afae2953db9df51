/*
 * Sends the main screen's list and version requests and passes each reply to a MainsView callback.
 * Every method wraps an apiServer call in a BaseObserver registered through addDisposable: on
 * success the BaseModel goes to the view, and on failure the message is shown only while the view
 * is non-null. mycreate, livelist and huizhenlist AES-encrypt the map's fastjson form with
 * App.seed and send it tagged "wacd", the last two also with App.appkey and App.client_id. block,
 * wacdlist and Newslist pass selected map values as plain arguments.
 */
package com.fast.association.activity.MainActivity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseObserver;
import com.fast.association.base.mvp.BasePresenter;
import com.fast.association.utils.AESUtil;

import java.util.HashMap;

public class MainsPresenter extends BasePresenter<MainsView> {

    public MainsPresenter(MainsView view) {
        super(view);
    }

    /**
     * The whole map is encrypted, so every key it holds reaches listRecommend inside the
     * ciphertext.
     */
    public void mycreate(HashMap<String, String> map) {
        String content = JSON.toJSON(map).toString();
        String encrypt = AESUtil.encrypt(content, App.seed);
        addDisposable(apiServer.listRecommend(encrypt, "wacd"), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.listRecommend(o);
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
         * Reads the keys code, versionName and single; a missing key is passed as null.
         */
        public void block(HashMap<String, String> map) {
        addDisposable(apiServer.block(map.get("code"), map.get("versionName"), map.get("single")), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.block(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void wacdlist(HashMap<String, String> map, boolean isshowload) {
        // Paging uses page and page_size, with search_name as the filter; the caller's isshowload
        // goes straight to BaseObserver.
        addDisposable(apiServer.wacdlist(map.get("page"), map.get("page_size"),map.get("search_name")), new BaseObserver(baseView, isshowload) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.wacdlist(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void Newslist(HashMap<String, String> map, boolean isshowload) {
        // Sends page, page_size and type from the map plus the constant "1" as fourth argument,
        // and logs both success and failure.
        addDisposable(apiServer.newslist(map.get("page"),map.get("page_size"), map.get("type"),"1"), new BaseObserver(baseView, isshowload) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.Newslist(o);
                Log.e("测试成功：",o.toString());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    Log.e("测试不成功：",msg.toString());
                }
            }
        });
    }
    /**
     * 功能描述：直播
     */
    public void livelist(HashMap<String, String> map,boolean isshowload) {
        String content = JSON.toJSON(map).toString();
        String encrypt = AESUtil.encrypt(content, App.seed);
        addDisposable(apiServer.livelist(encrypt,"wacd",App.appkey, App.client_id), new BaseObserver(baseView, isshowload) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.livelist(o);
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
     * The reply is delivered through livelist, the same callback as the live list, so the view
     * receives both kinds of reply there.
     */
    public void huizhenlist(HashMap<String, String> map,boolean isshowload) {
        String content = JSON.toJSON(map).toString();
        String encrypt = AESUtil.encrypt(content, App.seed);
        addDisposable(apiServer.huizhenlist(encrypt,"wacd",App.appkey, App.client_id), new BaseObserver(baseView, isshowload) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.livelist(o);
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
