/*
 * Runs the live push screen: it reads a push config from the Intent, takes the shared push
 * session, registers itself for push status and chat callbacks, and starts a camera preview.
 * Tapping start calls startPush; onSuccessed then swaps the preview layout for the push layout and
 * starts a one-second ticker for elapsed time and the network label. Chat messages arrive through
 * the callbacks and go into lists that three TextAdapter instances display directly. Overlay
 * panels share one mask layer and dismissAll, a confirmed close stops pushing before finish, and
 * onDestroy releases the session.
 */
package com.fast.association.cc.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.push.chat.model.ChatMsg;
import com.bokecc.sdk.mobile.push.chat.model.ChatUser;
import com.bokecc.sdk.mobile.push.core.DWPushConfig;
import com.bokecc.sdk.mobile.push.core.DWPushSession;
import com.bokecc.sdk.mobile.push.core.listener.OnChatMsgListener;
import com.bokecc.sdk.mobile.push.core.listener.OnPushStatusListener;
import com.bokecc.sdk.mobile.push.view.DWTextureView;
import com.fast.association.R;
import com.fast.association.cc.base.activity.BaseActivity;
import com.fast.association.cc.popup.CommonPopup;
import com.fast.association.cc.popup.LoadingPopup;
import com.fast.association.cc.popup.SingleBtnPopup;
import com.fast.association.cc.popup.SingleChoosePopup;
import com.fast.association.utils.ToastUtil;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 直播推流界面（需先在直播详情页登录推流会话）。Intent 附带 "cc_demo_push_config"（DWPushConfig）。
 * 先显示预览：美颜开关、切换摄像头、清晰度设置、开始直播；开播后显示推流界面：状态、时长、网络、
 * 美颜和音量调节、公聊（含表情）、私聊、录制、横竖屏切换、翻转摄像头，关闭前确认。
 */
public class PushActivity extends BaseActivity implements OnPushStatusListener, OnChatMsgListener {

    /**
     * Grid entries for the emoji picker; a tapped entry is inserted into the chat input at the
     * cursor.
     */
    private static final String[] EMOJIS = {
            "😀", "😁", "😂", "😃", "😄", "😅", "😆",
            "😉", "😊", "😋", "😎", "😍", "😘", "😜",
            "😢", "😭", "😡", "👍", "👏", "🙏", "🌹"};
    /**
     * Indexed by the config's video resolution value; changeResolution and the settings popup use
     * that value directly as an index, so it must be 0 to 2.
     */
    private static final String[] RESOLUTIONS = {"流畅", "标清", "高清"};

    @BindView(R.id.id_push_status)
    TextView mStatusText;
    @BindView(R.id.id_push_time)
    TextView mPushTime;
    @BindView(R.id.id_push_gl_surface)
    DWTextureView mTextureView;
    @BindView(R.id.id_push_temp_frame)
    FrameLayout mFrameLayout;
    @BindView(R.id.id_push_beautiful_window)
    View mBeautifulView;
    @BindView(R.id.id_beautiful_skin)
    DiscreteSeekBar mSkinBlurSeek;
    @BindView(R.id.id_beautiful_white)
    DiscreteSeekBar mWhiteSeek;
    @BindView(R.id.id_beautiful_pink)
    DiscreteSeekBar mPinkSeek;
    @BindView(R.id.id_push_volume_window)
    View mVolumeView;
    @BindView(R.id.id_volume_seek)
    DiscreteSeekBar mVolumeSeek;
    @BindView(R.id.id_push_username)
    TextView mUsername;
    @BindView(R.id.id_push_watch_count)
    TextView mRoomUserCount;
    @BindView(R.id.id_push_oper)
    ConstraintLayout mOperLayout;
    @BindView(R.id.id_chat_send_input_layout)
    RelativeLayout mChatInputLayout;
    @BindView(R.id.id_push_chat_list)
    RecyclerView mChatList;
    @BindView(R.id.id_private_chat_title)
    TextView mPrivateChatUserName;
    @BindView(R.id.id_private_chat_user_list)
    RecyclerView mPrivateChatUserList;
    @BindView(R.id.id_private_chat_user_layout)
    LinearLayout mPrivateChatUserLayout;
    @BindView(R.id.id_private_chat_list)
    RecyclerView mPrivateChatMsgList;
    @BindView(R.id.id_private_chat_msg_layout)
    LinearLayout mPrivateChatMsgLayout;
    @BindView(R.id.id_push_chat_layout)
    LinearLayout mChatLayout;
    @BindView(R.id.id_push_emoji_grid)
    GridView mEmojiGrid;
    @BindView(R.id.id_push_chat_emoji)
    ImageView mEmoji;
    @BindView(R.id.id_push_chat_content)
    EditText mChatInput;
    @BindView(R.id.id_push_beauty)
    ImageView mBeauty;
    @BindView(R.id.id_push_root)
    View mRoot;
    @BindView(R.id.id_push_mask_layer)
    FrameLayout mMaskLayer;
    @BindView(R.id.id_push_net)
    TextView mPushNet;
    @BindView(R.id.id_push_chat)
    ImageView mIvPushChat;
    @BindView(R.id.id_push_private_chat)
    ImageView mPrivateIcon;
    @BindView(R.id.id_push_record)
    ImageView mIvRecord;
    @BindView(R.id.id_push_layout)
    RelativeLayout mPushLayout;
    @BindView(R.id.id_preview_layout)
    RelativeLayout mPreviewLayout;
    @BindView(R.id.room_title)
    TextView mRoomTitle;
    @BindView(R.id.id_preview_beauty)
    ImageView mBeautySwitch;
    @BindView(R.id.id_push_stop_record)
    ImageView mPushStop;
    @BindView(R.id.id_record_status)
    TextView mRecordStatus;

