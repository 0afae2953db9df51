// Stand-in for the OPPO (Heytap) push SDK's com.heytap.msp.push.HeytapPushManager: device push is not supported here.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * OPPO push; this device doesn't support it, so registering fails.
 */
public class HeytapPushManager {

    /** Response code for a device without OPPO push service. */
    private static final int CODE_NOT_SUPPORTED = -1;

    public static boolean isSupportPush() {
        return false;
    }

    /** Reports onRegister(-1, null) on the main thread. */
    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRegister(CODE_NOT_SUPPORTED, null);
            }
        });
    }
}
