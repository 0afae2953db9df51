/*
 * Shows the current user's videos as a paged list. getServers builds its own Retrofit client,
 * AES-encrypts the page request and fetches one page. The result goes to a main-thread Handler
 * that decrypts it, parses it and either replaces or extends the adapter's list. pageNo and ismore
 * are shared by the refresh and load-more listeners, the request and the handler: each pull sets
 * them before requesting, and the handler reads them to decide how to merge. Tapping an item opens
 * its detail screen.
 */
package com.fast.association.activity.vodioActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.VideoAllListBean;
import com.fast.association.bean.VideoListBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.AESUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyvodioActivity extends BaseActivity<MainPresenter> implements MainView, MyvodioAdapter.OnItemViewDoClickListener {
    /**
     * Raw, still-encrypted payload of the last response, stored here for the handler to pick up.
     */
    private Object dataList;
    @BindView(R.id.rv_count)      RecyclerView rv_count;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    private MyvodioAdapter recycleAdapter;
    /**
     * 1-based page index sent with each request.
     */
    private int pageNo = 1;
    /**
     * True while the current request is a load-more; it makes the handler append rather than
     * replace, and it makes errors roll pageNo back.
     */
    private boolean ismore = false;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myvodio;
    }

    @Override
    protected MainPresenter createPresenter() {
        // No presenter is used; requests go through getServers directly.
        return null;
    }

    @Override
    protected void initData() {
        tv_title_text.setText("视频列表");
        ImmersionBar.with(this).statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE).autoDarkModeEnable(true).init();
        fitsLayoutOverlap();
        recycleAdapter=new MyvodioAdapter(mContext, new ArrayList<>());
        recycleAdapter.setOnItemViewDoClickListener(this);
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        rv_count.setLayoutManager(manager);
        rv_count.setAdapter(recycleAdapter);
        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        srfresh.setOnRefreshListener(refreshLayout -> {
            ismore=false;
            pageNo=1;
            getServers();

        });
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore=true;
            // The page is advanced before the request; onError undoes this, so a failed load-more
            // retries the same page.
            pageNo++;
            getServers();
        });
        srfresh.setEnableLoadMore(true);
        getServers();
    }
    public void getServers() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNo));  //page
        params.put("page_size","10");  //每页条数
        params.put("status","all");
        params.put("user_id",App.getUser_2().getId());
        // The params are serialized with fastjson and encrypted with App.seed; the handler
        // decrypts responses with the same seed.
        String data = AESUtil.encrypt(JSON.toJSON(params).toString(), App.seed);

        // A new Retrofit client is built on every call, with Gson conversion and RxJava 2 call
        // adaptation.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer apiHelp = retrofit.create(ApiServer.class);
        Observable<BaseModel<Object>> observable = apiHelp.videolist(data,"wacd",App.appkey,App.client_id);
        // Network work runs on the IO scheduler and the callbacks run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<Object> baseModel) {
                        dataList = baseModel.getData();
                        // The payload is passed through the handler as message 2 instead of being
                        // parsed here.
                        Message message=new Message();
                        message.what=2;
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both spinners are stopped because the same callback serves refresh and
                        // load-more.
                        srfresh.finishLoadMore();
                        srfresh.finishRefresh();
                        if(ismore){
                            pageNo--;
                        }
                        showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;

        }
    }
    /**
     * 沉浸式状态栏
     */
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }
    /**
     * Created on the main thread during field initialization, so messages are handled on the main
     * looper.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {

                String json = AESUtil.decrypt(dataList.toString(), App.seed);
                VideoAllListBean vodio=new Gson().fromJson(json,VideoAllListBean.class);

                srfresh.finishLoadMore();
                srfresh.finishRefresh();
                if(ismore){
                    // A request past the last page, e.g. pageNo 4 with totalPage 3, appends
                    // nothing and passes true to addall; otherwise that page's items are appended.
                    if(pageNo>vodio.getTotalPage()){
                        recycleAdapter.addall(new ArrayList<>(),true);

                    }else {
                        recycleAdapter.addall(vodio.getList(),false);
                    }
                }else {
                    // A refresh replaces the whole list with page 1.
                    recycleAdapter.refresh(vodio.getList());
                }
                // The empty view is set only on page 1, from totalPage: 0 pages shows the
                // placeholder and hides the list.
                if(pageNo==1){
                    if(vodio.getTotalPage()==0){
                        ll_nolist.setVisibility(View.VISIBLE);
                        rv_count.setVisibility(View.GONE);
                    }else {
                        ll_nolist.setVisibility(View.GONE);
                        rv_count.setVisibility(View.VISIBLE);
                    }
                }

            }
        }};

    @Override
    public void onItemViewClick(int viewId, VideoListBean bean, int position) {
        // The tapped video's id is passed as "id".
        startActivity(new Intent(mContext,VodioDetailActivity.class).putExtra("id",bean.getVideo_id()));
    }
}
