/*
 * Binds JinbiActivity's views for ButterKnife. The constructor looks up each required id under the
 * source view and writes it into the activity's fields. It also attaches listeners so that five
 * clickable ids call the activity's single onClick. unbind undoes this by clearing the fields and
 * detaching the listeners, and it may run only once.
 */
package com.fast.association.activity.JinBiActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JinbiActivity_ViewBinding implements Unbinder {
  private JinbiActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  private View ivTitleBackView;

  private View tvGgView;

  private View tvCzView;

  private View tvDuihView;

  private View tvTixianView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public JinbiActivity_ViewBinding(JinbiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JinbiActivity_ViewBinding(final JinbiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing. The AsType variants also throw if the view has a
    // different type, and the quoted text names the field in the message.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.rv_count = Utils.findRequiredViewAsType(source, R.id.rv_count, "field 'rv_count'", RecyclerView.class);
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
    target.tv_danqian = Utils.findRequiredViewAsType(source, R.id.tv_danqian, "field 'tv_danqian'", TextView.class);
    target.tv_jrdanqian = Utils.findRequiredViewAsType(source, R.id.tv_jrdanqian, "field 'tv_jrdanqian'", TextView.class);
    target.tv_bzdanqian = Utils.findRequiredViewAsType(source, R.id.tv_bzdanqian, "field 'tv_bzdanqian'", TextView.class);
    // One local variable is reused for every clickable id. Each view is saved into its own field
    // before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // Clicks pass through DebouncingOnClickListener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gg, "method 'onClick'");
    tvGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz, "method 'onClick'");
    tvCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duih, "method 'onClick'");
    tvDuihView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JinbiActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.rv_count = null;
    target.ll_nolist = null;
    target.srfresh = null;
    target.tv_danqian = null;
    target.tv_jrdanqian = null;
    target.tv_bzdanqian = null;

    // Each listener is removed so the views no longer hold a path back to the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvGgView.setOnClickListener(null);
    tvGgView = null;
    tvCzView.setOnClickListener(null);
    tvCzView = null;
    tvDuihView.setOnClickListener(null);
    tvDuihView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
