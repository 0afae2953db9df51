package com.fast.association.activity.ForgetpasswordActivity;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseView;

/**
 * Callbacks that the presenter invokes with the server reply after a successful code request or
 * password reset.
 */
public interface ForgetpasswordView extends BaseView {
    void sendCode(BaseModel<Object> response);
    void findPassword(BaseModel<Object> response);

}
