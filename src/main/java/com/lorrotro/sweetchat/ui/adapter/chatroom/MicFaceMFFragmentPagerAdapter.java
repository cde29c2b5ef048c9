/*
 * Supplies a ViewPager with one HMicFaceMFFragment per page, and builds each page from one inner
 * list of MicFaceModel items. setData replaces the page lists, removes every fragment it created
 * that can still be reached from the FragmentManager, then notifies the pager. Because
 * getItemPosition reports every page as gone, the pager drops its pages and calls getItem again.
 * getItem builds fresh fragments and records them in a soft-reference map keyed by page index, so
 * the next setData can remove them.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.ui.fragment.gift.HMicFaceMFFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MicFaceMFFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Each element holds the items for one page, so the page count is this list's size.
     */
    public List<ArrayList<MicFaceModel>> mData = new ArrayList<>();
    public FragmentManager mFragmentManager;
    /**
     * Soft references let the collector reclaim a fragment; removeAll skips any entry whose
     * referent is already gone.
     */
    public HashMap<Integer, SoftReference<BaseFragment>> mFragmentMap;


    public MicFaceMFFragmentPagerAdapter(FragmentManager fm){
        super(fm);
        mFragmentManager = fm;
        mFragmentMap = new HashMap<Integer, SoftReference<BaseFragment>>();
    }

    /**
     * The list's elements are expected to be ArrayList<MicFaceModel>, one per page. this(fm) has
     * to run first because setData reaches removeAll, which clears mFragmentMap and would fail if
     * the map did not exist yet.
     */
    public MicFaceMFFragmentPagerAdapter(FragmentManager fm, List data){
        this(fm);
        setData(data);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the page index as text, e.g. "2" for the third page.
        return position + "";
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as absent makes notifyDataSetChanged rebuild all pages instead of
        // keeping the old fragments in place.
        return PagerAdapter.POSITION_NONE;
    }

    public void notifyFragmentRefresh(int index) {
        if(mFragmentMap.containsKey(index)) {
            SoftReference<BaseFragment> fragmentSoftReference = mFragmentMap.get(index);
            if (fragmentSoftReference != null) {
                fragmentSoftReference.get();
            }
        }
    }

    /**
     * 设置数据
     */
    public void setData(List datas) {
        mData.clear();
        // Old fragments must leave the FragmentManager before notifying, because
        // FragmentPagerAdapter would otherwise find them by tag and show them again instead of
        // calling getItem.
        removeAll();
        if(datas!=null) {
            mData.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<ArrayList<MicFaceModel>> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public BaseFragment getItem(int index) {
        // An index past the end yields null page data rather than an exception.
        ArrayList<MicFaceModel> currentData = mData.size() > index ? mData.get(index) : null;
        HMicFaceMFFragment fragment = HMicFaceMFFragment.newInstance(currentData, index);
        if(mFragmentMap != null) {
            mFragmentMap.put(index, new SoftReference<>(fragment));
        }
        return fragment;
    }

    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                if(mFragmentMap != null) {
                    Iterator<Map.Entry<Integer, SoftReference<BaseFragment>>> iterator = mFragmentMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, SoftReference<BaseFragment>> entry = iterator.next();
                        SoftReference<BaseFragment> fragmentSoftReference = entry.getValue();
                        if (fragmentSoftReference != null) {
                            BaseFragment fragment = fragmentSoftReference.get();
                            if (fragment != null) {
                                fragmentTransaction.remove(fragment);
                                fragmentSoftReference.clear();
                            }
                        }
                    }
                    // commitAllowingStateLoss lets the removal go through even after state has
                    // been saved, and executePendingTransactions applies it at once so the pager
                    // sees no stale fragments when it rebuilds.
                    fragmentTransaction.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e){}
        // This runs even when the transaction threw, so map entries never outlive a setData call.
        mFragmentMap.clear();
    }
}
