/*
 * A popup window holding a DatePicker cut down to year and month, which reports the choice as a
 * "year-month" string to a listener. The overridden hooks supply the layout id, and onInitView
 * finds the background and the picker. It wires the background tap and hides the picker's day
 * column. The listener must be set before the background is tapped, because the click handler
 * calls it without a null check.
 */
package com.fast.association.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.fast.association.R;

import java.util.ArrayList;
import java.util.Calendar;

public class PacketPopwindow extends BasePopWindow {

    private ArrayList<String> packetNo = new ArrayList<>();
    private Context context;
    private DatePicker date;
    private int year;
    private int month;
    private int day;

    public PacketPopwindow(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    protected boolean setViewTouchClose() {
        return false;
    }

    @Override
    protected void setDismiss() {
    }

    @Override
    protected boolean onSetWindowAlpha() {
        return false;
    }

    @Override
    protected int onSetAnimationStyleId() {
        return 0;
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.packetpoplayout;
    }

    @Override
    protected void onInitView(View popWindowView) {
        View linearLayout = getContentView().findViewById(R.id.package_bg);
        date  = (DatePicker) getContentView().findViewById(R.id.date);
        // Tapping the background both dismisses and reports the picked date, so setOnItemClickListener
        // must be called before the window is shown.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dismissed before the listener runs, and the picker is still read
                // after dismissal.
                dismiss();
                // DatePicker months are zero-based, with 0 meaning January, so one is added.
                onItemClickListener.onItemClick(date.getYear()+"-"+(date.getMonth()+1));
            }
        });
        showDatePicker();
    }
    private void showDatePicker(){
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR); // 获取当前的年
        month = c.get(Calendar.MONTH); // 获取当前月份
        day = c.get(Calendar.DAY_OF_MONTH);// 获取当前的日期
        // The day spinner is reached by child index inside the picker's own view tree: the first
        // child, then its first child, then that child's third child. This only works if the
        // picker uses that nested layout.
        if(date!=null){
            //把日设置为不可见
            ((ViewGroup)((ViewGroup)date.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }
    }
    @Override
    protected void setOnClick() {
    }

    private PacketPopwindow.OnItemClickLinstener onItemClickListener;
    public void setOnItemClickListener(PacketPopwindow.OnItemClickLinstener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickLinstener {
        /**
         * The month is 1 to 12 with no zero padding, so a picker month of 2 arrives as "year-3".
         */
        void onItemClick(String yearMonth);
    }

}
