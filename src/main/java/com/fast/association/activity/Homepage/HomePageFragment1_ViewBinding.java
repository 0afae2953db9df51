/*
 * Fills the home fragment's banner, lists, refresh layout, add button and label from a root view,
 * and attaches debounced listeners to three views that all forward to the fragment's
 * onClick(View). unbind() releases the fields and the listeners, and may run only once.
 */
package com.fast.association.activity.Homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds the fragment's views by id and sends the add button and the two "more" rows to onClick.
 */
public class HomePageFragment1_ViewBinding implements Unbinder {
  private HomePageFragment1 target;

  private View view7f090290;

  private View view7f0903c4;

  private View view7f0903cd;

  /**
   * Only the two-argument form exists, so the fragment must pass its own inflated root; an id
   * outside that view is not found and makes the lookup throw.
   */
  public HomePageFragment1_ViewBinding(final HomePageFragment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also throws when the found view is not a Banner, so the layout
    // element's type must match the field.
    target.mBCarousel = Utils.findRequiredViewAsType(source, R.id.homebanner, "field 'mBCarousel'", Banner.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
    target.rv_listtj = Utils.findRequiredViewAsType(source, R.id.rv_listtj, "field 'rv_listtj'", RecyclerView.class);
    target.tv_counname = Utils.findRequiredViewAsType(source, R.id.tv_counname, "field 'tv_counname'", TextView.class);
    // rl_re and rl_tj have no field on the fragment; each view is kept only here, so unbind() can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_re, "method 'onClick'");
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tj, "method 'onClick'");
    view7f0903cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment1 target = this.target;
    // Nulling target first makes a second unbind() throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBCarousel = null;
    target.status_bar_view = null;
    target.iv_add = null;
    target.rvList = null;
    target.srfresh = null;
    target.rv_listtj = null;
    target.tv_counname = null;

    // The listeners are removed so the views stop calling into the fragment after unbind().
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0903cd.setOnClickListener(null);
    view7f0903cd = null;
  }
}
