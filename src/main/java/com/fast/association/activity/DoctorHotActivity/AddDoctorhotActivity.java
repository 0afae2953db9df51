/*
 * Shows the service agreement page from the server in a WebView and requires the user to tick a
 * checkbox before moving on. initData sets the title, configures the status bar, turns on window
 * hardware acceleration, configures the WebView and loads baseUrl plus the notice path. onClick
 * handles the check toggle, the continue button and back. Continue opens AddDoctorhot2Activity
 * only when select is true, and calls finishActivity on this screen first.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.ToastUtil;

public class AddDoctorhotActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.tv_title_text)
    TextView tv_title_text;

    @BindView(R.id.web_view)
    WebView mX5WebView;

    @BindView(R.id.iv_select)
    ImageView iv_select;

    /**
     * Agreement state. It starts false, so the agreement must be ticked on every visit.
     */
    private boolean select = false;

    @Override
    protected MainPresenter createPresenter() {
        // No presenter is created, and this screen makes no presenter calls.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addhot;
    }

    @Override
    protected void initData() {
        tv_title_text.setText("我的医讯");
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false).navigationBarColor(R.color.white).init();
        initHardwareAccelerate();
        mX5WebView.getSettings().setJavaScriptEnabled(true);
        mX5WebView.getSettings().setDomStorageEnabled(true);
        mX5WebView.getSettings().setSupportZoom(true);
        mX5WebView.setDrawingCacheEnabled(true);
        mX5WebView.setVerticalScrollBarEnabled(false);
        mX5WebView.setHorizontalScrollBarEnabled(false);
        mX5WebView.getSettings().setSupportMultipleWindows(false);
        // Loads the page from the network each time instead of from the cache.
        mX5WebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mX5WebView.getSettings().setAllowFileAccess(true);
        mX5WebView.getSettings().setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting exists only from API 21 (LOLLIPOP), hence the version check.
            mX5WebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mX5WebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mX5WebView.getSettings().setGeolocationEnabled(true);
        mX5WebView.getSettings().setLoadWithOverviewMode(true);
        mX5WebView.loadUrl(BaseContent.baseUrl+"/api/wacd/openingNotice");
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed first. Any parse or window error is
            // swallowed, and the window keeps its previous flags.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception localException) {
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_select, R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select:
                // Flips select and swaps the icon to match. Going from false to true shows
                // ic_selectyes; going from true to false shows ic_selectno.
                if (select) {
                    select = false;
                    iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectno));
                } else {
                    select = true;
                    iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectyes));
                }
                break;
            case R.id.tv_add:
                // Without the tick, only a toast appears and the user stays on this page.
                if (select) {
                    finishActivity();
                    startActivity(new Intent(mContext, AddDoctorhot2Activity.class));
                } else {
                    ToastUtil.showToast(mContext, "请先同意服务协议");
                }
                break;
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
    }

    //处理通知栏与界面重叠的问题
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }
}
