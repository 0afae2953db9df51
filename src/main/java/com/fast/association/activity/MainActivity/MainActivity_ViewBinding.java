/*
 * Looks up the tab host by id in the given root, or in the window's decor view when only the
 * activity is passed, and throws if it is missing or is not a MyFragmentTabHost. No listeners are
 * bound.
 */
package com.fast.association.activity.MainActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.fast.association.widget.MyFragmentTabHost;

/**
 * Binds MainActivity's tab host. unbind() clears it and may be called only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabHost'", MyFragmentTabHost.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind() throws.
    this.target = null;

    target.mTabHost = null;
  }
}
