/*
 * Shows a country-code picker: a heading row, seven common entries and then App.countryBeanList
 * fill a RecyclerView through SelectCountryAdapter. A search action on the edit box narrows the
 * list, and tapping a country row returns its CountryBean as the "item" extra with result code 100
 * and closes the screen. The adapter holds whichever list was last passed to refresh. countrylist
 * stays the full source, and searchcountrylist is reused for each filtered result.
 */
package com.fast.association.activity.SelectCountryActivity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.activity.MainPresenter;
import com.fast.association.activity.MainView;
import com.fast.association.base.BaseActivity;
import com.fast.association.bean.CountryBean;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCountActivity extends BaseActivity<MainPresenter> implements MainView, SelectCountryAdapter.OnItemViewDoClickListener {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.rv_count)
    RecyclerView rv_count;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * The first eight entries are the fixed ones added in initData; getselectlist depends on that
     * count by starting its scan at index 8.
     */
    List<CountryBean> countrylist = new ArrayList<>();
    /**
     * Cleared and refilled on every search; after a search the adapter holds this same list
     * object.
     */
    List<CountryBean> searchcountrylist = new ArrayList<>();
    private SelectCountryAdapter recycleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectcount;
    }

    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tv_title_text.setText("选择国家");
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true)
                .init();
        fitsLayoutOverlap();
        // Type 1 renders as a heading row. Type 2 names must contain "+" followed by the dialling
        // code, because the adapter splits the name on "+".
        countrylist.add(new CountryBean("常用国家和地区", 1));
        countrylist.add(new CountryBean("中国+86", 2));
        countrylist.add(new CountryBean("中国澳门+853", 2));
        countrylist.add(new CountryBean("中国香港+852", 2));
        countrylist.add(new CountryBean("中国台湾+886", 2));
        countrylist.add(new CountryBean("美国+1", 2));
        countrylist.add(new CountryBean("加拿大+1", 2));
        countrylist.add(new CountryBean("日本+81", 2));
        // Appended after the fixed eight, so these are the only entries a search looks at.
        countrylist.addAll(App.countryBeanList);
        recycleAdapter = new SelectCountryAdapter(countrylist, mContext);
        recycleAdapter.setOnItemViewDoClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_count.setLayoutManager(manager);
        rv_count.setAdapter(recycleAdapter);
        // Registered after the adapter exists, since the search handler calls
        // recycleAdapter.refresh.
        getEdite();

    }

    private void getEdite() {
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key is handled and consumed (true); other editor actions return
                // false so default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input restores the full list, including the fixed entries.
                    if (et_content.getText().toString().length() == 0) {
                        recycleAdapter.refresh(countrylist);
                    } else if (!StringUtil.judgeContainsStr(et_content.getText().toString())) {
                        getselectlist(et_content.getText().toString());
                    } else {
                        // Input that StringUtil.judgeContainsStr accepts shows an empty list
                        // rather than running a match.
                        recycleAdapter.refresh(new ArrayList<>());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Case-sensitive substring match from index 8 onward. For example, "美" finds nothing among the
     * fixed "美国+1" at index 6, and matches only if App.countryBeanList has such a name.
     */
    private void getselectlist(String search) {
        searchcountrylist.clear();
        // Skip the eight fixed entries at the top of the list
        for (int i = 8; i < countrylist.size(); i++) {
            if (countrylist.get(i).getName().contains(search)) {
                searchcountrylist.add(countrylist.get(i));
            }
        }
        // Hands over the shared list itself, not a copy.
        recycleAdapter.refresh(searchcountrylist);

    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
    }

    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    /**
     * viewId and position are ignored. The caller must check for result code 100 and read the
     * "item" extra.
     */
    @Override
    public void onItemViewClick(int viewId, CountryBean bean, int position) {
        Intent intent = new Intent();
        intent.putExtra("item", bean);
        setResult(100, intent);
        finish();
    }
}
