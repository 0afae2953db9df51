/*
 * Binds status_bar_view, tv_title_text and iv_right to the detail activity's fields and sends
 * clicks on iv_right and the title back button to its onClick(View). It keeps both clickable views
 * privately so unbind() can detach their listeners, which capture the activity. unbind() throws if
 * it is called a second time.
 */
package com.fast.association.activity.LiveBroadcastActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fast.association.R;

public class BannerWebJournalismDetail2Activity_ViewBinding implements Unbinder {
    private BannerWebJournalismDetail2Activity target;
    private View rightView;
    private View titleBackView;

    public BannerWebJournalismDetail2Activity_ViewBinding(BannerWebJournalismDetail2Activity target) {
        // Searches the window's decor view, so the activity's layout must already contain these
        // ids; a missing id makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public BannerWebJournalismDetail2Activity_ViewBinding(final BannerWebJournalismDetail2Activity target, View source) {
        this.target = target;

        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
        View view;
        // iv_right is both a field and a click source, so one lookup serves both; onClick tells
        // the two views apart by id.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        rightView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BannerWebJournalismDetail2Activity target = this.target;
        // Clearing twice is refused rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_bar_view = null;
        target.tv_title_text = null;
        target.iv_right = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        rightView.setOnClickListener(null);
        rightView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
