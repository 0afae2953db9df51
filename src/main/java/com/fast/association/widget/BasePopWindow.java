/*
 * Base for full-width popups whose layout, animation, dimming and close behavior come from
 * abstract hooks. Both constructors inflate the layout, pass it to onInitView, call setOnClick,
 * and then size and configure the window. The second constructor can also take full screen height
 * and close on touch. When onSetWindowAlpha is true, the host Activity window is dimmed and the
 * dismiss listener restores it.
 */
package com.fast.association.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 自定义PopupWindow基类
 */

public abstract class BasePopWindow extends PopupWindow {

    protected Context mContext;

    /**
     * The hooks run inside this constructor, before subclass field initializers and the subclass
     * constructor body, so they must not rely on subclass fields set there.
     */
    public BasePopWindow(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(onSetContentViewId(), null, false);
        setContentView(view);
        onInitView(view);
        setOnClick();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A hook value of 0 keeps the default animation; the hook is called twice, so it should
        // return the same value each time.
        if (onSetAnimationStyleId() != 0) {
            setAnimationStyle(onSetAnimationStyleId());
        }
        setFocusable(true);//获取Touch事件
        setOutsideTouchable(false);//点击window外不消失，关闭使用setDismiss
        setBackgroundDrawable(new ColorDrawable());//点击外界空白消失条件(必须先setFocusable为true)
        if (onSetWindowAlpha()) {
            // The host window is dimmed to 0.6 while shown, as in the other constructor. Dismissing
            // restores 1.
            setWindowAlpha(0.6f);//设置窗口透明度
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onSetWindowAlpha()) {
                    setWindowAlpha(1f);//透明度归位
                }
            }
        });
    }

    /**
     * When isMatch is true the popup fills the screen height; when false it wraps its content, as
     * in the other constructor.
     */
    public BasePopWindow(Context context, boolean isMatch) {
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(onSetContentViewId(), null, false);
        setContentView(view);
        onInitView(view);
        setOnClick();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(isMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        if (onSetAnimationStyleId() != 0) {
            setAnimationStyle(onSetAnimationStyleId());
        }
        setFocusable(true);//获取Touch事件
        setOutsideTouchable(false);//点击window外不消失，关闭使用setDismiss
        setBackgroundDrawable(new ColorDrawable());//点击外界空白消失条件(必须先setFocusable为true)
        if (onSetWindowAlpha()) {
            setWindowAlpha(0.6f);//设置窗口透明度
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onSetWindowAlpha()) {
                    setWindowAlpha(1f);//透明度归位
                }
            }
        });
        // Any touch that reaches the root view calls setDismiss; returning false leaves the event
        // unconsumed.
        if (setViewTouchClose()) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    setDismiss();
                    return false;
                }
            });
        }
    }

    /**
     * mContext must be an Activity whenever onSetWindowAlpha returns true, or the cast throws
     * ClassCastException. Alpha is set during construction and is restored only by the dismiss
     * listener.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(params);
    }

    /**
     * 以下只赋值，具体点击扩展请在主业务动自行实现处理
     **/

    /**
     * 设置当前布局View
     */
    protected abstract int onSetContentViewId();

    /**
     * 设置窗口进入与退出动画,传0使用原动画
     */
    protected abstract int onSetAnimationStyleId();

    /**
     * 设置当前窗口使用透明度,true为透明，false为不透明
     */
    protected abstract boolean onSetWindowAlpha();

    /**
     * 设置当前View是否可以被按下关闭,true为可以，false为不可以
     */
    protected abstract boolean setViewTouchClose();

    /**
     * 初始化
     */
    protected abstract void onInitView(View contentView);

    /**
     * 设置点击监听
     */
    protected abstract void setOnClick();

    /**
     * 关闭当前window（禁止调用dismiss方法）
     */
    protected abstract void setDismiss();


}
