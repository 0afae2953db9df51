/*
 * Lists the callbacks DoctorHotPresenter uses to hand server replies to a screen. Each callback
 * takes the BaseModel for one reply type, and some serve more than one request.
 */
package com.fast.association.activity.DoctorHotActivity;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseView;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;

public interface DoctorHotView extends BaseView {
    void wacdlist(BaseModel<RolesListBean> baseModel);
    void contentList(BaseModel<SettlementBean> baseModel);
    void mycreate(BaseModel<String> baseModel);
    void livelist(BaseModel<Object> baseModel);
    void contentDetail(BaseModel<MechanismBean> baseModel);
    void myupload(BaseModel<Object> baseModel);
}
