// Stand-in for codbking PickTime (com.codbking.widget.DatePickDialog): a dialog at the bottom with the title, the
// chosen date written in the message format, one NumberPicker per part of the date type (year within the year limit
// around this year, month, day, and for TYPE_YMDHM hour and minute), starting at now, and 取消 / 确定; 确定 hands the
// chosen date to the OnSureLisener.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickDialog extends Dialog {

    private final float mDensity;
    private int mYearLimit = 10;
    private String mTitle = "选择时间";
    private DateType mType = DateType.TYPE_YMDHM;
    private String mMessageFormat = "yyyy-MM-dd HH:mm";
    private OnSureLisener mOnSureLisener;
    private TextView mMessage;
    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;
    private NumberPicker mHour;
    private NumberPicker mMinute;

    public DatePickDialog(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /** Years from this year minus the limit to this year plus the limit can be chosen. */
    public void setYearLimt(int yearLimit) {
        mYearLimit = yearLimit;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setType(DateType type) {
        mType = type;
    }

    public void setMessageFormat(String format) {
        mMessageFormat = format;
    }

    /** The app only passes null: wheel changes are not reported. */
    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        mOnSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText(mTitle);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(12), 0, dp(4));
        root.addView(title);

        mMessage = new TextView(context);
        mMessage.setTextColor(0xFF666666);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessage.setGravity(Gravity.CENTER);
        root.addView(mMessage);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        mYear = wheel(wheels, year - mYearLimit, year + mYearLimit, year, "年");
        mMonth = wheel(wheels, 1, 12, now.get(Calendar.MONTH) + 1, "月");
        mDay = wheel(wheels, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), "日");
        if (mType == DateType.TYPE_YMDHM) {
            mHour = wheel(wheels, 0, 23, now.get(Calendar.HOUR_OF_DAY), "时");
            mMinute = wheel(wheels, 0, 59, now.get(Calendar.MINUTE), "分");
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        TextView cancel = button(buttons, "取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = button(buttons, "确定");
        sure.setOnClickListener(v -> {
            dismiss();
            if (mOnSureLisener != null) {
                mOnSureLisener.onSure(getSelectDate());
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showMessage();
    }

    /**
     * Each date part here is a platform NumberPicker whose formatter adds the unit, where the
     * PickTime library draws its own wheel views.
     */
    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, final String unit) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(v -> v + unit);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged());
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView button(LinearLayout parent, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFF057dff);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    private void onWheelChanged() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        showMessage();
    }

    private void showMessage() {
        mMessage.setText(new SimpleDateFormat(mMessageFormat, Locale.getDefault()).format(getSelectDate()));
    }

    /**
     * The wheels' date; the parts the type leaves out (time of day for TYPE_YMD, seconds always) are now's.
     */
    private Date getSelectDate() {
        Calendar calendar = Calendar.getInstance();
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        int day = Math.min(mDay.getValue(), month.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, day);
        if (mHour != null) {
            calendar.set(Calendar.HOUR_OF_DAY, mHour.getValue());
            calendar.set(Calendar.MINUTE, mMinute.getValue());
        }
        return calendar.getTime();
    }

    private int dp(int value) {
        return (int) (value * mDensity);
    }
}
