/*
 * Wires a DoctorHotActivity to its layout. The constructor looks up each required view under the
 * given root and stores it in the activity's fields. It also attaches debounced click listeners to
 * iv_right and iv_title_back, and both forward to target.onClick. unbind reverses this by nulling
 * the activity's fields and detaching both listeners, so it can succeed only once per binding.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorHotActivity_ViewBinding implements Unbinder {
  private DoctorHotActivity target;

  private View view7f0902b1;

  private View view7f0902bc;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public DoctorHotActivity_ViewBinding(DoctorHotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorHotActivity_ViewBinding(final DoctorHotActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent under source, so a
    // layout missing any of these views fails at binding time.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.rv_count = Utils.findRequiredViewAsType(source, R.id.rv_count, "field 'rv_count'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // Kept so that unbind can remove this listener; iv_right is both a bound field and a click
    // source.
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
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
    DoctorHotActivity target = this.target;
    // A second unbind call finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.rv_count = null;
    target.et_content = null;
    target.iv_right = null;
    target.ll_nolist = null;
    target.srfresh = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields have been
    // cleared.
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
