/*
 * Collects the data for a new live broadcast. It takes a name, a description with a 200-character
 * counter, and start and end times from date dialogs with the same ordering checks as the
 * consultation screen. It also takes an optional picture chosen into a grid; picked pictures are
 * kept as compressed file paths in mPicList, and the preview screen can hand that list back
 * edited. Submitting without pictures calls create with an empty banner. With pictures it uploads
 * the path at imagenum, and livelist builds the create request with data.getUrl() as the banner.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.Multipleselection.GridViewAdapter;
import com.fast.association.utils.Multipleselection.MainConstant;
import com.fast.association.utils.Multipleselection.PictureSelectorConfig;
import com.fast.association.utils.Multipleselection.PlusImageActivity;
import com.fast.association.utils.ToastUtil;
import com.fast.association.widget.ContainsEmojiEditText;
import com.fast.association.widget.SourcePanel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddLiveBroadcastActivity extends BaseActivity<LivePresenter> implements Liveiew, GridViewAdapter.OnItemViewDoClickListener {
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_input)
    TextView tv_input;
    @BindView(R.id.tv_statime)
    TextView tv_statime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.et_detail)
    ContainsEmojiEditText et_detail;
    @BindView(R.id.et_name)
    ContainsEmojiEditText et_name;
    @BindView(R.id.rv_yingye)
    SourcePanel gridView;
    private boolean selsect = false;
    /**
     * Paths of the picked images in grid order. The same list object is given to the adapter, and
     * every change made to it here is followed by notifyDataSetChanged.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Index in mPicList of the path that uplodimage sends; it is reset to 0 on each submit.
     */
    private int imagenum = 0;

    @Override
    protected void initData() {
        tv_title_text.setText("创建直播");
        ImmersionBar.with(this).statusBarColorInt(Color.WHITE).navigationBarColorInt(Color.WHITE).autoDarkModeEnable(true).init();
        fitsLayoutOverlap();
        initGridView();
        et_detail.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same counter as on the consultation screen: the length of the sequence saved
                // before the change. Going past 200 gives only a toast and does not truncate.
                tv_input.setText(String.format("%d", temp.length()));
                if (temp.length() > 200) {
                    ToastUtil.showToast(mContext, "您最多能输入200个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_detail.setOnTouchListener((view, motionEvent) -> {
            // 在触摸事件中让父元素抛弃抓取焦点
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        // Only one picture may be picked while this screen is open. The grid tap logic compares
        // against this value, and onDestroy restores 16.
        MainConstant.MAX_SELECT_PIC_NUM = 1;
        newdate = new Date(System.currentTimeMillis());
    }

    private Date stadate;
    private Date newdate;

    private void initGridView() {
        // The adapter and listener are set before any pick, so every grid tap reaches
        // onItemViewClickImage.
        mGridViewAddImgAdapter = new GridViewAdapter(mContext, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        mGridViewAddImgAdapter.setOnItemViewDoClickListener(this);

    }

    /**
     * viewId is the clicked child view's id. position is used as the index into mPicList for both
     * delete and view.
     */
    @Override
    public void onItemViewClickImage(int viewId, int position, int flag) {
        switch (viewId) {
            case R.id.iv_delete:
                // position indexes mPicList directly, so delete relies on the tapped cell being an
                // image.
                mPicList.remove(position);
                mGridViewAddImgAdapter.notifyDataSetChanged();

                break;
            case R.id.pic_iv:
                // 图片
                if (position == mGridViewAddImgAdapter.getCount() - 1) {
                    // 最后一张 跳到相册
                    if (mPicList.size() == MainConstant.MAX_SELECT_PIC_NUM) {
                        viewPluImg(position);
                    } else {
                        selectPic(MainConstant.MAX_SELECT_PIC_NUM - mPicList.size());
                    }
                } else {
                    // 直接查看大图
                    viewPluImg(position);
                }
                break;
        }
    }

    private void viewPluImg(int position) {
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        // Request code 10 pairs with the check in onActivityResult, which expects result code 11
        // and an img_list extra.
        startActivityForResult(intent, 10);
    }

    /**
     * maxTotal is the number of pictures still allowed, computed by the caller as the limit minus
     * the current count.
     */
    private void selectPic(int maxTotal) {
        // 相册
        PictureSelectorConfig.initMultiConfig(this, maxTotal);
    }

    private void refreshAdapter(List<LocalMedia> picList) {
        // Only items marked compressed are added, by their compressed path; any other item is
        // skipped. So the grid can gain fewer entries than were picked.
        for (LocalMedia localMedia : picList) {
            //被压缩后的图片路径
            if (localMedia.isCompressed()) {
                String path = localMedia.getCompressPath();
                mPicList.add(path);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Picker results arrive with RESULT_OK and PictureConfig.CHOOSE_REQUEST and are
            // appended to what is already held.
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST://选择照片

                        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                        refreshAdapter(localMediaList);
                        break;
                }
                break;
        }
        // 返回之后 接收数据 刷新界面
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> pics = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(pics);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_add, R.id.tv_endtime, R.id.ll_stattime, R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.ll_stattime:
                DatePickDialog dialog = new DatePickDialog(this);
//设置上下年分限制
                dialog.setYearLimt(1);
//设置标题
                dialog.setTitle("选择开始时间");
//设置类型
                dialog.setType(DateType.TYPE_YMDHM);
//设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd HH:mm");
//设置选择回调
                dialog.setOnChangeLisener(null);
//设置点击确定按钮回调
                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        if (date.getTime() > newdate.getTime()) {
                            stadate = date;
                            tv_statime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                        } else {
                            ToastUtil.showToast(mContext, "开始时间不能小于当前时间");

                        }


                    }
                });
                dialog.show();
                break;

            case R.id.tv_endtime:
                DatePickDialog dialog2 = new DatePickDialog(this);
//设置上下年分限制
                dialog2.setYearLimt(5);
//设置标题
                dialog2.setTitle("选择结束时间");
//设置类型
                dialog2.setType(DateType.TYPE_YMDHM);
//设置消息体的显示格式，日期格式
                dialog2.setMessageFormat("yyyy-MM-dd HH:mm");
//设置选择回调
                dialog2.setOnChangeLisener(null);
//设置点击确定按钮回调
                dialog2.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        if (stadate == null) {
                            ToastUtil.showToast(mContext, "请先选择开始时间");
                        } else {
                            if (date.getTime() > stadate.getTime()) {
                                tv_endtime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                            } else {
                                ToastUtil.showToast(mContext, "结束时间不能小于开始时间");

                            }
                        }


                    }
                });
                dialog2.show();
                break;

            case R.id.tv_add:

                // With pictures, this branch does not call create; it only starts the upload of
                // the path at index 0.
                if (mPicList.size() > 0) {
                    imagenum = 0;
                    uplodimage();
                } else {
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("user_id", App.getUser_2().getId());
                    map2.put("source", "wacd");
                    map2.put("name", et_name.getText().toString());
                    map2.put("description", et_detail.getText().toString());
                    map2.put("live_start_time", tv_statime.getText().toString());
                    map2.put("live_end_time", tv_endtime.getText().toString());
                    // The banner is empty when no picture was chosen.
                    map2.put("banner", "");

                    mPresenter.create(map2);
                }


                break;
        }
    }

    private void uplodimage() {
        // Sends a single path, the one at imagenum.
        mPresenter.upload(mPicList.get(imagenum));
    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void livelist(BaseModel<Object> data) {
        // Builds the same fields as the no-picture branch of onClick, except that the banner comes
        // from data.getUrl(). The name, description and times are read now, when this callback
        // runs, not when submit was tapped.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("user_id", App.getUser_2().getId());
        map2.put("source", "wacd");
        map2.put("name", et_name.getText().toString());
        map2.put("description", et_detail.getText().toString());
        map2.put("live_start_time", tv_statime.getText().toString());
        map2.put("live_end_time", tv_endtime.getText().toString());
        map2.put("banner", data.getUrl());

        mPresenter.create(map2);
    }

    @Override
    public void consultationlist(BaseModel<Object> data) {

    }

    @Override
    public void create(BaseModel<Object> data) {
        // Reply to create: closes the screen and toasts through mContext.
        finishActivity();
        ToastUtil.showToast(mContext, "创建直播成功！");
    }

    @Override
    public void createhuizhen(BaseModel<Object> data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the shared picture limit that initData lowered to 1.
        MainConstant.MAX_SELECT_PIC_NUM = 16;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addlive;
    }
}
