/*
 * Shows one group's image, name and subtitle, taken from the launching Intent, and lets the
 * current user ask to join that group through the Tencent IM SDK. initData reads the extras
 * "faus", "name", "username" and "groupid", and keeps groupid for addGroup. Both initData and the
 * join button check whether App.getUser_2() has an empty account id. When it is empty, the button
 * opens the profile screen instead of joining. Every DoctorHotView callback here is empty, so no
 * presenter response changes this screen.
 */
package com.fast.association.activity.AddGroupActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.App;
import com.fast.association.Im.utils.DemoLog;
import com.fast.association.R;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhot2Activity;
import com.fast.association.activity.DoctorHotActivity.DoctorHotPresenter;
import com.fast.association.activity.DoctorHotActivity.DoctorHotView;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

//申请加入群组界面
public class ApplyGroupActivity extends BaseActivity<DoctorHotPresenter> implements DoctorHotView {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.iv_tanhao)
    ImageView iv_tanhao;

    @BindView(R.id.tv_contes)
    TextView tv_contes;

    /**
     * Group id for joinGroup, set from the "groupid" extra in initData. It is null if the extra
     * was not passed, because getStringExtra returns null for a missing key.
     */
    private String groupid;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_applygroup;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {

        tv_title_text.setText("申请加入");
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)            //顶栏颜色
                .navigationBarColorInt(Color.WHITE)          //底部导航栏颜色
                .autoDarkModeEnable(true)
                .init();
        fitsLayoutOverlap();


        // The image URL. When it is null, Glide uses the fallback drawable below rather than
        // failing.
        String faus = getIntent().getStringExtra("faus");
        String name = getIntent().getStringExtra("name");
        String username = getIntent().getStringExtra("username");
        groupid = getIntent().getStringExtra("groupid");

        RequestOptions options = new RequestOptions();
        options.fallback(R.mipmap.ic_homebanner) //url为空的时候,显示的图片
                .error(R.mipmap.ic_homebanner);//图片加载出错时，显示的图片
        Glide.with(mContext)
                .load(faus)
                .apply(options)
                .into(iv_image);
        tv_title.setText(name);
        tv_content.setText(username);
        // An empty account id means the profile is incomplete. In that case the button asks the
        // user to complete it, and the warning icon and text stay visible. Otherwise both are
        // hidden and the button requests to join.
        if(TextUtils.isEmpty(App.getUser_2().getAccount_id())){
            tv_add.setText("完善信息");
        }else{
            tv_add.setText("申请加入");
            iv_tanhao.setVisibility(View.GONE);
            tv_contes.setVisibility(View.GONE);
        }


    }

    private String searchname="";
    /**
     * Builds a single-page request: page 1, up to 500 rows, filtered by searchname (empty by
     * default). The result comes back through wacdlist, which does nothing on this screen.
     */
    private void getServers() {

        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(1));
        map.put("page_size", String.valueOf(500));
        map.put("search_name", searchname);
        mPresenter.wacdlist(map, true);


    }

    @OnClick({R.id.iv_title_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_add:

                // The account id is checked again at click time, so a profile completed since
                // initData now leads to addGroup.
                if(TextUtils.isEmpty(App.getUser_2().getAccount_id())){

                    startActivity(new Intent(mContext, AddDoctorhot2Activity.class)
                            .putExtra("title","个人资料"));
                }else{
                    addGroup();
                }

                // Runs in both branches, so the screen closes right away. The join result only
                // shows up later as a toast from the SDK callback.
                finishActivity();

                break;
        }
    }

    private void addGroup() {

        // Sends the join request with an empty message. onError shows the SDK's own description.
        // onSuccess reports that the request was sent and now waits for a group admin to approve
        // it.
        V2TIMManager.getInstance().joinGroup(groupid, "", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                DemoLog.e(TAG, "addGroup err code = " + code + ", desc = " + desc);
                ToastUtil.showToast(mContext, desc);
            }

            @Override
            public void onSuccess() {
                DemoLog.i(TAG, "addGroup success");
                ToastUtil.showToast(mContext,"申请成功,等待群管理员同意");
            }
        });
    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);

    }

    @Override
    protected DoctorHotPresenter createPresenter() {
        return new DoctorHotPresenter(this);
    }


    /**
     * These DoctorHotView methods are empty. DoctorHotPresenter's results are ignored on this
     * screen.
     */
    @Override
    public void myupload(BaseModel<Object> model) {

    }

    @Override
    public void mycreate(BaseModel<String> model) {

    }

    @Override
    public void wacdlist(BaseModel<RolesListBean> model) {

    }

    @Override
    public void livelist(BaseModel<Object> model) {

    }

    @Override
    public void contentList(BaseModel<SettlementBean> model) {

    }

    @Override
    public void contentDetail(BaseModel<MechanismBean> model) {

    }
}
