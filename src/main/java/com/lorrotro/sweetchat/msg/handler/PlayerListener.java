/*
 * Reacts to player events for one playable of a MessageAudioControl and ignores every event once
 * isCurrent returns false. On completion it runs reset, tells the listener through onPlayEnd, then
 * runs playEndTip; interrupts and errors pass on to the base handling.
 */
package com.lorrotro.sweetchat.msg.handler;

import com.lorrotro.sweetchat.msg.base.BaseAudioControl;
import com.lorrotro.sweetchat.msg.inter.Playable;
import com.lorrotro.sweetchat.msg.share.AudioPlayer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 语音消息播放监听
 */
public class PlayerListener extends BaseAudioControl<IMMessage>.BasePlayerListener {

        public final MessageAudioControl control;

        public PlayerListener(MessageAudioControl control_, AudioPlayer player, Playable playable) {
            // Qualified superclass constructor call: control_ serves as the enclosing
            // BaseAudioControl instance the inner base class needs.
            control_.super(player, playable);
            this.control = control_;
        }

        @Override
        public void onCompletion() {
            if (!isCurrent()) {
                return;
            }

            // reset runs before onPlayEnd, so the listener receives whatever playable the control
            // holds after the reset.
            MessageAudioControl.startPlayback(control, item);
            if (listener != null) {
                listener.onPlayEnd(MessageAudioControl.getCurrentPlayable(control));
            }

            MessageAudioControl.stopPlayback(control);
        }

        @Override
        public void onInterrupt() {
            if (!isCurrent()) {
                return;
            }

            super.onInterrupt();
        }

        @Override
        public void onError(String error) {
            if (!isCurrent()) {
                return;
            }

            super.onError(error);
        }
    }
