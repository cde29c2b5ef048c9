/*
 * Gives a view pager two fragments, created once with the adapter: rooms at page 0 and people at
 * page 1. getCount fixes the page count at two, so the pager never asks for the null that getItem
 * returns for other positions.
 */
package com.lorrotro.sweetchat.ui.adapter.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.search.HSearchPeopleFragment;
import com.lorrotro.sweetchat.ui.fragment.search.HSearchRoomFragment;

/**
 * 搜索tab: page 0 rooms, page 1 users, in the order of HSearchActivity's tab titles.
 */
public class SearchTabAdapter extends FragmentPagerAdapter {
    public HSearchRoomFragment roomFragment;
    public HSearchPeopleFragment peopleFragment;

    public SearchTabAdapter(FragmentManager fm) {
        super(fm);
        roomFragment = new HSearchRoomFragment();
        peopleFragment = new HSearchPeopleFragment();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return roomFragment;
            case 1:
                return peopleFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
