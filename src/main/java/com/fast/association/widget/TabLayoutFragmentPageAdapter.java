/*
 * FragmentPagerAdapter backed by two parallel lists, one of titles and one of fragments, kept the
 * same length because addFragment appends to both; an index therefore picks a matching page and
 * title. Each add notifies the adapter, so an attached ViewPager picks up the new count.
 */
package com.fast.association.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的页面适配器：按加入顺序给出页面和标题（TabLayout / SlidingTabLayout 读取标题）
 */
public class TabLayoutFragmentPageAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<String> titles = new ArrayList<>();
    private final List<T> fragments = new ArrayList<>();

    public TabLayoutFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(String title, T fragment) {
        titles.add(title);
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Fragments are returned from the list as added; positions past the end throw, which stays
        // within getCount as long as the pager only asks for valid indices.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
