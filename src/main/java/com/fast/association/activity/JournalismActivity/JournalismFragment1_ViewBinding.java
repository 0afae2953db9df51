/*
 * Finds the RecyclerView (rv_list) and SmartRefreshLayout (srl_fresh) in the fragment's inflated
 * layout by id and stores them in the fragment's fields, requiring both to exist with those types.
 * unbind clears the fields again and drops its own reference to the fragment.
 */
package com.fast.association.activity.JournalismActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JournalismFragment1_ViewBinding implements Unbinder {
  private JournalismFragment1 target;

  public JournalismFragment1_ViewBinding(JournalismFragment1 target, View source) {
    this.target = target;

    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_server'", RecyclerView.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JournalismFragment1 target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_server = null;
    target.srfresh = null;
  }
}
