/*
 * Reports display sizes in pixels for the default display. The first three methods take no context
 * and use App.getContext(), returning truncated fractions of the width or height. The others use
 * the caller's Context and read either the usable size from DisplayMetrics or, from KITKAT on, the
 * full physical size through getRealSize.
 */
package com.fast.association.utils.MAp;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.fast.association.App;

public class ScreenUtil {
	
	/**
	 * 获取屏幕宽的一半
	 * @return
	 */
	public static int sysWidth() {
		WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// Integer division truncates: a 1081-pixel width gives 540.
		return display.getWidth()/2;
	}
	/**
	 * 获取默认的2分之一的屏幕高度
	 * @return
	 */
	public static int sysHeight() {
		WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		return display.getHeight()/2;
	}
	/**
	 * 获取默认的5分之二的屏幕高度
	 * @return
	 */
	public static int sysHeight3() {
		WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// Dividing before multiplying truncates first: 1921/5 = 384, times 2 gives 768, the same
		// as for 1920.
		return (display.getHeight()/5)*2;
	}
	/**
	 * 获取屏幕宽度（像素）
	 *
	 * @param context
	 *            上下文
	 * @return 屏幕宽度
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		// If no WindowManager comes back, the new DisplayMetrics is never filled and 0 is
		// returned.
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(outMetrics);
		}
		return outMetrics.widthPixels;
	}

	/**
	 * 获取屏幕高度（像素）
	 *
	 * @param context
	 *            上下文
	 * @return 屏幕高度
	 */
	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		// Same null handling as getScreenWidth: a missing WindowManager yields 0.
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(outMetrics);
		}
		return outMetrics.heightPixels;
	}

	/**
	 * 获取屏幕原始尺寸高度，包括虚拟功能键高度
	 *
	 * @param context
	 * @return
	 */
	public static int getScreenRealHeight(Context context) {
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		Point outPoint = new Point();
		// getRealSize counts areas such as a navigation bar, which the getMetrics-based methods
		// above leave out; older releases fall back to getSize.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 可能有虚拟按键的情况
			display.getRealSize(outPoint);
		} else {
			// 不可能有虚拟按键
			display.getSize(outPoint);
		}
		return outPoint.y;
	}

	/**
	 * 获取屏幕原始尺寸宽度，包括虚拟功能键高度
	 *
	 * @param context
	 * @return
	 */
	public static int getScreenRealWidth(Context context) {
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		Point outPoint = new Point();
		// Same branch as getScreenRealHeight, but the x component is returned.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 可能有虚拟按键的情况
			display.getRealSize(outPoint);
		} else {
			// 不可能有虚拟按键
			display.getSize(outPoint);
		}
		return outPoint.x;
	}

}
