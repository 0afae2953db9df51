/*
 * Shows a paged list of huizenBean rows for the user from App.getUser_2(), with pull-to-refresh,
 * load-more and a swipe menu for edit and delete. It shares the fragment_liveall layout and
 * LivePresenter with LiveAllFragment2, but requests pages with huizhenlist and takes the page
 * reply in consultationlist, leaving livelist empty. pageNo and ismore are set by whoever starts a
 * request and are read by consultationlist and showError, which use them to choose between
 * replacing and appending rows and to decide whether to give a page back. A delete sends
 * deletelive, and its reply in create reloads page 1.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.huizenBean;
import com.fast.association.bean.huizhenlistBean;
import com.fast.association.utils.AESUtil;
import com.fast.association.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveAllFragment3 extends BaseFragment<LivePresenter> implements Liveiew, HuizhenallAdapter.OnItemViewDoClickListener {

    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rv_server;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;

    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;

    /**
     * Holds the loaded huizenBean rows; the swipe-menu actions look rows up here by adapter
     * position.
     */
    private HuizhenallAdapter adapter1;
    /**
     * Page index sent as "page", starting at 1; refresh, resume and delete reset it, and load-more
     * raises it before sending.
     */
    private int pageNo = 1;
    /**
     * True while the outstanding request is a load-more; consultationlist then appends, and
     * showError steps pageNo back.
     */
    private boolean ismore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liveall;
    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    protected void initData() {
        // The name header in the shared layout is hidden for this list.
        ll_name.setVisibility(View.GONE);
        adapter1 = new HuizhenallAdapter(mContext, new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_server.setLayoutManager(new LinearLayoutManager(mContext));
        rv_server.setHasFixedSize(true);
        rv_server.setNestedScrollingEnabled(false);
        initSlide();
        rv_server.setAdapter(adapter1);
        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        srfresh.setOnRefreshListener(refreshLayout -> {
            // Refresh turns load-more back on because consultationlist turns it off after the last
            // page.
            srfresh.setEnableLoadMore(true);
            ismore = false;
            pageNo = 1;
            getServers();
        });
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            // pageNo moves up before getServers reads it, so the request asks for the next page.
            pageNo++;
            getServers();
        });
        // Load-more starts enabled and page 1 is requested now; onResume asks for page 1 again
        // when the fragment resumes.
        srfresh.setEnableLoadMore(true);
        getServers();
    }

    @Override
    public void onResume() {
        super.onResume();
        ismore = false;
        // As in LiveAllFragment2, every resume reloads page 1, which replaces any appended pages.
        pageNo = 1;
        getServers();
    }

    private void initSlide() {
        // Turns off swiping whole rows away, so a horizontal swipe only opens the menu.
        rv_server.setItemViewSwipeEnabled(false);
        rv_server.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Index 0 is edit and index 1 is delete; the click listener below depends on this order.
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            //创建右侧菜单
            SwipeMenuItem centreItem = new SwipeMenuItem(mContext)
                    .setBackgroundColor(getResources().getColor(R.color.cl_cccccc))
                    .setText("编辑")
                    .setTextColor(mContext.getResources().getColor(R.color.cl_ffffff))
                    .setTextSize(15)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(centreItem);

            SwipeMenuItem centreItem1 = new SwipeMenuItem(mContext);
            centreItem1.setText("删除")
                    .setBackgroundColor(getResources().getColor(R.color.cl_ff3000))
                    .setTextColor(mContext.getResources().getColor(R.color.cl_ffffff))
                    .setTextSize(15)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(centreItem1);


        };
        rv_server.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener menuItemClickListener = (menuBridge) -> {
            menuBridge.closeMenu();

            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            // getPosition is the tapped menu item's index: 0 opens the editor with the row's bean
            // and request code 200, and any other index deletes the row.
            if (menuBridge.getPosition() == 0) {
                startActivityForResult(new Intent(mContext, EdtextLiveBroadcastActivity.class)
                        .putExtra("bean", adapter1.getitembean(adapterPosition)), 200);
            } else {
                // The delete request names the row by its bean id; its reply goes to create.
                HashMap<String, String> map = new HashMap<>();
                map.put("user_id", App.getUser_2().getId());
                map.put("source", "wacd");
                map.put("id", adapter1.getitembean(adapterPosition).getId());
                mPresenter.deletelive(map);
            }

        };
        rv_server.setSwipeMenuItemClickListener(menuItemClickListener);

    }

    /**
     * Requests ten rows of page pageNo for the user; unlike LiveAllFragment2 it sends no search,
     * status or check_status fields.
     */
    private void getServers() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", "10");
        map.put("user_id", App.getUser_2().getId());
        map.put("source", "wacd");
        mPresenter.huizhenlist(map);
    }

    @Override
    public void onItemViewClick(int viewId, huizenBean bean, int position) {
        startActivity(new Intent(mContext, LiveBroadcastDetailActivity.class)
                .putExtra("bean", bean));
    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void consultationlist(BaseModel<Object> data) {
        // Both animations are stopped first, whichever one started this request.
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        // The page arrives encrypted; it is decrypted with App.seed and parsed into
        // huizhenlistBean, so getData() must be present and decrypt to that JSON shape.
        String decrypt = AESUtil.decrypt(data.getData().toString(), App.seed);
        huizhenlistBean liveList = new Gson().fromJson(decrypt, huizhenlistBean.class);
        Log.e("数据ssas：", data.getCode());
        Log.e("数据ssas：", liveList.getList().toString());
        // ismore decides between appending the page and replacing all rows with it.
        if (ismore) {
            adapter1.addall(liveList.getList());
        } else {
            adapter1.refresh(liveList.getList());
        }
        // Load-more stays on until the rows held equal the total count, which is read through
        // Integer.valueOf. With count 13 and pages of 10, page 1 leaves 10 of 13 rows and keeps
        // load-more on; page 2 adds 3 rows, reaching 13, and turns it off.
        if (adapter1.getItemCount() == Integer.valueOf(liveList.getCount()).intValue()) {
            srfresh.setEnableLoadMore(false);
        } else {
            srfresh.setEnableLoadMore(true);
        }
        // The empty view is toggled only on page 1 replies; a load-more reply leaves it as it was.
        if (pageNo == 1) {
            if (Integer.valueOf(liveList.getCount()).intValue() == 0) {
                ll_nolist.setVisibility(View.VISIBLE);
                rv_server.setVisibility(View.GONE);
            } else {
                ll_nolist.setVisibility(View.GONE);
                rv_server.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void livelist(BaseModel<Object> data) {

    }

    /**
     * This is the delete reply. It reloads page 1, as LiveAllFragment2 does.
     */
    @Override
    public void create(BaseModel<Object> data) {
        ToastUtil.showToast(mContext, "删除成功");
        ismore = false;
        pageNo = 1;
        getServers();
    }

    @Override
    public void createhuizhen(BaseModel<Object> s) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Stops both refresh animations after a failed request, whether it was a refresh or a
     * load-more. A failed load-more gives back its page, so the next one asks for it again.
     */
    @Override
    public void showError(String msg) {
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        if (ismore) {
            // Example: load-more raises pageNo from 2 to 3 and the request fails; pageNo returns
            // to 2, so the next load-more asks for page 3 again.
            pageNo = pageNo - 1;
        }
        super.showError(msg);
    }

    @Override
    public void onProgress(int progress) {

    }
}
