/*
 * Supplies three ViewPager pages, each a new PopularItemFragment given its board kind, page index
 * and room id through a Bundle.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.ui.fragment.PopularItemFragment;

import java.util.List;

public class PopularRankAdapter extends FragmentPagerAdapter {
    public int ranktype;
    public String roomid;

    /**
     * The type argument is stored as roomid and passed unchanged to every page.
     */
    public PopularRankAdapter(FragmentManager fm, int ranktype, String type) {
        super(fm);
        this.ranktype = ranktype;
        this.roomid = type;

    }


    public List<CategoryModel> getData(){
        return null;
    }

    /**
     * Reporting every page as changed makes the ViewPager drop and re-instantiate its pages on
     * notifyDataSetChanged instead of keeping them in place.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public PopularItemFragment getItem(int position) {
        PopularItemFragment fragment = new PopularItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ranktype", ranktype);
        bundle.putInt("position", position);
        bundle.putString("roomid", roomid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            default:
                return "";
        }
    }
}
