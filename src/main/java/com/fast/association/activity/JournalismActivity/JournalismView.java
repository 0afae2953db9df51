/*
 * Callbacks through which list and detail replies reach a journalism view; both fragments here
 * implement it, handling Newslist and leaving newdetail empty.
 */
package com.fast.association.activity.JournalismActivity;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.base.mvp.BaseView;
import com.fast.association.bean.GetMaxServiceBean;
import com.fast.association.bean.NewsListBean;

public interface JournalismView extends BaseView {


    void newdetail(BaseModel<GetMaxServiceBean> data);

    void Newslist(BaseModel<NewsListBean> data);
}
