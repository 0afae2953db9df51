/*
 * Wires ApplyActivity's form views and click handling from its layout, and undoes that wiring on
 * unbind. The constructor looks up each view by id and stores it in the activity's matching field.
 * For clickable views it also attaches a debounced listener that forwards to the activity's single
 * onClick(View). Those clickable views are kept in this object's own fields, because unbind needs
 * them to detach the listeners after it has cleared the activity's fields. unbind may run once per
 * binding; a second call throws.
 */
package com.fast.association.activity.ApplyActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.fast.association.widget.ContainsEmojiEditText;

public class ApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private ApplyActivity target;

  /**
   * Each of these eight views carries a click listener. Holding them here lets unbind detach the
   * listeners after the activity's copies are nulled; iv_title_back and tv_add have no activity
   * field at all.
   */
  private View etGjView;
  private View tvSexView;
  private View tvBirView;
  private View tvSfysView;
  private View etJobaddressView;
  private View tvFenhView;
  private View ivTitleBackView;
  private View tvAddView;

  /**
   * Binds against the whole window, so every id below must exist somewhere in the activity's
   * content view.
   */
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent. A
    // layout missing any of these views therefore fails here, not later with a null field;
    // findRequiredViewAsType also checks the view's class.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tv_input = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tv_input'", TextView.class);
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", ContainsEmojiEditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ContainsEmojiEditText.class);
    target.et_ename = Utils.findRequiredViewAsType(source, R.id.et_ename, "field 'et_ename'", ContainsEmojiEditText.class);
    View view;
    // A view that is both a field and a click source is looked up once, cast with castView (which
    // throws if it is not a TextView), and reused for the listener. The description names both
    // uses so a lookup failure reports each.
    view = Utils.findRequiredView(source, R.id.et_gj, "field 'et_gj' and method 'onClick'");
    target.et_gj = Utils.castView(view, R.id.et_gj, "field 'et_gj'", TextView.class);
    etGjView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap is not handled
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same method, so the activity must tell the
        // sources apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bir, "field 'tv_bir' and method 'onClick'");
    target.tv_bir = Utils.castView(view, R.id.tv_bir, "field 'tv_bir'", TextView.class);
    tvBirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_mobilo = Utils.findRequiredViewAsType(source, R.id.et_mobilo, "field 'et_mobilo'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", ContainsEmojiEditText.class);
    target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sfys, "field 'tv_sfys' and method 'onClick'");
    target.tv_sfys = Utils.castView(view, R.id.tv_sfys, "field 'tv_sfys'", TextView.class);
    tvSfysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jobaddress, "field 'et_jobaddress' and method 'onClick'");
    target.et_jobaddress = Utils.castView(view, R.id.et_jobaddress, "field 'et_jobaddress'", TextView.class);
    etJobaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenh, "field 'tv_fenh' and method 'onClick'");
    target.tv_fenh = Utils.castView(view, R.id.tv_fenh, "field 'tv_fenh'", TextView.class);
    tvFenhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding: no activity field receives this view, only the listener and this
    // object's reference.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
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
    // Reads and clears target before anything else, so a second call finds null and throws instead
    // of running again.
    ApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tv_input = null;
    target.et_detail = null;
    target.et_name = null;
    target.et_ename = null;
    target.et_gj = null;
    target.tv_sex = null;
    target.tv_bir = null;
    target.et_mobilo = null;
    target.et_email = null;
    target.et_unit = null;
    target.tv_sfys = null;
    target.et_jobaddress = null;
    target.tv_fenh = null;

    // Removing each listener also drops the anonymous listener, which captured target, so the view
    // no longer points back to the activity.
    etGjView.setOnClickListener(null);
    etGjView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvBirView.setOnClickListener(null);
    tvBirView = null;
    tvSfysView.setOnClickListener(null);
    tvSfysView = null;
    etJobaddressView.setOnClickListener(null);
    etJobaddressView = null;
    tvFenhView.setOnClickListener(null);
    tvFenhView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
