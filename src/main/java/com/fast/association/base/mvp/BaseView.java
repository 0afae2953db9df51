/*
 * UI callbacks the observers invoke: loading shown and hidden around requests, and onErrorCode
 * with an unsuccessful response's model.
 */
package com.fast.association.base.mvp;

public interface BaseView {
     void showProgress() ;
     void hideProgress() ;
     void onProgress(int progress);
     void showError(String errorMsg);
     void showLoading();//show_loadingView
     void hideLoading();//hide_loadingView
     void onErrorCode(BaseModel model);
}
