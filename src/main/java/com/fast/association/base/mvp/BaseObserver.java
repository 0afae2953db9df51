/*
 * Adapts RxJava observer callbacks for responses wrapped in BaseModel into two abstract hooks,
 * onSuccess and onError(String). onStart shows the view's loading indicator when a view is set and
 * isshowLoad is true, and onNext or onError(Throwable) hides it again under the same condition.
 * onNext classifies a response by its status string, falling back to its code when the status is
 * empty. onError(Throwable) classifies transport and parsing exceptions into error codes, and
 * onException turns those codes into fixed messages.
 */
package com.fast.association.base.mvp;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<BaseModel<T>> {
    /**
     * With the no-argument constructor, view stays null and this stays false, so no view callbacks
     * run at all.
     */
    protected Boolean isshowLoad = false;//是否显示
    protected BaseView view;
    /**************错误码(网络请求返回)**************/
    public static final int NETWORK_ERROR = 100000;//未知错误
    /**
     * Only onException checks this code, and only for it does the caller's msg go straight to
     * onError.
     */
    public static final int NOT_TRUE_OVER = 500;//直接返回原始信息
    public static final int CONNECT_ERROR = 1006;//连接错误
    public static final int CONNECT_TIMEOUT = 1005;//连接超时
    public static final int BAD_NETWORK = 1007;//网络不好
    public static final int PARSE_ERROR = 1008;//数据解析错误

    public BaseObserver() {
    }

    public BaseObserver(BaseView view, boolean isshowLoad) {
        this.view = view;
        this.isshowLoad = isshowLoad;
    }

    @Override
    protected void onStart() {
        if (view != null && isshowLoad) {
            view.showLoading();
        }
    }
     @Override
    public void onNext(BaseModel<T> o) {

        try {
            if (view != null && isshowLoad) {
                view.hideLoading();
            }
            // A non-empty status decides the outcome: "success" or "1" succeeds, and "failure"
            // passes the server message to onError. Any other status notifies the view and reports
            // the fixed parse-failure text; for example, status "2" gives view.onErrorCode then
            // onError("数据解析失败").
            if (!TextUtils.isEmpty(o.getStatus())) {
                if (o.getStatus().equals("success") || o.getStatus().equals("1")) {
                    onSuccess(o);
                } else if(o.getStatus().equals("failure")){
                    onError(o.getMsg());
                }else {                    if (view != null) {
                        view.onErrorCode(o);
                    }
                    //API错误
                    onException(PARSE_ERROR,o.getMsg());

                }
            } else {
                //无status时按code判断
                if (o.getCode().equals("0")) {
                    // With an empty status, only a code of "0" counts as success.
                    onSuccess(o);
                } else if("failure".equals(o.getStatus())){
                    onError(o.getMsg());
                } else {                    if (view != null) {
                        view.onErrorCode(o);
                    }
                    //API错误
                    onException(PARSE_ERROR,o.getMsg());
                }
            }
        } catch (Exception e) {
            // An exception thrown above, for instance one raised inside onSuccess, is reported
            // through onError(String) with the exception text instead of reaching the Rx error
            // path.
            e.printStackTrace();
            onError(e.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        //hide loading view
        if (view != null && isshowLoad) {
            view.hideLoading();
        }
        // The checks run in order, so the first matching type wins; SocketTimeoutException extends
        // InterruptedIOException and therefore lands in the timeout case.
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
            // This calls the String overload, not this method, so it does not recurse; a null
            // throwable gets the fixed unknown-error text.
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
     * Maps a code to a fixed message via onError(String). A code with no case, such as
     * NETWORK_ERROR, produces no callback at all.
     */
    private void onException(int errorCode,String msg) {
        if(errorCode!=NOT_TRUE_OVER) {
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
                default:
                    break;
            }
        }else{
            onError(msg);
        }
    }
}
