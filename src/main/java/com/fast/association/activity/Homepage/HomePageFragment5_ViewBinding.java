/*
 * Connects HomePageFragment5 to its inflated layout: the constructor looks up the image, tab
 * strip, pager, banner and status-bar views and assigns them to the fragment's fields. Clicks on
 * tv_addgroup and circle_button are routed to the fragment's onClick. unbind clears those fields
 * and listeners.
 */
package com.fast.association.activity.Homepage;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class HomePageFragment5_ViewBinding implements Unbinder {
  private HomePageFragment5 target;

  /**
   * Keeps the tv_addgroup view so unbind can remove its click listener.
   */
  private View view7f0904ad;

  /**
   * Keeps the circle_button view so unbind can remove its click listener.
   */
  private View view7f0900ee;

  public HomePageFragment5_ViewBinding(final HomePageFragment5 target, View source) {
    this.target = target;

    View view;
    target.iv_iamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'iv_iamge'", ImageView.class);
    target.tl_home = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_home'", SlidingTabLayout.class);
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPager.class);
    target.mBCarousel = Utils.findRequiredViewAsType(source, R.id.homebanner, "field 'mBCarousel'", Banner.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    view = Utils.findRequiredView(source, R.id.tv_addgroup, "method 'onClick'");
    view7f0904ad = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so onClick does not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    HomePageFragment5 target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_iamge = null;
    target.tl_home = null;
    target.vp_home = null;
    target.mBCarousel = null;
    target.status_bar_view = null;

    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
  }
}
