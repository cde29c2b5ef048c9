/*
 * Supplies one HRankTabFragment page per entry of rankTypes, passing that entry, the page index
 * and the room id. Each created fragment is recorded in fragmentCache behind a SoftReference. Page
 * titles are empty; HRoomRankActivity draws its own tab labels.
 */
package com.lorrotro.sweetchat.ui.rank;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class RankTabAdapter extends FragmentPagerAdapter {

    public int[] rankTypes;

    public String roomId;
    public HashMap<Integer, SoftReference<HRankTabFragment>> fragmentCache = new HashMap<>();
    public RankTabAdapter(FragmentManager fm, int[] rankTypes,String room_id) {
        super(fm);
        this.rankTypes = rankTypes;
        this.roomId = room_id;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return rankTypes.length;
    }


    @Override
    public HRankTabFragment getItem(int position) {
        // position runs from 0 to rankTypes.length minus 1, because getCount returns the array
        // length.
        HRankTabFragment fragment = HRankTabFragment.newInstance(rankTypes[position],position,roomId);
        if (fragmentCache != null)
            fragmentCache.put(position, new SoftReference<>(fragment));
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
