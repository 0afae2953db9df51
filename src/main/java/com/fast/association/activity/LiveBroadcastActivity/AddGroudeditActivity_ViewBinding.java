/*
 * Connects AddGroudeditActivity to its layout. The constructor looks up each bound view under a
 * root view and stores it in the activity's field. For the six clickable ids it attaches a
 * debouncing listener that forwards to the activity's onClick. Those six views are also kept here,
 * so unbind can detach their listeners and then null every field, after which this binding cannot
 * be used again.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.fast.association.widget.ContainsEmojiEditText;

public class AddGroudeditActivity_ViewBinding implements Unbinder {
  private AddGroudeditActivity target;

  private View endtimeClickView;

  private View selectClickView;

  private View select2ClickView;

  private View titleBackClickView;

  private View stattimeClickView;

  private View addClickView;

  public AddGroudeditActivity_ViewBinding(AddGroudeditActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddGroudeditActivity_ViewBinding(final AddGroudeditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the quoted text names the
    // field or method in that error.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tv_input = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tv_input'", TextView.class);
    target.tv_statime = Utils.findRequiredViewAsType(source, R.id.tv_statime, "field 'tv_statime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'onClick'");
    target.tv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    endtimeClickView = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeat clicks fired in quick succession,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", ContainsEmojiEditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    selectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select2, "field 'iv_select2' and method 'onClick'");
    target.iv_select2 = Utils.castView(view, R.id.iv_select2, "field 'iv_select2'", ImageView.class);
    select2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_title_back, ll_stattime and tv_add have no field in the activity, so only the listener is
    // wired, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stattime, "method 'onClick'");
    stattimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGroudeditActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tv_input = null;
    target.tv_statime = null;
    target.tv_endtime = null;
    target.et_detail = null;
    target.et_name = null;
    target.iv_select = null;
    target.iv_select2 = null;

    // Removing the listeners stops these views from holding the forwarding listeners, which
    // reference the activity.
    endtimeClickView.setOnClickListener(null);
    endtimeClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
    select2ClickView.setOnClickListener(null);
    select2ClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    stattimeClickView.setOnClickListener(null);
    stattimeClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
