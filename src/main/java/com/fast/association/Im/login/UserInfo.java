/*
 * Keeps two IM login settings, auto login and avatar, in the "userInfo" preferences file through
 * one shared instance. Each setter asks prefs() for the file and writes asynchronously with apply.
 */
package com.fast.association.Im.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.fast.association.App;

/**
 * IM 登录用户的本地信息（是否自动登录、头像），保存在 SharedPreferences "userInfo"
 */
public class UserInfo {

    private static final String PREFS = "userInfo";
    private static final String KEY_AUTO_LOGIN = "auto_login";
    private static final String KEY_AVATAR = "avatar";

    private static UserInfo sUserInfo;

    private UserInfo() {
    }

    /**
     * synchronized so two threads calling at once still get a single instance.
     */
    public static synchronized UserInfo getInstance() {
        if (sUserInfo == null) {
            sUserInfo = new UserInfo();
        }
        return sUserInfo;
    }

    public void setAutoLogin(boolean autoLogin) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
        }
    }

    public void setAvatar(String avatar) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(KEY_AVATAR, avatar).apply();
        }
    }

    /**
     * App.getContext is null until App.onCreate has run; prefs then returns null and both setters
     * do nothing.
     */
    private static SharedPreferences prefs() {
        Context context = App.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
