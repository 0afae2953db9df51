/*
 * Converts dp to pixels, and narrows TabLayout tabs so the indicator, which spans a tab's width,
 * matches the width of its text. setIndicator reads each tab's laid-out width, so it gives the
 * intended result only after layout.
 */
package com.fast.association.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * 尺寸换算与 TabLayout 指示器
 */
public class DensitymUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 把每个标签缩到文字宽度并居中在原位置，使指示器与文字等宽。须在标签布局完成后调用（post）
     */
    public static void setIndicator(TabLayout tabLayout) {
        // The tab strip is expected as TabLayout's first child, a LinearLayout; anything else
        // leaves the tabs untouched.
        if (tabLayout == null || tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        int defaultMargin = dip2px(tabLayout.getContext(), 10);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            TextView textView = findTextView(tabView);
            if (textView == null) {
                continue;
            }
            // The width is read before the layout params change. Before layout it is 0, which
            // falls back to the 10dp margin.
            int tabWidth = tabView.getWidth();
            tabView.setPadding(0, 0, 0, 0);
            int textWidth = (int) Math.ceil(textView.getPaint().measureText(textView.getText().toString()));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            // The leftover space is split evenly, so a 300px tab with 120px of text gets 90px on
            // each side and the text stays where the tab was. When the text is as wide as the tab
            // or wider, each side gets 10dp.
            int margin = tabWidth > textWidth ? (tabWidth - textWidth) / 2 : defaultMargin;
            params.width = textWidth;
            // Weight must be 0 so the fixed width takes effect instead of the strip's weight
            // distribution.
            params.weight = 0;
            params.leftMargin = margin;
            params.rightMargin = margin;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    /**
     * Searches depth-first and returns the first TextView found, or null if there is none.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
