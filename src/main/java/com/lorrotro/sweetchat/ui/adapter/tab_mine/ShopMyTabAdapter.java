/*
 * Supplies the eight pages of a pager from fragments that are created once, when the adapter is
 * built, and held in public fields so the owning screen can reach each page directly. getItem maps
 * each position to a fixed fragment in this order: driver, head, theme, qp, flutter, light, prop,
 * background. Any tab labels the host shows must follow the same order.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopMyDriverFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopMyHeadFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopMyQipaoFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopMyThemeFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.MyBackgroundFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.MyFlutterFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.MyLightFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.MyPropFragment;

public class ShopMyTabAdapter extends FragmentPagerAdapter {
	/**
	 * These are created eagerly with the adapter rather than inside getItem, so every call for a
	 * position returns the same instance, and that instance stays reachable through its field.
	 */
	public HShopMyHeadFragment headFragment = new HShopMyHeadFragment();
	public HShopMyDriverFragment driverFragment = new HShopMyDriverFragment();
	public HShopMyQipaoFragment qpFragment = new HShopMyQipaoFragment();
	public HShopMyThemeFragment themeFragment = new HShopMyThemeFragment();
	public MyFlutterFragment flutterFragment = new MyFlutterFragment();
	public MyLightFragment lightFragment = new MyLightFragment();
	//道具
	public MyPropFragment myPropFragment = new MyPropFragment();
	//背景
	public MyBackgroundFragment myBackgroundFragment = new MyBackgroundFragment();

	public ShopMyTabAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		// Positions outside 0–7 return null. getCount keeps the pager within that range, so adding
		// a page means adding a case here and raising the count together.
		switch (i) {

			case 0:
				return driverFragment;

			case 1:
				return headFragment;

			case 2:
				return themeFragment;


			case 3:
				return qpFragment;


			case 4:
				return flutterFragment;
			case 5:

				return lightFragment;

			case 6:

				return myPropFragment;
			case 7:

				return myBackgroundFragment;//背景

			default:
				return null;
		}
	}

	@Override
	public int getCount() {
		return 8;
	}
}
