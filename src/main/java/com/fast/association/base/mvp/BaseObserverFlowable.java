/*
 * Performs the same BaseModel-to-callback adaptation as BaseObserver, but as a
 * DisposableSubscriber for Flowable streams. Whenever a view is present, the loading indicator is
 * shown in onStart and hidden in onNext or onError(Throwable); there is no flag to turn it off.
 * onStart calls super.onStart(), which in DisposableSubscriber requests unbounded demand, so
 * removing that call would stop delivery of items.
 */
package com.fast.association.base.mvp;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserverFlowable<T> extends DisposableSubscriber<BaseModel<T>> {
    protected BaseView view;
    /**************错误码(网络请求返回)**************/
    public static final int NETWORK_ERROR = 100000;//未知错误
    /**
     * Its value differs from BaseObserver's 500; here onException handles it as its own case and
     * forwards msg unchanged.
     */
    public static final int NOT_TRUE_OVER = 1004;//直接返回原始信息
    public static final int CONNECT_ERROR = 1006;//连接错误
    public static final int CONNECT_TIMEOUT = 1005;//连接超时
    public static final int BAD_NETWORK = 1007;//网络不好
    public static final int PARSE_ERROR = 1008;//数据解析错误
    public BaseObserverFlowable(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null) {
            view.showLoading();
        }
        super.onStart();
    }

    @Override
    public void onNext(BaseModel<T> o) {

        try {
            if (view != null) {
                view.hideLoading();
            }
            // There is no "failure" branch here, so every status other than "success" or "1"
            // notifies the view and yields the fixed parse-failure text.
            if (!TextUtils.isEmpty(o.getStatus())) {
                if (o.getStatus().equals("success")||o.getStatus().equals("1")) {
                    onSuccess(o);
                } else {
                    if (view != null) {
                        view.onErrorCode(o);
                    }
                    //API错误
                    onException(PARSE_ERROR,o.getMsg());
                }
            } else {
                // With an empty status, code "0" succeeds and any other code takes the same error
                // path as a bad status.
                if (o.getCode().equals("0")) {
                    onSuccess(o);
                } else {
                    if (view != null) {
                        view.onErrorCode(o);
                    }
                    //API错误
                    onException(PARSE_ERROR,o.getMsg());
                }
            }
        } catch (Exception e) {
            // An exception from the checks above or from onSuccess becomes an onError(String) call
            // carrying the exception text.
            e.printStackTrace();
            onError(e.toString());
        }
    }
    @Override
    public void onError(Throwable e) {
        //hide loading view
        if (view != null) {
            view.hideLoading();
        }
        // Checked in order; an HTTP error response is reported as "网络超时" through BAD_NETWORK.
        if (e instanceof HttpException) { //HTTP错误
            onException(BAD_NETWORK,"");
        } else if(e instanceof ConnectException || e instanceof UnknownHostException){ //连接错误
            onException(CONNECT_ERROR,"");
        } else if(e instanceof InterruptedIOException){ //连接超时
            onException(CONNECT_TIMEOUT,"");
        } else if(e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException){ //解析错误
            onException(PARSE_ERROR ,"");
            e.printStackTrace();
        }else if(  e!=null   ){
            onError(e.toString());
        }else{
            onError("未知错误");
        }
    }
    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(BaseModel<T> model);//成功返回

    public abstract void onError(String msg);//出错信息

    /**
     * Unlike BaseObserver's version, NOT_TRUE_OVER is an ordinary case here. An unlisted code such
     * as NETWORK_ERROR results in no callback.
     */
    private void onException(int errorCode,String msg) {

        switch (errorCode) {
            case CONNECT_ERROR:
                onError("连接错误");
                break;
            case CONNECT_TIMEOUT:
                onError("连接超时");
                break;
            case BAD_NETWORK:
                onError("网络超时");
                break;
            case PARSE_ERROR:
                onError("数据解析失败");
                break;
            case NOT_TRUE_OVER:
                onError(msg);
                break;
        }
    }
}
