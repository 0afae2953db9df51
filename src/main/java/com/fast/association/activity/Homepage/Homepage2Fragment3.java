/*
 * Shows a paged, pull-to-refresh list of LiveBean rows through Home2Fragment1RecycleAdapter and
 * opens WebJournalismDetailActivity when a row is tapped. initData sets up the list and gestures,
 * then loads page 1. getServers sends its query with the presenter's huizhenlist call, passing
 * status "10,20". livelist decrypts a response with App.seed and either refreshes or extends the
 * adapter depending on ismore. showError stops the spinners and rolls back a failed page advance.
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

public class Homepage2Fragment3 extends BaseFragment<MainsPresenter> implements MainsView, Home2Fragment1RecycleAdapter.OnItemViewDoClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_server;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;
    private Home2Fragment1RecycleAdapter adapter1;

    /**
     * Page number sent with the next request. Refresh sets it to 1, load-more adds one, and a
     * failed load-more subtracts one.
     */
    private int pageNo = 1;
    /**
     * Set before each request: false for the first load and for refresh, true for load-more.
     * livelist and showError read it to decide between replacing and appending.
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
            // Auto load-more is turned back on here because livelist turns it off when all rows
            // are loaded.
            srfresh.setEnableAutoLoadMore(true);
            getServers(false);
        });
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            pageNo = pageNo + 1;
            // The incremented pageNo is what getServers sends as "page".
            getServers(false);
        });
        srfresh.setEnableLoadMore(true);

        // The initial load is the only one that passes true for isshowload.
        getServers(true);
    }

    private void getServers(boolean isshowload) {
        // A new map is built per call with fixed page_size 10, and user_id and search_name are
        // sent empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", "10");
        map.put("user_id", "");
        map.put("source", "wacd");
        map.put("search_name", "");
        map.put("status", "10,20");

        mPresenter.huizhenlist(map, isshowload);
    }

    @Override
    public void onItemViewClick(int viewId, LiveBean bean, int position) {
        // The whole LiveBean goes to the detail screen under the "bean" extra key.
        startActivity(new Intent(mContext, WebJournalismDetailActivity.class).putExtra("bean", bean));
    }

    @Override
    public void livelist(BaseModel<Object> bean) {
        // Spinners are finished before parsing, so a parse failure does not leave them running.
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();

        String xjson = AESUtil.decrypt(bean.getData().toString(), App.seed);
        // The decrypted text must be JSON that fits LiveListBean; Gson fills in the list and the
        // count.
        LiveListBean data = new Gson().fromJson(xjson, LiveListBean.class);
        if (ismore) {
            // A load-more that finds getItemCount already equal to count ignores the returned
            // list. It turns off auto load-more and passes an empty list with true. For example,
            // with count 10, page 1 fills 10 rows and the next load-more ends here.
            if (adapter1.getItemCount() == data.getCount()) {
                srfresh.setEnableAutoLoadMore(false);
                adapter1.addall(new ArrayList<>(), true);
            } else {
                adapter1.addall(data.getList(), false);
            }
        } else {
            // A non-load-more response replaces the adapter's rows with the new list.
            adapter1.refresh(data.getList());
        }
        // Visibility changes only on page 1. A count of 0 shows ll_nolist and hides the list; any
        // other count does the reverse.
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
        // Rolling back keeps the next load-more on the page that failed.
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
