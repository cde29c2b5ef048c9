/*
 * Pages groups of mic faces in a ViewPager. Each page is an HMicFaceFragment built from one
 * ArrayList of MicFaceModel and its page index. setData clears the old pages, removes the
 * fragments this adapter created from the FragmentManager, copies in the new groups and notifies.
 * Together with POSITION_NONE this makes the pager rebuild every page through getItem.
 * mFragmentMap records each fragment getItem creates so the next setData can find and remove it.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.ui.fragment.gift.HMicFaceFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MicFaceFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds one entry per page, and getCount returns its size.
     */
    public List<ArrayList<MicFaceModel>> mData = new ArrayList<>();
    /**
     * Maps page position to the fragment getItem made for it. The SoftReference can be cleared by
     * the garbage collector, and removeAll then skips that fragment.
     */
    public HashMap<Integer, SoftReference<BaseFragment>> mFragmentMap;
    public FragmentManager mFragmentManager;

    public MicFaceFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
    }

    public MicFaceFragmentPagerAdapter(FragmentManager fm, List data) {
        this(fm);
        setData(data);
    }

    /**
     * Every existing page is treated as gone on notifyDataSetChanged, so the pager asks getItem
     * for fresh fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public List<ArrayList<MicFaceModel>> getData() {
        return mData;
    }

    /**
     * The list is raw, and its elements are copied into mData without a type check. Null leaves
     * zero pages. removeAll runs before notifyDataSetChanged because FragmentPagerAdapter reuses
     * any fragment still registered under a page's tag instead of calling getItem.
     */
    public void setData(List data) {
        mData.clear();
        removeAll();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes every fragment still reachable in one transaction. commitAllowingStateLoss lets it
     * run after state has been saved. executePendingTransactions finishes the removal before new
     * pages are requested.
     */
    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                FragmentTransaction fragementTransaction = mFragmentManager.beginTransaction();
                if (mFragmentMap != null) {
                    Set<Map.Entry<Integer, SoftReference<BaseFragment>>> entrySet = mFragmentMap.entrySet();
                    for (Map.Entry<Integer, SoftReference<BaseFragment>> entry : entrySet) {
                        SoftReference<BaseFragment> fragmentWeakReference = entry.getValue();
                        if (fragmentWeakReference != null && fragmentWeakReference.get() != null) {
                            fragementTransaction.remove(fragmentWeakReference.get());
                            fragmentWeakReference.clear();
                        }
                    }
                    fragementTransaction.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {

        }
        // Runs even when the manager is null or the transaction throws, so stale references never
        // outlive a setData.
        mFragmentMap.clear();
    }

    public void notifyFragmentRefresh(int position) {
        if (mFragmentMap.containsKey(position)) {
            SoftReference<BaseFragment> fragmentSoftReference = mFragmentMap.get(position);
            if (fragmentSoftReference != null) {
                fragmentSoftReference.get();
            }
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }


    @Override
    public BaseFragment getItem(int position) {
        // A position past the end of mData passes null as the face list, together with the
        // position.
        HMicFaceFragment fragment = HMicFaceFragment.newInstance(position < mData.size() ? mData.get(position) : null, position);
        if (mFragmentMap != null) {
            // Records the fragment so a later setData can remove it from the FragmentManager.
            mFragmentMap.put(position, new SoftReference<BaseFragment>(fragment));
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the page index as text, so page 0 shows "0".
        return "" + position;
    }


}
