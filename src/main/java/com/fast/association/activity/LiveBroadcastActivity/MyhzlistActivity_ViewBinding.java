/*
 * Connects MyhzlistActivity's annotated fields and its click handler to views in the shared
 * layout. The constructor finds each required view and assigns it to the activity. Taps on
 * iv_right and iv_title_back reach onClick through debouncing listeners. unbind clears the fields
 * and listeners, and can only run once.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.google.android.material.tabs.TabLayout;

public class MyhzlistActivity_ViewBinding implements Unbinder {
  private MyhzlistActivity target;

  private View view7f0902b1;

  private View view7f0902bc;

  public MyhzlistActivity_ViewBinding(MyhzlistActivity target) {
    // Searches from the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public MyhzlistActivity_ViewBinding(final MyhzlistActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is not in the
    // layout.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tl_home = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_home'", TabLayout.class);
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view7f0902b1 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished on
    // the main thread, so rapid taps act once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for its click; its view is kept so unbind can detach the
    // listener.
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
    MyhzlistActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tl_home = null;
    target.vp_home = null;
    target.iv_right = null;

    // Detaching the listeners removes their references to the activity.
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
