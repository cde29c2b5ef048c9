/*
 * Fills the six view fields of a TurnResultDialog from a layout and clears them again. bind looks
 * up each id inside source through the finder and casts the result to the field's type. unbind
 * sets every field back to null, and after that the dialog's code must not touch those fields.
 */
package com.lorrotro.sweetchat.room.turn.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class TurnResultDialog$$ViewBinder<T extends TurnResultDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so a layout without any one of these six ids cannot be bound at all.
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        target.ivTitle = (ImageView) finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.tvResult = (TextView) finder.castView(view, R.id.tv_result, "field 'tvResult'");
        view = finder.findRequiredView(source, R.id.rv_one, "field 'rvOne'");
        target.rvOne = (RecyclerView) finder.castView(view, R.id.rv_one, "field 'rvOne'");
        view = finder.findRequiredView(source, R.id.rv_two, "field 'rvTwo'");
        target.rvTwo = (RecyclerView) finder.castView(view, R.id.rv_two, "field 'rvTwo'");
        view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
        target.rlAll = (RelativeLayout) finder.castView(view, R.id.rl_all, "field 'rlAll'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    }

    @Override
    public void unbind(T target) {
        target.ivTitle = null;
        target.tvResult = null;
        target.rvOne = null;
        target.rvTwo = null;
        target.rlAll = null;
        target.ivClose = null;
    }
}
