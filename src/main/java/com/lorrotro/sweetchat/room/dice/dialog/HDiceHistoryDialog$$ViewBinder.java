/*
 * Wires the five views of HDiceHistoryDialog from its inflated layout when ButterKnife.bind runs,
 * and clears those fields again on unbind. Each view is looked up by its id and cast to the
 * field's declared type. A missing required view makes the finder throw, with the field name in
 * its message.
 */
package com.lorrotro.sweetchat.room.dice.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HDiceHistoryDialog$$ViewBinder<T extends HDiceHistoryDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // 控件资源ID
        target.ivClose = finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
        target.flTop = finder.castView((View) finder.findRequiredView(source, R.id.fl_top, "field 'flTop'"), R.id.fl_top, "field 'flTop'");
        target.rvHistory = finder.castView((View) finder.findRequiredView(source, R.id.rv_history, "field 'rvHistory'"), R.id.rv_history, "field 'rvHistory'");
        target.srlRefresh = finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'"), R.id.srl_refresh, "field 'srlRefresh'");
        target.rlAll = finder.castView((View) finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'"), R.id.rl_all, "field 'rlAll'");
    }

    /**
     * Nulling the fields drops the dialog's references to the views, so the layout can be released
     * after dismiss.
     */
    @Override
    public void unbind(T target) {
        target.ivClose = null;
        target.flTop = null;
        target.rvHistory = null;
        target.srlRefresh = null;
        target.rlAll = null;
    }
}
