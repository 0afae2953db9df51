/*
 * Callbacks through which ApplyPresenter delivers the raw applyMember and orgList replies.
 */
package com.fast.association.activity.ApplyActivity;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseView;

public interface Applyview extends BaseView {
    void applyMember(BaseModel<Object> o);

    void orgList(BaseModel<Object> o);
}
