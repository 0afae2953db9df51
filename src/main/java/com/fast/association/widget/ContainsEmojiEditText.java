package com.fast.association.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 不能输入表情的输入框：无论调用方设置什么过滤器，表情过滤总在最前
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // also called from TextView's constructor, before this class's fields exist
        InputFilter[] given = filters == null ? new InputFilter[0] : filters;
        for (InputFilter f : given) {
            if (f instanceof Emoji_clean) {
                super.setFilters(given);
                return;
            }
        }
        // emoji go first, so a length limit counts only the characters that stay
        InputFilter[] all = new InputFilter[given.length + 1];
        all[0] = new Emoji_clean();
        System.arraycopy(given, 0, all, 1, given.length);
        super.setFilters(all);
    }
}
