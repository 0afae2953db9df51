/*
 * Binds DoctorFragment4's rv_count, srfresh and ll_nolist fields to the rv_list, srl_fresh and
 * ll_nolist views of the given source view. unbind nulls those fields, and the fragment's null
 * checks on srfresh rely on that.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorFragment4_ViewBinding implements Unbinder {
  private DoctorFragment4 target;

  @UiThread
  public DoctorFragment4_ViewBinding(DoctorFragment4 target, View source) {
    this.target = target;

    target.rv_count = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_count'", RecyclerView.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorFragment4 target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_count = null;
    target.srfresh = null;
    target.ll_nolist = null;
  }
}
