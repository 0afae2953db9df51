/*
 * Fills LoginActivity's five view fields from a root view and gives five views a debounced
 * listener each that calls onClick(View), which switches on the view id. Each listener view is
 * kept in its own field so unbind() can detach it after nulling the activity's fields; unbind()
 * throws if called twice.
 */
package com.fast.association.activity.LoginActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

/**
 * Binds LoginActivity's fields and routes the back, code, login and two link views to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090541;

  private View view7f0902bc;

  private View view7f0902a1;

  private View view7f0904f0;

  private View view7f09051a;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view spans the whole window, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    // tv_verify_code is both a field, used for the countdown, and a click target, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'tv_verify_code' and method 'onClick'");
    target.tv_verify_code = Utils.castView(view, R.id.tv_verify_code, "field 'tv_verify_code'", TextView.class);
    view7f090541 = view;
    // All five listeners share Butterknife's static enabled flag, so a tap on one view blocks taps
    // on the others until the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_title_back, iv_login, tv_forget and tv_setip are click-only: they get a listener but no
    // activity field.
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
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setip, "method 'onClick'");
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target first means a second unbind() throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.et_user_name = null;
    target.et_verify_code = null;
    target.tv_verify_code = null;

    // The listeners are removed as well, so no view keeps calling onClick on a finished activity.
    view7f090541.setOnClickListener(null);
    view7f090541 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
  }
}
