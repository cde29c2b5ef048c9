/*
 * Binds HPokerOpenDialog's card list, confirm button and empty-state text by id through
 * ButterKnife, requiring each view to exist and to match its field's type, and nulls the three
 * fields again in unbind.
 */
package com.lorrotro.sweetchat.room.poker.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPokerOpenDialog$$ViewBinder<T extends HPokerOpenDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
        target.tvNo = (TextView) finder.castView(view, R.id.tv_no, "field 'tvNo'");
    }

    @Override
    public void unbind(T target) {
        // Releases the three view references that bind set.
        target.rvList = null;
        target.tvOk = null;
        target.tvNo = null;
    }
}
