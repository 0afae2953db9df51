/*
 * Runs the ad splash screen. It reads the first-open flag, then requests the ad list from the
 * block endpoint. If the first item has a thumbnail, the ad layout, image and skip countdown are
 * shown. An empty list, a missing thumbnail or a request error goes straight to toview, which
 * opens login on first open and the main screen otherwise. The handler drives both the ad result
 * (message 1) and a once-per-second countdown (message 0) that navigates at zero. onDestroy stops
 * the countdown and the request.
 */
package com.fast.association.activity.SplashActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhot2Activity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.activity.MainActivity.MainActivity;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.bean.SettlementGoodsLsitBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class InitAdvActivity extends BaseActivity {
    private SharedPreferences preferences;
    /**
     * "0" is also the default when the preference is unset, and makes toview open LoginActivity.
     */
    private String AppisFirst = "0";
    private Button mBtnSkip;
    private LinearLayout linearLayout;
    /**
     * Seconds remaining, decremented before display. With 3, the button reads 2 after one second
     * and 1 after two; at the third tick it reaches 0 and toview runs.
     */
    private int count = 3;
    private String title;
    private String url;


    /**
     * Message 0 is a countdown tick that reschedules itself every 1000 ms; message 1 carries the
     * ad list from post.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mBtnSkip.setText("跳过 (" + getCount() + ")");
                handler.sendEmptyMessageDelayed(0, 1000);
            } else if (msg.what == 1) {
                // Kept in the field so the image click handler can read need_login and
                // need_user_info from the first item.
                list = (ArrayList<SettlementGoodsLsitBean>) msg.obj;
                if (list.size() > 0) {
                    if (!TextUtils.isEmpty(list.get(0).getThumb())) {
                        // The ad layout is set only when an ad with a thumbnail exists; initView2
                        // needs its advLine container.
                        setContentView(R.layout.activity_adv);
                        title = list.get(0).getTitle();
                        url = list.get(0).getHref_url();
                        initView2(list.get(0).getThumb());
                    } else {
                        toview();
                    }
                } else {
                    toview();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same preference file and key that SplashActivity reads.
        preferences = getSharedPreferences("appfirstOpen", Context.MODE_PRIVATE);
        AppisFirst = preferences.getString("AppisFirst", "0");
        post();
    }

    private ArrayList<SettlementGoodsLsitBean> list = new ArrayList<>();
    /**
     * Kept so onDestroy can cancel an unfinished request.
     */
    private Disposable disposable;

    /**
     * Builds its own Retrofit instance and delivers results on the main thread. A list goes to the
     * handler as message 1, and an error navigates at once.
     */
    public void post() {
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer request = retrofit.create(ApiServer.class);
        request.block("wacd_open", App.versionName, "true")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<SettlementGoodsLsitBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ArrayList<SettlementGoodsLsitBean> o) {
                        // onNext already runs on the main thread, so the message only moves
                        // handling to a later pass of the loop.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = o;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toview();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    private void initView2(String image) {
        linearLayout = findViewById(R.id.advLine);


        // The skip button and ad image come from this inflated layout, not from activity_adv.
        View view = View.inflate(this, R.layout.layout_hello, null);


        linearLayout.addView(view);
        mBtnSkip = view.findViewById(R.id.btn_skip);
        ImageView iv_iamge = view.findViewById(R.id.iv_iamge);
        Glide.with(this).load(image).into(iv_iamge);

        // Skip navigates and drops the pending tick so the countdown cannot call toview a second
        // time.
        mBtnSkip.setOnClickListener((view2) -> {
            toview();
            handler.removeMessages(0);
        });
        iv_iamge.setOnClickListener((view2) -> {
            // An ad that needs login, with no user or an empty token, opens LoginActivity. This
            // screen stays open and its countdown keeps running.
            if (list.get(0).getNeed_login().equals("1") && (App.getUser_2() == null || TextUtils.isEmpty(App.getUser_2().getAccess_token()))) {
                startActivity(new Intent(this, LoginActivity.class));
                //去登录
            } else {
                // The profile counts as incomplete only when is_user_info_full is the exact string
                // "false". This also leaves the splash open.
                if (list.get(0).getNeed_user_info().equals("1") && App.getUser_2() != null && !TextUtils.isEmpty(App.getUser_2().getIs_user_info_full()) && App.getUser_2().getIs_user_info_full().equals("false")) {
                    //去个人资料完善
                    startActivity(new Intent(this, AddDoctorhot2Activity.class).putExtra("title", "个人资料"));
                } else {
                    //带上标题和链接进入MainActivity
                    startActivity(new Intent(this, MainActivity.class).putExtra("title", title).putExtra("url", url));
                    handler.removeMessages(0);
                    finish();
                }
            }

        });
        // Starts the countdown; the first tick arrives after one second.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Reached from the countdown, skip, an empty or thumbnail-less result, or a request error; it
     * always finishes this activity.
     */
    private void toview() {
        if ("0".equals(AppisFirst)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This drops a pending tick so the countdown does not run after the activity is gone,
        // and the ad request so that its reply does not navigate either.
        handler.removeMessages(0);
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * Called once per tick. At zero it navigates, but still returns 0 so the label can be set
     * before the activity closes.
     */
    public int getCount() {
        if (--count == 0) {
            toview();
        }
        return count;
    }

}
