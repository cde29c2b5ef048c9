/*
 * Supplies the main screen's bottom tabs: how many there are, their labels and icons, and the
 * fragment shown for each. initTabConfig picks the layout once, inside the constructor. When
 * showHome is "1" there are five tabs; otherwise there are four, without the HTabExploreFragment
 * tab. getCount, getViewForTab and getFragmentForPage all index the arrays that initTabConfig
 * fills, so their positions must line up. Fragments are created on first request and cached per
 * position behind soft references, so a cleared entry is simply rebuilt.
 */
package com.lorrotro.sweetchat.ui.adapter.tab;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.MainTabCallBack;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabDynamicsFragment;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabExploreFragment;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabMainFragment;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabMineFragment;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabMsgFragment;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.ViewHolderUtil;
import com.shizhefei.view.indicator.ReplaceIndicatorViewPager;

import java.lang.ref.SoftReference;

public class MainTabAdapter extends ReplaceIndicatorViewPager.IndicatorFragmentPagerAdapter {
	public BaseActivity mContext;
	/**
	 * Maps tab position to a soft-referenced fragment. An entry whose referent has been cleared is
	 * treated like a missing one and replaced.
	 */
	public SparseArray<SoftReference<BaseFragment>> mCacheArray;
	public LayoutInflater mInflater;
	public int[] mIconArgs = null;
	/**
	 * Labels used with and without a user. Both sets are built from the same strings, so only the
	 * last tab even chooses between them.
	 */
	public String[] mNoLoginNameArgs = null;
	public String[] mLoginNameArgs = null;
	public boolean show_newmsg = false;

	public MainTabCallBack callBack;


	/**
	 * Leaves showHomeDate null, so initTabConfig falls into the four-tab branch.
	 */
	public MainTabAdapter(FragmentManager fragmentManager, BaseActivity context) {
		super(fragmentManager);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mCacheArray = new SparseArray<>();
		initTabConfig();
	}
	/**
	 * Must be assigned before initTabConfig runs, which is why the second constructor sets it
	 * first.
	 */
	public String showHomeDate;
	public MainTabAdapter(FragmentManager fragmentManager, BaseActivity context,String showHome) {
		super(fragmentManager);
		showHomeDate=showHome;
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mCacheArray = new SparseArray<>();
		initTabConfig();
	}


	private void initTabConfig() {
		if ("1".equals(showHomeDate)) {
			mNoLoginNameArgs = new String[]{mContext.getString(R.string.main_tab_adapter_room), mContext.getString(R.string.main_tab_adapter_bottle), mContext.getString(R.string.main_tab_adapter_moments), mContext.getString(R.string.main_tab_adapter_msg), mContext.getString(R.string.main_tab_adapter_me)};
			mLoginNameArgs = new String[]{mContext.getString(R.string.main_tab_adapter_room), mContext.getString(R.string.main_tab_adapter_bottle), mContext.getString(R.string.main_tab_adapter_moments), mContext.getString(R.string.main_tab_adapter_msg), mContext.getString(R.string.main_tab_adapter_me)};
			mIconArgs = new int[]{R.drawable.main_tab_bookself_selector,R.drawable.main_tab_bookcity_selector, R.drawable.main_tab_dongtai_selector, R.drawable.main_tab_gift_selector, R.drawable.main_tab_mine_selector};
		}else {
			mNoLoginNameArgs = new String[]{mContext.getString(R.string.main_tab_adapter_room), mContext.getString(R.string.main_tab_adapter_moments), mContext.getString(R.string.main_tab_adapter_msg), mContext.getString(R.string.main_tab_adapter_me)};
			mLoginNameArgs = new String[]{mContext.getString(R.string.main_tab_adapter_room), mContext.getString(R.string.main_tab_adapter_moments), mContext.getString(R.string.main_tab_adapter_msg), mContext.getString(R.string.main_tab_adapter_me)};
			mIconArgs = new int[]{R.drawable.main_tab_bookself_selector, R.drawable.main_tab_dongtai_selector, R.drawable.main_tab_gift_selector, R.drawable.main_tab_mine_selector};
		}
		
	}

