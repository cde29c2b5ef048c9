/*
 * Binds HVideoPlayActivity's four view fields to the vv_video, ib_crop, ib_ok and rl_back views
 * found in source, casting each one to its field type, and unbind clears the same four fields.
 * Each lookup is required, so a missing id makes bind fail.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HVideoPlayActivity$$ViewBinder<T extends HVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.vvVideo = finder.castView((View) finder.findRequiredView(source, R.id.vv_video, "field 'vvVideo'"), R.id.vv_video, "field 'vvVideo'");
        target.ibCrop = finder.castView((View) finder.findRequiredView(source, R.id.ib_crop, "field 'ibCrop'"), R.id.ib_crop, "field 'ibCrop'");
        target.ibOk = finder.castView((View) finder.findRequiredView(source, R.id.ib_ok, "field 'ibOk'"), R.id.ib_ok, "field 'ibOk'");
        target.rlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    }

    /**
     * After this runs all four fields are null, so call it only once the activity no longer
     * touches these views.
     */
    @Override
    public void unbind(T target) {
        target.vvVideo = null;
        target.ibCrop = null;
        target.ibOk = null;
        target.rlBack = null;
    }
}
