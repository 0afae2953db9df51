/*
 * Binds a SingleChoosePopup's title text view and list view from a source view when constructed,
 * and nulls both fields on unbind; unbinding twice throws.
 */
package com.fast.association.cc.popup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;

public class SingleChoosePopup_ViewBinding implements Unbinder {
  private SingleChoosePopup target;

  public SingleChoosePopup_ViewBinding(SingleChoosePopup target, View source) {
    this.target = target;

    // The quoted field name is used in the error thrown when the id is missing or has another view
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_single_choose_title, "field 'mTitle'", TextView.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.id_single_choose_group, "field 'mGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleChoosePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a repeat unbind be detected.
    this.target = null;

    target.mTitle = null;
    target.mGroup = null;
  }
}
