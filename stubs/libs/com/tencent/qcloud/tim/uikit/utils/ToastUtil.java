// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) class utils.ToastUtil.
package com.tencent.qcloud.tim.uikit.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast from any thread, with the application's context.
 */
public class ToastUtil {

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Context context = ActivityThread.currentApplication();
                if (context != null) {
                    Toast.makeText(context, message, duration).show();
                }
            }
        });
    }
}
