/*
 * Binds JinbigzActivity's status bar spacer, title text and WebView from a root view, by default
 * the decor view, and sends back-button clicks through a debouncing listener to the activity's
 * onClick. unbind, allowed once, nulls those three fields and removes the listener.
 */
package com.fast.association.activity.JinBiActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class JinbigzActivity_ViewBinding implements Unbinder {
  private JinbigzActivity target;

  private View iv_title_back;

  @UiThread
  public JinbigzActivity_ViewBinding(JinbigzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JinbigzActivity_ViewBinding(final JinbigzActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    // findRequiredViewAsType throws if web_view is missing or is not a WebView, so the activity
    // never receives a null or wrongly typed view here.
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mX5WebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    iv_title_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JinbigzActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.mX5WebView = null;

    iv_title_back.setOnClickListener(null);
    iv_title_back = null;
  }
}
