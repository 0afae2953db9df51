/*
 * Binds ChongzhiActivity's fields to views found under a root view. Clicks on the four preset
 * tiles, the back icon and the submit view are routed to the activity's onClick. Each clickable
 * view is kept in its own field so unbind can remove its listener. unbind also nulls every bound
 * field of the activity and may run only once per binding.
 */
package com.fast.association.activity.JinBiActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class ChongzhiActivity_ViewBinding implements Unbinder {
  private ChongzhiActivity target;

  private View privce1View;

  private View privce2View;

  private View privce3View;

  private View privce4View;

  private View backView;

  private View addView;

  public ChongzhiActivity_ViewBinding(ChongzhiActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChongzhiActivity_ViewBinding(final ChongzhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string is used
    // in that error.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privce1, "field 'tv_privce1' and method 'onClick'");
    target.tv_privce1 = Utils.castView(view, R.id.tv_privce1, "field 'tv_privce1'", TextView.class);
    privce1View = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privce2, "field 'tv_privce2' and method 'onClick'");
    target.tv_privce2 = Utils.castView(view, R.id.tv_privce2, "field 'tv_privce2'", TextView.class);
    privce2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privce3, "field 'tv_privce3' and method 'onClick'");
    target.tv_privce3 = Utils.castView(view, R.id.tv_privce3, "field 'tv_privce3'", TextView.class);
    privce3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privce4, "field 'tv_privce4' and method 'onClick'");
    target.tv_privce4 = Utils.castView(view, R.id.tv_privce4, "field 'tv_privce4'", TextView.class);
    privce4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_privce5 = Utils.findRequiredViewAsType(source, R.id.tv_privce5, "field 'tv_privce5'", EditText.class);
    target.tv_privce6 = Utils.findRequiredViewAsType(source, R.id.tv_privce6, "field 'tv_privce6'", TextView.class);
    target.tv_privce7 = Utils.findRequiredViewAsType(source, R.id.tv_privce7, "field 'tv_privce7'", TextView.class);
    // The back icon and submit view get only a listener; no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChongzhiActivity target = this.target;
    // target doubles as the bound flag. Clearing it first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tv_privce1 = null;
    target.tv_privce2 = null;
    target.tv_privce3 = null;
    target.tv_privce4 = null;
    target.tv_privce5 = null;
    target.tv_privce6 = null;
    target.tv_privce7 = null;

    // Removing the listeners stops these views holding the anonymous listeners that reference the
    // activity.
    privce1View.setOnClickListener(null);
    privce1View = null;
    privce2View.setOnClickListener(null);
    privce2View = null;
    privce3View.setOnClickListener(null);
    privce3View = null;
    privce4View.setOnClickListener(null);
    privce4View = null;
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
