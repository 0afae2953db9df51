/*
 * Wires the edit screen's views into the activity: required views are looked up under a root view
 * and stored in its fields. Taps on the end-time field, the start-time row, the submit button and
 * the back icon are routed to the target's onClick. unbind clears those fields and removes all
 * four listeners.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.fast.association.widget.SourcePanel;

public class EdtextLiveBroadcastActivity_ViewBinding implements Unbinder {
  private EdtextLiveBroadcastActivity target;

  /**
   * Each stored view below exists only so unbind can clear its click listener. The end-time field
   * is also kept as a field, while the other three are used for clicks only.
   */
  private View view7f0904dd;

  private View view7f09032f;

  private View view7f0902bc;

  private View view7f0904ac;

  public EdtextLiveBroadcastActivity_ViewBinding(EdtextLiveBroadcastActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EdtextLiveBroadcastActivity_ViewBinding(final EdtextLiveBroadcastActivity target,
      View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tv_input = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tv_input'", TextView.class);
    target.tv_statime = Utils.findRequiredViewAsType(source, R.id.tv_statime, "field 'tv_statime'", TextView.class);
    // One lookup gives both the tv_endtime field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'onClick'");
    target.tv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    view7f0904dd = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before it re-enables itself,
    // which limits double submits and double dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // The grid lives under the rv_yingye id but is stored in gridView as a SourcePanel.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.rv_yingye, "field 'gridView'", SourcePanel.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stattime, "method 'onClick'");
    view7f09032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f0904ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EdtextLiveBroadcastActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tv_input = null;
    target.tv_statime = null;
    target.tv_endtime = null;
    target.et_detail = null;
    target.et_name = null;
    target.gridView = null;

    // Clearing the listeners drops their references to the activity.
    view7f0904dd.setOnClickListener(null);
    view7f0904dd = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f09032f.setOnClickListener(null);
    view7f09032f = null;
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
  }
}
