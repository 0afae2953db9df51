/*
 * Runs a searchable, paged list of RolesBean rows. setview wires DoctorHotRecycleAdapter and the
 * refresh and load-more listeners, getEdite reloads page 1 on each text change, and getServers
 * asks the presenter's wacdlist for 10 rows per page with the current search text. The answer
 * comes back through the wacdlist callback, which uses the shared pageNo and ismore to replace or
 * append rows and to show the empty view. The right-hand icon opens login, the add screen or the
 * user's own detail screen, depending on the stored user.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.HashMap;

public class DoctorHotActivity extends BaseActivity<DoctorHotPresenter> implements DoctorHotView, DoctorHotRecycleAdapter.OnItemViewDoClickListener {

    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rv_count)
    RecyclerView rv_count;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;
    private DoctorHotRecycleAdapter adapter1;
    /**
     * One-based page for the next request; load-more raises it before sending, while refresh and
     * text changes reset it to 1.
     */
    private int pageNo=1;
    /**
     * Tells the wacdlist callback whether the response is appended (true) or replaces the list
     * (false).
     */
    private boolean ismore=false;
    /**
     * Search text sent as search_name with every page request, including load-more, so later pages
     * stay within the same search.
     */
    private String searchname="";

    @Override
    protected DoctorHotPresenter createPresenter() {
        return new DoctorHotPresenter(this);
    }

    @Override
    protected void initData() {
        tv_title_text.setText("医生热榜");
        iv_right.setVisibility(View.VISIBLE);
        // Sets white status and navigation bars with auto dark mode; fitsLayoutOverlap then passes
        // status_bar_view to ImmersionBar.setTitleBar.
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true)
                .init();
        fitsLayoutOverlap();
        setview();



    }
    @Override
    protected void onResume() {
        super.onResume();


        // Runs on every resume so the icon follows the current account: an empty account_id shows
        // ic_add, otherwise iv_fangz.
        if (TextUtils.isEmpty(App.getUser_2().getAccount_id())){
            iv_right.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_add));

        }else {
            iv_right.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_fangz));

        }

    }
    private void setview() {
        adapter1=new DoctorHotRecycleAdapter(mContext,new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);

        rv_count.setLayoutManager(mManager);
        rv_count.setHasFixedSize(true);
        rv_count.setNestedScrollingEnabled(false);
        rv_count.setAdapter(adapter1);

        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        srfresh.setOnRefreshListener(refreshLayout -> {
            ismore=false;
            pageNo=1;
            getServers(false);
        });
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore=true;
            pageNo++;
            getServers(false);

        });
        srfresh.setEnableLoadMore(true);
        // The text watcher is registered before the first request, and getServers(true) then loads
        // page 1.
        getEdite();
        getServers(true);

    }
    /**
     * isshow goes to the presenter unchanged: true for the first load and for searches, false for
     * pull gestures.
     */
    private void getServers(boolean isshow) {
        HashMap<String, String> map=new HashMap<>();
        map.put("page",String.valueOf(pageNo));
        map.put("page_size","10");
        map.put("search_name",searchname);
        mPresenter.wacdlist(map,isshow);

    }
    private void getEdite() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change, including each keystroke, sends a new page 1 request that replaces
                // the list.
                ismore=false;
                pageNo=1;
                if (editable.length()==0){
                    searchname="";

                    getServers(true);

                }else {
                    searchname=editable.toString();

                    getServers(true);
                }
            }
        });
    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    @OnClick({R.id.iv_title_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_right:

                // No stored user or an empty user id opens LoginActivity and stops here.
                if (App.getUser_2()==null||TextUtils.isEmpty(App.getUser_2().getId())){
                    startActivity(new Intent(mContext,LoginActivity.class));
                    return;
                }
                if (TextUtils.isEmpty(App.getUser_2().getAccount_id())){
                    startActivity(new Intent(mContext, AddDoctorhotActivity.class));

                }else {
                    // A RolesBean is built from the user's id and account_id and sent under the
                    // same extra key, bean, that row taps use.
                    RolesBean bean=new RolesBean();
                    bean.setId(App.getUser_2().getId());
                    bean.setAccount_id(App.getUser_2().getAccount_id());
                    startActivity(new Intent(mContext, DoctorhotDetailActivity.class).putExtra("bean",bean));

                }
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctorhot;
    }

    @Override
    public void wacdlist(BaseModel<RolesListBean> rolesListBean) {
        // Both indicators are stopped, whichever one started this load.
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        if (ismore){
            // For example, with totalPage 5 and pageNo 6, nothing is added and addall gets true;
            // pageNo is not moved back.
            if (pageNo > rolesListBean.getData().getTotalPage()){
                adapter1.addall(new ArrayList<>(),true);
            }else
                adapter1.addall(rolesListBean.getData().getList(),false);

        }else {
            adapter1.refresh(rolesListBean.getData().getList());
        }
        // Only a page 1 answer decides between the empty view and the list; totalPage 0 shows
        // ll_nolist.
        if (pageNo==1){
            if (rolesListBean.getData().getTotalPage()==0){
                ll_nolist.setVisibility(View.VISIBLE);
                rv_count.setVisibility(View.GONE);
            }else {
                ll_nolist.setVisibility(View.GONE);
                rv_count.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void contentDetail(BaseModel<MechanismBean> o) {

    }

    @Override
    public void contentList(BaseModel<SettlementBean> o) {

    }

    @Override
    public void livelist(BaseModel<Object> o) {

    }

    @Override
    public void mycreate(BaseModel<String> o) {

    }

    @Override
    public void myupload(BaseModel<Object> o) {

    }

    @Override
    public void onItemViewClick(int viewId, RolesBean bean, int position) {
        // Opens DoctorhotDetailActivity with the tapped row's bean under the extra key bean.
        startActivity(new Intent(mContext, DoctorhotDetailActivity.class).putExtra("bean",bean));

    }
}
