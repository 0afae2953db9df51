/*
 * Full-width popup shown at the bottom of the hosting activity with three actions: copy the link,
 * send title, description and link through the system share chooser, or cancel. setStoreName
 * stores the values these actions read, so it must be called before the user taps one.
 * showPopupWindow walks the context's wrapper chain to find an activity to anchor to. The
 * description is stripped of HTML with ReduceHtml2Text and capped at MAX_DESC characters before
 * sharing.
 */
package com.fast.association.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.fast.association.R;
import com.fast.association.utils.ReduceHtml2Text;

/**
 * 分享面板（从屏幕底部弹出）：复制链接，或经系统分享面板发送标题、简介和链接
 */
public class SharePopupWindow extends PopupWindow {

    /**
     * Cap on the stripped description in chars; longer text is cut to this many and gets an
     * ellipsis appended.
     */
    private static final int MAX_DESC = 100;

    private final Context mContext;
    private String text;
    private String title;
    private String url;

    public SharePopupWindow(Context context) {
        super(context);
        // Used for toasts, the clipboard and starting the chooser; it may wrap an activity rather
        // than be one, which findActivity handles.
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_share, null, false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background set lets an outside tap or back
        // close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        view.findViewById(R.id.tv_copy).setOnClickListener(v -> {
            copyLink();
            dismiss();
        });
        view.findViewById(R.id.tv_system).setOnClickListener(v -> {
            dismiss();
            shareBySystem();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * text 简介（可含 HTML），title 标题，url 链接；imageUrl 为分享图，系统文字分享不带图片
     */
    public void setStoreName(String text, String title, String url, String imageUrl) {
        this.text = text;
        this.title = title;
        this.url = url;
    }

    public void showPopupWindow() {
        Activity activity = findActivity(mContext);
        // Nothing is shown when no activity is found or it is finishing, since a window cannot be
        // attached to an activity that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void copyLink() {
        // Without a url nothing is copied and the user is told so; a null title becomes an empty
        // clip label.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(mContext, "暂无可分享的链接", Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(title == null ? "" : title, url));
            Toast.makeText(mContext, "链接已复制", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareBySystem() {
        // Lines are title, description and url, each only if present, joined by newlines with no
        // leading blank line; e.g. no title, a 120-char description and a url give the first 100
        // chars plus an ellipsis, a newline, then the url.
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            body.append(title);
        }
        // removeHtmlTag returns an empty string for null text, so a missing description is simply
        // skipped below.
        String desc = ReduceHtml2Text.removeHtmlTag(text);
        if (!TextUtils.isEmpty(desc)) {
            if (desc.length() > MAX_DESC) {
                desc = desc.substring(0, MAX_DESC) + "…";
            }
            body.append(body.length() > 0 ? "\n" : "").append(desc);
        }
        if (!TextUtils.isEmpty(url)) {
            body.append(body.length() > 0 ? "\n" : "").append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, "分享到");
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it startActivity throws.
        if (!(mContext instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no app can handle the send intent, a toast reports it instead of the exception
        // escaping.
        try {
            mContext.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "没有可用的分享应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers such as ContextThemeWrapper until an Activity appears; an
        // application context ends at a non-wrapper base and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