	@Override
	public int getCount() {
		// The label array's length is the tab count: 5 when showHomeDate is "1", otherwise 4.
		return mLoginNameArgs.length;
	}


	@Override
	public Fragment getFragmentForPage(int position) {
		LogUtil.logLong("getFragmentForPage=========================getFragmentForPage");
		SoftReference<BaseFragment> softFragment = mCacheArray.get(position);
		BaseFragment fragment = null;
		// Reuses the cached fragment only while the soft reference still holds it.
		if (softFragment != null && softFragment.get() != null) {
			fragment = softFragment.get();
		} else {
			if ("1".equals(showHomeDate)) {
				switch (position) {
				case 0:
					fragment = new HTabMainFragment();
					break;
				case 1:
					fragment = new HTabExploreFragment();
					break;
				case 2:
					fragment = new HTabDynamicsFragment();
					break;
				case 3:
					fragment = new HTabMsgFragment();
					break;
				case 4:
					fragment = new HTabMineFragment();
					break;
				// Reached only for positions past the last tab; those fall back to the main
				// fragment.
				default:
					fragment = new HTabMainFragment();
					break;
				}
				
			}else {
				switch (position) {
				case 0:
					fragment = new HTabMainFragment();
					break;
				case 1:
					fragment = new HTabDynamicsFragment();
					break;
				case 2:
					fragment = new HTabMsgFragment();
					break;
				case 3:
					fragment = new HTabMineFragment();
					break;
				default:
					fragment = new HTabMainFragment();
					break;
				}
			}

			
			if (softFragment == null || softFragment.get() == null) {
				softFragment = new SoftReference<>(fragment);
				// Caches the new fragment so later calls for this position reuse it while it stays
				// reachable.
				mCacheArray.put(position, softFragment);
			}
		}
		return fragment;
	}

	@Override
	public View getViewForTab(int position, View convertView, ViewGroup container) {
		// Inflates only when no recycled view is passed in; otherwise the existing view's children
		// are rebound in place.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_main_tab, container, false);
		}
		ImageView tabIcon = ViewHolderUtil.getView(convertView, R.id.view_main_tab_iv);
		TextView tabNameView = ViewHolderUtil.getView(convertView, R.id.view_main_tab_tv);


		final TextView newmsg_TV = ViewHolderUtil.getView(convertView, R.id.tv_newmsg);
		//把第4个标签的新消息提示视图交给回调
		if (position == 3&&callBack!=null) {
			callBack.onTabSelected(newmsg_TV);
		}

		// Only the last tab can switch labels. With four tabs, position 3 shows
		// mNoLoginNameArgs[3] when getUser_2() returns null and mLoginNameArgs[3] otherwise.
		if (position != getCount() - 1) {
			tabNameView.setText(mLoginNameArgs[position]);
		} else {
			tabNameView.setText(mContext.getUser_2() == null ? mNoLoginNameArgs[position] : mLoginNameArgs[position]);
		}
		// Icons are indexed by the same position, so mIconArgs must stay as long as the label
		// arrays.
		tabIcon.setImageResource(mIconArgs[position]);
		return convertView;
	}


	public void notifyFragmentRefresh(int position) {
		SoftReference<BaseFragment> softFragment = mCacheArray.get(position);
		if (softFragment != null) {
			softFragment.get();
		}
	}

	public void setCallBack(MainTabCallBack callBack) {
		this.callBack = callBack;
	}

	public void setMineTabNewmsg(boolean state) {
		this.show_newmsg = state;
		// Stores the flag, then asks the pager adapter to refresh so the tab views can be rebuilt.
		notifyDataSetChanged();
	}
}
