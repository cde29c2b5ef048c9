/*
 * Copies views from the activity's layout into HCommentListActivity's public view fields. bind
 * looks up each view by resource id, converts it to the field's type and stores it. unbind sets
 * the same fields back to null. ButterKnife.bind on the activity finds this class by the
 * activity's class name, so every field named here must exist on the activity with a matching
 * type.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * T is bounded by HCommentListActivity, so bind and unbind can write the activity's public fields
 * directly. bind and unbind have to cover the same set of fields.
 */
public class HCommentListActivity$$ViewBinder<T extends HCommentListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is not found under
        // source. castView then converts the view to the field's declared type. A layout change
        // that drops or retypes one of these ids therefore breaks bind at once, instead of leaving
        // a field null.
        target.mBackRel = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'mBackRel'"), R.id.rl_back, "field 'mBackRel'");
        target.mCommentEt = finder.castView((View) finder.findRequiredView(source,R.id.et_comment, "field 'mCommentEt'"), R.id.et_comment, "field 'mCommentEt'");
        target.mCommentRecyclerView = finder.castView((View) finder.findRequiredView(source,R.id.rv_one, "field 'mCommentRecyclerView'"), R.id.rv_one, "field 'mCommentRecyclerView'");
        target.mSendCommentIv = finder.castView((View) finder.findRequiredView(source, R.id.send_comment_iv, "field 'mSendCommentIv'"), R.id.send_comment_iv, "field 'mSendCommentIv'");
        target.mExpressLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_express, "field 'mExpressLayout'"), R.id.layout_express, "field 'mExpressLayout'");
        target.mEmojiIv = finder.castView((View) finder.findRequiredView(source,R.id.emoji_comment_iv, "field 'mEmojiIv'"), R.id.emoji_comment_iv, "field 'mEmojiIv'");
        target.mPtrClassicFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.dynamics_ptr_frame, "field 'mPtrClassicFrameLayout'"), R.id.dynamics_ptr_frame, "field 'mPtrClassicFrameLayout'");
        target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source,R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rlToprl = finder.castView((View) finder.findRequiredView(source,R.id.rl_toprl, "field 'rlToprl'"), R.id.rl_toprl, "field 'rlToprl'");
        target.chatBarContainerRl = finder.castView((View) finder.findRequiredView(source,R.id.chat_bar_container_rl, "field 'chatBarContainerRl'"), R.id.chat_bar_container_rl, "field 'chatBarContainerRl'");
        target.inputCommentRel = finder.castView((View) finder.findRequiredView(source,R.id.input_comment_rel, "field 'inputCommentRel'"), R.id.input_comment_rel, "field 'inputCommentRel'");
        target.bottomRelId = finder.castView((View) finder.findRequiredView(source, R.id.bottom_rel_id, "field 'bottomRelId'"), R.id.bottom_rel_id, "field 'bottomRelId'");
        target.llNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
        target.ivMore = finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
        // vTop and vBg are declared as plain View, so they take the found view with no castView
        // step.
        target.vTop=(View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg=(View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, code that reads these fields sees null rather than a view from the old
        // layout.
        target.mBackRel = null;
        target.mCommentEt = null;
        target.mCommentRecyclerView = null;
        target.mSendCommentIv = null;
        target.mExpressLayout = null;
        target.mEmojiIv = null;
        target.mPtrClassicFrameLayout = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.rlToprl = null;
        target.chatBarContainerRl = null;
        target.inputCommentRel = null;
        target.bottomRelId = null;
        target.llNoData = null;
        target.ivMore = null;
        target.vTop=null;
        target.vBg=null;
    }
}
