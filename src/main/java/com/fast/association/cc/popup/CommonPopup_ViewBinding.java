/*
 * Binds a CommonPopup's tip text view and its ok and cancel buttons from a source view, and sends
 * button clicks to the popup's ok() and cancel() methods through ButterKnife's debouncing click
 * listener. The constructor fills the popup's fields. unbind() may then be called once to clear
 * those fields and remove both listeners; a second call throws IllegalStateException.
 */
package com.fast.association.cc.popup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class CommonPopup_ViewBinding implements Unbinder {
  private CommonPopup target;

  private View okView;

  private View cancelView;

  public CommonPopup_ViewBinding(final CommonPopup target, View source) {
    this.target = target;

    target.mTip = Utils.findRequiredViewAsType(source, R.id.id_choose_dialog_tip, "field 'mTip'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.id_choose_dialog_ok, "field 'mOk' and method 'ok'");
    target.mOk = Utils.castView(view, R.id.id_choose_dialog_ok, "field 'mOk'", Button.class);
    // Kept here so unbind() can still remove the listener after it has set the popup's mOk to
    // null.
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_choose_dialog_cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = Utils.castView(view, R.id.id_choose_dialog_cancel, "field 'mCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    CommonPopup target = this.target;
    // A null target marks bindings as already released, so unbind() cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mOk = null;
    target.mCancel = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
