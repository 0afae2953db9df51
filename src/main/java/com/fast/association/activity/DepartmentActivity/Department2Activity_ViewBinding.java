/*
 * Binds Department2Activity's title bar, status bar spacer and list from the layout, and routes
 * the back and top buttons to the activity's onClick(View). Both click views are kept here so
 * unbind can detach their listeners after clearing the activity's fields. A second unbind throws
 * because target is already null.
 */
package com.fast.association.activity.DepartmentActivity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class Department2Activity_ViewBinding implements Unbinder {
  private Department2Activity target;

  private View ivTitleBackView;
  private View ivTopView;

  public Department2Activity_ViewBinding(Department2Activity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public Department2Activity_ViewBinding(final Department2Activity target, View source) {
    this.target = target;

    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    // findRequiredViewAsType throws if rv_count2 is missing or is not a RecyclerView.
    target.rv_count2 = Utils.findRequiredViewAsType(source, R.id.rv_count2, "field 'rv_count2'", RecyclerView.class);
    View view;
    // Click-only bindings: the activity has no field for these views, so only this object can
    // later remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onClick'");
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Department2Activity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.rv_count2 = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
