/*
 * Turns an HTML fragment into plain text with Jsoup and trims it; null or empty input gives an
 * empty string instead of reaching the parser.
 */
package com.fast.association.utils;

import android.text.TextUtils;

import org.jsoup.Jsoup;

/**
 * HTML 转纯文本
 */
public class ReduceHtml2Text {

    /**
     * 去掉标签（及脚本、样式），转换实体，合并空白
     */
    public static String removeHtmlTag(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return Jsoup.parse(html).text().trim();
    }
}