    /**
     * The shared session from DWPushSession.getInstance; every preview, push, record and chat call
     * goes through it.
     */
    private DWPushSession mPushSession;
    /**
     * Replaced wholesale by changeResolution, which copies the other settings from the previous
     * config.
     */
    private DWPushConfig mConfig;
    /**
     * Written only in onViewCreated and onBeautyChanged, so the preview toggle reads the session's
     * last reported state rather than flipping locally.
     */
    private boolean mBeautyOn;
    /**
     * Set just before a user-confirmed close so onClosed skips the end toast for an end the user
     * asked for.
     */
    private boolean mClosing;

    /**
     * Bound to the main looper, so mTimeTask runs on the UI thread and may touch views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mPushStartTime;
    /**
     * Ticks once per second while pushing by reposting itself; onSuccessed starts it, onClosed and
     * onDestroy remove it.
     */
    private final Runnable mTimeTask = new Runnable() {
        @Override
        public void run() {
            // Uses elapsedRealtime, which keeps counting through wall-clock changes; for example
            // 3725 seconds gives 3725/3600 = 1, 3725/60%60 = 2, 3725%60 = 5, shown as 01:02:05.
            long seconds = (SystemClock.elapsedRealtime() - mPushStartTime) / 1000;
            mPushTime.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            updateNet();
            mHandler.postDelayed(this, 1000);
        }
    };

    private CommonPopup mClosePopup;
    private LoadingPopup mLoadingPopup;
    private SingleBtnPopup mTipPopup;
    private SingleChoosePopup mSettingPopup;

