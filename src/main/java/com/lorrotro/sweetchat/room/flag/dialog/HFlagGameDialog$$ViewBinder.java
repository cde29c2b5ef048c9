/*
 * Connects the views of the flag-game layout to HFlagGameDialog's fields. bind looks up the list
 * and the countdown text by id in the inflated view and fails, naming the field, if either is
 * missing. unbind sets both fields back to null.
 */
package com.lorrotro.sweetchat.room.flag.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HFlagGameDialog$$ViewBinder<T extends com.lorrotro.sweetchat.room.flag.dialog.HFlagGameDialog>
        implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.rvList = null;
        target.tvTime = null;
    }
}
