package com.fast.association.activity.ForgetpasswordActivity;

import com.fast.association.base.mvp.BasePresenter;

import java.util.HashMap;

public class ForgetpasswordPresenter extends BasePresenter<ForgetpasswordView> {
    public ForgetpasswordPresenter(ForgetpasswordView baseView) {
        super(baseView);
    }

    /**
     * Receives a map with only "phone". The view's sendCode callback then starts the countdown.
     */
    public void sendCode(HashMap<String, String> map) {
    }

    /**
     * Receives phone, newPassword, code, time and hash.
     */
    public void findPassword(HashMap<String, String> map) {
    }
}
