// Stand-in for the bokecc (CC) live push SDK session com.bokecc.sdk.mobile.push.core.DWPushSession: live push is a
// camera and streaming service, so this keeps the session's state in process and reports it through its listeners.
package com.bokecc.sdk.mobile.push.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.push.chat.model.ChatMsg;
import com.bokecc.sdk.mobile.push.chat.model.ChatUser;
import com.bokecc.sdk.mobile.push.core.listener.OnChatMsgListener;
import com.bokecc.sdk.mobile.push.core.listener.OnLoginStatusListener;
import com.bokecc.sdk.mobile.push.core.listener.OnPushStatusListener;
import com.bokecc.sdk.mobile.push.exception.DWPushException;
import com.bokecc.sdk.mobile.push.view.DWTextureView;

import java.util.function.Consumer;

/**
 * The live push session (one per process, {@code getInstance()}). Every report is posted to the
 * main thread ({@code new Handler(Looper.getMainLooper())}); set the listeners first.
 *
 * <ul>
 * <li>{@code login(userId, roomId, userName, password, OnLoginStatusListener)}: all four non-empty
 *     gives {@code successed()}, else {@code failed(DWPushException)}; a null listener throws
 *     DWPushException. {@code getUserId()}, {@code getUserName()}, {@code getRoomId()} (null before
 *     login).</li>
 * <li>{@code setOnPushStatusListener(OnPushStatusListener)}: receives every state change below and
 *     {@code onFailed(reason)} when an action is refused.</li>
 * <li>{@code startPreview(DWTextureView, DWPushConfig)} (logged in; camera and beauty start as the
 *     config says), {@code stopPreview()} (stops pushing first).</li>
 * <li>{@code startPush()} (needs login and preview; onSuccessed), {@code stopPush()} (stops
 *     recording first; onClosed), {@code isPushing()}.</li>
 * <li>{@code switchCamera()} (needs preview; onCameraChanged(DWPushConfig.CAMERA_FRONT/BACK)),
 *     {@code setBeauty(boolean)} and {@code setBeautyLevel(skinBlur, white, pink)} (0-100 each,
 *     needs preview; onBeautyChanged), {@code setVolume(int)} (no report).</li>
 * <li>{@code setOnChatMsgListener(OnChatMsgListener)}, {@code sendPublicMsg(msg)} and
 *     {@code sendPrivateMsg(toUserId, toUserName, msg)} (logged in, non-empty; echoed back as
 *     onReceivedPublic / onReceivedPrivate from the logged-in user, else onError(reason)).</li>
 * <li>{@code startRecord()} (needs pushing), {@code stopRecord()}: onRecordChanged.</li>
 * <li>{@code destroy()}: ends push, preview and login silently and drops the listeners.</li>
 * </ul>
 */
public class DWPushSession {

    private static final DWPushSession INSTANCE = new DWPushSession();

    private String userId;
    private String roomId;
    private String userName;
    private boolean loggedIn;
    private DWTextureView previewView;
    private boolean pushing;
    private boolean recording;
    private int cameraType = DWPushConfig.CAMERA_FRONT;
    private boolean beautyOn;
    private int skinBlur = 50;
    private int white = 50;
    private int pink = 50;
    private OnPushStatusListener pushListener;
    private OnChatMsgListener chatListener;

    private DWPushSession() {
    }

    public static DWPushSession getInstance() {
        return INSTANCE;
    }

