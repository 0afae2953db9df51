/*
 * Looks up a LoadingPopup's tip text view and DotsTextView by id in the source view and stores
 * them in the popup's fields; no click listeners are attached. unbind() sets those fields to null
 * and throws IllegalStateException if it is called again.
 */
package com.fast.association.cc.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.fast.association.cc.view.DotsTextView;

public class LoadingPopup_ViewBinding implements Unbinder {
  private LoadingPopup target;

  public LoadingPopup_ViewBinding(LoadingPopup target, View source) {
    this.target = target;

    target.mTip = Utils.findRequiredViewAsType(source, R.id.id_loading_tip, "field 'mTip'", TextView.class);
    target.mDots = Utils.findRequiredViewAsType(source, R.id.id_loading_dots, "field 'mDots'", DotsTextView.class);
  }

  @Override
  public void unbind() {
    LoadingPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mDots = null;
  }
}
