/*
 * Looks up the chat screen's views by resource id, stores them in fields of the chat activity, and
 * later clears those fields. bind fetches each required view from the source, casts it to the
 * field's declared type and assigns it on the target. The back button view also gets a click
 * listener that calls the activity's finishActivity. unbind sets to null the same fourteen fields
 * that bind fills, so reading them after unbind gives null until bind runs again.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.widget.ChatInputLayout;
import com.lorrotro.sweetchat.widget.LockableScrollView;
import com.lorrotro.sweetchat.widget.MsgRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The type parameter lets one binder serve HChatActivity and any subclass, since every field it
 * writes is declared on HChatActivity.
 */
public class HChatActivity$$ViewBinder<T extends com.lorrotro.sweetchat.msg.activity.HChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up through the finder in source, not in target, so the same code works
   * whatever object holds the view hierarchy.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field is assigned before the next id is
    // fetched.
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error, so a layout without this view stops binding here.
    view = finder.findRequiredView(source, R.id.rcv_msg_list, "field 'mRecyclerView'");
    // castView checks the view against the field's type, so a layout that uses a different widget
    // class for this id fails at bind time.
    target.mRecyclerView = (MsgRecyclerView) finder.castView(view, R.id.rcv_msg_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.input_layout, "field 'mInputLayout'");
    target.mInputLayout = (ChatInputLayout) finder.castView(view, R.id.input_layout, "field 'mInputLayout'");
    view = finder.findRequiredView(source, R.id.msg_chat_add_friend_rel_id, "field 'mAddFriendTipsRel'");
    target.mAddFriendTipsRel = (RelativeLayout) finder.castView(view, R.id.msg_chat_add_friend_rel_id, "field 'mAddFriendTipsRel'");
    view = finder.findRequiredView(source, R.id.msg_chat_add_friend_btn_id, "field 'mAddFriendTv'");
    target.mAddFriendTv = (TextView) finder.castView(view, R.id.msg_chat_add_friend_btn_id, "field 'mAddFriendTv'");
    view = finder.findRequiredView(source, R.id.emoji_rv_id, "field 'mEmojiRecyclerView'");
    target.mEmojiRecyclerView = (RecyclerView) finder.castView(view, R.id.emoji_rv_id, "field 'mEmojiRecyclerView'");
    view = finder.findRequiredView(source, R.id.emoji_close_bottom_linear_id, "field 'mEmojiCloseBottomTv'");
    target.mEmojiCloseBottomTv = (TextView) finder.castView(view, R.id.emoji_close_bottom_linear_id, "field 'mEmojiCloseBottomTv'");
    view = finder.findRequiredView(source, R.id.emoji_bottom_linear_id, "field 'mEmojiBottomLinear'");
    target.mEmojiBottomLinear = (LinearLayout) finder.castView(view, R.id.emoji_bottom_linear_id, "field 'mEmojiBottomLinear'");
    view = finder.findRequiredView(source, R.id.iv_chat_bg, "field 'ivChatBg'");
    target.ivChatBg = (ImageView) finder.castView(view, R.id.iv_chat_bg, "field 'ivChatBg'");
    view = finder.findRequiredView(source, R.id.sv_bg_temp, "field 'svBgTemp'");
    target.svBgTemp = (LockableScrollView) finder.castView(view, R.id.sv_bg_temp, "field 'svBgTemp'");
    // The description names both the field and the method because this one view fills the field
    // and also receives the click handler below.
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'ivBackBtn' and method 'finishActivity'");
    target.ivBackBtn = (RelativeLayout) finder.castView(view, R.id.iv_back_btn, "field 'ivBackBtn'");
    // DebouncingOnClickListener ignores further clicks that arrive before the first has been
    // handled, so a fast double tap runs finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finishActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.msg_chat_add_friend_tips_id, "field 'msgChatAddFriendTipsId'");
    target.msgChatAddFriendTipsId = (TextView) finder.castView(view, R.id.msg_chat_add_friend_tips_id, "field 'msgChatAddFriendTipsId'");
    view = finder.findRequiredView(source, R.id.svga_gift, "field 'svgaGift'");
    target.svgaGift = (SVGAImageView) finder.castView(view, R.id.svga_gift, "field 'svgaGift'");
    view = finder.findRequiredView(source, R.id.sv_temp, "field 'svTemp'");
    target.svTemp = (LockableScrollView) finder.castView(view, R.id.sv_temp, "field 'svTemp'");
  }

  /**
   * Only fields are cleared here; views found by bind are otherwise left as they are.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mInputLayout = null;
    target.mAddFriendTipsRel = null;
    target.mAddFriendTv = null;
    target.mEmojiRecyclerView = null;
    target.mEmojiCloseBottomTv = null;
    target.mEmojiBottomLinear = null;
    target.ivChatBg = null;
    target.svBgTemp = null;
    target.ivBackBtn = null;
    target.tvTitle = null;
    target.msgChatAddFriendTipsId = null;
    target.svgaGift = null;
    target.svTemp = null;
  }
}
