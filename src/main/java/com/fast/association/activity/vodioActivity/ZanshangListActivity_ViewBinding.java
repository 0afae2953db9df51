/*
 * Fills the list screen's fields from a root view, throwing on any missing id or wrong type, and
 * gives the date row and the back button debounced listeners that call onClick(View). rl_date is
 * both stored and clicked, so one lookup serves both, while the back button is kept only in
 * view7f0902bc. unbind() clears the fields and listeners and may run only once.
 */
package com.fast.association.activity.vodioActivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

/**
 * Binds ZanshangListActivity's title bar, date filter and list, and sends the back button and the
 * date row to onClick.
 */
public class ZanshangListActivity_ViewBinding implements Unbinder {
  private ZanshangListActivity target;

  private View view7f0903b2;

  private View view7f0902bc;

  public ZanshangListActivity_ViewBinding(ZanshangListActivity target) {
    // Uses the decor view, so call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ZanshangListActivity_ViewBinding(final ZanshangListActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rl_date' and method 'onClick'");
    // castView throws if the rl_date element is not a RelativeLayout.
    target.rl_date = Utils.castView(view, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    view7f0903b2 = view;
    // The debouncing flag is shared, so a tap on the date row and a tap on back before the next
    // main-thread pass produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_count2 = Utils.findRequiredViewAsType(source, R.id.rv_count2, "field 'rv_count2'", RecyclerView.class);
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
    ZanshangListActivity target = this.target;
    // A second unbind() throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tv_date = null;
    target.rl_date = null;
    target.rv_count2 = null;

    // Detaching both listeners stops clicks from reaching a released activity.
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
