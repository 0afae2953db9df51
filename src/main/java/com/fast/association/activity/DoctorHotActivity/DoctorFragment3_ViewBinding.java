/*
 * Binds DoctorFragment3's rv_server, srfresh and ll_nolist fields to the rv_list, srl_fresh and
 * ll_nolist views of the given source view, and unbind sets those fields back to null.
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

public class DoctorFragment3_ViewBinding implements Unbinder {
  private DoctorFragment3 target;

  @UiThread
  public DoctorFragment3_ViewBinding(DoctorFragment3 target, View source) {
    this.target = target;

    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_server'", RecyclerView.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorFragment3 target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_server = null;
    target.srfresh = null;
    target.ll_nolist = null;
  }
}
