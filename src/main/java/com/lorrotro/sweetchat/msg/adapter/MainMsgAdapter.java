package com.lorrotro.sweetchat.msg.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.msg.fragment.BaseHasPullToRefreshFragment;
import com.lorrotro.sweetchat.msg.fragment.HFriendNewFragment;
import com.lorrotro.sweetchat.msg.fragment.HMsgFragment;

import java.util.HashMap;

public class MainMsgAdapter extends FragmentPagerAdapter{

    public HashMap<Integer,BaseHasPullToRefreshFragment> fragments;

    public MainMsgAdapter(FragmentManager fm) {
        super(fm);
        fragments = new HashMap<>();
    }

    @Override
    public BaseHasPullToRefreshFragment getItem(int position) {
        if(fragments.containsKey(position))
            return  fragments.get(position);
        BaseHasPullToRefreshFragment fragment = null;
        switch (position) {
            case 0:
                fragment = HMsgFragment.newInstance(1);
                break;
            case 1:
                fragment = HFriendNewFragment.newInstance(2);
                break;
        }
        fragments.put(position,fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    public void refreshFragment(int pos){
        if(fragments.containsKey(pos)){
            fragments.get(pos).refreshData();
        }
    }

}
