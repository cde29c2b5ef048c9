/*
 * A base for ViewPager page transformers: each page is first handed to the delegate,
 * NonPageTransformer.INSTANCE by default, then to the subclass's onTransform with the same view
 * and position. A null delegate is skipped.
 */
package com.lorrotro.sweetchat.widget;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    public ViewPager.PageTransformer delegate = NonPageTransformer.INSTANCE;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformPage(View view, float position) {
        if (delegate != null) {
            delegate.transformPage(view, position);
        }
        onTransform(view, position);
    }

    public abstract void onTransform(View view, float position);

}
