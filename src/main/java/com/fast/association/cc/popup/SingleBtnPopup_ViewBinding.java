/*
 * Binds a SingleBtnPopup's tip text view and its single ok button from a source view, and sends
 * ok-button clicks to the popup's ok() through a debouncing listener. unbind() clears the popup's
 * fields and removes the listener; any later call throws IllegalStateException.
 */
package com.fast.association.cc.popup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class SingleBtnPopup_ViewBinding implements Unbinder {
  private SingleBtnPopup target;

  private View okView;

  public SingleBtnPopup_ViewBinding(final SingleBtnPopup target, View source) {
    this.target = target;

    target.mTip = Utils.findRequiredViewAsType(source, R.id.id_choose_dialog_tip, "field 'mTip'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.id_choose_dialog_ok, "field 'mOk' and method 'ok'");
    target.mOk = Utils.castView(view, R.id.id_choose_dialog_ok, "field 'mOk'", Button.class);
    // Held separately so unbind() can remove the click listener after the popup's mOk reference is
    // cleared.
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    SingleBtnPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mOk = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
