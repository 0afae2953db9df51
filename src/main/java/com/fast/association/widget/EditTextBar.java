/*
 * An EditText that keeps any input filters already set on it and appends one more, and shows a
 * right-hand clear icon only while the field has focus and holds text. The constructor takes the
 * left drawable and the right drawable from the compound drawables, or a bundled icon when no
 * right one exists. The text watcher and the focus handler then toggle only the right drawable. A
 * touch released in the view's rightmost strip empties the text, and that change runs the watcher,
 * which hides the icon again.
 */
package com.fast.association.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.fast.association.R;

/**
 * 描述：用与编辑输入框的自定义样式
 */

public class EditTextBar extends EditText {

    private Drawable imgDelete;
    private Drawable imgLeft;
    private Context context;

    public EditTextBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 忽略表情
        InputFilter[] filters = {new Emoji_clean()};
        // The existing filters are copied first and the new one goes last, so the field keeps any
        // filters it already had.
        if (getFilters() != null) {
            InputFilter[] filters1 = new InputFilter[getFilters().length + 1];
            InputFilter[] existingFilters = getFilters();
            // System.arraycopy函数使用来实现数组间的复制，
            // 先把existingFilters全部复制到filters1开头，再把filters追加到其后
            System.arraycopy(existingFilters, 0, filters1, 0,
                    existingFilters.length);
            System.arraycopy(filters, 0, filters1, existingFilters.length,
                    filters.length);
            setFilters(filters1);

        } else {
            setFilters(filters);
        }

        // Compound drawables come back ordered left, top, right, bottom, so index 0 is the left
        // icon and index 2 is the right one.
        Drawable[] drawables = getCompoundDrawables();
        imgLeft = drawables[0];
        if (drawables[2] != null) {
            imgDelete = drawables[2];
        } else {
            imgDelete = context.getResources().getDrawable(R.mipmap.ic_edtextclear);
        }

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both conditions are needed, so text set while the field is unfocused does not
                // show the icon.
                if (s.length() != 0 && hasFocus()) {
                    EditTextBar.this.setCompoundDrawablesWithIntrinsicBounds(imgLeft, null, imgDelete, null);
                } else {
                    EditTextBar.this.setCompoundDrawablesWithIntrinsicBounds(imgLeft, null, null, null);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imgDelete != null && event.getAction() == MotionEvent.ACTION_UP) {
            int touchX = (int) event.getRawX();
            int touchY = (int) event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            // 右侧100像素内的点击视为点击清除图标
            rect.left = rect.right - 100;
            if (rect.contains(touchX, touchY)) {
                setText("");
            }
        }
        // The event is still passed to the parent class, so focus and cursor placement work on
        // every touch, including one that clears the text.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getText().length() != 0) {
            setCompoundDrawablesWithIntrinsicBounds(imgLeft, null, imgDelete, null);
            // Gaining focus puts the cursor after the last character.
            setSelection(getText().length());
        } else {
            setCompoundDrawablesWithIntrinsicBounds(imgLeft, null, null, null);
        }
    }
}
