/*
 * Binds the fragment's RecyclerView and empty-state layout from its inflated view and clears both
 * references on unbind.
 */
package com.fast.association.activity.Homepage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fast.association.R;

public class GroupListFragment1_ViewBinding implements Unbinder {
    private GroupListFragment1 target;

    /**
     * findRequiredViewAsType throws if either id is absent from source or the view has another
     * type.
     */
    public GroupListFragment1_ViewBinding(GroupListFragment1 target, View source) {
        this.target = target;
        target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_list,
                "field 'rv_server'", RecyclerView.class);
        target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist,
                "field 'll_nolist'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GroupListFragment1 target = this.target;
        // target is nulled after the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_server = null;
        target.ll_nolist = null;
    }
}
