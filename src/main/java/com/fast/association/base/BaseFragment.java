/*
 * Implements BaseView for a fragment, with one LoadingDialog built on the host activity and shared
 * by the loading and progress calls; showError dismisses it before toasting. The subclass must
 * supply the layout, presenter and initData, and these run in that order on every onCreateView. So
 * a recreated view also gets a new presenter. onDestroyView drops the dialog and unbinds the
 * views, so view work belongs between those two callbacks.
 */
package com.fast.association.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BasePresenter;
import com.fast.association.base.mvp.BaseView;
import com.fast.association.utils.ToastUtil;
import com.fast.association.view.LoadingDialog;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the views on the inflated root,
 * creates the presenter and calls initData() each time the view is made. The views are unbound in
 * onDestroyView.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The context is the host activity; getActivity() gives null when the fragment is not
        // attached.
        mContext = getActivity();
        mPresenter = createPresenter();
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initData();

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        FragmentActivity activity = getActivity();
        // With no host, or a host that is finishing, there is no window to show the dialog on, so
        // the call is dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.setMessage("加载中...");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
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

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void showError(String errorMsg) {
        dismissDialog();
        ToastUtil.showToast(getActivity(), errorMsg);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        if (model != null) {
            Log.e(TAG, "status=" + model.getStatus() + " code=" + model.getCode() + " msg=" + model.getMsg());
        }
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        // Cleared so the next showLoading builds a fresh dialog on the current activity instead of
        // reusing one made for the old view.
        loadingDialog = null;
        super.onDestroyView();
        // The null check and reset make a second call, or a call with no earlier binding,
        // harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
