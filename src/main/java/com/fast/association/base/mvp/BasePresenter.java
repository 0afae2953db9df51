package com.fast.association.base.mvp;

import com.fast.association.App;
import com.fast.association.api.ApiServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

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
        apiServer = App.api();
    }

    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
