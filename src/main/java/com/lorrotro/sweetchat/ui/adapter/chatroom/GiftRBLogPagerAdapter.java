package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.gift.HGiftLogFragment;

public class GiftRBLogPagerAdapter extends FragmentPagerAdapter {
    public String[] type;
    public HGiftLogFragment giftLogFragment;
    public Bundle params;


    /**
     * A single HGiftLogFragment is built up front with roomid in its arguments. The page count
     * follows type.length; position 0 returns that instance, and other positions get a new
     * HGiftLogFragment with the same arguments.
     */
    public GiftRBLogPagerAdapter(FragmentManager fm, String roomid,String[] type) {
        super(fm);
        this.params = new Bundle();
        params.putSerializable("roomid", roomid);

        giftLogFragment = new HGiftLogFragment();

        giftLogFragment.setArguments(params);


        this.type = type;
    }

    @Override
    public int getCount() {
        return type.length;
    }

    //每个Item显示的Fragment

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return giftLogFragment;

            default:
                HGiftLogFragment fragment = new HGiftLogFragment();
                fragment.setArguments(new Bundle(params));
                return fragment;
        }
    }
}
