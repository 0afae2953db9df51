package com.fast.association;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.fast.association.api.ApiDns;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.CountryBean;
import com.fast.association.bean.LoginBean;
import com.fast.association.greendao.GreenDaoManager;
import com.fast.association.utils.AESUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * At start: reads the version, the country list, the server address (setting "config"/"IP"), opens the database and
 * restores the stored user, then registers the install (once, for a client_id) and reports the
 * start to the server.
 */
public class App extends Application {
    private static final String TAG = "App";
    /** AES key of the requests and replies. */
    public static String seed = "fastassoc2021key";
    public static String appkey = "wacd_android";
    public static String client_id = "";
    /** "x.y.z" from the package info. */
    public static String versionName = "1.0.0";
    public static int versionCode = 1;
    public static boolean isxianshi = false;
    public static boolean ylsf = false;
    public static boolean ishq = false;
    public static List<CountryBean> countryBeanList = new ArrayList<>();

    private static App app;
    private static LoginBean user;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        readVersion();
        readCountries();
        SharedPreferences config = getSharedPreferences("config", Context.MODE_PRIVATE);
        String ip = config.getString("IP", "");
        if (!TextUtils.isEmpty(ip)) {
            BaseContent.baseUrl = ip;
        }
        List<LoginBean> stored = GreenDaoManager.getInstance().getDaoSession().getLoginBeanDao().loadAll();
        user = stored.isEmpty() ? null : stored.get(0);
        client_id = config.getString("client_id", "");
        try {
            if (TextUtils.isEmpty(client_id)) {
                install();
            } else {
                open();
            }
        } catch (IllegalArgumentException e) {
            // A server address Retrofit cannot use; the screens will report their own errors.
            Log.e(TAG, "bad server address " + BaseContent.baseUrl + ": " + e);
        }
    }

    public static App instance() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    /**
     * The logged-in user, else an empty LoginBean (no id), so callers may read it unguarded.
     */
    public static LoginBean getUser_2() {
        return user != null ? user : new LoginBean();
    }

    /**
     * Sets the user in memory; null logs out. Callers store it through LoginBeanDao themselves.
     */
    public static void setUser(LoginBean loginBean) {
        user = loginBean;
    }

    private void readVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (!TextUtils.isEmpty(info.versionName)) {
                versionName = info.versionName;
            }
            versionCode = info.versionCode;
        } catch (Exception e) {
            Log.e(TAG, "no package info: " + e);
        }
    }

    /**
     * Fills countryBeanList from assets/countries.txt: a line "name+dial code" is a country, any
     * other line the heading of the countries below it.
     */
    private void readCountries() {
        countryBeanList.clear();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getAssets().open("countries.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty()) {
                    countryBeanList.add(new CountryBean(line, line.contains("+") ? 2 : 1));
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "no country list: " + e);
        }
    }

    /** An ApiServer on BaseContent.baseUrl as it is now; the presenters take theirs from here too. */
    public static ApiServer api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .dns(new ApiDns())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(BaseContent.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiServer.class);
    }

    /**
     * Gets a client_id for this installation and keeps it in "config"/"client_id". The reply's
     * data is the id, as plain text or AES text.
     */
    private void install() {
        api().install(appkey, "Android", versionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<String> model) {
                        String data = model.getData();
                        if (TextUtils.isEmpty(data)) {
                            Log.e(TAG, "install gave no client_id: " + model.getMsg());
                            return;
                        }
                        String decrypted = AESUtil.decrypt(data, seed);
                        client_id = TextUtils.isEmpty(decrypted) ? data : decrypted;
                        getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("client_id", client_id).apply();
                        open();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "install failed: " + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports this start of the app to the server.
     */
    private void open() {
        api().open(appkey, client_id, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<String> model) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "open failed: " + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
