/*
 * Connects LiveBroadcastDetailActivity's annotated fields and click handler to views in its
 * layout. The constructor finds each id in the source view, casts it and stores it into the
 * activity's fields. It wires debounced click listeners on tv_zhan, iv_right and iv_title_back,
 * all forwarding to the activity's onClick. unbind() reverses this by nulling the fields and
 * detaching those three listeners, and it may run only once.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.fast.association.widget.RoundImageView;

public class LiveBroadcastDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind() clears it, and that is how a repeat call is
   * detected.
   */
  private LiveBroadcastDetailActivity target;

  /**
   * Holds the clickable views so unbind() can detach their listeners. iv_title_back has no field
   * in the activity, so this holder is its only reference.
   */
  private View tvZhanView;

  private View ivRightView;

  private View ivTitleBackView;

  /**
   * Uses the window's decor view, so ids are searched across the whole activity window.
   */
  public LiveBroadcastDetailActivity_ViewBinding(LiveBroadcastDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveBroadcastDetailActivity_ViewBinding(final LiveBroadcastDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with IllegalStateException if the id is missing or has the wrong
    // type. The quoted text names the field in the message.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tv_detall = Utils.findRequiredViewAsType(source, R.id.tv_detall, "field 'tv_detall'", TextView.class);
    // tv_zhan serves as both a field and a click target, so the raw view is looked up once, cast
    // for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_zhan, "field 'tv_zhan' and method 'onClick'");
    target.tv_zhan = Utils.castView(view, R.id.tv_zhan, "field 'tv_zhan'", TextView.class);
    tvZhanView = view;
    // The debounced listener ignores clicks that come in quick succession after one is accepted,
    // then forwards to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_counname = Utils.findRequiredViewAsType(source, R.id.tv_counname, "field 'tv_counname'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_jianj = Utils.findRequiredViewAsType(source, R.id.tv_jianj, "field 'tv_jianj'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_hos = Utils.findRequiredViewAsType(source, R.id.tv_hos, "field 'tv_hos'", TextView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", RoundImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mX5WebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for clicks and is never assigned to a field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveBroadcastDetailActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tv_detall = null;
    target.tv_zhan = null;
    target.tv_counname = null;
    target.tv_title = null;
    target.tv_jianj = null;
    target.tv_desc = null;
    target.tv_hos = null;
    target.iv_banner = null;
    target.iv_image = null;
    target.tv_add = null;
    target.mX5WebView = null;
    target.iv_right = null;

    // Detaching the listeners drops their reference to the activity held through the captured
    // target.
    tvZhanView.setOnClickListener(null);
    tvZhanView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
