/*
 * Supplies two shop pages to a pager. Position 0 is the diamond fragment with use_account 2, and
 * position 1 is the gold fragment with use_account 1. Each fragment also receives the current page
 * value as an argument.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.HShopNewDiamondFragment;
import com.lorrotro.sweetchat.ui.fragment.HShopNewGoldFragment;

public class ShopNewAdapter extends FragmentPagerAdapter {

  /**
   * Read only when getItem runs, so setPage must be called before the pager first asks for the
   * fragments if the value is to reach their arguments.
   */
  public int page = 0;
  public HShopNewDiamondFragment oneFragment = new HShopNewDiamondFragment();
  public HShopNewGoldFragment twoFragment = new HShopNewGoldFragment();

  public ShopNewAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @Override
  public Fragment getItem(int position) {

    switch (position) {
      case 0:
        Bundle bundleOne = new Bundle();
        bundleOne.putInt("page", this.page);
        bundleOne.putInt("use_account", 2);
        oneFragment.setArguments(bundleOne);
        return oneFragment;
      case 1:
        Bundle bundleTwo = new Bundle();
        bundleTwo.putInt("page", this.page);
        bundleTwo.putInt("use_account", 1);
        twoFragment.setArguments(bundleTwo);
        return twoFragment;
      default:
        break;
    }

    // Reached only for positions outside 0..1, which a count of 2 never produces.
    return null;
  }

  @Override
  public int getCount() {
    return 2;
  }

  public void setPage(int page) {
    this.page = page;
  }

}
