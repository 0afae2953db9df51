/*
 * Connects the views of the video detail screen to fields of a VodioDetailActivity, routes clicks
 * on six views to its onClick method, and undoes both in unbind. The constructor looks up each
 * view by resource id inside a source view. It assigns fourteen fields on the target and keeps the
 * six clickable views in fields of its own, so their listeners can be removed later. unbind may
 * run only once after construction; it clears the target's fields and detaches those listeners.
 */
package com.fast.association.activity.vodioActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VodioDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterward means the bindings were cleared, and unbind uses that
   * to reject a second call.
   */
  private VodioDetailActivity target;

  /**
   * This field and the five below it keep the click views so unbind can detach the listeners set
   * in the constructor.
   */
  private View viewEtPingjia;

  private View viewLlZanshang;

  private View viewLlZan;

  private View viewLlBack;

  private View viewLlName;

  private View viewIvMore;

  public VodioDetailActivity_ViewBinding(VodioDetailActivity target) {
    // Binds against the window's decor view, so every id must already be somewhere in the
    // activity's content, which means after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public VodioDetailActivity_ViewBinding(final VodioDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source, and the AsType variant also
    // checks the view's class. The quoted text names the field in that error.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.player = Utils.findRequiredViewAsType(source, R.id.player_list_video, "field 'player'", JCVideoPlayerStandard.class);
    target.rv_count = Utils.findRequiredViewAsType(source, R.id.rv_count, "field 'rv_count'", RecyclerView.class);
    target.rv_count2 = Utils.findRequiredViewAsType(source, R.id.rv_count2, "field 'rv_count2'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.tv_zans = Utils.findRequiredViewAsType(source, R.id.tv_zans, "field 'tv_zans'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srfresh'", SmartRefreshLayout.class);
    target.ll_nolist = Utils.findRequiredViewAsType(source, R.id.ll_nolist, "field 'll_nolist'", LinearLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_zanis = Utils.findRequiredViewAsType(source, R.id.iv_zanis, "field 'iv_zanis'", ImageView.class);
    // All six click views share one handler, target.onClick, which tells them apart by the view it
    // is given.
    view = Utils.findRequiredView(source, R.id.et_pingjia, "method 'onClick'");
    viewEtPingjia = view;
    // The debouncing listener ignores a further click until its posted re-enable has run, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zanshang, "method 'onClick'");
    viewLlZanshang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onClick'");
    viewLlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VodioDetailActivity target = this.target;
    // A second unbind finds target already null and fails here, before touching any view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding itself no longer refers to the activity.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object lives on.
    target.status_bar_view = null;
    target.player = null;
    target.rv_count = null;
    target.rv_count2 = null;
    target.tv_name = null;
    target.tv_title = null;
    target.tv_num = null;
    target.tv_zan = null;
    target.tv_zans = null;
    target.tv_comment = null;
    target.srfresh = null;
    target.ll_nolist = null;
    target.iv_image = null;
    target.iv_zanis = null;

    // Removing each listener drops the anonymous class, which holds the activity, from that view.
    viewEtPingjia.setOnClickListener(null);
    viewEtPingjia = null;
    viewLlZanshang.setOnClickListener(null);
    viewLlZanshang = null;
    viewLlZan.setOnClickListener(null);
    viewLlZan = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
