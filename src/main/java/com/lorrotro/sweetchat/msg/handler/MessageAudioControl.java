/*
 * Plays voice messages and marks them read, on top of BaseAudioControl's player. doPlay downloads
 * the audio attachment when its local file is missing and plays only after a successful download;
 * otherwise it plays at once. playAndMarkRead requires an SD card, plays through an
 * AudioMessagePlayable and, if playback starts, saves the read status of an unread incoming clip.
 * bindListener installs a PlayerListener for each playable, and the static helpers let that
 * listener reach the control.
 */
package com.lorrotro.sweetchat.msg.handler;

import android.content.Context;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.base.BaseAudioControl;
import com.lorrotro.sweetchat.msg.inter.AudioMessagePlayable;
import com.lorrotro.sweetchat.msg.inter.Playable;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.NimUIKit;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * 消息语音播放控制
 */
public class MessageAudioControl extends BaseAudioControl<IMMessage> {

    /**
     * Lazily filled by getInstance and shared by its callers; being public, it can also be read or
     * replaced directly.
     */
    public static MessageAudioControl instance;

    public MessageAudioControl(Context appContext) {
        super(appContext, true);
    }

    @Override
    public void bindListener(final Playable playable, AudioControlListener listener) {
        this.controlListener = listener;
        // Each bind installs a fresh PlayerListener holding the current player and this playable,
        // with the caller's listener attached.
        BasePlayerListener bpl = new PlayerListener(this, audioPlayer, playable);
        bpl.setListener(listener);
        audioPlayer.setOnPlayListener(bpl);
    }

    /**
     * 播放音频消息
     */
    @Override
    public void doPlay(final long itemId, final IMMessage message, final AudioControlListener listener, final int position) {
        // The cast assumes an audio attachment; any other attachment type throws
        // ClassCastException.
        FileAttachment attachment = (AudioAttachment) message.getAttachment();
        File file=new File(attachment.getPathForSave());
        // A missing file triggers a download; a failed download ends silently, with neither
        // playback nor a call to the listener.
        if (!file.exists()){
            NIMClient.getService(MsgService.class)
                    .downloadAttachment(message, false)
                    .setCallback(new RequestCallbackWrapper() {

                        @Override
                        public void onResult(int code, Object result, Throwable exception) {
                            if (code == ResponseCode.RES_SUCCESS && exception == null) {
                                // Both paths pass true as isOutgoingMsg, whatever the message's
                                // direction.
                                playMessage(MessageAudioControl.this, message, listener,position,true, itemId);
                            }
                        }
                    });
        }else {
            playAndMarkRead(message, listener, position, true, itemId);
        }
    }

    /**
     * The context argument is ignored and the instance is built from NimUIKit.getAppContext(); the
     * null check is repeated inside the lock so a thread that waited does not create another.
     */
    public static MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            synchronized (MessageAudioControl.class){
                if (instance == null) {
                    instance = new MessageAudioControl(NimUIKit.getAppContext());
                }
            }
        }

        return instance;
    }

    /**
     * Static bridges used by PlayerListener: starting delegates to reset and stopping to
     * playEndTip.
     */
    public static void startPlayback(MessageAudioControl control, Playable playable) {
        control.reset(playable);
    }

    public static void stopPlayback(MessageAudioControl control) {
        control.playEndTip();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void stop() {
        super.stop();
    }

    /**
     * Returns the base control's playable field, which PlayerListener reads after completion.
     */
    public static Playable getCurrentPlayable(MessageAudioControl control) {
        return control.playable;
    }

    public static void playMessage(MessageAudioControl control, IMMessage message, AudioControlListener listener,
                                   int position, boolean isOutgoingMsg, long itemId) {
        control.playAndMarkRead(message, listener, position,isOutgoingMsg, itemId);
    }

    /**
     * 播放并且标记为已读
     */
    public final void playAndMarkRead(IMMessage message, AudioControlListener listener, int position, boolean isOutgoingMsg, long itemId) {
        // Without an SD card a toast is shown, and nothing plays or changes status.
        if (!ChatUtils.hasSdCard()){
            ToastHelper.showToast(this.context,this.context.getString(R.string.qingcharusdka));
            return;
        }

        boolean success = play(new AudioMessagePlayable(message), listener,position, isOutgoingMsg, itemId, false);
        // Status changes only when play reports success; updateIMMessageStatus stores the new read
        // status through the SDK.
        if (success && isUnreadAudio(message)) {
            message.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
        }
    }


    /**
     * 判断是否是未读语音消息
     */
    public boolean isUnreadAudio(IMMessage message) {
        // All four conditions must hold: an incoming audio message whose attachment has finished
        // transferring and whose status is not yet read.
        return message.getMsgType() == MsgTypeEnum.audio && message.getDirect() == MsgDirectionEnum.In
                && message.getAttachStatus() == AttachStatusEnum.transferred && message.getStatus() != MsgStatusEnum.read;
    }

}
