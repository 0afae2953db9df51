/*
 * Edit screen for an existing live broadcast. It reads a LiveBean from the intent extra "bean",
 * fills in the name, description, start and end times and a single banner picture, and lets the
 * user change them. Date pickers only accept a start later than the moment the screen opened and
 * an end later than the accepted start. On submit, a banner that is a local path is uploaded
 * first, and the update map is then sent from livelist using the returned URL. A banner URL or an
 * empty list is sent at once through liveupdata. The create callback closes the screen. While the
 * screen is open, the shared static MAX_SELECT_PIC_NUM is set to 1, and onDestroy sets it back to
 * 16.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.fast.association.bean.LiveBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.Multipleselection.GridViewAdapter;
import com.fast.association.utils.Multipleselection.MainConstant;
import com.fast.association.utils.Multipleselection.PictureSelectorConfig;
import com.fast.association.utils.Multipleselection.PlusImageActivity;
import com.fast.association.utils.TimeUtils;
import com.fast.association.utils.ToastUtil;
import com.fast.association.widget.SourcePanel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EdtextLiveBroadcastActivity extends BaseActivity<LivePresenter> implements Liveiew, GridViewAdapter.OnItemViewDoClickListener {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.tv_input)
    TextView tv_input;
    @BindView(R.id.tv_statime)
    TextView tv_statime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.et_detail)
    EditText et_detail;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.rv_yingye)
    SourcePanel gridView;
    private boolean selsect=false;
    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Accepted start time used as the lower bound for the end time. It is null until the bean
     * supplies a start or the user accepts one.
     */
    private Date stadate;
    private LiveBean bean;
    /**
     * Set once in initData. Every start pick is compared against this moment, not against the
     * moment of picking.
     */
    private Date newdate;
    /**
     * The same list object the grid adapter displays, so changes must be made here and then
     * followed by notifyDataSetChanged. Only index 0 is ever sent as the banner.
     */
    private ArrayList<String> mPicList= new ArrayList<>();
    /**
     * Index into mPicList of the picture to upload. It is reset to 0 before each upload.
     */
    private int imagenum=0;
    @Override
    protected void initData() {
        tv_title_text.setText("编辑直播");
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)//状态栏颜色
                .navigationBarColorInt(Color.WHITE) // 导航栏颜色
                .autoDarkModeEnable(true) //自动状态栏字体和导航栏图标变色
                .init();
        fitsLayoutOverlap();
        initGridView();
        // The counter is refreshed from temp on each change, and a toast appears while the length
        // is over 200. This watcher only warns and does not trim the text.
        et_detail.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;  //监听前的文本
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp=s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_input.setText(String.format("%d",temp.length()));
                if (temp.length() > 200){
                    ToastUtil.showToast(mContext,"您最多能输入200个字");
                }

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Stops the parent from intercepting the gesture so the multi-line field can scroll its
        // own text. Returning false still lets the EditText handle the event.
        et_detail.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        // Limits the picture picker to one banner. This is a shared static, so onDestroy must
        // restore it.
        MainConstant.MAX_SELECT_PIC_NUM=1;
        newdate=new Date(System.currentTimeMillis());
        // The intent must carry a LiveBean under "bean", because setview dereferences it right
        // away.
        bean = (LiveBean) getIntent().getSerializableExtra("bean");
        // Runs after initGridView because it may call notifyDataSetChanged on the adapter.
        setview();
    }

    /**
     * Copies the bean into the form. The time fields are first set to the raw strings, then
     * rewritten as yyyy-MM-dd HH:mm when they are not empty.
     */
    private void setview() {
        et_name.setText(bean.getName());
        et_detail.setText(bean.getDesc());
        tv_statime.setText(bean.getLiveStartTime());
        tv_endtime.setText(bean.getLiveEndTime());
        // A null or empty description shows 0 instead of calling length on it.
        tv_input.setText(String.format("%d",TextUtils.isEmpty(bean.getDesc())?0:bean.getDesc().length()));
        if (!TextUtils.isEmpty(bean.getBanner())){
            // A stored banner becomes the only list entry. If it contains "http", a submit without
            // changes takes the direct-update branch and skips the upload.
            mPicList.add(bean.getBanner());
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(bean.getLiveStartTime())){
            // Sets stadate so the end-time picker can check against the stored start without a new
            // pick.
            stadate= TimeUtils.parseTime(bean.getLiveStartTime());
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 设置日期格式
            tv_statime.setText(sf.format(stadate));
        }
        if (!TextUtils.isEmpty(bean.getLiveEndTime())){
            // The parsed end is used only for display. The end-time check compares against stadate
            // alone.
            Date  enddate=TimeUtils.parseTime(bean.getLiveEndTime());
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 设置日期格式
            tv_endtime.setText(sf.format(enddate));
        }
    }

    /**
     * 初始化添加图片列表
     */
    private void initGridView() {
        // The adapter wraps mPicList itself rather than a copy, which is why the rest of the class
        // updates the grid by changing mPicList and notifying.
        mGridViewAddImgAdapter = new GridViewAdapter(mContext,mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        mGridViewAddImgAdapter.setOnItemViewDoClickListener(this);
    }

    @Override
    public void onItemViewClickImage(int viewId, int position, int flag) {
        switch (viewId) {
            case R.id.pic_iv:
                //查看大图
                // 最后一张为添加按钮
                if (position == mGridViewAddImgAdapter.getCount() - 1) {
                    if(mPicList.size()==MainConstant.MAX_SELECT_PIC_NUM) {
                        //查看大图
                        viewPluImg(position);
                    }else {
                        //添加图片
                        selectPic(MainConstant.MAX_SELECT_PIC_NUM - mPicList.size());
                    }
                } else {
                    //查看大图
                    viewPluImg(position);
                }
                break;
            case R.id.iv_delete:
                //取消
                mPicList.remove(position);
                mGridViewAddImgAdapter.notifyDataSetChanged();
                break;
        }
    }
    /**
     * 查看大图
     *
     * @param position
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        // Request code 10 is matched in onActivityResult, where result code 11 returns the edited
        // list.
        startActivityForResult(intent, 10);
    }

    /**
     * 选择图片
     *
     * @param count
     */
    private void selectPic(int count) {
        PictureSelectorConfig.initMultiConfig(this, count);
    }

    /**
     * 刷新适配器
     *
     * @param picList
     */
    private void refreshAdapter(List<LocalMedia> picList) {
        // Only compressed items are added, using their compressed path. Uncompressed selections
        // are dropped.
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                //此时的质量进行了压缩
                String path = localMedia.getCompressPath();
                mPicList.add(path);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 接收
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are only read when the picker returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
                    refreshAdapter(pictureList);
                    break;
            }
        }
        // Checked separately from the RESULT_OK switch because the viewer answers with result code
        // 11. The returned img_list replaces the whole list, so it must be present in the result.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> list = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(list);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A single handler for back, the start-time row, the end-time field and the submit button. The
     * ids are matched below.
     */
    @OnClick({R.id.tv_add,R.id.ll_stattime,R.id.tv_endtime,R.id.iv_title_back})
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
                        // The start must be later than the moment this screen opened (newdate),
                        // not the time of picking. Only an accepted start is kept for the end-time
                        // check.
                        if (date.getTime()>newdate.getTime()){
                            stadate=date;
                            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 设置日期格式
                            tv_statime.setText(sf.format(date));
                        }else {
                            ToastUtil.showToast(mContext,"开始时间不能小于当前时间");
                        }


                    }
                });
                dialog.show();
                break;
            case R.id.tv_endtime:
                DatePickDialog dialog1 = new DatePickDialog(this);
                //设置上下年分限制
                dialog1.setYearLimt(5);
                //设置标题
                dialog1.setTitle("选择结束时间");
                //设置类型
                dialog1.setType(DateType.TYPE_YMDHM);
                //设置消息体的显示格式，日期格式
                dialog1.setMessageFormat("yyyy-MM-dd HH:mm");
                //设置选择回调
                dialog1.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog1.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        // stadate is null only when the bean had no start time and none has been
                        // accepted yet.
                        if (stadate==null){
                            ToastUtil.showToast(mContext,"请先选择开始时间");
                        }else {
                            // The end must be strictly later than the start. An end equal to the
                            // start is rejected with the toast.
                            if (date.getTime()>stadate.getTime()){
                                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 设置日期格式
                                tv_endtime.setText(sf.format(date));
                            }else {
                                ToastUtil.showToast(mContext,"结束时间不能小于开始时间");
                            }

                        }

                    }
                });

                dialog1.show();
                break;
            // Submit has three paths, chosen by the first list entry. An entry without "http" is
            // treated as a local file and uploaded first. An entry with "http" is sent as the
            // banner URL. An empty list sends an empty banner.
            case R.id.tv_add:
                  if (mPicList.size()>0){
                      if (!mPicList.get(0).contains("http")){
                          // The upload always starts from the first picture.
                          imagenum=0;
                          uplodimage();
                      }else {
                          HashMap<String, String> map = new HashMap<>();
                          // Name, description and both times are read from the views at submit
                          // time. The times keep the text shown in the fields.
                          map.put("user_id", App.getUser_2().getId());
                          map.put("source", "wacd");
                          map.put("name", et_name.getText().toString());
                          map.put("description", et_detail.getText().toString());
                          map.put("live_start_time", tv_statime.getText().toString());
                          map.put("live_end_time", tv_endtime.getText().toString());
                          map.put("banner", mPicList.get(0));
                          // id and third_live_id come from the bean and tell the server which
                          // broadcast to update.
                          map.put("id", bean.getId());
                          map.put("third_live_id", bean.getThirdLiveId());
                          mPresenter.liveupdata(map);
                      }
                  }else {
                      HashMap<String, String> map = new HashMap<>();
                      map.put("user_id", App.getUser_2().getId());
                      map.put("source", "wacd");
                      map.put("name", et_name.getText().toString());
                      map.put("description", et_detail.getText().toString());
                      map.put("live_start_time", tv_statime.getText().toString());
                      map.put("live_end_time", tv_endtime.getText().toString());
                      map.put("banner", "");
                      map.put("id", bean.getId());
                      map.put("third_live_id", bean.getThirdLiveId());
                      mPresenter.liveupdata(map);
                  }
                break;
        }
    }

    /**
     * Uploads the entry at imagenum. The update map is built afterwards in livelist, not here.
     */
    private void uplodimage() {
        mPresenter.upload(mPicList.get(imagenum));
    }

    private void fitsLayoutOverlap() {
        // Adjusts status_bar_view through ImmersionBar so the title bar sits below the status bar.
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addlive;
    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    public void loginSuccess() {

    }

    /**
     * Sends the same update map as the direct branch, but the banner is the URL taken from the
     * model. The form fields are read again when this callback runs.
     */
    @Override
    public void livelist(BaseModel<Object> o) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", App.getUser_2().getId());
        map.put("source", "wacd");
        map.put("name", et_name.getText().toString());
        map.put("description", et_detail.getText().toString());
        map.put("live_start_time", tv_statime.getText().toString());
        map.put("live_end_time", tv_endtime.getText().toString());
        map.put("banner", o.getUrl());
        map.put("id", bean.getId());
        map.put("third_live_id", bean.getThirdLiveId());
        mPresenter.liveupdata(map);
    }

    @Override
    public void consultationlist(BaseModel<Object> o) {

    }

    @Override
    public void createhuizhen(BaseModel<Object> o) {

    }

    /**
     * Runs after the update and closes the screen. The toast is shown through mContext after
     * finishActivity.
     */
    @Override
    public void create(BaseModel<Object> o) {
        finishActivity();
        ToastUtil.showToast(mContext,"修改直播成功！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the static limit that initData set to 1, so later pickers are not left at one
        // picture.
        MainConstant.MAX_SELECT_PIC_NUM =16;
    }
}
