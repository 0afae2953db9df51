package com.fast.association.activity.LiveBroadcastActivity;

import com.fast.association.base.BaseContent;
import com.fast.association.bean.LiveBean;

/**
 * 直播详情: shows the live broadcast given as extra "bean" (LiveBean) as its detail web page, the
 * way BannerWebJournalismDetailActivity shows a page given by title, url, id and banner.
 */
public class WebJournalismDetailActivity extends BannerWebJournalismDetailActivity {

    @Override
    protected void initData() {
        LiveBean bean = (LiveBean) getIntent().getSerializableExtra("bean");
        getIntent().putExtra("title", bean.getName())
                .putExtra("url", BaseContent.baseUrl + "/api/wacd/live/detail?id=" + bean.getId())
                .putExtra("id", bean.getId())
                .putExtra("banner", bean.getBanner());
        super.initData();
    }
}
