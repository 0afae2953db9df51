/*
 * Shows a banner carousel above three tabbed child fragments and a button that opens one of two
 * creation screens. initData sets up the banner and tabs and then calls post(), which fetches the
 * banner entries with Retrofit and RxJava. onNext fills four parallel lists plus the saved
 * response list, then sends a Handler message that loads the images into the banner and restarts
 * it. A banner click reads the same position from those lists to open a login screen, a profile
 * screen, or a screen chosen by substrings of the entry's link. onResume prompts for login unless
 * App.ylsf is set, and it posts a sticky EventBus event after a return from the live-creation
 * screen.
 */
package com.fast.association.activity.Homepage;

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
import com.fast.association.R;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhot2Activity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhotActivity;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetailActivity;
import com.fast.association.activity.DoctorHotActivity.HotwebviewDetailActivity;
import com.fast.association.activity.JournalismActivity.JournalismDetailActivity;
import com.fast.association.activity.LiveBroadcastActivity.AddGroudeditActivity;
import com.fast.association.activity.LiveBroadcastActivity.AddLiveBroadcastActivity;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetailActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseContent;
import com.fast.association.base.BaseFragment;
import com.fast.association.bean.RolesBean;
import com.fast.association.bean.SettlementGoodsLsitBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.DensitymUtil;
import com.fast.association.utils.OKDialog;
import com.fast.association.widget.TabLayoutFragmentPageAdapter;
import com.google.android.material.tabs.TabLayout;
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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 首页 直播页
 */

public class HomePageFragment2 extends BaseFragment<MainPresenter> implements MainView, OnBannerListener {
    @BindView(R.id.iv_iamge)
    ImageView iv_iamge;
    @BindView(R.id.tl_tabs)
    TabLayout tl_home;
    @BindView(R.id.vp_home)
    ViewPager vp_home;
    @BindView(R.id.homebanner)
    Banner mBCarousel;
    /**
     * Holds the child fragments in the order they are added, and the tabs take that same order.
     */
    private TabLayoutFragmentPageAdapter<Fragment> mAdapter;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * Banner image URLs; the loader in initDatas casts each one to String, so only strings may go
     * in here.
     */
    List<String> list_path = new ArrayList<>();


    /**
     * 判断是不是从添加直播页面返回的，是的话发送粘性事件
     */
    private boolean addlive = false;

