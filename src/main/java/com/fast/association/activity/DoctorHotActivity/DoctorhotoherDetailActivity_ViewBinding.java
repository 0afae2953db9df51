/*
 * Connects the DoctorhotoherDetailActivity fields to views in its layout and sends taps on the
 * expand toggle and the back button to its onClick. Each view is looked up by id and is required.
 * The two clickable views are kept so unbind can remove their listeners, and unbind may run only
 * once.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class DoctorhotoherDetailActivity_ViewBinding implements Unbinder {
  private DoctorhotoherDetailActivity target;

  /**
   * The toggle and back views are kept only so unbind can remove their listeners.
   */
  private View tvZhanView;

  private View ivTitleBackView;

  public DoctorhotoherDetailActivity_ViewBinding(DoctorhotoherDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorhotoherDetailActivity_ViewBinding(final DoctorhotoherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tv_detall = Utils.findRequiredViewAsType(source, R.id.tv_detall, "field 'tv_detall'", TextView.class);
    // tv_zhan is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_zhan, "field 'tv_zhan' and method 'onClick'");
    target.tv_zhan = Utils.castView(view, R.id.tv_zhan, "field 'tv_zhan'", TextView.class);
    tvZhanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity, so only its listener is set.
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
    DoctorhotoherDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tv_detall = null;
    target.tv_zhan = null;

    // Removing the listeners stops taps from reaching the activity after its fields have been
    // cleared.
    tvZhanView.setOnClickListener(null);
    tvZhanView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
