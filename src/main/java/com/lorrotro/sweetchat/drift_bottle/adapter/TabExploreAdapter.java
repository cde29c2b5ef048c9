/*
 * Supplies the explore tabs to a ViewPager with one page per CategoryModel, each titled by its
 * category name. Position 1 shows HMatchFragment, position 2 shows HDriftBottleMainFragment and
 * every other position shows HSingleFragment. setData removes every fragment created so far from
 * the FragmentManager before swapping the data. getItemPosition returns POSITION_NONE, so the
 * pager rebuilds every page after each notify.
 */
package com.lorrotro.sweetchat.drift_bottle.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrotro.sweetchat.drift_bottle.fragment.HDriftBottleMainFragment;
import com.lorrotro.sweetchat.drift_bottle.fragment.HMatchFragment;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HSingleFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabExploreAdapter extends FragmentPagerAdapter {
    public List<CategoryModel> mData = new ArrayList<>();
    /**
     * Soft references to the fragments built by getItem, keyed by position. Only removeAll reads
     * them, and it skips entries the collector has already freed.
     */
    public HashMap<Integer, SoftReference<Fragment>> mFragmentMap;

    public FragmentManager mFragmentManager;

    public TabExploreAdapter(FragmentManager fm, List data) {
        // Delegates first so that mFragmentMap exists before setData calls removeAll, which clears
        // it.
        this(fm);
        setData(data);
    }

    public TabExploreAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
    }

    /**
     * Removes all still-reachable fragments in one transaction. The commit allows state loss so it
     * still runs after state is saved, and the transaction executes at once so the removal
     * finishes before setData notifies. Any exception is swallowed, and the map is cleared either
     * way.
     */
    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                FragmentTransaction transaction = mFragmentManager
                        .beginTransaction();
                if (mFragmentMap != null) {
                    for (Map.Entry<Integer, SoftReference<Fragment>> entry : mFragmentMap
                            .entrySet()) {
                        SoftReference<Fragment> r = entry.getValue();
                        if (r != null && r.get() != null) {
                            transaction.remove(r.get());
                            r.clear();
                        }
                    }
                    transaction.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {
        }
        mFragmentMap.clear();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public List<CategoryModel> getData() {
        return mData;
    }

    @Override
    public Fragment getItem(int position) {

        // Creates a new fragment on each call; FragmentPagerAdapter calls getItem only when the
        // manager holds no fragment for that position.
        Fragment fragment = null;

        if (position == 1) {
            // 发现--匹配列表
            fragment = new HMatchFragment();
            if (mFragmentMap != null) {
                mFragmentMap
                        .put(position, new SoftReference<Fragment>(fragment));
            }
        } else if (position == 2) {
            fragment = new HDriftBottleMainFragment();
            if (mFragmentMap != null) {
                mFragmentMap.put(position,
                        new SoftReference<Fragment>(fragment));
            }
        } else {
            fragment = new HSingleFragment();
            if (mFragmentMap != null) {
                mFragmentMap
                        .put(position, new SoftReference<Fragment>(fragment));
            }
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws for a position outside mData.
        return mData.get(position).getCate_name();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged destroys all pages
        // and recreates them.
        return POSITION_NONE;
    }

    public void setData(List data) {
        mData.clear();
        // Old fragments are removed before the notify so that the rebuilt pages are created fresh
        // for the new data.
        removeAll();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

}
