/*
 * Feeds a ViewPager with one HMySoundFragment per ThemeItem, building each page from the item at
 * its position and a mode taken from HMyVoiceActivity.VOICE_MODES. setData swaps the item list and
 * notifies the pager, and getCount is that list's size. Titles come from the constructor's types
 * array.
 */
package com.lorrotro.sweetchat.drift_bottle.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.drift_bottle.activity.HMyVoiceActivity;
import com.lorrotro.sweetchat.drift_bottle.fragment.HMySoundFragment;
import com.lorrotro.sweetchat.drift_bottle.model.ThemeItem;
import com.lorrotro.sweetchat.msg.fragment.BaseHasPullToRefreshFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainClassifyAdapter extends FragmentPagerAdapter {
    public String[] types;
    /**
     * Built pages by position; a position already present is served from here rather than rebuilt.
     */
    public HashMap<Integer, BaseHasPullToRefreshFragment> fragments;
    public List<ThemeItem> mDriftBottleList;

    public MainClassifyAdapter(FragmentManager fm, String[] types) {
        super(fm);
        this.types = types;
        fragments = new HashMap<>();
        mDriftBottleList = new ArrayList<>();
    }


    /**
     * Any position at or beyond the number of voice modes gets the last mode; with four modes,
     * position 6 uses index 3.
     */
    private String getTopType(int position) {
        String type = "";
        String[] types = HMyVoiceActivity.VOICE_MODES;
        if (position >= types.length) {
            type = types[types.length - 1];
        } else {
            type = types[position];
        }
        return type;
    }

    @Override
    public int getCount() {
        return mDriftBottleList.size();
    }

    public List<ThemeItem> getData() {
        return mDriftBottleList;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        // Out-of-range positions fall back to the final title; with three titles, position 3 gives
        // types[2].
        if (position >= types.length) {
            title = types[types.length - 1];
        } else {
            title = types[position];
        }
        return title;
    }

    public void setData(List list) {
        // The list is emptied first, so a null argument results in no pages after the notify.
        mDriftBottleList.clear();
        if (list != null) {
            mDriftBottleList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseHasPullToRefreshFragment getItem(int position) {
        if (fragments.containsKey(position)) {
            return fragments.get(position);
        }
        BaseHasPullToRefreshFragment fragment = HMySoundFragment.newInstance(mDriftBottleList.get(position), getTopType(position));
        fragments.put(position, fragment);
        return fragment;
    }


}
