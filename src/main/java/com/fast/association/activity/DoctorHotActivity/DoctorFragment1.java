/*
 * Shows a list of rows in a pull-to-refresh layout and asks the presenter's mycreate call for
 * pages of data for one user. Pulling down resets to page 1, and pulling up moves to the next
 * page; both go through getServers. When the answer comes back, mycreate only stops the refresh
 * and load indicators and does not change the list. On an error, showError also undoes the page
 * step of a failed load-more. The other view callbacks and item clicks do nothing here.
 */
package com.fast.association.activity.DoctorHotActivity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fast.association.R;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.CountryBean;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.HashMap;

public class DoctorFragment1 extends BaseFragment<DoctorHotPresenter> implements DoctorHotView, DoctorFragment1Adapter.OnItemViewDoClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_server;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    private ArrayList<CountryBean> serverBeanList;
    private DoctorFragment1Adapter adapter1;
    /**
     * A page number that starts at 1. It goes up by one on each load-more and goes back to 1 on
     * each refresh.
     */
    private int pageNo=1;
    /**
     * True while the current request is a load-more. showError reads it to decide whether to step
     * the page back.
     */
    private boolean ismore = false;
    /**
     * Sent as "user_id" just as it is stored. If setUserid was not called before initData, the map
     * holds null for this key.
     */
    private String userid;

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

        serverBeanList = new ArrayList<>();
        // Five placeholder rows are added, so the list shows five rows before any request is made.
        serverBeanList.add(new CountryBean("",1));serverBeanList.add(new CountryBean("",1));
        serverBeanList.add(new CountryBean("",1));serverBeanList.add(new CountryBean("",1));
        serverBeanList.add(new CountryBean("",1));
        adapter1 = new DoctorFragment1Adapter(mContext, serverBeanList);
        adapter1.setOnItemViewDoClickListener(this);
        rv_server.setLayoutManager(new LinearLayoutManager(mContext));
        // This tells the RecyclerView that adapter changes do not change its own size, so it can
        // skip a full relayout.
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
        // The page is raised before the request. For example, from page 1 a load-more asks for
        // page 2.
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            pageNo=pageNo+1;
            getServers();
        });
        srfresh.setEnableLoadMore(true);
        // The first request, for page 1, is sent as soon as the views are set up.
        getServers();
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    private void getServers() {
        HashMap<String, String> map = new HashMap<>();
        // This call uses the keys "p" and "limit", and pages hold 10 items.
        map.put("p", String.valueOf(pageNo));
        map.put("limit", "10");
        map.put("user_id", userid);
        mPresenter.mycreate(map);
    }

    @Override
    public void wacdlist(BaseModel<RolesListBean> model) {

    }

    @Override
    public void myupload(BaseModel<Object> model) {

    }

    /**
     * Both indicators are stopped, so the spinner ends after either a refresh or a load-more.
     */
    @Override
    public void mycreate(BaseModel<String> model) {
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();

    }

    @Override
    public void showError(String msg) {
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        // This undoes the page step. If a load-more for page 3 fails, pageNo goes back to 2, and
        // the next load-more asks for page 3 again.
        if (ismore) {
            pageNo = pageNo - 1;
        }
        super.showError(msg);
    }

    @Override
    public void livelist(BaseModel<Object> livebean) {

    }

    @Override
    public void contentList(BaseModel<SettlementBean> bean) {

    }

    @Override
    public void contentDetail(BaseModel<MechanismBean> model) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onItemViewClick(int viewId, int position, int row) {

    }

    @Override
    public void onProgress(int progress) {

    }
}
