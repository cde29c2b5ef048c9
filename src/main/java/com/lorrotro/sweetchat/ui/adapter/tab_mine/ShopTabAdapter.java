/*
 * Supplies the seven pages of the shop pager from fragments built once with the adapter. When the
 * pager asks for a page, it hands that page a Bundle holding the current use_account.
 * FragmentPagerAdapter keeps pages it has already created and calls getItem only for missing ones.
 * Because of that, setUse_account must run before a page is first requested, and a later change
 * reaches only pages not yet built. Page order is driver, head, theme, qp, luckid, prop,
 * background.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.tab_mine.BackgroundFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.FlutterFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopDriverFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopHeadFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopQipaoFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopThemeFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.PropFragment;

public class ShopTabAdapter extends FragmentPagerAdapter {
	public HShopHeadFragment headFragment = new HShopHeadFragment();
	public HShopDriverFragment driverFragment = new HShopDriverFragment();
	public HShopQipaoFragment qpFragment = new HShopQipaoFragment();
	public HShopThemeFragment themeFragment = new HShopThemeFragment();
	public FlutterFragment luckidFragment = new FlutterFragment();

	//道具
	public PropFragment propFragment = new PropFragment();
	//背景
	public BackgroundFragment backgroundFragment = new BackgroundFragment();
	// Passed to every page as the "use_account" argument
	public int use_account = 2;

	public ShopTabAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		// A fresh Bundle is built on every call, so each page gets use_account as it stands at
		// that moment. For example, after setUse_account(1) the next page created reads 1, while
		// pages already created keep 2.
		Bundle bundle = new Bundle();
		bundle.putInt("use_account", use_account);

		switch (i) {

			case 0:
				driverFragment.setArguments(bundle);
				return driverFragment;

			case 1:
				headFragment.setArguments(bundle);
				return headFragment;

			case 2:
				themeFragment.setArguments(bundle);
				return themeFragment;


			case 3:
				qpFragment.setArguments(bundle);
				return qpFragment;


			case 4:
				luckidFragment.setArguments(bundle);
				return luckidFragment;
			case 5:

				propFragment.setArguments(bundle);
				return propFragment;
			case 6:

				backgroundFragment.setArguments(bundle);
				return backgroundFragment;

			default:
				// Positions past 6 give null. getCount keeps the pager within 0–6, so a new page
				// needs both a case and a higher count.
				return null;
		}
	}

	/**
	 * This only stores the value; nothing is re-sent to fragments that already have their
	 * arguments.
	 */
	public void setUse_account(int type) {
		this.use_account = type;
	}

	@Override
	public int getCount() {
		return 7;
	}
}
