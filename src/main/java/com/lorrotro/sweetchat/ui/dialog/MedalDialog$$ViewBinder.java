/*
 * Copies the views of the medal dialog's inflated layout into the dialog's annotated fields, and
 * clears them again. MedalDialog.onCreate calls ButterKnife.bind(this, view), which reaches bind
 * with the inflated view as source. MedalDialog.dismiss calls ButterKnife.unbind(this), which
 * reaches unbind. Between those two calls the fields are non-null; after unbind each is null, so
 * code that runs later, such as an SVGA parse completion, must check before using them.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Bounded to MedalDialog and placed in the same package, so it can assign the dialog's
 * package-private fields directly.
 */
public class MedalDialog$$ViewBinder<T extends MedalDialog> implements ButterKnife.ViewBinder<T> {

    /**
     * Each line looks the id up in source and fails at once if it is absent, putting the quoted
     * field name into the error text. castView then checks the view against the field's declared
     * type, so a layout whose view with that id has a different class fails here rather than at
     * first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.svMedal = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.sv_medal, "field 'svMedal'"), R.id.sv_medal, "field 'svMedal'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
        target.ivOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'"), R.id.iv_one, "field 'ivOne'");
        target.flOne = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_one, "field 'flOne'"), R.id.fl_one, "field 'flOne'");
        target.ivOneInterval = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one_interval, "field 'ivOneInterval'"), R.id.iv_one_interval, "field 'ivOneInterval'");
        target.ivTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'"), R.id.iv_two, "field 'ivTwo'");
        target.flTwo = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_two, "field 'flTwo'"), R.id.fl_two, "field 'flTwo'");
        target.ivTwoInterval = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two_interval, "field 'ivTwoInterval'"), R.id.iv_two_interval, "field 'ivTwoInterval'");
        target.ivThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'"), R.id.iv_three, "field 'ivThree'");
        target.flThree = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_three, "field 'flThree'"), R.id.fl_three, "field 'flThree'");
        target.llPhoto = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'"), R.id.ll_photo, "field 'llPhoto'");
        target.tvGo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_go, "field 'tvGo'"), R.id.tv_go, "field 'tvGo'");
        // The three indicator views are declared as plain View, so no castView step is needed; any
        // view class with these ids is accepted.
        target.vOne = (View) finder.findRequiredView(source, R.id.v_one, "field 'vOne'");
        target.vTwo = (View) finder.findRequiredView(source, R.id.v_two, "field 'vTwo'");
        target.vThree = (View) finder.findRequiredView(source, R.id.v_three, "field 'vThree'");
        target.flAll = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_all, "field 'flAll'"), R.id.fl_all, "field 'flAll'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.ivMedal = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_medal, "field 'ivMedal'"), R.id.iv_medal, "field 'ivMedal'");
    }

    /**
     * Nulls every field that bind set, in the same order, which drops the dialog's references to
     * the layout's views.
     */
    @Override
    public void unbind(T target) {
        target.svMedal = null;
        target.tvName = null;
        target.tvInfo = null;
        target.ivOne = null;
        target.flOne = null;
        target.ivOneInterval = null;
        target.ivTwo = null;
        target.flTwo = null;
        target.ivTwoInterval = null;
        target.ivThree = null;
        target.flThree = null;
        target.llPhoto = null;
        target.tvGo = null;
        target.vOne = null;
        target.vTwo = null;
        target.vThree = null;
        target.flAll = null;
        target.tvTime = null;
        target.ivMedal = null;
    }
}
