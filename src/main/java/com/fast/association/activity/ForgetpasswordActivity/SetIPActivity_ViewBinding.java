/*
 * Connects SetIPActivity's four bound fields and its onClick handler to the inflated layout. The
 * constructor looks up each required view and puts debounced listeners on the back and submit
 * buttons. unbind clears the fields and detaches both listeners. It may run once; a second call
 * throws.
 */
package com.fast.association.activity.ForgetpasswordActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class SetIPActivity_ViewBinding implements Unbinder {
    private SetIPActivity target;

    /**
     * Back button, kept so unbind can remove its listener.
     */
    private View view7f0902bc;

    /**
     * Submit button, kept so unbind can remove its listener.
     */
    private View view7f0902a1;

    public SetIPActivity_ViewBinding(SetIPActivity target) {
        // Searches the window's decor view, so the activity's layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public SetIPActivity_ViewBinding(final SetIPActivity target, View source) {
        this.target = target;

        View view;
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.et_pass_word = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'et_pass_word'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view7f0902bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login, "method 'onClick'");
        view7f0902a1 = view;
        // Both listeners route to the same onClick, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetIPActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any further unbind throw.
        this.target = null;

        target.status_bar_view = null;
        target.tv_title_text = null;
        target.et_user_name = null;
        target.et_pass_word = null;

        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
        view7f0902a1.setOnClickListener(null);
        view7f0902a1 = null;
    }
}
