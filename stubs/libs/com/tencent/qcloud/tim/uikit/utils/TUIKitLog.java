// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) class utils.TUIKitLog.
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

/**
 * TUIKit's log, written to the Android log.
 */
public class TUIKitLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
