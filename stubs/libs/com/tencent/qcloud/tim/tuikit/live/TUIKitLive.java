// Stand-in for Tencent TUIKitLive (com.tencent.qcloud.tim.tuikit.live) entry point TUIKitLive.
package com.tencent.qcloud.tim.tuikit.live;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

/**
 * The live module's copy of the logged-in user's profile.
 */
public class TUIKitLive {

    private static String loginUserId;
    private static String loginUserName;
    private static String loginUserFaceUrl;

    /**
     * Reloads the logged-in user's nickname and face url from IM; listener may be null.
     */
    public static void refreshLoginUserInfo(final V2TIMCallback listener) {
        // Logged out, getUsersInfo reports the error.
        String self = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(self), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                V2TIMUserFullInfo info = infos.get(0);
                loginUserId = info.getUserID();
                loginUserName = info.getNickName();
                loginUserFaceUrl = info.getFaceUrl();
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }
        });
    }
}
