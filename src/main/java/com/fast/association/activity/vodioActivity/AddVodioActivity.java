/*
 * Publishes a short video. It previews the local file passed in the "path" extra and collects a
 * cover image, a department, a name and a description, then publishes in three chained requests.
 * The publish button uploads the video through the presenter. The uploadVideo callback keeps the
 * returned file id and uploads the cover, the myupload callback passes the cover URL to
 * getServers, which sends the record, and the addvideo callback closes the progress UI and the
 * screen. Each callback relies on fields filled by the earlier steps (fileId, compressPath,
 * dept_id, category_name), so the steps must run in this order.
 */
package com.fast.association.activity.vodioActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.DepartmentActivity.Department2Activity;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.AddVideoBean;
import com.fast.association.bean.CateBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.Multipleselection.PictureSelectorConfig;
import com.fast.association.utils.ToastUtil;
import com.fast.association.view.ProgressDownDialog;
import com.fast.association.widget.ContainsEmojiEditText;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.HashMap;
import java.util.List;

public class AddVodioActivity extends BaseActivity<VodioPresenter> implements VodioView {
    @BindView(R.id.tv_keshi)
    TextView tv_keshi;
    /**
     * Filled only in onActivityResult from the department picker and sent unchanged by getServers.
     */
    private String dept_id, category_name;
    @BindView(R.id.player_list_video)
    JCVideoPlayerStandard player;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_detail)
    ContainsEmojiEditText et_detail;
    @BindView(R.id.tv_input)
    TextView tv_input;
    /**
     * path is the video to publish, taken from the launching intent; compressPath is the cover
     * image file and is null again after the cover is removed; compressVideoPath, when non-empty,
     * replaces path as the upload source.
     */
    private String path, compressPath, compressVideoPath;
    /**
     * Video file id parsed from the upload response; getServers sends it, so uploadVideo must have
     * set it before the cover upload returns.
     */
    private String fileId;
    /**
     * Created on the first publish and reused; it is dismissed at progress 99, on error and on
     * success.
     */
    private ProgressDownDialog progressDialog;
    private int mProgress = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_addvodio;
    }

    @Override
    protected VodioPresenter createPresenter() {
        return new VodioPresenter(this);
    }

    @Override
    protected void initData() {
        tv_title_text.setText("创建短视频");
        ImmersionBar.with(this).statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE).autoDarkModeEnable(true).init();
        fitsLayoutOverlap();
        // Both the player and the thumbnail below read this path, so it must name a local file
        // that MediaMetadataRetriever can open.
        path = getIntent().getStringExtra("path");
        player.setUp(
                path, JCVideoPlayer.SCREEN_LAYOUT_LIST
                , "");
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);// 本地视频的路径
        // The time is in microseconds; OPTION_CLOSEST_SYNC returns the key frame nearest to 1 µs,
        // so the thumbnail is the opening frame of the video.
        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        player.thumbImageView.setImageBitmap(bitmap);

        // The length filter blocks input past 500 characters before the watcher below sees it.
        et_detail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        et_detail.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            CharSequence text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //s 输入框中原来的内容
                text = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The count is taken from text, the content captured in beforeTextChanged, not
                // from s.
                tv_input.setText(String.format("%d", text.length()));
                if (text.length() > 500) {
                    ToastUtil.showToast(mContext, "您最多能输入500个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_detail.getSelectionStart();
                selectionEnd = et_detail.getSelectionEnd();
                if (text.length() > 500) {
                    // Removes the character just before the cursor, e.g. with the cursor at 501 it
                    // deletes the range 500 to 501, then setText re-applies the trimmed text.
                    s.delete(selectionStart - 1, selectionEnd);
                    et_detail.setText(s);
                }

            }
        });
        // Stops the parent from intercepting touches so drags scroll inside the description box;
        // returning false leaves normal editing in place.
        et_detail.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(
                    true);
            return false;
        });
    }

    @OnClick({R.id.iv_title_back, R.id.rl_keshi, R.id.rl_image, R.id.tv_fabu, R.id.iv_image3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_image3:
                // iv_image3 works as the remove-cover button. It blanks the preview, restores the
                // dashed placeholder, forgets the cover, and swaps iv_image3 back to iv_image2.
                compressPath = null;
                Glide.with(mContext).load("").into(iv_image1);
                iv_image1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_xuxian5));
                iv_image3.setVisibility(View.GONE);
                iv_image2.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_keshi:
                // Request code 100 matches the department branch in onActivityResult, which also
                // expects result code 200.
                startActivityForResult(new Intent(mContext, Department2Activity.class), 100);
                break;
            case R.id.rl_image:
                selectPic();
                break;
            case R.id.tv_fabu:
                // The checks run in this order, and only the first missing item is reported.
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.showToast(mContext, "请选择视频文件");
                } else if (TextUtils.isEmpty(compressPath)) {
                    ToastUtil.showToast(mContext, "请选择视频封面");
                } else if (TextUtils.isEmpty(tv_name.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入视频主题");
                } else if (TextUtils.isEmpty(tv_keshi.getText().toString())) {
                    ToastUtil.showToast(mContext, "请选择科室");
                } else {
                    // Uploads compressVideoPath when it is set, otherwise the original file.
                    mPresenter.uploadVideo(TextUtils.isEmpty(compressVideoPath) ? path : compressVideoPath);
                    if (progressDialog == null) {
                        progressDialog = new ProgressDownDialog(this, "正在上传...");
                    }
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }
                break;
        }
    }

    private void selectPic() {
        PictureSelectorConfig.initSingleConfig2(this);
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);

        if (null != progressDialog) {
            progressDialog.updateProgress(progress);

            // Progress 99 is treated as the end of the video upload: the progress dialog closes
            // and a publishing dialog covers the cover upload and the record request.
            if (progress == 99) {
                progressDialog.dismiss();
                showPublishingDialog();
            }
        }


    }

    /**
     * 科室选择与封面图片选择的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            CateBean bean = (CateBean) data.getSerializableExtra("bean");
            tv_keshi.setText(bean.getCategory_name());
            // The "全部" choice is stored with category id -1 instead of the bean's own id.
            if (bean.getCategory_name().equals("全部")) {
                dept_id = "-1";
                category_name = "全部";
            } else {
                dept_id = bean.getCategory_id();
                category_name = bean.getCategory_name();
            }

        }
        // Request code 1 is the one this branch expects from the picker opened by selectPic; only
        // the first selected item is used, and its compressed file becomes the cover.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 压缩后的文件路径
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            compressPath = list.get(0).getCompressPath();
            Glide.with(mContext).load(compressPath).into(iv_image1);
            iv_image2.setVisibility(View.GONE);
            iv_image3.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
// Closes the upload progress so a failed step does not leave it on screen.
if(progressDialog!=null){
    progressDialog.dismiss();
}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player so playback stops once the screen is gone.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * 沉浸式状态栏
     */
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    @Override
    public void myupload(BaseModel<Object> data) {
        // Second stage done: the returned cover URL feeds the final record request.
        getServers(data.getUrl());
    }

    @Override
    public void addvideo(BaseModel<Object> data) {
        // Final stage: runs once the record request succeeds, closing the progress UI before
        // leaving the screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        dismissDialog();
        finishActivity();
        ToastUtil.showToast(mContext, "发布成功");
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void comment(Object data) {

    }

    @Override
    public void uploadVideo(BaseModel<String> data) {
        // The response data is a JSON string parsed into AddVideoBean; its file_id links the
        // record built in getServers to the uploaded video.
        AddVideoBean vodio = new Gson().fromJson(data.getData(), AddVideoBean.class);
        fileId = vodio.getFile_id();
        // 再上传短视频封面
        mPresenter.myupload(compressPath);
    }


    /**
     * Builds the record from the fields gathered on screen. fileId and dept_id must already be
     * set, and category_name comes from the department picker.
     */
    public void getServers(String imageUrl) {
        HashMap<String, String> map = new HashMap<>();
        // The user id comes from the logged-in user held by App.
        map.put("user_id", App.getUser_2().getId());
        map.put("name", tv_name.getText().toString());
        map.put("img_url", imageUrl);
        // dept_id is -1 when "全部" was picked.
        map.put("category_id", dept_id);
        map.put("category_name", category_name);
        map.put("file_id", fileId);
        map.put("description", et_detail.getText().toString());
        mPresenter.addvideo(map);

    }
}
