/*
 * Callbacks through which a presenter hands the wodejb and Newslist server responses to the
 * screen.
 */
package com.fast.association.activity.JinBiActivity;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseView;

public interface JinbiView extends BaseView {

    void wodejb(BaseModel<Object> baseModel);
    void Newslist(BaseModel<Object> baseModel);
}
