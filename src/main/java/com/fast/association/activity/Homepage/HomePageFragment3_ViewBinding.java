/*
 * Wires the views of HomePageFragment3's layout to the fragment's fields and sends clicks from
 * thirteen views to the fragment's single onClick method. The constructor looks up each view by id
 * in the given root view and casts the ones the fragment stores. It gives each clickable view a
 * DebouncingOnClickListener and keeps its own reference to that view. unbind is meant to run once
 * after the constructor finishes: it clears the fragment's fields and detaches every listener
 * through those kept references.
 */
package com.fast.association.activity.Homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class HomePageFragment3_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind sets this to null so that a second unbind call is
   * caught.
   */
  private HomePageFragment3 target;

  /**
   * Each of the thirteen View fields holds one clickable view so that unbind can remove its
   * listener later; for rl_modify, iv_detail and the other click-only views this is the only
   * reference kept.
   */
  private View view6f3;

  private View viewded;

  private View viewc2d;

  private View viewed9;

  private View view819;

  private View viewac2;

  private View view754;

  private View viewf6b;

  private View view842;

  private View viewd56;

  private View view5ab;

  private View view3d2;

  private View view4a7;

  /**
   * source must be the inflated root that contains every id used below; findRequiredView throws
   * when an id is missing, so a layout lacking any one of them fails here rather than at first
   * use, and the quoted description only appears in that error message.
   */
  public HomePageFragment3_ViewBinding(final HomePageFragment3 target, View source) {
    this.target = target;

    target.iv_polo = Utils.findRequiredViewAsType(source, R.id.iv_polo, "field 'iv_polo'", ImageView.class);
    target.iv_v = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'iv_v'", ImageView.class);
    target.iv_z = Utils.findRequiredViewAsType(source, R.id.iv_z, "field 'iv_z'", ImageView.class);
    // Views that are both a field and a click target are fetched once as a plain View and kept for
    // unbind, then cast to the field's type; castView throws if the layout holds a different view
    // class under that id.
    view6f3 = Utils.findRequiredView(source, R.id.management, "field 'management' and method 'onClick'");
    target.management = Utils.castView(view6f3, R.id.management, "field 'management'", RelativeLayout.class);
    // DebouncingOnClickListener filters rapid repeated clicks so that doClick runs once per burst;
    // every listener in this constructor forwards to the same target.onClick, which must tell the
    // views apart by id.
    view6f3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    view5ab = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view5ab, R.id.tv_login, "field 'tv_login'", TextView.class);
    view5ab.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view3d2 = Utils.findRequiredView(source, R.id.tv_login2, "field 'tv_login2' and method 'onClick'");
    target.tv_login2 = Utils.castView(view3d2, R.id.tv_login2, "field 'tv_login2'", TextView.class);
    view3d2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tqm = Utils.findRequiredViewAsType(source, R.id.tv_tqm, "field 'tv_tqm'", TextView.class);
    target.tv_tqm2 = Utils.findRequiredViewAsType(source, R.id.tv_tqm2, "field 'tv_tqm2'", TextView.class);
    view4a7 = Utils.findRequiredView(source, R.id.rl_jinbishapp, "field 'rl_jinbishapp' and method 'onClick'");
    target.rl_jinbishapp = Utils.castView(view4a7, R.id.rl_jinbishapp, "field 'rl_jinbishapp'", RelativeLayout.class);
    view4a7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound for clicks only and get no field on the fragment.
    viewded = Utils.findRequiredView(source, R.id.rl_modify, "method 'onClick'");
    viewded.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewc2d = Utils.findRequiredView(source, R.id.iv_detail, "method 'onClick'");
    viewc2d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewed9 = Utils.findRequiredView(source, R.id.rl_shopsetting, "method 'onClick'");
    viewed9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view819 = Utils.findRequiredView(source, R.id.rl_jinbi, "method 'onClick'");
    view819.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewac2 = Utils.findRequiredView(source, R.id.rl_yinsi, "method 'onClick'");
    viewac2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view754 = Utils.findRequiredView(source, R.id.rl_xieyi, "method 'onClick'");
    view754.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewf6b = Utils.findRequiredView(source, R.id.rl_myshipin, "method 'onClick'");
    viewf6b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view842 = Utils.findRequiredView(source, R.id.rl_myqz, "method 'onClick'");
    view842.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewd56 = Utils.findRequiredView(source, R.id.rl_myhz, "method 'onClick'");
    viewd56.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target and then nulling the field makes a repeated unbind throw
    // IllegalStateException instead of running on cleared state.
    HomePageFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding on to the view hierarchy after
    // unbinding.
    target.iv_polo = null;
    target.iv_v = null;
    target.iv_z = null;
    target.management = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_id = null;
    target.tv_login = null;
    target.tv_login2 = null;
    target.tv_tqm = null;
    target.tv_tqm2 = null;
    target.rl_jinbishapp = null;

    // Each listener is removed before its reference is dropped; these calls rely on the
    // constructor having completed, because any view it did not reach is still null here.
    view6f3.setOnClickListener(null);
    view6f3 = null;
    view5ab.setOnClickListener(null);
    view5ab = null;
    view3d2.setOnClickListener(null);
    view3d2 = null;
    view4a7.setOnClickListener(null);
    view4a7 = null;
    viewded.setOnClickListener(null);
    viewded = null;
    viewc2d.setOnClickListener(null);
    viewc2d = null;
    viewed9.setOnClickListener(null);
    viewed9 = null;
    view819.setOnClickListener(null);
    view819 = null;
    viewac2.setOnClickListener(null);
    viewac2 = null;
    view754.setOnClickListener(null);
    view754 = null;
    viewf6b.setOnClickListener(null);
    viewf6b = null;
    view842.setOnClickListener(null);
    view842 = null;
    viewd56.setOnClickListener(null);
    viewd56 = null;
  }
}
