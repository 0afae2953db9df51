/*
 * Glide bitmap transformation that center-crops to the target size, then paints the crop through a
 * rounded-rectangle path onto a fresh ARGB_8888 bitmap taken from the pool. The radius and the
 * four corner flags are its whole state: key() folds them into a string for equals and hashCode,
 * and updateDiskCacheKey writes the same values as bytes, so Glide's memory and disk caches keep
 * transforms with different settings apart. Since the flags are mutable and feed those keys,
 * setExceptCorner belongs before the transform is handed to Glide.
 */
package com.fast.association.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角：先居中裁剪，再按 radius（像素）切圆角；setExceptCorner 为 true 的角保持直角
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.fast.association.widget.CornerTransform";
    /**
     * Encoded once as the constant prefix of every disk cache key, rather than on each
     * updateDiskCacheKey call.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    /**
     * radius is used in pixels as given; no density scaling is applied here.
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 不切圆角的角：左上、右上、左下、右下
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop returns toTransform itself when it already has the target size; the identity
        // check at the end relies on this.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha keeps the area outside the path transparent, so the cut corners show what lies
        // behind the image.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Each corner gets radius or 0; e.g. radius 20 with setExceptCorner(false, false, true,
        // true) rounds only the two top corners.
        float lt = exceptLeftTop ? 0 : radius;
        float rt = exceptRightTop ? 0 : radius;
        float rb = exceptRightBottom ? 0 : radius;
        float lb = exceptLeftBottom ? 0 : radius;
        Path path = new Path();
        // The array holds an x and y radius per corner, clockwise from top-left: top-left,
        // top-right, bottom-right, bottom-left, which is why rb comes before lb.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        Canvas canvas = new Canvas(result);
        canvas.drawPath(path, paint);
        canvas.setBitmap(null);
        // Only the intermediate crop goes back to the pool; toTransform belongs to the caller and
        // is not recycled here.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    private String key() {
        // e.g. radius 20 with only the two bottom corners excepted gives ID followed by
        // 20.0falsefalsetruetrue.
        return ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // A 4-byte float plus four flag bytes fill the 8-byte buffer exactly; adding a field means
        // enlarging the allocation, or the put overflows.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius)
                .put((byte) (exceptLeftTop ? 1 : 0)).put((byte) (exceptRightTop ? 1 : 0))
                .put((byte) (exceptLeftBottom ? 1 : 0)).put((byte) (exceptRightBottom ? 1 : 0)).array());
    }
}
