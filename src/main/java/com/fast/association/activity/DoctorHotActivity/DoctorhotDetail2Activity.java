/*
 * Shows one doctor's details from a UserInfoBean passed in the launching intent, without making
 * network calls. initData sets the title and status-bar style, then fills the circular avatar,
 * name, unit, department and intro; the back button closes the screen.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.base.BaseActivity;
import com.fast.association.bean.UserInfoBean;
import com.fast.association.immersionbar.ImmersionBar;

public class DoctorhotDetail2Activity extends BaseActivity<MainPresenter>  implements MainView {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.tv_detall)
    TextView tv_detall;
    @BindView(R.id.ivs_image)
    ImageView ivs_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotdetail2;
    }

    @Override
    protected void initData() {
        tv_title_text.setText("医生详情");
        ImmersionBar.with( this )
                .keyboardEnable( false )
                .statusBarDarkFont( false )
                .navigationBarColor( R.color.white ).init();
        // The intent must carry a UserInfoBean under the key bean; if the extra is missing,
        // roleBean is null and the next line throws.
        UserInfoBean roleBean = (UserInfoBean) getIntent().getSerializableExtra("bean");
        Glide.with( mContext ).load(roleBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()) ).into( ivs_image );
        tv_name.setText(roleBean.getName());
        tv_status.setText(roleBean.getUnit());
        tv_id.setText(roleBean.getDepart());
        // An empty or null intro shows the placeholder text instead of a blank field.
        tv_detall.setText(TextUtils.isEmpty( roleBean.getIntro())?"暂无简介":roleBean.getIntro());
    }

    @Override
    protected MainPresenter createPresenter() {
        // Returns null, so this screen has no presenter and issues no requests.
        return null;
    }


    @OnClick({R.id.iv_title_back})
    public void onClick(View view){
        if (view.getId()==R.id.iv_title_back){
            finishActivity();
        }
    }
}