    /**
     * 轮播图对应的链接、标题和id
     */
    List<String> list_pathref = new ArrayList<>();
    List<String> list_pathreftltle = new ArrayList<>();
    List<String> list_pathreftltleid = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; code 1, sent only by onNext, is the only message it handles.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                mBCarousel.setImages(list_path);
                mBCarousel.start();
                mBCarousel.startAutoPlay();

            }
        }
    };

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one_home;
    }

    /**
     * Builds the banner and tabs and starts the banner request before padding the title bar under
     * the immersive status bar.
     */
    @Override
    protected void initData() {
        initDatas();
        fitsLayoutOverlap();
    }

    /**
     * The three MainView progress callbacks are left empty, so this screen shows no loading
     * indicator.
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
     * 沉浸式状态栏 设置titlebar
     */
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While App.ylsf is false the check runs on every resume, so the login dialog can appear
        // again each time the user comes back.
        if (!App.ylsf) {
            iflogin();
        }
        if (addlive) {
            // The flag is cleared before posting, so one trip to the live-creation screen yields
            // one event; a sticky post is kept for subscribers that register later.
            addlive = false;
            EventBus.getDefault().postSticky("粘性事件");
        }
    }

    /**
     * 是否登陆
     */
    private void iflogin() {
        // A missing user or an empty id counts as logged out; pressing ok dismisses the dialog and
        // then opens LoginActivity with the extra "name".
        if (App.getUser_2()==null || TextUtils.isEmpty(App.getUser_2().getId())) {
            //未登陆
            new OKDialog(mContext) {
                @Override
                public void ok() {
                    super.ok();
                    dismiss();
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("name", "name"));
                }
            }.show();
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.circle_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle_button:
                // With an empty account id the user is sent to AddDoctorhotActivity; otherwise
                // addlive is set so that onResume posts the event after the creation screen
                // closes.
                if (TextUtils.isEmpty(App.getUser_2().getAccount_id())) {
                    startActivity(new Intent(mContext, AddDoctorhotActivity.class));
                } else {
                    addlive = true;
                    startActivity(new Intent(mContext, AddLiveBroadcastActivity.class));
                }
                break;
        }
    }


    private void initDatas() {


        mBCarousel.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        //设置banner动画效果
        mBCarousel.setOnBannerListener(this);
        mBCarousel.setBannerStyle(1);
        mBCarousel.isAutoPlay(true);
        mBCarousel.setIndicatorGravity(6);
        mBCarousel.setBannerAnimation(Transformer.Default);
        // Slides change every 3000 ms; the start call here runs with an empty list_path, and the
        // handler restarts the banner once the images arrive.
        mBCarousel.setDelayTime(3000);
        mBCarousel.start();


        // Uses the child fragment manager, so the tab fragments belong to this fragment; the tab
        // positions are 0, 1 and 2 in the order of the addFragment calls below.
        mAdapter = new TabLayoutFragmentPageAdapter<>(getChildFragmentManager());

        Homepage2Fragment1 fragment = new Homepage2Fragment1();
        mAdapter.addFragment("学术直播", fragment);

        Homepage2Fragment3 consultationFragment = new Homepage2Fragment3();
        mAdapter.addFragment("会诊直播", consultationFragment);

        Homepage2Fragment2 replayFragment = new Homepage2Fragment2();
        mAdapter.addFragment("直播回放", replayFragment);


        vp_home.setAdapter(mAdapter);
        vp_home.setCurrentItem(0);
        // The tabs take their titles from the adapter, so the strings passed to addFragment become
        // the tab labels.
        tl_home.setupWithViewPager(vp_home);

        tl_home.setTabMode(TabLayout.MODE_FIXED);

        // Posted so the indicator is adjusted only after the tab layout has been measured and laid
        // out.
        tl_home.post(() -> {
            DensitymUtil.setIndicator(tl_home);
        });
        post();
    }


    /**
     * 网络请求
     */
    public void post() {

        // A new Retrofit instance is built on every call: the RxJava2 adapter lets block return an
        // observable, and the Gson converter parses the response list.
        Retrofit retrofit = new Retrofit.Builder()

                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

                .addConverterFactory(GsonConverterFactory.create())

                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer api = retrofit.create(ApiServer.class);

        // The request runs on the io scheduler and results arrive on the main thread; onError and
        // onComplete are empty, so after a failure the lists and the banner keep their previous
        // contents.
        api.block("wacd_live", App.versionName, "true")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<SettlementGoodsLsitBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<SettlementGoodsLsitBean> value) {
                        // Entry i of each of the four lists comes from value.get(i), so one banner
                        // position picks the matching image, link, title and id. All four are
                        // cleared first, so a second request replaces them. A null or empty
                        // response leaves them empty and list unchanged, but the message is
                        // still sent, so the banner restarts with no images.
                        list_path.clear();
                        list_pathref.clear();
                        list_pathreftltle.clear();
                        list_pathreftltleid.clear();
                        if (value != null && value.size() > 0) {
                            Log.e("数据：", value.get(0).toString());
                            for (int i = 0; i < value.size(); i++) {
                                list_path.add(value.get(i).getContent().getThumb());
                                list_pathref.add(value.get(i).getContent().getHref_url());
                                list_pathreftltle.add(value.get(i).getContent().getTitle());
                                list_pathreftltleid.add(value.get(i).getContent().getId());
                                list = value;
                            }
                        }
                        Message message = new Message();
                        message.what = 1;
                        // Goes through the handler even though onNext already runs on the main
                        // thread, so the banner is updated on a later pass of the message loop.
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


    @Override
    public void OnBannerClick(int position) {
        // Entries whose need_login is "1" send a user with no token to the login screen.
        // Otherwise, need_user_info "1" together with is_user_info_full "false" opens the profile
        // screen titled 个人资料. Only when neither applies is the link itself used to pick a screen.
        if (list.get(position).getNeed_login().equals("1") && (App.getUser_2()==null || TextUtils.isEmpty(App.getUser_2().getAccess_token()))) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (list.get(position).getNeed_user_info().equals("1") && (!TextUtils.isEmpty(App.getUser_2().getIs_user_info_full())) && App.getUser_2().getIs_user_info_full().equals("false")) {
            //等于1 为需要跳完善资料的页面
            startActivity(new Intent(getActivity(), AddDoctorhot2Activity.class).putExtra("title", "个人资料"));
        } else {

            // An empty link does nothing. The branches are tested in order, so any link containing
            // "http" opens the web page even if it also contains "news". For example, a link
            // "app/news/42" has no "http" or "account", reaches the news branch and opens
            // JournalismDetailActivity with id "42", the last segment after splitting on "/".
            if (!TextUtils.isEmpty(list_pathref.get(position))) {
                String[] split = list_pathref.get(position).split("/");
                if (list_pathref.get(position).contains("http")) {
                    startActivity(new Intent(getActivity(), BannerWebJournalismDetailActivity.class).putExtra("title", list_pathreftltle.get(position)).putExtra("id", list_pathreftltleid.get(position)).putExtra("url", list_pathref.get(position)));
                } else if (list_pathref.get(position).contains("account")) {
                    //进入专家详情
                    RolesBean rolesBean = new RolesBean();
                    // The expert id is the last "/"-separated segment, so a link "account/123"
                    // gives id "123".
                    rolesBean.setId(split[split.length - 1]);
                    startActivity(new Intent(mContext, DoctorhotDetailActivity.class).putExtra("bean", rolesBean));
                } else if (list_pathref.get(position).contains("user")) {
                    //会员链接不做处理

                } else if (list_pathref.get(position).contains("news")) {
                    //进入资讯详情
                    startActivity(new Intent(mContext, JournalismDetailActivity.class).putExtra("id", split[split.length - 1]));
                } else if (list_pathref.get(position).contains("content")) {
                    startActivity(new Intent(mContext, HotwebviewDetailActivity.class).putExtra("id", split[split.length - 1]));
                } else if (list_pathref.get(position).contains("case")) {
                    //病例链接不做处理


                } else if (list_pathref.get(position).contains("live/create")) {
                    //进入直播
                    startActivity(new Intent(mContext, AddLiveBroadcastActivity.class));
                } else if (list_pathref.get(position).contains("consultation/apply")) {
                    //进入群视频会议
                    startActivity(new Intent(mContext, AddGroudeditActivity.class));
                }
            }
        }
    }


    /**
     * The full response items, stored in the same order as the four lists, so OnBannerClick can
     * read need_login and need_user_info for a position; the field stays null until onNext
     * receives a non-empty response.
     */
    private ArrayList<SettlementGoodsLsitBean> list;

}
