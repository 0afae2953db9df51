/*
 * Shows a form for applying with one's profile. It loads the current profile with an encrypted
 * request, fills the fields and a picture grid from it, and lets the user pick a country and a
 * department on other screens and add, view or delete pictures. On submit, if every grid entry
 * already holds a server URL, the form goes through the presenter. Otherwise local pictures are
 * uploaded one at a time (postimage, then handlerimage) before toServer sends the form, and
 * handlerimagetoer stores the login record and closes the screen. mPicList and uplodImageBeans are
 * matched by URL, imagenum is the upload cursor, and data holds whichever reply came last.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fast.association.App;
import com.fast.association.Im.login.UserInfo;
import com.fast.association.R;
import com.fast.association.activity.DepartmentActivity.DepartmentActivity;
import com.fast.association.activity.SelectCountryActivity.SelectCountActivity;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.CountryBean;
import com.fast.association.bean.DeptChildBean;
import com.fast.association.bean.LoginBean;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.fast.association.bean.UplodImageBean;
import com.fast.association.bean.UserAllBean;
import com.fast.association.greendao.GreenDaoManager;
import com.fast.association.greendao.LoginBeanDao;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.AESUtil;
import com.fast.association.utils.Multipleselection.GridViewAdapter;
import com.fast.association.utils.Multipleselection.MainConstant;
import com.fast.association.utils.Multipleselection.PictureSelectorConfig;
import com.fast.association.utils.Multipleselection.PlusImageActivity;
import com.fast.association.utils.ToastUtil;
import com.fast.association.view.LoadingDialog;
import com.fast.association.widget.ContainsEmojiEditText;
import com.fast.association.widget.SourcePanel;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddDoctorhot2Activity extends BaseActivity<DoctorHotPresenter> implements DoctorHotView, GridViewAdapter.OnItemViewDoClickListener {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.et_name)
    ContainsEmojiEditText et_name;
    @BindView(R.id.et_guoji)
    TextView et_guoji;
    @BindView(R.id.et_unit)
    ContainsEmojiEditText et_unit;
    @BindView(R.id.tv_depart)
    TextView tv_depart;
    @BindView(R.id.et_detail)
    ContainsEmojiEditText et_detail;
    @BindView(R.id.tv_input)
    TextView tv_input;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.ll_yqm)
    LinearLayout ll_yqm;
    @BindView(R.id.ll_tp)
    LinearLayout ll_tp;
    @BindView(R.id.et_yqm)
    ContainsEmojiEditText et_yqm;
    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.rv_yingye)
    SourcePanel gridView;
    @BindView(R.id.iv_polo)
    ImageView iv_polo;
    @BindView(R.id.iv_v)
    ImageView iv_v;
    @BindView(R.id.iv_z)
    ImageView iv_z;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_id)
    TextView tv_id;
    /**
     * Backing list of the grid adapter. Each entry is either a server URL, taken to be one when it
     * contains "http", or a local file path still waiting for upload.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Built once in initGridView over mPicList, so every change to mPicList must be followed by
     * notifyDataSetChanged.
     */
    private GridViewAdapter mGridViewAddImgAdapter;
    private String title = "开通申请";
    private Object data;
    private LoadingDialog loadingDialogs;
    /**
     * Index in mPicList of the local picture being uploaded. -1 means no local picture was found
     * on the last submit.
     */
    private int imagenum = -1;
    /**
     * Pictures already on the server, with URL and name, serialized by Gson into the auth_imgs
     * form field. Entries are dropped by matching their URL against mPicList entries.
     */
    private List<UplodImageBean> uplodImageBeans = new ArrayList<>();
    private HashMap<String, String> upMap = new HashMap();
    private String auth_imgs = "";
    /**
     * Department id sent as depart_id. It comes from the loaded profile or from the department
     * picker.
     */
    private String dept_id;

    /**
     * Runs on the main thread after post() stores a reply in data. It decrypts that reply with
     * App.seed into a UserAllBean and fills both the header and the form.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String json = AESUtil.decrypt(data.toString(), App.seed);
                UserAllBean userbean = new Gson().fromJson(json, UserAllBean.class);
                Glide.with(mContext).load(userbean.getUser().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_polo);
                tv_name.setText(userbean.getUser().getName());
                tv_status.setText(userbean.getUser().getUnit());
                tv_id.setText(userbean.getUser().getDepart());
                // The V badge shows only when is_member is present and true. Null and false both
                // hide it.
                if (userbean.getUser().getIs_member() != null) {
                    if (userbean.getUser().getIs_member()) {
                        iv_v.setVisibility(View.VISIBLE);
                    } else {
                        iv_v.setVisibility(View.GONE);
                    }
                } else {
                    iv_v.setVisibility(View.GONE);
                }
                et_name.setText(userbean.getUser().getName());
                et_guoji.setText(userbean.getUser().getCountry_name());
                et_unit.setText(userbean.getUser().getUnit());
                tv_depart.setText(userbean.getUser().getDepart());
                dept_id = userbean.getUser().getDepart_id();
                et_detail.setText(userbean.getUser().getIntro());
                // Shows the intro's length so the counter matches the loaded text: an intro of 12
                // characters shows "12", and a null or empty one shows "0".
                tv_input.setText(String.format("%d", TextUtils.isEmpty(userbean.getUser().getIntro()) ? 0 : userbean.getUser().getIntro().length()));
                // This badge depends on the stored login record, not on the loaded profile, so it
                // is visible once mycreate or handlerimagetoer has stored account_id "1".
                if (TextUtils.isEmpty(App.getUser_2().getAccount_id())) {
                    iv_z.setVisibility(View.GONE);
                } else {
                    iv_z.setVisibility(View.VISIBLE);
                }
                // Saved proof pictures go into the grid and into uplodImageBeans together, so a
                // later submit finds only URLs for them and does not upload them again.
                if (userbean.getUser().getAuth_imgs() != null && userbean.getUser().getAuth_imgs().size() > 0) {
                    for (int i = 0; i < userbean.getUser().getAuth_imgs().size(); i++) {
                        mPicList.add(userbean.getUser().getAuth_imgs().get(i).getUrl());
                        UplodImageBean upImageBean = new UplodImageBean();
                        upImageBean.setUrl(userbean.getUser().getAuth_imgs().get(i).getUrl());
                        upImageBean.setName(userbean.getUser().getAuth_imgs().get(i).getName());
                        uplodImageBeans.add(upImageBean);

                    }
                    mGridViewAddImgAdapter.notifyDataSetChanged();


                }
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addhot2;
    }

    @Override
    protected void initData() {
        // With no "title" extra the default heading stays and the button keeps its layout text.
        // With one, both the heading and the button change.
        title = getIntent().getStringExtra("title");

        if (TextUtils.isEmpty(title)) {
            tv_title_text.setText("开通申请");
        } else {
            tv_title_text.setText(title);
            tv_add.setText("确认提交");
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        // Must run before post(), because the profile handler calls notifyDataSetChanged on the
        // adapter created here.
        initGridView();
        et_detail.addTextChangedListener(new TextWatcher() {
            private CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                input = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_input.setText(String.format("%d", input.length()));
                // The length is only reported. Past 499 characters a toast warns about the 500
                // limit, but the text is not cut.
                if (input.length() > 499) {
                    ToastUtil.showToast(mContext, "您最多能输入500个字");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_detail.setOnTouchListener((view, event) -> {
            // Keeps the parent container from taking the touch while the text box scrolls.
            // Returning false lets the EditText still handle the event itself.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        post();

    }

    /**
     * Fetches the current profile. The map holding source and the stored user id is turned to
     * JSON, encrypted with App.seed, and sent together with App.appkey and App.client_id.
     */
    public void post() {

        HashMap map = new HashMap();
        map.put("source", "wacd");
        map.put("id", App.getUser_2().getId());
        String body = AESUtil.encrypt(JSON.toJSON(map).toString(), App.seed);
        // A new Retrofit instance is built for each call, with RxJava2 call adapters and Gson
        // conversion against BaseContent.baseUrl.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl).build();
        ApiServer request = retrofit.create(ApiServer.class);
        // The request runs on the io scheduler and its reply is observed on the main thread.
        // Errors are ignored, so the form simply stays empty.
        request.getUser(body, "wacd", App.appkey, App.client_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<Object> o) {
                        // data is shared by every request in this class, and each reply overwrites
                        // it. A failure reply carries no data and leaves the form empty.
                        data = o.getData();
                        if (data == null) {
                            return;
                        }
                        // Hands off to handler with what = 1, the only code that handler acts on.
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

    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(mContext, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        // Grid clicks come back through onItemViewClickImage with the tapped view id and position.
        mGridViewAddImgAdapter.setOnItemViewDoClickListener(this);
    }

    @Override
    public void onItemViewClickImage(int viewId, int position, int flag) {
        switch (viewId) {
            case R.id.iv_delete:
                if (uplodImageBeans.size() > 0) {
                    for (int i = 0; i < uplodImageBeans.size(); i++) {
                        // Reads mPicList at position before that entry is removed below, so the
                        // beans holding the deleted URL can be found first.
                        if (mPicList.get(position).equals(uplodImageBeans.get(i).getUrl())) {
                            uplodImageBeans.remove(i);
                        }
                    }
                }
                mPicList.remove(position);
                mGridViewAddImgAdapter.notifyDataSetChanged();
                break;
            case R.id.pic_iv:
                // The adapter shows one more cell than there are pictures when the list is not
                // full. Tapping that last cell opens the picker for the remaining count: with a
                // limit of M and 3 pictures, up to M - 3. When the list is full there is no add
                // cell, so the last cell is a picture and opens the viewer.
                if (position == mGridViewAddImgAdapter.getCount() - 1) {
                    if (mPicList.size() == MainConstant.MAX_SELECT_PIC_NUM) {
                        viewPluImg(position);
                    } else {
                        selectPic(MainConstant.MAX_SELECT_PIC_NUM - mPicList.size());
                    }
                } else {
                    viewPluImg(position);
                }
                break;

        }
    }

    private void viewPluImg(int position) {
        // The viewer gets the whole list and the start position. Its result comes back to
        // onActivityResult under REQUEST_CODE_MAIN.
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, MainConstant.REQUEST_CODE_MAIN);
    }

    private void selectPic(int maxTotal) {
        PictureSelectorConfig.initMultiConfig(this, maxTotal);
    }

    /**
     * Only compressed results are added, by their compressed path. Items that are not compressed
     * are skipped and never reach the grid.
     */
    private void refreshAdapter(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                mPicList.add(compressPath);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected DoctorHotPresenter createPresenter() {
        return new DoctorHotPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 and 200 are the request codes used in onClick for the department and country
        // pickers. Each picker answers with the other code as its result code.
        if (requestCode == 100 && resultCode == 200) {
            DeptChildBean bean = (DeptChildBean) data.getSerializableExtra("bean");
            tv_depart.setText(bean.getName());
            dept_id = bean.getId();
        } else if (requestCode == 200 && resultCode == 100) {
            CountryBean bean = (CountryBean) data.getSerializableExtra("item");
            // Keeps the part of the name before the first '+': "A+1" becomes "A", and a name
            // without '+' is kept whole.
            et_guoji.setText(bean.getName().split("\\+")[0]);

        }
        // CHOOSE_REQUEST brings the multi-picture selection for the grid. 1 brings a single
        // picture, whose compressed path is sent to myupload for the avatar.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    refreshAdapter(PictureSelector.obtainMultipleResult(data));

                    break;
                case 1:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    String image = result.get(0).getCompressPath();
                    mPresenter.myupload(image);

                    break;
            }

        }
        // The viewer returns the remaining list in img_list and, in pic_path, the paths removed
        // there. Beans with those URLs are dropped before the grid is replaced.
        if (requestCode == MainConstant.REQUEST_CODE_MAIN && resultCode == MainConstant.RESULT_CODE_VIEW_IMG) {
            ArrayList<String> paths = data.getStringArrayListExtra("img_list");
            ArrayList<String> imagepaths = data.getStringArrayListExtra("pic_path");
            if (uplodImageBeans.size() > 0) {
                if (imagepaths.size() > 0) {
                    for (int i = 0; i < imagepaths.size(); i++) {
                        for (int j = 0; j < uplodImageBeans.size(); j++) {
                            if (imagepaths.get(i).equals(uplodImageBeans.get(j).getUrl())) {
                                uplodImageBeans.remove(j);
                            }
                        }

                    }
                }
            }

            // The grid list is cleared and refilled in place rather than reassigned, because the
            // adapter holds this same list object.
            mPicList.clear();
            mPicList.addAll(paths);
            mGridViewAddImgAdapter.notifyDataSetChanged();

        }

    }

    @OnClick({R.id.iv_title_back, R.id.tv_add, R.id.iv_polo, R.id.et_guoji, R.id.tv_depart, R.id.ll_one, R.id.ll_two})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_polo:
                // Tapping the avatar opens the single-picture picker. Its result comes back with
                // request code 1 and is sent to myupload.
                selectPic();
                break;
            case R.id.iv_title_back:
                finishActivity();
                break;
            // ll_one shows the picture panel and ll_two the invite-code panel. Only visibility
            // changes: submit sends both the pictures and the invite code whichever panel is
            // shown.
            case R.id.ll_one:
                iv_one.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_wsyes));
                iv_two.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_wsno));
                ll_yqm.setVisibility(View.GONE);
                ll_tp.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_two:
                iv_two.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_wsyes));
                iv_one.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_wsno));
                ll_tp.setVisibility(View.GONE);
                ll_yqm.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_depart:
                startActivityForResult(new Intent(mContext, DepartmentActivity.class), 100);
                break;
            case R.id.et_guoji:
                startActivityForResult(new Intent(mContext, SelectCountActivity.class), 200);
                break;
            case R.id.tv_add:
                // The name is the only field checked. Every other field is sent as it stands, even
                // when empty.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入昵称");
                    return;
                }
                // find the first local (not yet uploaded) image
                imagenum = -1;
                for (int i = 0; i < mPicList.size(); i++) {
                    if (!mPicList.get(i).contains("http")) {
                        imagenum = i;
                        break;
                    }
                }
                // Every entry is already on the server, so the form goes through the presenter
                // with the current beans and no upload happens.
                if (imagenum == -1) {

                    String str = new Gson().toJson(uplodImageBeans);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", App.getUser_2().getId());
                    map.put("name", et_name.getText().toString());
                    map.put("country_name", et_guoji.getText().toString());
                    map.put("unit", et_unit.getText().toString());
                    map.put("depart", tv_depart.getText().toString());
                    map.put("info", et_detail.getText().toString());
                    map.put("depart_id", dept_id);
                    map.put("auth_imgs", str);
                    map.put("invite_code", et_yqm.getText().toString());
                    map.put("source", "wacd");
                    mPresenter.modifyInfo(map);
                } else {

                    // This dialog is dismissed in toServer's callbacks or when an upload fails.
                    // Both are reached only from this upload chain, so loadingDialogs is never
                    // null there.
                    loadingDialogs = new LoadingDialog(this);
                    loadingDialogs.setMessage("上传中...");
                    loadingDialogs.show();
                    // Starts the chain at imagenum. handlerimage moves on from there until every
                    // local entry is replaced by its URL.
                    uplodimage();
                }
                break;


        }
    }

    private void selectPic() {
        PictureSelectorConfig.initSingleConfig(this);
    }

    /**
     * Relies on imagenum pointing at a local entry of mPicList; both submit and handlerimage set
     * it before calling.
     */
    private void uplodimage() {
        postimage(mPicList.get(imagenum));
    }

    @Override
    public void myupload(BaseModel<Object> s) {
        // Shows the avatar URL from the upload reply in the header image.
        Glide.with(mContext).load(s.getUser().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_polo);

    }

    @Override
    public void livelist(BaseModel<Object> s) {

    }

    @Override
    public void contentList(BaseModel<SettlementBean> v) {

    }

    @Override
    public void contentDetail(BaseModel<MechanismBean> object) {


    }

    @Override
    public void wacdlist(BaseModel<RolesListBean> o) {

    }

    /**
     * Presenter success callback. It marks the stored login with account_id "1" and full user
     * info, replaces every stored LoginBean row with this one, closes the screen and sets
     * App.ishq.
     */
    @Override
    public void mycreate(BaseModel<String> v) {
        LoginBean lb = App.getUser_2();
        lb.setAccount_id("1");
        lb.setIs_user_info_full("true");
        LoginBeanDao accountDao = GreenDaoManager.getInstance().getDaoSession().getLoginBeanDao();
        // deleteAll before insert leaves exactly one login row in the table.
        accountDao.deleteAll();
        App.setUser(lb);
        accountDao.insert(App.getUser_2());
        finishActivity();
        ToastUtil.showToast(mContext, "提交成功！");
        App.ishq = true;
    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, new View[]{status_bar_view});
    }

    /**
     * Uploads local images one after another. Each reply adds a bean holding the server URL, with
     * the local path as its name, puts the URL in the entry's place so a later submit does not
     * upload it again, then moves imagenum on past entries already on the server. When imagenum
     * reaches mPicList.size(), the form is submitted; otherwise the next entry is uploaded. For
     * example, with [remote, local1, local2], imagenum goes 1, 2, 3, and the form is submitted at 3.
     */
    public Handler handlerimage = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The bean's name is the local path read before the next line overwrites that
                // entry with the URL.
                UplodImageBean upImageBean = new UplodImageBean();
                upImageBean.setUrl(msg.obj.toString());
                upImageBean.setName(mPicList.get(imagenum));
                uplodImageBeans.add(upImageBean);
                mPicList.set(imagenum, msg.obj.toString());
                imagenum++;
                // Skips entries that are already URLs. For [local1, remote, local2], after local1
                // the cursor steps over remote and lands on local2 at index 2.
                while (imagenum < mPicList.size() && mPicList.get(imagenum).contains("http")) {
                    imagenum++;
                }
                if (mPicList.size() == imagenum) {
                    auth_imgs = new Gson().toJson(uplodImageBeans);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", App.getUser_2().getId());
                    map.put("name", et_name.getText().toString());
                    map.put("country_name", et_guoji.getText().toString());
                    map.put("unit", et_unit.getText().toString());
                    map.put("depart", tv_depart.getText().toString());
                    map.put("info", et_detail.getText().toString());
                    map.put("depart_id", dept_id);
                    map.put("auth_imgs", auth_imgs);
                    map.put("invite_code", et_yqm.getText().toString());
                    map.put("source", "wacd");
                    toServer(map);
                } else {
                    dismissDialog();
                    uplodimage();
                }


            }


        }
    };


    /**
     * Uploads one file as the multipart field "img", using the file's own name and type image/jpg.
     * The server's URL is passed to handlerimage in msg.obj.
     */
    public void postimage(String path) {
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl).build();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), requestBody);
        ApiServer request = retrofit.create(ApiServer.class);
        request.file(part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<String> o) {
                        data = o.getData();
                        Message message = new Message();
                        message.what = 1;
                        message.obj = o.getUrl();
                        handlerimage.sendMessage(message);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload stops the chain. Entries already uploaded keep their
                        // URLs, so the next submit starts from the first entry still local.
                        loadingDialogs.dismiss();
                        ToastUtil.showToast(mContext, "提交失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void toServer(HashMap<String, String> map) {
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl).build();
        // The map built in handlerimage has no "mobile" key, so that argument is null.
        upMap = map;
        ApiServer request = retrofit.create(ApiServer.class);
        request.modifyInfo(upMap.get("source"), upMap.get("id"), upMap.get("name"), upMap.get("mobile"), upMap.get("country_name"), upMap.get("unit")
                , upMap.get("depart_id"), upMap.get("depart"), upMap.get("info"), upMap.get("auth_imgs"), upMap.get("invite_code")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<String> o) {
                        // A reply with a status other than success is a failure, shown like onError.
                        loadingDialogs.dismiss();
                        // Only a non-empty status other than "success" or "1" fails. A null or
                        // empty status is treated as success.
                        if (!TextUtils.isEmpty(o.getStatus()) && !"success".equals(o.getStatus()) && !"1".equals(o.getStatus())) {
                            ToastUtil.showToast(mContext, "提交失败");
                            return;
                        }
                        data = o.getData();
                        Message message = new Message();
                        message.what = 1;
                        // Success goes through handlerimagetoer, which updates the stored login
                        // and closes the screen.
                        handlerimagetoer.sendMessage(message);

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialogs.dismiss();
                        ToastUtil.showToast(mContext, "提交失败");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private boolean getYzServer() {
        return true;
    }

    /**
     * Runs after toServer succeeds. It sets account_id "1" on the stored login record, replaces
     * the stored LoginBean rows with it and finishes the screen.
     */
    public Handler handlerimagetoer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LoginBean lb = App.getUser_2();
                lb.setAccount_id("1");
                LoginBeanDao accountDao = GreenDaoManager.getInstance().getDaoSession().getLoginBeanDao();
                accountDao.deleteAll();
                App.setUser(lb);
                accountDao.insert(App.getUser_2());
                finishActivity();
                ToastUtil.showToast(mContext, "提交成功！");
            }
        }
    };

    /**
     * Updates the IM profile. The face URL is set only when url is non-empty, while the nickname
     * is always set, so an empty name is sent as is.
     */
    private void updateProfile(final String url, final String name) {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(url)) {
            v2TIMUserFullInfo.setFaceUrl(url);
            UserInfo.getInstance().setAvatar(url);
        }
        v2TIMUserFullInfo.setNickname(name);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                //个人资料设置错误回调
            }

            @Override
            public void onSuccess() {
                // The local TUIKit config and the live login info change only after the IM server
                // accepts the update; on error nothing local changes.
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(url);
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(name);
                TUIKitLive.refreshLoginUserInfo(null);
            }
        });
    }
}
