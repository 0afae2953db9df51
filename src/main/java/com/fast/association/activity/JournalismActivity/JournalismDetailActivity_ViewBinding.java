/*
 * Looks up the news detail screen's views by id and fills the activity's fields, failing on any
 * missing id or wrong type. It gives iv_right and iv_title_back debounced listeners that call
 * onClick(View). unbind() sets the fields to null and removes the listeners, and a second call
 * throws.
 */
package com.fast.association.activity.JournalismActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

/**
 * Binds JournalismDetailActivity's title bar, headline texts and web view, and sends the back and
 * share buttons to onClick.
 */
public class JournalismDetailActivity_ViewBinding implements Unbinder {
  private JournalismDetailActivity target;

  private View view7f0902b1;

  private View view7f0902bc;

  public JournalismDetailActivity_ViewBinding(JournalismDetailActivity target) {
    // The decor view covers the whole window, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public JournalismDetailActivity_ViewBinding(final JournalismDetailActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // One lookup yields both the stored ImageView and the click target; castView throws if
    // iv_right is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mX5WebView is typed as android.webkit.WebView here, so the layout's web_view element must be
    // that class or a subclass.
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mX5WebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JournalismDetailActivity target = this.target;
    // target is cleared before the fields, so repeating unbind() throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tv_name = null;
    target.tv_status = null;
    target.iv_right = null;
    target.mX5WebView = null;

    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
