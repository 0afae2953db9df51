// Stand-in for Youth Banner 1.4 (com.youth.banner.transformer.DefaultTransformer): the plain slide; pages fully
// off screen are hidden, the others are shown unchanged.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
