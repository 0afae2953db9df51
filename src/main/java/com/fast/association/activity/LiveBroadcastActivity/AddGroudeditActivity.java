/*
 * Lets the user fill in a consultation request and sends it through LivePresenter.createhuizhen.
 * The request has a title, a description counted up to 200 characters, a start and an end time
 * picked from date dialogs, and an is_public value chosen with two icons. The start must be later
 * than the moment the screen was set up, and the end must be later than the accepted start. These
 * checks live in the dialog callbacks and only decide what text ends up in the two time labels.
 * Submitting reads the labels and fields as they stand, and the createhuizhen callback closes the
 * screen.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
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
import com.fast.association.utils.Multipleselection.MainConstant;
import com.fast.association.utils.ToastUtil;
import com.fast.association.widget.ContainsEmojiEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class AddGroudeditActivity extends BaseActivity<LivePresenter> implements Liveiew {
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
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.iv_select2)
    ImageView iv_select2;
    private boolean selsect = false;
    /**
     * Starts at "1", matching the first icon. Tapping iv_select sets it to "1" and tapping
     * iv_select2 sets it to "0"; it is sent unchanged as is_public.
     */
    private String is_public = "1";

    @Override
    protected void initData() {
        tv_title_text.setText("申请会诊");
        ImmersionBar.with(this).statusBarColorInt(Color.WHITE).navigationBarColorInt(Color.WHITE).autoDarkModeEnable(true).init();
        fitsLayoutOverlap();
        // The counter shows the length of the sequence saved in beforeTextChanged. Passing 200
        // only raises a toast; nothing here cuts the text.
        et_detail.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_input.setText(String.format("%d", temp.length()));
                if (temp.length() > 200) {
                    ToastUtil.showToast(mContext, "您最多能输入200个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Returning false still lets the edit box handle the touch itself, while its parent stops
        // intercepting, so a scrolling parent does not take drags made inside the description.
        et_detail.setOnTouchListener((view, motionEvent) -> {
            // 在触摸事件中让父元素抛弃抓取焦点
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        // This is a shared static limit, so the picture picker sees a limit of 1 until onDestroy
        // restores 16.
        MainConstant.MAX_SELECT_PIC_NUM = 1;
        // newdate is taken once, here, so the lower bound for the start is the time the screen
        // opened, not the time a pick is confirmed. For example, if the screen opened at 10:00, a
        // start of 10:00 is refused and 10:01 is accepted.
        newdate = new Date(System.currentTimeMillis());
    }

    /**
     * Stays null until a start passes the check in the start dialog. The end-time check compares
     * against it.
     */
    private Date stadate;
    private Date newdate;


    @OnClick({R.id.iv_select, R.id.tv_endtime, R.id.tv_add, R.id.ll_stattime, R.id.iv_title_back, R.id.iv_select2})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each icon sets is_public and swaps the two backgrounds, so only the tapped icon
            // shows ic_selectyes.
            case R.id.iv_select:
                is_public = "1";
                iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectyes));
                iv_select2.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectno));
                break;
            case R.id.iv_select2:
                is_public = "0";
                iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectno));
                iv_select2.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_selectyes));
                break;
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
                        // The comparison is strictly greater, so a pick equal to newdate is
                        // refused. On refusal, stadate and the label keep their previous values.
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
                        // The end time can only be checked once a start time has been accepted at
                        // least once.
                        if (stadate == null) {
                            ToastUtil.showToast(mContext, "请先选择开始时间");
                        } else {
                            // The end must be strictly later than stadate; an equal time is
                            // refused and the label stays as it was.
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
                // Nothing is validated before sending. A time never picked goes out as whatever
                // text the layout gave its label, and a picked time goes out in the yyyy-MM-dd
                // HH:mm form written by the dialog callback.
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("user_id", App.getUser_2().getId());
                map2.put("source", "wacd");
                map2.put("title", et_name.getText().toString());
                map2.put("description", et_detail.getText().toString());
                map2.put("start_time", tv_statime.getText().toString());
                map2.put("end_time", tv_endtime.getText().toString());
                map2.put("is_public", is_public);

                mPresenter.createhuizhen(map2);

                break;
        }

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

    }

    @Override
    public void consultationlist(BaseModel<Object> data) {

    }

    @Override
    public void create(BaseModel<Object> data) {

    }

    @Override
    public void createhuizhen(BaseModel<Object> data) {
        finishActivity();
        ToastUtil.showToast(mContext, "创建会诊成功！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts back the shared picture limit that initData lowered to 1, so other picture pickers
        // see 16 again.
        MainConstant.MAX_SELECT_PIC_NUM = 16;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addgroupedit;
    }

}
