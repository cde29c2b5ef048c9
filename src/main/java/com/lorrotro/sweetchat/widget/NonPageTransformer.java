/*
 * A page transformer that leaves every page as it is; INSTANCE is one shared object to hand to a
 * pager.
 */
package com.lorrotro.sweetchat.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 不做任何变换
 */
public class NonPageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
    }
}
