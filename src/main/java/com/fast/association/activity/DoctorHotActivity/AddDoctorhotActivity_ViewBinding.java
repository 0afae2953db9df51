/*
 * Binds an activity's layout views to its fields and sends clicks on three views to the activity's
 * one onClick method, which tells them apart by the clicked view. Lookups start from the given
 * root view; the one-argument constructor uses the window's decor view as that root. Each required
 * lookup fails if the id is not in the layout. The clickable views are kept in fields so that
 * unbind can remove their listeners and clear every reference it set.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class AddDoctorhotActivity_ViewBinding implements Unbinder {
  private AddDoctorhotActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view7c7;

  private View view4c4;

  private View view2f9;

  public AddDoctorhotActivity_ViewBinding(AddDoctorhotActivity target) {
    // The decor view is the top of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AddDoctorhotActivity_ViewBinding(final AddDoctorhotActivity target, View source) {
    this.target = target;

    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mX5WebView'", WebView.class);
  
    view7c7 = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
    // The view that gets the listener is also stored in the activity's field, cast to ImageView.
    target.iv_select = Utils.castView(view7c7, R.id.iv_select, "field 'iv_select'", ImageView.class);
    // The debouncing listener drops a click that comes right after an earlier one, so a double tap
    // does not run onClick twice.
    view7c7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view4c4 = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view4c4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2f9 = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2f9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDoctorhotActivity target = this.target;
    // A second call to unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that any later call hits the guard above.
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.mX5WebView = null;
    target.iv_select = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes.
    view7c7.setOnClickListener(null);
    view7c7 = null;
    view4c4.setOnClickListener(null);
    view4c4 = null;
    view2f9.setOnClickListener(null);
    view2f9 = null;
  }
}
