/*
 * Looks up Homepage2Fragment1's list, refresh layout and empty-state view in the inflated layout
 * and assigns them to its fields. unbind nulls those fields so the fragment no longer holds the
 * views.
 */
package com.fast.association.activity.Homepage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Homepage2Fragment1_ViewBinding implements Unbinder {
  private Homepage2Fragment1 target;

  public Homepage2Fragment1_ViewBinding(Homepage2Fragment1 target, View source) {
    this.target = target;

    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_server'", RecyclerView.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Homepage2Fragment1 target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_server = null;
    target.srfresh = null;
    target.ll_nolist = null;
  }
}
