/*
 * Copies views from the inflated comment header into HeadViewHolder's public fields. bind finds
 * each id under source, casts the view to the field's type and stores it. unbind nulls the same
 * eleven fields. HeadViewHolder's constructor reaches this class through ButterKnife.bind(this,
 * view), so source is the header view and not the activity.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HCommentListActivity$HeadViewHolder$$ViewBinder<T extends HCommentListActivity.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Lookups are made only inside the header layout. An id that exists only in the activity
        // layout fails here as a missing required view.
        target.mTopLinear = finder.castView((View) finder.findRequiredView(source, R.id.top_linear_id, "field 'mTopLinear'"), R.id.top_linear_id, "field 'mTopLinear'");
        target.mIconIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIconIv'"), R.id.iv_icon, "field 'mIconIv'");
        target.mNickNameTv = finder.castView((View) finder.findRequiredView(source,R.id.tv_nickname, "field 'mNickNameTv'"), R.id.tv_nickname, "field 'mNickNameTv'");
        target.mTimeTv = finder.castView((View) finder.findRequiredView(source,R.id.tv_time, "field 'mTimeTv'"), R.id.tv_time, "field 'mTimeTv'");
        target.mFollowIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_follow, "field 'mFollowIv'"), R.id.iv_follow, "field 'mFollowIv'");
        target.mExpandTextView = finder.castView((View) finder.findRequiredView(source,R.id.comment_tv, "field 'mExpandTextView'"), R.id.comment_tv, "field 'mExpandTextView'");
        target.mCommentIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_comment, "field 'mCommentIv'"), R.id.iv_comment, "field 'mCommentIv'");
        target.mCommentNumTv = finder.castView((View) finder.findRequiredView(source,R.id.tv_comment_num, "field 'mCommentNumTv'"), R.id.tv_comment_num, "field 'mCommentNumTv'");
        target.mLikeNumTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_like_num, "field 'mLikeNumTv'"), R.id.tv_like_num, "field 'mLikeNumTv'");
        target.sexIv = finder.castView((View) finder.findRequiredView(source,R.id.iv_sex, "field 'sexIv'"), R.id.iv_sex, "field 'sexIv'");
        target.mLikeIv = finder.castView((View) finder.findRequiredView(source,R.id.iv_like, "field 'mLikeIv'"), R.id.iv_like, "field 'mLikeIv'");
    }

    @Override
    public void unbind(T target) {
        // unbind mirrors bind field for field. A field added to one method must also be added to
        // the other.
        target.mTopLinear = null;
        target.mIconIv = null;
        target.mNickNameTv = null;
        target.mTimeTv = null;
        target.mFollowIv = null;
        target.mExpandTextView = null;
        target.mCommentIv = null;
        target.mCommentNumTv = null;
        target.mLikeNumTv = null;
        target.sexIv = null;
        target.mLikeIv = null;
    }
}
