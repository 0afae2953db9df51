/*
 * Shows one category's video list, filtered by an optional search name, in a pull-to-refresh list
 * with load-more paging. initData wires the adapter and refresh layout and starts the first load.
 * Refresh resets to page 1, load-more moves to the next page, and a sticky String event sets a new
 * search name and reloads page 1. postlist encrypts the request map with AESUtil, calls the API on
 * an io thread, and hands the raw reply to handler on the main thread. There it is decrypted,
 * parsed into VideoAllListBean, and either replaces or extends the adapter's rows. setId has to
 * run before initData, or the first request goes out with whatever mId holds then.
 */
package com.fast.association.activity.Homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.JournalismActivity.JournailsmPresenter;
import com.fast.association.activity.JournalismActivity.JournalismView;
import com.fast.association.activity.vodioActivity.VodioDetailActivity;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseContent;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.GetMaxServiceBean;
import com.fast.association.bean.NewsListBean;
import com.fast.association.bean.VideoAllListBean;
import com.fast.association.bean.VideoListBean;
import com.fast.association.utils.AESUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomePage4Frament extends BaseFragment<JournailsmPresenter> implements JournalismView, Homepage4RecycleAdapter.OnItemViewDoClickListener {
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_server;
    /**
     * mId comes from setId and mSearch_name from the sticky event. Both stay null until set and go
     * into every request as they are.
     */
    private String mId,mSearch_name;
    private Homepage4RecycleAdapter adapter1;
    /**
     * 1-based page sent as "page". Load-more raises it before the request, and onError lowers it
     * back when the failed request was a load-more.
     */
    private int pageNo = 1;
    /**
     * True while the current request is a load-more. The handler uses it to choose append or
     * replace, and onError uses it to decide whether to roll back pageNo.
     */
    private boolean ismore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopset2;
    }

    @Override
    protected JournailsmPresenter createPresenter() {
        return new JournailsmPresenter(this);
    }

    @Override
    protected void initData() {
        adapter1 = new Homepage4RecycleAdapter(mContext, new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_server.setLayoutManager(new LinearLayoutManager(mContext));
        rv_server.setHasFixedSize(true);
        rv_server.setNestedScrollingEnabled(false);
        rv_server.setAdapter(adapter1);
        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
            // Pull-to-refresh starts again from page 1 in replace mode.
            srfresh.setOnRefreshListener(refreshLayout -> {
            ismore = false;
            pageNo = 1;
                getServers(false);
        });
        // Load-more asks for the next page in append mode.
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            pageNo++;
            getServers(false);
        });
        srfresh.setEnableLoadMore(true);
        // First load as soon as the list is set up.
        getServers(true);
    }
    /**
     * Sticky, so the last posted String is delivered as soon as this fragment registers.
     * Registration happens in every onResume, so each resume re-runs this and reloads page 1 with
     * that search name.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在ui线程执行
    public void receiveStringEvent(String searchName) {
        ismore = false;
        pageNo = 1;
        mSearch_name = searchName;
        getServers(true);
    }
    /**
     * 获取视频列表
     */
    private void getServers(boolean isshowload) {
        postlist(isshowload);
    }

    public void setId(String id){
        mId = id;
    }
    public void postlist(boolean isshowload) {
        // Request fields are page, a fixed page size of 10, search name, category id and status
        // "pass". The map is turned into JSON and encrypted with App.seed before sending.
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put("page", String.valueOf(pageNo));
        jsonMap.put("page_size", "10");
        jsonMap.put("search_name", mSearch_name);
        jsonMap.put("category_id",mId);
        jsonMap.put("status", "pass");
        String data = AESUtil.encrypt(JSON.toJSON(jsonMap).toString(), App.seed);

        // A new Retrofit instance and ApiServer proxy are built for every request.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer api = retrofit.create(ApiServer.class);
        Observable<BaseModel<Object>> observable = api.videolist(data, "wacd", App.appkey, App.client_id);
        // The request runs on an io thread and the observer callbacks run on the main thread, so
        // the views can be touched from onError.
        observable.subscribeOn(Schedulers.io())               //在子线程中执行 Retrofit 请求网络
                .observeOn(AndroidSchedulers.mainThread())    //回到主线程更新 UI
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseModel<Object> o) {
                        // The raw payload is kept in payload and handed to the handler as message
                        // 2, where it is decrypted and bound.
                        payload = o.getData();
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives its page back, so the next load-more asks for
                        // it again.
                        srfresh.finishLoadMore();
                        srfresh.finishRefresh();
                        if (ismore) {
                            pageNo--;
                        }
                        showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Handles message 2 only. It reads the payload field stored by onNext just before the message
     * was sent.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // The reply data is an encrypted string. It is decrypted with the same seed
                    // used for the request, then parsed with Gson.
                    String decrypt = AESUtil.decrypt(payload.toString(), App.seed);
                    VideoAllListBean data = new Gson().fromJson(decrypt, VideoAllListBean.class);
                    srfresh.finishLoadMore();
                    srfresh.finishRefresh();
                    // Append mode past the last page adds nothing and only marks the end. Example:
                    // with totalPage 3, a load-more that raised pageNo to 4 calls addall(empty,
                    // true). Otherwise the page's items are appended with the end flag off.
                    if (ismore) {
                        if (pageNo > data.getTotalPage()) {
                            adapter1.addall(new ArrayList<>(), true);
                        } else {
                            adapter1.addall(data.getList(), false);
                        }
                    } else {
                        adapter1.refresh(data.getList());
                    }
                    // The empty-state view is decided only on page 1. totalPage 0 shows ll_nolist
                    // and hides the list, and any other value does the reverse.
                    if (pageNo == 1) {
                        if (data.getTotalPage() == 0) {
                            ll_nolist.setVisibility(View.VISIBLE);
                            rv_server.setVisibility(View.GONE);
                        } else {
                            ll_nolist.setVisibility(View.GONE);
                            rv_server.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Raw data of the latest reply. onNext sets it and handler reads it.
     */
    private Object payload;

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onProgress(int progress) {
    }

    /**
     * News-list results are not shown here. Only the dialog is dismissed.
     */
    @Override
    public void Newslist(BaseModel<NewsListBean> data) {
        dismissDialog();
    }
    @Override
    public void newdetail(BaseModel<GetMaxServiceBean> data) {
    }

    /**
     * Opens the detail screen for the tapped video, passing its video id as extra "id".
     */
    @Override
    public void onItemViewClick(int viewId, VideoListBean bean, int position) {
        startActivity(new Intent(mContext, VodioDetailActivity.class)
                .putExtra("id", bean.getVideo_id())
        );
    }
    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onPause, so sticky search events reach
        // this fragment only while it is resumed.
        EventBus.getDefault().register(this);//加上订阅
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);//反注册EventBus
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters again on destroy, after onPause has already done so.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }


}
