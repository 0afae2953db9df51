/*
 * Finds the fragment's list, refresh layout and empty-state view under the given root view and
 * stores them in its fields; unbind clears all three.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorFragment2_ViewBinding implements Unbinder {
  private DoctorFragment2 target;

  public DoctorFragment2_ViewBinding(DoctorFragment2 target, View source) {
    this.target = target;

    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_server'", RecyclerView.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorFragment2 target = this.target;
    // Calling unbind a second time throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_server = null;
    target.srfresh = null;
    target.ll_nolist = null;
  }
}
