/*
 * Sends the live-broadcast screens' network requests and handles push-SDK login for the view it is
 * built with. Each list/create/update/delete call turns its parameter map into JSON with fastjson,
 * AES-encrypts it with App.seed, and sends it with "wacd", App.appkey and App.client_id. Results
 * go back through Liveiew callbacks. create, liveupdata, deletelive and getAppExt all report
 * through create(), and upload reports through livelist(). login() drives the DWPushSession
 * singleton, and on success saves the four credentials into the "CC_PUSH_DEMO" preferences before
 * calling loginSuccess().
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.bokecc.sdk.mobile.push.core.DWPushSession;
import com.bokecc.sdk.mobile.push.core.listener.OnLoginStatusListener;
import com.bokecc.sdk.mobile.push.exception.DWPushException;
import com.fast.association.App;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseObserver;
import com.fast.association.base.mvp.BasePresenter;
import com.fast.association.utils.AESUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LivePresenter extends BasePresenter<Liveiew> {


    public LivePresenter(Liveiew baseView) {
        super(baseView);
    }

    /**
     * For example, {"page":"1"} becomes the JSON text {"page":"1"}, then ciphertext under
     * App.seed, and only that ciphertext is sent as the request parameter.
     */
    public void livelist(HashMap<String, String> params) {
        String p = JSON.toJSON(params).toString();
        String parms = AESUtil.encrypt(p, App.seed);
        addDisposable(apiServer.livelist(parms, "wacd", App.appkey, App.client_id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.livelist(o);
            }

            @Override
            public void onError(String msg) {
                // An error is shown only while a view is attached. The success path calls baseView
                // without this check.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void huizhenlist(HashMap<String, String> params) {
        String p = JSON.toJSON(params).toString();
        String parms = AESUtil.encrypt(p, App.seed);
        addDisposable(apiServer.consultationlist(parms, "wacd", App.appkey, App.client_id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.consultationlist(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void create(HashMap<String, String> params) {
        String p = JSON.toJSON(params).toString();
        String parms = AESUtil.encrypt(p, App.seed);
        addDisposable(apiServer.create(parms, "wacd", App.appkey, App.client_id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.create(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void createhuizhen(HashMap<String, String> params) {
        String p = JSON.toJSON(params).toString();
        String parms = AESUtil.encrypt(p, App.seed);
        addDisposable(apiServer.createhuizhen(parms, "wacd", App.appkey, App.client_id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.createhuizhen(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void liveupdata(HashMap<String, String> params) {
        String p = JSON.toJSON(params).toString();
        String parms = AESUtil.encrypt(p, App.seed);
        // The result goes to create(), the same callback as creation and getAppExt. The detail
        // screen parses any such data as a LiveUserBean.
        addDisposable(apiServer.updatelive(parms, "wacd", App.appkey, App.client_id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.create(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void deletelive(HashMap<String, String> params) {
        String p = JSON.toJSON(params).toString();
        String parms = AESUtil.encrypt(p, App.seed);
        // Also answered through create(), so the view cannot tell a delete response from the
        // others by callback alone.
        addDisposable(apiServer.deletelive(parms, "wacd", App.appkey, App.client_id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.create(o);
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
     * 获取第三方账号
     */
    public void getAppExt(String name) {
        // Sends only the appkey and the name, unencrypted, with no client_id. Success goes to
        // create().
        addDisposable(apiServer.getAppExt(App.appkey, name), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.create(o);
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
     * Wraps the file at path as "image/jpg" in form field "img" under its own file name. The
     * result is reported through livelist(). Unlike the other calls, this observer gets false as
     * its second argument.
     */
    public void upload(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part imgs = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
        addDisposable(apiServer.file(imgs), new BaseObserver(baseView, false) {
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





    // 用户私有属性设置
    private static final String SP_NAME = "CC_PUSH_DEMO";

    // 用户私有属性KEY
    private static final String KEY_USER_ID = "CC_PUSH_USER_ID";
    private static final String KEY_ROOM_ID = "CC_PUSH_ROOM_ID";
    private static final String KEY_USERNAME = "CC_PUSH_USERNAME";
    private static final String KEY_PASSWORD = "CC_PUSH_PASSWORD";
    /**
     * Opened when the presenter is constructed, so App.getContext() must already be available at
     * that point.
     */
    private SharedPreferences mPreferences = App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);


    /**
     * A process-wide singleton, so a login here changes the session any other user of
     * DWPushSession sees.
     */
    private DWPushSession mPushSession = DWPushSession.getInstance();
    /**
     * 开始登陆
     */
    public void login(final String userId, final String roomId, final String username, final String password) {
        // Loading is shown first, and each of the three exits (failed, successed and the caught
        // exception) hides it.
        baseView.showLoading();
        try {
            mPushSession.login(userId, roomId, username, password, new OnLoginStatusListener() {
                @Override
                public void failed(final DWPushException e) {
                    baseView.hideLoading();
                    baseView.showError(e.getErrorMessage());
                }
                @Override
                public void successed() {
                    // The four values are saved only on success and before loginSuccess(), so they
                    // always reflect the last successful login. The password is stored exactly as
                    // given.
                    setLocalUserId(userId);
                    setLocalRoomId(roomId);
                    setLocalUsername(username);
                    setLocalPassword(password);
                    baseView.hideLoading();
                    baseView.loginSuccess();
                }
            });
        } catch (DWPushException e) {
            // This path hides the loading state and shows the error, as failed() does.
            e.printStackTrace();
            baseView.hideLoading();
            baseView.showError(e.getErrorMessage());
        }
    }

    /**
     * 设置User ID
     * @param id
     */
    public void setLocalUserId(String id) {
        // Each setter opens its own editor and applies it on its own. The value is visible in
        // memory right away, while the disk write finishes asynchronously.
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_USER_ID, id);
        editor.apply();
    }
    /**
     * 设置Room ID
     * @param id
     */
    public void setLocalRoomId(String id) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_ROOM_ID, id);
        editor.apply();
    }
    /**
     * 设置Username
     * @param name
     */
    public void setLocalUsername(String name) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_USERNAME, name);
        editor.apply();
    }
    /**
     * 设置Password
     * @param pwd
     */
    public void setLocalPassword(String pwd) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_PASSWORD, pwd);
        editor.apply();
    }

}
