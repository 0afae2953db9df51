/*
 * Shows the user's gold-coin totals and a paged coin history, loading both through Retrofit calls
 * built inside the activity itself. setview sets up the list and pull-to-refresh, then requests
 * page 1 with postlist and the totals with post. Each request serialises its parameters to JSON,
 * encrypts them with AESUtil and App.seed, stores the response payload in a field, and posts a
 * Message to handler. The handler then decrypts the payload and binds it on the main thread.
 * pageNo and ismore are shared by the refresh listeners, the handler and the error path, and they
 * decide whether a reply replaces or extends the adapter's list. When the recharge screen returns
 * result 100, both requests run again from page 1.
 */
package com.fast.association.activity.JinBiActivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetail2Activity;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.JInbiBean;
import com.fast.association.bean.JInlbilistBean;
import com.fast.association.bean.wjbListBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.AESUtil;
import com.fast.association.utils.Chz2Dialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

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

public class JinbiActivity extends BaseActivity<JinbiPresenter> implements JinbiView, JinbiRecycleAdapter.OnItemViewDoClickListener {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.rv_count)
    RecyclerView rv_count;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    @BindView(R.id.tv_danqian)
    TextView tv_danqian;
    @BindView(R.id.tv_jrdanqian)
    TextView tv_jrdanqian;
    @BindView(R.id.tv_bzdanqian)
    TextView tv_bzdanqian;
    /**
     * Starts with an empty list. The handler replaces that list on a refresh reply and appends to
     * it on a load-more reply.
     */
    private JinbiRecycleAdapter adapter1;
    /**
     * A 1-based page number sent as "page". It is reset to 1 on refresh and after a recharge. It
     * is raised before each load-more request and lowered again if that request fails.
     */
    private int pageNo = 1;
    /**
     * True while the latest list request came from load-more. This makes both the handler and
     * onError treat the reply as an extra page, not a replacement.
     */
    private boolean ismore = false;
    private String searchname = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_jinbihome;
    }


    @Override
    protected void initData() {
        tv_title_text.setText("我的金币");
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        // Pads the title area with status_bar_view so the title sits below the status bar.
        fitsLayoutOverlap();
        setview();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The adapter and both listeners are set before the first requests go out, so any reply
     * reaching handler finds adapter1 ready. The first call has ismore false, so its reply
     * replaces the empty list.
     */
    private void setview() {
        adapter1 = new JinbiRecycleAdapter(mContext, new ArrayList<>());
        adapter1.setOnItemViewDoClickListener(this);
        rv_count.setLayoutManager(new LinearLayoutManager(mContext));
        rv_count.setHasFixedSize(true);
        rv_count.setNestedScrollingEnabled(false);
        rv_count.setAdapter(adapter1);
        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-down refresh returns to page 1 in replace mode.
        srfresh.setOnRefreshListener(refreshLayout -> {
            ismore = false;
            pageNo = 1;
            getServers(false);
        });
        // The page is raised before the request is built. For example, after page 2 the next
        // request asks for page 3, and if it fails, onError lowers pageNo back to 2.
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            pageNo = pageNo + 1;
            getServers(false);
        });
        srfresh.setEnableLoadMore(true);
        getServers(true);
        post();
    }

    @Override
    protected JinbiPresenter createPresenter() {
        return new JinbiPresenter(this);
    }

    /**
     * Message 1 carries the totals from post() and message 2 a list page from postlist(). The
     * payloads come from the data and dataList fields, not from the Message, so each field must be
     * set before its message is sent.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The payload is decrypted with the shared seed and then mapped with Gson. The
                    // total is shown as received, and an empty day or week value shows as "+0".
                    String json = AESUtil.decrypt(data.toString(), App.seed);
                    JInbiBean jInbiBean = new Gson().fromJson(json, JInbiBean.class);
                    tv_danqian.setText(jInbiBean.getGold_coin());
                    tv_jrdanqian.setText(TextUtils.isEmpty(jInbiBean.getDay_gold_coin()) ? "+0" : jInbiBean.getDay_gold_coin());
                    tv_bzdanqian.setText(!TextUtils.isEmpty(jInbiBean.getWeek_gold_coin()) ? jInbiBean.getWeek_gold_coin() : "+0");
                    break;
                case 2:
                    String listJson = AESUtil.decrypt(dataList.toString(), App.seed);
                    wjbListBean mwjbListBean = new Gson().fromJson(listJson, wjbListBean.class);
                    // Both spinners are stopped, whichever gesture started the request.
                    srfresh.finishLoadMore();
                    srfresh.finishRefresh();
                    if (ismore) {
                        // This branch handles a load-more past the last page. For example, with
                        // totalPage 3 and pageNo 4, nothing is appended and true is passed, which
                        // sets the adapter's end flag.
                        if (pageNo > mwjbListBean.getTotalPage()) {
                            adapter1.addall(new ArrayList<JInlbilistBean>(), true);
                        } else {
                            adapter1.addall(mwjbListBean.getList(), false);
                        }
                    } else {
                        // Page 1 replaces the whole list.
                        adapter1.refresh(mwjbListBean.getList());
                    }
                    // The empty state is decided only on page 1 replies. A totalPage of 0 hides
                    // the list and shows ll_nolist.
                    if (pageNo==1){
                        if (mwjbListBean.getTotalPage()==0){
                            ll_nolist.setVisibility(View.VISIBLE);
                            rv_count.setVisibility(View.GONE);
                        }else {
                            ll_nolist.setVisibility(View.GONE);
                            rv_count.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
            }
        }
    };

    /**
     * Latest goldCoinInfo payload, written in onNext just before message 1 is sent.
     */
    private Object data;
    /**
     * Latest goldCoinList payload, written in onNext just before message 2 is sent.
     */
    private Object dataList;

    /**
     * Builds {source, id} from the current user, encrypts it, and sends it with the app key and
     * client id to goldCoinInfo. A new Retrofit instance is built on each call. The reply is
     * observed on the main thread. Errors are swallowed, so the totals keep their previous text.
     */
    public void post() {
        HashMap<String, String> params1 = new HashMap<String, String>();
        params1.put("source", "wacd");
        params1.put("id", App.getUser_2().getId());
        String jsonString1 = JSON.toJSON(params1).toString();
        String token1 = AESUtil.encrypt(jsonString1, App.seed);
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        apiServer.goldCoinInfo(token1, "wacd", App.appkey, App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        data = objectBaseModel.getData();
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

    public void postlist(boolean isshowload) {
        HashMap<String, String> params1 = new HashMap<String, String>();
        // pageNo is read only while the request is built, so callers must update it before
        // calling. Each page asks for 10 entries.
        params1.put("page", String.valueOf(pageNo));
        params1.put("page_size", "10");
        params1.put("source", "wacd");
        params1.put("user_id", App.getUser_2().getId());
        String jsonString1 = JSON.toJSON(params1).toString();
        String token1 = AESUtil.encrypt(jsonString1, App.seed);
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        apiServer.goldCoinList(token1, "wacd", App.appkey, App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        dataList = objectBaseModel.getData();
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives back its page, so the next one asks for it again.
                        srfresh.finishLoadMore();
                        srfresh.finishRefresh();
                        if (ismore) {
                            pageNo = pageNo - 1;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void getjinbi() {
        HashMap map = new HashMap();
        map.put("source", "wacd");
        map.put("id", App.getUser_2().getId());
        mPresenter.jinbi(map);
    }

    private void getServers(boolean isshowload) {
        postlist(isshowload);
    }

    /**
     * Every title and action button goes through this one method. The ids are matched by the
     * binder.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_gg, R.id.tv_cz, R.id.tv_duih, R.id.tv_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_gg:
                startActivity(new Intent(mContext, JinbigzActivity.class));
                break;
            case R.id.tv_cz:
                // Request code 100 is the code that onActivityResult checks for.
                startActivityForResult(new Intent(mContext, ChongzhiActivity.class), 100);
                break;
            case R.id.tv_duih:
                startActivity(new Intent(mContext, JinbiShappActivity.class));
                break;
            case R.id.tv_tixian:
                Map params = new HashMap();
                params.put("id", App.getUser_2().getId());
                String jsonString = JSON.toJSON(params).toString();
                // The token goes into a URL query string, where a raw "+" would be read as a
                // space, so each one is escaped to %2B.
                String token = AESUtil.encrypt(jsonString, App.seed).replace("+", "%2B");
                Log.e("数据url：", AESUtil.encrypt(JSON.toJSON(App.getUser_2().getId()).toString(), App.seed));
                // Opens the cash-out page in a web activity, passing the title and the full URL
                // with the encrypted id as extras.
                startActivity(new Intent(mContext, BannerWebJournalismDetail2Activity.class)
                        .putExtra("title", "立即提现")
                        .putExtra("url", BaseContent.baseUrl + "/api/wacd/goldCoin/cashout?source=wacd&data=" + token)
                );
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 100. Any other result, such as backing
        // out with no result set, leaves the page unchanged.
        if (requestCode == 100 && resultCode == 100) {
            String item = data.getStringExtra("item");
            // The item extra is passed to the dialog. ok() is overridden so that the dialog also
            // closes itself.
            Chz2Dialog chz2Dialog = new Chz2Dialog(mContext, item) {
                @Override
                public void ok() {
                    super.ok();
                    dismiss();
                }
            };
            chz2Dialog.show();
            // Reloads page 1 and the totals so that the recharge shows up in both.
            ismore = false;
            pageNo = 1;
            getServers(false);
            post();
        }
    }

    @Override
    public void onItemViewClick(int viewId, JInlbilistBean bean, int position) {

    }

    /**
     * Presenter callback that binds a list page with the same steps as handler case 2, but reads
     * the payload straight from the response.
     */
    @Override
    public void Newslist(BaseModel<Object> o) {
        String json = AESUtil.decrypt(o.getData().toString(), App.seed);
        wjbListBean mwjbListBean = new Gson().fromJson(json, wjbListBean.class);
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        if (ismore) {
            if (pageNo > mwjbListBean.getTotalPage()) {
                adapter1.addall(new ArrayList<JInlbilistBean>(), true);
            } else {
                adapter1.addall(mwjbListBean.getList(), false);
            }
        } else {
            adapter1.refresh(mwjbListBean.getList());
        }
        if (pageNo==1){
            if (mwjbListBean.getTotalPage()==0){
                ll_nolist.setVisibility(View.VISIBLE);
                rv_count.setVisibility(View.GONE);
            }else {
                ll_nolist.setVisibility(View.GONE);
                rv_count.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Presenter callback for the totals. Unlike handler case 1, it shows "0" rather than "+0" for
     * an empty day or week value.
     */
    @Override
    public void wodejb(BaseModel<Object> o) {
        String json = AESUtil.decrypt(o.getData().toString(), App.seed);
        JInbiBean jInbiBean = new Gson().fromJson(json, JInbiBean.class);
        tv_danqian.setText(jInbiBean.getGold_coin());
        tv_jrdanqian.setText(TextUtils.isEmpty(jInbiBean.getDay_gold_coin()) ? "0" : jInbiBean.getDay_gold_coin());
        tv_bzdanqian.setText(!TextUtils.isEmpty(jInbiBean.getWeek_gold_coin()) ? jInbiBean.getWeek_gold_coin() : "0");

    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }
}
