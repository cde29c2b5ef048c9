/*
 * Wires the views of HPokerStartDialog's inflated layout into its fields and releases them again.
 * bind looks up each of eight ids in the source view and casts it to the field's declared type.
 * unbind nulls the same eight fields so the dialog no longer holds the views. bind must run before
 * any code touches these fields.
 */
package com.lorrotro.sweetchat.room.poker.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPokerStartDialog$$ViewBinder<T extends HPokerStartDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls first finds a view by id, failing with the quoted field name in the
     * message if it is absent. It then casts the view to the target field's type, so an id that
     * resolves to a view of another class also fails here.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Uses an R constant, like the other lookups. It must match an id present in the
        // inflated layout, or the lookup fails.
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.iv_poker_start_num_left, "field 'ivPokerStartNumLeft'");
        target.ivPokerStartNumLeft = finder.castView(view, R.id.iv_poker_start_num_left, "field 'ivPokerStartNumLeft'");
        view = finder.findRequiredView(source, R.id.tv_poker_start_num, "field 'tvPokerStartNum'");
        target.tvPokerStartNum = finder.castView(view, R.id.tv_poker_start_num, "field 'tvPokerStartNum'");
        view = finder.findRequiredView(source, R.id.iv_poker_start_num_right, "field 'ivPokerStartNumRight'");
        target.ivPokerStartNumRight = finder.castView(view, R.id.iv_poker_start_num_right, "field 'ivPokerStartNumRight'");
        view = finder.findRequiredView(source, R.id.iv_poker_start_people_left, "field 'ivPokerStartPeopleLeft'");
        target.ivPokerStartPeopleLeft = finder.castView(view, R.id.iv_poker_start_people_left, "field 'ivPokerStartPeopleLeft'");
        view = finder.findRequiredView(source, R.id.tv_poker_start_people, "field 'tvPokerStartPeople'");
        target.tvPokerStartPeople = finder.castView(view, R.id.tv_poker_start_people, "field 'tvPokerStartPeople'");
        view = finder.findRequiredView(source, R.id.iv_poker_start_people_right, "field 'ivPokerStartPeopleRight'");
        target.ivPokerStartPeopleRight = finder.castView(view, R.id.iv_poker_start_people_right, "field 'ivPokerStartPeopleRight'");
        view = finder.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine'");
        target.tvDetermine = finder.castView(view, R.id.tv_determine, "field 'tvDetermine'");
    }

    /**
     * Clears every field set in bind, in the same order; after this the dialog's view fields stay
     * null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.rvList = null;
        target.ivPokerStartNumLeft = null;
        target.tvPokerStartNum = null;
        target.ivPokerStartNumRight = null;
        target.ivPokerStartPeopleLeft = null;
        target.tvPokerStartPeople = null;
        target.ivPokerStartPeopleRight = null;
        target.tvDetermine = null;
    }
}
