/*
 * Holds the latest vendor push token in one app-wide instance and registers it with the IM SDK's
 * offline push manager. setThirdPushToken must come before setPushTokenToTIM, which reads the
 * stored value and skips the report while it is empty.
 */
package com.fast.association.Im.thirdpush;

import android.text.TextUtils;

import com.fast.association.Im.utils.DemoLog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

/**
 * 厂商推送 token：记下取到的 token，并交给 IM 作为离线推送配置
 */
public class ThirdPushTokenMgr {

    private static final String TAG = ThirdPushTokenMgr.class.getSimpleName();

    /**
     * 在 IM 控制台为厂商推送证书登记后得到的证书 ID；华为、vivo、OPPO 的都是 0，不分品牌
     */
    private static final long PUSH_BUZID = 0;

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        this.mThirdPushToken = token;
    }

    /**
     * 没有 token 时不上报
     */
    public void setPushTokenToTIM() {
        // Copied into a local so the empty check and the config use the same value even if
        // setThirdPushToken runs meanwhile.
        final String token = mThirdPushToken;
        if (TextUtils.isEmpty(token)) {
            DemoLog.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        // The outcome only goes to the log; a failed report is not retried here.
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(PUSH_BUZID, token);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                DemoLog.i(TAG, "setOfflinePushToken success");
            }

            @Override
            public void onError(int code, String desc) {
                DemoLog.e(TAG, "setOfflinePushToken err code = " + code + ", desc = " + desc);
            }
        });
    }
}
