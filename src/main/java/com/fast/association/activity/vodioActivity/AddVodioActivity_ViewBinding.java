/*
 * Binds AddVodioActivity's views and click handlers by id. The constructor finds each view in the
 * given root and stores it on the activity's fields. It routes taps on the back button, department
 * row, cover area, publish button and iv_image3 to the activity's onClick. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once per binding.
 */
package com.fast.association.activity.vodioActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.fast.association.widget.ContainsEmojiEditText;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class AddVodioActivity_ViewBinding implements Unbinder {
  private AddVodioActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View viewIvImage3;

  private View viewIvTitleBack;

  private View viewRlKeshi;

  private View viewRlImage;

  private View viewTvFabu;

  public AddVodioActivity_ViewBinding(AddVodioActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddVodioActivity_ViewBinding(final AddVodioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the id is absent, so a
    // layout missing any of these ids fails at bind time.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    // iv_image3 is both a field and a click target, so the view is found once, cast to ImageView
    // and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'iv_image3' and method 'onClick'");
    target.iv_image3 = Utils.castView(view, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    viewIvImage3 = view;
    // DebouncingOnClickListener drops a tap that follows another in quick succession, which guards
    // the publish button against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", ContainsEmojiEditText.class);
    target.tv_input = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tv_input'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player_list_video, "field 'player'", JCVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_keshi, "method 'onClick'");
    viewRlKeshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image, "method 'onClick'");
    viewRlImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabu, "method 'onClick'");
    viewTvFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddVodioActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any further call hits the check above.
    this.target = null;

    target.status_bar_view = null;
    target.tv_title_text = null;
    target.tv_keshi = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;
    target.tv_name = null;
    target.et_detail = null;
    target.tv_input = null;
    target.player = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewIvImage3.setOnClickListener(null);
    viewIvImage3 = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewRlKeshi.setOnClickListener(null);
    viewRlKeshi = null;
    viewRlImage.setOnClickListener(null);
    viewRlImage = null;
    viewTvFabu.setOnClickListener(null);
    viewTvFabu = null;
  }
}
