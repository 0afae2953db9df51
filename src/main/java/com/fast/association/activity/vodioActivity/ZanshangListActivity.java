/*
 * Shows the tip record screen: a list of LiveBean rows drawn by ZanshanglsitAdapter and a date row
 * that opens a PacketPopwindow beneath it. initData builds everything once, seeding the list and
 * wiring both the adapter's row taps and the popup's choice back to this activity. A popup choice
 * only relabels tv_date. The row-tap and JinbiView callbacks are empty, so nothing here loads or
 * filters records.
 */
package com.fast.association.activity.vodioActivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.R;
import com.fast.association.activity.JinBiActivity.JinbiPresenter;
import com.fast.association.activity.JinBiActivity.JinbiView;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.LiveBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.widget.PacketPopwindow;

import java.util.ArrayList;
import java.util.List;

public class ZanshangListActivity extends BaseActivity<JinbiPresenter> implements JinbiView, ZanshanglsitAdapter.OnItemViewDoClickListener, PacketPopwindow.OnItemClickLinstener {


    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rl_date)
    RelativeLayout rl_date;
    private ZanshanglsitAdapter recycleAdapter;
    private PacketPopwindow popwindow;

    @BindView(R.id.rv_count2)
    RecyclerView rv_count2;
    List<LiveBean> list = new ArrayList<>();

    @Override
    protected void initData() {
        tv_title_text.setText("赞赏记录");
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        fitsLayoutOverlap();
        // Three default-constructed beans, so the list shows three rows.
        list.add(new LiveBean());
        list.add(new LiveBean());
        list.add(new LiveBean());
        // The adapter keeps this same list object, so addall on the adapter also grows list.
        recycleAdapter = new ZanshanglsitAdapter(mContext, list);
        recycleAdapter.setOnItemViewDoClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_count2.setLayoutManager(manager);
        rv_count2.setAdapter(recycleAdapter);
        // With nested scrolling off, the RecyclerView takes no part in nested scroll events, so
        // any scrolling parent moves it as one block with the rest of the page.
        rv_count2.setNestedScrollingEnabled(false);
        // The popup is built once and reused; each choice is delivered to onItemClick through the
        // listener set next.
        popwindow = new PacketPopwindow(mContext);
        popwindow.setOnItemClickListener(this);
    }


    @OnClick({R.id.iv_title_back, R.id.rl_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;

            case R.id.rl_date:
                showPopWindow();
                break;
        }
    }

    @Override
    public void onItemViewClick(int viewId, LiveBean bean, int position) {
    }

    @Override
    public void Newslist(BaseModel<Object> object) {

    }

    @Override
    public void wodejb(BaseModel<Object> o) {

    }


    /**
     * Tapping the date row toggles the popup: it closes if already showing, otherwise it opens
     * anchored under rl_date.
     */
    public void showPopWindow() {
        if (popwindow.isShowing()) {
            dismissPopWindow();
        } else {
            popwindow.showAsDropDown(rl_date);
        }
    }

    public void dismissPopWindow() {
        popwindow.dismiss();
    }

    @Override
    public void onItemClick(String date) {
        // The popup passes the chosen year and month, and it is shown as the date label
        // unchanged.
        tv_date.setText(date);
    }

    // 让标题栏避开状态栏
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zanshanglist;
    }

    @Override
    protected JinbiPresenter createPresenter() {
        // JinbiPresenter comes from the JinBiActivity package, so this screen implements JinbiView
        // with its Newslist and wodejb callbacks.
        return new JinbiPresenter(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
    }


}
