/*
 * Runs the first home tab: an auto-playing banner carousel, a horizontal strip of at most three
 * account entries, a paged vertical list of recommended items, and an upgrade check. initData
 * wires the banner, sends the first list requests, builds the adapters and asks for the upgrade
 * info. The list results come back through the MainsView callbacks. The banner and upgrade calls
 * each build their own Retrofit client and pass their results to Handlers through Messages. Banner
 * taps and recommended-item taps follow the same routing: a login check, a profile check, then a
 * target screen picked by substrings of the item's link. Paging state lives in pageNo and ismore;
 * the refresh listeners set it, and Newslist and showError read it.
 */
package com.fast.association.activity.Homepage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.ApplyActivity.ApplyActivity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhot2Activity;
import com.fast.association.activity.DoctorHotActivity.DoctorHotActivity;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetailActivity;
import com.fast.association.activity.DoctorHotActivity.HotwebviewDetailActivity;
import com.fast.association.activity.JournalismActivity.JournalismActivity;
import com.fast.association.activity.JournalismActivity.JournalismDetailActivity;
import com.fast.association.activity.LiveBroadcastActivity.AddGroudeditActivity;
import com.fast.association.activity.LiveBroadcastActivity.AddLiveBroadcastActivity;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetailActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.activity.MainActivity.MainsPresenter;
import com.fast.association.activity.MainActivity.MainsView;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseContent;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.NewsBean;
import com.fast.association.bean.NewsListBean;
import com.fast.association.bean.RolesBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementGoodsLsitBean;
import com.fast.association.bean.UserAllBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.upload.BaseUpdateDialogFragment;
import com.fast.association.upload.SimpleUpdateFragment;
import com.fast.association.upload.VersionInfo;
import com.fast.association.upload.updataBean;
import com.fast.association.utils.AESUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The fragment is its own presenter view and the click listener for both adapters and the banner,
 * so every tap handler below runs on this instance.
 */
public class HomePageFragment1 extends BaseFragment<MainsPresenter> implements MainsView, RecycleAdapter.OnItemViewDoClickListener, Home1RecycleAdapter.OnItemViewDoClickListener, OnBannerListener {

