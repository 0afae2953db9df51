package com.fast.association.activity.vodioActivity;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseView;

public interface VodioView extends BaseView {
    /**
     * uploadVideo gets the upload result. addvideo gets the results of both the video save and the
     * comment save.
     */
    void uploadVideo(BaseModel<String> bean);
    void comment(Object bean);

    void addvideo(BaseModel<Object> bean);
    void myupload(BaseModel<Object> bean);

}
