/*
 * Connects ZanshangActivity to its layout. The constructor looks up each required view under a
 * root view, stores it in the activity's field and gives every clickable one a debounced listener
 * that calls the activity's onClick. Views that are only clicked and not held by the activity are
 * kept in this object so unbind can detach their listeners. unbind reverses all of it once and
 * clears the activity's view fields.
 */
package com.fast.association.activity.vodioActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class ZanshangActivity_ViewBinding implements Unbinder {
  private ZanshangActivity target;

  private View tvPrivce1View;

  private View tvPrivce2View;

  private View tvPrivce3View;

  private View tvPrivce4View;

  private View ivTitleBackView;

  private View tvZansView;

  private View tvAddView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public ZanshangActivity_ViewBinding(ZanshangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZanshangActivity_ViewBinding(final ZanshangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description when the id is absent under
    // source, so a layout missing any of these ids stops binding at that point.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privce1, "field 'tv_privce1' and method 'onClick'");
    // castView checks that the found view is a TextView and names the field in the error
    // otherwise.
    target.tv_privce1 = Utils.castView(view, R.id.tv_privce1, "field 'tv_privce1'", TextView.class);
    tvPrivce1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // released on the main thread, so a fast double tap on a preset or on send is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privce2, "field 'tv_privce2' and method 'onClick'");
    target.tv_privce2 = Utils.castView(view, R.id.tv_privce2, "field 'tv_privce2'", TextView.class);
    tvPrivce2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privce3, "field 'tv_privce3' and method 'onClick'");
    target.tv_privce3 = Utils.castView(view, R.id.tv_privce3, "field 'tv_privce3'", TextView.class);
    tvPrivce3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privce4, "field 'tv_privce4' and method 'onClick'");
    target.tv_privce4 = Utils.castView(view, R.id.tv_privce4, "field 'tv_privce4'", TextView.class);
    tvPrivce4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The custom amount field gets no click listener; the activity follows it with a TextWatcher
    // instead.
    target.tv_privce5 = Utils.findRequiredViewAsType(source, R.id.tv_privce5, "field 'tv_privce5'", EditText.class);
    // Back, record and send have no activity field; only this object keeps them, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zans, "method 'onClick'");
    tvZansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZanshangActivity target = this.target;
    // target is nulled right after this check, so a second unbind finds null and throws rather
    // than tearing the bindings down twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any use of them after unbind meets null.
    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tv_privce1 = null;
    target.tv_privce2 = null;
    target.tv_privce3 = null;
    target.tv_privce4 = null;
    target.tv_privce5 = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    tvPrivce1View.setOnClickListener(null);
    tvPrivce1View = null;
    tvPrivce2View.setOnClickListener(null);
    tvPrivce2View = null;
    tvPrivce3View.setOnClickListener(null);
    tvPrivce3View = null;
    tvPrivce4View.setOnClickListener(null);
    tvPrivce4View = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvZansView.setOnClickListener(null);
    tvZansView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
