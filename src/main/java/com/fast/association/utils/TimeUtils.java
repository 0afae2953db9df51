/*
 * Formats second counts as clock strings and parses server timestamps by trying a list of patterns
 * in turn. formatTime feeds both of its strings through parseTime, then compares the two with
 * Calendar to label the first as today, yesterday, this year or an older date. A new
 * SimpleDateFormat is built on each call rather than kept in a field.
 */
package com.fast.association.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * Order matters: parse(String) need not consume the whole text, so a shorter pattern tried
     * first would accept a full timestamp and drop its time part. PATTERNS[0] is also the output
     * format of getNowDate.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * 秒数转为 mm:ss，满一小时为 HH:mm:ss
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        // e.g. 3725 s gives hour 1, minute 3725 % 3600 / 60 = 2 and second 5, so 01:02:05; 125 s
        // gives hour 0 and prints 02:05.
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour == 0) {
            return unitFormat(minute) + ":" + unitFormat(second);
        }
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }

    private static String unitFormat(int i) {
        // Pads to two digits; values of 100 or more, such as hours past 99, are printed in full.
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    /**
     * 解析服务器时间（yyyy-MM-dd HH:mm:ss，也接受不带秒或只有日期），无法解析时返回 null
     */
    public static Date parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                // Returning inside the try means the first pattern that parses wins; a
                // ParseException only moves on to the next pattern.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getNowDate() {
        return new SimpleDateFormat(PATTERNS[0], Locale.CHINA).format(new Date());
    }

    /**
     * 按当前时间显示 time：当天为“今天 HH:mm”，前一天为“昨天 HH:mm”，同年为“MM-dd HH:mm”，
     * 否则为“yyyy-MM-dd HH:mm”。无法解析时原样返回
     */
    public static String formatTime(String time, String now) {
        Date date = parseTime(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        // An unparseable or null now falls back to the device clock, so the label is then relative
        // to the current moment.
        Date nowDate = parseTime(now);
        if (nowDate == null) {
            nowDate = new Date();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        Calendar n = Calendar.getInstance();
        n.setTime(nowDate);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        // Within one year the day-of-year difference decides: 0 is today and 1 is yesterday; a
        // negative difference (time later than now) or two or more days back falls through to
        // MM-dd HH:mm.
        if (c.get(Calendar.YEAR) == n.get(Calendar.YEAR)) {
            int days = n.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return "今天 " + hm;
            }
            if (days == 1) {
                return "昨天 " + hm;
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        // Across years only yesterday can apply: when now is the first day of a year, stepping
        // back one day lands on the last day of the previous year, which matches a time from that
        // day.
        n.add(Calendar.DAY_OF_YEAR, -1);
        if (c.get(Calendar.YEAR) == n.get(Calendar.YEAR)
                && c.get(Calendar.DAY_OF_YEAR) == n.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + hm;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
