/*
 * Shows one content item's detail page: initData reads the "id" intent extra, sets up the title
 * bar and asks DoctorHotPresenter for the item. The presenter answers through contentDetail, which
 * fills the header, may show a coin dialog, configures the WebView and loads either a remote page
 * or inline HTML. The loaded item is kept in detail, which the share button reads, so sharing
 * works only after that callback. The remaining DoctorHotView callbacks are empty. The WebView is
 * destroyed before the base class tears the activity down.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.JInbDialog;
import com.fast.association.utils.ReduceHtml2Text;
import com.fast.association.widget.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;

public class HotwebviewDetailActivity extends BaseActivity<DoctorHotPresenter> implements DoctorHotView {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;

    @BindView(R.id.web_view)
    WebView mX5WebView;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Set only by contentDetail, so it stays null until the presenter answers; onClick checks it
     * before building the share popup.
     */
    private MechanismBean detail;

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        tv_title_text.setText("专栏详情");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_more));
        ImmersionBar.with(this).statusBarColorInt(Color.WHITE).navigationBarColorInt(Color.WHITE).autoDarkModeEnable(true).init();
        fitsLayoutOverlap();
        // The request is asynchronous: the result arrives later through contentDetail, not as a
        // return value.
        mPresenter.contentDetail(id);
    }

    @OnClick({R.id.iv_title_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_right:
                // 详情尚未加载完成时不分享
                if (detail == null) {
                    break;
                }
                SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
                // The summary is the item's HTML body with its tags stripped, and the shared link
                // points at the server's detail endpoint for this id with type=2. The last
                // argument is a fixed image address.
                sharePopupWindow.setStoreName(ReduceHtml2Text.removeHtmlTag(detail.getTxt()), detail.getTitle(), BaseContent.baseUrl + "/api/wacd/news/detail?id=" + detail.getId() + "&type=2", "http://www.wacd921.org//wp-content//uploads//2018//03//WACD-Logo-900500.jpeg");
                sharePopupWindow.showPopupWindow();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics library can measure time spent on this
        // screen.
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    /**
     * 兼容透明状态栏和沉浸式/图片状态栏
     */
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    @Override
    protected DoctorHotPresenter createPresenter() {
        return new DoctorHotPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_journalismdetail;
    }

    /**
     * Requests a hardware-accelerated window. Any exception from parsing the SDK string or setting
     * the flags is swallowed, so the page still loads.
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

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its resources. The null check covers a view that was
        // never bound.
        if (null != mX5WebView) {
            mX5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void myupload(BaseModel<Object> model) {

    }

    @Override
    public void wacdlist(BaseModel<RolesListBean> model) {

    }

    @Override
    public void contentList(BaseModel<SettlementBean> model) {

    }

    @Override
    public void mycreate(BaseModel<String> model) {

    }

    @Override
    public void livelist(BaseModel<Object> model) {

    }

    @Override
    public void contentDetail(BaseModel<MechanismBean> model) {
        // Cached for the share button before the views are filled.
        detail = model.getData();
        tv_name.setText(model.getData().getTitle());
        // Shows only the text before the first space of the creation time, so a value such as "A
        // B" displays as "A".
        tv_status.setText(model.getData().getCreate_at().split(" ")[0]);
        // The coin dialog appears only when the response carries a non-empty gold_coin value, and
        // its ok handler closes it.
        if (!TextUtils.isEmpty(model.getGold_coin())) {
            JInbDialog inbDialog = new JInbDialog(mContext, model.getGold_coin()) {
                @Override
                public void ok() {
                    super.ok();
                    dismiss();
                }
            };
            inbDialog.show();
        }
        initHardwareAccelerate();
        //基本的一些设置：　
        mX5WebView.getSettings().setJavaScriptEnabled(true);//启用js
        mX5WebView.getSettings().setDomStorageEnabled(true);//设置适应Html5
        mX5WebView.getSettings().setSupportZoom(true);//支持缩放
        mX5WebView.setDrawingCacheEnabled(true);
        mX5WebView.setVerticalScrollBarEnabled(false);//垂直不显示
        mX5WebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mX5WebView.getSettings().setSupportMultipleWindows(false);
        // Every load skips the cache, so reopening an item always fetches fresh content.
        mX5WebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mX5WebView.getSettings().setAllowFileAccess(true);
        mX5WebView.getSettings().setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mX5WebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mX5WebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mX5WebView.getSettings().setGeolocationEnabled(true);
        mX5WebView.getSettings().setLoadWithOverviewMode(true);
        // Items of type "link" load a URL; any other type renders the body HTML inline.
        if (model.getData().getExtract_type().equals("link")) {
            // Links outside the app's own host load unchanged, so the session parameters are added
            // only for own-host pages.
            if (!BaseContent.isOwnHost(model.getData().getExtract_app_url())) {
                mX5WebView.loadUrl(model.getData().getExtract_app_url());
            } else if (model.getData().getExtract_app_url().contains("=")) {
                mX5WebView.loadUrl(model.getData().getExtract_app_url() + "&source=wacd&access_token=" + App.getUser_2().getAccess_token() + "&app_key=" + App.appkey + "&client_id=" + App.client_id);
            } else {
                mX5WebView.loadUrl(model.getData().getExtract_app_url() + "?source=wacd&access_token=" + App.getUser_2().getAccess_token() + "&app_key=" + App.appkey + "&client_id=" + App.client_id);
            }

        } else {
            // With a null base URL the HTML has no page origin, so relative links inside it have
            // nothing to resolve against.
            mX5WebView.loadDataWithBaseURL(null, model.getData().getTxt(), "text/html", "utf-8", null);
        }

    }

}
