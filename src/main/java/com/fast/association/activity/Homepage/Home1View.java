/*
 * Callbacks through which Home1Presenter returns app info and every other reply.
 */
package com.fast.association.activity.Homepage;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseView;

public interface Home1View extends BaseView {
    void AppInfoBean(BaseModel<Object> baseModel);
    void getUser(BaseModel<Object> baseModel);

}
