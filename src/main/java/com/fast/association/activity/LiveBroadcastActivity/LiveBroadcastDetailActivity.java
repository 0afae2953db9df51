/*
 * Shows the details of one live broadcast and lets its host start pushing a stream from this
 * screen. The LiveBean passed in the intent fills the header, the host card and a WebView that
 * renders the description HTML. At startup, getAppExt asks the presenter for an account id, and
 * the answer comes back through create(), which replaces userid. Tapping tv_add checks camera,
 * microphone and storage permissions, then the presenter logs in to DWPushSession, and
 * loginSuccess() opens PushActivity with a fixed push config. If the tap happens before create()
 * has run, login uses the initial userid value.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.push.core.DWPushConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.R;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.LiveBean;
import com.fast.association.bean.LiveUserBean;
import com.fast.association.cc.activity.PushActivity;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.PermissionsUtils;
import com.fast.association.widget.RoundImageView;
import com.fast.association.widget.SharePopupWindow;
import com.google.gson.Gson;

public class LiveBroadcastDetailActivity extends BaseActivity<LivePresenter> implements Liveiew {


    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.tv_detall)
    TextView tv_detall;
    @BindView(R.id.tv_zhan)
    TextView tv_zhan;
    @BindView(R.id.tv_counname)
    TextView tv_counname;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_jianj)
    TextView tv_jianj;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_hos)
    TextView tv_hos;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.iv_image)
    RoundImageView iv_image;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.web_view)
    WebView mX5WebView;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * Tracks whether the description is expanded. It starts collapsed and only onClick flips it.
     */
    boolean iszhan = false;
    private LiveBean bean;
    /**
     * Sent to login as the user id. When getAppExt returns data, create() overwrites it with the
     * returned attr_value.
     */
    private String userid = "YOUR_CC_USER_ID";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_livecastdetail;
    }

    @Override
    protected void initData() {
        // Sets the static mAppStatus of the cc package's BaseActivity to 0 before anything else on
        // this screen is built.
        com.fast.association.cc.base.activity.BaseActivity.mAppStatus = 0;
        tv_title_text.setText("直播详情");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_more));
        ImmersionBar.with(this).statusBarColorInt(Color.WHITE).navigationBarColorInt(Color.WHITE).autoDarkModeEnable(true).init();
        fitsLayoutOverlap();
        // The intent must carry a LiveBean under "bean". Without it, the next line throws
        // NullPointerException, and later uses of bean are unguarded too.
        bean = (LiveBean) getIntent().getSerializableExtra("bean");
        tv_counname.setText("主题:" + bean.getName());
        initHardwareAccelerate();
        mX5WebView.getSettings().setJavaScriptEnabled(false);
        mX5WebView.getSettings().setDomStorageEnabled(true);//付库，运行接口以支持信息存储
        mX5WebView.getSettings().setSupportZoom(true);
        mX5WebView.setDrawingCacheEnabled(true);//赋予WebView可以被截屏
        mX5WebView.setVerticalScrollBarEnabled(false);//取消滚动条竖向滚动
        mX5WebView.setHorizontalScrollBarEnabled(false);//取消滚动条横向滚动
        mX5WebView.getSettings().setSupportMultipleWindows(false);//多窗口
        mX5WebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        mX5WebView.getSettings().setAllowFileAccess(false);//设置不可访问文件
        mX5WebView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        // setMixedContentMode exists only from API 21, hence the guard. Compatibility mode lets
        // some plain-http resources load inside an https page.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mX5WebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mX5WebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//自动打开窗口
        mX5WebView.getSettings().setGeolocationEnabled(true);//地址定位
        mX5WebView.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        // The description is rendered as HTML with no base URL, so relative paths inside it have
        // no host to resolve against.
        mX5WebView.loadDataWithBaseURL(null, bean.getDesc(), "text/html", "utf-8", null);
        // The expand toggle appears only when the raw description, tags included, is over 100
        // characters. A 250-character text shows tv_zhan and caps tv_detall at 7 lines. Exactly
        // 100 characters, an empty string or null hides it.
        if (!TextUtils.isEmpty(bean.getDesc())) {
            if (bean.getDesc().length() > 100) {
                tv_zhan.setVisibility(View.VISIBLE);
                tv_detall.setMaxLines(7);
            } else {
                tv_zhan.setVisibility(View.GONE);
            }
        } else {
            tv_zhan.setVisibility(View.GONE);
        }

        // Puts an ellipsis at the end when tv_detall has more text than its current max lines
        // allow.
        tv_detall.setEllipsize(TextUtils.TruncateAt.END);
        RequestOptions options = new RequestOptions();
        // The error placeholder applies only to the banner. The avatar load below has none.
        options.error(R.mipmap.ic_zushi);
        Glide.with(mContext).load(bean.getBanner()).apply(options).into(iv_banner);
        Glide.with(mContext).load(bean.getAvatar()).into(iv_image);
        tv_title.setText(bean.getUserName());
        // Missing parts become blank, but the separator always shows. For example, unit "X" with a
        // null depart gives "X  |  ".
        tv_hos.setText((TextUtils.isEmpty(bean.getUnit())?"":bean.getUnit()) + "  |  " + (TextUtils.isEmpty(bean.getDepart())?"":bean.getDepart()));
        tv_desc.setText(bean.getIntro());
        // The request is asynchronous. The result arrives later in create(), not here.
        mPresenter.getAppExt("CC_Account_Id");
        tv_add.setOnClickListener(view -> {
            PermissionsUtils.getInstance().checkPermissions(LiveBroadcastDetailActivity.this, permissions, permissionsResult);
        });

    }



    /**
     * Parses the legacy SDK string. Any exception is swallowed, leaving the window flags
     * unchanged.
     */
    private void initHardwareAccelerate() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Camera, microphone and storage must all pass before passPermissions runs.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Created along with the activity, but it reads bean only when the callback fires, after
     * initData has assigned it.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissions() {
            // thirdLiveId is passed as the room id and assistantPass as the password. userid is
            // whatever create() last stored.
            mPresenter.login(userid, bean.getThirdLiveId(), bean.getUserName(), bean.getAssistantPass());
        }

        @Override
        public void forbidPermissions() {
            Toast.makeText(mContext, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onDestroy() {
        // Releases the WebView before the superclass teardown. The null check covers the field
        // having already been cleared.
        if (mX5WebView != null) {
            mX5WebView.destroy();
        }
        super.onDestroy();
    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_zhan,R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_zhan:
                // Flips the state. Collapsed goes to 100 lines with the label "收起", and expanded
                // goes back to 7 lines with "展开".
                if (iszhan) {
                    iszhan = false;
                    tv_detall.setMaxLines(7);
                    tv_zhan.setText("展开");
                } else {
                    iszhan = true;
                    tv_detall.setMaxLines(100);
                    tv_zhan.setText("收起");
                }
                break;
            case R.id.iv_right:
                SharePopupWindow  window=new SharePopupWindow(mContext);
                // The share link is baseUrl plus "/api/wacd/live/detail?id=" plus the live id, so
                // id 42 gives ".../api/wacd/live/detail?id=42". The banner URL goes along as the
                // image.
                window.setStoreName(" ", bean.getName(), BaseContent.baseUrl+"/api/wacd/live/detail?id="+bean.getId(), bean.getBanner());
                window.showPopupWindow();
                break;
        }
    }


    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    public void create(BaseModel<Object> object) {
        // Receives every response the presenter routes to create(), including getAppExt. The
        // data's toString() is parsed by Gson as a LiveUserBean. Null data leaves userid
        // untouched.
        if (object.getData() != null) {
            LiveUserBean userBean = new Gson().fromJson(object.getData().toString(), LiveUserBean.class);
            userid = userBean.getAttr_value();
        }
    }

    @Override
    public void livelist(BaseModel<Object> object) {

    }

    @Override
    public void consultationlist(BaseModel<Object> object) {
    }

    @Override
    public void createhuizhen(BaseModel<Object> object) {

    }

    /**
     * Called by the presenter after the push login has succeeded and the loading state has been
     * hidden.
     */
    @Override
    public void loginSuccess() {
        startPreview();
    }

    private void startPreview() {
        Bundle config = new Bundle();
        // Passes a fixed DWPushConfig under this extra key: 30 fps, bitrate 1024, beauty on,
        // portrait, front camera, resolution index 2 and RTMP node index 0.
        config.putSerializable("cc_demo_push_config", new DWPushConfig.DWPushConfigBuilder()
                .fps(30)
                .beauty(true)
                .bitrate(1024)
                .orientation(DWPushConfig.PORTRAIT)
                .cameraType(DWPushConfig.CAMERA_FRONT)
                .videoResolution(2)
                .rtmpNodeIndex(0)
                .build());
        Intent intent = new Intent(mContext, PushActivity.class);
        intent.putExtras(config);
        startActivity(intent);
    }
}
