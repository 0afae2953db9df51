/*
 * Shows one news article. initData styles the title bar, reveals the share icon and asks
 * JournailsmPresenter for the article whose id came in the intent extra id. The response arrives
 * in newdetail, which stores it for sharing, fills the headline and date, shows a gold-coin dialog
 * when coins are present, configures the WebView and loads either a link or the article HTML. A
 * custom WebViewClient keeps navigation in the WebView and fits images to the page width.
 */
package com.fast.association.activity.JournalismActivity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.GetMaxServiceBean;
import com.fast.association.bean.NewsListBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.JInbDialog;
import com.fast.association.widget.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JournalismDetailActivity extends BaseActivity<JournailsmPresenter> implements JournalismView {

    /**
     * JournalismView requires this callback; this screen loads a single article, so list results
     * are ignored.
     */
    @Override
    public void Newslist(BaseModel<NewsListBean> baseModel) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_journalismdetail;
    }
    /**
     * Last article returned by newdetail; null until the response arrives.
     */
    private GetMaxServiceBean detail;

    @Override
    protected void initData() {
        tv_title_text.setText("新闻资讯");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_more));
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true)
                .init();
        fitsLayoutOverlap();
       String id=getIntent().getStringExtra("id");
        // The extra is passed to newsdetail as its request parameter; a missing extra is passed as
        // null.
        mPresenter.newsdetail(id);
    }

    @OnClick({R.id.iv_title_back,R.id.iv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back://返回
                finishActivity();
                break;
            case R.id.iv_right://分享
                // Nothing to share until the detail has arrived.
                if (detail == null) {
                    break;
                }
                SharePopupWindow sharePopupWindow=new SharePopupWindow(mContext);
                // Shares the article content and title with a link under baseUrl; for id 42 the
                // path is /api/wacd/news/detail?id=42&type=1.
                sharePopupWindow.setStoreName(detail.getContent(),detail.getTitle(),""+ BaseContent.baseUrl+"/api/wacd/news/detail?id="+detail.getId()+"&type=1","http://www.association.example//wp-content//uploads//2018//03//Logo-900500.jpeg");
                sharePopupWindow.showPopupWindow();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are paired so analytics records each period the page
        // is visible.
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    @Override
    protected JournailsmPresenter createPresenter() {
        return new JournailsmPresenter(this);
    }


    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @Override
    public void newdetail(BaseModel<GetMaxServiceBean> baseModel) {
         // Saved first, so the share button works once any response has arrived.
         detail=baseModel.getData();
        tv_name.setText(baseModel.getData().getTitle());

        // Keeps only the text before the first space, so a date-time value shows just its date; a
        // value with no space is shown whole.
        tv_status.setText(baseModel.getData().getDate().split( " ")[0]);

        // The dialog appears only when the response carries a non-empty gold_coin value; its ok
        // button closes it.
        if (!TextUtils.isEmpty(baseModel.getGold_coin())){
            new JInbDialog(mContext, baseModel.getGold_coin()) {
                @Override
                public void ok() {
                    super.ok();
                    dismiss();
                }


            }.show();
        }






        // WebView setup happens here, after the response, so it runs again on every newdetail call
        // before the content is loaded.
        initHardwareAccelerate();

        mX5WebView.getSettings().setJavaScriptEnabled(true);
        mX5WebView.getSettings().setDomStorageEnabled(true);
        mX5WebView.setDrawingCacheEnabled(true);
        mX5WebView.setVerticalScrollBarEnabled(false);
        mX5WebView.setHorizontalScrollBarEnabled(false);

        mX5WebView.getSettings().setSupportMultipleWindows(false);  //默认false

        mX5WebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //  缓存

        mX5WebView.getSettings().setAllowFileAccess(true);// 允许访问文件

        mX5WebView.getSettings().setLoadsImagesAutomatically(true);//Automatically load images

        mX5WebView.getSettings().setSupportZoom(false); //设置不支持缩放

        mX5WebView.getSettings().setBuiltInZoomControls(false); // 设置内置缩放控件  若上面是false则该WebView不可缩放 这个不管设置什么都不能缩放

        mX5WebView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mX5WebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mX5WebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //允许js打开新的窗口

        mX5WebView.getSettings().setGeolocationEnabled(true);

        mX5WebView.getSettings().setLoadWithOverviewMode(true);

        //加载需要显示的 html页面
        if (baseModel.getData().getExtract_type().equals("link")){
            // For link items, a URL not on the app's own host per BaseContent.isOwnHost loads
            // unchanged. An own-host URL gets source, access token, app key and client id
            // appended, joined with & when it already holds an = (as in page?id=3) and with ?
            // otherwise.
            if (!BaseContent.isOwnHost(baseModel.getData().getExtract_app_url())) {
                mX5WebView.loadUrl(baseModel.getData().getExtract_app_url());
            } else if (baseModel.getData().getExtract_app_url().contains("=")) {
                mX5WebView.loadUrl(baseModel.getData().getExtract_app_url()+ "&source=wacd&access_token=" + App.getUser_2().getAccess_token() + "&app_key=" + App.appkey + "&client_id=" + App.client_id);
            }else {
                mX5WebView.loadUrl(baseModel.getData().getExtract_app_url()+ "?source=wacd&access_token=" + App.getUser_2().getAccess_token() + "&app_key=" + App.appkey + "&client_id=" + App.client_id);
            }
        }else {
            // Non-link items render the content field as HTML, with no base URL and with images
            // forced to full width.
            mX5WebView.loadDataWithBaseURL(null, getNewContent(baseModel.getData().getContent()), "text/html", "utf-8", null);
        }
        // Set right after the load call is issued; onPageFinished then runs imgReset on the loaded
        // page.
        mX5WebView.setWebViewClient(new MyWebViewClient());


    }



    public class MyWebViewClient extends WebViewClient{
        @Override
        public void onPageFinished(WebView view, String url) {
            // 页面加载完成后，重设图片尺寸。
            super.onPageFinished(view, url);
            // Resizing runs after the page has finished loading, so it reaches every img,
            // including those on link pages that getNewContent never processed.
            imgReset();
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            // Loading the URL in this same view and returning true keeps each clicked link inside
            // the WebView instead of an outside browser.
            view.loadUrl(url);
            return true;
        }
    }
    private void imgReset() {
        // Injects a script that caps each img at 100% of the page width and sets its height to
        // auto, which keeps the aspect ratio.
        mX5WebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{"
                + "var img = objs[i];  "
                + "img.style.maxWidth = '100%'; img.style.height = 'auto'; "
                + "}" +
                "})()");
    }

    @BindView(R.id.web_view)
    WebView mX5WebView;

    // Web 图片不能自适应
    private String getNewContent(String htmltext){
        // Jsoup wraps the fragment in a full html document, each img gets width 100% and height
        // auto attributes, and the serialized document is what the WebView loads.
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width","100%").attr("height","auto");
        }
        return doc.toString();
    }

    //硬件加速
    private void initHardwareAccelerate(){
        // An exception while setting the flag is ignored, and the article still loads.
        try{
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        }catch (Exception e){

        }
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, so its page and scripts stop along with
        // the activity.
        if (mX5WebView != null) {
            mX5WebView.destroy();
        }
        super.onDestroy();

    }

}
