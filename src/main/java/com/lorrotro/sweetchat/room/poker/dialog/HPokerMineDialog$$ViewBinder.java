/*
 * Connects the seven view fields of HPokerMineDialog to views in its inflated layout by id through
 * ButterKnife's Finder, and clears them again in unbind. Each lookup uses findRequiredView, so a
 * missing id stops binding instead of leaving a field null, and castView checks that the view
 * found matches the field's type.
 */
package com.lorrotro.sweetchat.room.poker.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPokerMineDialog$$ViewBinder<T extends HPokerMineDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each field takes the same two steps, lookup then cast; the quoted text names the field
        // in the error raised when either step fails.
        view = finder.findRequiredView(source, R.id.rv_mine, "field 'rvMine'");
        target.rvMine = (RecyclerView) finder.castView(view, R.id.rv_mine, "field 'rvMine'");
        view = finder.findRequiredView(source, R.id.tv_common, "field 'tvCommon'");
        target.tvCommon = (TextView) finder.castView(view, R.id.tv_common, "field 'tvCommon'");
        view = finder.findRequiredView(source, R.id.rv_common, "field 'rvCommon'");
        target.rvCommon = (RecyclerView) finder.castView(view, R.id.rv_common, "field 'rvCommon'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view = finder.findRequiredView(source, R.id.tv_common_no, "field 'tvCommonNo'");
        target.tvCommonNo = (TextView) finder.castView(view, R.id.tv_common_no, "field 'tvCommonNo'");
        view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
        target.tvEnd = (TextView) finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field so the dialog holds no view references after unbinding; the
        // fields stay null until bind runs again.
        target.rvMine = null;
        target.tvCommon = null;
        target.rvCommon = null;
        target.tvCancel = null;
        target.tvOk = null;
        target.tvCommonNo = null;
        target.tvEnd = null;
    }
}
