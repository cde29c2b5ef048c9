/*
 * Pages rank lists in a ViewPager. The page count and titles come from a list of CategoryModel,
 * and the fragment class for each page depends only on its position. Each fragment that getItem
 * builds is recorded in a map of soft references by position. setData uses that map to remove the
 * old fragments from the FragmentManager before it swaps the list, so the pager builds fresh
 * pages. Because getItemPosition returns POSITION_NONE, every data change rebuilds all pages.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.ui.fragment.HCpRankFragment;
import com.lorrotro.sweetchat.ui.fragment.HQmRankFragment;
import com.lorrotro.sweetchat.ui.fragment.HSeriesRankFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GxRankAdapter extends FragmentPagerAdapter {
    public List<CategoryModel> mData = new ArrayList<>();
    public FragmentManager mFragmentManager;
    /**
     * Position to the last fragment built for it; a newer getItem call for the same position
     * replaces the entry.
     */
    public HashMap<Integer, SoftReference<Fragment>> mFragmentMap;

    public GxRankAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
    }


    /**
     * The raw list must hold CategoryModel items, since getPageTitle and getData treat its
     * elements as CategoryModel.
     */
    public GxRankAdapter(FragmentManager fm, List lis) {
        this(fm);
        setData(lis);
    }


    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                if (mFragmentMap != null) {
                    Set<Map.Entry<Integer, SoftReference<Fragment>>> entries = mFragmentMap.entrySet();
                    Iterator<Map.Entry<Integer, SoftReference<Fragment>>> iterator = entries.iterator();

                    while (iterator.hasNext()) {
                        Map.Entry<Integer, SoftReference<Fragment>> next = iterator.next();
                        SoftReference<Fragment> value = next.getValue();
                        // A reference the garbage collector has already cleared is skipped, so
                        // that fragment is not removed here.
                        if (value != null && value.get() != null) {
                            Fragment fragment = value.get();
                            ft.remove(fragment);
                            value.clear();
                        }
                    }

                    // Commits even after the state is saved, and then runs the commit at once so
                    // the removal is done before notifyDataSetChanged runs in setData. Any
                    // exception is ignored, and the map is still cleared below.
                    ft.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {
        }

        mFragmentMap.clear();
    }

    @Override
    public Fragment getItem(int position) {
        CategoryModel model = mData.size() > position ? mData.get(position) : null;
        BaseFragment fragment=null;
        // Position 0 and 1 each get their own fragment class; every later position gets
        // HSeriesRankFragment, so with four categories pages 2 and 3 are both series rankings.
        if(position==0) {
            fragment = new HCpRankFragment();
            if (mFragmentMap != null) {
                mFragmentMap.put(position, new SoftReference<Fragment>(fragment));
            }
        }else if(position==1){
            fragment= new HQmRankFragment();
            if (mFragmentMap != null) {
                mFragmentMap.put(position, new SoftReference<Fragment>(fragment));
            }
        }else{
            fragment=new HSeriesRankFragment();
            if (mFragmentMap != null) {
                mFragmentMap.put(position, new SoftReference<Fragment>(fragment));
            }
        }
        return  fragment;
    }

    public void notifyFragmentRefresh(int position) {
        if (mFragmentMap.containsKey(position)) {
            SoftReference<Fragment> fragmentSoftReference = mFragmentMap.get(position);
            if (fragmentSoftReference != null) {
                fragmentSoftReference.get();
            }
        }
    }
    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that every current page is gone after a data change, so it asks getItem
        // for new pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid only for positions below getCount.
        return mData.get(position).getCate_name();
    }

    public List<CategoryModel> getData() {
        return mData;
    }

    public void setData(List lis) {
        mData.clear();
        // FragmentPagerAdapter looks up the fragments it has already added by position, so
        // removing them first makes it call getItem again instead of reusing the old pages.
        removeAll();
        if (lis != null) {
            mData.addAll(lis);
        }
        // Runs after the old fragments are removed and the new list is in place.
        this.notifyDataSetChanged();
    }
}
