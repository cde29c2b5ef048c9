/*
 * Fills the drift bottle main fragment's view fields from an inflated layout and clears them
 * again. bind looks up each required view by resource id and, for typed fields, casts it to the
 * field's type. unbind sets the same nine fields to null, so a bound field added to or removed
 * from the fragment must change in both methods.
 */
package com.lorrotro.sweetchat.drift_bottle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.drift_bottle.lorentzos.flingswipe.SwipeFlingAdapterView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HDriftBottleMainFragment$$ViewBinder<T extends HDriftBottleMainFragment>
    implements
        ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the quoted field description when source has no view
     * with that id. castView then checks the view against the field's declared type before the
     * assignment.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.store_house_ptr_frame =
            (PtrClassicFrameLayout) finder.castView(
                ((View) finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'")),
                R.id.store_house_ptr_frame,
                "field 'store_house_ptr_frame'");
        target.mUnLikeIv =
            (ImageView) finder.castView(
                ((View) finder.findRequiredView(source, R.id.unlike_id, "field 'mUnLikeIv'")),
                R.id.unlike_id,
                "field 'mUnLikeIv'");
        target.mCollectIv =
            (ImageView) finder.castView(
                ((View) finder.findRequiredView(source, R.id.collect_id, "field 'mCollectIv'")),
                R.id.collect_id,
                "field 'mCollectIv'");
        target.mJoinTv =
            (TextView) finder.castView(
                ((View) finder.findRequiredView(source, R.id.join_id, "field 'mJoinTv'")),
                R.id.join_id,
                "field 'mJoinTv'");
        // mTopBar is declared as a plain View, so the found view is stored without a castView
        // step.
        target.mTopBar = (View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mSwipeFlingAdapterView =
            (SwipeFlingAdapterView) finder.castView(
                ((View) finder.findRequiredView(source, R.id.swipe_view, "field 'mSwipeFlingAdapterView'")),
                R.id.swipe_view,
                "field 'mSwipeFlingAdapterView'");
        target.mHeadCirleIv =
            (ImageView) finder.castView(
                ((View) finder.findRequiredView(source, R.id.head_circle_id, "field 'mHeadCirleIv'")),
                R.id.head_circle_id,
                "field 'mHeadCirleIv'");
        target.mNoDataLinear =
            (LinearLayout) finder.castView(
                ((View) finder.findRequiredView(source, R.id.no_data_linear_id, "field 'mNoDataLinear'")),
                R.id.no_data_linear_id,
                "field 'mNoDataLinear'");
        target.ivBottle =
            (ImageView) finder.castView(
                ((View) finder.findRequiredView(source, R.id.iv_bottle, "field 'ivBottle'")),
                R.id.iv_bottle,
                "field 'ivBottle'");
    }

    /**
     * Drops every view reference taken in bind, so the fragment keeps no views after its layout is
     * gone. These fields stay null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.store_house_ptr_frame = null;
        target.mUnLikeIv = null;
        target.mCollectIv = null;
        target.mJoinTv = null;
        target.mTopBar = null;
        target.mSwipeFlingAdapterView = null;
        target.mHeadCirleIv = null;
        target.mNoDataLinear = null;
        target.ivBottle = null;
    }
}
