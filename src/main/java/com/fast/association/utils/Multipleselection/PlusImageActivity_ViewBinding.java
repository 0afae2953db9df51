/*
 * Looks up PlusImageActivity's views in the given root view, assigns them to its fields and sets
 * click listeners on the back and delete buttons that call onClick; unbind clears all of this. The
 * findRequired lookups throw when an id is missing, so the layout must contain all five ids.
 */
package com.fast.association.utils.Multipleselection;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

/**
 * Binds PlusImageActivity's title bar and pager, and sends the back and delete buttons to onClick.
 */
public class PlusImageActivity_ViewBinding implements Unbinder {
  private PlusImageActivity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view7f0902bc;

  /**
   * Keeps the delete button so unbind can remove its listener.
   */
  private View view7f0904d0;

  public PlusImageActivity_ViewBinding(PlusImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlusImageActivity_ViewBinding(final PlusImageActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.vp_image = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vp_image'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f0902bc = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the main
    // thread, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlusImageActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.vp_image = null;

    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
  }
}
