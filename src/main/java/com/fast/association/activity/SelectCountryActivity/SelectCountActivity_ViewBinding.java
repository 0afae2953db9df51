/*
 * Fills the country picker's spacer, list, title and search box from a root view; each lookup
 * throws on a missing id or wrong type. Back-button clicks go to onClick(View) through a debounced
 * listener. unbind() nulls the fields, detaches that listener and throws if repeated.
 */
package com.fast.association.activity.SelectCountryActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

/**
 * Binds SelectCountActivity's title bar, search box and country list, and sends the back button
 * to onClick.
 */
public class SelectCountActivity_ViewBinding implements Unbinder {
  private SelectCountActivity target;

  private View view7f0902bc;

  public SelectCountActivity_ViewBinding(SelectCountActivity target) {
    // Uses the decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCountActivity_ViewBinding(final SelectCountActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.rv_count = Utils.findRequiredViewAsType(source, R.id.rv_count, "field 'rv_count'", RecyclerView.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The back button has no field; view7f0902bc keeps it only for unbind().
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
    SelectCountActivity target = this.target;
    // target is already null after a first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.rv_count = null;
    target.tv_title_text = null;
    target.et_content = null;

    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
