/*
 * Shows the live broadcasts of the user from App.getUser_2() as a paged list, with
 * pull-to-refresh, load-more and a swipe menu for edit and delete. initData sets up the list and
 * the refresh layout once the views are bound, and getServers sends each page request through
 * LivePresenter. Replies come back through the Liveiew callbacks: livelist carries a page, create
 * follows a delete, and showError ends a failed request. pageNo and ismore are shared by every
 * listener and callback: whoever starts a request sets them first, and the reply reads them to
 * choose between replacing and appending rows.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.LiveBean;
import com.fast.association.bean.LiveListBean;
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

public class LiveAllFragment2 extends BaseFragment<LivePresenter> implements Liveiew, LiveallAdapter.OnItemViewDoClickListener {

    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rv_server;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;

    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;

    /**
     * Holds every loaded row; the swipe-menu actions look rows up in it by adapter position.
     */
    private LiveallAdapter adapter1;
    /**
     * Page index sent as "page", starting at 1; refresh, resume and delete reset it, and load-more
     * raises it.
     */
    private int pageNo = 1;
    /**
     * True while the outstanding request is a load-more, so livelist appends instead of replacing
     * and showError knows to give the page back.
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
        // The name header in the fragment_liveall layout is hidden for this list.
        ll_name.setVisibility(View.GONE);
        adapter1 = new LiveallAdapter(mContext, new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_server.setLayoutManager(new LinearLayoutManager(mContext));
        rv_server.setHasFixedSize(true);
        rv_server.setNestedScrollingEnabled(false);
        // initSlide sets its own vertical layout manager, replacing the one set above, and
        // installs the swipe menu before the adapter is attached.
        initSlide();
        rv_server.setAdapter(adapter1);
        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        srfresh.setOnRefreshListener(refreshLayout -> {
            // Refresh turns load-more back on because livelist turns it off once the last page has
            // been loaded.
            srfresh.setEnableLoadMore(true);
            ismore = false;
            pageNo = 1;
            getServers();
        });
        // pageNo is advanced before the request is sent. showError steps it back when the request
        // fails.
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            pageNo++;
            getServers();
        });
        // Load-more starts enabled and page 1 is requested at once; onResume requests page 1 again
        // when the fragment resumes.
        srfresh.setEnableLoadMore(true);
        getServers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, such as a return from the edit or detail screen, drops appended pages and
        // reloads page 1.
        ismore = false;
        pageNo = 1;
        getServers();
    }

    private void initSlide() {
        rv_server.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Builds the same two right-side items for every row: index 0 is edit and index 1 is
        // delete, and the click listener below relies on that order.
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
            // getPosition is the index of the tapped menu item, so 0 opens the editor for that row
            // with request code 200 and any other index deletes it.
            if (menuBridge.getPosition() == 0) {
                startActivityForResult(new Intent(mContext, EdtextLiveBroadcastActivity.class)
                        .putExtra("bean", adapter1.getitembean(adapterPosition)), 200);
            } else {
                // The delete request names the row by its bean id; its reply goes to create, which
                // reloads page 1.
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
     * Asks for ten rows of page pageNo with empty search and status filters and check_status
     * "all", so the result is not narrowed.
     */
    private void getServers() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNo));
        map.put("page_size","10");
        map.put("user_id",App.getUser_2().getId());
        map.put("source","wacd");
        map.put("search_name","");
        map.put("status","");
        map.put("check_status","all");
        mPresenter.livelist(map);
    }

    @Override
    public void onItemViewClick(int viewId, LiveBean bean, int position) {
        startActivity(new Intent(mContext, LiveBroadcastDetailActivity.class)
                .putExtra("bean",bean));
    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void consultationlist(BaseModel<Object> data) {

    }

    @Override
    public void livelist(BaseModel<Object> data) {
        // Both animations are stopped first, whichever of refresh or load-more started this
        // request.
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        // The page arrives encrypted; it is decrypted with App.seed and parsed into LiveListBean,
        // so getData() must be present and decrypt to that JSON shape.
        String decrypt = AESUtil.decrypt(data.getData().toString(), App.seed);
        LiveListBean liveList=new Gson().fromJson(decrypt, LiveListBean.class);
        // ismore decides between appending the page and replacing all rows with it.
        if (ismore) {
            adapter1.addall(liveList.getList());
        } else {
            adapter1.refresh(liveList.getList());
        }
        // Load-more stays on until the rows held equal the total count. With count 25 and pages of
        // 10: page 1 gives 10 and page 2 gives 20, both below 25; page 3 brings 25 and turns it
        // off. An empty result gives 0 == 0 and turns it off too.
        if (adapter1.getItemCount() == liveList.getCount()) {
            srfresh.setEnableLoadMore(false);
        } else {
            srfresh.setEnableLoadMore(true);
        }
        // The empty view is toggled only on page 1 replies, so a load-more reply never shows or
        // hides it.
        if (pageNo==1) {
            if (liveList.getCount() == 0) {
                ll_nolist.setVisibility(View.VISIBLE);
                rv_server.setVisibility(View.GONE);
            } else {
                ll_nolist.setVisibility(View.GONE);
                rv_server.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * This is the delete reply. It reloads page 1, as onResume does.
     */
    @Override
    public void create(BaseModel<Object> data) {
        // Reloading instead of removing the row locally keeps the adapter count in line with the
        // total that livelist compares against.
        ToastUtil.showToast(mContext,"删除成功");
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
     * Both refresh animations are stopped so the layout does not stay in its loading state after a
     * failed request. A failed load-more gives back its page, so the next one asks for it again.
     */
    @Override
    public void showError(String msg) {
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        if (ismore) {
            // Example: load-more raises pageNo from 1 to 2 and the request fails; pageNo drops
            // back to 1, so the next load-more asks for page 2 again.
            pageNo = pageNo - 1;
        }
        super.showError(msg);
    }

    @Override
    public void onProgress(int progress) {

    }
}
