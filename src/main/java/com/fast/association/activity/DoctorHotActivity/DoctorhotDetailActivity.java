/*
 * Shows a profile screen for the person passed in the "bean" intent extra: a three-tab pager of
 * fragments above a header that is filled from a network reply. initData builds the tabs and then
 * calls post(), which sends an AES-encrypted request. onNext stores the still-encrypted reply in
 * the data field and sends message code 1 to the main-thread handler, which decrypts it, parses it
 * into userAllBean and fills the header views. userAllBean stays null until that has happened, and
 * onDestroy cancels the request and drops any queued message.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.RolesBean;
import com.fast.association.bean.UserAllBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.AESUtil;
import com.fast.association.utils.DensitymUtil;
import com.fast.association.widget.TabLayoutFragmentPageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DoctorhotDetailActivity extends BaseActivity<MainPresenter> implements MainView {

    /**
     * Holds the tab fragments in the order they are added; each tab title comes from the first
     * argument of addFragment.
     */
    private TabLayoutFragmentPageAdapter<Fragment> mAdapter;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.tl_tabs)
    TabLayout tl_home;
    @BindView(R.id.vp_home)
    ViewPager vp_home;
    @BindView(R.id.ivs_image)
    ImageView ivs_image;
    @BindView(R.id.iv_z)
    ImageView iv_z;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_gg)
    TextView tv_gg;
    /**
     * Read from the intent in initData and used by the tabs and by post(), so it must be set
     * before either runs.
     */
    private RolesBean bean;
    /**
     * Encrypted reply payload, written in onNext and read later in handleMessage; the message only
     * signals that it is ready.
     */
    private Object data;
    /**
     * Null until the first reply has been decoded; onClick checks it before opening the detail
     * screen.
     */
    private UserAllBean userAllBean;
    /**
     * Subscription handle from onSubscribe, kept so onDestroy can cancel a request still in
     * flight.
     */
    private Disposable disposable;

    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotdetail;
    }

    @Override
    protected void initData() {
        tv_title_text.setText("自媒体");
        // The caller must supply a RolesBean under "bean"; the tab setup and post() dereference it
        // without a check.
        bean = (RolesBean) getIntent().getSerializableExtra("bean");
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        //切换页  
        mAdapter = new TabLayoutFragmentPageAdapter<>(getSupportFragmentManager());
        // The first two tabs are keyed by getId, but the third uses getAccount_id, a different
        // identifier of the same person.
        DoctorFragment4 fragment = new DoctorFragment4();
        fragment.setUserid(bean.getId());
        mAdapter.addFragment("视频", fragment);
        DoctorFragment2 fragment1 = new DoctorFragment2();
        fragment1.setUserid(bean.getId());
        mAdapter.addFragment("讲堂", fragment1);
        DoctorFragment3 fragment2 = new DoctorFragment3();
        fragment2.setUserid(bean.getAccount_id());
        mAdapter.addFragment("专栏", fragment2);
        vp_home.setAdapter(mAdapter);
        // Opens on the first tab, the video list.
        vp_home.setCurrentItem(0);
        tl_home.setupWithViewPager(vp_home);
        tl_home.setTabMode(TabLayout.MODE_FIXED);

        // Posting defers the indicator styling until the TabLayout is attached and laid out, so
        // its tabs have measured sizes.
        tl_home.post(() -> DensitymUtil.setIndicator(tl_home));
        post();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with the onPause call so the analytics library can measure time on
        // screen.
        MobclickAgent.onResume(mContext); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onDestroy() {
        // A reply that comes after the screen is gone is dropped, with its pending message.
        if (disposable != null) {
            disposable.dispose();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Builds a fresh Retrofit client on each call and requests the user's profile, sending the
     * request body encrypted together with fixed source and app keys.
     */
    public void post() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", "wacd");
        map.put("id", bean.getId());
        // For an id of 42 the plain text is a JSON object such as {"source":"wacd","id":42}, with
        // key order following HashMap iteration, before it is encrypted with App.seed.
        String string = AESUtil.encrypt(JSON.toJSON(map).toString(), App.seed);
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer api = retrofit.create(ApiServer.class);
        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // onNext may touch the handler directly.
        api.getUser(string, "wacd", App.appkey, App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        // Runs on the main thread because of observeOn. The raw reply is kept in
                        // the field and decoded in handleMessage. Errors are ignored, so the
                        // header then stays empty, as it does for a failure reply without data.
                        data = objectBaseModel.getData();
                        if (data == null) {
                            return;
                        }
                        // Code 1 is the only code handleMessage acts on.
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

    /**
     * Built with no Looper argument, so it uses the Looper of the thread that creates the
     * activity, the main thread, and its views may be updated here.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Decrypts with the same App.seed used to encrypt the request; the payload's
                // toString() must give the encrypted text.
                String string = AESUtil.decrypt(data.toString(), App.seed);
                userAllBean = new Gson().fromJson(string, UserAllBean.class);
                Glide.with(mContext).load(userAllBean.getUser().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivs_image);
                tv_name.setText(userAllBean.getUser().getName());
                tv_status.setText(userAllBean.getUser().getUnit());
                tv_id.setText(userAllBean.getUser().getDepart());
                // The getIs_account flag decides whether the iv_z badge is shown or takes no space
                // at all.
                if (userAllBean.getUser().getIs_account()) {
                    iv_z.setVisibility(View.VISIBLE);
                } else {
                    iv_z.setVisibility(View.GONE);
                }

            }
        }
    };

    /**
     * A single handler for the three bound views, dispatched on view id.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_detal, R.id.tv_gg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_detal:
                // user data may not have loaded yet
                if (userAllBean != null) {
                    // Only the user part of the reply is passed to the next screen under "bean".
                    startActivity(new Intent(mContext, DoctorhotDetail2Activity.class).putExtra("bean", userAllBean.getUser()));
                }
                break;
            case R.id.tv_gg:
                // The notice hides itself when tapped; nothing in this class shows it again.
                tv_gg.setVisibility(View.GONE);
                break;
        }
    }

}
