package com.fast.association.activity.LiveBroadcastActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

/**
 * Binds WebJournalismDetailActivity's title bar, web view and full-screen holder, and sends the
 * back and share buttons to onClick.
 */
public class WebJournalismDetailActivity_ViewBinding implements Unbinder {
  private WebJournalismDetailActivity target;

  private View view7f0902b1;

  private View view7f0902bc;

  public WebJournalismDetailActivity_ViewBinding(WebJournalismDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebJournalismDetailActivity_ViewBinding(final WebJournalismDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mX5WebView'", WebView.class);
    target.fullVideo = Utils.findRequiredViewAsType(source, R.id.full_video, "field 'fullVideo'", FrameLayout.class);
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
    WebJournalismDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.iv_right = null;
    target.mX5WebView = null;
    target.fullVideo = null;

    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
