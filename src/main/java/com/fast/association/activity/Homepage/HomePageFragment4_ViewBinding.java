/*
 * Binds the video tab's fields from a root view that the fragment passes in, and routes the
 * publish row to onClick(View). unbind() nulls the four fields, detaches the listener and throws
 * if it is called again.
 */
package com.fast.association.activity.Homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the video tab's search box, pager, image and tab strip, and sends the publish row to
 * onClick.
 */
public class HomePageFragment4_ViewBinding implements Unbinder {
  private HomePageFragment4 target;

  private View view7f09030a;

  public HomePageFragment4_ViewBinding(final HomePageFragment4 target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPager.class);
    target.iv_iamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'iv_iamge'", ImageView.class);
    // The layout id tl_tabs fills the field tl_home; the two names differ, so renaming one side
    // does not rename the other.
    target.tl_home = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_home'", SlidingTabLayout.class);
    // ll_fabu is clicked but not stored; view7f09030a keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.ll_fabu, "method 'onClick'");
    view7f09030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment4 target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.vp_home = null;
    target.iv_iamge = null;
    target.tl_home = null;

    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
  }
}
