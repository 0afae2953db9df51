/*
 * Binds MyvodioActivity's title, list, refresh layout and empty view by id, and routes taps on the
 * back button to onClick. unbind clears those fields and the listener, and it throws if called a
 * second time.
 */
package com.fast.association.activity.vodioActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyvodioActivity_ViewBinding implements Unbinder {
  private MyvodioActivity target;

  private View viewIvTitleBack;

  public MyvodioActivity_ViewBinding(MyvodioActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyvodioActivity_ViewBinding(final MyvodioActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.rv_count = Utils.findRequiredViewAsType(source, R.id.rv_count, "field 'rv_count'", RecyclerView.class);
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
    // The layout id srl_fresh is bound to the field srfresh.
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    // The debouncing listener drops a tap that follows another in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyvodioActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.rv_count = null;
    target.ll_nolist = null;
    target.srfresh = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
