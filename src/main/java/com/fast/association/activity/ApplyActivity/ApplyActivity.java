/*
 * Shows a membership application form, fills it from the signed-in user's profile and sends it to
 * the server. On start, initData calls post, which fetches the branch list. Its handler turns that
 * reply into orglist and then calls postuser, whose reply handleruser decrypts into the form
 * fields, so branch names exist before the saved branch id is matched. The pickers store codes or
 * a branch id in sexid, isdoctor, area and org_id, while the TextViews only show labels. The add
 * button runs checkInput and, if that passes, getServers sends the AES-encrypted form through
 * applyMember.
 */
package com.fast.association.activity.ApplyActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.SelectCountryActivity.SelectCountActivity;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.CountryBean;
import com.fast.association.bean.OrgListBean;
import com.fast.association.bean.SexBean;
import com.fast.association.bean.UserAllBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.AESUtil;
import com.fast.association.utils.StringUtil;
import com.fast.association.utils.ToastUtil;
import com.fast.association.widget.ContainsEmojiEditText;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the Applyview callbacks for ApplyPresenter, but the three requests in this class each
 * build their own Retrofit client and deliver replies on the main thread.
 */
public class ApplyActivity extends BaseActivity<ApplyPresenter> implements Applyview {
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.et_name)
    ContainsEmojiEditText et_name;
    @BindView(R.id.et_ename)
    ContainsEmojiEditText et_ename;
    @BindView(R.id.et_gj)
    TextView et_gj;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_bir)
    TextView tv_bir;
    @BindView(R.id.tv_sfys)
    TextView tv_sfys;
    @BindView(R.id.tv_fenh)
    TextView tv_fenh;
    @BindView(R.id.et_email)
    ContainsEmojiEditText et_email;
    @BindView(R.id.et_mobilo)
    TextView et_mobilo;
    @BindView(R.id.et_detail)
    ContainsEmojiEditText et_detail;
    @BindView(R.id.tv_input)
    TextView tv_input;
    @BindView(R.id.et_unit)
    ContainsEmojiEditText et_unit;
    @BindView(R.id.et_jobaddress)
    TextView et_jobaddress;
    @BindView(R.id.status_bar_view)
    View status_bar_view;

    /**
     * Codes set by the pickers or loaded from the profile. checkInput tests these rather than the
     * visible labels, and getServers sends them as sex, is_doctor, area and org_id.
     */
    private String sexid;
    private String isdoctor;
    private String area;
    private String org_id;

    /**
     * Branch choices, stored as name/id pairs in SexBean. The handler fills this list from the org
     * list reply, and both the branch picker and the profile's org_id lookup read it.
     */
    List<SexBean> orglist = new ArrayList<SexBean>();


    /**
     * Runs on the main thread once postuser has stored a reply in data. It acts only on what == 1,
     * which is the only value sent to it.
     */
    public Handler handleruser = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                // data is not null here, because postuser sends the message only when the reply
                // carried data. The payload is an AES string keyed by App.seed that decrypts to
                // the user JSON.
                String ss = AESUtil.decrypt(data.toString(), App.seed);
                Gson gson = new Gson();
                UserAllBean userBean = gson.fromJson(ss, UserAllBean.class);

                et_name.setText(userBean.getUser().getName());
                et_ename.setText(userBean.getUser().getEname());
                et_gj.setText(userBean.getUser().getCountry_name());
                // Sex code "0" shows the male label and any other non-empty code shows the female
                // one, matching the ids used in showPickerView.
                if (!TextUtils.isEmpty(userBean.getUser().getSex())) {
                    if (userBean.getUser().getSex().equals("0")) {
                        tv_sex.setText("男");
                    } else {
                        tv_sex.setText("女");
                    }
                } else {
                    tv_sex.setText("");
                }
                // The code is stored as received, so a blank sex from the server still fails the
                // check in checkInput.
                sexid = userBean.getUser().getSex();

                tv_bir.setText(userBean.getUser().getBirthday());
                if (!TextUtils.isEmpty(userBean.getUser().getMobile())) {
                    et_mobilo.setText(userBean.getUser().getMobile());

                }
                et_email.setText(userBean.getUser().getEmail());
                et_unit.setText(userBean.getUser().getUnit());

                // Same mapping for is_doctor: "0" shows as not a doctor and any other non-empty
                // code as a doctor, matching the ids in showPickerViewsy.
                if (!TextUtils.isEmpty(userBean.getUser().getIs_doctor())) {
                    if (userBean.getUser().getIs_doctor().equals("0")) {
                        tv_sfys.setText("不是");
                    } else {
                        tv_sfys.setText("是");
                    }
                } else {
                    tv_sfys.setText("");
                }
                isdoctor = userBean.getUser().getIs_doctor();

                // Area "0" shows mainland China and any other non-empty code shows outside
                // mainland, matching the ids in showPickerViewjob.
                if (!TextUtils.isEmpty(userBean.getUser().getArea())) {
                    if (userBean.getUser().getArea().equals("0")) {
                        et_jobaddress.setText("中国大陆地区");
                    } else {
                        et_jobaddress.setText("非中国大陆地区");
                    }
                } else {
                    et_jobaddress.setText("");
                }
                area = userBean.getUser().getArea();


                // The branch name can only be resolved if the branch list has already been loaded.
                // If the list request failed, orglist is empty and tv_fenh stays blank, but org_id
                // is still kept below.
                if (!TextUtils.isEmpty(userBean.getUser().getOrg_id())) {
                    for (int i = 0; i < orglist.size(); i++) {
                        if (orglist.get(i).getId().equals(userBean.getUser().getOrg_id())) {
                            tv_fenh.setText(orglist.get(i).getName());
                        }
                    }
                }

                // Kept even when no branch name matched, so checkInput can still pass on the
                // branch step.
                org_id = userBean.getUser().getOrg_id();


                et_detail.setText(userBean.getUser().getIntro());
                // The counter starts at the intro's length. A 12-character intro shows "12", and a
                // null or empty intro shows "0".
                tv_input.setText(String.format("%d", TextUtils.isEmpty(userBean.getUser().getIntro()) ? 0 : userBean.getUser().getIntro().length()));
            }
        }
    };


    /**
     * Time the form was opened. The birthday dialog rejects any date after this moment.
     */
    private Date newdate;

    /**
     * Sets up the form and starts the request chain. post has to run here so that orglist can fill
     * before the profile arrives.
     */
    @Override
    protected void initData() {
        tv_title_text.setText("加入我们");
        // Prefilled from the cached user. The phone field is not validated in checkInput.
        et_mobilo.setText(App.getUser_2().getMobile());

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();

        // Keeps tv_input in step with the intro's length as the user types.
        et_detail.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_input.setText(String.format("%d", temp.length()));
                // Past 500 characters only a toast appears; the text is not cut here.
                if (temp.length() > 500) {
                    ToastUtil.showToast(mContext,"您最多能输入500个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Stops parent views from taking touches that start on the intro field, so drags scroll
        // the field. Returning false leaves the field's own touch handling in place.
        et_detail.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        post();
        // Taken after post is started, but the request runs asynchronously, so the timestamp still
        // matches the moment the screen opened.
        newdate = new Date(System.currentTimeMillis());

    }

    /**
     * Handles the branch list reply that post stored in data. Its last step always chains to the
     * profile request.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The reply is checked for null here because post forwards every onNext, including
                // replies without data.
                String ss = data == null ? null : AESUtil.decrypt(data.toString(), App.seed);
                Gson gson = new Gson();
                OrgListBean orgListBean = gson.fromJson(ss, OrgListBean.class);
                // A null bean (also from a failure reply without data) leaves orglist empty, but
                // the profile is still requested.
                if (orgListBean != null) {
                    // Each org entry becomes one picker row: its org_name is the label and its id
                    // is what org_id receives.
                    for (int i = 0; i < orgListBean.getOrgList().size(); i++) {

                        SexBean sexBean = new SexBean();
                        sexBean.setName(orgListBean.getOrgList().get(i).getOrg_name());
                        sexBean.setId(orgListBean.getOrgList().get(i).getId());

                        orglist.add(sexBean);
                    }

                }
                // Called even when the list is empty, so the profile still loads after a failed or
                // empty branch reply.
                postuser();

            }
        }
    };

    /**
     * Requests the profile for the cached user's id. The body is the JSON of source and id,
     * encrypted with App.seed. source is also passed as its own argument, together with the app
     * key and client id.
     */
    public void postuser() {


        Map<String, String> re = new HashMap<>();
        re.put("source", "wacd");
        re.put("id", App.getUser_2().getId());
        String body = AESUtil.encrypt(JSON.toJSON(re).toString(), App.seed);

        // A new Retrofit client is built on every call, pointed at BaseContent.baseUrl.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // 使用 RxJava 作为回调适配器
                .addConverterFactory(GsonConverterFactory.create()) // 使用 Gson 作为数据转换器
                .baseUrl(BaseContent.baseUrl)
                .build();

        ApiServer apiService = retrofit.create(ApiServer.class);
        apiService.getUser(body, "wacd", App.appkey, App.client_id).subscribeOn(Schedulers.io()) // 在 子线程 中进行 Http 访问
                .observeOn(AndroidSchedulers.mainThread()) // UI 线程 处理返回接口结果
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseModel<Object> registerBaseModel) {
                        data = registerBaseModel.getData();
                        // A failure reply carries no data and, like an error, leaves the form.
                        if (data == null) {
                            return;
                        }
                        Message message = new Message();
                        message.what = 1;
                        handleruser.sendMessage(message);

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
     * Shared reply payload, written in onNext of post and postuser and read by the two handlers.
     * The branch handler decrypts it before calling postuser, so the profile reply cannot
     * overwrite it before it is read.
     */
    private Object data;

    /**
     * Fetches the branch list. The body carries only the source field, encrypted the same way as
     * in postuser.
     */
    public void post() {
        Map<String, String> re = new HashMap<>();
        re.put("source", "wacd");
        String body = AESUtil.encrypt(JSON.toJSON(re).toString(), App.seed);

        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // 使用 RxJava 作为回调适配器
                .addConverterFactory(GsonConverterFactory.create()) // 使用 Gson 作为数据转换器
                .baseUrl(BaseContent.baseUrl)
                .build();

        ApiServer apiService = retrofit.create(ApiServer.class);
        apiService.orgList(body, "wacd", App.appkey, App.client_id).subscribeOn(Schedulers.io()) // 在 子线程 中进行 Http 访问
                .observeOn(AndroidSchedulers.mainThread()) // UI 线程 处理返回接口结果
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseModel<Object> registerBaseModel) {
                        // Stored even when null. The handler's null check turns that case into an
                        // empty orglist.
                        data = registerBaseModel.getData();
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed branch request still loads the profile. In that case orglist
                        // stays empty and the branch label stays blank.
                        postuser();
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * Receives the country chosen in SelectCountActivity. Request code 200 matches the one used
     * when et_gj is clicked, and result code 100 marks a selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == 100) {
                CountryBean bean = (CountryBean) data.getSerializableExtra("item");
                // Only the part of the name before the first plus sign is shown, so "Name+code"
                // becomes "Name". A name with no plus sign is kept whole.
                et_gj.setText(bean.getName().split("\\+")[0]);
            }
        }
    }

    /**
     * One handler for every clickable view on the form. Each picker writes both a label and a
     * stored code.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_sex, R.id.tv_bir, R.id.et_gj, R.id.tv_sfys, R.id.et_jobaddress, R.id.tv_fenh, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.et_gj:
                Intent intent = new Intent(mContext, SelectCountActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_sex:
                showPickerView();
                break;
            case R.id.tv_bir:
                // Date picker limited to 100 years either side of now, showing year, month and
                // day.
                DatePickDialog dialog = new DatePickDialog(this);
                //设置上下年分限制
                dialog.setYearLimt(100);
                //设置标题
                dialog.setTitle("出生年月");
                //设置类型
                dialog.setType(DateType.TYPE_YMD);
                //设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd");
                //设置选择回调
                dialog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog.setOnSureLisener(date -> {
                    // A date later than newdate only raises a toast and leaves tv_bir unchanged.
                    // Picking tomorrow, for example, has no effect on the field.
                    if (date.getTime() > newdate.getTime()) {
                        ToastUtil.showToast(mContext,"出生日期不能大于当前时间");
                    } else {
                        // Written with the same pattern as the dialog's message format, and sent
                        // to the server as it is shown.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        tv_bir.setText(format.format(date));
                    }
                });
                dialog.show();

                break;
            case R.id.tv_sfys:
                showPickerViewsy();
                break;
            case R.id.et_jobaddress:
                showPickerViewjob();
                break;
            case R.id.tv_fenh:
                showPickerViewfenh();
                break;
            case R.id.tv_add:
                // Nothing is sent unless every check passes.
                if (checkInput()) {
                    getServers();
                }
                break;
        }
    }


    /**
     * Offers two fixed options. The callback index options1 selects from list, so row 0 stores
     * sexid "0" and row 1 stores "1".
     */
    private void showPickerView() {// 弹出选择器

        List<SexBean> list = new ArrayList<>();
        SexBean s = new SexBean();
        s.setName("男");
        s.setId("0");
        list.add(s);
        SexBean ss = new SexBean();
        ss.setName("女");
        ss.setId("1");
        list.add(ss);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = list.size() > 0 ? list.get(options1).getName() : "";
            sexid = list.get(options1).getId();

            tv_sex.setText(tx);

        }).setTitleText("性别")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();

    }

    /**
     * The "yes" entry, id "1", is added first. Row 0 therefore stores "1" and row 1 stores "0":
     * the ids, not the row positions, decide what is sent.
     */
    private void showPickerViewsy() {// 弹出选择器

        List<SexBean> list = new ArrayList<>();
        SexBean ss = new SexBean();
        ss.setName("不是");
        ss.setId("0");


        SexBean s = new SexBean();
        s.setName("是");
        s.setId("1");
        list.add(s);

        list.add(ss);


        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = list.size() > 0 ? list.get(options1).getName() : "";
            isdoctor = list.get(options1).getId();

            tv_sfys.setText(tx);

        }).setTitleText("是否为医师")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();

    }

    /**
     * Row order here matches the ids: row 0 stores area "0" (mainland) and row 1 stores "1".
     */
    private void showPickerViewjob() {// 弹出选择器

        List<SexBean> list = new ArrayList<>();
        SexBean ss = new SexBean();
        ss.setName("中国大陆地区");
        ss.setId("0");

        list.add(ss);

        SexBean s = new SexBean();
        s.setName("非中国大陆地区");
        s.setId("1");
        list.add(s);



        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = list.size() > 0 ? list.get(options1).getName() : "";
            area = list.get(options1).getId();

            et_jobaddress.setText(tx);

        }).setTitleText("工作地点")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();

    }


    /**
     * Lists the branches loaded by post. With an empty orglist, confirming clears the label and
     * leaves org_id as it was.
     */
    private void showPickerViewfenh() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = orglist.size() > 0 ? orglist.get(options1).getName() : "";
            if (orglist.size() > 0) {
                org_id = orglist.get(options1).getId();
            }

            tv_fenh.setText(tx);

        })
                .setTitleText("所属分会")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(orglist);
        pvOptions.show();

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. With the
     * name filled and the English name blank, for example, only the English-name prompt appears.
     */
    private boolean checkInput() {
        {
            if (TextUtils.isEmpty(et_name.getText().toString())) {
                ToastUtil.showToast(mContext,"请输入姓名");
                return false;
            }
            if (TextUtils.isEmpty(et_ename.getText().toString())) {
                ToastUtil.showToast(mContext,"请输入英文名");
                return false;
            }

            if (TextUtils.isEmpty(et_gj.getText().toString())) {
                ToastUtil.showToast(mContext,"请选择国籍");
                return false;
            }


            // Choice fields are tested by their stored code, so a label with no code behind it
            // still fails.
            if (TextUtils.isEmpty(sexid)) {
                ToastUtil.showToast(mContext,"请选择性别");
                return false;
            }


            if (TextUtils.isEmpty(tv_bir.getText().toString())) {
                ToastUtil.showToast(mContext,"请选择出生日期");
                return false;
            }

            if (TextUtils.isEmpty(et_unit.getText().toString())) {
                ToastUtil.showToast(mContext,"请填写就职医院");
                return false;
            }
            if (TextUtils.isEmpty(isdoctor)) {
                ToastUtil.showToast(mContext,"请选择是否医师");
                return false;
            }

            if (TextUtils.isEmpty(area)) {
                ToastUtil.showToast(mContext,"请选择工作地点");
                return false;
            }
            // org_id may come from the profile even when its branch name was not found in orglist,
            // and it still passes this check.
            if (TextUtils.isEmpty(org_id)) {
                ToastUtil.showToast(mContext,"请选择分会");
                return false;
            }
            if (TextUtils.isEmpty(et_detail.getText().toString())) {
                ToastUtil.showToast(mContext,"请填写个人简介");
                return false;
            }

            // The email is checked last, and only its format. StringUtil.isEmail decides what
            // counts as valid.
            if (!StringUtil.isEmail(et_email.getText().toString())) {
                ToastUtil.showToast(mContext,"邮箱格式不正确");
                return false;
            }


            return true;
        }
    }

    /**
     * Sends the form with the same encryption, source, app key and client id as the other
     * requests. The intro goes under the key info, although the profile returns it as intro.
     */
    private void getServers(){
        Map<String, String> re = new HashMap<>();
        re.put("source", "wacd");
        re.put("id", App.getUser_2().getId());
        re.put("name", et_name.getText().toString());
        re.put("ename", et_ename.getText().toString());
        re.put("country_name",et_gj.getText().toString());
        // A null code becomes an empty string here. After checkInput these codes are always
        // non-empty.
        re.put("sex", TextUtils.isEmpty(sexid) ? "" : sexid + "");

        re.put("birthday", tv_bir.getText().toString());
        // The phone number is sent as displayed, whether it came from the cached user or from the
        // profile.
        re.put("mobile", et_mobilo.getText().toString());
        re.put("email", et_email.getText().toString());
        re.put("unit", et_unit.getText().toString());
        re.put("is_doctor", TextUtils.isEmpty(isdoctor) ? "" : isdoctor + "");
        re.put("area", TextUtils.isEmpty(area) ? "" : area + "");
        re.put("org_id", TextUtils.isEmpty(org_id) ? "" : org_id + "");
        re.put("info", et_detail.getText().toString());

        String body = AESUtil.encrypt(JSON.toJSON(re).toString(), App.seed);
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // 使用 RxJava 作为回调适配器
                .addConverterFactory(GsonConverterFactory.create()) // 使用 Gson 作为数据转换器
                .baseUrl(BaseContent.baseUrl)
                .build();

        ApiServer apiService = retrofit.create(ApiServer.class);
        apiService.applyMember(body, "wacd", App.appkey, App.client_id).subscribeOn(Schedulers.io()) // 在 子线程 中进行 Http 访问
                .observeOn(AndroidSchedulers.mainThread()) // UI 线程 处理返回接口结果
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<Object> registerBaseModel) {
                        // A reply with a status other than success shows the server's message and
                        // keeps the form. Errors only show the exception message as a toast.
                        if (!TextUtils.isEmpty(registerBaseModel.getStatus()) && !"success".equals(registerBaseModel.getStatus()) && !"1".equals(registerBaseModel.getStatus())) {
                            ToastUtil.showToast(mContext, registerBaseModel.getMsg());
                            return;
                        }
                        // On success the screen closes, then the confirmation toast shows and any
                        // progress dialog is dismissed.
                        finishActivity();
                        ToastUtil.showToast(mContext,"申请成功");
                        dismissDialog();

                    }

                    @Override
                    public void onError(Throwable e) {

                        ToastUtil.showToast(mContext,e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Supplies the presenter that calls back into this view's Applyview methods.
     */
    @Override
    protected ApplyPresenter createPresenter() {
        return new ApplyPresenter(this);
    }

    /**
     * Left empty. The branch list is loaded by post instead.
     */
    @Override
    public void orgList(BaseModel<Object> applyBaseModel) {


    }

    /**
     * Presenter path for a finished application: it closes the screen and dismisses the dialog,
     * with no toast.
     */
    @Override
    public void applyMember(BaseModel<Object> applyBaseModel) {
        finishActivity();
        dismissDialog();
    }

    /**
     * Adds dismissing the progress dialog to the base error handling.
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        dismissDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }
}
