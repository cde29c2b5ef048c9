/*
 * Feeds a ViewPager with one HBottleVoiceItemFragment per ThemeItem. setData replaces the item
 * list and notifies the pager, and getCount follows that list. getItem builds each page from the
 * item at its position plus a topic type looked up in HBottleVoiceActivity.TOPIC_TYPES. Page
 * titles come from the types array given to the constructor.
 */
package com.lorrotro.sweetchat.drift_bottle.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.drift_bottle.activity.HBottleVoiceActivity;
import com.lorrotro.sweetchat.drift_bottle.fragment.HBottleVoiceItemFragment;
import com.lorrotro.sweetchat.drift_bottle.model.ThemeItem;
import com.lorrotro.sweetchat.msg.fragment.BaseHasPullToRefreshFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottleVoiceAdapter extends FragmentPagerAdapter {
    public String[] types;
    /**
     * Pages already built, keyed by position; getItem returns these instead of building a page
     * again.
     */
    public HashMap<Integer, BaseHasPullToRefreshFragment> fragments;
    public List<ThemeItem> mDriftBottleList;

    public BottleVoiceAdapter(FragmentManager fm, String[] types) {
        super(fm);
        this.types = types;
        fragments = new HashMap<>();
        mDriftBottleList = new ArrayList<>();
    }


    /**
     * Clamps the position to the last topic type, so with three types position 5 reads index 2.
     */
    private String getTopType(int position) {
        String type = "";
        String[] types = HBottleVoiceActivity.TOPIC_TYPES;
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
        // Positions past the end of the titles reuse the last title; with two titles, position 4
        // gives types[1].
        if (position >= types.length) {
            title = types[types.length - 1];
        } else {
            title = types[position];
        }
        return title;
    }

    public void setData(List list) {
        // Clears before copying so the list holds exactly the new data; a null list leaves it
        // empty.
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
        BaseHasPullToRefreshFragment fragment = HBottleVoiceItemFragment.newInstance(mDriftBottleList.get(position), getTopType(position));
        fragments.put(position, fragment);
        return fragment;
    }


}
