/*
 * Lets the user tip a video with gold coins. Four preset amounts and a free-entry field all write
 * the same pending amount, topays, and tapping send posts it for the video id that came in the
 * launching intent. The preset branches and the text watcher also share the selected look of the
 * four preset views, so only the latest choice appears highlighted. getServers packs user, video
 * and amount into JSON, encrypts it and calls the reward endpoint directly rather than through the
 * presenter, then toasts the server's message or the error.
 */
package com.fast.association.activity.vodioActivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.AESUtil;
import com.fast.association.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ZanshangActivity extends BaseActivity<VodioPresenter> implements VodioView {


    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;

    @BindView(R.id.tv_privce1)
    TextView tv_privce1;
    @BindView(R.id.tv_privce2)
    TextView tv_privce2;
    @BindView(R.id.tv_privce3)
    TextView tv_privce3;
    @BindView(R.id.tv_privce4)
    TextView tv_privce4;
    @BindView(R.id.tv_privce5)
    EditText tv_privce5;

    /**
     * Amount exactly as it goes into gold_coin. It starts at the value the second preset also
     * sets, so sending without touching anything sends 5.
     */
    private String topays="5";
    /**
     * Video id read from the launching intent's "id" extra in initData; getStringExtra gives null
     * if that extra is absent.
     */
    private String videoid;

    @Override
    protected void initData() {
        tv_title_text.setText("赞赏");
        videoid=getIntent().getStringExtra("id");
        // Status-bar text stays light and the navigation bar white, and keyboardEnable(false)
        // keeps ImmersionBar out of keyboard resizing.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        fitsLayoutOverlap();
        // Typing makes the custom field the source of the amount. After every edit the trimmed
        // text replaces topays and all four presets are drawn unselected again, e.g. entering " 20
        // " gives topays "20".
        tv_privce5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // trim only strips surrounding spaces, so emptying the field leaves topays as an
                // empty string until a preset is tapped or text is typed again.
                topays=editable.toString().trim();
                tv_privce4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce4.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce2.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce3.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce1.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
            }
        });
    }


    /**
     * One handler serves back, the record list, send and the four presets; the binding class
     * routes each of these ids here.
     */
    @OnClick({R.id.iv_title_back,R.id.tv_zans,R.id.tv_privce1,R.id.tv_privce2,R.id.tv_privce3,R.id.tv_privce4,R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;

            case R.id.tv_add:
                getServers();
                break;
            case R.id.tv_zans:
                // Opens the reward record screen on top of this one, which stays on the back
                // stack.
                startActivity(new Intent(mContext, ZanshangListActivity.class));
                break;
            // The four preset branches differ only in which view gets shape_cz1 with white text
            // and in the amount stored: 1, 5, 10 or 50.
            case R.id.tv_privce1:
                // The custom field must be cleared first. The watcher fires on this change and
                // resets every preset to unselected and topays to the empty text, so the highlight
                // and amount set below would be wiped if they came before it.
                tv_privce5.setText("");
                tv_privce1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz1));
                tv_privce2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce1.setTextColor(mContext.getResources().getColor(R.color.cl_ffffff));
                tv_privce2.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce3.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce4.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                topays="1";
                break;
            case R.id.tv_privce2:
                tv_privce5.setText("");
                tv_privce2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz1));
                tv_privce1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce2.setTextColor(mContext.getResources().getColor(R.color.cl_ffffff));
                tv_privce1.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce3.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce4.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                topays="5";
                break;
            case R.id.tv_privce3:
                tv_privce5.setText("");
                tv_privce3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz1));
                tv_privce2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce3.setTextColor(mContext.getResources().getColor(R.color.cl_ffffff));
                tv_privce2.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce1.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce4.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                topays="10";
                break;
            case R.id.tv_privce4:
                tv_privce5.setText("");
                tv_privce4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz1));
                tv_privce2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce4.setTextColor(mContext.getResources().getColor(R.color.cl_ffffff));
                tv_privce2.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce3.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce1.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                topays="50";
                break;
        }
    }

    /**
     * Sends whatever topays holds at the moment of the tap for videoid, on behalf of the logged-in
     * user; e.g. tapping the 10 preset and then send posts gold_coin "10".
     */
    public void getServers(){
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", App.getUser_2().getId());
        map.put("video_id", videoid);
        map.put("gold_coin", topays);
        // The map is serialized with fastjson and encrypted with App.seed, so user, video and
        // amount reach the server only inside this encrypted string.
        String data = AESUtil.encrypt(JSON.toJSON(map).toString(),App.seed);

        // A new Retrofit client and ApiServer proxy are built on each call, with Gson conversion
        // and RxJava2 call adaptation, against BaseContent.baseUrl.
        ApiServer service = new Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).baseUrl(BaseContent.baseUrl)
                .build().create(ApiServer.class);
        // The request runs on the io scheduler and results come back on the main thread so the
        // toasts can touch the UI. Besides the payload it passes a fixed string plus the app key
        // and client id held in App.
        service.reward(data,"wacd",App.appkey,App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseModel<Object> response) {
                // Only the message is read from the response; no other field decides what the user
                // sees.
                ToastUtil.showToast(mContext,response.getMessage());

            }

            @Override
            public void onError(Throwable e) {
                // Network or conversion failures go to showError, which toasts their message.
                showError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * This and the addvideo, uploadVideo and myupload callbacks below are empty, since this
     * screen's only request is made in getServers without the presenter.
     */
    @Override
    public void comment(Object data) {
    }
    // 让标题栏避开状态栏
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zanshang;
    }

    @Override
    protected VodioPresenter createPresenter() {
        return new VodioPresenter(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        // The base class handles the error first; the text is then always toasted, which is how
        // getServers failures become visible here.
        super.showError(error);
        ToastUtil.showToast(mContext, error);

    }


    @Override
    public void addvideo(BaseModel<Object> object) {

    }

    @Override
    public void uploadVideo(BaseModel<String> object) {

    }

    @Override
    public void myupload(BaseModel<Object> data) {

    }
}
