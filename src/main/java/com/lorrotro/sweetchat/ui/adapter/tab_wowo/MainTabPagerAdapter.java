/*
 * Supplies one fragment page per category in mData to a ViewPager and titles each tab with the
 * category's cate_name. The fragment class is chosen from the category's cate_type. setData
 * replaces the categories: it clears the list, removes every fragment still held in mFragmentMap
 * from the FragmentManager, copies the new list and calls notifyDataSetChanged. getItemPosition
 * always answers POSITION_NONE, so that notification makes the pager drop and recreate every page.
 * getItem then runs again and refills mFragmentMap with soft references keyed by position.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HExploreFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HRelatedFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HTabAllFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * tab pager . tab是内容的类型。一级滚动
 */
public class MainTabPagerAdapter extends FragmentPagerAdapter {
    public FragmentManager mFragmentManager;
    /**
     * Maps each position to the fragment getItem made for it. Values are soft references, so the
     * map alone does not keep a fragment alive, and any entry's referent may already be null.
     */
    public HashMap<Integer, SoftReference<Fragment>> mFragmentMap;
    /**
     * Backing list read by index in getCount, getItem and getPageTitle; setData replaces its
     * contents in place and keeps the same list object.
     */
    public List<CategoryModel> mData = new ArrayList<>();

    public MainTabPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
        mFragmentMap = new HashMap();
    }

    /**
     * Takes a raw List whose elements are treated as CategoryModel; a null list leaves the adapter
     * empty.
     */
    public MainTabPagerAdapter(FragmentManager fm, List data) {
        this(fm);
        setData(data);
    }

    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                // Removes, in one transaction, every fragment still reachable through mFragmentMap
                // and clears each reference; entries whose fragment was already collected are
                // skipped.
                FragmentTransaction fragTransaction = mFragmentManager.beginTransaction();
                if (mFragmentMap != null) {
                    Iterator iter = mFragmentMap.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        SoftReference<Fragment> frag = (SoftReference<Fragment>) entry.getValue();
                        if (frag != null && frag.get() != null) {
                            fragTransaction.remove(frag.get());
                            frag.clear();
                        }
                    }
                    // Committing with state loss allowed avoids the exception a plain commit
                    // throws after the host saved its state. Executing at once finishes the
                    // removals before setData notifies the pager.
                    fragTransaction.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();

                }
            }
        } catch (Exception e) {
        }
        // Sits outside the try, so the map is emptied even when the transaction throws.
        mFragmentMap.clear();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * 返回POSITION_NONE，使notifyDataSetChanged时重建各tab对应的fragment
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public List<CategoryModel> getData() {
        return mData;
    }

    @Override
    public Fragment getItem(int position) {
        CategoryModel entity = null;
        // Guards the index: a position past the end leaves entity null, which falls through to the
        // HRelatedFragment branch.
        if (mData.size() > position) {
            entity = mData.get(position);
        }
        BaseFragment fragment;
        // cate_type 1 gives HTabAllFragment, 2 gives HExploreFragment, and any other value (for
        // example 0 or 3) gives HRelatedFragment. Each new instance is stored at its position,
        // overwriting any earlier entry.
        if (entity != null && entity.getCate_type() == 1) {
            fragment = new HTabAllFragment();
            if (mFragmentMap != null) {
                mFragmentMap.put(position
                        , new SoftReference<Fragment>(fragment));
            }
        } else if (entity != null && entity.getCate_type() == 2) {
            // 发现页面
            fragment = new HExploreFragment();
            if (mFragmentMap != null) {
                mFragmentMap.put(position
                        , new SoftReference<Fragment>(fragment));
            }
        } else {
            fragment = new HRelatedFragment();
            if (mFragmentMap != null) {
                mFragmentMap.put(position
                        , new SoftReference<Fragment>(fragment));
            }
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes mData directly, so position must be below getCount().
        return mData.get(position).getCate_name();
    }

    public void notifyFragmentRefresh(int cur) {

        if (mFragmentMap.containsKey(cur)) {
            SoftReference<Fragment> fragmentSoftReference = mFragmentMap.get(cur);
            if (fragmentSoftReference == null) {
                return;
            }
            Fragment fragment = fragmentSoftReference.get();
            if (fragment == null) {
                return;
            }

        }
    }

    public void setData(List data) {
        // Order matters: the list is emptied and the old fragments removed before the new data is
        // copied and the pager notified, so the rebuild through getItem sees only the new
        // categories.
        mData.clear();
        removeAll();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

}
