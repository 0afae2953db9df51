/*
 * FragmentTabHost subclass with only the two-argument constructor, so it can be inflated from
 * layout XML and otherwise behaves as its parent.
 */
package com.fast.association.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * 主界面底部标签栏（androidx FragmentTabHost）
 */
public class MyFragmentTabHost extends FragmentTabHost {

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
