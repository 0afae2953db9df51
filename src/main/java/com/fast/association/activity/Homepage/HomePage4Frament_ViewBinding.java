/*
 * Binds the views of HomePage4Frament and releases them later. The constructor looks up the list,
 * the refresh layout and the empty-list container by id in the given root view and stores them in
 * the fragment's fields. unbind sets those fields back to null.
 */
package com.fast.association.activity.Homepage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePage4Frament_ViewBinding implements Unbinder {
  private HomePage4Frament target;

  public HomePage4Frament_ViewBinding(HomePage4Frament target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks that id or the view there is of
    // another type.
    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_server'", RecyclerView.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePage4Frament target = this.target;
    // target is cleared on the first call, so a second unbind reaches this check and throws: each
    // binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_server = null;
    target.srfresh = null;
    target.ll_nolist = null;
  }
}
