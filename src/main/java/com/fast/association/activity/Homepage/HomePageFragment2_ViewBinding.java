/*
 * Connects the fragment's annotated fields to the views in its layout. The constructor finds each
 * view by id in source and stores it in the fragment, then puts a debouncing click listener on
 * circle_button that forwards to onClick. unbind clears those fields and that listener.
 */
package com.fast.association.activity.Homepage;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class HomePageFragment2_ViewBinding implements Unbinder {
  private HomePageFragment2 target;

  /**
   * The clicked view is kept so that unbind can remove its listener.
   */
  private View view7f0900ee;

  public HomePageFragment2_ViewBinding(final HomePageFragment2 target, View source) {
    this.target = target;

    View view;
    target.iv_iamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'iv_iamge'", ImageView.class);
    target.tl_home = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_home'", TabLayout.class);
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPager.class);
    target.mBCarousel = Utils.findRequiredViewAsType(source, R.id.homebanner, "field 'mBCarousel'", Banner.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    // findRequiredView throws if the layout lacks the id, and the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.circle_button, "method 'onClick'");
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment2 target = this.target;
    // Clearing target makes unbind a one-time call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_iamge = null;
    target.tl_home = null;
    target.vp_home = null;
    target.mBCarousel = null;
    target.status_bar_view = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
  }
}
