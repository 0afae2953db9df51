/*
 * Input filter that walks the inserted range by code point and drops each one that isEmoji marks.
 * A builder is created only at the first emoji, so input with none costs no copy.
 */
package com.fast.association.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：去掉输入中的表情符号，其余字符照常输入
 */
public class Emoji_clean implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            // A surrogate pair counts as two chars; the min stops i from passing end when a pair
            // straddles the end of the range.
            int len = Math.min(Character.charCount(cp), end - i);
            if (isEmoji(cp)) {
                if (kept == null) {
                    // On the first emoji, all the plain text before it is copied in one go; after
                    // that, each kept code point is appended as it is met.
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(source, i, i + len);
            }
            i += len;
        }
        // null keeps the source unchanged
        return kept == null ? null : kept.toString();
    }

    /**
     * 表情所在的码位：表情与象形符号、旗帜、杂项符号与装饰符号、变体选择符、零宽连接符、键帽、标签符
     */
    static boolean isEmoji(int cp) {
        // e.g. 0x1F600 lies in the first range and is removed, while a Chinese character such as
        // 0x4E2D matches no range and is kept.
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || (cp >= 0xE0020 && cp <= 0xE007F)
                || cp == 0x200D || cp == 0x20E3
                || cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299;
    }
}
