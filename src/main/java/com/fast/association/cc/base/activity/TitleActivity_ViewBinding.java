/*
 * Wires a TitleActivity's title bar views into its fields and sends taps on the left and right
 * title images to its leftClickEvent and rightClickEvent. The constructor looks every view up
 * under one source root and keeps the two clickable views so that unbind can detach their
 * listeners. unbind may run only once.
 */
package com.fast.association.cc.base.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class TitleActivity_ViewBinding implements Unbinder {
  private TitleActivity target;

  private View leftImageView;

  private View rightImageView;

  public TitleActivity_ViewBinding(TitleActivity target) {
    // With the window's decor view as root, lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public TitleActivity_ViewBinding(final TitleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source; the quoted text only names the field in
    // that error.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.id_title_content_layout, "field 'mContentLayout'", FrameLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_tool_bar, "field 'mTitleBar'", Toolbar.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'mTitleTxt'", TextView.class);
    View view;
    // Fetched as a plain View first, so one instance serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.id_title_left_image, "field 'mTitleLeftImage' and method 'leftClickEvent'");
    target.mTitleLeftImage = Utils.castView(view, R.id.id_title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    leftImageView = view;
    // The debouncing listener ignores a tap that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_title_right_image, "field 'mTitleRightImage' and method 'rightClickEvent'");
    target.mTitleRightImage = Utils.castView(view, R.id.id_title_right_image, "field 'mTitleRightImage'", ImageView.class);
    rightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClickEvent();
      }
    });
  }

  @Override
  public void unbind() {
    TitleActivity target = this.target;
    // A second call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mTitleBar = null;
    target.mTitleTxt = null;
    target.mTitleLeftImage = null;
    target.mTitleRightImage = null;

    // Clearing listeners drops the anonymous classes' hold on target.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    rightImageView.setOnClickListener(null);
    rightImageView = null;
  }
}
