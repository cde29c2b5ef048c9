// Stand-in for shizhefei ViewPagerIndicator: ties an Indicator (the tab bar) to a ViewPager of fragments.
// One adapter gives both the tab views and the fragments; selecting a tab shows its page, and turning to a
// page selects its tab.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ReplaceIndicatorViewPager {

    private final Indicator indicatorView;
    private final ViewPager viewPager;

    public ReplaceIndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicatorView = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                ReplaceIndicatorViewPager.this.viewPager.setCurrentItem(select, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentItem(position, true);
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        // A new adapter replaces the pages: the fragments the pager kept from an earlier adapter are
        // removed, so every page comes from the new one (a fragment found under a page's tag would
        // otherwise be shown again at that position).
        if (viewPager.getAdapter() != null) {
            int pages = viewPager.getAdapter().getCount();
            viewPager.setAdapter(null);
            adapter.removePages(viewPager.getId(), pages);
        }
        viewPager.setAdapter(adapter.pagerAdapter);
        indicatorView.setAdapter(adapter.tabAdapter);
    }

    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
        indicatorView.setCurrentItem(item, anim);
    }

    public void setPageOffscreenLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public abstract static class IndicatorFragmentPagerAdapter {

        final Indicator.IndicatorAdapter tabAdapter = new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return IndicatorFragmentPagerAdapter.this.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewForTab(position, convertView, parent);
            }
        };

        final FragmentPagerAdapter pagerAdapter;
        private final FragmentManager fragmentManager;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            pagerAdapter = new FragmentPagerAdapter(fragmentManager,
                    FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        /** Removes the fragments a FragmentPagerAdapter made for the first pages of the pager with this id. */
        void removePages(int viewPagerId, int pages) {
            androidx.fragment.app.FragmentTransaction remove = fragmentManager.beginTransaction();
            for (int i = 0; i < pages; i++) {
                Fragment f = fragmentManager.findFragmentByTag("android:switcher:" + viewPagerId + ":" + i);
                if (f != null) {
                    remove.remove(f);
                }
            }
            remove.commitNowAllowingStateLoss();
        }

        public void notifyDataSetChanged() {
            tabAdapter.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
