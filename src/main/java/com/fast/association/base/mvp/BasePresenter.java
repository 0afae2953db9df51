package com.fast.association.base.mvp;

import com.fast.association.api.ApiDns;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseContent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the view and an ApiServer on BaseContent.baseUrl (as it is when the presenter is built).
 * Requests run on the io scheduler and report on the main thread.
 */
public class BasePresenter<V extends BaseView> {
    protected V baseView;
    protected ApiServer apiServer;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        OkHttpClient client = new OkHttpClient.Builder()
                .dns(new ApiDns())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        apiServer = new Retrofit.Builder()
                .baseUrl(BaseContent.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiServer.class);
    }

    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
