/*
 * Builds the IM home screen: a banner carousel fed by a "wacd_group" block request, above a
 * two-tab pager that holds the recommended-group list and the conversation list. initData sets up
 * the banner and pager, then post() fetches banner entries on an IO thread. On the main thread,
 * onNext fills four index-aligned lists (image, link, title, id) and posts message 1 to handler,
 * which starts the banner or hides it when there are no images. OnBannerClick reads those lists
 * and the raw entry list by the same position, so they must stay aligned. onResume and the
 * add-group button prompt for login when no user id is stored.
 */
package com.fast.association.activity.Homepage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fast.association.App;
import com.fast.association.Im.conversation.ConversationFragment;
import com.fast.association.Im.login.UserInfo;
import com.fast.association.R;
import com.fast.association.activity.AddGroupActivity.AddGroupActivity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhot2Activity;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetailActivity;
import com.fast.association.activity.DoctorHotActivity.HotwebviewDetailActivity;
import com.fast.association.activity.JournalismActivity.JournalismDetailActivity;
import com.fast.association.activity.LiveBroadcastActivity.AddGroudeditActivity;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetailActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.activity.MainActivity.MainActivity;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseContent;
import com.fast.association.base.BaseFragment;
import com.fast.association.bean.RolesBean;
import com.fast.association.bean.SettlementGoodsLsitBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.OKDialog;
import com.fast.association.widget.TabLayoutFragmentPageAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils2;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description：IM即时通讯
 */

public class HomePageFragment5 extends BaseFragment<MainPresenter> implements MainView, OnBannerListener {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * Banner image paths, index-aligned with list_pathref, list_pathreftltle and
     * list_pathreftltleid. Message 1 in handler hands this list to the banner.
     */
    List<String> list_path = new ArrayList<String>();
    @BindView(R.id.iv_iamge)
    ImageView iv_iamge;
    /**
     * Raw entries from the last non-empty response. OnBannerClick reads need_login and
     * need_user_info from it by banner position; an empty or null response leaves the previous
     * value.
     */
    private ArrayList<SettlementGoodsLsitBean> list;
    ///轮播图  ---------------------------------------
    @BindView(R.id.vp_home)
    ViewPager vp_home;
    @BindView(R.id.homebanner)
    Banner mBCarousel;
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tl_home;

    private TabLayoutFragmentPageAdapter<Fragment> mAdapter;

