/*
 * Attaches LiveAllFragment1's list view from an inflated layout and detaches it again. The
 * constructor looks up R.id.rv_list in source as a RecyclerView and stores it in rv_server, and
 * unbind clears that field.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;

public class LiveAllFragment1_ViewBinding implements Unbinder {
  private LiveAllFragment1 target;

  @UiThread
  public LiveAllFragment1_ViewBinding(LiveAllFragment1 target, View source) {
    this.target = target;

    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_server'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAllFragment1 target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_server = null;
  }
}
