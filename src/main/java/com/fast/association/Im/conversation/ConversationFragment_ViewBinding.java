/*
 * Assigns ConversationFragment's list and empty view from the fragment's layout and clears them in
 * unbind. After unbind rv_list is null, which ConversationFragment.show checks before it updates
 * anything.
 */
package com.fast.association.Im.conversation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;

/**
 * Binds ConversationFragment's list and its empty-state view.
 */
public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConversationFragment target = this.target;
    // Bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.ll_nolist = null;
  }
}
