/*
 * Handles app startup with two chained requests. post2 fetches app info and sends its android
 * version as message 2. The handler compares that version with App.versionName to set
 * App.isxianshi, then calls posts for the ad list. A list whose first item has a thumbnail opens
 * InitAdvActivity after one second. Any empty result, missing thumbnail or error falls back to
 * toMain, and the fasts flag lets only the first fallback start navigation.
 */
package com.fast.association.activity.SplashActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.fast.association.App;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.activity.MainActivity.MainActivity;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.SettlementGoodsLsitBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends BaseActivity {
    private SharedPreferences preferences;
    /**
     * Read from the same preference key as InitAdvActivity; "0" is the default when the key is
     * unset.
     */
    private String AppisFirst = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = getSharedPreferences("appfirstOpen", Context.MODE_PRIVATE);
        AppisFirst = preferences.getString("AppisFirst", "0");
        post2();
    }

    /**
     * Called only from the message 2 branch, so a failed app-info request means the ad list is
     * never fetched.
     */
    public void posts() {
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer request = retrofit.create(ApiServer.class);
        request.block("wacd_open", App.versionName, "true")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<SettlementGoodsLsitBean>>() {
                    // The Disposable is not kept, so neither request is cancelled when the
                    // activity closes.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<SettlementGoodsLsitBean> o) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = o;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // fasts equal to 2 means toMain was already started; later failures only
                        // log.
                        if (fasts == 2) {
                            Log.e("数据fffff：", "");
                            return;
                        }
                        fasts = 2;
                        toMain();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Entry point from onCreate; getAppInfo is keyed by App.appkey.
     */
    public void post2() {
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer request = retrofit.create(ApiServer.class);
        request.getAppInfo(App.appkey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<Object> o) {
                        Message message = new Message();
                        message.what = 2;
                        // A null version reaches the comparison as "null.0.0", whose first part
                        // fails to parse. isxianshi is then left unchanged and posts still runs.
                        message.obj = o.getVersion_android();
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (fasts == 2) {
                            Log.e("数据fffff：", "");
                            return;
                        }
                        fasts = 2;
                        toMain();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts at 1 and is set to 2 right before every toMain call; toMain also reads it to choose
     * LoginActivity.
     */
    private int fasts = 1;
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ArrayList<SettlementGoodsLsitBean> fpList = (ArrayList<SettlementGoodsLsitBean>) msg.obj;
                if (fpList.size() > 0) {
                    if (!TextUtils.isEmpty(fpList.get(0).getThumb())) {
                        // Waits one second on a background thread, then opens InitAdvActivity and
                        // finishes. This path does not set fasts.
                        new Thread() {
                            public void run() {
                                try {
                                    Thread.sleep(1000);

                                    Intent intent = new Intent(getApplicationContext(), InitAdvActivity.class);
                                    startActivity(intent);

                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    } else {
                        // Same one-time guard as the error handlers: only the first fallback
                        // navigates.
                        if (fasts == 2) {
                            Log.e("数据fffff：", "");
                            return;
                        }
                        fasts = 2;
                        toMain();
                    }
                } else {
                    if (fasts == 2) {
                        Log.e("数据fffff：", "");
                        return;
                    }
                    fasts = 2;
                    toMain();
                }
            } else if (msg.what == 2) {
                // The three dot-separated parts are compared in order, and the first part that
                // differs decides: isxianshi is set when the local version is the newer one. For
                // example, local "1.3.0" against server "1.2.5" sets it at the second part, and
                // local "0.1.5" against "1.0.0" leaves it. A missing part counts as 0 ("1.1" is
                // "1.1.0"); a missing or non-numeric server version leaves isxianshi as it is.
                String[] str_versionNames = (App.versionName + ".0.0").split("\\.");
                String[] versions = (msg.obj + ".0.0").split("\\.");
                // isxianshi is only ever set to true here, never reset, so a value set earlier in
                // the process stays.
                try {
                    if (Integer.parseInt(str_versionNames[0]) > Integer.parseInt(versions[0])) {
                        App.isxianshi = true;
                    }
                    if (Integer.parseInt(str_versionNames[0]) == Integer.parseInt(versions[0]) && Integer.parseInt(str_versionNames[1]) > Integer.parseInt(versions[1])) {
                        App.isxianshi = true;
                    }
                    if (Integer.parseInt(str_versionNames[0]) == Integer.parseInt(versions[0]) && Integer.parseInt(str_versionNames[1]) == Integer.parseInt(versions[1]) && Integer.parseInt(str_versionNames[2]) > Integer.parseInt(versions[2])) {
                        App.isxianshi = true;
                    }
                } catch (NumberFormatException e) {
                    // 版本号不是数字时不比较
                }
                // Runs whatever the comparison outcome, including after a parse failure.
                posts();
            } else {
                // The requests here only send codes 1 and 2; any other code falls back to toMain
                // under the same guard.
                if (fasts == 2) {
                    Log.e("数据fffff：", "");
                    return;
                }
                fasts = 2;
                toMain();
            }
        }
    };


    /**
     * Sleeps one second off the main thread before navigating. Every caller sets fasts to 2 first,
     * so the choice of LoginActivity in practice depends only on AppisFirst being "0".
     */
    private void toMain() {

        Log.e("数据sssas：", "");
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(1000);
                    if ("0".equals(AppisFirst) && fasts == 2) {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
