/*
 * Pages the gift grid across a ViewPager. Each entry of mData is one page's list of GiftModel,
 * shown by one HGiftFragment that also receives the current use_account string. Each fragment
 * created is cached in mFragmentMap by position through a SoftReference. setData empties the list,
 * removes those cached fragments from the FragmentManager, copies in the new pages and notifies
 * the pager. Because getItemPosition returns POSITION_NONE, every page is then rebuilt through
 * getItem.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.ui.fragment.gift.HGiftFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GiftFragmentPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager mFragmentManager;

    /**
     * Passed unchanged to each new HGiftFragment. It starts as "2" until setUse_account replaces
     * it.
     */
    public String use_account = "2";

    /**
     * Maps a position to the last fragment getItem made for it. A reclaimed soft reference returns
     * null from get.
     */
    public HashMap<Integer, SoftReference<BaseFragment>> mFragmentMap;

    public GiftFragmentPagerAdapter(FragmentManager fm, List data) {
        this(fm);
        setData(data);
    }

    public GiftFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
        this.mFragmentMap = new HashMap<>();
    }

    /**
     * Initialized before any constructor body runs, so setData called from the two-argument
     * constructor finds a non-null list.
     */
    public List<ArrayList<GiftModel>> mData = new ArrayList<>();

    /**
     * Elements must be ArrayList of GiftModel, and the cast goes unchecked. A null argument leaves
     * zero pages. Calling setData after setUse_account is a way to rebuild every page with the new
     * value.
     */
    public void setData(List data) {
        this.mData.clear();
        removeAll();
        if (data != null)
            this.mData.addAll((Collection<? extends ArrayList<GiftModel>>) data);
        notifyDataSetChanged();
    }

    /**
     * Only fragments created by later getItem calls see the new value. Pages already built keep
     * the one they were given.
     */
    public void setUse_account(String use_account) {
        this.use_account = use_account;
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


        // Positions at or past the list size get a null page list. For example, size 1 and
        // position 1 pass null along with the current use_account.
        HGiftFragment fragment = HGiftFragment.newInstance(this.mData.size() > position ? mData.get(position) : null, position , use_account);

        // 用SoftReference软引用来缓存Fragment
        if (null != mFragmentMap) {
            mFragmentMap.put(position, new SoftReference<BaseFragment>(fragment));
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that each existing page is gone, so a data change
        // recreates them all.
        return PagerAdapter.POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The page title is the index, for example "0" for the first page.
        return "" + position;
    }

    @Override
    public int getCount() {
        return mData.size();
    }


    /**
     * Removes every cached fragment that has not been reclaimed, in one transaction. It commits
     * with state loss allowed and executes at once, so removal finishes before the pager asks for
     * new fragments. The map is cleared even if the transaction throws.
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
