/*
 * Pages a bag gift grid across a ViewPager. Each entry of mData is one page's list of GiftModel,
 * and it becomes one HBagGiftFragment. Each fragment created is cached in mFragmentMap under its
 * position through a SoftReference. setData empties the list, removes those cached fragments from
 * the FragmentManager, copies in the new pages and notifies the pager. Because getItemPosition
 * returns POSITION_NONE, the pager then rebuilds every page from getItem.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.ui.fragment.gift.HBagGiftFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GiftBagFragmentPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager mFragmentManager;

    /**
     * Maps a position to the last fragment getItem made for it. The soft reference lets the
     * garbage collector reclaim a fragment when memory is short, so get may return null.
     */
    public HashMap<Integer, SoftReference<BaseFragment>> mFragmentMap;

    public GiftBagFragmentPagerAdapter(FragmentManager fm, List data) {
        this(fm);
        setData(data);
    }

    public GiftBagFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
        this.mFragmentMap = new HashMap<>();
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * two-argument constructor calls setData.
     */
    public List<ArrayList<GiftModel>> mData = new ArrayList<>();

    /**
     * Each element of data must be an ArrayList of GiftModel. The cast is unchecked, so a wrong
     * element type only fails when a page is read as that type. A null argument leaves the adapter
     * with zero pages.
     */
    public void setData(List data) {
        this.mData.clear();
        removeAll();
        if (data != null)
            this.mData.addAll((Collection<? extends ArrayList<GiftModel>>) data);
        notifyDataSetChanged();
    }

    public List<ArrayList<GiftModel>> getData() {
        return mData;
    }

    public void notifyFragmentRefresh(int position) {

        if (mFragmentMap.containsKey(position)) {
            SoftReference<BaseFragment> fragmentReference = mFragmentMap.get(position);
            if (null != fragmentReference) {
                fragmentReference.get();
            }
        }

    }

    @Override
    public BaseFragment getItem(int position) {


        // A position at or past the list size gets a null page. For example, with two pages,
        // position 2 passes null.
        HBagGiftFragment fragment = HBagGiftFragment.newInstance(this.mData.size() > position ? mData.get(position) : null, position);

        // 用SoftReference软引用来缓存Fragment
        if (null != mFragmentMap) {
            mFragmentMap.put(position, new SoftReference<BaseFragment>(fragment));
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as removed makes notifyDataSetChanged destroy and recreate all
        // fragments instead of keeping stale ones.
        return PagerAdapter.POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The title is just the index, so the first page is "0".
        return "" + position;
    }

    @Override
    public int getCount() {
        return mData.size();
    }


    /**
     * Queues the removal of every cached fragment that has not been reclaimed into one
     * transaction. It commits with state loss allowed, so it can still run after the host has
     * saved its state. It then executes the transaction at once, so the old fragments are gone
     * before notifyDataSetChanged asks for new ones. The map is cleared even if the transaction
     * throws.
     */
    private void removeAll() {
        try {
            if (null != mFragmentManager) {
                FragmentTransaction tr = mFragmentManager.beginTransaction();
                if (null != mFragmentMap) {
                    Iterator<Map.Entry<Integer,SoftReference<BaseFragment>>> iterator = mFragmentMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        SoftReference<BaseFragment> softReference = iterator.next().getValue();
                        if (null != softReference && null != softReference.get()) {
                            tr.remove(softReference.get());
                            softReference.clear();
                        }
                    }
                    //执行
                    tr.commitAllowingStateLoss();
                    //立即执行这个事务
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {

        }
        mFragmentMap.clear();
    }
}
