/*
 * Toggles the soft keyboard through InputMethodManager for the given activity.
 */
package com.fast.association.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyboardUtil {

    /**
     * 切换软键盘：显示时收起，收起时弹出
     */
    public static void toggleSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A showFlags value of 0 shows the keyboard normally. HIDE_NOT_ALWAYS hides it unless
            // it was opened with SHOW_ALWAYS.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
