/*
 * Binds the detail screen's views to the activity's fields and releases them again. bind looks up
 * each view by its layout id in the given source, casts it to the field's declared type and stores
 * it on the target, and unbind sets the same fields back to null. bind must run before any code
 * reads these fields, and after unbind they stay null until bind runs again.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.velvaza.emoji.EmojiExpressLayout;
import com.lorrotro.sweetchat.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type parameter lets this binder serve a subclass of the activity as well, since every field
 * is reached through T.
 */
public class HFriendItemDetailsActivity$$ViewBinder<T extends HFriendItemDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when source lacks the id,
        // so a layout missing any of these ids stops binding at that point instead of leaving a
        // null field. The description string only feeds that error message.
        view = finder.findRequiredView(source, R.id.rv_two, "field 'mCommentRecyclerView'");
        // castView converts the found view to the field's declared type; if the view at this id
        // has another class, binding fails with the same field description.
        target.mCommentRecyclerView = finder.castView(view, R.id.rv_two, "field 'mCommentRecyclerView'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mBackRel'");
        target.mBackRel = finder.castView(view, R.id.rl_back, "field 'mBackRel'");
        view = finder.findRequiredView(source, R.id.et_comment, "field 'mCommentEt'");
        target.mCommentEt = finder.castView(view, R.id.et_comment, "field 'mCommentEt'");
        view = finder.findRequiredView(source, R.id.send_comment_iv, "field 'mSendCommentIv'");
        target.mSendCommentIv = finder.castView(view, R.id.send_comment_iv, "field 'mSendCommentIv'");
        view = finder.findRequiredView(source, R.id.layout_express, "field 'mExpressLayout'");
        target.mExpressLayout = finder.castView(view, R.id.layout_express, "field 'mExpressLayout'");
        view = finder.findRequiredView(source, R.id.emoji_comment_iv, "field 'mEmojiIv'");
        target.mEmojiIv = finder.castView(view, R.id.emoji_comment_iv, "field 'mEmojiIv'");
        view = finder.findRequiredView(source, R.id.dynamics_ptr_frame, "field 'mPtrClassicFrameLayout'");
        target.mPtrClassicFrameLayout = finder.castView(view, R.id.dynamics_ptr_frame, "field 'mPtrClassicFrameLayout'");
        view = finder.findRequiredView(source, R.id.rl_toprl, "field 'rlToprl'");
        target.rlToprl = finder.castView(view, R.id.rl_toprl, "field 'rlToprl'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        // vTop and vBg are declared as plain View, so the found view is stored as it is, without a
        // cast.
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.chat_bar_container_rl, "field 'chatBarContainerRl'");
        target.chatBarContainerRl = finder.castView(view, R.id.chat_bar_container_rl, "field 'chatBarContainerRl'");
        view = finder.findRequiredView(source, R.id.input_comment_rel, "field 'inputCommentRel'");
        target.inputCommentRel = finder.castView(view, R.id.input_comment_rel, "field 'inputCommentRel'");
        view = finder.findRequiredView(source, R.id.bottom_rel_id, "field 'bottomRelId'");
        target.bottomRelId = finder.castView(view, R.id.bottom_rel_id, "field 'bottomRelId'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field stops the activity from holding view references after unbind. This
        // list mirrors the fields set in bind, so a field added there needs a matching line here.
        target.mCommentRecyclerView = null;
        target.mBackRel = null;
        target.mCommentEt = null;
        target.mSendCommentIv = null;
        target.mExpressLayout = null;
        target.mEmojiIv = null;
        target.mPtrClassicFrameLayout = null;
        target.rlToprl = null;
        target.ivMore = null;
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.chatBarContainerRl = null;
        target.inputCommentRel = null;
        target.bottomRelId = null;
    }
}
