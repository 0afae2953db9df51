// Stand-in for the app's modified Tencent TUIKit (com.tencent.qcloud.tim.uikit) class utils.PermissionUtils2.
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.provider.Settings;

/**
 * Tells whether a permission is granted. The app only checks the overlay permission
 * (Manifest.permission.SYSTEM_ALERT_WINDOW), which is granted in system settings, so it is only checked.
 */
public class PermissionUtils2 {

    public static boolean checkPermission(Activity activity, String permission) {
        if (activity == null) {
            return false;
        }
        return Settings.canDrawOverlays(activity);
    }
}
