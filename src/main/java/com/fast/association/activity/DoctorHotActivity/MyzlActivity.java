/*
 * Lists the signed-in user's own columns in a paged, pull-to-refresh list and opens a tapped item
 * in HotwebviewDetailActivity. The fields pageNo and ismore are shared by the refresh and
 * load-more listeners, getServers, contentList and showError. A listener sets them, getServers
 * requests that page, and the presenter answers through contentList or showError. Those callbacks
 * use ismore to decide whether to replace or append the items, or to roll back the page number.
 * The other DoctorHotView callbacks are empty.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.ContentBean;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.HashMap;

public class MyzlActivity extends BaseActivity<DoctorHotPresenter> implements DoctorHotView, DoctorFragment3Adapter.OnItemViewDoClickListener {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;

    @BindView(R.id.rv_count)
    RecyclerView rv_count;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;

    /**
     * One-based page index sent as "page". Refresh resets it to 1, and load-more increments it
     * before the request.
     */
    private int pageNo = 1;
    /**
     * True while the pending request is a load-more, so the response is appended instead of
     * replacing the list.
     */
    private boolean ismore = false;

    private DoctorFragment3Adapter adapter1;
    private String searchname = "";

    @Override
    protected DoctorHotPresenter createPresenter() {
        return new DoctorHotPresenter(this);
    }


    @Override
    protected void initData() {
        tv_title_text.setText("我的专栏");
        // The layout is shared with another list screen, and its name row is hidden here.
        ll_name.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarColorInt(Color.WHITE).navigationBarColorInt(Color.WHITE).autoDarkModeEnable(true).init();
        fitsLayoutOverlap();
        setview();
    }

    private void setview() {
        adapter1 = new DoctorFragment3Adapter(mContext, new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_count.setLayoutManager(new LinearLayoutManager(mContext));
        rv_count.setHasFixedSize(true);
        rv_count.setNestedScrollingEnabled(false);
        rv_count.setAdapter(adapter1);

        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));//贝塞尔圆圈
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));//球脉冲
        // Refresh starts over at page 1; the load-more listener below advances the page first.
        srfresh.setOnRefreshListener(refreshLayout -> {
            ismore = false;
            pageNo = 1;
            getServers();
        });
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            pageNo++;
            getServers();
        });
        srfresh.setEnableLoadMore(true);
        // The first page loads immediately, without waiting for a pull gesture.
        getServers();
    }

    private void getServers() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNo));
        // The page size is fixed at 10, and account_id limits results to the current user.
        map.put("page_size", "10");
        map.put("account_id", App.getUser_2().getAccount_id());
        mPresenter.contentList(map);
    }

    @Override
    public void showError(String msg) {
        // Both spinners are stopped because the failed call could have come from either gesture.
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        dismissDialog();
        if (ismore) {
            // Undoes the increment from the load-more listener so the next attempt asks for the
            // same page again. For example, a failed load-more for page 3 leaves pageNo at 2.
            pageNo--;
        }
        super.showError(msg);
    }

    /**
     * 兼容透明状态栏和沉浸式/图片状态栏
     */
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctorhot;
    }

    @OnClick({R.id.iv_title_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;

        }
    }

    @Override
    public void contentList(BaseModel<SettlementBean> model) {

        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        if (!ismore) {
            adapter1.refresh(model.getData().getList());
        } else {
            // The second argument tells the adapter that no pages remain: with pageNo 3 and
            // totalPage 3 it is true, and with pageNo 2 it is false.
            adapter1.addall(model.getData().getList(), pageNo >= model.getData().getTotalPage());
        }
    }

    @Override
    public void wacdlist(BaseModel<RolesListBean> model) {

    }

    @Override
    public void onItemViewClick2(int viewId, ContentBean bean, int position) {
        // Only the item id is passed; the detail screen fetches everything else itself.
        startActivity(new Intent(mContext, HotwebviewDetailActivity.class).putExtra("id", bean.getId()));
    }

    @Override
    public void contentDetail(BaseModel<MechanismBean> model) {

    }

    @Override
    public void mycreate(BaseModel<String> model) {

    }

    @Override
    public void myupload(BaseModel<Object> model) {

    }

    @Override
    public void livelist(BaseModel<Object> model) {

    }

}
