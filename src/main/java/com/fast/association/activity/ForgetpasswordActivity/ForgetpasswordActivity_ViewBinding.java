/*
 * Connects ForgetpasswordActivity's annotated fields and click handler to the inflated views. The
 * constructor looks up each required view and stores it in the activity. It then puts debounced
 * listeners on the code, back and submit buttons, and all three forward to the activity's single
 * onClick. References to those clickable views are kept so that unbind can detach the listeners
 * and null every field; unbind may run only once.
 */
package com.fast.association.activity.ForgetpasswordActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class ForgetpasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null in unbind, which is how a second unbind is detected.
     */
    private ForgetpasswordActivity target;

    /**
     * Code button, held only so unbind can remove its listener.
     */
    private View view7f090541;

    /**
     * Back button, held only so unbind can remove its listener.
     */
    private View view7f0902bc;

    /**
     * Submit button, held only so unbind can remove its listener.
     */
    private View view7f0902a1;

    public ForgetpasswordActivity_ViewBinding(ForgetpasswordActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetpasswordActivity_ViewBinding(final ForgetpasswordActivity target, View source) {
        this.target = target;

        View view;
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
        target.et_pass_word = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'et_pass_word'", TextView.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
        // The code button is both a bound field and a click target, so it is found once as a plain
        // View, then cast for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'tv_verify_code' and method 'onClick'");
        target.tv_verify_code = Utils.castView(view, R.id.tv_verify_code, "field 'tv_verify_code'", TextView.class);
        view7f090541 = view;
        // Debounced listener; each tap forwards the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetpasswordActivity target = this.target;
        // A second unbind fails fast instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_bar_view = null;
        target.tv_title_text = null;
        target.et_pass_word = null;
        target.et_user_name = null;
        target.et_verify_code = null;
        target.tv_verify_code = null;

        // Removing the listeners drops the anonymous classes that hold the activity as target.
        view7f090541.setOnClickListener(null);
        view7f090541 = null;
        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
        view7f0902a1.setOnClickListener(null);
        view7f0902a1 = null;
    }
}
