/*
 * Renders the signed-in user's profile page and routes taps on its entries either to feature
 * screens or to the login screen. On each resume, a signed-in user's profile is requested. The
 * reply is held in the shared field data and handed to handler on the main thread, which fills the
 * views and rewrites the stored login record. The management entry sends an upgrade request, and
 * handlerupdata turns its reply into an update dialog. The presenter's AppInfoBean callback
 * compares the installed version name with the server's Android version and can hide the coin-shop
 * entry.
 */
package com.fast.association.activity.Homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.App;
import com.fast.association.Im.login.UserInfo;
import com.fast.association.Im.utils.DemoLog;
import com.fast.association.R;
import com.fast.association.activity.AddGroupActivity.MyGroupActivity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhot2Activity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhotActivity;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetailActivity;
import com.fast.association.activity.JinBiActivity.JinbiActivity;
import com.fast.association.activity.JinBiActivity.JinbiShappActivity;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetailActivity;
import com.fast.association.activity.LiveBroadcastActivity.MyLiveActivity;
import com.fast.association.activity.LiveBroadcastActivity.MyhzlistActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.activity.MainActivity.MainActivity;
import com.fast.association.activity.vodioActivity.MyvodioActivity;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseContent;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.LiveUserBean;
import com.fast.association.bean.LoginBean;
import com.fast.association.bean.RolesBean;
import com.fast.association.bean.UserAllBean;
import com.fast.association.cc.logging.LogReporter2;
import com.fast.association.greendao.GreenDaoManager;
import com.fast.association.greendao.LoginBeanDao;
import com.fast.association.upload.BaseUpdateDialogFragment;
import com.fast.association.upload.SimpleUpdateFragment;
import com.fast.association.upload.VersionInfo;
import com.fast.association.upload.updataBean;
import com.fast.association.utils.AESUtil;
import com.fast.association.utils.Multipleselection.CancelOrOkDialog;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomePageFragment3 extends BaseFragment<Home1Presenter> implements Home1View {

    /**
     * Assigned afresh inside either confirmation dialog before it is used, so it holds no state
     * between taps.
     */
    private LoginBeanDao dao;

    @Override
    protected int getLayoutId() {
        return R.layout.homeapge3;
    }

    /**
     * The presenter gets this fragment as its view, so its replies arrive in the getUser and
     * AppInfoBean callbacks below.
     */
    @Override
    protected Home1Presenter createPresenter() {
        return new Home1Presenter(this);
    }

    /**
     * Its text is the login state that onClick reads: onResume sets it to "退出登录" for a signed-in
     * user and "登录" otherwise.
     */
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_login2)
    TextView tv_login2;
    @BindView(R.id.tv_tqm)
    TextView tv_tqm;
    @BindView(R.id.tv_tqm2)
    TextView tv_tqm2;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_polo)
    ImageView iv_polo;
    @BindView(R.id.iv_v)
    ImageView iv_v;

    /**
     * Shown only when the stored user has an account_id, the same field that picks the
     * shop-setting destination.
     */
    @BindView(R.id.iv_z)
    ImageView iv_z;

    @BindView(R.id.management)
    RelativeLayout management;
    /**
     * The coin-shop entry; getUser can show it and AppInfoBean can hide it, so its final
     * visibility depends on which reply comes last.
     */
    @BindView(R.id.rl_jinbishapp)
    RelativeLayout rl_jinbishapp;
    /**
     * Only starts the app-info request; the reply is handled in AppInfoBean.
     */
    @Override
    protected void initData() {
        mPresenter.getAppInfo();
    }

    @OnClick({R.id.iv_detail, R.id.rl_modify, R.id.rl_myqz, R.id.rl_myhz, R.id.rl_xieyi, R.id.rl_yinsi, R.id.rl_myshipin, R.id.tv_login,R.id.rl_shopsetting,R.id.tv_login2,R.id.rl_jinbi,R.id.management, R.id.rl_jinbishapp})
    public void onClick(View view) {
        // Most entries use the same check, a non-null App user with a non-empty id, and send
        // anyone else to LoginActivity. The two agreement pages and the management entry need no
        // login.
        switch (view.getId()) {
            case R.id.iv_detail:
                if (App.getUser_2() != null && !TextUtils.isEmpty(App.getUser_2().getId())) {
                    startActivity(new Intent(mContext, AddDoctorhot2Activity.class).putExtra("title", "个人资料"));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.rl_jinbishapp:
                if (App.getUser_2() != null && !TextUtils.isEmpty(App.getUser_2().getId())) {
                    startActivity(new Intent(mContext, JinbiShappActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.rl_jinbi:
                if (App.getUser_2() != null && !TextUtils.isEmpty(App.getUser_2().getId())) {
                    startActivity(new Intent(mContext, JinbiActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.management:
                updata();
                break;
            case R.id.rl_shopsetting:
                // A signed-in user without an account_id goes to the add screen. One with an
                // account_id goes to the detail screen with a RolesBean that carries only id and
                // account_id.
                if (App.getUser_2()!=null&&!TextUtils.isEmpty(App.getUser_2().getId())) {
                    if (TextUtils.isEmpty(App.getUser_2().getAccount_id())){
                        startActivity(new Intent(mContext, AddDoctorhotActivity.class));
                    }else {
                        RolesBean bean=new RolesBean();
                        bean.setId(App.getUser_2().getId());
                        bean.setAccount_id(App.getUser_2().getAccount_id());
                        startActivity(new Intent(mContext, DoctorhotDetailActivity.class).putExtra("bean",bean));
                    }

                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_login2:
                // Cancel-account confirmation; ok() runs the same steps as the logout dialog under
                // tv_login.
                new CancelOrOkDialog(getActivity(), "确定注销吗?"){
                    @Override
                    public void ok() {
                        super.ok();
                        // MainActivity is finished through its static instance and the login
                        // screen is started before the stored login rows are cleared and the App
                        // user is reset.
                        MainActivity.instance.finish();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        dismiss();

                        dao = GreenDaoManager.getInstance().getDaoSession().getLoginBeanDao();
                        dao.deleteAll();
                        App.setUser(null);
                        dao.insert(App.getUser_2());

                    }
                }.show();
                break;
            case R.id.rl_modify:
                if (App.getUser_2() != null && !TextUtils.isEmpty(App.getUser_2().getId())) {
                    startActivity(new Intent(mContext, MyLiveActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.rl_myqz:
                if (App.getUser_2()!=null&&!TextUtils.isEmpty(App.getUser_2().getId())) {
                    startActivity(new Intent(mContext, MyGroupActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.rl_myshipin:
                if (App.getUser_2()!=null&&!TextUtils.isEmpty(App.getUser_2().getId())) {
                    startActivity(new Intent(mContext, MyvodioActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.rl_myhz:
                if (App.getUser_2() != null && !TextUtils.isEmpty(App.getUser_2().getId())) {
                    startActivity(new Intent(mContext, MyhzlistActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.rl_xieyi:
                startActivity(new Intent(mContext, BannerWebJournalismDetailActivity.class).putExtra("title", "用户协议").
                        putExtra("url", "https://docs.example/user_agreement.html"));
                break;
            case R.id.rl_yinsi:
                startActivity(new Intent(mContext, BannerWebJournalismDetailActivity.class).putExtra("title", "隐私政策").putExtra("url", "https://docs.example/privacy.html"));
                break;
            case R.id.tv_login:
                // The text set in onResume decides the branch. A signed-in user gets a logout
                // confirmation; anyone else opens the login screen with a "name" extra.
                if (tv_login.getText().toString().equals("退出登录")) {
                    new CancelOrOkDialog(getActivity(), "确定退出登录吗?"){
                        @Override
                        public void ok() {
                            super.ok();
                            MainActivity.instance.finish();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            dismiss();
                            dao = GreenDaoManager.getInstance().getDaoSession().getLoginBeanDao();
                            dao.deleteAll();
                            App.setUser(null);
                            dao.insert(App.getUser_2());

                        }
                    }.show();
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("name","name"));
                }
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Written by post()'s onNext just before it sends message 1, and read by handler when that
     * message is handled. The payload travels through this field, not through Message.obj.
     */
    private Object data;
    /**
     * The Handler is created on the thread that builds the fragment. post() observes on the main
     * thread, so the views are touched there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The payload is the encrypted reply body; it is decrypted with App.seed and
                // parsed as UserAllBean.
                String decrypt = AESUtil.decrypt(data.toString(), App.seed);
                UserAllBean beans = new Gson().fromJson(decrypt, UserAllBean.class);
                Glide.with(mContext).load(beans.getUser().getAvatar() ).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_polo);
                // An empty server name falls back to a fixed placeholder label.
                tv_name.setText(TextUtils.isEmpty(beans.getUser().getName())?"用户149047":beans.getUser().getName());
                tv_status.setText(beans.getUser().getUnit());
                tv_id.setText(beans.getUser().getDepart());
                // An empty invite code hides its label row. Nothing in this file makes that row
                // visible again, so it stays hidden for the fragment's life.
                if (TextUtils.isEmpty(beans.getUser().getInvite_code()))
                    tv_tqm2.setVisibility(View.GONE);
                tv_tqm.setText(beans.getUser().getInvite_code());
                // Is_member is a Boolean that may be null; null counts as not a member and hides
                // the badge.
                if (beans.getUser().getIs_member()!=null&&beans.getUser().getIs_member()){
                    iv_v.setVisibility(View.VISIBLE);
                }else {
                    iv_v.setVisibility(View.GONE);
                }

                // Mutates the App user in place. This is safe to dereference only because post()
                // runs only when App.getUser_2() is non-null.
                LoginBean user_2 = App.getUser_2();
                user_2.setAccount_id(beans.getUser().getAccount_id());
                user_2.setUsername(beans.getUser().getName());
                user_2.setAvatar(beans.getUser().getAvatar() );
                LoginBeanDao homeBeanDao = GreenDaoManager.getInstance().getDaoSession().getLoginBeanDao();
                // deleteAll before insert keeps the login table at one row, the updated user.
                homeBeanDao.deleteAll();
                App.setUser(user_2);
                homeBeanDao.insert(App.getUser_2());
                // Tracks account_id on each refresh, so the badge appears once the server reports
                // an account.
                if (TextUtils.isEmpty(App.getUser_2().getAccount_id())){
                    iv_z.setVisibility(View.GONE);
                }else {
                    iv_z.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * 获取用户信息
     */
    public void post() {
        // Runs on every resume of a signed-in user. Network errors and replies with a code other
        // than "0" are ignored, so the views keep their previous values.
        HashMap<String, String> params = new HashMap<>();
        // The id and source are serialized by fastjson, encrypted with App.seed and sent as one
        // string, with source, appkey and client_id also passed in clear.
        params.put("source", "wacd");
        params.put("id", App.getUser_2().getId());
        String json = AESUtil.encrypt(JSON.toJSON(params).toString(), App.seed);
        // A new Retrofit client is built on every call, with the Gson converter and RxJava2
        // adapter against BaseContent.baseUrl.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer api = retrofit.create(ApiServer.class);
        // The request runs on the IO scheduler and its callbacks run on the Android main thread.
        Observable<BaseModel<Object>> observable = api.getUser(json, "wacd", App.appkey, App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Observer<BaseModel<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseModel<Object> model) {
                if (!"0".equals(model.getCode())) {
                    return;
                }
                data = model.getData();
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

    private void updateProfile(String auth_imgs, String name) {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(auth_imgs)) {
            v2TIMUserFullInfo.setFaceUrl(auth_imgs);
            UserInfo.getInstance().setAvatar(auth_imgs);
        }
        v2TIMUserFullInfo.setNickname(name);
        v2TIMUserFullInfo.setAllowType(0);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(auth_imgs);
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(name);
                TUIKitLive.refreshLoginUserInfo(null);
            }
        });
    }

    private void tologinim(){
        // 登录 IM 系统
        if (App.getUser_2()==null||TextUtils.isEmpty(App.getUser_2().getId())){

        }else {
            TUIKit.login(App.getUser_2().getId(), App.getUser_2().getUserSig(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    UserInfo.getInstance().setAutoLogin(true);

                }

                @Override
                public void onError(String module, final int errCode, final String errInfo) {
                    DemoLog.i(LogReporter2.TAG, "imLogin errorCode = " + errCode + ", errorInfo = " + errInfo);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.toastLongMessage(getString(R.string.failed_login_tip) + ", errCode = " + errCode + ", errInfo = " + errInfo);
                        }
                    });
                }
            });
        }


    }
    @Override
    public void onResume() {
        super.onResume();
        // Sets the label that onClick compares against "退出登录". The cancel-account entry is shown
        // only to signed-in users, and only their profile is requested.
        if (App.getUser_2() != null && !TextUtils.isEmpty(App.getUser_2().getId())) {
            post();
            tv_login.setText("退出登录");
            tv_login2.setVisibility(View.VISIBLE);
        } else {
            tv_login.setText("登录");
            tv_login2.setVisibility(View.GONE);
        }
        MobclickAgent.onResume(mContext);
    }

    /**
     * Pairs with MobclickAgent.onResume in onResume so the analytics library sees this page's
     * start and end.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    /**
     * Follows the same encrypt-and-send pattern as post(), but against upgradeV2. It passes the
     * payload in Message.obj instead of a field, and shows the server's message when the code is
     * not "0".
     */
    public void postupdata(HashMap<String, String> params) {
        String json = AESUtil.encrypt(JSON.toJSON(params).toString(), App.seed);
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer api = retrofit.create(ApiServer.class);
        Observable<BaseModel<Object>> observable = api.upgradeV2(json, "wacd", App.appkey, App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Observer<BaseModel<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseModel<Object> model) {
                if (model.getCode().equals("0")) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = model.getData();
                    handlerupdata.sendMessage(message);
                } else {
                    com.fast.association.utils.ToastUtil.showToast(mContext, model.getMessage());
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

    /**
     * Handles only what == 1. It decrypts msg.obj with App.seed into an updataBean and opens the
     * update dialog for it.
     */
    public Handler handlerupdata = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String decrypt = AESUtil.decrypt(msg.obj.toString(), App.seed);
                updataBean beans = new Gson().fromJson(decrypt, updataBean.class);
                getupdate(beans);

            }
        }
    };

    /**
     * Collects the fields the upgrade endpoint receives. The installed versionCode is sent as a
     * decimal string, for example 12 becomes "12".
     */
    private void updata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_key", App.appkey);
        params.put("source", "wacd");
        params.put("client_os", "Android");
        params.put("cur_channel", "");
        params.put("versionCode", String.valueOf(App.versionCode));
        postupdata(params);
    }

    private void getupdate(updataBean beans) {
        // The dialog reads its VersionInfo from the arguments Bundle under
        // BaseUpdateDialogFragment.INTENT_KEY. It is shown with the activity's platform
        // FragmentManager under the tag "tag".
        SimpleUpdateFragment f = new SimpleUpdateFragment();
        Bundle args = new Bundle();
        args.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initData(10012, beans));
        f.setArguments(args);
        f.show(getActivity().getFragmentManager(), "tag");
    }

    /**
     * An overload of initData() that builds the dialog model. The update is optional because
     * mustup is false, the body text is empty, and the download URL is the bean's filepath.
     */
    private VersionInfo initData(int dialogStyle, updataBean beans) {
        VersionInfo info = new VersionInfo();
        info.setContent("");
        info.setTitle("是否升级版本？");
        info.setMustup(false);
        info.setUrl(beans.getFilepath());
        info.setViewStyle(dialogStyle);
        return info;
    }

    @Override
    public void showProgress() {

    }
    @Override
    public void onProgress(int progress) {

    }
    @Override
    public void hideProgress() {

    }

    /**
     * The presenter's reply is parsed as LiveUserBean. An attr_value of "1" shows the coin-shop
     * entry; any other value leaves its visibility unchanged.
     */
    @Override
    public void getUser(BaseModel<Object> data) {
        LiveUserBean bean = new Gson().fromJson(data.getData().toString(), LiveUserBean.class);
        if (bean.getAttr_value().equals("1")){
            rl_jinbishapp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the installed versionName with the server's Android version part by part and hides
     * the coin-shop entry only when the installed version is higher. For example, installed 2.3.1
     * against 2.3.0 is equal in the first two parts, and 1 > 0 hides the entry. Installed 1.9.9
     * against 2.0.0 returns at the first part and leaves the entry as it is.
     */
    @Override
    public void AppInfoBean(BaseModel<Object> data) {
        // Both strings are split on literal dots. Each part must parse as an integer, and a third
        // part must exist whenever the first two are equal.
        String[] split = App.versionName.split("\\.");
        String[] splits = data.getVersion_android().split("\\.");
        if (Integer.parseInt(split[0])>Integer.parseInt(splits[0])){
            rl_jinbishapp.setVisibility(View.GONE);//第一位大于隐藏入口
            return;
        }
        // 较高位更小时版本已较旧，不再比较后续位
        if (Integer.parseInt(split[0])<Integer.parseInt(splits[0])){
            return;
        }
        // Reached only when the first parts are equal. For example, 2.4.0 against 2.3.9 hides the
        // entry here because 4 > 3.
        if (Integer.parseInt(split[1])>Integer.parseInt(splits[1])){
            rl_jinbishapp.setVisibility(View.GONE);//第二位大于隐藏入口
            return;
        }
        if (Integer.parseInt(split[1])<Integer.parseInt(splits[1])){
            return;
        }
        // Equal versions, such as 2.3.0 against 2.3.0, fall through and leave the entry unchanged.
        if (Integer.parseInt(split[2])>Integer.parseInt(splits[2])){
            rl_jinbishapp.setVisibility(View.GONE);//第三位大于隐藏入口
        }

    }



}
