/*
 * Two-page pager adapter for the follow and fan tabs. Both pages are HAttentFanFragment instances,
 * created once in the constructor and told apart only by their "type" argument: 0 for position 0
 * and 1 for position 1.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.tab_mine.HAttentFanFragment;

/**
 * 关注、粉丝tab
 */

public class AttentFanTabAdapter extends FragmentPagerAdapter {
    /**
     * Public, so owners can reach each page directly; getItem returns these same instances on
     * every call.
     */
    public HAttentFanFragment attentFragment,fanFragment;

    public AttentFanTabAdapter(FragmentManager fm) {
        super(fm);
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", 0);
        attentFragment = new HAttentFanFragment();
        attentFragment.setArguments(mBundle);

        Bundle mBundle2 = new Bundle();
        mBundle2.putInt("type", 1);
        fanFragment = new HAttentFanFragment();
        fanFragment.setArguments(mBundle2);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position){
            case 0:
                return attentFragment;
            case 1:
                return fanFragment;
        }


        // Reached only for positions other than 0 and 1, which the fixed count of 2 keeps the
        // pager from requesting.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
