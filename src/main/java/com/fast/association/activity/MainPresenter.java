package com.fast.association.activity;

import com.fast.association.base.mvp.BasePresenter;

/**
 * Presenter for screens that make no presenter requests of their own.
 */
public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView view) {
        super(view);
    }
}
