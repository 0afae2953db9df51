/*
 * Two-pane picker. The left list shows department groups from the server, the right list shows the
 * children of the selected group, and tapping a child returns it to the caller. post() fetches the
 * groups through a freshly built Retrofit client with no encryption. onNext stores them in data
 * and sends message 1 to handler, which marks the first group selected, fills the left adapter and
 * shows that group's children. Selecting another group re-marks the same list and swaps the right
 * pane. A child tap sets result 200 with the bean and finishes; the top button scrolls the right
 * list to its start.
 */
package com.fast.association.activity.DepartmentActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.bean.DeptChildBean;
import com.fast.association.bean.DeptListBean;
import com.fast.association.immersionbar.ImmersionBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DepartmentActivity extends BaseActivity<MainPresenter> implements MainView, DepartmentleftAdapter.OnItemViewDoClickListener, DepartmentrightAdapter.OnItemViewDoClickListener {


    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    //左边表格控件
    @BindView(R.id.rv_count)
    RecyclerView rv_count;
    private DepartmentleftAdapter adapter1;
    private DepartmentrightAdapter adapter2;
    @BindView(R.id.rv_count2)
    RecyclerView rv_count2;
    /**
     * Groups from the last reply. handler and onItemViewClick both rewrite each group's type: 2
     * for the selected group and 1 for the rest.
     */
    private List<DeptListBean> data;
    /**
     * Set only by the third branch of smoothMoveToPosition.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department;
    }

    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tv_title_text.setText("选择专业");
        //初始化沉浸模式
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true).init();
        fitsLayoutOverlap();
        // Both adapters start empty. handler fills the left one, and the right one is replaced on
        // each group selection.
        adapter1 = new DepartmentleftAdapter(mContext, new ArrayList<DeptListBean>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_count.setLayoutManager(new LinearLayoutManager(mContext));
        rv_count.setHasFixedSize(true);
        rv_count.setNestedScrollingEnabled(false);
        rv_count.setAdapter(adapter1);

        adapter2 = new DepartmentrightAdapter(mContext, new ArrayList<DeptChildBean>());
        adapter2.setOnItemViewDoClickListener(this);
        rv_count2.setLayoutManager(new LinearLayoutManager(mContext));
        rv_count2.setHasFixedSize(true);
        rv_count2.setNestedScrollingEnabled(false);
        rv_count2.setAdapter(adapter2);
        // post() runs only after both adapters are attached, because handler fills them directly.
        post();
    }

    public void post() {
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        // departs() takes no parameters and its reply is read as a plain list. This differs from
        // the encrypted category request in Department2Activity.
        apiServer.departs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DeptListBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<DeptListBean> o) {
                        // onNext runs on the main thread and stores the list before message 1 is
                        // sent, so handler reads this reply.
                        data = o;
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // data must be non-null here; an empty list leaves both panes empty.
                    if (data.size() > 0) {
                        for (DeptListBean group : data) {
                            // Example: three groups become types 1, 1, 1 and then 2, 1, 1. The
                            // first group is shown selected and its children fill the right pane.
                            group.setType(1);
                        }
                        data.get(0).setType(2);
                        adapter1.addall(data);
                        // The right pane starts with the children of the group marked 2.
                        adapter2.refresh(data.get(0).getChilds());
                    }


                    break;

            }
        }
    };

    @OnClick({R.id.iv_title_back, R.id.iv_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_top:
                // Scrolls the right list, which holds the children, not the group list.
                smoothMoveToPosition(rv_count2, 0);

                break;
        }
    }

    /**
     * 防止布局与导航栏重叠
     */
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    @Override
    public void onItemViewClick(int viewId, int position, int row) {
        // Selection is single: every group is reset to 1 before the tapped one is set to 2.
        // position must be a valid index into data.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setType(1);
        }
        data.get(position).setType(2);
        // The left list is redrawn in full so the previously selected row and the new one both
        // update; the right pane then switches to the tapped group's children.
        adapter1.notifyDataSetChanged();
        adapter2.refresh(data.get(position).getChilds());
    }

    @Override
    public void onItemViewClick2(int viewId, DeptChildBean bean, int position) {
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(200, intent);
        finishActivity();
    }

    /**
     * 滑到某个位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Example: with children 3 to 9 visible and position 0, 0 < 3, so
        // smoothScrollToPosition(0) runs. If child 0 is first but its top is -25, movePosition is
        // 0 and the list scrolls back up 25 pixels.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // The bounds check keeps movePosition a valid index into the attached children before
            // getChildAt is used.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                mRecyclerView.smoothScrollBy(0, mRecyclerView.getChildAt(movePosition).getTop());
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
