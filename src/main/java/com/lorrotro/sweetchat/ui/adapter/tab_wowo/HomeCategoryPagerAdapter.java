/*
 * Pages room lists in a ViewPager, one HRoomListFragment for each CategoryModel, with titles taken
 * from each category's name. When type is explore, getItem writes that type and the current
 * country into the category before it creates the page. Built fragments are recorded by position
 * as soft references. setData removes them from the FragmentManager before it replaces the list,
 * so new data yields new pages rather than reattached old ones.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HRoomListFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeCategoryPagerAdapter extends FragmentPagerAdapter {
    public List<CategoryModel> mData = new ArrayList<>();
    public FragmentManager mFragmentManager;
    public HashMap<Integer, SoftReference<BaseLazyFragment>> mFragmentMap;
    /**
     * Read only in getItem and only when type is explore, so it must be set before the pages are
     * created.
     */
    public String country;
    public String type;

    public HomeCategoryPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
    }


    public HomeCategoryPagerAdapter(FragmentManager fm, List lis) {
        this(fm);
        setData(lis);
    }


    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                if (mFragmentMap != null) {
                    Set<Map.Entry<Integer, SoftReference<BaseLazyFragment>>> entries = mFragmentMap.entrySet();
                    Iterator<Map.Entry<Integer, SoftReference<BaseLazyFragment>>> iterator = entries.iterator();

                    while (iterator.hasNext()) {
                        Map.Entry<Integer, SoftReference<BaseLazyFragment>> next = iterator.next();
                        SoftReference<BaseLazyFragment> value = next.getValue();
                        if (value != null && value.get() != null) {
                            BaseLazyFragment fragment = value.get();
                            ft.remove(fragment);
                            value.clear();
                        }
                    }

                    // Commits even after the state is saved and runs at once, so the old pages are
                    // gone before notifyDataSetChanged runs. Failures are ignored, and the map is
                    // cleared either way.
                    ft.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {
        }

        mFragmentMap.clear();
    }

    @Override
    public BaseLazyFragment getItem(int position) {
        CategoryModel model = mData.size() > position ? mData.get(position) : null;
        if (model != null) {
            // The category in mData itself is changed, so the explore type and country stay on it
            // after this call; a null type fails the equals check.
            if ("explore".equals(type)){
                model.setType("explore");
                model.setCountry(country);
            }
        }

        // A position past the end of the data passes a null model.
        HRoomListFragment fragment = HRoomListFragment.newInstance(model, position);
        if (mFragmentMap != null) {
            mFragmentMap.put(position, new SoftReference<BaseLazyFragment>(fragment));
        }
        return fragment;
    }

    public void notifyFragmentRefresh(int position) {
        if (mFragmentMap.containsKey(position)) {
            SoftReference<BaseLazyFragment> fragmentSoftReference = mFragmentMap.get(position);
            if (fragmentSoftReference != null) {
                fragmentSoftReference.get();
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager drop all current pages after notifyDataSetChanged and request them again
        // from getItem.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getCate_name();
    }

    public List<CategoryModel> getData() {
        return mData;
    }

    /**
     * The list is cleared first, then the old fragments are removed, then the new items are added
     * and the pager is notified; a null list leaves no pages.
     */
    public void setData(List lis) {
        mData.clear();
        removeAll();
        if (lis != null) {
            mData.addAll(lis);
        }
        this.notifyDataSetChanged();
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