    @BindView(R.id.homebanner)
    Banner mBCarousel;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    /**
     * These four lists, together with list, are read by the same banner position in OnBannerClick,
     * so entries at one index must describe the same banner.
     */
    List<String> list_path = new ArrayList<>();
    List<String> list_pathref = new ArrayList<>();
    List<String> list_pathreftltle = new ArrayList<>();
    List<String> list_pathreftltleid = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    @BindView(R.id.rv_listtj)
    RecyclerView rv_listtj;
    @BindView(R.id.tv_counname)
    TextView tv_counname;
    private RecycleAdapter recycleAdapter;
    private Home1RecycleAdapter recycleAdapter2;
    /**
     * Holds the reply payload from post1, still encrypted, until handler1 decrypts it; onNext sets
     * it before the Message is sent.
     */
    private Object data;
    /**
     * Holds the last non-empty banner response. OnBannerClick reads each banner's login and
     * profile flags from it by the same position it uses for the banner lists.
     */
    private ArrayList<SettlementGoodsLsitBean> list;
    /**
     * Page of the recommended list. Pull-to-refresh resets it to 1, and load-more increments it
     * before the request is sent and steps it back when that request fails.
     */
    private int pageNo = 1;
    /**
     * Set true by load-more and false by refresh and by the first load. When true, Newslist
     * appends the page instead of replacing the list, and showError steps pageNo back.
     */
    private boolean ismore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_home;
    }

    @Override
    protected MainsPresenter createPresenter() {
        return new MainsPresenter(this);
    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    /**
     * The hot and news entries open their list screens for anyone. The add button opens the
     * application screen only when a stored user has a non-empty id, and the login screen
     * otherwise.
     */
    @OnClick({R.id.iv_add, R.id.rl_re, R.id.rl_tj})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_re:
                startActivity(new Intent(mContext, DoctorHotActivity.class));

                break;
            case R.id.rl_tj:
                startActivity(new Intent(mContext, JournalismActivity.class));
                break;
            case R.id.iv_add:
                if (App.getUser_2() != null && !TextUtils.isEmpty(App.getUser_2().getId())) {
                    startActivity(new Intent(mContext, ApplyActivity.class));
                }else{
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
        }
    }

    /**
     * initDatas fires requests whose results arrive through Newslist and wacdlist, and those use
     * the adapters built in aboutAdapter.
     */
    @Override
    protected void initData() {
        fitsLayoutOverlap();
        initDatas();
        aboutAdapter();
        // The upgrade request goes out on every initData call, so the server is asked each time
        // the view is made.
        updata();
    }

    private void initDatas() {
        // The banner passes each entry of the image list set in handler to this loader, so the
        // entries must be Strings for the cast; Glide then loads each one into its slide.
        mBCarousel.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                //指定图片加载器(Glide/Picasso/Fresco/Imageloader第三方框架)
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        mBCarousel.setOnBannerListener(this);
        mBCarousel.setBannerStyle(1); //设置轮播样式（没有标题默认为右边,有标题时默认左边）
        mBCarousel.isAutoPlay(true); //设置是否为自动轮播，默认是true
        mBCarousel.setIndicatorGravity(6); //指示器显示位置
        mBCarousel.setBannerAnimation(Transformer.Default); //轮播翻页动画
        // Each slide stays 8000 ms before the next one.
        mBCarousel.setDelayTime(8000);
        // Started here with no images; handler sets the images and starts the banner again once
        // the banner response arrives.
        mBCarousel.start();

        showLoading();
        // The view is made again each time the tab returns, and its new list starts again from
        // the first page.
        ismore = false;
        pageNo = 1;
        getServers(true);
        // The account strip always asks for page 1 with ten entries and an empty search name, and
        // wacdlist then keeps at most three of them.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "1");
        hashMap.put("page_size", "10");
        hashMap.put("search_name", "");

        mPresenter.wacdlist(hashMap, false);
        // The banner request runs apart from the presenter, so its reply can come before or after
        // the list replies.
        post();
    }


    /**
     * Fetches the banner items with a Retrofit client built on this call. The request runs on the
     * io scheduler and onNext runs on the main thread, where the banner lists are rebuilt and
     * handler is signalled to redraw the banner.
     */
    public void post() {

        new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).baseUrl(BaseContent.baseUrl).build().create(ApiServer.class).block("wacd_turn", App.versionName, "true")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ArrayList<SettlementGoodsLsitBean>>() {

            @Override
            public void onSubscribe(Disposable s) {


            }

            @Override
            public void onNext(ArrayList<SettlementGoodsLsitBean> o) {
                // Clearing first keeps a second response from appending after the first one, which
                // would shift its positions out of line with list.
                list_path.clear();
                list_pathref.clear();
                list_pathreftltle.clear();
                list_pathreftltleid.clear();

                Log.e("数据：", o.toString());
                if (o != null && o.size() > 0) {
                    for (int i = 0; i < o.size(); i++) {

                        // Each item adds its image, link, title and id, one to each list, at the
                        // same index i.
                        list_path.add(o.get(i).getContent().getThumb());
                        list_pathref.add(o.get(i).getContent().getHref_url());
                        list_pathreftltle.add(o.get(i).getContent().getTitle());
                        list_pathreftltleid.add(o.get(i).getContent().getId());
                        // Every pass stores the same list, so list ends up as the full response
                        // and its indexes line up with the banner lists.
                        list = o;

                    }

                }
                // The Message carries no payload, because handler reads list_path directly.
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Handles message 1 from post1: it decrypts data with App.seed, parses it as a UserAllBean and
     * sets the add button's visibility after checking the user's membership flag.
     */
    public Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String userStr = AESUtil.decrypt(data.toString(), App.seed);
                    UserAllBean userAllBean = new Gson().fromJson(userStr, UserAllBean.class);
                    if (userAllBean.getUser().getIs_member() == true) {

                        iv_add.setVisibility(View.GONE);
                    } else {
                        iv_add.setVisibility(View.GONE);

                    }

                    break;


            }
        }
    };
    /**
     * Handles message 1 from post: it gives list_path to the banner and restarts the banner and
     * its auto play so the new images show.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mBCarousel.setImages(list_path);
                    mBCarousel.start();
                    mBCarousel.startAutoPlay();
                    break;
            }
        }
    };

    /**
     * Handles message 1 from postupdata, whose obj holds the encrypted payload. The payload is
     * decrypted with App.seed, parsed as an updataBean and passed to getupdate to show the dialog.
     */
    public Handler handlerupdata = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    String userStr = AESUtil.decrypt(msg.obj.toString(), App.seed);
                    updataBean bean = new Gson().fromJson(userStr, updataBean.class);
                    getupdate(bean);


                    break;
            }
        }
    };

    /**
     * The MainsView progress callbacks are left empty; this screen shows loading through
     * showLoading, dismissDialog and the refresh layout.
     */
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
     * Auto play follows visibility: it resumes in onStart and stops in onStop, so the banner does
     * not rotate while the fragment is not shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        mBCarousel.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        mBCarousel.stopAutoPlay();
    }

    /**
     * Reports page resume and pause to the Umeng analytics agent with the fragment's context.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    /**
     * Routes a banner tap in three steps. A banner with need_login "1" sends a user without an
     * access token to login. A banner with need_user_info "1" sends a user whose is_user_info_full
     * is "false" to the profile screen. Otherwise the link picks the screen, and the first
     * matching substring wins: a link holding "http" opens the web page even if it also contains
     * "news". Links containing "user" or "case" match their branch and open nothing.
     */
    @Override
    public void OnBannerClick(int position) {

        if (list.get(position).getNeed_login().equals("1")) {
            if (App.getUser_2() == null || TextUtils.isEmpty(App.getUser_2().getAccess_token())) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
        }
        // An empty is_user_info_full lets the tap go on; only the exact text "false" stops it
        // here.
        if (list.get(position).getNeed_user_info().equals("1")) {
            if (!TextUtils.isEmpty(App.getUser_2().getIs_user_info_full())) {
                if (App.getUser_2().getIs_user_info_full().equals("false")) {
                    startActivity(new Intent(getActivity(), AddDoctorhot2Activity.class).putExtra("title", "个人资料"));
                    return;
                }

            }
        }

        // Once both checks pass, a banner without a link does nothing.
        if (TextUtils.isEmpty(list_pathref.get(position))) {
            return;
        }
        // The branches that route by id take the last path segment. split drops trailing empty
        // strings, so both "news/42" and "news/42/" give "42".
        String[] split = list_pathref.get(position).split("/");
        if (list_pathref.get(position).contains("http")) {
            startActivity(new Intent(getActivity(), BannerWebJournalismDetailActivity.class).putExtra("id", list_pathreftltleid.get(position)).putExtra("title", list_pathreftltle.get(position)).putExtra("banner", list_path.get(position)).putExtra("url", list_pathref.get(position)));
        } else if (list_pathref.get(position).contains("account")) {
            RolesBean rolesBean = new RolesBean();
            rolesBean.setId(split[split.length - 1]);
            startActivity(new Intent(mContext, DoctorhotDetailActivity.class).putExtra("bean", rolesBean));
        } else if (list_pathref.get(position).contains("user")) {

        } else if (list_pathref.get(position).contains("news")) {
            startActivity(new Intent(mContext, JournalismDetailActivity.class).putExtra("id", split[split.length - 1]));
        } else if (list_pathref.get(position).contains("content")) {
            startActivity(new Intent(mContext, HotwebviewDetailActivity.class).putExtra("id", split[split.length - 1]));
        } else if (list_pathref.get(position).contains("case")) {

        } else if (list_pathref.get(position).contains("live/create")) {
            startActivity(new Intent(mContext, AddLiveBroadcastActivity.class));

        } else if (list_pathref.get(position).contains("consultation/apply")) {
            startActivity(new Intent(mContext, AddGroudeditActivity.class));
        }
    }

    /**
     * Items whose content_type is recommend_content go through the same login, profile and link
     * routing as OnBannerClick, using the bean's own link, title, id and image. Every other item
     * opens the news detail screen with the bean's id.
     */
    @Override
    public void onItemViewClick2(int viewId, NewsBean bean, int position) {
        if (bean.getContent_type().equals("recommend_content")) {

            if (bean.getNeed_login().equals("1")) {
                if (App.getUser_2() == null || TextUtils.isEmpty(App.getUser_2().getAccess_token())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
            }
            if (bean.getNeed_user_info().equals("1")) {
                if (!TextUtils.isEmpty(App.getUser_2().getIs_user_info_full())) {
                    if (App.getUser_2().getIs_user_info_full().equals("false")) {
                        startActivity(new Intent(getActivity(), AddDoctorhot2Activity.class).putExtra("title", "个人资料"));
                        return;
                    }

                }
            }

            if (TextUtils.isEmpty(bean.getHref_url())) {
                return;
            }
            String[] split = bean.getHref_url().split("/");
            if (bean.getHref_url().contains("http")) {
                startActivity(new Intent(getActivity(), BannerWebJournalismDetailActivity.class).putExtra("title", bean.getTitle()).putExtra("id", bean.getId()).putExtra("banner", bean.getImg()).putExtra("url", bean.getHref_url()));
            } else if (bean.getHref_url().contains("account")) {
                RolesBean rolesBean = new RolesBean();
                rolesBean.setId(split[split.length - 1]);
                startActivity(new Intent(mContext, DoctorhotDetailActivity.class).putExtra("bean", rolesBean));
            } else if (bean.getHref_url().contains("user")) {

            } else if (bean.getHref_url().contains("news")) {
                startActivity(new Intent(mContext, JournalismDetailActivity.class).putExtra("id", split[split.length - 1]));
            } else if (bean.getHref_url().contains("content")) {
                startActivity(new Intent(mContext, HotwebviewDetailActivity.class).putExtra("id", split[split.length - 1]));
            } else if (bean.getHref_url().contains("case")) {

            } else if (bean.getHref_url().contains("live/create")) {
                startActivity(new Intent(mContext, AddLiveBroadcastActivity.class));

            } else if (bean.getHref_url().contains("consultation/apply")) {
                startActivity(new Intent(mContext, AddGroudeditActivity.class));
            }

        } else {
            startActivity(new Intent(mContext, JournalismDetailActivity.class).putExtra("id", bean.getId()));

        }

    }

    /**
     * A tap on the account strip passes the whole RolesBean to the detail screen, while a banner
     * or link tap passes a RolesBean that carries only the id.
     */
    @Override
    public void onItemViewClickHot(int viewId, RolesBean bean, int position) {
        startActivity(new Intent(mContext, DoctorhotDetailActivity.class).putExtra("bean", bean));

    }

    @Override
    public void block(BaseModel<ArrayList<SettlementGoodsLsitBean>> o) {

    }

    /**
     * Shows at most three accounts. A response with more than two keeps only the first three, so
     * five entries give entries 0 to 2; two or fewer are shown as they come.
     */
    @Override
    public void wacdlist(BaseModel<RolesListBean> o) {
        if (o.getData().getList().size() > 2) {
            List<RolesBean> list = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                list.add(o.getData().getList().get(i));

            }
            recycleAdapter.refresh(list);
        } else {
            recycleAdapter.refresh(o.getData().getList());
        }
    }

    /**
     * Ends both spinners and the loading dialog, then appends or replaces the list by ismore.
     * Load-more is turned off when pageNo equals the server's totalPage, for example page 3 of 3,
     * and turned on for any other page, so a later refresh to page 1 turns it on again.
     */
    @Override
    public void Newslist(BaseModel<NewsListBean> o) {
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        if (ismore) {
            recycleAdapter2.addall(o.getData().getList());

        } else {
            recycleAdapter2.refresh(o.getData().getList());

        }
        if (pageNo == o.getData().getTotalPage()) {
            srfresh.setEnableLoadMore(false);
        } else {
            srfresh.setEnableLoadMore(true);
        }
    }

    @Override
    public void livelist(BaseModel<Object> o) {

    }

    @Override
    public void listRecommend(BaseModel<Object> o) {

    }

    /**
     * Stops both spinners on failure as well, so the header or footer does not stay visible. A
     * failed load-more gives its page back, so the next load-more asks for it again.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        dismissDialog();
        srfresh.finishLoadMore();
        srfresh.finishRefresh();
        if (ismore) {
            pageNo--;
        }
    }

    /**
     * Builds both lists with empty adapters that wacdlist and Newslist fill later: the account
     * strip runs horizontally and the recommended list vertically. It also sets the refresh header
     * and footer and their listeners.
     */
    private void aboutAdapter() {
        recycleAdapter = new RecycleAdapter(getActivity(), new ArrayList<>());
        recycleAdapter.setOnItemViewDoClickListener(this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutmanager);
        layoutmanager.setOrientation(RecyclerView.HORIZONTAL);
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(recycleAdapter);

        recycleAdapter2 = new Home1RecycleAdapter(getActivity(), new ArrayList<>());
        recycleAdapter2.setOnItemViewDoClickListener(this);
        LinearLayoutManager laymanager = new LinearLayoutManager(getActivity());
        rv_listtj.setLayoutManager(laymanager);
        laymanager.setOrientation(RecyclerView.VERTICAL);
        rv_listtj.setAdapter(recycleAdapter2);

        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh starts again from page 1 and replaces the list, while load-more asks for the
        // next page and appends it. Both pass false as isshowload, unlike the first load.
        srfresh.setOnRefreshListener(refreshLayout -> {
            ismore = false;
            pageNo = 1;
            getServers(false);
        });
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            // Starting from page 2, a load-more moves pageNo to 3, and getServers then sends "3".
            pageNo++;
            getServers(false);

        });
        srfresh.setEnableLoadMore(true);
    }


    /**
     * Asks for page pageNo of ten recommended items, with recommend_content "1" and an empty type.
     * pageNo is read when the map is built, so callers must set it first.
     */
    private void getServers(boolean isshowload) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(pageNo));
        hashMap.put("page_size", "10");
        hashMap.put("type", "");
        hashMap.put("recommend_content", "1");
        mPresenter.Newslist(hashMap, isshowload);
    }

    /**
     * Sends the stored user's id with source "wacd" as encrypted JSON. The reply payload is stored
     * in data before handler1 is signalled. The method reads App.getUser_2() directly, so a stored
     * user is required.
     */
    public void post1() {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("source", "wacd");
        hashMap.put("id", App.getUser_2().getId());

        // The map becomes JSON and is encrypted with App.seed; postupdata uses the same scheme,
        // and the handlers decrypt replies with the same seed.
        String aesstr = AESUtil.encrypt(JSON.toJSON(hashMap).toString(), App.seed);

        new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).baseUrl(BaseContent.baseUrl).build().create(ApiServer.class).getUser(aesstr, "wacd", App.appkey, App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<BaseModel<Object>>() {

            @Override
            public void onSubscribe(Disposable s) {


            }

            @Override
            public void onNext(BaseModel<Object> o) {
                data = o.getData();
                Message msg = new Message();
                msg.what = 1;
                handler1.sendMessage(msg);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Sends the current App.versionCode to the upgrade endpoint. The dialog appears only when the
     * response code is "0".
     */
    private void updata() {


        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("app_key", App.appkey);
        hashMap.put("source", "wacd");
        hashMap.put("client_os", "Android");
        hashMap.put("cur_channel", "");
        hashMap.put("versionCode", String.valueOf(App.versionCode));

        postupdata(hashMap);

    }

    /**
     * Encrypts the map as JSON and posts it through a Retrofit client built on this call. A reply
     * with code "0" passes its still encrypted payload in msg.obj to handlerupdata.
     */
    public void postupdata(HashMap<String, String> map) {


        String aesstr = AESUtil.encrypt(JSON.toJSON(map).toString(), App.seed);

        new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).baseUrl(BaseContent.baseUrl).build().create(ApiServer.class).upgradeV2(aesstr, "wacd", App.appkey, App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<BaseModel<Object>>() {

            @Override
            public void onSubscribe(Disposable s) {

            }

            @Override
            public void onNext(BaseModel<Object> o) {
                if (o.getCode().equals("0")) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = o.getData();
                    handlerupdata.sendMessage(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });

    }


    //获取当前版本号
    public int getVersionCode() {
        PackageManager packageManager = getActivity().getPackageManager();
        // Stays 0 when the package manager does not find the app's own package name, because that
        // exception is caught and only printed.
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    // 弹出升级对话框
    private void getupdate(updataBean updataBeans) {


        // Wraps the update info in a VersionInfo and gives it to SimpleUpdateFragment as a
        // serialized argument under BaseUpdateDialogFragment.INTENT_KEY. The dialog is then shown
        // with the activity's fragment manager under the tag "tag".
        SimpleUpdateFragment simpleUpdateFragment = new SimpleUpdateFragment();
        Bundle bundle = new Bundle();

        // This initData is the two-argument overload below, not the fragment's lifecycle
        // initData().
        bundle.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initData(10012, updataBeans));
        simpleUpdateFragment.setArguments(bundle);
        simpleUpdateFragment.show(getActivity().getFragmentManager(), "tag");
    }


    /**
     * Builds the dialog's data: a fixed question as the title, empty content, mustup set to false,
     * the download URL from the response's filepath, and the style number the caller passes.
     */
    private VersionInfo initData(int dialogStyle, updataBean updataBeans) {
        VersionInfo info = new VersionInfo();
        info.setContent("");
        info.setTitle("是否升级版本？");
        info.setMustup(false);
        info.setUrl(updataBeans.getFilepath());
        info.setViewStyle(dialogStyle);
        return info;
    }


}
