/*
 * Binds the views of the detail screen's header layout to a HeadViewHolder and clears them again.
 * bind finds each id in source, which is the inflated header view passed to the holder's
 * constructor, then casts the view and stores it. unbind nulls the same seven fields.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HFriendItemDetailsActivity$HeadViewHolder$$ViewBinder<T extends HFriendItemDetailsActivity.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field name when the header lacks the id or the view
        // there has another type. As a result, no field is silently left null after bind returns.
        view = finder.findRequiredView(source, R.id.rv_one, "field 'mDynamicsRecyclerView'");
        target.mDynamicsRecyclerView = finder.castView(view, R.id.rv_one, "field 'mDynamicsRecyclerView'");
        view = finder.findRequiredView(source, R.id.like_rel_id, "field 'mLikeRel'");
        target.mLikeRel = finder.castView(view, R.id.like_rel_id, "field 'mLikeRel'");
        view = finder.findRequiredView(source, R.id.rv_like_one, "field 'mLikeRecyclerView'");
        target.mLikeRecyclerView = finder.castView(view, R.id.rv_like_one, "field 'mLikeRecyclerView'");
        view = finder.findRequiredView(source, R.id.look_iv_id, "field 'mLookLikeIv'");
        target.mLookLikeIv = finder.castView(view, R.id.look_iv_id, "field 'mLookLikeIv'");
        view = finder.findRequiredView(source, R.id.ll_sort, "field 'mHotLinear'");
        target.mHotLinear = finder.castView(view, R.id.ll_sort, "field 'mHotLinear'");
        view = finder.findRequiredView(source, R.id.tv_sort_type, "field 'tv_sort_type'");
        target.tv_sort_type = finder.castView(view, R.id.tv_sort_type, "field 'tv_sort_type'");
        view = finder.findRequiredView(source, R.id.ll_nodate, "field 'llNodate'");
        target.llNodate = finder.castView(view, R.id.ll_nodate, "field 'llNodate'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here match those set in bind one for one.
        target.mDynamicsRecyclerView = null;
        target.mLikeRel = null;
        target.mLikeRecyclerView = null;
        target.mLookLikeIv = null;
        target.mHotLinear = null;
        target.tv_sort_type = null;
        target.llNodate = null;
    }
}
