/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per list entry. The list can
 * be given in the constructor or later through setFragmentList. A null list counts as zero pages.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.base.BaseFragment;

import java.util.List;

public class GuardDialogAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> fragmentList;

    public GuardDialogAdapter(FragmentManager fm) {
        super(fm);
    }

    public GuardDialogAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    /**
     * Only swaps the reference. The caller must call notifyDataSetChanged so the pager reads the
     * new count.
     */
    public void setFragmentList(List<? extends Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList == null?0:fragmentList.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Needs a non-null list. getCount returns 0 for null, so the pager does not ask for a page
        // then.
        return fragmentList.get(i);
    }
}
