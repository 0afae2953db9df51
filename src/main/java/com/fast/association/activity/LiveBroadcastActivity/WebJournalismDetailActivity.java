package com.fast.association.activity.LiveBroadcastActivity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.bean.LiveBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.widget.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;

/**
 * 直播详情: shows the live broadcast given as extra "bean" (LiveBean) as its detail web page.
 */
public class WebJournalismDetailActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.webView)
    WebView mX5WebView;
    @BindView(R.id.full_video)
    FrameLayout fullVideo;
    private View customView = null;
    private LiveBean bean;

    @Override
    protected void initData() {
        bean = (LiveBean) getIntent().getSerializableExtra("bean");
        tv_title_text.setText(bean.getName());
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_more));

        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true)
                .init();
        ImmersionBar.setTitleBar(this, status_bar_view);

        WebSettings settings = mX5WebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mX5WebView.setWebChromeClient(new MyWebChromeClient());
        mX5WebView.setWebViewClient(new WebViewClient());
        mX5WebView.loadUrl(BaseContent.baseUrl + "/api/wacd/live/detail?id=" + bean.getId()
                + "&source=wacd&access_token=" + App.getUser_2().getAccess_token()
                + "&app_key=" + App.appkey + "&client_id=" + App.client_id);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键时，网页能后退则先在H5页面内后退
        if (keyCode == KeyEvent.KEYCODE_BACK && mX5WebView.canGoBack()) {
            mX5WebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_title_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                if (mX5WebView.canGoBack()) {
                    mX5WebView.goBack();
                } else {
                    finishActivity();
                }
                break;
            case R.id.iv_right:
                SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
                sharePopupWindow.setStoreName(" ", bean.getName(), BaseContent.baseUrl + "/api/wacd/live/detail?id=" + bean.getId(), bean.getBanner());
                sharePopupWindow.showPopupWindow();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webjournalismdetail;
    }

    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (mX5WebView != null) {
            mX5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows a page's video full screen in full_video, in landscape, and back.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onHideCustomView() {
            if (customView == null) {
                return;
            }
            fullVideo.removeView(customView);
            customView = null;
            fullVideo.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            customView = view;
            fullVideo.setVisibility(View.VISIBLE);
            fullVideo.addView(customView);
            fullVideo.bringToFront();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
