// Stand-in for the vivo push SDK's com.vivo.push.PushClient: device push is not supported here.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * vivo push; this device doesn't support it, so turning push on fails and there is no reg id.
 */
public class PushClient {

    /** vivo push: the system doesn't support push. */
    private static final int STATE_NOT_SUPPORTED = 101;

    private static final PushClient INSTANCE = new PushClient();

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupport() {
        return false;
    }

    /** Reports state 101 (not supported) on the main thread. */
    public void turnOnPush(final IPushActionListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(STATE_NOT_SUPPORTED);
            }
        });
    }

    public String getRegId() {
        return null;
    }
}
