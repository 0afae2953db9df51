/*
 * Shows a web page in a WebView with a title bar, back navigation through web history, an optional
 * share popup and full-screen video. initData reads the title, url, id and banner extras, styles
 * the system bars and configures the WebView. It then appends source, access token, app key and
 * client id to the url as query parameters, loads it and attaches the page and chrome clients.
 * Both the back key and the title back button step back through web history and leave the screen
 * only when none is left. The chrome client moves a page's full-screen video into the full_video
 * container and reverses this on hide.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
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
import com.fast.association.activity.JournalismActivity.JournailsmPresenter;
import com.fast.association.activity.JournalismActivity.JournalismView;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.GetMaxServiceBean;
import com.fast.association.bean.NewsListBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.widget.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BannerWebJournalismDetail2Activity extends BaseActivity<JournailsmPresenter> implements JournalismView {


    /**
     * Found with findViewById in initData rather than bound by annotation, so it is null until
     * initData runs; onDestroy checks for that.
     */
    WebView mX5WebView;
    @BindView(R.id.iv_right)
    ImageView iv_right;


    private String title;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    private FrameLayout fullVideo;
    /**
     * Holds the page's full-screen view between onShowCustomView and onHideCustomView; null means
     * none has been shown yet.
     */
    private View customView = null;

    private String banner;
    private String id;


    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        String newurl = getIntent().getStringExtra("url");
        Log.e("数据url：", newurl);
        id = getIntent().getStringExtra("id");
        banner = getIntent().getStringExtra("banner");
        tv_title_text.setText(title);
        // title must be non-null here, or equals throws. For any title other than the two fixed
        // ones, the more icon is shown, and it opens the share popup.
        if (!title.equals("用户协议") && !title.equals("隐私政策")) {
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_more));
        }

        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true)
                .init();
        // Hands status_bar_view to ImmersionBar as the title bar once the bar colours above are
        // applied.
        fitsLayoutOverlap();
        initHardwareAccelerate();
        mX5WebView = findViewById(R.id.webView);
        fullVideo = findViewById(R.id.full_video);


        mX5WebView.getSettings().setJavaScriptEnabled(true);
        mX5WebView.getSettings().setDomStorageEnabled(true);
        mX5WebView.setDrawingCacheEnabled(true);
        mX5WebView.setVerticalScrollBarEnabled(false);
        mX5WebView.setHorizontalScrollBarEnabled(false);
        mX5WebView.getSettings().setSupportMultipleWindows(false);
        mX5WebView.getSettings().setAllowFileAccess(true);
        mX5WebView.getSettings().setLoadsImagesAutomatically(true);
        mX5WebView.getSettings().setSupportZoom(false);
        mX5WebView.getSettings().setBuiltInZoomControls(false);
        mX5WebView.getSettings().setDisplayZoomControls(false);
        // Mixed-content mode exists from API 21; with NEVER_ALLOW an HTTPS page will not load HTTP
        // sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mX5WebView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mX5WebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //启用地理定位
        mX5WebView.getSettings().setGeolocationEnabled(true);
        mX5WebView.getSettings().setLoadWithOverviewMode(true);
        //设置缓存
        //设置缓存模式,一共有四种模式
        mX5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Whether the url contains '=' picks the separator. For example, .../page?x=1 becomes
        // .../page?x=1&source=wacd&access_token=..., while .../page becomes
        // .../page?source=wacd&access_token=....
        if (newurl.contains("=")) {
            mX5WebView.loadUrl(newurl + "&source=wacd&access_token=" + App.getUser_2().getAccess_token() + "&app_key=" + App.appkey + "&client_id=" + App.client_id);
        } else {
            mX5WebView.loadUrl(newurl + "?source=wacd&access_token=" + App.getUser_2().getAccess_token() + "&app_key=" + App.appkey + "&client_id=" + App.client_id);

        }


        mX5WebView.setWebChromeClient(new MyWebChromeClient());
        mX5WebView.setWebViewClient(new MyWebViewClient());


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("数据url：", "11");
        // Only the back key is consumed, and only while web history exists; any other key, or back
        // with empty history, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mX5WebView.canGoBack()) {  //按返回键时，网页能后退则先在H5页面内后退
            Log.e("数据url：", "22" + "=" + keyCode + "=" + mX5WebView.canGoBack());
            mX5WebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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

    @OnClick({R.id.iv_title_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Matches the back key: step back inside the page first, and close only when there
                // is no history.
                if (mX5WebView.canGoBack()) {
                    mX5WebView.goBack();
                } else {
                    finishActivity();
                }
                break;
            case R.id.iv_right:
                // The share link is built from the id extra, e.g. id 42 gives baseUrl +
                // /api/wacd/live/detail?id=42, and the banner extra is passed along with the
                // title.
                SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
                //配置分享信息
                sharePopupWindow.setStoreName(" ", title, BaseContent.baseUrl + "/api/wacd/live/detail?id=" + id, banner);

                sharePopupWindow.showPopupWindow();
                break;

        }
    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this,
                status_bar_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webjournalismdetail;
    }

    @Override
    protected JournailsmPresenter createPresenter() {
        return new JournailsmPresenter(this);
    }


    /**
     * Sets width 100% and height auto on every img tag and returns the whole re-serialised
     * document. For example, <img src=a> becomes <img src="a" width="100%" height="auto">, wrapped
     * in the html, head and body tags that jsoup adds.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }

        return doc.toString();
    }

    /*
     * 开启窗口硬件加速
     */
    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed first; any failure is swallowed and
            // the window is left without the acceleration flag.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before super.onDestroy; the null check covers the case where
        // initData never assigned it.
        if (mX5WebView != null) {
            mX5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The presenter's news-list and detail callbacks take no action on this screen.
     */
    @Override
    public void Newslist(BaseModel<NewsListBean> baseModel) {

    }

    @Override
    public void newdetail(BaseModel<GetMaxServiceBean> listBeanBaseModel) {

    }


    /**
     * Both overrides only defer to the default WebViewClient behaviour.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            // 页面开始加载
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {

            // 页面结束加载
            super.onPageFinished(webView, url);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onHideCustomView() {
            // Returns early if no custom view was ever shown.
            if (customView == null) {
                return;
            }
            fullVideo.removeView(customView);
            fullVideo.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // Takes over the page's full-screen view: it shows the container above the other
            // content, forces landscape and sets the full-screen flag. onHideCustomView reverses
            // each of these steps.
            customView = view;
            fullVideo.setVisibility(View.VISIBLE);
            fullVideo.addView(customView);
            fullVideo.bringToFront();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


}
