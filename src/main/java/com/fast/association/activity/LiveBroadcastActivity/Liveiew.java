/*
 * Callbacks a live-broadcast screen receives: results for the live list, the consultation list and
 * two create requests, each as BaseModel<Object>, plus a login success signal.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseView;

public interface Liveiew extends BaseView {

    void livelist(BaseModel<Object> myCompleteModel);
    void consultationlist(BaseModel<Object> myCompleteModel);
    void createhuizhen(BaseModel<Object> myCompleteModel);
    void create(BaseModel<Object> myCompleteModel);
    void loginSuccess();
}
