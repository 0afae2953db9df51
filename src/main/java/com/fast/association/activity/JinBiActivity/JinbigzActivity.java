/*
 * Shows the gold-coin rules page in a WebView under a custom title bar. initData sets the title,
 * applies the ImmersionBar status-bar style, pads the title bar below the status bar, turns on
 * hardware acceleration, configures the WebView and loads the rules path under
 * BaseContent.baseUrl. Nothing in this class calls the JournailsmPresenter it creates, and both
 * JournalismView callbacks are left empty. The back button finishes the screen, and onDestroy
 * releases the WebView.
 */
package com.fast.association.activity.JinBiActivity;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.R;
import com.fast.association.activity.JournalismActivity.JournailsmPresenter;
import com.fast.association.activity.JournalismActivity.JournalismView;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.GetMaxServiceBean;
import com.fast.association.bean.NewsListBean;
import com.fast.association.immersionbar.ImmersionBar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JinbigzActivity extends BaseActivity<JournailsmPresenter> implements JournalismView {

    /**
     * JournalismView requires this callback; this screen requests no news list, so it does
     * nothing.
     */
    @Override
    public void Newslist(BaseModel<NewsListBean> baseModel) {

    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_jinbigz;
    }

    @Override
    protected void initData() {

        tv_title_text.setText("金币规则");

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)

                .init();
        // Title-bar fitting and acceleration run before the WebView is configured and loaded, so
        // the first page draws with both in effect.
        fitsLayoutOverlap();
        initHardwareAccelerate();

        mX5WebView.getSettings().setJavaScriptEnabled(true);
        mX5WebView.getSettings().setDomStorageEnabled(true);
        mX5WebView.setDrawingCacheEnabled(true);
        mX5WebView.setVerticalScrollBarEnabled(false);
        mX5WebView.setHorizontalScrollBarEnabled(false);

        mX5WebView.getSettings().setSupportMultipleWindows(false);  //默认false

        // With no caching, each visit fetches the rules from the server again.
        mX5WebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //  缓存

        mX5WebView.getSettings().setAllowFileAccess(true);// 允许访问文件

        mX5WebView.getSettings().setLoadsImagesAutomatically(true);//Automatically load images

        mX5WebView.getSettings().setSupportZoom(false); //设置不支持缩放

        mX5WebView.getSettings().setBuiltInZoomControls(false); // 设置内置缩放控件  若上面是false则该WebView不可缩放 这个不管设置什么都不能缩放

        mX5WebView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, http resources inside an https page are blocked; older
            // versions keep their default.
            mX5WebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mX5WebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //允许js打开新的窗口

        mX5WebView.getSettings().setGeolocationEnabled(true);

        mX5WebView.getSettings().setLoadWithOverviewMode(true);

        //加载需要显示的 html页面
        mX5WebView.loadUrl(BaseContent.baseUrl + "/api/wacd/goldCoin/rule");


    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back://返回
                finishActivity();
                break;

        }
    }

    private void fitsLayoutOverlap() {
        // ImmersionBar.setTitleBar adjusts status_bar_view so the title bar sits below the system
        // status bar instead of under it.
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
    @BindView(R.id.web_view)
    WebView mX5WebView;

    // Web 图片不能自适应
    private String getNewContent(String htmltext){
        // Parses the markup with Jsoup, sets width 100% and height auto on each img tag, and
        // returns the whole serialized document; markup with no images comes back only
        // re-serialized.
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width","100%").attr("height","auto");
        }
        return doc.toString();
    }

    //硬件加速
    private void initHardwareAccelerate(){
        // Any exception while setting the flag is swallowed, and the window stays as it was.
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
        // Destroying the WebView before super.onDestroy stops its loading and frees it while the
        // activity still exists.
        if (mX5WebView != null) {
            mX5WebView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void newdetail(BaseModel<GetMaxServiceBean> baseModel) {

    }
}
