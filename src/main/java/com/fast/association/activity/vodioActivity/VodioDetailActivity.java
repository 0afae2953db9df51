/*
 * Shows one video's detail screen: the player, author, counts, related videos, and a paged comment
 * list with likes and replies. The video id from the launching Intent drives three Retrofit calls
 * (detail, comment page, like toggle). Each call sends its parameters as JSON passed through
 * AESUtil.encrypt with App.seed. Results are stored in fields and posted to the handler, which
 * decrypts them, parses them with Gson and updates the views on the main thread. pageNo and ismore
 * are shared by the refresh listeners, the request and the response handling, so all of them see
 * the same values.
 */
package com.fast.association.activity.vodioActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetailActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.api.ApiServer;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.Comment2Bean;
import com.fast.association.bean.CommentBean;
import com.fast.association.bean.CommentListBean;
import com.fast.association.bean.RolesBean;
import com.fast.association.bean.VideoDetailBean;
import com.fast.association.bean.VideoListBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.AESUtil;
import com.fast.association.utils.ToastUtil;
import com.fast.association.widget.InputTextMsgDialog;
import com.fast.association.widget.SharePopupWindow;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 视频详情
 */
public class VodioDetailActivity extends BaseActivity<VodioPresenter> implements VodioView, VodioDetaillsitAdapter.OnItemViewDoClickListener, VodiopinglunlsitAdapter.OnItemViewDoClickListener {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rv_count2)
    RecyclerView rv_count2;
    @BindView(R.id.rv_count)
    RecyclerView rv_count;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_zanis)
    ImageView iv_zanis;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.player_list_video)
    JCVideoPlayerStandard player;
    @BindView(R.id.tv_zans)
    TextView tv_zans;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srfresh;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Related-video list; tapping an item reopens this activity for that video through
     * onItemViewClick2.
     */
    private VodioDetaillsitAdapter recycleAdapter;
    /**
     * Comment list; it is given the handler so that reply taps inside it arrive here as messages 4
     * and 5 carrying a Comment2Bean.
     */
    private VodiopinglunlsitAdapter recycleAdapter2;
    /**
     * Read once in initData from the "id" extra; every request and the share link use it.
     */
    private String videoid;
    private VideoDetailBean detailBean;
    /**
     * Raw payload of the last detail or like response. Case 2 decrypts it; the like response also
     * overwrites it, but case 6 requests a fresh detail instead of reading it.
     */
    private Object detailData;
    private Object commentData;
    /**
     * Page index sent as "page". It is reset to 0 on refresh and incremented on load-more, and a
     * failed load-more steps it back.
     */
    private int pageNo = 0;
    private boolean ismore = false;//是否加载更多
    /**
     * Set by likeOrCancelLike before the request and read in case 6, so it reflects the most
     * recently started like request.
     */
    private int iszan = 0;//0视频点赞  1评论点赞
    @Override
    protected int getLayoutId() { return R.layout.activity_vodiodetail;}

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarColorInt(Color.BLACK).navigationBarColorInt(Color.WHITE).autoDarkModeEnable(true).init();
        fitsLayoutOverlap();//测量StatusBar高度
        recycleAdapter = new VodioDetaillsitAdapter(mContext, new ArrayList<>());
        recycleAdapter.setOnItemViewDoClickListener(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        rv_count.setLayoutManager(linearLayoutManager2);
        rv_count.setAdapter(recycleAdapter);
        rv_count.setNestedScrollingEnabled(false);//防止卡顿

        // The handler field is initialized when the activity is constructed, so it is already set
        // when passed to the adapter here.
        recycleAdapter2 = new VodiopinglunlsitAdapter(mContext, new ArrayList<>(),handler);
        recycleAdapter2.setOnItemViewDoClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_count2.setLayoutManager(linearLayoutManager);
        rv_count2.setAdapter(recycleAdapter2);
        rv_count2.setNestedScrollingEnabled(false);//防止卡顿

        // If the extra is absent this is null, and null is what goes into every request's "id"
        // parameter.
        videoid = getIntent().getStringExtra("id");
        srfresh.setRefreshHeader(new BezierCircleHeader(mContext));
        srfresh.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh goes back to page 0 with ismore false, so case 3 replaces the list
        // instead of appending.
        srfresh.setOnRefreshListener(refreshLayout -> {
            ismore = false;
            pageNo = 0;
            getcommentList();
        }) ;
        // Load-more asks for the next page; ismore true makes case 3 append the result.
        srfresh.setOnLoadMoreListener(refreshLayout -> {
            ismore = true;
            pageNo++;
            getcommentList();
        });
        srfresh.setEnableLoadMore(true) ;
        // The first comment page loads once here, while the detail is loaded in onResume, which
        // runs after initData.
        getcommentList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on every resume, so counts and the like icon are current
        // after returning from another screen such as ZanshangActivity.
        getServers();
    }


    /**
     * Requests one page of ten comments for this video. For example, after two load-mores pageNo
     * is 2, so "page" is "2" and "page_size" is "10".
     */
    public void getcommentList() { //获取评论列表
        HashMap<String, String> params = new HashMap<>();
        params.put("id", videoid);
        params.put("type", "video");
        params.put("page", String.valueOf(pageNo));
        params.put("page_size", "10");
        params.put("user_id", App.getUser_2().getId());
        // fastjson turns the map into a JSON string, which is then encrypted with App.seed; the
        // detail and like requests build their data the same way.
        String data = AESUtil.encrypt(JSON.toJSON(params).toString(), App.seed);
        // A new Retrofit client is built per call; the request runs on the io scheduler and the
        // result is delivered on the main thread.
        new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build().create(ApiServer.class)
                .commentList(data, "wacd", App.appkey, App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(BaseModel<Object> temp) {
                        Message message = new Message();
                        message.what = 3;
                        // Store the still-encrypted data before sending the message, because case
                        // 3 reads commentData, not the message.
                        commentData = temp.getData();
                        handler.sendMessage(message);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Both spinners are stopped because either a refresh or a load-more may be
                        // running.
                        srfresh.finishLoadMore();
                        srfresh.finishRefresh();
                        if (ismore) {
                            // Undoes the increment made by the load-more listener. For example, if
                            // page 3 fails, pageNo returns to 2 and the next load-more asks for
                            // page 3 again.
                            pageNo--;
                        }
                        showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches the detail with only the video id and user id. Errors are ignored, so the views keep
     * whatever they last showed.
     */
    public void getServers() {//获取视频详情
        HashMap<String, String> params = new HashMap<>();
        params.put("id", videoid);
        params.put("user_id", App.getUser_2().getId());
        String data = AESUtil.encrypt(JSON.toJSON(params).toString(), App.seed);
        new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build().create(ApiServer.class)
                .videodetail(data, "wacd", App.appkey, App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<Object> temp) {
                        // Stored before the message is sent because case 2 reads the field, not
                        // the message.
                        detailData = temp.getData() ;
                        Message message = new Message();
                        message.what = 2 ;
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
     * One endpoint toggles the like; types is "video" or "comment". Any value other than "comment"
     * sets iszan to 0, which makes case 6 reload the detail.
     */
    public void likeOrCancelLike(String id,String types) {//点赞取消点赞
        if(types.equals("comment")){
            iszan = 1;
        } else {
            iszan = 0;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", types);
        params.put("user_id", App.getUser_2().getId());
        String data = AESUtil.encrypt(JSON.toJSON(params).toString(), App.seed);
        new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseContent.baseUrl)
                .build().create(ApiServer.class)
                .likeOrCancelLike(data, "wacd", App.appkey, App.client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<Object> temp) {
                        // Stored, but case 6 only uses iszan to decide what to reload.
                        detailData = temp.getData() ;
                        Message message = new Message();
                        message.what = 6 ;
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
     * All network callbacks post here so the UI work runs on the main thread. Codes: 2 is video
     * detail loaded, 3 is a comment page loaded, 6 is a like toggled, and 4 and 5 are reply taps
     * posted by the comment adapter. For 2, 3 and 6 the payload travels in the fields detailData and
     * commentData rather than in msg.obj, so each case reads whatever the field holds when the
     * message is handled.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 2:
                    // detailData is assumed to hold the encrypted JSON string of the detail.
                    String data = AESUtil.decrypt(detailData.toString(), App.seed) ;
                    // Parses the decrypted JSON into the bean that the share and author clicks
                    // later read.
                    detailBean = new Gson().fromJson(data, VideoDetailBean.class);
                    // The player is set up only when there is a file URL; the text, avatar and
                    // related list are filled either way.
                    if(!TextUtils.isEmpty(detailBean.getFile_url())) {
                        player.setUp(detailBean.getFile_url()
                                , JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
                        Glide.with(mContext).load(detailBean.getVideo_img()).into(player.thumbImageView);
                    }
                    Glide.with(mContext).load(detailBean.getVideo_author_avatar()).into(iv_image);
                    tv_name.setText(detailBean.getVideo_author());
                    tv_title.setText(detailBean.getVideo_name());
                    // With play_num 120 this reads "120次播放 丨 " followed by create_at.
                    tv_num.setText(detailBean.getPlay_num() + "次播放 丨 " + detailBean.getCreate_at());
                    tv_zan.setText(detailBean.getLike_num() + "赞");
                    tv_zans.setText("赞赏"+detailBean.getReward_num());
                    tv_comment.setText("评价"+detailBean.getComment_num());
                    // Only the exact string "false" shows the not-liked icon; any other value
                    // shows the liked one.
                    if(detailBean.getIs_like().equals("false")){
                        iv_zanis.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_zanno));
                    } else {
                        iv_zanis.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_zanyes));
                    }
                    // The related list is replaced on each detail load, not appended.
                    recycleAdapter.refresh(detailBean.getRelated_video_list());
                    break;
                case 3:
                    String data3 = AESUtil.decrypt(commentData.toString(), App.seed) ;
                    CommentListBean commentListBean = new Gson().fromJson(data3, CommentListBean.class);
                    // Both spinners are stopped whichever one started this request.
                    srfresh.finishLoadMore();
                    srfresh.finishRefresh();
                    if (ismore) {
                        // A load-more beyond the server's page count adds an empty list with the
                        // flag set to true. For example, with totalPage 3, pageNo 4 takes this
                        // branch and pageNo 3 appends the page's items.
                        if(pageNo > commentListBean.getTotalPage()){
                            recycleAdapter2.addall(new ArrayList<>(),true);
                        } else {
                            recycleAdapter2.addall(commentListBean.getList(), false);
                        }
                    } else {
                        // A refresh, the first load, a like or a new comment replaces the whole
                        // list with page 0.
                        recycleAdapter2.refresh(commentListBean.getList());
                    }
                    // The empty-state view is decided only on page 0: totalPage 0 shows ll_nolist
                    // and hides the list, and load-more pages never change it.
                    if (pageNo == 0) {
                        if(commentListBean.getTotalPage() == 0){
                            ll_nolist.setVisibility(View.VISIBLE);
                            rv_count2.setVisibility(View.GONE);
                        } else {
                            ll_nolist.setVisibility(View.GONE);
                            rv_count2.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 6:
                    // A video like reloads the detail for the new count and icon. A comment like
                    // reloads comment page 0, so pages added by load-more are replaced.
                    if(iszan == 0){
                        getServers();
                    } else {
                        ismore = false;
                        pageNo = 0;
                        getcommentList();
                    }
                    break;
                case 4://回复评论
                    // A null user or an empty user id opens the login screen and returns before
                    // msg.obj is read.
                    if(App.getUser_2()!=null){
                        if(TextUtils.isEmpty(App.getUser_2().getId())){
                            startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    // Case 4 answers the author of the tapped reply (comment_user), with the
                    // reply's id as p_id.
                    Comment2Bean reply = (Comment2Bean) msg.obj;
                    showDialog2(reply.getId(),reply.getComment_user_id(),reply.getComment_user_name());
                    break;
                case 5:
                    if(App.getUser_2()!=null){
                        if(TextUtils.isEmpty(App.getUser_2().getId())){
                            startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    Comment2Bean reply2 = (Comment2Bean) msg.obj;
                    // Case 5 answers the person who was replied to (commented_user), again with
                    // the reply's id as p_id.
                    showDialog2(reply2.getId(),reply2.getCommented_user_id(),reply2.getCommented_user_name());
                    break;
            }
        }
    };


    @OnClick({R.id.ll_back, R.id.iv_more, R.id.ll_zan, R.id.et_pingjia, R.id.ll_name, R.id.ll_zanshang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finishActivity();
                break;
            case R.id.iv_more:
                // detailBean stays null until the first case 2 runs, so a share tap before then
                // does nothing.
                if (detailBean == null) {
                    break;
                }
                SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
                // The shared link is baseUrl plus the toDetail path and this videoid, with the
                // video name as title and video_img as image.
                sharePopupWindow.setStoreName(" ", detailBean.getVideo_name() ,
                        BaseContent.baseUrl + "/api/wacd/video/toDetail?id=" + videoid,
                        detailBean.getVideo_img());
                sharePopupWindow.showPopupWindow();
                break;
            case R.id.ll_zan:
                if(App.getUser_2()!=null){
                    if(TextUtils.isEmpty(App.getUser_2().getId())){
                        startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Likes the video itself; the result arrives as message 6 with iszan 0.
                likeOrCancelLike(videoid,"video");
                break;
            case R.id.et_pingjia:
                if(App.getUser_2()!=null){
                    if(TextUtils.isEmpty(App.getUser_2().getId())){
                        startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Opens the input dialog for a top-level comment with no parent id.
                showDialog();
                break;
            case R.id.ll_name:
                // As with sharing, the author page needs the loaded detail, so the tap is ignored
                // until then.
                if (detailBean == null) {
                    break;
                }
                RolesBean bean = new RolesBean();
                // The author page gets the video author's id and account id.
                bean.setId(detailBean.getVideo_author_id());
                bean.setAccount_id(detailBean.getAccount_id());
                startActivity(new Intent(mContext, DoctorhotDetailActivity.class).putExtra("bean", bean));
                break;
            case R.id.ll_zanshang://赞赏
                // Unlike the other branches this one has no early return; each path starts exactly
                // one activity.
                if(App.getUser_2()!=null){
                    if(TextUtils.isEmpty(App.getUser_2().getId())){
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        startActivity(new Intent(mContext, ZanshangActivity.class).putExtra("id", videoid));
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * The dialog is always discarded and rebuilt. The send listener captures the reply target, so
     * reusing a dialog would send to the previous target.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing())
                inputTextMsgDialog.dismiss();
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        // Both callers create the dialog just before calling this, so the field is set here.
        inputTextMsgDialog.show();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, for example by leaving full screen, the activity
        // stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen is paused; on return, onResume reloads the detail and
        // case 2 sets up the player again.
        JCVideoPlayer.releaseAllVideos();
    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);  //解决状态栏和布局重叠问题
    }



    @Override
    protected VodioPresenter createPresenter() {
        return new VodioPresenter(this);
    }

    @Override
    public void uploadVideo(BaseModel<String> temp) {

    }

    /**
     * Builds a fresh dialog whose send sends the text through the presenter as a comment on this
     * video, not through a direct Retrofit call like the other requests.
     */
    private void showDialog() {
        dismissInputDialog();
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    //提交文本
                    HashMap<String, String> params = new HashMap<>();
                    params.put("user_id", App.getUser_2().getId());
                    params.put("c_id", videoid);
                    params.put("txt", msg);
                    params.put("type", "video");
                    params.put("source_client", "Android");
                    mPresenter.saveComment(params);//评论
                }
                @Override
                public void dismiss() {
                }
            });
        }
        showInputTextMsgDialog();
    }


    @Override
    public void onItemViewClick(int viewId, CommentBean bean, int position) {
        switch (viewId){
            case R.id.ll_zan:
                if(App.getUser_2()!=null && !TextUtils.isEmpty(App.getUser_2().getId())){
                    likeOrCancelLike(bean.getId(),"comment");
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_huifu://回复
                showDialog2(bean.getId(),bean.getComment_user_id(),bean.getComment_user_name());
                break;
        }
    }

    /**
     * Like showDialog, but p_id and the replied-to user are captured by the listener and sent with
     * the text.
     */
    private void showDialog2(String p_id,String commented_user_id,String commented_user_name) {
        dismissInputDialog();
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    //提交文本
                    HashMap<String, String> params = new HashMap<>();
                    params.put("user_id", App.getUser_2().getId());
                    params.put("c_id", videoid);
                    params.put("txt", msg);
                    params.put("type", "video");
                    params.put("source_client", "Android");
                    params.put("p_id", p_id);//评论id
                    params.put("commented_user_id", commented_user_id);//回复用户id
                    params.put("commented_user_name", commented_user_name);//回复用户姓名
                    mPresenter.saveComment(params);//添加评论
                }
                @Override
                public void dismiss() {
                }
            });
        }
        showInputTextMsgDialog();
    }

    @Override
    public void comment(Object temp) {

    }

    @Override
    public void myupload(BaseModel<Object> listBaseModel) {

    }

    @Override
    public void addvideo(BaseModel<Object> listBaseModel) {
        ToastUtil.showToast(mContext, listBaseModel.getMessage());
        ismore = false;
        pageNo = 0;
        getcommentList();
    }

    @Override
    public void onItemViewClick2(int viewId, VideoListBean bean, int position) {
        // Opens another instance of this screen for the related video; the current one stays on
        // the back stack.
        startActivity(new Intent(mContext, VodioDetailActivity.class).putExtra("id", bean.getVideo_id()));
    }
}
