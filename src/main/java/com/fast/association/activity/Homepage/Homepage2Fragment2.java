/*
 * Shows a paged, pull-to-refresh list of live items and opens a detail screen when a row is
 * tapped. initData sets up the adapter and the refresh layout, then loads page 1. The refresh and
 * load-more gestures reset or advance pageNo and ismore before calling getServers, which sends the
 * query through the presenter. livelist decrypts the response with App.seed, parses it, and either
 * replaces or appends the adapter's rows depending on ismore. showError undoes a failed page
 * advance, so the next load-more asks for the same page again.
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

import java.util.ArrayList;
import java.util.HashMap;

public class Homepage2Fragment2 extends BaseFragment<MainsPresenter> implements MainsView, Home2Fragment2RecycleAdapter.OnItemViewDoClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_server;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;
    private Home2Fragment2RecycleAdapter adapter1;

    /**
     * Next page to request, starting at 1. It is raised before each load-more request and lowered
     * again in showError if that request fails.
     */
    private int pageNo = 1;
    /**
     * True while the pending request is a load-more. It tells livelist to append rather than
     * replace, and tells showError to roll back pageNo.
     */
    private boolean ismore = false;

    @Override
    protected MainsPresenter createPresenter() {
        return new MainsPresenter(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopset2;
    }

    @Override
    protected void initData() {
        adapter1 = new Home2Fragment2RecycleAdapter(mContext, new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_server.setLayoutManager(new LinearLayoutManager(mContext));
        rv_server.setHasFixedSize(true);
        rv_server.setNestedScrollingEnabled(false);
        rv_server.setAdapter(adapter1);

        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-down restarts from page 1 and turns auto load-more back on, which livelist switches
        // off once every row is shown.
        srfresh.setOnRefreshListener(refreshLayout -> {
            ismore = false;
            pageNo = 1;
            srfresh.setEnableAutoLoadMore(true);
            getServers(false);
        });
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            // pageNo is advanced before the request is sent, so a failure leaves it one too high
            // until showError subtracts it back.
            pageNo = pageNo + 1;
            getServers(false);
        });
        srfresh.setEnableLoadMore(true);

        // Only this first load passes true for isshowload; gesture loads pass false. livelist and
        // showError call dismissDialog in either case.
        getServers(true);
    }

    private void getServers(boolean isshowload) {
        // Each request asks for pages of 10 rows, with user_id and search_name sent empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", "10");
        map.put("user_id", "");
        map.put("source", "wacd");
        map.put("search_name", "");
        map.put("status", "40,99");

        mPresenter.livelist(map, isshowload);
    }

    @Override
    public void onItemViewClick(int viewId, LiveBean bean, int position) {
        // The tapped row's LiveBean is passed whole as the "bean" extra, which putExtra accepts
        // only for Serializable or Parcelable types.
        startActivity(new Intent(mContext, WebJournalismDetailActivity.class).putExtra("bean", bean));
    }

    @Override
    public void livelist(BaseModel<Object> bean) {
        // Both spinners are stopped before decrypting, so they end even if the parsing below
        // throws.
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();

        // The data field arrives as an encrypted string. It is decrypted with App.seed, and the
        // JSON is parsed into a LiveListBean whose count is compared below with the rows already
        // shown.
        String xjson = AESUtil.decrypt(bean.getData().toString(), App.seed);
        LiveListBean data = new Gson().fromJson(xjson, LiveListBean.class);
        if (ismore) {
            // If the rows shown already equal count, the fetched page is dropped and auto
            // load-more is turned off. For example, with count 23, pages 1 to 3 show 23 rows, so a
            // fourth load-more adds an empty list with the flag set to true.
            if (adapter1.getItemCount() == data.getCount()) {
                srfresh.setEnableAutoLoadMore(false);
                adapter1.addall(new ArrayList<>(), true);
            } else {
                adapter1.addall(data.getList(), false);
            }
        } else {
            adapter1.refresh(data.getList());
        }
        // The empty-state view is switched only on page 1, so a load-more never hides the list.
        if (pageNo == 1) {
            if (data.getCount() == 0) {
                ll_nolist.setVisibility(View.VISIBLE);
                rv_server.setVisibility(View.GONE);
            } else {
                ll_nolist.setVisibility(View.GONE);
                rv_server.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String msg) {
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        // Only a failed load-more rolls pageNo back; a failed refresh stays on page 1.
        if (ismore) {
            pageNo = pageNo - 1;
        }
        super.showError(msg);
    }

    @Override
    public void Newslist(BaseModel<NewsListBean> bean) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void listRecommend(BaseModel<Object> bean) {

    }

    @Override
    public void wacdlist(BaseModel<RolesListBean> bean) {
    }

    @Override
    public void block(BaseModel<ArrayList<SettlementGoodsLsitBean>> bean) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