    public synchronized void login(final String userId, final String roomId, final String userName, String password,
                                   final OnLoginStatusListener listener) throws DWPushException {
        if (listener == null) {
            throw new DWPushException("登录监听不能为空");
        }
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            post(() -> listener.failed(new DWPushException("登录信息不完整")));
            return;
        }
        this.userId = userId;
        this.roomId = roomId;
        this.userName = userName;
        loggedIn = true;
        post(() -> listener.successed());
    }

    public synchronized String getUserId() {
        return loggedIn ? userId : null;
    }

    public synchronized String getUserName() {
        return loggedIn ? userName : null;
    }

    public synchronized String getRoomId() {
        return loggedIn ? roomId : null;
    }

    public synchronized void setOnPushStatusListener(OnPushStatusListener listener) {
        pushListener = listener;
    }

    public synchronized void setOnChatMsgListener(OnChatMsgListener listener) {
        chatListener = listener;
    }

    public synchronized void startPreview(DWTextureView view, DWPushConfig config) {
        if (!loggedIn) {
            reportFailed("未登录");
            return;
        }
        if (view == null) {
            reportFailed("没有预览画面");
            return;
        }
        previewView = view;
        if (config != null) {
            cameraType = config.getCameraType();
            beautyOn = config.isBeauty();
        }
    }

    public synchronized void stopPreview() {
        if (previewView == null) {
            return;
        }
        if (pushing) {
            stopPush();
        }
        previewView = null;
    }

    public synchronized void startPush() {
        if (!loggedIn) {
            reportFailed("未登录");
            return;
        }
        if (previewView == null) {
            reportFailed("未开启预览");
            return;
        }
        if (pushing) {
            reportFailed("正在推流");
            return;
        }
        pushing = true;
        status(l -> l.onSuccessed());
    }

    public synchronized void stopPush() {
        if (!pushing) {
            reportFailed("未在推流");
            return;
        }
        if (recording) {
            stopRecord();
        }
        pushing = false;
        status(l -> l.onClosed());
    }

    public synchronized boolean isPushing() {
        return pushing;
    }

    public synchronized void switchCamera() {
        if (previewView == null) {
            reportFailed("未开启预览");
            return;
        }
        cameraType = cameraType == DWPushConfig.CAMERA_FRONT ? DWPushConfig.CAMERA_BACK : DWPushConfig.CAMERA_FRONT;
        final int camera = cameraType;
        status(l -> l.onCameraChanged(camera));
    }

    public synchronized void setBeauty(boolean on) {
        if (previewView == null) {
            reportFailed("未开启预览");
            return;
        }
        beautyOn = on;
        reportBeauty();
    }

    public synchronized void setBeautyLevel(int skinBlur, int white, int pink) {
        if (previewView == null) {
            reportFailed("未开启预览");
            return;
        }
        this.skinBlur = clamp(skinBlur);
        this.white = clamp(white);
        this.pink = clamp(pink);
        reportBeauty();
    }

    public synchronized void setVolume(int volume) {
    }

    public synchronized void sendPublicMsg(String msg) {
        if (!checkChat(msg)) {
            return;
        }
        final ChatUser from = new ChatUser(userId, userName);
        final ChatMsg chatMsg = new ChatMsg(msg);
        chat(l -> l.onReceivedPublic(from, chatMsg));
    }

    public synchronized void sendPrivateMsg(String toUserId, String toUserName, String msg) {
        if (!checkChat(msg)) {
            return;
        }
        if (TextUtils.isEmpty(toUserId)) {
            reportChatError("没有私聊对象");
            return;
        }
        final ChatUser from = new ChatUser(userId, userName);
        final ChatUser to = new ChatUser(toUserId, toUserName);
        final ChatMsg chatMsg = new ChatMsg(msg);
        chat(l -> l.onReceivedPrivate(from, to, chatMsg));
    }

    public synchronized void startRecord() {
        if (!pushing) {
            reportFailed("未在推流");
            return;
        }
        recording = true;
        reportRecord(true);
    }

    public synchronized void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        reportRecord(false);
    }

    public synchronized void destroy() {
        recording = false;
        pushing = false;
        previewView = null;
        loggedIn = false;
        userId = null;
        roomId = null;
        userName = null;
        pushListener = null;
        chatListener = null;
    }

    private boolean checkChat(String msg) {
        if (!loggedIn) {
            reportChatError("未登录");
            return false;
        }
        if (TextUtils.isEmpty(msg)) {
            reportChatError("消息不能为空");
            return false;
        }
        return true;
    }

    private void reportChatError(final String reason) {
        chat(l -> l.onError(reason));
    }

    private void reportFailed(final String reason) {
        status(l -> l.onFailed(reason));
    }

    private void reportBeauty() {
        final boolean on = beautyOn;
        final int s = skinBlur;
        final int w = white;
        final int p = pink;
        status(l -> l.onBeautyChanged(on, s, w, p));
    }

    private void reportRecord(final boolean on) {
        status(l -> l.onRecordChanged(on));
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(100, value));
    }

    /** Posts the report to the push listener, when one is set. */
    private void status(final Consumer<OnPushStatusListener> report) {
        final OnPushStatusListener l = pushListener;
        if (l != null) {
            post(() -> report.accept(l));
        }
    }

    /** Posts the report to the chat listener, when one is set. */
    private void chat(final Consumer<OnChatMsgListener> report) {
        final OnChatMsgListener l = chatListener;
        if (l != null) {
            post(() -> report.accept(l));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
