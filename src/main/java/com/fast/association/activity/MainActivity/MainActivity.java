/*
 * Hosts the app's bottom-tab screen and sets up instant messaging and push delivery around it.
 * initData builds four or five fragment tabs from parallel label, class and icon arrays, chosen by
 * App.isxianshi. If the launching intent carries a "url" extra, initData then opens a detail
 * screen, and it ends by registering a vendor push token. Each onResume logs the stored user into
 * TUIKit and, on success, reports the uid to the server through postupdata, whose reply reaches
 * handlerupdata. The activity also handles exit by double back press, the "toHomeShop" relaunch
 * extra, and the video picked under request code 2, which goes to AddVodioActivity when it is
 * within the size limit.
 */
package com.fast.association.activity.MainActivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.Im.login.UserInfo;
import com.fast.association.Im.thirdpush.OPPOPushImpl;
import com.fast.association.Im.thirdpush.ThirdPushTokenMgr;
import com.fast.association.Im.utils.BrandUtil;
import com.fast.association.Im.utils.DemoLog;
import com.fast.association.R;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetailActivity;
import com.fast.association.activity.DoctorHotActivity.HotwebviewDetailActivity;
import com.fast.association.activity.Homepage.Home1Presenter;
import com.fast.association.activity.Homepage.Home1View;
import com.fast.association.activity.Homepage.HomePageFragment1;
import com.fast.association.activity.Homepage.HomePageFragment2;
import com.fast.association.activity.Homepage.HomePageFragment3;
import com.fast.association.activity.Homepage.HomePageFragment4;
import com.fast.association.activity.Homepage.HomePageFragment5;
import com.fast.association.activity.JournalismActivity.JournalismDetailActivity;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetailActivity;
import com.fast.association.activity.vodioActivity.AddVodioActivity;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.RolesBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.AESUtil;
import com.fast.association.utils.FileSizeUtil;
import com.fast.association.utils.Multipleselection.CancelOrOkDialog;
import com.fast.association.utils.PermissionsUtils;
import com.fast.association.view.ProgressDownDialog;
import com.fast.association.widget.MyFragmentTabHost;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends BaseActivity<Home1Presenter> implements Home1View {

    @BindView(R.id.tab_layout)
    MyFragmentTabHost mTabHost;

    /**
     * Points at the most recently initialised MainActivity; initData assigns it, and nothing in
     * this class clears it.
     */
    public static MainActivity instance;
    private long endTime;
    private boolean isCompressing;
    private long startTime;
    /**
     * Tab labels for the five-tab layout; index i here lines up with fragmentArray[i] and
     * drawableArray[i], so the three arrays must be edited together.
     */
    private String[] mFragmentTags = new String[]{"首页", "视频", "群组", "直播", "我的"};
    /**
     * Four-tab variant used when App.isxianshi is true; it leaves out the third entry of the
     * five-tab set and pairs by index with fragmentArray1 and drawableArray1.
     */
    private String[] mFragmentTags1 = new String[]{"首页", "视频", "直播", "我的"};
    /**
     * Fragment shown by each tab, in the same order as mFragmentTags; HomePageFragment5 appears
     * only in the five-tab list.
     */
    private Class[] fragmentArray = new Class[]{HomePageFragment1.class, HomePageFragment4.class, HomePageFragment5.class, HomePageFragment2.class, HomePageFragment3.class};
    private Class[] fragmentArray1 = new Class[]{HomePageFragment1.class, HomePageFragment4.class, HomePageFragment2.class, HomePageFragment3.class};
    /**
     * Selector drawables for the tab icons, matched to tabs by index like the labels and fragment
     * classes.
     */
    private int[] drawableArray = new int[]{R.drawable.home_page_tab_selector, R.drawable.home_page_tab_selector3, R.drawable.home_page_tab_selector5, R.drawable.home_page_tab_selector1, R.drawable.home_page_tab_selector2};
    private int[] drawableArray1 = new int[]{R.drawable.home_page_tab_selector, R.drawable.home_page_tab_selector3, R.drawable.home_page_tab_selector1, R.drawable.home_page_tab_selector2};
    private ProgressDownDialog progressDialog;
    /**
     * Main-thread handler that postupdata signals with what = 1 and the reply code in obj after
     * the server answers the IM registration with code "0".
     */
    public Handler handlerupdata = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;
            if (i != 0) {
                if (i != 1) {
                    return;
                }
            }
        }
    };
    /**
     * Callback for PermissionsUtils results: a refusal shows a short toast, and a grant needs no
     * further step here.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void forbidPermissions() {
            Toast.makeText(mContext, "权限不通过!", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void passPermissions() {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmain;
    }

    @Override
    protected Home1Presenter createPresenter() {
        return new Home1Presenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the IM login repeats each time the screen comes back; a null
        // user or an empty user id skips it.
        if (App.getUser_2() != null) {
            if (!TextUtils.isEmpty(App.getUser_2().getId())) {
                TUIKit.login(App.getUser_2().getId(), App.getUser_2().getUserSig(), new IUIKitCallBack() {
                    @Override
                    public void onError(String module, final int errCode, final String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Auto-login is enabled and the uid is sent to the server only after a
                        // successful IM login, so a failed login sends nothing.
                        UserInfo.getInstance().setAutoLogin(true);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("uid", App.getUser_2().getId());
                        postupdata(map);
                    }
                });
            }
        }
    }

    /**
     * Reports the IM registration to the server. The map becomes a fastjson string, for example
     * {"uid":"123"} for uid 123, which is AES-encrypted with App.seed and sent with the "wacd"
     * tag, App.appkey and App.client_id.
     */
    public void postupdata(HashMap<String, String> map) {
        String content = JSON.toJSON(map).toString();
        String encrypt = AESUtil.encrypt(content, App.seed);
        // A new Retrofit client is built on each call, with Gson conversion and RxJava2 call
        // adaptation against BaseContent.baseUrl.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        // The request runs on the io scheduler and its reply is observed on the main thread, so
        // onNext can use the handler directly.
        apiServer.registerIM(encrypt, "wacd", App.appkey, App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<Object> model) {
                        // Only a non-empty code equal to "0" sends a message to the handler; any
                        // other code, or a missing one, sends none.
                        if (!TextUtils.isEmpty(model.getCode())) {
                            if (model.getCode().equals("0")) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = model.getCode();
                                handlerupdata.sendMessage(message);
                            }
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

    @Override
    protected void initData() {
        instance = this;

        // Sets dark status-bar text and a white navigation bar. The tab click listeners below
        // apply this style again for each tab, so a change here should be mirrored there.
        ImmersionBar.with(this)
                //拒绝软键盘导致界面上移
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        // setup must come before addTab; it binds the host to this activity's fragment manager
        // with android.R.id.tabcontent as the container.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        // App.isxianshi selects the four-tab set, otherwise the five-tab set is used. Each tab's
        // tag is its index as a string, for example "2" for the third tab.
        if (App.isxianshi) {
            for (int i = 0; i < fragmentArray1.length; i++) {
                TabHost.TabSpec tabSpec = createTab(mTabHost, String.valueOf(i), drawableArray1[i], mFragmentTags1[i]);
                mTabHost.addTab(tabSpec, fragmentArray1[i], null);
            }
        } else {
            for (int i = 0; i < fragmentArray.length; i++) {
                TabHost.TabSpec tabSpec = createTab(mTabHost, String.valueOf(i), drawableArray[i], mFragmentTags[i]);
                mTabHost.addTab(tabSpec, fragmentArray[i], null);
            }

        }


        // Custom click listeners replace the default tab switching so the status-bar style follows
        // the tab: dark text on tabs 0 and 2, light text on tabs 1 and 3. In the five-tab layout,
        // tab 4 gets no listener and keeps the host's default switching.
        mTabHost.getTabWidget().getChildTabViewAt(0).setOnClickListener((view) -> {
            ImmersionBar.with(MainActivity.this)
                    //拒绝软键盘导致界面上移
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.white)
                    .init();
            mTabHost.setCurrentTab(0);
        });
        mTabHost.getTabWidget().getChildTabViewAt(1).setOnClickListener((view) -> {
            ImmersionBar.with(MainActivity.this)
                    //拒绝软键盘导致界面上移
                    .keyboardEnable(false)
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.white)
                    .init();
            mTabHost.setCurrentTab(1);
        });
        mTabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener((view) -> {
            ImmersionBar.with(MainActivity.this)
                    //拒绝软键盘导致界面上移
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.white)
                    .init();
            mTabHost.setCurrentTab(2);
            // Every click on tab 2 also pushes the stored user's avatar and name to the IM
            // profile, which needs App.getUser_2() to be non-null at that moment. Index 2 is
            // HomePageFragment5 in the five-tab layout and HomePageFragment2 in the four-tab one,
            // and the update runs in both.
            updateProfile(App.getUser_2().getAvatar(), App.getUser_2().getUsername());
        });
        mTabHost.getTabWidget().getChildTabViewAt(3).setOnClickListener((view) -> {
            ImmersionBar.with(MainActivity.this)
                    //拒绝软键盘导致界面上移
                    .keyboardEnable(false)
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.white)
                    .init();
            mTabHost.setCurrentTab(3);

        });


        // Without a "url" extra there is nothing to open, so only the push registration at the
        // end of this method runs before returning.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(url)) {
            prepareThirdPushToken();
            return;
        }
        // The last path segment serves as the id: for "news/42" the split gives ["news", "42"], so
        // the id is "42".
        String[] split = url.split("/");
        // The checks run in order and stop at the first match, so any url containing "http" opens
        // the web page even if it also contains "news" or "account"; urls matching "user" or
        // "case" open nothing.
        if (url.contains("http")) {
            startActivity(new Intent(this, BannerWebJournalismDetailActivity.class).putExtra("title", title).putExtra("url", url));
        } else if (url.contains("account")) {
            RolesBean bean = new RolesBean();
            // The doctor detail screen receives, as its "bean" extra, a RolesBean that holds only
            // the id.
            bean.setId(split[split.length - 1]);
            startActivity(new Intent(this, DoctorhotDetailActivity.class).putExtra("bean", bean));
        } else if (url.contains("user")) {

        } else if (url.contains("news")) {
            startActivity(new Intent(this, JournalismDetailActivity.class).putExtra("id", split[split.length - 1]));
        } else if (url.contains("content")) {
            startActivity(new Intent(this, HotwebviewDetailActivity.class).putExtra("id", split[split.length - 1]));
        } else if (url.contains("case")) {

        }

        // The push token is prepared whether or not a detail screen was started.
        prepareThirdPushToken();
    }


    /**
     * Sends avatar and nickname to the IM server. The face url and the local UserInfo avatar are
     * set only for a non-empty value, while the nickname is always set, even when it is null.
     */
    private void updateProfile(final String auth_imgs, final String name) {
        V2TIMUserFullInfo userInfo = new V2TIMUserFullInfo();
        // 设置头像
        if (!TextUtils.isEmpty(auth_imgs)) {
            userInfo.setFaceUrl(auth_imgs);
            UserInfo.getInstance().setAvatar(auth_imgs);
        }
        // 设置昵称
        userInfo.setNickname(name);
        V2TIMManager.getInstance().setSelfInfo(userInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // TUIKit's cached face url and nickname are updated, and the live kit reloads the
                // login user's info, only after the server accepts the change; on error they stay
                // as they were.
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(auth_imgs);
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(name);
                TUIKitLive.refreshLoginUserInfo(null);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });

    }

    /**
     * First sends any token already stored to the IM service, then gets a fresh vendor token for
     * the device brand: HMS on Huawei, PushClient on vivo, OPPOPushImpl where Heytap push is
     * supported, and otherwise only the Google service check runs. A new Huawei or vivo token is
     * stored and sent to the IM service again.
     */
    private void prepareThirdPushToken() {
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        if (BrandUtil.isBrandHuawei()) {
            // HMS getToken blocks, so it runs on its own thread. An empty token is ignored, and an
            // ApiException is only logged.
            new Thread() {
                @Override
                public void run() {
                    try {
                        AGConnectServicesConfig.fromContext(MainActivity.this).getString("client/app_id");
                        String pushToken = HmsInstanceId.getInstance(MainActivity.this).getToken("YOUR_HMS_APP_ID", "HCM");
                        DemoLog.i(TAG, "huawei get token:" + pushToken);
                        if (!TextUtils.isEmpty(pushToken)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(pushToken);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    } catch (ApiException e) {
                        DemoLog.e(TAG, "huawei get token failed, " + e);
                    }
                }
            }.start();
        } else if (BrandUtil.isBrandVivo()) {
            DemoLog.i(TAG, "vivo support push: " + PushClient.getInstance(getApplicationContext()).isSupport());
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 means push was turned on, and only then is the registration id read
                    // and forwarded; any other state is only logged.
                    if (state == 0) {
                        final String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        DemoLog.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        DemoLog.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else if (HeytapPushManager.isSupportPush()) {
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            oppoPush.createNotificationChannel(this);
            HeytapPushManager.register(this, "", "", oppoPush);
        } else {
            BrandUtil.isGoogleServiceSupport();
        }
    }


    @Override
    protected void onDestroy() {
        finishActivity();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch carrying toHomeShop=true switches back to the first tab; without the extra
        // the value defaults to false and the current tab stays.
        boolean isShowShop = intent.getBooleanExtra("toHomeShop", false);
        if (isShowShop) {
            toHomeShop();
        }
    }

    public void toHomeShop() {
        mTabHost.setCurrentTab(0);
    }


    /**
     * Builds a tab whose indicator is a newly inflated shop_tab_item view holding the icon
     * drawable and the title text; tag becomes the TabSpec tag.
     */
    protected TabHost.TabSpec createTab(TabHost tabHost, String tag, Integer drawId, String titleText) {
        View indicatorView = getLayoutInflater().inflate(R.layout.shop_tab_item, null, false);
        ImageView icon = indicatorView.findViewById(R.id.bottom_tabs_item_img);
        icon.setImageDrawable(ContextCompat.getDrawable(this, drawId));
        TextView titTv = indicatorView.findViewById(R.id.bottom_tabs_item_tv);
        titTv.setText(titleText);
        return tabHost.newTabSpec(tag).setIndicator(indicatorView);
    }

    /**
     * Time of the last back press that showed the exit toast; because it starts at 0, the first
     * press always shows the toast.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            // For example, presses at 10000 ms and 11500 ms are 1500 ms apart, so the second one
            // finishes the activity; a press at 12500 ms would instead show the toast again and
            // become the new firstTime.
            if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;                                                //更新firstTime
                return true;
            } else {                                                                    //两次按键小于2秒时，退出应用


                // After finish() the event still falls through to super.onKeyDown below.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void getUser(BaseModel<Object> o) {

    }

    @Override
    public void AppInfoBean(BaseModel<Object> o) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == 2) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String compressPath = selectList.get(0).getCompressPath();
            if (TextUtils.isEmpty(compressPath)) {
                compressPath = selectList.get(0).getPath();
            }
            // The size FileSizeUtil reports for the path is compared with 200*1024*1024 =
            // 209,715,200. A larger file gets a dialog whose OK only dismisses it; a smaller one
            // goes to AddVodioActivity as the "path" extra.
            if (FileSizeUtil.getFileOrFilesSize(compressPath) > 200 * 1024 * 1024) {
                new CancelOrOkDialog(MainActivity.this, "您上传的的视频过大，请上传200M以内的视频") {
                    @Override
                    public void ok() {
                        super.ok();
                        dismiss();
                    }
                }.show();
            } else {
                startActivity(new Intent(mContext, AddVodioActivity.class).putExtra("path", compressPath));
            }
        }
    }
}
