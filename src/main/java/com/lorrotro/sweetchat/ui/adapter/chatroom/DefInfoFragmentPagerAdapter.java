/*
 * Supplies a ViewPager with one HDefInfoFragment per DefInfoModel, each given the shared DefModel,
 * master nickname, room id and its position. getItem records every fragment it creates in
 * mFragmentMap by position. setData uses that map to remove the old fragments from the
 * FragmentManager before swapping the data and notifying. Together with getItemPosition returning
 * POSITION_NONE, this makes the pager drop all pages and ask getItem for fresh ones on each data
 * change.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.DefInfoModel;
import com.lorrotro.sweetchat.model.chatroom.DefModel;
import com.lorrotro.sweetchat.ui.fragment.HDefInfoFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefInfoFragmentPagerAdapter extends FragmentPagerAdapter {

    public List<DefInfoModel> mData = new ArrayList<>();

    public String master_nickname;

    public String roomid;

    /**
     * 存储Fragment，用来删除之前的fragment
     * 使用软引用
     */
    public HashMap<Integer, SoftReference<BaseFragment>> mFragmentMap;

    public FragmentManager mFragmentManager;

    public DefModel defModel;

    /**
     * Removes all tracked fragments in one transaction and runs it at once with
     * executePendingTransactions. FragmentPagerAdapter reuses a fragment it finds by tag in the
     * manager instead of calling getItem, so without this removal new data would appear in the old
     * fragments. Any exception is ignored, and the map is cleared either way.
     */
    private void removeAll() {
        try {
            if (null != mFragmentManager) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                if (null != mFragmentMap) {
                    Set set = mFragmentMap.entrySet();
                    for (Object item : set) {
                        Map.Entry<Integer, SoftReference<BaseFragment>> entry = (Map.Entry<Integer, SoftReference<BaseFragment>>) item;
                        SoftReference<BaseFragment> value = entry.getValue();
                        if (null != value && null != value.get()) {
                            BaseFragment fragment = value.get();
                            ft.remove(fragment);
                            value.clear();
                        }
                    }
                    // commitAllowingStateLoss lets the removal run even after the host has saved
                    // its state.
                    ft.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception ex) {
            //do nothing
        }

        mFragmentMap.clear();
    }

    public DefInfoFragmentPagerAdapter(FragmentManager fm,DefModel defModel,String master_nickname,String roomid) {
        super(fm);
        mFragmentManager = fm;
        mFragmentMap=new HashMap<>();
        this.defModel = defModel;
        this.master_nickname = master_nickname;
        this.roomid = roomid;
    }

    public List<DefInfoModel> getData() {
        return mData;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is just the position as text, for example "2" for the third page.
        return "" + position;
    }

    public void setData(@Nullable List<DefInfoModel> data) {

        mData.clear();
        // Old fragments are removed before the new data is copied in and notifyDataSetChanged is
        // called, so the pager recreates every page from the new list.
        removeAll();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void notifyFragmentRefresh(int position) {
        if (mFragmentMap.containsKey(position)){
            SoftReference<BaseFragment> fragmentSoftReference = mFragmentMap.get(position);
            if(fragmentSoftReference != null){
                fragmentSoftReference.get();
            }
        }
    }

    @Override
    public BaseFragment getItem(int position) {

        // A position beyond the list gets a null DefInfoModel rather than an exception.
        HDefInfoFragment baseFragment = HDefInfoFragment.newInstance(mData.size() > position ? mData.get(position) : null, defModel,master_nickname,roomid,position);
        if (mFragmentMap != null) {
            mFragmentMap.put(position, new SoftReference<BaseFragment>(baseFragment));
        }

        return baseFragment;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every object marks all current pages stale, so each
        // notifyDataSetChanged rebuilds all of them.
        return PagerAdapter.POSITION_NONE;
    }
}
