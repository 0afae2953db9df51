/*
 * Connects MyzlActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id, assigns it, and routes clicks on the back and right
 * buttons to target.onClick through debouncing listeners. unbind reverses this once, clearing the
 * fields and listeners so the views no longer hold a reference to the activity.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyzlActivity_ViewBinding implements Unbinder {
    private MyzlActivity target;

    private View viewTitleBack;
    private View viewRight;

    public MyzlActivity_ViewBinding(MyzlActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyzlActivity_ViewBinding(final MyzlActivity target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming the field if the id is missing from the
        // layout, so layout ids and field names must stay in step.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
        target.rv_count = Utils.findRequiredViewAsType(source, R.id.rv_count, "field 'rv_count'", RecyclerView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
        target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
        viewTitleBack = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks before calling onClick.
        viewTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewRight = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
        viewRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyzlActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.status_bar_view = null;
        target.tv_title_text = null;
        target.rv_count = null;
        target.et_content = null;
        target.ll_name = null;
        target.srfresh = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
