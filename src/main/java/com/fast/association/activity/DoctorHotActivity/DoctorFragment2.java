/*
 * Shows a paged list of live entries for one user and loads the pages through the presenter's
 * livelist call. The answer arrives as an encrypted string. It is decrypted with the app's seed
 * and parsed with Gson into a list and a total count. A refresh replaces the rows. A load-more
 * appends the rows, unless the adapter already holds as many rows as the total count. On page 1 an
 * empty view takes the list's place when the total is zero. Tapping an entry opens a detail screen
 * with that entry.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.Homepage.Home2Fragment1RecycleAdapter;
import com.fast.association.activity.LiveBroadcastActivity.WebJournalismDetailActivity;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.LiveBean;
import com.fast.association.bean.LiveListBean;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.fast.association.utils.AESUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.HashMap;

public class DoctorFragment2 extends BaseFragment<DoctorHotPresenter> implements DoctorHotView, Home2Fragment1RecycleAdapter.OnItemViewDoClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_server;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;
    /**
     * Created with an empty list, so nothing shows until the first answer arrives.
     */
    private Home2Fragment1RecycleAdapter adapter1;
    private int pageNo=1;
    private boolean ismore = false;
    /**
     * Sent as "user_id" with no check, so it must be set before initData runs.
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

    public void setUserid(String userid) {
        this.userid = userid;
    }

    private void getServers() {
        HashMap<String, String> map = new HashMap<>();
        // This call uses the keys "page" and "page_size", and pages hold 10 items.
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", "10");
        map.put("user_id", userid);
        // The source is fixed, and the search name and status are sent as empty strings, so no
        // filter is applied.
        map.put("source", "wacd");
        map.put("search_name", "");
        map.put("status", "");
        mPresenter.livelist(map);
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
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        // the payload arrives AES-encrypted
        String content = AESUtil.decrypt(livebean.getData().toString(), App.seed);
        // The decrypted text must be JSON that matches LiveListBean.
        LiveListBean liveListBean = new Gson().fromJson(content, LiveListBean.class);
        if (ismore) {
            // The adapter is compared with the total before this page is appended. For example,
            // with a total of 25 the adapter holds 20 after page 2, so page 3 appends 5. The next
            // load-more finds 25 equal to 25 and appends nothing.
            if(adapter1.getItemCount()==liveListBean.getCount()){
                // This stops automatic loading at the bottom of the list. Manual pull-up stays on,
                // because setEnableLoadMore is not changed.
                srfresh.setEnableAutoLoadMore(false);
                adapter1.addall(new ArrayList<>(),true);
            }else{
                adapter1.addall(liveListBean.getList(),false);
            }
        } else {
            // A refresh replaces all rows with page 1 of the new answer.
            adapter1.refresh(liveListBean.getList());
        }
        // The empty state is decided only on page 1. For example, a count of 0 shows ll_nolist and
        // hides the list.
        if(pageNo==1){
            if(liveListBean.getCount()==0){
                ll_nolist.setVisibility(View.VISIBLE);
                rv_server.setVisibility(View.GONE);
            }else{
                ll_nolist.setVisibility(View.GONE);
                rv_server.setVisibility(View.VISIBLE);
            }
        }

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

    /**
     * This method only ends the indicators and shows the message. pageNo is not stepped back here.
     */
    @Override
    public void showError(String msg) {
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        super.showError(msg);
    }

    @Override
    public void hideProgress() {

    }

    /**
     * The tapped entry is passed as the "bean" extra to the detail screen.
     */
    @Override
    public void onItemViewClick(int viewId, LiveBean bean, int position) {
        startActivity(new Intent(mContext, WebJournalismDetailActivity.class)
                .putExtra("bean", bean));
    }

    @Override
    public void onProgress(int progress) {

    }
}
