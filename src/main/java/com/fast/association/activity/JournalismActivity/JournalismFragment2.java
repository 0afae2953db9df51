/*
 * Shows a paged list of items of type "dynamics" in a pull-to-refresh RecyclerView, with an
 * empty-state view when there are none. Paging follows the same path as the news list: the
 * listeners set ismore and pageNo, getServers sends the query to mPresenter.Newslist, and the
 * reply lands in Newslist, which appends or replaces. Newslist also switches between the list and
 * ll_nolist when the reply is for page 1. Every tapped row opens JournalismDetailActivity with the
 * item's id.
 */
package com.fast.association.activity.JournalismActivity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fast.association.R;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.GetMaxServiceBean;
import com.fast.association.bean.NewsBean;
import com.fast.association.bean.NewsListBean;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.HashMap;

//动态
public class JournalismFragment2 extends BaseFragment<JournailsmPresenter> implements JournalismView, JournalismFragment2RecycleAdapter.OnItemViewDoClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_server;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;

    private JournalismFragment2RecycleAdapter adapter1;
    /**
     * True while the pending reply comes from a load-more; Newslist uses it to append instead of
     * replacing.
     */
    private boolean ismore = false;
    /**
     * One-based page of the latest request, reset by refresh, raised by load-more, and also read
     * by Newslist to spot page-1 replies.
     */
    private int pageNo = 1;

    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;

    @Override
    protected JournailsmPresenter createPresenter() {
        return new JournailsmPresenter(this);
    }

    @Override
    protected void initData() {
        adapter1 = new JournalismFragment2RecycleAdapter(mContext, new ArrayList<>());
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
            getServers(false);
        });
        // pageNo is raised before the request so the reply can be compared with totalPage as the
        // page that was asked for.
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            pageNo++;
            getServers(false);
        });
        srfresh.setEnableLoadMore(true);

        getServers(true);

    }

    /**
     * Same query as the news list but with the type "dynamics"; page size is fixed at 10.
     */
    private void getServers(boolean isshowload) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", "10");
        map.put("type", "dynamics");
        mPresenter.Newslist(map, isshowload);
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
    public void newdetail(BaseModel<GetMaxServiceBean> data) {

    }

    /**
     * viewId and position are ignored; only the item's id is passed on.
     */
    @Override
    public void onItemViewClick(int viewId, NewsBean bean, int position) {
        startActivity(new Intent(mContext, JournalismDetailActivity.class).putExtra("id", bean.getId()));
    }

    @Override
    public void Newslist(BaseModel<NewsListBean> o) {
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        if (ismore) {
            // Past totalPage, nothing from the reply is appended; only the end marker is shown.
            if (pageNo > o.getData().getTotalPage()) {
                adapter1.addall(new ArrayList<>(), true);
            } else {
                adapter1.addall(o.getData().getList(), false);
            }
        } else {
            adapter1.refresh(o.getData().getList());
        }
        // Only page-1 replies, from the first load or a refresh, decide the empty state: totalPage
        // 0 shows ll_nolist and hides the list, any other value does the reverse. Load-more
        // replies have pageNo of 2 or more and leave visibility as it was.
        if (pageNo == 1) {
            if (o.getData().getTotalPage() == 0) {
                ll_nolist.setVisibility(View.VISIBLE);
                rv_server.setVisibility(View.GONE);
            } else {
                ll_nolist.setVisibility(View.GONE);
                rv_server.setVisibility(View.VISIBLE);
            }
        }
    }
}
