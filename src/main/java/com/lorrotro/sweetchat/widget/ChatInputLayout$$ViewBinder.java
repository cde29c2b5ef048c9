/*
 * Connects ChatInputLayout's view fields and click methods to the views of the layout it has
 * inflated into itself. bind looks up each id through the Finder. It casts and stores the views
 * that back fields, and attaches DebouncingOnClickListener wrappers that call the target's click
 * methods. unbind nulls those fields again. Each description string names the field or method, so
 * ButterKnife's error for a missing or wrongly typed view says which binding failed.
 */
package com.lorrotro.sweetchat.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrotro.sweetchat.R;

public class ChatInputLayout$$ViewBinder<T extends com.lorrotro.sweetchat.widget.ChatInputLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each findRequiredView result is stored or given its
    // listener before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_input_type, "field 'mIvInputType' and method 'clickInputTypeBtn'");
    target.mIvInputType = finder.castView(view, R.id.iv_input_type, "field 'mIvInputType'");
    // The debouncing wrapper drops further clicks until a reset posted after the first one runs,
    // so a quick double tap calls clickInputTypeBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInputTypeBtn();
      }
    });
    // The text field gets no click listener here; ChatInputLayout.initInputListeners sets its
    // touch handling itself.
    view = finder.findRequiredView(source, R.id.et_chat_message, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.et_chat_message, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.msg_nim_audio_record, "field 'mNimAudioRecordBtn'");
    target.mNimAudioRecordBtn = finder.castView(view, R.id.msg_nim_audio_record, "field 'mNimAudioRecordBtn'");
    view = finder.findRequiredView(source, R.id.iv_expression, "field 'mIvExpress' and method 'clickExpressBtn'");
    target.mIvExpress = finder.castView(view, R.id.iv_expression, "field 'mIvExpress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickExpressBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'clickMoreBtn'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMoreBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_send, "field 'mBtnSend' and method 'sendTextMessage'");
    target.mBtnSend = finder.castView(view, R.id.tv_btn_send, "field 'mBtnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendTextMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_extension, "field 'mExtensionLayout'");
    target.mExtensionLayout = finder.castView(view, R.id.layout_extension, "field 'mExtensionLayout'");
    view = finder.findRequiredView(source, R.id.layout_express, "field 'mExpressLayout'");
    target.mExpressLayout = finder.castView(view, R.id.layout_express, "field 'mExpressLayout'");
    view = finder.findRequiredView(source, R.id.tv_emoji_send, "field 'mSendEmojiTv'");
    target.mSendEmojiTv = finder.castView(view, R.id.tv_emoji_send, "field 'mSendEmojiTv'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    // The four buttons from here on have click methods only, so their views are looked up just to
    // attach listeners and are not kept in any field.
    view = finder.findRequiredView(source, R.id.iv_btn_album, "method 'selectPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_btn_photograph, "method 'startCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startCamera();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_btn_createroom, "method 'createRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createRoom();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_btn_change_bg, "method 'changebg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changebg();
      }
    });
  }

  /**
   * Nulls the ten fields that bind assigned, so the target stops holding those views; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mIvInputType = null;
    target.mEtInput = null;
    target.mNimAudioRecordBtn = null;
    target.mIvExpress = null;
    target.mIvMore = null;
    target.mBtnSend = null;
    target.mExtensionLayout = null;
    target.mExpressLayout = null;
    target.mSendEmojiTv = null;
    target.ivGift = null;
  }
}
