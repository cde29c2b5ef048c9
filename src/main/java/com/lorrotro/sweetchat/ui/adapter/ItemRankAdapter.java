/*
 * Supplies three pages of room rankings. Each page is an HItemRankFragment built from the rank
 * type, its page index and the room id. Every fragment created is also kept in mFragmentMap by
 * position, behind a soft reference.
 */
package com.lorrotro.sweetchat.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.ui.fragment.HItemRankFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

/**
 * 房间榜
 */
public class ItemRankAdapter extends FragmentPagerAdapter {

    public FragmentManager             mFragmentManager;
    /**
     * Soft references let the collector reclaim fragments still held here. An entry can read null
     * later, and each new getItem call for a position replaces its entry.
     */
    public HashMap<Integer, SoftReference<HItemRankFragment>> mFragmentMap;
    public String roomid;//房间id
    public int    ranktype;//榜单类型

    public ItemRankAdapter(FragmentManager fm, int ranktype, String roomid) {
        super(fm);
        mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
        this.ranktype = ranktype;
        this.roomid = roomid;
    }

    @Override
    public HItemRankFragment getItem(int position) {
        // The page index is passed to the fragment as its position, 0 to 2, so each page knows
        // which of the three lists it shows.
        HItemRankFragment newsFragment = HItemRankFragment.newInstance(ranktype, position, roomid);
        if (mFragmentMap != null) {
            mFragmentMap.put(position, new SoftReference<>(newsFragment));
        }
        return newsFragment;
    }

    @Override
    public int getCount() {
        // Always three pages, at positions 0, 1 and 2.
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every page makes the pager treat each page as changed
        // whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    public List<CategoryModel> getData() {
        return null;
    }
}
