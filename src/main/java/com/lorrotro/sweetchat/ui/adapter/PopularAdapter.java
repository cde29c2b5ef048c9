/*
 * Pages HPopularFragment instances, one page per entry in ranktype. Each page is created from its
 * rank type, its position and the room id shared by all pages.
 */
package com.lorrotro.sweetchat.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.HPopularFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class PopularAdapter extends FragmentPagerAdapter {

	public FragmentManager mFragmentManager;
	public HashMap<Integer, SoftReference<HPopularFragment>> mFragmentMap;

	public int[] ranktype;
	public String roomid;

	public PopularAdapter(FragmentManager fm, int[] ranktype, String roomid) {
		super(fm);
		mFragmentManager = fm;
		mFragmentMap = new HashMap<>();
		this.ranktype = ranktype;
		this.roomid=roomid;
	}

	@Override
	public int getCount() {
		return ranktype.length;
	}

	public int[] getData() {
		return ranktype;
	}


	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE marks every existing page as gone on each data change, so the pager
		// rebuilds its pages through getItem.
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {

		return "";
	}

	@Override
	public HPopularFragment getItem(int position) {

		HPopularFragment fragment = HPopularFragment.newInstance(ranktype[position],position,roomid);
		if (mFragmentMap != null) {
			// Soft references let the recorded fragments be reclaimed under memory pressure
			// instead of being held by this map.
			mFragmentMap.put(position, new SoftReference<>(fragment));
		}
		return fragment;
	}

}
