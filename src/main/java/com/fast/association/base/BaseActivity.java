/*
 * Implements the BaseView callbacks for a screen around one LoadingDialog that is made on first
 * use. showLoading, showProgress and showPublishingDialog all show that same dialog with a
 * different message. hideLoading, hideProgress, showError and onDestroy all dismiss it. Permission
 * results go to the PermissionsUtils singleton after the framework has handled them, and error
 * replies from the server are only logged.
 */
package com.fast.association.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BasePresenter;
import com.fast.association.base.mvp.BaseView;
import com.fast.association.utils.PermissionsUtils;
import com.fast.association.utils.ToastUtil;
import com.fast.association.view.LoadingDialog;

/**
 * Base of the app's screens: sets the layout from getLayoutId(), binds the views, creates the
 * presenter and then calls initData(). A subclass whose getLayoutId() gives 0 sets its own layout
 * (or none) and binds nothing here.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * getClass() runs on the runtime type, so the log tag is the concrete subclass's name, not
     * BaseActivity.
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected P mPresenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before createPresenter and initData so both can already use it.
        mContext = this;
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            // Bound only after setContentView, because ButterKnife looks up the views in the
            // layout that was just set.
            ButterKnife.bind(this);
        }
        // Built after binding so the presenter and initData can touch bound views; it stays null
        // unless the subclass overrides createPresenter.
        mPresenter = createPresenter();
        initData();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected P createPresenter() {
        return null;
    }

    protected void initData() {
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Reuses one dialog, so a call while it is showing only swaps the message. It returns early on
     * a finishing or destroyed activity because there is no live window to show on.
     */
    private void showLoadingDialog(String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The loading dialog shown while an uploaded video is being published.
     */
    public void showPublishingDialog() {
        showLoadingDialog("发布中...");
    }

    @Override
    public void showLoading() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * Upload percentages from ProgressRequestBody arrive here and are dropped unless a subclass
     * overrides this.
     */
    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void showError(String errorMsg) {
        dismissDialog();
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // A null model is skipped, and nothing is shown to the user; the reply is only logged.
        if (model != null) {
            Log.e(TAG, "status=" + model.getStatus() + " code=" + model.getCode() + " msg=" + model.getMsg());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is closed while its window still exists.
        dismissDialog();
        super.onDestroy();
    }
}
