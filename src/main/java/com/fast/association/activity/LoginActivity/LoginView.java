package com.fast.association.activity.LoginActivity;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseView;

public interface LoginView extends BaseView {
    /**
     * Called when the SMS code has been sent. The screen starts the countdown.
     */
    void sendCode(BaseModel<String> response);

    /**
     * Called when the login succeeds. Its data is the AES text of the user (LoginBean JSON).
     */
    void login(BaseModel<String> response);
}
