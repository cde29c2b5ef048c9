/*
 * Wires the six views of HDiceResultDialog, including the two player rows, from its inflated
 * layout when ButterKnife.bind runs, and nulls them again on unbind. Each view is found by its id
 * and cast to the field's type. A missing required view makes the finder throw, naming the field.
 */
package com.lorrotro.sweetchat.room.dice.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HDiceResultDialog$$ViewBinder<T extends HDiceResultDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target,
                     Object source) {
        // 控件资源ID
        target.ivClose = finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
        target.ivTitle = finder.castView((View) finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'"), R.id.iv_title, "field 'ivTitle'");
        target.tvResult = finder.castView((View) finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'"), R.id.tv_result, "field 'tvResult'");
        target.rvOne = finder.castView((View) finder.findRequiredView(source, R.id.rv_one, "field 'rvOne'"), R.id.rv_one, "field 'rvOne'");
        target.rvTwo = finder.castView((View) finder.findRequiredView(source, R.id.rv_two, "field 'rvTwo'"), R.id.rv_two, "field 'rvTwo'");
        target.rlAll = finder.castView((View) finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'"), R.id.rl_all, "field 'rlAll'");

    }

    /**
     * Clearing every field after dismiss leaves the dialog holding no view, so any later access to
     * one of them hits a null reference.
     */
    @Override
    public void unbind(T target) {
        target.ivClose = null;
        target.ivTitle = null;
        target.tvResult = null;
        target.rvOne = null;
        target.rvTwo = null;
        target.rlAll = null;
    }
}
