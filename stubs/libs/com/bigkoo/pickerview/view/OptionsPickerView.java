// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): a panel laid over the bottom
// of the activity with 取消, the title and 确定 above a list of the options (each shown by its toString()). A tap on
// a row chooses it (first row at the start); 确定 hands its position to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final PickerOptions mPickerOptions;
    private final List<T> mOptions = new ArrayList<>();
    private final float mDensity;
    private FrameLayout mRootView;
    private ListView mListView;
    private int mSelected;

    public OptionsPickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        mDensity = pickerOptions.context.getResources().getDisplayMetrics().density;
    }

    public void setPicker(List<T> optionsItems) {
        mOptions.clear();
        mOptions.addAll(optionsItems);
        mSelected = 0;
    }

    /** Lays the picker over the activity's content; a tap on the dimmed part above it closes it. */
    public void show() {
        mRootView = buildViews();
        ViewGroup content = ((Activity) mPickerOptions.context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        content.addView(mRootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (mRootView != null && mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    private FrameLayout buildViews() {
        Context context = mPickerOptions.context;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFf5f5f5);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        TextView cancel = barText(context, "取消", 0xFF057dff);
        cancel.setOnClickListener(v -> dismiss());
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = barText(context, mPickerOptions.textContentTitle, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView submit = barText(context, "确定", 0xFF057dff);
        submit.setOnClickListener(v -> {
            dismiss();
            // With no options there is nothing chosen to hand over.
            if (!mOptions.isEmpty()) {
                mPickerOptions.optionsSelectListener.onOptionsSelect(mSelected, 0, 0, null);
            }
        });
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mListView = new ListView(context);
        mListView.setDivider(new ColorDrawable(mPickerOptions.dividerColor));
        mListView.setDividerHeight(Math.max(1, dp(1) / 2));
        mListView.setAdapter(new OptionsAdapter());
        // A row is chosen here by a tap in a list. The library's picker instead scrolls wheel
        // views and chooses the item at the centre.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            mSelected = position;
            ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();
        });
        panel.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));
        return root;
    }

    private TextView barText(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private int dp(int value) {
        return (int) (value * mDensity);
    }

    private class OptionsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mOptions.size();
        }

        @Override
        public Object getItem(int position) {
            return mOptions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, dp(10), 0, dp(10));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent);
            Object item = mOptions.get(position);
            // Each row shows toString() here. The library's wheel shows getPickerViewText() for
            // items that implement IPickerViewData, and toString() only for other items.
            row.setText(item == null ? "" : item.toString());
            row.setTextColor(position == mSelected ? mPickerOptions.textColorCenter : mPickerOptions.textColorOut);
            return row;
        }
    }
}
