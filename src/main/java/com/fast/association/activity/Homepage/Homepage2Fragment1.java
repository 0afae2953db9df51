/*
 * Shows a paged list of live broadcasts with pull-to-refresh and load-more. getServers asks
 * MainsPresenter.livelist for page pageNo, 10 per page, with status "10,20". The result returns in
 * livelist(), which decrypts the data with App.seed, parses a LiveListBean, and then replaces or
 * appends adapter items. The ismore flag, set by the refresh and load-more listeners, tells that
 * callback which to do. showError rolls back a failed load-more page, and a sticky String event
 * reloads from page 1.
 */
package com.fast.association.activity.Homepage;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.LiveBroadcastActivity.WebJournalismDetailActivity;
import com.fast.association.activity.MainActivity.MainsPresenter;
import com.fast.association.activity.MainActivity.MainsView;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.LiveBean;
import com.fast.association.bean.LiveListBean;
import com.fast.association.bean.NewsListBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementGoodsLsitBean;
import com.fast.association.utils.AESUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：首页直播列表
 */
public class Homepage2Fragment1 extends BaseFragment<MainsPresenter> implements MainsView, Home2Fragment1RecycleAdapter.OnItemViewDoClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_server;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    private Home2Fragment1RecycleAdapter adapter1;
    /**
     * Starts at 1. A refresh resets it to 1, and load-more advances it before sending the request
     * and steps it back when that request fails.
     */
    private int pageNo = 1;
    /**
     * True only while the latest request came from load-more. It decides between appending and
     * replacing, and whether a failure rolls pageNo back.
     */
    private boolean ismore = false;
    private String userid;

    @Override
    protected MainsPresenter createPresenter() {
        return new MainsPresenter(this);
    }


    @Override
    protected void initData() {
        adapter1 = new Home2Fragment1RecycleAdapter(mContext, new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_server.setLayoutManager(new LinearLayoutManager(mContext));
        rv_server.setHasFixedSize(true);
        rv_server.setNestedScrollingEnabled(false);
        rv_server.setAdapter(adapter1);

        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        srfresh.setOnRefreshListener(refreshLayout -> {
            ismore = false;
            pageNo = 1;
            // Turns auto load-more back on, since livelist turns it off when the last page has
            // been reached.
            srfresh.setEnableAutoLoadMore(true);
            getServers(false);
        });
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            pageNo++;
            getServers(false);
        });
        srfresh.setEnableLoadMore(true);
        // Only this first load asks the presenter to show a loading indicator.
        getServers(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed. Because the subscriber is sticky, the last posted String
        // is delivered on registering, so each resume after such a post reloads the list from
        // page 1.
        EventBus.getDefault().register(this);
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveStringEvent(String event) {
        ismore = false;
        pageNo = 1;
        getServers(false);
    }

    private void getServers(boolean isshowload) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", "10");
        map.put("user_id", "");
        map.put("source", "wacd");
        map.put("search_name", "");
        map.put("status", "10,20");
        mPresenter.livelist(map, isshowload);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopset2;
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onProgress(int progress) {

    }


    @Override
    public void onItemViewClick(int viewId, LiveBean bean, int position) {
        // Opens the web detail page, passing the tapped LiveBean as the "bean" extra.
        startActivity(new Intent(mContext, WebJournalismDetailActivity.class)
                .putExtra("bean", bean));
    }


    @Override
    public void wacdlist(BaseModel<RolesListBean> o) {

    }

    @Override
    public void listRecommend(BaseModel<Object> o) {

    }


    @Override
    public void block(BaseModel<ArrayList<SettlementGoodsLsitBean>> o) {

    }

    @Override
    public void livelist(BaseModel<Object> o) {
        dismissDialog();
        // Both spinners are finished because this callback does not know which gesture started the
        // request.
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        // 解密返回数据
        String json = AESUtil.decrypt(o.getData().toString(), App.seed);
        LiveListBean bean = new Gson().fromJson(json, LiveListBean.class);
        if (ismore) {
            // End-of-list detection compares the item count with the total count. Example: with a
            // total of 23, page 3 appends 3 items to 20. The next load-more finds 23 == 23, turns
            // auto load-more off and passes an empty list instead.
            if (adapter1.getItemCount() == bean.getCount()) {
                srfresh.setEnableAutoLoadMore(false);
                adapter1.addall(new ArrayList<>(), true);
            } else {
                adapter1.addall(bean.getList(), false);
            }
        } else {
            adapter1.refresh(bean.getList());
        }
        // The empty state is decided only on page 1: a total count of 0 shows ll_nolist and hides
        // the list.
        if (pageNo == 1) {
            if (bean.getCount() == 0) {
                ll_nolist.setVisibility(View.VISIBLE);
                rv_server.setVisibility(View.GONE);
            } else {
                ll_nolist.setVisibility(View.GONE);
                rv_server.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        if (ismore) {
            // Example: load-more raised pageNo from 2 to 3 and failed, so it returns to 2 and the
            // next load-more asks for page 3 again.
            pageNo--;
        }
        super.showError(errorMsg);
    }

    @Override
    public void Newslist(BaseModel<NewsListBean> o) {

    }
}
