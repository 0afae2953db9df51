/*
 * Converts a dp radius to pixels with the system density and passes it to CornerTransform.
 * Math.max keeps at least 1px: 0dp gives 1, and 4dp at density 3 gives 12.
 */
package com.fast.association.utils;

import android.content.res.Resources;

import com.fast.association.widget.CornerTransform;

/**
 * Glide 圆角：先居中裁剪，再把四个角切成 radius（dp）的圆角
 */
public class CornersTransform extends CornerTransform {

    public CornersTransform(int radius) {
        super(null, Math.max(1, Math.round(radius * Resources.getSystem().getDisplayMetrics().density)));
    }
}
