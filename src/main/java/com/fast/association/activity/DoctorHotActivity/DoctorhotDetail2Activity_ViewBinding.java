/*
 * Connects a DoctorhotDetail2Activity to its layout. The constructor finds each required view
 * under the given root and writes it into the activity's fields. It also sends debounced clicks on
 * iv_title_back to target.onClick. unbind clears those fields and the listener, and it can succeed
 * only once.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class DoctorhotDetail2Activity_ViewBinding implements Unbinder {
  private DoctorhotDetail2Activity target;

  private View view7f0902bc;

  public DoctorhotDetail2Activity_ViewBinding(DoctorhotDetail2Activity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorhotDetail2Activity_ViewBinding(final DoctorhotDetail2Activity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with the quoted field name, so the layout must contain
    // every view listed here.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tv_detall = Utils.findRequiredViewAsType(source, R.id.tv_detall, "field 'tv_detall'", TextView.class);
    target.ivs_image = Utils.findRequiredViewAsType(source, R.id.ivs_image, "field 'ivs_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    // The back button is stored only so that unbind can detach its listener; it has no field on
    // the activity.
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
    DoctorhotDetail2Activity target = this.target;
    // Repeat calls throw, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tv_detall = null;
    target.ivs_image = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_id = null;

    // Removing the listener keeps later taps from reaching the unbound activity.
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
