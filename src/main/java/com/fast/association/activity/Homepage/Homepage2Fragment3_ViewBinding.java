/*
 * Connects the list, the refresh layout and the empty-state view of the inflated layout to the
 * fragment's fields, and sets them back to null on unbind. Each lookup goes by id and casts to the
 * field's type. A missing or mismatched view raises an error that names the quoted field.
 */
package com.fast.association.activity.Homepage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Homepage2Fragment3_ViewBinding implements Unbinder {
  private Homepage2Fragment3 target;

  public Homepage2Fragment3_ViewBinding(Homepage2Fragment3 target, View source) {
    this.target = target;

    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_server'", RecyclerView.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Homepage2Fragment3 target = this.target;
    // Unbind works once; calling it again finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_server = null;
    target.srfresh = null;
    target.ll_nolist = null;
  }
}
