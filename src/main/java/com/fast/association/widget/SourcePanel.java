/*
 * GridView whose height always covers all of its rows, for placing inside a scrolling parent that
 * would otherwise give it a bounded height.
 */
package com.fast.association.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView：高度按全部行量出，放在 ScrollView 里时所有图片都显示
 */
public class SourcePanel extends GridView {

    public SourcePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes GridView measure every row; the shift by 2 keeps the
        // value within the 30 bits a MeasureSpec has for size, since its top two bits hold the
        // mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
