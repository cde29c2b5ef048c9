/*
 * Pages three GameItemFragment instances, each built from the rank type and room id given at
 * construction plus its page position. Every created fragment is also stored by position as a soft
 * reference, which the collector may clear under memory pressure. getItemPosition reports every
 * page as gone on a data change, titles are empty strings, and getData returns null.
 */
package com.lorrotro.sweetchat.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.ui.fragment.GameItemFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

public class GameItemAdapter extends FragmentPagerAdapter {

    public FragmentManager mFragmentManager;
    public int ranktype;
    public String roomid;
    public HashMap<Integer, SoftReference<GameItemFragment>> mFragmentMap;



    public GameItemAdapter(FragmentManager fm,int ranktype,String roomid) {
        super(fm);
        this.mFragmentManager = fm;
        this.mFragmentMap = new HashMap<>();
        this.ranktype=ranktype;
        this.roomid=roomid;
    }

    @Override
    public GameItemFragment getItem(int position) {
        GameItemFragment fis=GameItemFragment.newInstance(ranktype,position,roomid);
        // Calling getItem again for the same position overwrites that position's entry with the
        // new fragment.
        if (mFragmentMap != null) mFragmentMap.put(position, new SoftReference<>(fis));
        return fis;
    }

    @Override
    public int getCount() {
        // Fixed at three pages, so getItem only ever receives positions 0, 1 and 2.
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its position after
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    public List<CategoryModel> getData() {return null;}

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
