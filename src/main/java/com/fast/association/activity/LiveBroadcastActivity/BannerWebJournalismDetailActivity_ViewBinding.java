/*
 * Wires the detail screen's views into the activity: each required view is looked up under a root
 * view and stored in the target's fields. Taps on the right icon and on the back icon both go to
 * the target's onClick. unbind clears those fields and removes both click listeners.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class BannerWebJournalismDetailActivity_ViewBinding implements Unbinder {
  private BannerWebJournalismDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the iv_right view.
   */
  private View view7f0902b1;

  private View view7f0902bc;

  public BannerWebJournalismDetailActivity_ViewBinding(BannerWebJournalismDetailActivity target) {
    // The root is the window's decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BannerWebJournalismDetailActivity_ViewBinding(final BannerWebJournalismDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    // One lookup gives both the field value and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view7f0902b1 = view;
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
  }

  @Override
  public void unbind() {
    BannerWebJournalismDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.iv_right = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which refer to
    // the activity.
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
