/*
 * Binds the six views of the dice selection layout into HDiceSelectDialog's public fields and
 * clears them again. ButterKnife finds this class by its name when the dialog calls
 * ButterKnife.bind and ButterKnife.unbind.
 */
package com.lorrotro.sweetchat.room.dice.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * 骰子游戏
 */
public class HDiceSelectDialog$$ViewBinder<T extends HDiceSelectDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the inflated layout. castView then
        // casts the view to the field's declared type, so the layout and the field types must
        // agree.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo'");
        target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field bound above drops the dialog's references to the layout's views. The
        // dialog's dismiss reaches this through ButterKnife.unbind.
        target.tvTime = null;
        target.tvInfo = null;
        target.tvOk = null;
        target.tvCancel = null;
        target.tvGo = null;
        target.llBottom = null;
    }
}
