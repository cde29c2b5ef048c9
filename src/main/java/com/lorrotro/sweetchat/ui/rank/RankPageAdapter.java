/*
 * Supplies three pages, each an HRankFragment built with the shared rank type and room id plus its
 * own position. Page titles are empty strings.
 */
package com.lorrotro.sweetchat.ui.rank;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class RankPageAdapter extends FragmentPagerAdapter {

    public int rankType;

    public String roomId;
    public HashMap<Integer, SoftReference<HRankFragment>> fragmentCache;

    public RankPageAdapter(FragmentManager fm, int rankType, String roomId){
        super(fm);
        this.rankType = rankType;
        this.roomId = roomId;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed whenever notifyDataSetChanged
        // is called.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return 3;
    }


    @Override
    public HRankFragment getItem(int position) {
        HRankFragment fragment = HRankFragment.newInstance(rankType,position,roomId);
        if (fragmentCache != null)
            fragmentCache.put(position, new SoftReference<>(fragment));
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
