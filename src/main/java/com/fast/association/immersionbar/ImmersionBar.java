/*
 * Sets up an Activity's window for edge-to-edge drawing and applies its bar colors. The chained
 * setters only record the status and navigation bar colors and the dark-font choice. init() then
 * applies them in one pass: it lets content draw behind the status bar, paints both bars and sets
 * the light-bar flags. Because nothing reaches the window before init(), the setters can come in
 * any order, but init() must be called last. The static setTitleBar methods work separately: they
 * grow a given view by the status bar height so its content sits below the bar. They also tag that
 * view so a repeat call doesn't add the height twice.
 */
package com.fast.association.immersionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.fast.association.R;

/**
 * 沉浸式状态栏：内容铺到状态栏下面，设置状态栏与导航栏颜色、状态栏文字深浅；
 * 标题栏用 setTitleBar 让出状态栏的高度
 */
public class ImmersionBar {

    private final Activity mActivity;
    /**
     * The defaults are a transparent status bar, so content shows through it, and a black
     * navigation bar.
     */
    private int mStatusBarColor = Color.TRANSPARENT;
    private int mNavigationBarColor = Color.BLACK;
    private boolean mStatusBarDarkFont;
    /**
     * When this is set, init() derives the font shades from the bar colors instead of relying on
     * mStatusBarDarkFont alone.
     */
    private boolean mAutoDarkMode;

    private ImmersionBar(Activity activity) {
        this.mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * 软键盘不做处理（调用方都传 false），只为链式调用
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        return this;
    }

    /**
     * 状态栏文字是否为深色
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mStatusBarDarkFont = darkFont;
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int colorRes) {
        // Resolves the resource id to an ARGB int right away through the activity, so later calls
        // work with plain colors.
        mNavigationBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar statusBarColorInt(int color) {
        mStatusBarColor = color;
        return this;
    }

    public ImmersionBar navigationBarColorInt(int color) {
        mNavigationBarColor = color;
        return this;
    }

    /**
     * true：按栏的颜色自动选文字深浅（浅色栏配深色文字）
     */
    public ImmersionBar autoDarkModeEnable(boolean enable) {
        mAutoDarkMode = enable;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        View decor = window.getDecorView();
        // The translucent flags have to be cleared, or the window ignores setStatusBarColor and
        // setNavigationBarColor. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is the flag that makes those
        // colors show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mStatusBarColor);
        window.setNavigationBarColor(mNavigationBarColor);

        boolean darkStatus = mStatusBarDarkFont;
        boolean darkNavigation = false;
        // In auto mode, a fully transparent status bar keeps the explicit dark-font choice,
        // because its color says nothing about what lies behind it. The navigation bar always
        // follows its own color. Example: status color 0xFFFFFFFF gives dark font, while
        // 0x00FFFFFF keeps mStatusBarDarkFont. Without auto mode darkNavigation stays false, so
        // the light-navigation flag is cleared.
        if (mAutoDarkMode) {
            if (Color.alpha(mStatusBarColor) != 0) {
                darkStatus = isLight(mStatusBarColor);
            }
            darkNavigation = isLight(mNavigationBarColor);
        }
        // Starts from the current flags so unrelated bits survive. LAYOUT_FULLSCREEN puts content
        // under the status bar, and LAYOUT_STABLE keeps the insets steady when bars hide.
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light status bar flag exists from API 23 and the light navigation flag from API 26;
        // on older versions these bits are not touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkStatus ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = darkNavigation ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static boolean isLight(int color) {
        // Alpha is forced to full so only the RGB value counts, and relative luminance above 0.5
        // counts as light. White gives 1.0 and becomes light; mid grey 0x808080 gives about 0.22
        // and becomes dark.
        return ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5;
    }

    /**
     * 标题栏（或状态栏占位 View）加高并向下让出状态栏的高度，同一个 View 只处理一次
     */
    public static void setTitleBar(Activity activity, View... views) {
        fitTitleBar(activity, views);
    }

    public static void setTitleBar(Fragment fragment, View... views) {
        // The Fragment's context is null while it is detached; fitTitleBar then falls back to each
        // view's own context.
        fitTitleBar(fragment.getContext(), views);
    }

    private static void fitTitleBar(Context context, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            // The tag marks views that were already shifted, so calling setTitleBar again on the
            // same view leaves its height and padding as they are.
            if (view == null || Boolean.TRUE.equals(view.getTag(R.id.apputils_title_bar_fitted))) {
                continue;
            }
            int statusBarHeight = getStatusBarHeight(context != null ? context : view.getContext());
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only a fixed height (>= 0) is grown; MATCH_PARENT and WRAP_CONTENT are negative
            // constants and are skipped. Example: a 144px bar with a 72px status bar becomes 216px
            // with 72px more top padding, so its content keeps its 144px below the bar.
            if (lp != null && lp.height >= 0) {
                lp.height += statusBarHeight;
                view.setLayoutParams(lp);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
            view.setTag(R.id.apputils_title_bar_fitted, Boolean.TRUE);
        }
    }

    private static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension status_bar_height by name. If it isn't found the height
        // is 0, so the view gets tagged without any change.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
