/*
 * Attaches LiveAllFragment3's four views from its inflated layout and detaches them again. The
 * constructor looks up each id in source, checks the view against the expected type and stores it
 * in the matching field; unbind nulls all four fields so the fragment keeps no views afterwards.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class LiveAllFragment3_ViewBinding implements Unbinder {
  private LiveAllFragment3 target;

  @UiThread
  public LiveAllFragment3_ViewBinding(LiveAllFragment3 target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or has another type, so the layout must
    // contain all four views.
    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_server'", SwipeMenuRecyclerView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAllFragment3 target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_server = null;
    target.ll_name = null;
    target.srfresh = null;
    target.ll_nolist = null;
  }
}