    /**
     * Public lines as "name：text"; mChatAdapter holds this same list, so adding here and notifying
     * updates the view.
     */
    private final List<String> mPublicMsgs = new ArrayList<>();
    /**
     * Parallel to mChatUserNames: entry i of each is the same user, which lets a tap on name i
     * open mChatUsers.get(i).
     */
    private final List<ChatUser> mChatUsers = new ArrayList<>();
    private final List<String> mChatUserNames = new ArrayList<>();
    /**
     * Keyed by the other party's user id, so sent and received lines of one conversation share a
     * list.
     */
    private final Map<String, List<String>> mPrivateMsgs = new HashMap<>();
    /**
     * Lines of the open conversation only; showPrivateMsgs refills it from mPrivateMsgs.
     */
    private final List<String> mShowPrivateMsgs = new ArrayList<>();
    /**
     * Non-null while a private conversation is open; sendChat then sends privately instead of
     * publicly.
     */
    private ChatUser mPrivateUser;
    private TextAdapter mChatAdapter;
    private TextAdapter mUserAdapter;
    private TextAdapter mPrivateMsgAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push;
    }

    @Override
    protected void onViewCreated() {
        // Without the extra a default-built config is used, so the screen still opens.
        mConfig = (DWPushConfig) getIntent().getSerializableExtra("cc_demo_push_config");
        if (mConfig == null) {
            mConfig = new DWPushConfig.DWPushConfigBuilder().build();
        }
        setRequestedOrientation(mConfig.getOrientation() == DWPushConfig.LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mPushSession = DWPushSession.getInstance();
        // Both listeners are registered before startPreview so early callbacks reach this
        // activity.
        mPushSession.setOnPushStatusListener(this);
        mPushSession.setOnChatMsgListener(this);

        mRoomTitle.setText("直播间：" + mPushSession.getRoomId());
        mUsername.setText(mPushSession.getUserName());
        mStatusText.setText("未开始");
        mRecordStatus.setText("");
        updateNet();
        updateUserCount();
        mBeautyOn = mConfig.isBeauty();
        mBeautySwitch.setSelected(mBeautyOn);
        mBeauty.setSelected(mBeautyOn);

        // Seek bars and adapters are set up before the preview starts, since the callbacks use
        // them.
        initSeekBars();
        initChat();

        mPushSession.startPreview(mTextureView, mConfig);
    }

    private void initSeekBars() {
        DiscreteSeekBar[] beautySeeks = {mSkinBlurSeek, mWhiteSeek, mPinkSeek};
        for (DiscreteSeekBar seekBar : beautySeeks) {
            // setProgress runs before the listener is attached, so the starting values 50 and 100
            // are never sent to the session.
            seekBar.setMax(100);
            seekBar.setProgress(50);
            seekBar.setOnProgressChangeListener(new SeekListener() {
                @Override
                void onUserChanged(int value) {
                    // Any of the three bars sends all three current levels, so moving one resends
                    // the other two unchanged.
                    mPushSession.setBeautyLevel(mSkinBlurSeek.getProgress(), mWhiteSeek.getProgress(), mPinkSeek.getProgress());
                }
            });
        }
        mVolumeSeek.setMax(100);
        mVolumeSeek.setProgress(100);
        mVolumeSeek.setOnProgressChangeListener(new SeekListener() {
            @Override
            void onUserChanged(int value) {
                mPushSession.setVolume(value);
            }
        });
    }

    private void initChat() {
        mChatAdapter = new TextAdapter(mPublicMsgs, Color.WHITE, null);
        mChatList.setLayoutManager(new LinearLayoutManager(this));
        mChatList.setAdapter(mChatAdapter);

        // Rows show names, but a click maps back to mChatUsers by position.
        mUserAdapter = new TextAdapter(mChatUserNames, Color.parseColor("#333333"), new OnTextClickListener() {
            @Override
            public void onClick(int position) {
                openPrivateChat(mChatUsers.get(position));
            }
        });
        mPrivateChatUserList.setLayoutManager(new LinearLayoutManager(this));
        mPrivateChatUserList.setAdapter(mUserAdapter);

        mPrivateMsgAdapter = new TextAdapter(mShowPrivateMsgs, Color.parseColor("#333333"), null);
        mPrivateChatMsgList.setLayoutManager(new LinearLayoutManager(this));
        mPrivateChatMsgList.setAdapter(mPrivateMsgAdapter);

        mEmojiGrid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, EMOJIS));
        mEmojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getSelectionStart returns -1 when the field has no selection; clamping to 0
                // inserts at the start instead of failing.
                int start = Math.max(mChatInput.getSelectionStart(), 0);
                mChatInput.getText().insert(start, EMOJIS[position]);
            }
        });
    }

    // ---------- 预览 ----------

    @OnClick(R.id.id_preview_beauty)
    void togglePreviewBeauty() {
        // mBeautyOn is not flipped here; onBeautyChanged updates it and both icons once the
        // session reports the change.
        mPushSession.setBeauty(!mBeautyOn);
    }

    @OnClick(R.id.id_preview_camera)
    void switchCamera() {
        mPushSession.switchCamera();
    }

    @OnClick(R.id.id_push_setting)
    void gotoSetting() {
        // Created once and reused; data and selected index are set again on every show so they
        // match the current config.
        if (mSettingPopup == null) {
            mSettingPopup = new SingleChoosePopup(this);
            mSettingPopup.setTitle("清晰度");
            mSettingPopup.setOnChooseClickListener(new SingleChoosePopup.OnChooseClickListener() {
                @Override
                public void onChoose(int position) {
                    changeResolution(position);
                }
            });
        }
        mSettingPopup.setChooseDatas(Arrays.asList(RESOLUTIONS), mConfig.getVideoResolution());
        mSettingPopup.show(mRoot);
    }

    /**
     * 以新清晰度重建推流设置并重新开启预览
     */
    private void changeResolution(int resolution) {
        // Choosing the current resolution returns early, avoiding a needless preview restart.
        if (resolution == mConfig.getVideoResolution()) {
            return;
        }
        // Every other setting is copied from the old config and beauty comes from mBeautyOn, so
        // only the resolution changes.
        mConfig = new DWPushConfig.DWPushConfigBuilder()
                .fps(mConfig.getFps())
                .beauty(mBeautyOn)
                .bitrate(mConfig.getBitrate())
                .orientation(mConfig.getOrientation())
                .cameraType(mConfig.getCameraType())
                .videoResolution(resolution)
                .rtmpNodeIndex(mConfig.getRtmpNodeIndex())
                .build();
        // The preview is stopped before restarting on the same view with the new config.
        mPushSession.stopPreview();
        mPushSession.startPreview(mTextureView, mConfig);
        ToastUtil.showToast(this, "清晰度：" + RESOLUTIONS[resolution]);
    }

    @OnClick(R.id.id_to_push)
    void gotoPush() {
        if (mLoadingPopup == null) {
            mLoadingPopup = new LoadingPopup(this);
            mLoadingPopup.setTip("正在开启直播");
        }
        // Stays shown until onSuccessed or onFailed dismisses it.
        mLoadingPopup.show(mRoot);
        mPushSession.startPush();
    }

    @OnClick(R.id.id_push_setting_back)
    void backExit() {
        finish();
    }

    // ---------- 推流 ----------

    @OnClick(R.id.id_push_close)
    void onClose() {
        if (mClosePopup == null) {
            mClosePopup = new CommonPopup(this);
            mClosePopup.setTip("确定要结束直播吗？");
            mClosePopup.setOKClickListener(new CommonPopup.OnOKClickListener() {
                @Override
                public void onClick() {
                    // Must be set before stopPush, because onClosed reads it to decide whether to
                    // toast.
                    mClosing = true;
                    // stopPush runs only while pushing; finish then leads to onDestroy, which
                    // destroys the session.
                    if (mPushSession.isPushing()) {
                        mPushSession.stopPush();
                    }
                    finish();
                }
            });
        }
        mClosePopup.show(mRoot);
    }

    @OnClick(R.id.id_push_camera)
    void swapCamera() {
        mPushSession.switchCamera();
    }

    @OnClick(R.id.id_push_beauty)
    void toggleBeauty() {
        // Tapping while open closes everything; otherwise dismissAll first leaves only this panel
        // and the mask shown.
        if (mBeautifulView.getVisibility() == View.VISIBLE) {
            dismissAll();
        } else {
            dismissAll();
            mBeautifulView.setVisibility(View.VISIBLE);
            mMaskLayer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.id_push_volume)
    void onUpdateVolume() {
        if (mVolumeView.getVisibility() == View.VISIBLE) {
            dismissAll();
        } else {
            dismissAll();
            mVolumeView.setVisibility(View.VISIBLE);
            mMaskLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 横竖屏切换
     */
    @OnClick(R.id.id_push_screen)
    void previewScreen() {
        // Reads the current configuration rather than mConfig, so it flips whatever orientation
        // the screen is in now.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @OnClick(R.id.id_push_record)
    void recordClick() {
        // The icon and record label change later, in onRecordChanged, not here.
        mPushSession.startRecord();
    }

    @OnClick(R.id.id_push_stop_record)
    void stopRecord() {
        mPushSession.stopRecord();
    }

    /**
     * 关闭美颜、音量窗口和私聊窗口、聊天输入
     */
    @OnClick(R.id.id_push_mask_layer)
    void dismissAll() {
        mBeautifulView.setVisibility(View.GONE);
        mVolumeView.setVisibility(View.GONE);
        mPrivateChatUserLayout.setVisibility(View.GONE);
        mPrivateChatMsgLayout.setVisibility(View.GONE);
        // Clearing the target here means the next send after any dismiss goes public.
        mPrivateUser = null;
        mMaskLayer.setVisibility(View.GONE);
        // Also hides the chat input, emoji grid and keyboard.
        onDismissHandle();
    }

    // ---------- 聊天 ----------

    @OnClick(R.id.id_push_chat)
    void onChat() {
        // dismissAll clears any private target, so this input sends public messages.
        dismissAll();
        mChatLayout.setVisibility(View.VISIBLE);
        // mFrameLayout is a tap area that calls onDismissHandle.
        mFrameLayout.setVisibility(View.VISIBLE);
        showKeyboard();
    }

    /**
     * 收起聊天输入框、表情和键盘
     */
    @OnClick(R.id.id_push_temp_frame)
    void onDismissHandle() {
        hideKeyboard();
        mEmojiGrid.setVisibility(View.GONE);
        mChatLayout.setVisibility(View.GONE);
        mFrameLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.id_push_chat_emoji)
    void emoji() {
        // Switches between emoji grid and keyboard so only one of them sits under the input.
        if (mEmojiGrid.getVisibility() == View.VISIBLE) {
            mEmojiGrid.setVisibility(View.GONE);
            showKeyboard();
        } else {
            hideKeyboard();
            mEmojiGrid.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.id_push_chat_send)
    void sendChat() {
        // Whitespace-only input trims to empty and is rejected with a toast, leaving the input as
        // it was.
        String msg = mChatInput.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(this, "请输入聊天内容");
            return;
        }
        // A private send keeps the input open; the private list changes only when
        // onReceivedPrivate delivers a message, not here.
        if (mPrivateUser != null) {
            mPushSession.sendPrivateMsg(mPrivateUser.getUserId(), mPrivateUser.getUserName(), msg);
        } else {
            // A public send closes the input after sending.
            mPushSession.sendPublicMsg(msg);
            onDismissHandle();
        }
        mChatInput.setText("");
    }

    @OnClick(R.id.id_push_private_chat)
    void openPrivateChatUserList() {
        dismissAll();
        mPrivateChatUserLayout.setVisibility(View.VISIBLE);
        mMaskLayer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.id_private_chat_user_close)
    void closePrivateChatUserList() {
        mPrivateChatUserLayout.setVisibility(View.GONE);
        mMaskLayer.setVisibility(View.GONE);
    }

    private void openPrivateChat(ChatUser user) {
        // Must be set before showPrivateMsgs, which reads its id.
        mPrivateUser = user;
        mPrivateChatUserName.setText(user.getUserName());
        showPrivateMsgs();
        mPrivateChatUserLayout.setVisibility(View.GONE);
        mPrivateChatMsgLayout.setVisibility(View.VISIBLE);
        mMaskLayer.setVisibility(View.VISIBLE);
        // 私聊也用底部的输入框，放到私聊窗口之上
        mChatLayout.setVisibility(View.VISIBLE);
        mChatLayout.bringToFront();
    }

    @OnClick(R.id.id_private_chat_back)
    void backChatUser() {
        // Clears the target and hides the input but keeps the mask, since the user list is shown
        // again.
        mPrivateUser = null;
        onDismissHandle();
        mPrivateChatMsgLayout.setVisibility(View.GONE);
        mPrivateChatUserLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.id_private_chat_close)
    void closePrivate() {
        // Unlike backChatUser, this also hides the mask and shows no list.
        mPrivateUser = null;
        onDismissHandle();
        mPrivateChatMsgLayout.setVisibility(View.GONE);
        mMaskLayer.setVisibility(View.GONE);
    }

    private void showPrivateMsgs() {
        mShowPrivateMsgs.clear();
        // Requires mPrivateUser to be non-null; a user with no messages yet shows an empty list.
        List<String> msgs = mPrivateMsgs.get(mPrivateUser.getUserId());
        if (msgs != null) {
            mShowPrivateMsgs.addAll(msgs);
        }
        mPrivateMsgAdapter.notifyDataSetChanged();
        // Scrolls only when there are lines, since size - 1 would be -1 for an empty list.
        if (!mShowPrivateMsgs.isEmpty()) {
            mPrivateChatMsgList.scrollToPosition(mShowPrivateMsgs.size() - 1);
        }
    }

    /**
     * 记下发过言的其他用户，供私聊列表选择
     */
    private void addChatUser(ChatUser user) {
        // Null users, empty ids and the streamer's own id are never added.
        if (user == null || TextUtils.isEmpty(user.getUserId()) || user.getUserId().equals(mPushSession.getUserId())) {
            return;
        }
        // Deduplicates by user id with a linear scan; the same name under a different id still
        // adds a row.
        for (ChatUser u : mChatUsers) {
            if (u.getUserId().equals(user.getUserId())) {
                return;
            }
        }
        mChatUsers.add(user);
        // Both lists grow together, keeping their indexes aligned.
        mChatUserNames.add(user.getUserName());
        mUserAdapter.notifyItemInserted(mChatUsers.size() - 1);
        updateUserCount();
    }

    /**
     * 推流服务不报观看人数，这里显示本场发过言的观众数
     */
    private void updateUserCount() {
        // Counts distinct other users seen in chat, public or private, including ones the streamer
        // messaged.
        mRoomUserCount.setText(mChatUsers.size() + "人互动");
    }

    private void updateNet() {
        // Reflects only whether the device has a connected network, not push quality; with no
        // service it shows not connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        mPushNet.setText(info != null && info.isConnected() ? "网络正常" : "网络未连接");
    }

    private void showKeyboard() {
        mChatInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mChatInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mChatInput.getWindowToken(), 0);
        }
    }

    private boolean released() {
        // Callbacks can arrive after the activity is destroyed or its views are gone; every
        // callback returns early then.
        return isDestroyed() || mStatusText == null;
    }

    @Override
    public void onBackPressed() {
        // Back first closes panels and chat input, then asks to end a running push, and exits
        // directly only from the preview.
        if (mMaskLayer.getVisibility() == View.VISIBLE || mChatLayout.getVisibility() == View.VISIBLE) {
            dismissAll();
        } else if (mPushLayout.getVisibility() == View.VISIBLE) {
            onClose();
        } else {
            backExit();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks stops mTimeTask from touching views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        // Open popups are dismissed so none outlives the activity's window.
        if (mClosePopup != null) {
            mClosePopup.dismiss();
        }
        if (mLoadingPopup != null) {
            mLoadingPopup.dismiss();
        }
        if (mTipPopup != null) {
            mTipPopup.dismiss();
        }
        if (mSettingPopup != null) {
            mSettingPopup.dismiss();
        }
        if (mPushSession != null) {
            // 结束推流、预览和登录
            mPushSession.destroy();
        }
        super.onDestroy();
    }

    // ---------- 推流状态回调 ----------

    @Override
    public void onSuccessed() {
        if (released()) {
            return;
        }
        if (mLoadingPopup != null) {
            mLoadingPopup.dismiss();
        }
        mPreviewLayout.setVisibility(View.GONE);
        mPushLayout.setVisibility(View.VISIBLE);
        mStatusText.setText("直播中");
        // The timer base is set here, so elapsed time counts from push success, not from the tap.
        mPushStartTime = SystemClock.elapsedRealtime();
        // removeCallbacks before post keeps a repeated success from running two tickers that would
        // each repost.
        mHandler.removeCallbacks(mTimeTask);
        mHandler.post(mTimeTask);
    }

    @Override
    public void onFailed(String message) {
        if (released()) {
            return;
        }
        if (mLoadingPopup != null) {
            mLoadingPopup.dismiss();
        }
        // Created once and reused; the screen stays on the preview so the user can try again.
        if (mTipPopup == null) {
            mTipPopup = new SingleBtnPopup(this);
        }
        mTipPopup.setTip(message);
        mTipPopup.show(mRoot);
    }

    @Override
    public void onClosed() {
        if (released()) {
            return;
        }
        // Stops the ticker, leaving the last elapsed time on screen.
        mHandler.removeCallbacks(mTimeTask);
        mStatusText.setText("直播已结束");
        // Only an end the user did not confirm produces the toast.
        if (!mClosing) {
            ToastUtil.showToast(this, "直播已结束");
        }
    }

    @Override
    public void onCameraChanged(int cameraType) {
        if (released()) {
            return;
        }
        ToastUtil.showToast(this, cameraType == DWPushConfig.CAMERA_FRONT ? "已切换到前置摄像头" : "已切换到后置摄像头");
    }

    @Override
    public void onBeautyChanged(boolean on, int skinBlur, int white, int pink) {
        if (released()) {
            return;
        }
        // The session's report decides beauty on or off; the reported levels are not applied to
        // the seek bars.
        mBeautyOn = on;
        mBeautySwitch.setSelected(on);
        mBeauty.setSelected(on);
    }

    @Override
    public void onRecordChanged(boolean recording) {
        if (released()) {
            return;
        }
        // The record icon follows the session's report, not the tap.
        mIvRecord.setSelected(recording);
        mRecordStatus.setText(recording ? "录制中" : "");
        ToastUtil.showToast(this, recording ? "开始录制" : "停止录制");
    }

    // ---------- 聊天回调 ----------

    @Override
    public void onReceivedPublic(ChatUser fromUser, ChatMsg msg) {
        if (released()) {
            return;
        }
        // The sender is recorded first, so the interaction count rises with that user's first
        // message.
        addChatUser(fromUser);
        // Lines use a full-width colon, the same format as private lines.
        mPublicMsgs.add(fromUser.getUserName() + "：" + msg.getMsg());
        mChatAdapter.notifyItemInserted(mPublicMsgs.size() - 1);
        mChatList.scrollToPosition(mPublicMsgs.size() - 1);
    }

    @Override
    public void onReceivedPrivate(ChatUser fromUser, ChatUser toUser, ChatMsg msg) {
        if (released()) {
            return;
        }
        // When the streamer sent the message the other party is the recipient, otherwise the
        // sender.
        boolean mine = fromUser.getUserId().equals(mPushSession.getUserId());
        ChatUser other = mine ? toUser : fromUser;
        addChatUser(other);
        List<String> msgs = mPrivateMsgs.get(other.getUserId());
        if (msgs == null) {
            msgs = new ArrayList<>();
            mPrivateMsgs.put(other.getUserId(), msgs);
        }
        // Each line carries the sender's name, so both sides read apart in one thread.
        msgs.add(fromUser.getUserName() + "：" + msg.getMsg());
        // The open view refreshes only when the message belongs to the conversation being shown.
        if (mPrivateUser != null && mPrivateUser.getUserId().equals(other.getUserId())) {
            showPrivateMsgs();
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (released()) {
            return;
        }
        ToastUtil.showToast(this, errorMsg);
    }

    // ---------- 列表 ----------

    private interface OnTextClickListener {
        void onClick(int position);
    }

    /**
     * 一行一段文字的列表（公聊、私聊用户、私聊消息）
     */
    private static class TextAdapter extends RecyclerView.Adapter<TextAdapter.Holder> {
        /**
         * Holds the caller's list itself; the caller changes it and then calls notify, as the
         * activity does.
         */
        private final List<String> mDatas;
        private final int mTextColor;
        private final OnTextClickListener mListener;

        TextAdapter(List<String> datas, int textColor, OnTextClickListener listener) {
            mDatas = datas;
            mTextColor = textColor;
            mListener = listener;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_chat, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            holder.tv_content.setText(mDatas.get(position));
            holder.tv_content.setTextColor(mTextColor);
            // Only adapters built with a listener get click handlers; the handler is set again on
            // each bind.
            if (mListener != null) {
                holder.tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read at click time since rows can shift after binding;
                        // NO_POSITION means the row is no longer in the adapter.
                        int pos = holder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            mListener.onClick(pos);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            TextView tv_content;

            Holder(View itemView) {
                super(itemView);
                tv_content = itemView.findViewById(R.id.tv_content);
            }
        }
    }

    /**
     * 只把用户拖动（或按键）改变的值交给推流会话
     */
    private abstract static class SeekListener implements DiscreteSeekBar.OnProgressChangeListener {
        abstract void onUserChanged(int value);

        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
            // Changes with fromUser false, such as programmatic setProgress, are ignored.
            if (fromUser) {
                onUserChanged(value);
            }
        }

        @Override
        public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        }
    }
}
