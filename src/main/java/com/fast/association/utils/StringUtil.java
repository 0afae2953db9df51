/*
 * Holds two precompiled regular expressions behind string checks. Both checks return false for
 * null or empty input rather than throwing.
 */
package com.fast.association.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtil {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * DOTALL lets .* span line breaks, so a letter on any line of a multi-line string still makes
     * matches() succeed.
     */
    private static final Pattern LETTER = Pattern.compile(".*[A-Za-z]+.*", Pattern.DOTALL);

    /**
     * 邮箱格式是否正确
     */
    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return EMAIL.matcher(email.trim()).matches();
    }

    /**
     * 是否含有英文字母
     */
    public static boolean judgeContainsStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return LETTER.matcher(str).matches();
    }
}
