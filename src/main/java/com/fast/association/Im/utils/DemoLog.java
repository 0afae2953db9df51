/*
 * Writes info and error logs with "IM-" before the tag, e.g. tag "ThirdPushTokenMgr" becomes
 * "IM-ThirdPushTokenMgr".
 */
package com.fast.association.Im.utils;

import android.util.Log;

/**
 * IM 模块日志
 */
public class DemoLog {

    private static final String PREFIX = "IM-";

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
