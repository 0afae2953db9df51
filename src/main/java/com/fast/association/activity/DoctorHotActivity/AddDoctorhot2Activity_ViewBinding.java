/*
 * Attaches an AddDoctorhot2Activity to its views. The constructor looks up each required view by
 * id and stores twenty-one of them in the activity's fields. It sends clicks from seven views to
 * the activity's single onClick, which must tell them apart by view id. Four views are both stored
 * and clickable; three are only clickable and are kept solely in this object. Any missing id or
 * wrong view type aborts binding, and unbind reverses both steps once, clearing fields and
 * listeners.
 */
package com.fast.association.activity.DoctorHotActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.fast.association.widget.ContainsEmojiEditText;
import com.fast.association.widget.SourcePanel;

public class AddDoctorhot2Activity_ViewBinding implements Unbinder {
  private AddDoctorhot2Activity target;

  /**
   * These seven view fields hold the clickable views only so that unbind can remove their
   * listeners later.
   */
  private View view7f0902ae;

  private View view7f090153;

  private View view7f0904d1;

  private View view7f0904ac;

  private View view7f0902bc;

  private View view7f090320;

  private View view7f090337;

  /**
   * Searches the window's decor view, so the activity's layout must be set before binding.
   */
  public AddDoctorhot2Activity_ViewBinding(AddDoctorhot2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDoctorhot2Activity_ViewBinding(final AddDoctorhot2Activity target, View source) {
    this.target = target;

    View view;
    // Fields are filled in lookup order. A failed lookup stops the constructor partway, leaving
    // the fields filled before it set.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tv_input = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tv_input'", TextView.class);
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", ContainsEmojiEditText.class);
    // The field named gridView is filled from the view with id rv_yingye, and that view must be a
    // SourcePanel.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.rv_yingye, "field 'gridView'", SourcePanel.class);
    // One lookup serves two purposes: castView checks that the found view is an ImageView for the
    // field, and the same view then gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_polo, "field 'iv_polo' and method 'onClick'");
    target.iv_polo = Utils.castView(view, R.id.iv_polo, "field 'iv_polo'", ImageView.class);
    view7f0902ae = view;
    // The debouncing wrapper forwards to onClick through doClick, so the activity sees only the
    // clicks the library lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_v = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'iv_v'", ImageView.class);
    target.iv_z = Utils.findRequiredViewAsType(source, R.id.iv_z, "field 'iv_z'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ContainsEmojiEditText.class);
    // et_guoji is bound as a plain TextView and also sends its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.et_guoji, "field 'et_guoji' and method 'onClick'");
    target.et_guoji = Utils.castView(view, R.id.et_guoji, "field 'et_guoji'", TextView.class);
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", ContainsEmojiEditText.class);
    target.et_yqm = Utils.findRequiredViewAsType(source, R.id.et_yqm, "field 'et_yqm'", ContainsEmojiEditText.class);
    // tv_depart and tv_add follow the same pattern: each is stored in a field and wired to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_depart, "field 'tv_depart' and method 'onClick'");
    target.tv_depart = Utils.castView(view, R.id.tv_depart, "field 'tv_depart'", TextView.class);
    view7f0904d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f0904ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.ll_yqm = Utils.findRequiredViewAsType(source, R.id.ll_yqm, "field 'll_yqm'", LinearLayout.class);
    target.ll_tp = Utils.findRequiredViewAsType(source, R.id.ll_tp, "field 'll_tp'", LinearLayout.class);
    // From here on the views are click-only. The back icon, ll_one and ll_two reach onClick but
    // have no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onClick'");
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onClick'");
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDoctorhot2Activity target = this.target;
    // Calling unbind twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so that the activity no longer refers to these
    // views.
    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tv_input = null;
    target.et_detail = null;
    target.gridView = null;
    target.iv_polo = null;
    target.iv_v = null;
    target.iv_z = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_id = null;
    target.et_name = null;
    target.et_guoji = null;
    target.et_unit = null;
    target.et_yqm = null;
    target.tv_depart = null;
    target.tv_add = null;
    target.iv_one = null;
    target.iv_two = null;
    target.ll_yqm = null;
    target.ll_tp = null;

    // Each kept view loses its listener, which also drops that listener's reference to the
    // activity.
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
  }
}
