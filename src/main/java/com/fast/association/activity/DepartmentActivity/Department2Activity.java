/*
 * Shows a list of categories fetched from the server and returns the one the user taps to the
 * calling activity. initData prepares an empty list and starts post(), which sends an encrypted
 * empty request through a Retrofit client built on the spot. The reply's still-encrypted payload
 * is parked in the data field, and message 1 is sent to handler. handler decrypts the payload,
 * parses it into CateBean objects and refreshes the adapter. Tapping an item sets result code 200
 * with the bean under the "bean" extra and finishes; the top button scrolls the list back to its
 * start.
 */
package com.fast.association.activity.DepartmentActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.CateBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.AESUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Department2Activity extends BaseActivity<MainPresenter> implements MainView, Departmentright2Adapter.OnItemViewDoClickListener {


    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.rv_count2)
    RecyclerView rv_count2;
    /**
     * Encrypted payload from the last reply with data. onNext writes it and handler reads it; it
     * is typed Object because the reply model is BaseModel<Object>.
     */
    private Object data;
    private Departmentright2Adapter adapter2;
    /**
     * Set only by the third branch of smoothMoveToPosition.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department2;
    }

    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tv_title_text.setText("选择科室");
        //初始化沉浸模式
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true).init();
        fitsLayoutOverlap();
        // The adapter starts empty so the list can be laid out before the request completes;
        // handler fills it later.
        adapter2 = new Departmentright2Adapter(mContext, new ArrayList<CateBean>());
        adapter2.setOnItemViewDoClickListener(this);

        rv_count2.setLayoutManager(new LinearLayoutManager(mContext));
        rv_count2.setHasFixedSize(true);
        rv_count2.setNestedScrollingEnabled(false);
        rv_count2.setAdapter(adapter2);

        // post() runs only after adapter2 is attached, because handler refreshes adapter2
        // directly.
        post();
    }

    public void post() {
        HashMap<String, String> map = new HashMap<>();

        // An empty map is still serialised and encrypted, so the body has the same encrypted form
        // as requests that carry parameters.
        String body = AESUtil.encrypt(JSON.toJSON(map).toString(), App.seed);
        // A new Retrofit client is built on every call, with RxJava2 call adaptation and Gson
        // conversion, against BaseContent.baseUrl.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onNext and handler both touch data on that one thread.
        apiServer.categoryList(body, "wacd", App.appkey, App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseModel<Object> o) {
                        // The payload is still encrypted here. It is stored in a field and
                        // processed in the handler under message code 1. A failure reply carries
                        // no data and, like an error, leaves the list empty.
                        data = o.getData();
                        if (data == null) {
                            return;
                        }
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

    /**
     * Created while the activity is constructed on the main thread, so it is bound to that
     * thread's looper and handleMessage runs there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // The decrypted text must be a JSON array at its top level, otherwise
                    // getAsJsonArray throws IllegalStateException. Each element is then mapped to
                    // a CateBean in order.
                    String json = AESUtil.decrypt(data.toString(), App.seed);
                    Gson gson = new Gson();
                    JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                    ArrayList<CateBean> categories = new ArrayList<>();
                    for (JsonElement jsonElement : jsonArray) {
                        categories.add(gson.fromJson(jsonElement, CateBean.class));
                    }
                    // The adapter receives the complete parsed list in one call.
                    adapter2.refresh(categories);

                    break;

            }
        }
    };

    @OnClick({R.id.iv_title_back, R.id.iv_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_top:
                // Position 0 is the first category, so this brings the list back to its top.
                smoothMoveToPosition(rv_count2, 0);
                break;
        }
    }

    /**
     * 防止布局与导航栏重叠
     */
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    /**
     * Returns the tapped category to the caller; viewId and position are not used here.
     */
    @Override
    public void onItemViewClick2(int viewId, CateBean bean, int position) {
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        // The caller must check for result code 200 and then read the "bean" extra.
        setResult(200, intent);
        finishActivity();
    }


    /**
     * 滑到某个位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Example: with rows 5 to 12 visible and position 0, 0 < 5, so the list smooth-scrolls to
        // row 0. If row 0 is already first but partly scrolled off with top -40, firstItem is 0
        // and movePosition is 0. smoothScrollBy(0, -40) then scrolls back up 40 pixels so row 0
        // sits at the top edge.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // movePosition counts from the first visible child, so it indexes getChildAt directly;
            // the bounds check keeps that index within the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                mRecyclerView.smoothScrollBy(0, mRecyclerView.getChildAt(movePosition).getTop());
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
