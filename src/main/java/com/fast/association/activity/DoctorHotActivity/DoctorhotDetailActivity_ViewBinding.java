/*
 * Connects the DoctorhotDetailActivity fields to views in its layout and sends taps on three views
 * to its onClick. The constructor looks up each view by id and stops with an error if a required
 * one is absent. It keeps the three clickable views in private fields so unbind can remove their
 * listeners. unbind clears every bound field and may run only once.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.google.android.material.tabs.TabLayout;

public class DoctorhotDetailActivity_ViewBinding implements Unbinder {
  private DoctorhotDetailActivity target;

  /**
   * The tv_gg, back and detail views are kept only so unbind can remove their click listeners.
   */
  private View tvGgView;

  private View ivTitleBackView;

  private View tvDetalView;

  public DoctorhotDetailActivity_ViewBinding(DoctorhotDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorhotDetailActivity_ViewBinding(final DoctorhotDetailActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tl_home = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_home'", TabLayout.class);
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPager.class);
    target.ivs_image = Utils.findRequiredViewAsType(source, R.id.ivs_image, "field 'ivs_image'", ImageView.class);
    target.iv_z = Utils.findRequiredViewAsType(source, R.id.iv_z, "field 'iv_z'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    // tv_gg is both a field and a click target, so it is looked up once as a View and then cast.
    view = Utils.findRequiredView(source, R.id.tv_gg, "field 'tv_gg' and method 'onClick'");
    target.tv_gg = Utils.castView(view, R.id.tv_gg, "field 'tv_gg'", TextView.class);
    tvGgView = view;
    // A debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and detail views have no field in the activity, so only their listeners are set.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detal, "method 'onClick'");
    tvDetalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorhotDetailActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tl_home = null;
    target.vp_home = null;
    target.ivs_image = null;
    target.iv_z = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_id = null;
    target.tv_gg = null;

    // Removing the listeners stops later taps from reaching an activity whose view fields are now
    // null.
    tvGgView.setOnClickListener(null);
    tvGgView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvDetalView.setOnClickListener(null);
    tvDetalView = null;
  }
}
