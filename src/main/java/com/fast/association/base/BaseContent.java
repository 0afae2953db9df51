package com.fast.association.base;

import android.net.Uri;
import android.os.Environment;

public class BaseContent {
    public static String baseUrl = "https://api.association.example";
    /**
     * Computed once at class load. These fields are mutable statics, not constants.
     */
    public static String baseFileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mvp_network/";

    public static String basecode = "success";//请求成功标识
    public static int basecode1 = 0;//正常
    public static int basecode2 = 500;//异常错误状态

    /** Whether the url is on the app's own server, the one host that gets the user's access token. */
    public static boolean isOwnHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(baseUrl).getHost());
    }
}
