package com.fast.association.activity.vodioActivity;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseView;

public interface VodioView extends BaseView {
    /**
     * vodeio gets the uploadVideo result. addvideo gets the results of both the video save and the
     * comment save.
     */
    void vodeio(BaseModel<String> userBean);
    void comment(Object bean);

    void addvideo(BaseModel<Object> bean);
    void myupload(BaseModel<Object> bean);

}
