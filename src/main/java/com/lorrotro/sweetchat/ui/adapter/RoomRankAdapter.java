/*
 * Supplies three ViewPager pages built by HItemRankFragment.newInstance from the board kind, page
 * index and room id, and records each created fragment by its position.
 */
package com.lorrotro.sweetchat.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.HItemRankFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class RoomRankAdapter extends FragmentPagerAdapter {
    public int ranktype;
    public String roomid;
    public FragmentManager mFragmentManager;
    /**
     * Soft references let the garbage collector reclaim cached fragments under memory pressure; a
     * later getItem for the same position replaces the entry.
     */
    public HashMap<Integer, SoftReference<HItemRankFragment>> mFragmentMap ;
    public RoomRankAdapter(FragmentManager fm, int ranktype, String type) {
        super(fm);
        mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
        this.ranktype = ranktype;
        this.roomid = type;
    }


    /**
     * Reporting every page as changed makes notifyDataSetChanged re-instantiate each page instead
     * of keeping it in place.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

     @Override
    public HItemRankFragment getItem(int position) {
        // Each call builds a new fragment and overwrites any earlier cache entry for that
        // position.
        HItemRankFragment fragment = HItemRankFragment.newInstance(ranktype, position, roomid);
        if(mFragmentMap!=null){
            mFragmentMap.put(position,new SoftReference<>(fragment));

        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * Every position, valid or not, yields an empty title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            default:
                return "";
        }
    }
}
