// Stand-in for the app's modified Tencent TUIKit (com.tencent.qcloud.tim.uikit) class utils.PermissionUtils2.
package com.tencent.qcloud.tim.uikit.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Tells whether a permission is granted and, when it is not, asks for it (the overlay permission
 * is granted in system settings, so it is only checked).
 */
public class PermissionUtils2 {

    private static final int REQUEST_CODE = 100;

    public static boolean checkPermission(Activity activity, String permission) {
        if (activity == null) {
            return false;
        }
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(activity);
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        return false;
    }
}
