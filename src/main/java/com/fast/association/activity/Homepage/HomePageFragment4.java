/*
 * Shows a search box and a tabbed pager of HomePage4Frament pages built from a category list
 * fetched from the server. initData creates the pager adapter and calls post, which sends an
 * AES-encrypted JSON map through a Retrofit service on an IO thread. When the reply has code "0",
 * the payload goes into data and message 1 goes to handler, which decrypts it, parses CateBean
 * items and adds one page per category. The keyboard's search action posts the typed text as a
 * sticky EventBus event. The ll_fabu button opens the video picker or, when no user id is known,
 * the login screen.
 */
package com.fast.association.activity.Homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseContent;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.CateBean;
import com.fast.association.utils.AESUtil;
import com.fast.association.utils.KeyboardUtil;
import com.fast.association.utils.Multipleselection.PictureSelectorConfig;
import com.fast.association.widget.TabLayoutFragmentPageAdapter;
import com.flyco.tablayout.SlidingTabLayout;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomePageFragment4 extends BaseFragment<Home1Presenter> implements Home1View {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.vp_home)
    ViewPager vp_home;
    @BindView(R.id.iv_iamge)
    ImageView iv_iamge;
    /**
     * The field is named tl_home but is bound to the R.id.tl_tabs view; the handler shows or hides
     * it depending on whether any categories came back.
     */
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tl_home;
    /**
     * Created in initDatas before the request goes out; the handler adds pages to it, so it must
     * exist before message 1 arrives.
     */
    private TabLayoutFragmentPageAdapter<Fragment> mAdapter;
    /**
     * Holds the still-encrypted server payload; onNext writes it and the handler reads it through
     * toString.
     */
    private Object data;

    @Override
    protected Home1Presenter createPresenter() {
        return new Home1Presenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one_home4;
    }

    @Override
    protected void initData() {
        initDatas();
        // Returning true consumes the search action; any other action returns false so the
        // EditText's default handling still runs.
        et_content.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // postSticky keeps this latest search string in EventBus so that subscribers
                // registering afterwards still receive it.
                EventBus.getDefault().postSticky(et_content.getText().toString());
                KeyboardUtil.toggleSoftKeyboard(getActivity());
                return true;
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Built without a Looper argument, so the handler runs on the thread that created the
     * fragment; any message code other than 1 is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The payload is decrypted with the same App.seed used to encrypt the request and
                // must decode to a JSON array, because getAsJsonArray throws when it doesn't.
                String decrypt = AESUtil.decrypt(data.toString(), App.seed);
                Gson gson = new Gson();
                JsonArray infoArray = new JsonParser().parse(decrypt).getAsJsonArray();
                List<CateBean> listData = new ArrayList<>();
                for (JsonElement jsonElement : infoArray) {
                    CateBean cateBean = gson.fromJson(jsonElement, CateBean.class);
                    listData.add(cateBean);
                }
                // For example, two categories make the tabs visible and add two pages titled with
                // their category_name, each given its category_id; an empty array hides the tabs
                // and adds one untitled page with id "", so the pager always has at least one
                // page.
                if (listData.size() > 0) {
                    tl_home.setVisibility(View.VISIBLE);
                    for (int i = 0; i < listData.size(); i++) {
                        HomePage4Frament fragment = new HomePage4Frament();
                        fragment.setId(listData.get(i).getCategory_id());
                        mAdapter.addFragment(listData.get(i).getCategory_name(), fragment);
                    }
                } else {
                    tl_home.setVisibility(View.GONE);
                    HomePage4Frament fragment = new HomePage4Frament();
                    fragment.setId("");
                    mAdapter.addFragment("", fragment);
                }
                // The adapter is attached only after its pages are added, and setViewPager comes
                // last so the tab strip reads its titles from the filled adapter; the offscreen
                // limit keeps up to two pages on each side of the current one alive.
                vp_home.setAdapter(mAdapter);
                vp_home.setCurrentItem(0);
                vp_home.setOffscreenPageLimit(2);
                tl_home.setViewPager(vp_home);
            }

        }
    };


    @OnClick({R.id.ll_fabu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fabu:
                // A user counts as logged in only when App.getUser_2 is non-null and carries a
                // non-empty id.
                if (App.getUser_2() != null && !TextUtils.isEmpty(App.getUser_2().getId())){
                    //如果已经登录，再选视频
                    chooseVideo();
                }else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
        }
    }

    private void chooseVideo() {
        PictureSelectorConfig.initVideoSingleConfig(getActivity());
    }

    private void initDatas() {
        mAdapter = new TabLayoutFragmentPageAdapter<>(getChildFragmentManager());
        post();

    }

    /**
     * The request body is an empty map, so the encrypted text is that of "{}"; a new Retrofit
     * client is built on every call, using BaseContent.baseUrl together with App.appkey and
     * App.client_id.
     */
    public void post() {
        Map<String, String> map = new HashMap<>();
        String content = JSON.toJSON(map).toString();
        String encrypt = AESUtil.encrypt(content, App.seed);
        Retrofit retrofit = new Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl).build();
        ApiServer service = retrofit.create(ApiServer.class);
        service.categoryList(encrypt,"wacd",App.appkey,App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(BaseModel<Object> objectBaseModel) {
                // The payload is stored before the message is sent so that the handler can read
                // it. A failed request, or a reply with a code other than "0", leaves both the
                // tabs and the pager empty.
                if (!"0".equals(objectBaseModel.getCode())) {
                    return;
                }
                data = objectBaseModel.getData();
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);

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
     * These Home1View callbacks are empty, so anything reported through them has no visible effect
     * on this fragment.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void AppInfoBean(BaseModel<Object> baseModel) {

    }

    @Override
    public void getUser(BaseModel<Object> baseModel) {

    }

}
