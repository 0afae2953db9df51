/*
 * Callbacks that MainsPresenter calls with server replies, one per request; livelist receives both
 * the live-list and the huizhenlist replies, and errors arrive through BaseView's showError.
 */
package com.fast.association.activity.MainActivity;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseView;
import com.fast.association.bean.NewsListBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementGoodsLsitBean;

import java.util.ArrayList;

public interface MainsView extends BaseView {


    void block(BaseModel<ArrayList<SettlementGoodsLsitBean>> o);

    void listRecommend(BaseModel<Object> o);

    void wacdlist(BaseModel<RolesListBean> o);
    void Newslist(BaseModel<NewsListBean> newsListBeanBaseModel);
    void livelist(BaseModel<Object> o);

}
