/*
 * Finds the RecyclerView (rv_list), the empty-state LinearLayout (ll_nolist) and the
 * SmartRefreshLayout (srl_fresh) in the fragment's inflated layout by id and stores them in the
 * fragment's fields, requiring each to exist with that type. unbind sets all three fields back to
 * null and drops the reference to the fragment, so the views are no longer held after unbinding.
 */
package com.fast.association.activity.JournalismActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JournalismFragment2_ViewBinding implements Unbinder {
  private JournalismFragment2 target;

  public JournalismFragment2_ViewBinding(JournalismFragment2 target, View source) {
    this.target = target;

    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_server'", RecyclerView.class);
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JournalismFragment2 target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_server = null;
    target.ll_nolist = null;
    target.srfresh = null;
  }
}
