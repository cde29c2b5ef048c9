/*
 * Wires the views of an HExerciseDialog from a layout source. bind looks up ten views by resource
 * id and assigns them to the dialog's public fields, and unbind clears the same ten fields. bind
 * must run before the dialog touches those fields, which HExerciseDialog ensures by calling
 * ButterKnife.bind on its inflated content view.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HExerciseDialog$$ViewBinder<T extends HExerciseDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from source and names the field in its message,
     * so a layout missing any of these views stops binding at that view. castView then converts
     * the found View to the field's declared type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        target.exerciseThumbIv = finder.castView((View)finder.findRequiredView(source, R.id.exercise_thumb_iv_id, "field 'exerciseThumbIv'"),R.id.exercise_thumb_iv_id,"field 'exerciseThumbIv'");
        target.exerciseCloseIv = finder.castView((View)finder.findRequiredView(source, R.id.exercise_close_iv_id, "field 'exerciseCloseIv'"),R.id.exercise_close_iv_id,"field 'exerciseCloseIv'");

        target.tvDayEn = finder.castView((View)finder.findRequiredView(source, R.id.tv_day_en, "field 'tvDayEn'"),R.id.tv_day_en,"field 'tvDayEn'");
        target.tvHourEn = finder.castView((View)finder.findRequiredView(source, R.id.tv_hour_en, "field 'tvHourEn'"),R.id.tv_hour_en,"field 'tvHourEn'");
        target.tvMinuteEn = finder.castView((View) finder.findRequiredView(source, R.id.tv_minute_en, "field 'tvMinuteEn'"),R.id.tv_minute_en,"field 'tvMinuteEn'");
        target.llEn = finder.castView((View)finder.findRequiredView(source, R.id.ll_en, "field 'llEn'"),R.id.ll_en,"field 'llEn'");

        // The Ar views are bound with their own ids, as the En views are, whichever row the dialog
        // later shows.
        target.tvMinuteAr = finder.castView((View) finder.findRequiredView(source, R.id.tv_minute_ar, "field 'tvMinuteAr'"),R.id.tv_minute_ar,"field 'tvMinuteAr'");
        target.tvHourAr = finder.castView((View)finder.findRequiredView(source, R.id.tv_hour_ar, "field 'tvHourAr'"),R.id.tv_hour_ar,"field 'tvHourAr'");
        target.tvDayAr = finder.castView((View)finder.findRequiredView(source, R.id.tv_day_ar, "field 'tvDayAr'"),R.id.tv_day_ar,"field 'tvDayAr'");
        target.llAr = finder.castView((View)finder.findRequiredView(source, R.id.ll_ar, "field 'llAr'"),R.id.ll_ar,"field 'llAr'");
    }

    /**
     * Nulls every field set by bind, so the dialog stops holding the inflated views.
     */
    @Override
    public void unbind(T target) {

        target.exerciseThumbIv = null;
        target.exerciseCloseIv = null;
        target.tvDayEn = null;
        target.tvHourEn = null;
        target.tvMinuteEn = null;
        target.llEn = null;
        target.tvMinuteAr = null;
        target.tvHourAr = null;
        target.tvDayAr = null;
        target.llAr = null;
    }
}
