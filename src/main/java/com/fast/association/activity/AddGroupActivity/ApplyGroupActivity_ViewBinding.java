/*
 * Assigns ApplyGroupActivity's header, text and icon views from its layout and routes taps on the
 * apply button and back arrow to its onClick. The apply button is both a field and a click target,
 * so the same view is cast for the field and kept for its listener. unbind clears all eight
 * fields, removes both listeners and can run only once.
 */
package com.fast.association.activity.AddGroupActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

/**
 * Binds ApplyGroupActivity's group header and texts, and sends the back and apply buttons to
 * onClick.
 */
public class ApplyGroupActivity_ViewBinding implements Unbinder {
  private ApplyGroupActivity target;

  /**
   * Holds the tv_add view so unbind can remove its listener.
   */
  private View view7f0904ac;

  /**
   * Holds the back arrow view for the same reason; the activity has no field for it.
   */
  private View view7f0902bc;

  public ApplyGroupActivity_ViewBinding(ApplyGroupActivity target) {
    // The one-argument form binds against the activity's decor view, its whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyGroupActivity_ViewBinding(final ApplyGroupActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // One lookup serves both uses; castView then checks that the view is a TextView and fails with
    // this description if it is not.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f0904ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_tanhao = Utils.findRequiredViewAsType(source, R.id.iv_tanhao, "field 'iv_tanhao'", ImageView.class);
    target.tv_contes = Utils.findRequiredViewAsType(source, R.id.tv_contes, "field 'tv_contes'", TextView.class);
    // The back arrow has no field, so it is found only to attach the listener.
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
    ApplyGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.iv_image = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_add = null;
    target.iv_tanhao = null;
    target.tv_contes = null;

    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
