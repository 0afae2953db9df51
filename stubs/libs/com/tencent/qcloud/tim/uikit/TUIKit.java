// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) entry point TUIKit, over the in-process V2TIMManager.
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.Collections;
import java.util.List;

/**
 * Logs in to IM, then loads the user's face url into TUIKitConfigs' general config before reporting
 * success (data null). Errors come with module "TUIKit".
 */
public class TUIKit {

    private static final String MODULE = "TUIKit";

    public static void login(final String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userid), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> infos) {
                        if (!infos.isEmpty()) {
                            TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(infos.get(0).getFaceUrl());
                        }
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(MODULE, code, desc);
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }
}
