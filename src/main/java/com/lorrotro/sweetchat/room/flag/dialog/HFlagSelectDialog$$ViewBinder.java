/*
 * Connects the four views of the flag-select layout to HFlagSelectDialog's fields by id: the info
 * text, the two buttons and the countdown text. bind fails, naming the field, if any of them is
 * missing from the inflated view. unbind clears all four, so the dialog no longer holds the views.
 */
package com.lorrotro.sweetchat.room.flag.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HFlagSelectDialog$$ViewBinder<T extends com.lorrotro.sweetchat.room.flag.dialog.HFlagSelectDialog> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
        target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
        target.tvOk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'"), R.id.tv_ok, "field 'tvOk'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.tvInfo = null;
        target.tvCancel = null;
        target.tvOk = null;
        target.tvTime = null;
    }
}
