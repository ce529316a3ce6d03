/*
 * Lets the user drill down through up to three area levels, with one ViewPager page and tab per
 * level. areaLists and selections are shared by index with the pager adapter: page i shows
 * areaLists.get(i), and its tab title is the name in selections[i]. setData restores the targets
 * stored by setAreaSelection, opening as many levels as match. Each click trims the deeper levels,
 * then either adds a page for the children or reports the picks.
 */
package com.lorrirel.mall.ui.manage.picker.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.AreaBean;
import com.lorrirel.mall.databinding.FragmentAddressAreaBinding;
import com.lorrirel.mall.databinding.ViewAddressPickerBinding;
import com.lorrirel.mall.ui.manage.picker.adapter.AddressListAdapter;
import com.lorrirel.mall.ui.manage.picker.interfaces.PickerResultCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Province, city and district picker: one tab and one page (fragment_address_area) a level. Picking
 * an area opens its children on the next page; picking a district, or an area without children,
 * returns the picks through PickerResultCallBack (missing levels are null).
 */
public class AddressPickerView extends FrameLayout {

    /**
     * Fixes the depth: there are at most this many pages, and it sets the size of both selection
     * arrays.
     */
    private static final int LEVEL_COUNT = 3;

    private final ViewAddressPickerBinding binding;
    private final AreaPagerAdapter pagerAdapter = new AreaPagerAdapter();
    // areaLists.get(i) is the list on page i; selections[i] is the area picked on it
    private final List<List<AreaBean>> areaLists = new ArrayList<>();
    private final AreaBean[] selections = new AreaBean[LEVEL_COUNT];
    /**
     * Only setAreaSelection changes these; clicks and setData calls leave them as they are.
     */
    private final AreaBean[] initialSelections = new AreaBean[LEVEL_COUNT];
    private PickerResultCallBack pickerResultCallBack;

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewAddressPickerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.viewPager.setAdapter(pagerAdapter);
        // Tab titles come from the adapter's getPageTitle, so they follow selections.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    public void setPickerResultCallBack(PickerResultCallBack pickerResultCallBack) {
        this.pickerResultCallBack = pickerResultCallBack;
    }

    /**
     * The areas to open on, matched by id when the data arrives. Any of them may be null.
     */
    public void setAreaSelection(AreaBean province, AreaBean city, AreaBean country) {
        // This only stores the targets; they take effect at the next setData, so call this first.
        initialSelections[0] = province;
        initialSelections[1] = city;
        initialSelections[2] = country;
    }

    /**
     * @param provinces the top-level areas, each holding its children
     */
    public void setData(List<AreaBean> provinces) {
        areaLists.clear();
        Arrays.fill(selections, null);
        List<AreaBean> list = provinces;
        // Example: with a province and a city given but no district, level 0 matches the province,
        // level 1 matches the city, and level 2 adds the districts, finds no match and breaks,
        // leaving three pages with the third shown. With no initial province, only the province
        // page is built.
        for (int level = 0; level < LEVEL_COUNT && list != null && !list.isEmpty(); level++) {
            areaLists.add(list);
            AreaBean initial = initialSelections[level];
            for (AreaBean area : list) {
                // Every item's flag is rewritten, which clears stale marks from earlier picks as
                // well as marking the match.
                area.setSelected(initial != null && area.getId() == initial.getId());
                if (area.isSelected()) {
                    selections[level] = area;
                }
            }
            // The first level without a match becomes the last page, left for the user to pick on.
            if (selections[level] == null) {
                break;
            }
            list = selections[level].getChildren();
        }
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(areaLists.size() - 1);
    }

    private void onAreaClick(int level, AreaBean area) {
        selections[level] = area;
        for (int i = level + 1; i < LEVEL_COUNT; i++) {
            selections[i] = null;
        }
        // Drops the pages below the clicked one; their picks were cleared just above.
        while (areaLists.size() > level + 1) {
            areaLists.remove(areaLists.size() - 1);
        }
        List<AreaBean> children = area.getChildren();
        // The third level never adds a page, and an area with no children ends the pick early.
        if (level + 1 < LEVEL_COUNT && children != null && !children.isEmpty()) {
            for (AreaBean child : children) {
                // Children may still carry flags from an earlier visit, so they are reset to show
                // as unpicked.
                child.setSelected(false);
            }
            areaLists.add(children);
            pagerAdapter.notifyDataSetChanged();
            binding.viewPager.setCurrentItem(level + 1);
        } else {
            // Refreshes the tabs so the clicked page's title becomes the picked name.
            pagerAdapter.notifyDataSetChanged();
            if (pickerResultCallBack != null) {
                // Levels never reached stay null; for example, a city without districts gives
                // province, city, null.
                pickerResultCallBack.onResult(selections[0], selections[1], selections[2]);
            }
        }
    }

    private class AreaPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return areaLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return selections[position] != null ? selections[position].getName() : getContext().getString(R.string.please_choose);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FragmentAddressAreaBinding page = FragmentAddressAreaBinding.inflate(LayoutInflater.from(getContext()), container, true);
            page.rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
            // getContext must be an Activity, or this cast throws.
            AddressListAdapter adapter = new AddressListAdapter((Activity) getContext(), areaLists.get(position));
            // Captures the page index, which is also the area level.
            adapter.setOnAddressItemClickListener(area -> onAreaClick(position, area));
            page.rvAddress.setAdapter(adapter);
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Pages are rebuilt on every change, as the list behind a position changes.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
