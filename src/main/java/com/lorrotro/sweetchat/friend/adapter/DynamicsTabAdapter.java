/*
 * Builds one HDynamicsListFragment page for each DynamicsCategory in mData and keeps soft
 * references to the pages it creates. setData replaces the categories, then removes the old
 * fragments from the FragmentManager before notifying the pager. Because getItemPosition returns
 * POSITION_NONE, the pager discards every page on each change and asks getItem for new ones.
 */
package com.lorrotro.sweetchat.friend.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrotro.sweetchat.base.BaseHasRefreshFragment;
import com.lorrotro.sweetchat.base.BaseHasScrollToTopFragment;
import com.lorrotro.sweetchat.friend.entity.DynamicsCategory;
import com.lorrotro.sweetchat.friend.fragment.HDynamicsListFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicsTabAdapter extends FragmentPagerAdapter {
    public DynamicsTabAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager=fm;
        mFragmentMap=new HashMap<>();
    }

    public List<DynamicsCategory> mData = new ArrayList<>();
    public FragmentManager mFragmentManager;
    /**
     * Removes every fragment still reachable in one transaction and runs it at once. This way the
     * pager can't reattach the old pages when it rebuilds. Exceptions are ignored, and the map is
     * cleared in every case.
     */
    private void removeAll(){
        try {
            if(mFragmentManager!=null){
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                if(mFragmentMap!=null){
                    for(Map.Entry<Integer, SoftReference<BaseHasRefreshFragment>> entry:mFragmentMap.entrySet()){
                        SoftReference<BaseHasRefreshFragment> reference=entry.getValue();
                         if(reference!=null&&reference.get()!=null){
                            transaction.remove(reference.get());
                            reference.clear();
                        }
                    }
                    transaction.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }

        }
        }catch (Exception e){

        }
        mFragmentMap.clear();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as gone whenever the data changes, so the pager recreates each page
        // rather than reusing fragments.
        return POSITION_NONE;
    }

    public HashMap<Integer,SoftReference<BaseHasRefreshFragment>> mFragmentMap;
    @Override
    public BaseHasScrollToTopFragment getItem(int index) {
        // An index past the data gives the fragment a null category.
        HDynamicsListFragment fragment = HDynamicsListFragment.newInstance(mData.size() > index ? mData.get(index) : null, index);
        if(mFragmentMap!=null){
            // Soft references may be cleared by the garbage collector, so removeAll skips pages
            // that have already been collected.
            mFragmentMap.put(index,new SoftReference<>(fragment));
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mData.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getTitle();
    }


    public void setData(List data) {
        mData.clear();
        // The data is cleared and the old fragments are removed before notifying the pager, so it
        // rebuilds its pages from the new list.
        removeAll();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<DynamicsCategory> getData() {
        return mData;
    }
}
