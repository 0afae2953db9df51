/*
 * Shows a paged list of content items for one account and loads the pages through the presenter's
 * contentList call. Each answer holds the page's items and a total page count. A refresh replaces
 * the rows, and a load-more appends them together with a flag set when the last page has been
 * reached. On page 1 an empty view takes the list's place when the total page count is zero. A
 * tapped item opens a link-style detail screen or a web detail screen, depending on its extract
 * type.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fast.association.R;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetailActivity;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.ContentBean;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.HashMap;

public class DoctorFragment3 extends BaseFragment<DoctorHotPresenter> implements DoctorHotView, DoctorFragment3Adapter.OnItemViewDoClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_server;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;

    private DoctorFragment3Adapter adapter1;
    private int pageNo=1;
    private boolean ismore = false;
    /**
     * Set through setUserid and sent as "account_id".
     */
    private String account_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopset2;
    }

    @Override
    protected DoctorHotPresenter createPresenter() {
        return new DoctorHotPresenter(this);
    }

    @Override
    protected void initData() {
        adapter1 = new DoctorFragment3Adapter(mContext, new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_server.setLayoutManager(new LinearLayoutManager(mContext));
        rv_server.setHasFixedSize(true);
        rv_server.setNestedScrollingEnabled(false);
        rv_server.setAdapter(adapter1);
        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        srfresh.setOnRefreshListener(refreshLayout -> {
            ismore = false;
            pageNo=1;
            getServers();
        });
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            pageNo=pageNo+1;
            getServers();
        });
        srfresh.setEnableLoadMore(true);
        getServers();
    }

    /**
     * Despite the method's name, the value is stored as the account id.
     */
    public void setUserid(String id) {
        this.account_id = id;
    }

    private void getServers() {
        HashMap<String, String> map = new HashMap<>();
        // This call uses the keys "page" and "page_size", and pages hold 10 items.
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", "10");
        map.put("account_id", account_id);
        mPresenter.contentList(map);
    }

    @Override
    public void wacdlist(BaseModel<RolesListBean> model) {

    }

    @Override
    public void myupload(BaseModel<Object> model) {

    }

    @Override
    public void mycreate(BaseModel<String> model) {

    }

    @Override
    public void livelist(BaseModel<Object> livebean) {
    }

    @Override
    public void contentList(BaseModel<SettlementBean> bean) {
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        if (ismore) {
            // This passes true once the current page is the last one. For example, with 3 total
            // pages, the load-more for page 3 gives 3 >= 3.
            if(pageNo>=bean.getData().getTotalPage()){
                adapter1.addall(bean.getData().getList(),true);
            }else{
                adapter1.addall(bean.getData().getList(),false);
            }
        } else {
            // A refresh replaces all rows with the items of page 1.
            adapter1.refresh(bean.getData().getList());
        }
        if(pageNo==1){
            // A total page count of 0 means the account has no items, so the empty view is shown
            // instead of the list.
            if(bean.getData().getTotalPage()==0){
                ll_nolist.setVisibility(View.VISIBLE);
                rv_server.setVisibility(View.GONE);
            }else{
                ll_nolist.setVisibility(View.GONE);
                rv_server.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void contentDetail(BaseModel<MechanismBean> model) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showError(String msg) {
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        dismissDialog();
        // This undoes the page step of a failed load-more, so the same page is asked for again
        // next time.
        if (ismore) {
            pageNo = pageNo - 1;
        }
        super.showError(msg);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onItemViewClick2(int viewId, ContentBean bean, int position) {
        // Throws if the item's extract type is null, because equals is called on it.
        if(bean.getExtract_type().equals("link")){
            // Link items pass their id, thumbnail, title and app URL to the banner detail screen.
            startActivity(new Intent(mContext, BannerWebJournalismDetailActivity.class)
                    .putExtra("id", bean.getId())
                    .putExtra("banner", bean.getThumb())
                    .putExtra("title", bean.getTitle())
                    .putExtra("url", bean.getExtract_app_url()));
        }else {
            // Any extract type other than "link" opens the web detail screen with only the item
            // id.
            startActivity(new Intent(mContext, HotwebviewDetailActivity.class)
                    .putExtra("id", bean.getId()));
        }
    }
}
