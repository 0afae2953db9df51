/*
 * Answers device questions from Build fields and the package manager: brand tests, and whether the
 * Google Play services package is installed and enabled.
 */
package com.fast.association.Im.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.fast.association.App;

/**
 * 手机品牌判断，用于选择厂商推送
 */
public class BrandUtil {

    public static boolean isBrandHuawei() {
        // The literal is the receiver of equalsIgnoreCase, so a null Build field gives false
        // instead of throwing, and letter case does not matter.
        return "huawei".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.BRAND)
                || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 设备上是否装有并启用了 Google Play 服务
     */
    public static boolean isGoogleServiceSupport() {
        Context context = App.getContext();
        if (context == null) {
            return false;
        }
        try {
            // A missing package, a disabled package or no App context all give false.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
