/*
 * Fills the news list screen's fields from a root view, and construction throws if any lookup
 * fails. Only the back button gets a listener, which calls onClick(View). unbind() reverses both
 * steps and refuses a second call.
 */
package com.fast.association.activity.JournalismActivity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds JournalismActivity's tab strip, pager and title bar, and sends the back button to onClick.
 */
public class JournalismActivity_ViewBinding implements Unbinder {
  private JournalismActivity target;

  private View view7f0902bc;

  public JournalismActivity_ViewBinding(JournalismActivity target) {
    // With only the activity given, the decor view is the root, so this must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public JournalismActivity_ViewBinding(final JournalismActivity target, View source) {
    this.target = target;

    View view;
    // The layout id tl_tabs feeds the field tl_home.
    target.tl_home = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_home'", SlidingTabLayout.class);
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPager.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JournalismActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_home = null;
    target.vp_home = null;
    target.status_bar_view = null;
    target.tv_title_text = null;

    // Removing the listener keeps a later tap from calling onClick on a released activity.
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