    private int mFragment = 0;
    /**
     * Banner link URLs that decide where a click goes; an empty entry makes the click do nothing.
     */
    List<String> list_pathref = new ArrayList<String>();
    /**
     * Banner titles, passed as the "title" extra when a link opens in the web page.
     */
    List<String> list_pathreftltle = new ArrayList<String>();
    /**
     * Banner content ids, passed as the "id" extra for web links.
     */
    List<String> list_pathreftltleid = new ArrayList<String>();
    /**
     * Created without a Looper argument, so it delivers on the Looper of the thread that
     * constructs the fragment. Message 1 is sent from both onNext and onError, so the banner is
     * shown or hidden after every request.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //BANNER轮播图
                    if (list_path.size() > 0) {
                        mBCarousel.setVisibility(View.VISIBLE);
                        mBCarousel.setImages(list_path);
                        mBCarousel.start();
                        mBCarousel.startAutoPlay();
                    } else {
                        mBCarousel.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    //设置沉浸式状态栏
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }


    @Override
    protected void initData() {
        initDatas();
        fitsLayoutOverlap();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {

        super.onResume();


        // While App.ylsf is true the login prompt is skipped on every resume.
        if (!App.ylsf) {
            iflogin();
        }

    }

    /**
     * Pushes the stored username, and the avatar only when it is non-empty, to the IM profile. On
     * success it copies both into the TUIKit general config and refreshes the live-module login
     * info; errors are ignored.
     */
    private void updateProfile() {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(App.getUser_2().getAvatar())) {
            info.setFaceUrl(App.getUser_2().getAvatar());
            UserInfo.getInstance().setAvatar(App.getUser_2().getAvatar());
        }
        info.setNickname(App.getUser_2().getUsername());
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(App.getUser_2().getAvatar());
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(App.getUser_2().getUsername());
                TUIKitLive.refreshLoginUserInfo(null);
                ToastUtil.toastShortMessage("成功" + "Error code = " + TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });

    }

    private void iflogin() {
        // A missing user or an empty id shows the dialog; confirming it dismisses it and opens
        // LoginActivity with the "name" extra.
        if (App.getUser_2() == null || TextUtils.isEmpty(App.getUser_2().getId())) {
            OKDialog dfDialog = new OKDialog(mContext) {
                @Override
                public void ok() {
                    super.ok();
                    dismiss();
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("name", "name"));
                }

            };
            dfDialog.show();

        }
    }

    @OnClick({R.id.tv_addgroup, R.id.circle_button})
    public void onClick(View v) {
        int resId = v.getId();
        // The two buttons test different fields. circle_button checks account_id and opens
        // LoginActivity directly, while tv_addgroup checks id and asks through a dialog first.
        if (R.id.circle_button == resId) {
            if (App.getUser_2() == null || TextUtils.isEmpty(App.getUser_2().getAccount_id())) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, AddGroudeditActivity.class));
            }
        } else if (R.id.tv_addgroup == resId) {
            if (App.getUser_2() == null || (TextUtils.isEmpty(App.getUser_2().getId()))) {
                OKDialog dfDialog = new OKDialog(mContext) {
                    @Override
                    public void ok() {
                        super.ok();
                        dismiss();
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("name", "name"));
                    }

                };
                dfDialog.show();
            } else {
                startActivity(new Intent(mContext, AddGroupActivity.class));
            }
        }
    }

    ///轮播图  ---------------------------------------
    private void initDatas() {
        // Glide loads each banner path, cast to String, which matches the String entries in
        // list_path.
        mBCarousel.setImageLoader(new ImageLoader() {

            @Override
            public void displayImage(final Context context, Object path, final ImageView
                    imageView) {
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        mBCarousel.setOnBannerListener(this);
        //设置banner样式
        mBCarousel.setBannerStyle(1);
        //设置是否自动轮播（不设置则默认自动）
        mBCarousel.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        mBCarousel.setIndicatorGravity(6);
        //设置轮播样式（没有默认为默认）
        mBCarousel.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        mBCarousel.setDelayTime(3000);
        // Starts with no images; the handler starts it again once post() has filled list_path.
        mBCarousel.start();

        // A limit of 2 keeps both tab fragments alive when the user switches between them.
        mAdapter = new TabLayoutFragmentPageAdapter<>(getChildFragmentManager());
        GroupListFragment1 groupListFragment = new GroupListFragment1();
        mAdapter.addFragment("推荐群组", groupListFragment);
        ConversationFragment conversationFragment = new ConversationFragment();
        mAdapter.addFragment("我的消息", conversationFragment);
        vp_home.setAdapter(mAdapter);
        vp_home.setCurrentItem(0);
        vp_home.setOffscreenPageLimit(2);
        tl_home.setViewPager(vp_home);

        post();
        // The overlay-permission check runs against MainActivity.instance, so that static must
        // already be set when this fragment initialises.
        PermissionUtils2.checkPermission(MainActivity.instance, Manifest.permission.SYSTEM_ALERT_WINDOW);
    }

    public void post() {
        // Builds its own Retrofit client rather than going through the presenter. The response is
        // delivered on the main thread, so onNext can touch the lists and post to handler.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer service = retrofit.create(ApiServer.class);
        service.block("wacd_group", App.versionName, "true")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<SettlementGoodsLsitBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ArrayList<SettlementGoodsLsitBean> o) {

                        // Cleared first, so a reload replaces the banner images, links, titles
                        // and ids instead of appending to them.
                        list_path.clear();
                        list_pathref.clear();
                        list_pathreftltle.clear();
                        list_pathreftltleid.clear();
                        // A null or empty response leaves all four lists empty, so message 1 hides
                        // the banner.
                        if (o != null && o.size() > 0) {
                            Log.e("数据：", o.get(0).toString());
                            for (int i = 0; i < o.size(); i++) {
                                list_path.add(o.get(i).getContent().getThumb());
                                list_pathref.add(o.get(i).getContent().getHref_url());
                                list_pathreftltle.add(o.get(i).getContent().getTitle());
                                list_pathreftltleid.add(o.get(i).getContent().getId());
                                list = o;
                            }


                        }
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures still post message 1, so the banner reflects whatever the lists
                        // currently hold.
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onComplete() {


                    }
                });


    }

    @Override
    public void OnBannerClick(int position) {

        // The checks run in order: a required login comes first, then an incomplete profile, then
        // link routing. The profile branch fires only when is_user_info_full is non-empty and
        // equals "false"; it opens the profile page titled 个人资料.
        if (list.get(position).getNeed_login().equals("1") && (App.getUser_2() == null || TextUtils.isEmpty(App.getUser_2().getAccess_token()))) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else if (list.get(position).getNeed_user_info().equals("1") && (!(TextUtils.isEmpty(App.getUser_2().getIs_user_info_full())) && App.getUser_2().getIs_user_info_full().equals("false"))) {
            //个人资质  -- 普通用户
            Intent intent = new Intent(getActivity(), AddDoctorhot2Activity.class);
            intent.putExtra("title", "个人资料");
            startActivity(intent);
        } else {
            if (TextUtils.isEmpty(list_pathref.get(position))) {
                return;
            } else {
                String url = list_pathref.get(position);
                // The last path segment serves as the id. Example: "news/42" splits into
                // ["news","42"], giving "42".
                String[] split = url.split("/");
                if (list_pathref.get(position).contains("http")) {
                    Intent intent = new Intent(getActivity(), BannerWebJournalismDetailActivity.class);
                    intent.putExtra("title", list_pathreftltle.get(position));
                    intent.putExtra("id", list_pathreftltleid.get(position));
                    intent.putExtra("url", list_pathref.get(position));

                    startActivity(intent);
                } else if (list_pathref.get(position).contains("account")) {  //社群
                    RolesBean bean = new RolesBean();
                    bean.setId(split[split.length - 1]);
                    Intent intent = new Intent(mContext, DoctorhotDetailActivity.class);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                } else if (list_pathref.get(position).contains("user")) {  //个人
                } else if (list_pathref.get(position).contains("news")) {  //文章
                    Intent intent = new Intent(mContext, JournalismDetailActivity.class);
                    intent.putExtra("id", split[split.length - 1]);
                    startActivity(intent);
                } else if (list_pathref.get(position).contains("content")) {  //内容
                    Intent intent = new Intent(mContext, HotwebviewDetailActivity.class);  //Hotwebview
                    intent.putExtra("id", split[split.length - 1]);
                    startActivity(intent);
                } else if (list_pathref.get(position).contains("case")) {  //事件
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_five_home;
    }


    @Override
    public void showProgress() {

    }


    @Override
    public void hideProgress() {

    }

    @Override
    public void onProgress(int progress) {

    }


}
