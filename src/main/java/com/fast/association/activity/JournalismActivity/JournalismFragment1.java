/*
 * Shows a paged list of items of type "news" in a pull-to-refresh RecyclerView and opens a detail
 * screen when a row is tapped. initData wires the adapter and refresh layout and requests page 1,
 * and every request is built in getServers and handed to mPresenter.Newslist, with the reply
 * arriving in this class's Newslist. The fields ismore and pageNo are shared state: the refresh
 * and load-more listeners set them before each request, and Newslist reads them to decide between
 * replacing and appending. onItemViewClick routes "recommend_content" items by login state,
 * profile completeness and the shape of their href_url, and opens every other item by id.
 */
package com.fast.association.activity.JournalismActivity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhot2Activity;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetailActivity;
import com.fast.association.activity.DoctorHotActivity.HotwebviewDetailActivity;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetailActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.GetMaxServiceBean;
import com.fast.association.bean.NewsBean;
import com.fast.association.bean.NewsListBean;
import com.fast.association.bean.RolesBean;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.HashMap;

//资讯页面
public class JournalismFragment1 extends BaseFragment<JournailsmPresenter> implements JournalismView, JournalismFragment1RecycleAdapter.OnItemViewDoClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_server;

    private JournalismFragment1RecycleAdapter adapter1;
    /**
     * True while the pending reply belongs to a load-more, false for the first load or a refresh;
     * Newslist uses it to choose append or replace.
     */
    private boolean ismore = false;
    /**
     * One-based page of the latest request; only a refresh resets it to 1 and each load-more adds
     * one, so it keeps growing if the user keeps pulling past the last page.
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
        adapter1 = new JournalismFragment1RecycleAdapter(mContext, new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_server.setLayoutManager(new LinearLayoutManager(mContext));
        rv_server.setHasFixedSize(true);
        rv_server.setNestedScrollingEnabled(false);
        rv_server.setAdapter(adapter1);

        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        // A refresh restarts paging so the reply replaces the whole list instead of being
        // appended.
        srfresh.setOnRefreshListener(refreshLayout -> {
            ismore = false;
            pageNo = 1;
            getServers(false);
        });
        // pageNo is raised before the request, so when the reply arrives pageNo is the page that
        // was asked for and can be compared with totalPage.
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            pageNo++;
            getServers(false);
        });
        srfresh.setEnableLoadMore(true);

        // Only this first load passes true for isshowload; both pull gestures pass false.
        getServers(true);

    }

    /**
     * The query carries the page from pageNo, a fixed page size of 10 and the type "news", which
     * selects this fragment's content.
     */
    private void getServers(boolean isshowload) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", "10");
        map.put("type", "news");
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
     * Items whose content_type is not "recommend_content" open JournalismDetailActivity with their
     * own id. Recommended items first pass a login check when need_login is "1" (no user or an
     * empty access token opens LoginActivity and stops), then a profile check, and finally are
     * routed by href_url.
     */
    @Override
    public void onItemViewClick(int viewId, NewsBean bean, int position) {
        if (bean.getContent_type().equals("recommend_content")) {

            if (bean.getNeed_login().equals("1")) {
                if (App.getUser_2() == null || TextUtils.isEmpty(App.getUser_2().getAccess_token())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
            }

            // The profile form opens only when need_user_info is "1" and the flag is exactly
            // "false"; an empty flag lets the tap through.
            if (bean.getNeed_user_info().equals("1") && !TextUtils.isEmpty(App.getUser_2().getIs_user_info_full()) && App.getUser_2().getIs_user_info_full().equals("false")) {
                startActivity(new Intent(getActivity(), AddDoctorhot2Activity.class).putExtra("title", "个人资料"));
                return;
            }

            if (TextUtils.isEmpty(bean.getHref_url())) {
                return;
            }
            // The id passed to native screens is the last path segment of href_url, for example
            // "news/42" splits into ["news", "42"] and gives "42".
            String[] h = bean.getHref_url().split("/");

            // Any href containing "http" opens the web screen with the full URL. Otherwise the
            // keywords are checked in the order account, user, news, content, case and the first
            // match wins; "user" and "case" matches open nothing, and an href matching none of
            // them is ignored.
            if (bean.getHref_url().contains("http")) {
                startActivity(new Intent(getActivity(), BannerWebJournalismDetailActivity.class)
                        .putExtra("id", bean.getId())
                        .putExtra("title", bean.getTitle())
                        .putExtra("banner", bean.getImg())
                        .putExtra("url", bean.getHref_url()));
            } else {
                if (bean.getHref_url().contains("account")) {
                    RolesBean rolesBean = new RolesBean();
                    rolesBean.setId(h[h.length - 1]);
                    startActivity(new Intent(mContext, DoctorhotDetailActivity.class).putExtra("bean", rolesBean));
                } else if (bean.getHref_url().contains("user")) {

                } else if (bean.getHref_url().contains("news")) {
                    startActivity(new Intent(mContext, JournalismDetailActivity.class).putExtra("id", h[h.length - 1]));
                } else if (bean.getHref_url().contains("content")) {
                    startActivity(new Intent(mContext, HotwebviewDetailActivity.class).putExtra("id", h[h.length - 1]));
                } else if (bean.getHref_url().contains("case")) {

                }
            }

        } else {
            startActivity(new Intent(mContext, JournalismDetailActivity.class).putExtra("id", bean.getId()));
        }
    }

    @Override
    public void Newslist(BaseModel<NewsListBean> o) {
        // Both finish calls run for every reply, so whichever animation started the request stops.
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        // Once pageNo passes totalPage, the (empty) reply is not appended and only the end marker
        // is set. For example, with totalPage 3, load-more for page 3 appends and load-more for
        // page 4 marks the end.
        if (ismore) {
            if (pageNo > o.getData().getTotalPage()) {
                adapter1.addall(new ArrayList<>(), true);
            } else {
                adapter1.addall(o.getData().getList(), false);
            }
        } else {
            // refresh replaces the adapter's list with the reply list and clears the end marker.
            adapter1.refresh(o.getData().getList());
        }
    }
}
