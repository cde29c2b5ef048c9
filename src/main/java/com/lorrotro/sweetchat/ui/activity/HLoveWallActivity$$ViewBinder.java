/*
 * Copies the views of the love-wall activity's layout into its public fields, and clears them
 * again. bind finds each id with findRequiredView, which throws if the view is absent, naming the
 * field in the message, and castView converts the result to the field's declared type. unbind sets
 * the same six fields back to null.
 */
package com.lorrotro.sweetchat.ui.activity;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HLoveWallActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.HLoveWallActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.rlHelp = finder.castView(finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp'"), R.id.rl_help, "field 'rlHelp'");
        // Looked up by its R field. The R field always matches the
        // list view's id in the layout.
        target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.srlRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'"), R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        // vTop and vBg are declared as plain View, so no cast step is needed here.
        target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    }

    /**
     * After this runs, any field access needs a null check, which the activity's network callback
     * does for srlRefreshLayout.
     */
    @Override public void unbind(T target) {
        target.rlBack = null;
        target.rlHelp = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.vTop = null;
        target.vBg = null;
    }
}
