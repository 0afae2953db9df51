/*
 * Binds the add-live-broadcast screen's views to the activity's fields and sends clicks on four
 * views to its single onClick(View). The constructor looks up each view by id in the source tree,
 * casting it where a typed field needs one. It keeps the clickable views in private fields so
 * unbind() can detach their listeners later. unbind() may run only once; it clears the target's
 * view fields and the listeners, which capture the activity.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.fast.association.widget.ContainsEmojiEditText;
import com.fast.association.widget.SourcePanel;

public class AddLiveBroadcastActivity_ViewBinding implements Unbinder {
    private AddLiveBroadcastActivity target;
    private View endtimeView;
    private View titleBackView;
    private View statTimeView;
    private View addView;

    /**
     * Uses the window's decor view as the search root, so every id below must already be in the
     * activity's inflated layout.
     */
    public AddLiveBroadcastActivity_ViewBinding(AddLiveBroadcastActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddLiveBroadcastActivity_ViewBinding(final AddLiveBroadcastActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if its id is absent, and the quoted text names the field
        // or method in that error.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
        target.tv_input = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tv_input'", TextView.class);
        target.tv_statime = Utils.findRequiredViewAsType(source, R.id.tv_statime, "field 'tv_statime'", TextView.class);
        View view;
        // tv_endtime is both a bound field and a click source, so one lookup serves both, and the
        // raw view is kept for unbind().
        view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'onClick'");
        target.tv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
        endtimeView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, then forwards to onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", ContainsEmojiEditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ContainsEmojiEditText.class);
        // The rv_yingye layout id feeds the gridView field, so the id and the field name differ.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.rv_yingye, "field 'gridView'", SourcePanel.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_stattime, "method 'onClick'");
        statTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddLiveBroadcastActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_bar_view = null;
        target.tv_title_text = null;
        target.tv_input = null;
        target.tv_statime = null;
        target.tv_endtime = null;
        target.et_detail = null;
        target.et_name = null;
        target.gridView = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, so the
        // views no longer hold it.
        endtimeView.setOnClickListener(null);
        endtimeView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        statTimeView.setOnClickListener(null);
        statTimeView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
