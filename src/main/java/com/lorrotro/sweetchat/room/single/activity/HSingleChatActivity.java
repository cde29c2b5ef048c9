/*
 * Runs a one-to-one timed voice match, first as a matching screen and then as a chat screen with
 * an end-of-call rating panel. On the matching screen it loads ten user photos and polls the
 * server every three seconds until a room comes back, either from that poll or from a
 * SingleInviteSuccessEvent. applyInfo then switches to the chat screen and starts the shared state
 * for one room: roomId joins an RTM channel, an RTC audio channel and an MQTT topic. An RTC join
 * by the peer starts the call timer; a timeout or an early leave calls handleUserLeft, which shows
 * the rating panel. Closing posts the chosen labels and finishes, and onStop releases everything
 * when the activity is finishing.
 */
package com.lorrotro.sweetchat.room.single.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.SingleEvaluationCallBack;
import com.lorrotro.sweetchat.callback.SingleInfoCallBack;
import com.lorrotro.sweetchat.callback.SingleMoreCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.SingleInviteSuccessEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.InfoCallBackModel;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.LinkSendModel;
import com.lorrotro.sweetchat.model.LinkTypeModel;
import com.lorrotro.sweetchat.model.SingleEvaluationModel;
import com.lorrotro.sweetchat.model.SingleInfoModel;
import com.lorrotro.sweetchat.model.SingleLabelInfoModel;
import com.lorrotro.sweetchat.model.SingleSendModel;
import com.lorrotro.sweetchat.model.SingleUserModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.room.single.adapter.EvaluationAdapter;
import com.lorrotro.sweetchat.room.single.adapter.EvaluationEndAdapter;
import com.lorrotro.sweetchat.room.single.adapter.TagAdapter;
import com.lorrotro.sweetchat.room.single.dialog.SingleInfoDialog;
import com.lorrotro.sweetchat.room.single.dialog.SingleMoreDialog;
import com.lorrotro.sweetchat.room.single.view.TagFlowLayout;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyAnimateUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.hivemq.client.mqtt.MqttClient;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import java.util.function.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as its own MQTT connection listener, so the client built in connectMqtt reports connects
 * and drops back here, where onConnected subscribes and onDisconnected schedules retries.
 */
public class HSingleChatActivity extends BaseActivity implements MqttClientConnectedListener, MqttClientDisconnectedListener {
    /**
     * rlChat holds the two-user call screen and rlMatch (below) holds the matching screen;
     * initValue, applyInfo and handleUserLeft keep exactly one of them visible.
     */
    @Bind(R.id.rl_chat)
    public RelativeLayout rlChat;
    @Bind(R.id.rl_photo)
    public RelativeLayout rlPhoto;
    @Bind(R.id.iv_bg_photo_left)
    public ImageView ivBgPhotoLeft;
    @Bind(R.id.iv_photo_left)
    public ImageView ivPhotoLeft;
    @Bind(R.id.iv_bg_ring_left)
    public ImageView ivBgRingLeft;
    /**
     * ivMicLeft and ivMicRight show each side's mute state; the selected state means muted and is
     * set locally by the microphone button or remotely by SINGLE_MIC MQTT messages.
     */
    @Bind(R.id.iv_mic_left)
    public ImageView ivMicLeft;
    @Bind(R.id.tv_leave_left)
    public TextView tvLeaveLeft;
    @Bind(R.id.tv_name_left)
    public TextView tvNameLeft;
    @Bind(R.id.tv_time)
    public TextView tvTime;
    @Bind(R.id.tv_status)
    public TextView tvStatus;
    @Bind(R.id.iv_bg_photo_right)
    public ImageView ivBgPhotoRight;
    @Bind(R.id.iv_photo_right)
    public ImageView ivPhotoRight;
    @Bind(R.id.iv_bg_ring_right)
    public ImageView ivBgRingRight;
    @Bind(R.id.iv_mic_right)
    public ImageView ivMicRight;
    @Bind(R.id.tv_leave_right)
    public TextView tvLeaveRight;
    @Bind(R.id.tv_name_right)
    public TextView tvNameRight;
    /**
     * llEvaluate is the in-call label panel shown after request 7000206; llEndEvaluate is the
     * end-of-call panel that handleUserLeft reveals.
     */
    @Bind(R.id.ll_evaluate)
    public LinearLayout llEvaluate;
    @Bind(R.id.ll_end_evaluate)
    public LinearLayout llEndEvaluate;
    @Bind(R.id.tv_mine_evaluate)
    public TextView tvMineEvaluate;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_other_evaluate)
    public TextView tvOtherEvaluate;
    @Bind(R.id.rv_end_list)
    public RecyclerView rvEndList;
    @Bind(R.id.tv_end_other_evaluate)
    public TextView tvEndOtherEvaluate;
    @Bind(R.id.fl_bottom)
    public FrameLayout flBottom;
    /**
     * The selected state of ivMicrophone means the local recording is muted, and ivSound selected
     * means all remote audio is muted; no other field tracks these states.
     */
    @Bind(R.id.iv_microphone)
    public ImageView ivMicrophone;
    @Bind(R.id.iv_sound)
    public ImageView ivSound;
    @Bind(R.id.iv_heat)
    public ImageView ivHeat;
    @Bind(R.id.iv_more)
    public ImageView ivMore;
    /**
     * Hidden by applyInfo and shown again by showCloseDelayed after five seconds, so a new call
     * cannot be closed right away.
     */
    @Bind(R.id.iv_close)
    public ImageView ivClose;
    @Bind(R.id.rl_match)
    public RelativeLayout rlMatch;
    @Bind(R.id.iv_bg_match_photo)
    public ImageView ivBgMatchPhoto;
    @Bind(R.id.rl_match_name)
    public RelativeLayout rlMatchName;
    @Bind(R.id.tv_match_name)
    public TextView tvMatchName;
    @Bind(R.id.iv_match_photo)
    public ImageView ivMatchPhoto;
    @Bind(R.id.fl_match_plate)
    public FrameLayout flMatchPlate;
    /**
     * The ten photo views sit on flMatchPlate; startPhotoAnimation turns the plate and
     * counter-rotates each photo, and showPhotos fills them from the first ten users in the list.
     */
    @Bind(R.id.iv_photo_one)
    public ImageView ivPhotoOne;
    @Bind(R.id.iv_photo_two)
    public ImageView ivPhotoTwo;
    @Bind(R.id.iv_photo_three)
    public ImageView ivPhotoThree;
    @Bind(R.id.iv_photo_four)
    public ImageView ivPhotoFour;
    @Bind(R.id.iv_photo_five)
    public ImageView ivPhotoFive;
    @Bind(R.id.iv_photo_six)
    public ImageView ivPhotoSix;
    @Bind(R.id.iv_photo_seven)
    public ImageView ivPhotoSeven;
    @Bind(R.id.iv_photo_eight)
    public ImageView ivPhotoEight;
    @Bind(R.id.iv_photo_nine)
    public ImageView ivPhotoNine;
    @Bind(R.id.iv_photo_ten)
    public ImageView ivPhotoTen;
    @Bind(R.id.sv_match_photo)
    public SVGAImageView svMatchPhoto;
    @Bind(R.id.iv_match_back)
    public ImageView ivMatchBack;
    @Bind(R.id.fl_chat_title)
    public FrameLayout flChatTitle;
    @Bind(R.id.fl_match_five)
    public FrameLayout flMatchFive;
    @Bind(R.id.fl_match_four)
    public FrameLayout flMatchFour;
    @Bind(R.id.fl_match_three)
    public FrameLayout flMatchThree;
    @Bind(R.id.fl_match_two)
    public FrameLayout flMatchTwo;
    @Bind(R.id.fl_match_one)
    public FrameLayout flMatchOne;
    @Bind(R.id.tf_tag)
    public TagFlowLayout tfTag;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.v_top)
    public View vTop;


    /**
     * Adapters are created in initAdapter; evaluationAdapter feeds the in-call list,
     * endEvaluationAdapter the end-of-call list whose selected labels are posted on close, and
     * tagAdapter the peer's tag flow.
     */
    public EvaluationAdapter evaluationAdapter;
    public EvaluationEndAdapter endEvaluationAdapter;
    public TagAdapter tagAdapter;

    /**
     * RTC carries the audio, RTM joining gates the RTC join, and MQTT carries mute and label
     * signals; releaseRtcAndRtm and disconnectMqtt tear them down.
     */
    public RtcEngine rtcEngine;
    public RtmClient rtmClient;
    public RtmChannel rtmChannel;
    public SVGAParser svgaParser;
    public IRtcEngineEventHandler rtcEventHandler;
    public Mqtt3AsyncClient mqttClient;


    /**
     * Filled from the intent in initParam and used only when singleType is 1, which skips
     * matching.
     */
    public SingleInfoModel singleInfo;
    /**
     * leftUserId and rightUserId come from the user_id of the two users in applyInfo and decide
     * which side a uid or message belongs to; isMoney is sent on each poll and becomes "2" once
     * the user accepts a paid match.
     */
    public String leftUserId, rightUserId, isMoney;
    /**
     * callTime is the call length in seconds from the server and elapsedTime counts seconds on the
     * UI thread; both are reset to 0 when a call ends, which stops startCallTimer from starting
     * again.
     */
    public int singleType = 0, callTime, elapsedTime;
    /**
     * A non-null photoTimer doubles as the flag that keeps the match polling and the photo
     * animation loop running; stopPhotoTimer nulls it.
     */
    public Timer photoTimer, callTimer, reconnectTimer;

    public ReConnectionTask reconnectTask;
    /**
     * Set true by disconnectMqtt so that the disconnect callback it causes does not schedule a
     * reconnect.
     */
    public boolean mqttClosed = false;
    /**
     * Starts empty and is replaced in applyInfo; it names the RTM channel, the RTC channel and the
     * MQTT topic, and incoming MQTT messages are dropped unless their roomid matches it.
     */
    public String roomId = "";

    /**
     * "1" or "2", passed to SingleMoreDialog; the reply to request 7000205 flips it, so is_label
     * "1" gives "2" and anything else gives "1".
     */
    public String labelStatus;
    /**
     * Current plate angle in degrees, moved by -36 each animation step and reset to 0 after ten
     * steps.
     */
    public float photoRotation = 0;


    /**
     * Builds the three adapters and attaches the two rating lists to three-column grids; the
     * in-call adapter has selection off while the end-of-call adapter keeps its own selection for
     * submitLabelMap.
     */
    @Override
    public void initAdapter() {
        tagAdapter = new TagAdapter(mContext);
        tagAdapter.setSelectMode(false);

        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvList.setHasFixedSize(true);
        evaluationAdapter = new EvaluationAdapter(mContext);
        evaluationAdapter.setSelectMode(false);
        evaluationAdapter.setCallBack(new SingleEvaluationCallBack() {
            @Override
            public void onEvaluationLike(int pos, SingleEvaluationModel info) {

            }

            @Override
            public void onEvaluationDislike(int pos, SingleEvaluationModel info) {

            }
        });
        evaluationAdapter.bindToRecyclerView(rvList);

        rvEndList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvEndList.setHasFixedSize(true);
        endEvaluationAdapter = new EvaluationEndAdapter(mContext);
        endEvaluationAdapter.bindToRecyclerView(rvEndList);


    }

    /**
     * Wires the back, close, microphone, sound and more buttons; only the close and back buttons
     * end the activity.
     */
    @Override
    public void initListener() {
        ivMatchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a tracking point before closing; when the end-of-call adapter exists,
                // finish happens later, in the reply or error handler for request 7000208 or in
                // submitLabelMap when nothing is selected.
                jointPoint("hl_match_chatRoom");
                if (endEvaluationAdapter != null){
                    submitLabelMap(endEvaluationAdapter.getSelectedLabels());
                }else{
                    finish();
                }
            }
        });

        // Muting sends SINGLE_MIC type "1" over MQTT and drops the recording volume to 0; unmuting
        // sends type "2" and sets the volume to 200. The side icon updated depends on whether the
        // current wowo id equals leftUserId or rightUserId; if it matches neither, the tap does
        // nothing.
        ivMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentUid = getSafeUser().getWowo_id();
                if (currentUid != null && currentUid.equals(leftUserId)) {
                    if (ivMicrophone.isSelected()) {
                        ivMicrophone.setSelected(false);
                        ivMicLeft.setSelected(false);
                        SingleSendModel model = new SingleSendModel();
                        model.setMsg_type(LinkTypeModel.SINGLE_MIC);
                        model.setType("2");
                        sendChannelMessage(model);
                        if (rtcEngine != null) {
                            rtcEngine.adjustRecordingSignalVolume(200);
                        }
                    } else {
                        ivMicrophone.setSelected(true);
                        ivMicLeft.setSelected(true);
                        SingleSendModel model = new SingleSendModel();
                        model.setMsg_type(LinkTypeModel.SINGLE_MIC);
                        model.setType("1");
                        sendChannelMessage(model);
                        if (rtcEngine != null) {
                            rtcEngine.adjustRecordingSignalVolume(0);
                        }
                    }
                } else if (currentUid != null && currentUid.equals(rightUserId)) {
                    if (ivMicrophone.isSelected()) {
                        ivMicrophone.setSelected(false);
                        ivMicRight.setSelected(false);
                        SingleSendModel model = new SingleSendModel();
                        model.setMsg_type(LinkTypeModel.SINGLE_MIC);
                        model.setType("2");
                        sendChannelMessage(model);
                        if (rtcEngine != null) {
                            rtcEngine.adjustRecordingSignalVolume(200);
                        }
                    } else {
                        ivMicrophone.setSelected(true);
                        ivMicRight.setSelected(true);
                        SingleSendModel model = new SingleSendModel();
                        model.setMsg_type(LinkTypeModel.SINGLE_MIC);
                        model.setType("1");
                        sendChannelMessage(model);
                        if (rtcEngine != null) {
                            rtcEngine.adjustRecordingSignalVolume(0);
                        }
                    }
                }
            }
        });

        // Only toggles remote playback with muteAllRemoteAudioStreams; nothing is sent to the
        // peer, and the local microphone is left alone.
        ivSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivSound.isSelected()) {
                    ivSound.setSelected(false);
                    if (rtcEngine != null) {
                        rtcEngine.muteAllRemoteAudioStreams(false);
                    }
                } else {
                    ivSound.setSelected(true);
                    if (rtcEngine != null) {
                        rtcEngine.muteAllRemoteAudioStreams(true);
                    }
                }
            }
        });

        // Default status before any 7000205 reply arrives; the more dialog reads it every time it
        // opens.
        labelStatus = "1";
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleMoreDialog dialog = new SingleMoreDialog(mContext);
                dialog.setTagStatus(labelStatus);
                // Choosing an item posts the new status as request 7000205, whose reply updates
                // labelStatus; the other action opens the report screen for rightUserId, even when
                // the current user is the right-hand user.
                dialog.setCallback(new SingleMoreCallBack() {
                    @Override
                    public void onMoreItemClick(String status) {
                        postLabelStatus(status);
                    }

                    @Override
                    public void onMoreClick() {
                        if (rightUserId != null) {
                            Intent intent = new Intent(mContext, HJuBaoActivity.class);
                            intent.putExtra("towowoid", rightUserId);
                            startActivity(intent);
                        }
                    }
                });
                dialog.show();
            }
        });
    }


    @Override
    public void initNetCallback() {
        // Maps each request code to its response type in parseResponse and handles the parsed
        // object in onSuccess; unknown codes such as 7000209 parse to null and have no onSuccess
        // branch.
        mCallback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                // Each branch picks the fastjson TypeReference the matching onSuccess branch casts
                // to; a wrong pairing would throw ClassCastException, which only the 7000202 and
                // 7000204 branches catch.
                if (requestCode == 7000202) {//用户图片（10个以上才可以进入匹配）
                    return JSON.parseObject(response, new TypeReference<ApiListResponse<SingleUserModel>>() {
                    });
                } else if (requestCode == 7000204) {//判断是否可以与对方匹配
                    return JSON.parseObject(response, new TypeReference<ApiObjResponse<SingleInfoModel>>() {
                    });
                } else if (requestCode == 7000208) {//加标签
                    return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                    });
                } else if (requestCode == 7000205 || requestCode == 7000206) {//标签开关、对方标签
                    return JSON.parseObject(response, new TypeReference<ApiObjResponse<SingleLabelInfoModel>>() {
                    });
                } else if (requestCode == 7000207) {//获取标签内容
                    return JSON.parseObject(response, new TypeReference<ApiListResponse<SingleEvaluationModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object obj) {
                if (requestCode == 7000202) {
                    try {
                        ApiListResponse<SingleUserModel> baseResponse = (ApiListResponse<SingleUserModel>) obj;
                        if (baseResponse != null && baseResponse.isSuccessed() && baseResponse.getResult() != null) {
                            List<SingleUserModel> userList = baseResponse.getResult();
                            // showPhotos reads indices 0 to 9, so a list of nine or fewer users
                            // leaves the photos empty and never starts polling or the animation.
                            if (userList.size() > 9) {
                                showPhotos(userList);
                                startPhotoTimer();
                            }
                        } else if (baseResponse != null) {

                            showToast(baseResponse.getMsg());
                        } else {

                            showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 7000204) {
                    try {
                        // Handles one poll result in three ordered cases: not enough coins ends
                        // the screen or goes to payment, a paid retry asks for consent once a day,
                        // and a full room model starts the call. Any other reply is ignored, so
                        // the next poll three seconds later asks again.
                        ApiObjResponse<SingleInfoModel> baseResponse = (ApiObjResponse<SingleInfoModel>) obj;
                        if (baseResponse != null && baseResponse.isSuccessed() && baseResponse.getResult() != null) {
                            SingleInfoModel info = baseResponse.getResult();
                            if ("1".equals(info.getNo_money())) {//金币不足
                                SingleInfoDialog dialog = new SingleInfoDialog(mContext);
                                dialog.setDialogType(0);
                                dialog.setInfo(getString(R.string.single_money_no));
                                dialog.setConfirmText(getString(R.string.plate_pay));
                                dialog.setCallBack(new SingleInfoCallBack() {
                                    @Override
                                    public void onInfoClick() {
                                        mContext.finish();
                                    }

                                    @Override
                                    public void onInfoLoaded(InfoCallBackModel confirm) {
                                        Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                        startActivity(intent);
                                        mContext.finish();
                                    }
                                });
                                dialog.show();
                            } else if ("2".equals(info.getIs_free())) {
                                String lastTime = MyCommonUtil.getTodayDateString();
                                Object remindObj = SharedPreferencesUtils.get(mContext, "single_remind_today", "");
                                if (lastTime.equals("" + remindObj)) {
                                    isMoney = "2";
                                } else {
                                    SingleInfoDialog dialog = new SingleInfoDialog(mContext);
                                    dialog.setDialogType(2);
                                    dialog.setInfo(getString(R.string.single_again_pay, info.getMoney()));
                                    dialog.setConfirmText(getString(R.string.single_again));
                                    dialog.setCancelText(getString(R.string.single_refuse));
                                    dialog.setCallBack(new SingleInfoCallBack() {
                                        @Override
                                        public void onInfoClick() {
                                            mContext.finish();
                                        }

                                        @Override
                                        public void onInfoLoaded(InfoCallBackModel confirm) {
                                            // Takes effect on the next poll, because
                                            // requestMoneyCheck reads isMoney each time; ticking
                                            // the remind option stores today's date so later
                                            // prompts are skipped until the date changes.
                                            isMoney = "2";
                                            if (confirm != null && confirm.isGoRemind()) {
                                                SharedPreferencesUtils.put(mContext, "single_remind_today", MyCommonUtil.getTodayDateString());
                                            }
                                        }
                                    });
                                    dialog.show();
                                }
                            } else if (info.getRoom_id() != null && info.getUser() != null && info.getTo_user() != null) {
                                // Polling stops before applyInfo so no further 7000204 reply can
                                // reapply a room; clearAnimations then stops the view animations
                                // of the match screen.
                                stopPhotoTimer();
                                applyInfo(info);
                                clearAnimations();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 7000205) {
                    // Unlike the branches above, a wrong result type here and in the next two
                    // branches throws out of onSuccess, since they have no try block.
                    ApiObjResponse<SingleLabelInfoModel> baseResponse = (ApiObjResponse<SingleLabelInfoModel>) obj;
                    if (baseResponse != null && baseResponse.isSuccessed() && baseResponse.getResult() != null) {
                        SingleLabelInfoModel labelInfo = baseResponse.getResult();
                        if("1".equals(labelInfo.getIs_label())){
                            labelStatus = "2";
                        }else{
                            labelStatus = "1";
                        }
                    } else if (baseResponse != null) {
                        showToast(baseResponse.getMsg());
                    } else {
                        showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
                    }
                } else if (requestCode == 7000206) {
                    ApiObjResponse<SingleLabelInfoModel> baseResponse = (ApiObjResponse<SingleLabelInfoModel>) obj;
                    if (baseResponse != null && baseResponse.isSuccessed() && baseResponse.getResult() != null) {
                        SingleLabelInfoModel labelInfo = baseResponse.getResult();
                        // user_label fills the peer's tag flow and label_list fills the in-call
                        // grid; the panel is shown even when both lists are empty.
                        List<SingleEvaluationModel> userTagList = labelInfo.getUser_label();
                        List<SingleEvaluationModel> tagList = labelInfo.getLabel_list();
                        showTags(userTagList);
                        evaluationAdapter.setNewData(tagList);
                        llEvaluate.setVisibility(View.VISIBLE);
                    } else if (baseResponse != null) {
                        showToast(baseResponse.getMsg());
                    } else {
                        showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
                    }
                } else if (requestCode == 7000207) {
                    ApiListResponse<SingleEvaluationModel> baseResponse = (ApiListResponse<SingleEvaluationModel>) obj;
                    // Success alone is enough here; a null result list is passed to setNewData as
                    // it is.
                    if (baseResponse != null && baseResponse.isSuccessed()) {
                        List<SingleEvaluationModel> data = baseResponse.getResult();
                        endEvaluationAdapter.setNewData(data);
                    } else if (baseResponse != null) {
                        showToast(baseResponse.getMsg());
                    } else {
                        showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
                    }
                } else if (requestCode == 7000208) {
                    // The close path ends here, so the activity finishes only once the label post
                    // has returned.
                    finish();
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception e) {
                // Code 7000208 finishes on error too, so a failed label post still closes the
                // screen; every other code only shows a toast with the code appended.
                if (requestCode != 7000208) {
                    showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
                } else {
                    finish();
                }
            }
        };
    }


    /**
     * Reads the launch mode and an optional room model; a bad cast is caught and leaves singleInfo
     * null, which initValue then treats as normal matching.
     */
    @Override
    public void initParam() {
        try {
            if (getIntent() != null) {
                singleType = getIntent().getIntExtra("singleType", 0);
                Object obj = getIntent().getSerializableExtra("singleInfoModel");
                if (obj != null) {
                    singleInfo = (SingleInfoModel) obj;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initValue() {
        try {
            // Mode 1 with a model goes straight to the call; anything else shows the match screen
            // with the user's own name and avatar and requests the photo list, which starts
            // polling if it holds more than nine users.
            if (singleType == 1 && singleInfo != null) {
                applyInfo(singleInfo);
            } else {
                // The parser is created only here, so playSvgaAnimation does nothing in mode 1.
                svgaParser = new SVGAParser(mContext);
                requestUserList();
                if (mContext != null) {
                    UserModel safeUserModel = mContext.getSafeUser();
                    if (safeUserModel != null) {
                        tvMatchName.setText(safeUserModel.getNickname() + "");
                        GlideUtils.loadUrl(mContext, safeUserModel.getIcon_url(), ivMatchPhoto);
                    }
                }
                rlChat.setVisibility(View.GONE);
                rlMatch.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initView() {
        // The layout must be bound before adjustStatusBar uses vBg and vTop; RTC and RTM are
        // created here, ahead of any room, and RTM login begins at once.
        setContentView(R.layout.activity_single_chat);
        ButterKnife.bind(this);
        EventUtil.register(this);
        adjustStatusBar(vBg, vTop);
        initRtc();
        initRtm();
    }

    /**
     * Only unbinding and the EventBus unregister happen here; network and media teardown happens
     * in onStop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ButterKnife.unbind(this);
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cleanup runs only when the activity is finishing, so going to the background keeps the call
     * alive. elapsedTime is zeroed first so any later RTC offline callback fails its elapsedTime >
     * 0 check. Request 7000209 is sent without a result handler.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (isFinishing()) {
                elapsedTime = 0;
                fetchRoomStatus();
                releaseRtcAndRtm();
                disconnectMqtt();
                clearAnimations();
                stopCallTimer();
                stopPhotoTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the same match path as a 7000204 reply: the event carries the room model as JSON, and
     * applyInfo finishes the screen if that model lacks a room or either user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void singleInviteSuccessEvent(SingleInviteSuccessEvent event) {
        try {
            if (event != null && event.getData() != null) {
                SingleInfoModel info = JSON.parseObject(event.getData(), SingleInfoModel.class);
                stopPhotoTimer();
                applyInfo(info);
                clearAnimations();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Any earlier client is disconnected and replaced, so each call rebuilds the connection from
     * scratch. The host comes from a system property with a fallback, port 1883, and a 60-second
     * keep-alive. This activity gets the connect and disconnect callbacks. The reconnect timer
     * calls this method on its own thread.
     */
    public final void connectMqtt() {
        try {
            if (mqttClient != null) {
                mqttClient.disconnect();
                mqttClient = null;
            }
            mqttClient = MqttClient.builder()
                    .useMqttVersion3()
                    .identifier(mContext.getSafeUser().getWowo_id())
                    .serverHost(System.getProperty("sweetchat.mqttHost", "mqtt.chathost.example"))
                    .serverPort(1883)
                    .addConnectedListener((MqttClientConnectedListener) this)
                    .addDisconnectedListener((MqttClientDisconnectedListener) this)
                    .buildAsync();
            mqttClient.connectWith().keepAlive(60).simpleAuth()
                    .username(mContext.getSafeUser().getWowo_id())
                    .password(mContext.getSafeUser().getUser_id().getBytes())
                    .applySimpleAuth()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * to_wowo_id is the current user and wowo_id is whichever of leftUserId or rightUserId the
     * current user is not; the reply or error for 7000208 finishes the activity.
     */
    public final void postLabels(String labelNames, String labelIds) {
        HashMap<String, String> paramMap = getBaseParams();
        String currentUid = mContext.getSafeUser().getWowo_id();
        paramMap.put("to_wowo_id", currentUid);
        if (currentUid != null && currentUid.equals(leftUserId)) {
            paramMap.put("wowo_id", rightUserId);
        } else {
            paramMap.put("wowo_id", leftUserId);
        }
        paramMap.put("label_names",labelNames);
        paramMap.put("label_ids",labelIds);
        startHttp("POST", InterfaceAddress.isShowUserLabelUrl, paramMap, 7000208);
    }

    /**
     * Only sends the chosen status with the current wowo id; the reply under 7000205 updates
     * labelStatus.
     */
    public final void postLabelStatus(String status) {
        HashMap<String, String> paramMap = getBaseParams();
        String currentUid = getSafeUser().getWowo_id();
        paramMap.put("wowo_id", currentUid);
        paramMap.put("is_label", status);
        startHttp("POST", InterfaceAddress.speechMatchingUrl, paramMap, 7000205);
    }

    /**
     * Asks for the peer's data with is_me "2"; onSuccess under 7000206 fills the tag flow and the
     * in-call grid.
     */
    public final void requestPeerInfo() {
        HashMap<String, String> paramMap = getBaseParams();
        String currentUid = mContext.getSafeUser().getWowo_id();
        if (currentUid != null && currentUid.equals(leftUserId)) {
            paramMap.put("wowo_id", rightUserId);
        } else {
            paramMap.put("wowo_id", leftUserId);
        }
        paramMap.put("is_me", "2");
        startHttp("POST", InterfaceAddress.addUserLabelUrl, paramMap, 7000206);
    }


    /**
     * Called from handleUserLeft to fill the end-of-call grid for the peer; the reply comes back
     * as 7000207.
     */
    public final void requestEvaluations() {
        HashMap<String, String> paramMap = getBaseParams();
        String currentUid = mContext.getSafeUser().getWowo_id();
        if (currentUid != null && currentUid.equals(leftUserId)) {
            paramMap.put("wowo_id", rightUserId);
        } else {
            paramMap.put("wowo_id", leftUserId);
        }
        startHttp("POST", InterfaceAddress.setIsLabelUrl, paramMap, 7000207);
    }

    public final void requestUserList() {
        HashMap<String, String> paramMap = getBaseParams();
        startHttp("POST", InterfaceAddress.dataLogPutUrl, paramMap, 7000202);
    }


    /**
     * Runs on the photoTimer thread every three seconds. isMoney is null until the user accepts a
     * paid match and "2" afterwards. A null user leaves out the user fields but still sends the
     * request.
     */
    public final void requestMoneyCheck() {
        try {
            HashMap<String, String> paramMap = getBaseParams();
            UserModel userModel = getSafeUser();
            if (userModel != null) {
                paramMap.put("user_id", userModel.getUser_id());
                paramMap.put("sex", userModel.getSex() + "");
                paramMap.put("nickname", userModel.getNickname());
            }
            paramMap.put("is_money", isMoney);
            startHttp("POST", InterfaceAddress.userAnswerUrl, paramMap, 7000204);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sent from onStop with the current wowo id; parseResponse has no branch for 7000209, so
     * nothing in this activity reads the reply.
     */
    public final void fetchRoomStatus() {
        HashMap<String, String> paramMap = getBaseParams();
        paramMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.insertFlagGuessStartUrl, paramMap, 7000209);
    }


    /**
     * The client listener ignores all of its events; after creation, login starts at once and
     * keeps retrying every five seconds while the activity is not finishing.
     */
    public final void initRtm() {
        LogUtil.logTrace("初始化RTM");
        try {
            String appId = mContext.getString(R.string.private_app_id);
            rtmClient = RtmClient.createInstance(mContext, appId, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                }

                @Override
                public void onTokenExpired() {

                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

                }

                @Override
                public synchronized void onMessageReceived(RtmMessage message, String peerId) {

                }


                @Override
                public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

                }

                @Override
                public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

                }

                @Override
                public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                }

                @Override
                public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                }
            });

            loginRtm();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void initRtc() {
        try {
            rtcEventHandler = new IRtcEngineEventHandler() {
                @Override
                public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                    LogUtil.logTrace("音频：onJoinChannelSuccess===" + uid + "==" + channel);
                }

                // RTC callbacks come from the SDK thread, so the timer start is posted to the UI
                // thread; it starts only if the chat screen is showing, and startCallTimer ignores
                // repeat joins once counting has begun.
                @Override
                public void onUserJoined(int uid, int elapsed) {
                    LogUtil.logTrace("音频：onUserJoined===" + uid);
                    try {
                        rlChat.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (rlChat.getVisibility() == View.VISIBLE) {
                                        startCallTimer();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onUserOffline(int uid, int reason) {
                    LogUtil.logTrace("音频：onUserOffline===" + uid);
                    try {
                        String uidStr = uid + "";
                        // Only a leave during a running call counts as early, meaning more than
                        // zero and fewer than callTime seconds. Leaves before the first tick or
                        // after the end are ignored, as is the local uid. The RTC uid is turned
                        // into a string and compared with the two user ids.
                        if (elapsedTime > 0 && elapsedTime < callTime) {
                            String currentUid = getSafeUser().getWowo_id();
                            if (!uidStr.equals(currentUid)) {
                                if (uidStr.equals(leftUserId)) {
                                    rlChat.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (rlChat.getVisibility() == View.VISIBLE) {
                                                    handleUserLeft(1);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else if (uidStr.equals(rightUserId)) {
                                    rlChat.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (rlChat.getVisibility() == View.VISIBLE) {
                                                    handleUserLeft(2);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAudioMixingStateChanged(int state, int errorCode) {
                    super.onAudioMixingStateChanged(state, errorCode);
                }

                // A uid of 0 is the local speaker in Agora reports, so it is mapped to the current
                // wowo id. Any side whose volume is above zero gets its halo shown and a pulse
                // animation restarted on the UI thread at each report; halos are hidden again only
                // by applyInfo.
                @Override
                public void onAudioVolumeIndication(AudioVolumeInfo[] speakerInfos, int totalVolume) {
                    if (speakerInfos != null) {
                        try {
                            for (AudioVolumeInfo speaker : speakerInfos) {
                                String uidStr = speaker.uid == 0 ? mContext.getSafeUser().getWowo_id() : speaker.uid + "";
                                if (uidStr.equals(leftUserId)) {
                                    if (speaker.volume > 0 && ivBgPhotoLeft != null) {
                                        ivBgPhotoLeft.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (ivBgPhotoLeft != null) {
                                                        ivBgPhotoLeft.setVisibility(View.VISIBLE);
                                                        ivBgPhotoLeft.startAnimation(MyAnimateUtil.createPulseAnimation());
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } else if (uidStr.equals(rightUserId)) {
                                    if (speaker.volume > 0 && ivBgPhotoRight != null) {
                                        ivBgPhotoRight.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (ivBgPhotoRight != null) {
                                                        ivBgPhotoRight.setVisibility(View.VISIBLE);
                                                        ivBgPhotoRight.startAnimation(MyAnimateUtil.createPulseAnimation());
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // Both SDKs are created with the same app id string resource. The volume report
            // interval is 1100 ms, with a smoothing factor of 3.
            String appId = mContext.getString(R.string.private_app_id);
            rtcEngine = RtcEngine.create(mContext.getBaseContext(), appId, rtcEventHandler);
            rtcEngine.setAudioProfile(1, 3);
            rtcEngine.setLogFile("/sdcard/chatRoom.log");
            rtcEngine.enableAudioVolumeIndication(1100, 3, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, RTC is joined on the UI thread only if roomId contains the current wowo id. The
     * wowo id is parsed as the int RTC uid, and a non-numeric id throws inside the catch. A room
     * without the id shows a toast and finishes. On failure, the join is retried after five
     * seconds while the activity is not finishing.
     */
    public final void joinRtmChannel() {
        LogUtil.logTrace("开始加入频道");
        try {
            rtmChannel.join(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    try {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LogUtil.logTrace("加入频道成功！");
                                    String currentUid = mContext.getSafeUser().getWowo_id();
                                    if (currentUid != null && roomId.contains(currentUid) && rtcEngine != null) {
                                        rtcEngine.joinChannel(null, roomId, "", Integer.parseInt(mContext.getSafeUser().getWowo_id()));
                                    } else {
                                        showToast(getString(R.string.single_answer_no));
                                        finish();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    LogUtil.logTrace("RTM加入频道失败，尝试重新加入");
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                joinRtmChannel();
                            }
                        }
                    }, 5000l);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The listener ignores all channel events, since messages go over MQTT; the channel exists so
     * that a successful join can trigger the RTC join. roomId starts as "" and not null, so the
     * check does not stop an empty name.
     */
    public final void createRtmChannel() {
        try {
            if (roomId != null) {
                rtmChannel = rtmClient.createChannel(roomId, new RtmChannelListener() {
                    @Override
                    public void onMemberCountUpdated(int i) {

                    }

                    @Override
                    public void onAttributesUpdated(List<RtmChannelAttribute> list) {

                    }

                    @Override
                    public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {

                    }

                    @Override
                    public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {

                    }

                    @Override
                    public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {

                    }

                    @Override
                    public void onMemberJoined(RtmChannelMember rtmChannelMember) {

                    }

                    @Override
                    public void onMemberLeft(RtmChannelMember rtmChannelMember) {

                    }
                });

                joinRtmChannel();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs in with a null token and the wowo id as the RTM user id. Each failure schedules another
     * attempt five seconds later on the main looper until the activity is finishing.
     */
    public final void loginRtm() {
        LogUtil.logTrace("开始登陆RTM");
        try {
            rtmClient.login(null, mContext.getSafeUser().getWowo_id(), new ResultCallback<Void>() {

                @Override
                public void onSuccess(Void responseInfo) {
                    LogUtil.logTrace("登陆RTM成功");
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    LogUtil.logTrace("RTM登入失败，尝试重新登录");
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                loginRtm();
                            }
                        }
                    }, 5000l);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null user leaves that photo view as it is.
     */
    public final void loadPhoto(SingleUserModel user, ImageView iv) {
        if (user != null) {
            GlideUtils.loadUrl(mContext, user.getHead_img(), iv);
        }
    }

    /**
     * Expects at least ten users; a shorter list throws on the first missing index and the catch
     * leaves the remaining views unchanged.
     */
    public final void showPhotos(List<SingleUserModel> list) {
        try {
            loadPhoto(list.get(0), ivPhotoOne);
            loadPhoto(list.get(1), ivPhotoTwo);
            loadPhoto(list.get(2), ivPhotoThree);
            loadPhoto(list.get(3), ivPhotoFour);
            loadPhoto(list.get(4), ivPhotoFive);
            loadPhoto(list.get(5), ivPhotoSix);
            loadPhoto(list.get(6), ivPhotoSeven);
            loadPhoto(list.get(7), ivPhotoEight);
            loadPhoto(list.get(8), ivPhotoNine);
            loadPhoto(list.get(9), ivPhotoTen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears only legacy view animations on the SVGA view, the plate and the ten photos; the
     * ObjectAnimators started by startPhotoAnimation run through their own 300 ms.
     */
    public final void clearAnimations() {
        try {
            svMatchPhoto.clearAnimation();
            flMatchPlate.clearAnimation();
            ivPhotoOne.clearAnimation();
            ivPhotoTwo.clearAnimation();
            ivPhotoThree.clearAnimation();
            ivPhotoFour.clearAnimation();
            ivPhotoFive.clearAnimation();
            ivPhotoSix.clearAnimation();
            ivPhotoSeven.clearAnimation();
            ivPhotoEight.clearAnimation();
            ivPhotoNine.clearAnimation();
            ivPhotoTen.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any running timer, then polls 7000204 after one second and every three seconds
     * after that on the timer thread. The null check lets a task that is already running skip the
     * request once stopPhotoTimer has run. It also starts the SVGA-then-rotate loop, which checks
     * the same field.
     */
    public final void startPhotoTimer() {
        try {
            stopPhotoTimer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (photoTimer != null) {
                            requestMoneyCheck();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            photoTimer = new Timer();
            photoTimer.scheduleAtFixedRate(task, 1000l, 3000l);
            playSvgaAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void startCallTimer() {
        try {
            // Starts only for a positive call length and before the first tick, so repeat
            // onUserJoined calls do nothing once counting has begun; handleUserLeft sets callTime
            // to 0, which blocks any restart.
            if (callTime > 0 && elapsedTime < 1) {
                stopCallTimer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if (callTimer != null && tvTime != null) {
                                tvTime.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The count is kept on the UI thread. With callTime 3,
                                            // ticks 1 and 2 show the running time, tick 3 equals
                                            // callTime, so it shows the full time and ends the
                                            // call with type 0. Any later tick falls to the last
                                            // branch.
                                            elapsedTime++;
                                            if (tvTime != null && (callTime > 0) && (elapsedTime < callTime)) {
                                                String timeStr = MyCommonUtil.formatTimeWithHourPrefix(elapsedTime);
                                                tvTime.setText(timeStr);
                                            } else if (tvTime != null && callTime > 0 && elapsedTime == callTime) {
                                                String timeStr = MyCommonUtil.formatTimeWithHourPrefix(callTime);
                                                tvTime.setText(timeStr);
                                                handleUserLeft(0);
                                            } else {
                                                handleUserLeft(0);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                callTimer = new Timer();
                callTimer.scheduleAtFixedRate(task, 1000l, 1000l);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Cancelling and nulling the timer makes the null check inside a task that is already running
     * skip its UI post.
     */
    public final void stopCallTimer() {
        try {
            if (callTimer != null) {
                callTimer.cancel();
                callTimer.purge();
                callTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stamps room, sender, class 0 and language onto the model, then publishes the JSON to the
     * roomId topic with QoS at most once and no retain. If mqttClient is still null, the
     * NullPointerException is caught and the message is lost; publish failures are only logged.
     */
    public void sendChannelMessage(LinkSendModel data) {
        try {
            data.setRoomid(roomId);
            data.setSend_wowoid(mContext.getSafeUser().getWowo_id());
            data.setMsg_class(0);
            data.setLanguage(UtilsHelper.getLanguage());

            String message = BaseJson.toJson(data);
            LogUtil.logLongTagged("mqtt", "发送的频道消息JOSN=====" + message);

            mqttClient.publishWith()
                    .topic(roomId)
                    .payload(message.getBytes())
                    .qos(MqttQos.AT_MOST_ONCE)
                    .retain(false)
                    .send()
                    .whenComplete((publish, throwable) -> {
                        if (throwable != null) {
                            LogUtil.logLongTagged("mqtt", "发送失败===" + throwable.getMessage());
                        } else {
                            LogUtil.logLongTagged("mqtt", "Channel Msg发送成功---" + publish.getTopic());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * roomId must be set before createRtmChannel and connectMqtt, because the channel name, the
     * RTC join check and the MQTT topic all read it. callTime and elapsedTime are reset here, so a
     * later join starts a fresh count. A model missing the room or either user shows a toast and
     * finishes.
     */
    public final void applyInfo(SingleInfoModel info) {
        try {
            if (info != null && info.getRoom_id() != null && info.getUser() != null && info.getTo_user() != null) {
                roomId = info.getRoom_id();
                ivBgPhotoLeft.setVisibility(View.GONE);
                ivBgPhotoRight.setVisibility(View.GONE);
                callTime = info.getCall_time();
                elapsedTime = 0;
                SingleUserModel leftUser = info.getUser();
                if (leftUser != null) {
                    leftUserId = leftUser.getUser_id();
                    tvNameLeft.setText(leftUser.getNickname() + "");
                    GlideUtils.loadUrl(mContext, leftUser.getIcon_url(), ivPhotoLeft);
                }
                SingleUserModel rightUser = info.getTo_user();
                if (rightUser != null) {
                    rightUserId = rightUser.getUser_id();
                    tvNameRight.setText(rightUser.getNickname() + "");
                    GlideUtils.loadUrl(mContext, rightUser.getIcon_url(), ivPhotoRight);
                }
                createRtmChannel();
                connectMqtt();
                // Loads the peer's tags and the in-call label list for the same room; the reply
                // shows llEvaluate.
                requestPeerInfo();
                ivClose.setVisibility(View.INVISIBLE);
                tvStatus.setVisibility(View.GONE);
                llEndEvaluate.setVisibility(View.GONE);
                flBottom.setVisibility(View.VISIBLE);
                rlMatch.setVisibility(View.GONE);
                rlChat.setVisibility(View.VISIBLE);
                //5秒后再显示关闭按钮
                showCloseDelayed();
            } else {
                showToast(getString(R.string.single_answer_no));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null or empty list leaves the tag flow as it was, so earlier tags are not cleared.
     */
    public final void showTags(List<SingleEvaluationModel> tagList) {
        if (tagList != null && tagList.size() > 0) {
            tagAdapter.setItems(tagList);
            tfTag.setAdapter(tagAdapter);
        }
    }


    /**
     * Type 1 marks the left user as gone, 2 the right user, and any other value means time ran
     * out. Zeroing callTime and elapsedTime blocks later timer starts and offline handling. The UI
     * switch and the rating request happen only while tvTime is bound. Media and MQTT are released
     * in every case.
     */
    public final void handleUserLeft(int type) {
        try {
            callTime = 0;
            elapsedTime = 0;
            stopCallTimer();
            if (tvTime != null) {
                tvTime.setText("00:00:00");
                switch (type) {
                    case 1:
                        ivMicLeft.setVisibility(View.GONE);
                        tvLeaveLeft.setVisibility(View.VISIBLE);
                        tvStatus.setText(R.string.single_advance_end);
                        break;
                    case 2:
                        ivMicRight.setVisibility(View.GONE);
                        tvLeaveRight.setVisibility(View.VISIBLE);
                        tvStatus.setText(R.string.single_advance_end);
                        break;
                    default:
                        tvStatus.setText(R.string.single_time_end);
                        break;
                }
                flBottom.setVisibility(View.GONE);
                llEvaluate.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                llEndEvaluate.setVisibility(View.VISIBLE);
                rlMatch.setVisibility(View.GONE);
                rlChat.setVisibility(View.VISIBLE);
                requestEvaluations();
            }

            releaseRtcAndRtm();
            disconnectMqtt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * new Handler() binds to the calling thread's looper, so this must be called from the UI
     * thread, as applyInfo is; the inner post and the isFinishing check keep a late run from
     * showing the button on a closing screen.
     */
    public final void showCloseDelayed() {
        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (ivClose != null) {
                            ivClose.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (!isFinishing() && ivClose != null) {
                                            ivClose.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 5000l);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Joins keys and values into two comma lists in the map's iteration order and trims the
     * trailing comma, so {"A":"3","B":"7"} gives "A,B" and "3,7"; an empty or null map finishes at
     * once.
     */
    public final void submitLabelMap(Map<String, String> data){
        try {
            if (data != null && data.size() > 0){
                Set<Map.Entry<String, String>> set = data.entrySet();
                StringBuilder ids=new StringBuilder();
                StringBuilder labels=new StringBuilder();
                for (Map.Entry<String, String> entry : set) {
                    labels.append(entry.getKey()).append(",");
                    ids.append(entry.getValue()).append(",");
                }
                labels.deleteCharAt(labels.lastIndexOf(","));
                ids.deleteCharAt(ids.lastIndexOf(","));
                postLabels(ids.toString(),labels.toString());
            }else{
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each pass parses the single_chat.svga asset again and plays it once; the finish callback
     * turns the plate, whose end calls back here, so the loop runs while photoTimer is non-null.
     * If parsing fails, the view is hidden and the loop stops.
     */
    public final void playSvgaAnimation() {
        try {
            if (photoTimer != null && svgaParser != null) {
                svgaParser.parse("single_chat.svga",
                        new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                try {
                                    if (svMatchPhoto != null) {
                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                        svMatchPhoto.setImageDrawable(drawable);
                                        svMatchPhoto.setLoops(1);
                                        svMatchPhoto.setCallback(new SVGACallback() {
                                            @Override
                                            public void onFinished() {
                                                startPhotoAnimation();
                                            }

                                            @Override
                                            public void onRepeat() {

                                            }

                                            @Override
                                            public void onStep(int i, double v) {

                                            }
                                        });
                                        svMatchPhoto.startAnimation();
                                        svMatchPhoto.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError() {
                                try {
                                    if (svMatchPhoto != null) {
                                        svMatchPhoto.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each step turns the plate 36 degrees counter-clockwise over 300 ms while each photo turns
     * the same amount the other way. The photos' bases sit 36 degrees apart, from -18 to -162,
     * with photos six to ten reusing those of one to five.
     */
    public final void startPhotoAnimation() {
        try {
            if (photoTimer != null) {
                float rotate1 = photoRotation;
                float rotate2 = photoRotation - 36f;
                ObjectAnimator plateAnimator = android.animation.ObjectAnimator.ofFloat(flMatchPlate, "rotation", rotate1, rotate2);

                // Photo one goes from -18 - rotate1 to -18 - rotate2; on the first step, with
                // rotate1 0 and rotate2 -36, it goes from -18 to 18, the opposite of the plate.
                ObjectAnimator oneAnimator = android.animation.ObjectAnimator.ofFloat(ivPhotoOne, "rotation", (-18f - rotate1), (-18f - rotate2));
                ObjectAnimator twoAnimator = android.animation.ObjectAnimator.ofFloat(ivPhotoTwo, "rotation", (-54f - rotate1), (-54f - rotate2));
                ObjectAnimator threeAnimator = android.animation.ObjectAnimator.ofFloat(ivPhotoThree, "rotation", (-90f - rotate1), (-90f - rotate2));
                ObjectAnimator fourAnimator = android.animation.ObjectAnimator.ofFloat(ivPhotoFour, "rotation", (-126f - rotate1), (-126f - rotate2));
                ObjectAnimator fiveAnimator = android.animation.ObjectAnimator.ofFloat(ivPhotoFive, "rotation", (-162f - rotate1), (-162f - rotate2));
                ObjectAnimator sixAnimator = android.animation.ObjectAnimator.ofFloat(ivPhotoSix, "rotation", (-18f - rotate1), (-18f - rotate2));
                ObjectAnimator sevenAnimator = android.animation.ObjectAnimator.ofFloat(ivPhotoSeven, "rotation", (-54f - rotate1), (-54f - rotate2));
                ObjectAnimator eightAnimator = android.animation.ObjectAnimator.ofFloat(ivPhotoEight, "rotation", (-90f - rotate1), (-90f - rotate2));
                ObjectAnimator nineAnimator = android.animation.ObjectAnimator.ofFloat(ivPhotoNine, "rotation", (-126f - rotate1), (-126f - rotate2));
                ObjectAnimator tenAnimator = android.animation.ObjectAnimator.ofFloat(ivPhotoTen, "rotation", (-162f - rotate1), (-162f - rotate2));


                // After -324 the next target is -360, which is less than -324, so the stored angle
                // resets to 0; -360 and 0 look the same, giving ten steps per turn without a jump.
                if (rotate2 < -324f) {
                    photoRotation = 0f;
                } else {
                    photoRotation = rotate2;
                }

                plateAnimator.setDuration(300);
                oneAnimator.setDuration(300);
                twoAnimator.setDuration(300);
                threeAnimator.setDuration(300);
                fourAnimator.setDuration(300);
                fiveAnimator.setDuration(300);
                sixAnimator.setDuration(300);
                sevenAnimator.setDuration(300);
                eightAnimator.setDuration(300);
                nineAnimator.setDuration(300);
                tenAnimator.setDuration(300);
                // Only the plate animator carries the listener, so its end alone starts the next
                // SVGA pass; all eleven animators share one duration and finish together.
                plateAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        playSvgaAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                oneAnimator.start();
                twoAnimator.start();
                threeAnimator.start();
                fourAnimator.start();
                fiveAnimator.start();
                sixAnimator.start();
                sevenAnimator.start();
                eightAnimator.start();
                nineAnimator.start();
                tenAnimator.start();
                plateAnimator.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on an MQTT client thread after each connect or reconnect. Pending reconnect attempts
     * are stopped, and old subscriptions for the room and the "connected/" private topic are
     * removed first. Then the private topic is subscribed, and only after it succeeds is the room
     * topic subscribed. Both feed mqttMessageConsumer.
     */
    @Override
    public void onConnected(@NotNull MqttClientConnectedContext mqttClientConnectedContext) {
        LogUtil.logTrace("测试MQTT onConnected 回调");
        cancelReconnect();
        try {
            mqttClient.unsubscribeWith()
                    .topicFilter(roomId)
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mqttClient.unsubscribeWith()
                    .topicFilter("connected/" + mContext.getSafeUser().getWowo_id())
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mqttClient.toAsync()
                    .subscribeWith()
                    .topicFilter("connected/" + mContext.getSafeUser().getWowo_id())
                    .qos(MqttQos.AT_MOST_ONCE)
                    .callback(mqttMessageConsumer)
                    .send()
                    .whenComplete((ack, throwable) -> {
                        try {
                            if (throwable != null) {
                                LogUtil.logTrace("MQTT加入私有频道失败===" + throwable.getMessage());
                            } else {
                                LogUtil.logTrace("MQTT加入私有频道成功---" + ack.toString());
                                mqttClient.toAsync()
                                        .subscribeWith()
                                        .topicFilter(roomId)
                                        .qos(MqttQos.AT_MOST_ONCE)
                                        .callback(mqttMessageConsumer)
                                        .send()
                                        .whenComplete((ack2, throwable2) -> {
                                            try {
                                                if (throwable2 != null) {
                                                    LogUtil.logTrace("MQTT加入公共频道失败===" + throwable2.getMessage());
                                                } else {
                                                    LogUtil.logTrace("MQTT加入公共频道成功---" + ack.toString());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unless disconnectMqtt has set mqttClosed, any old reconnect timer is replaced by one that
     * calls connectMqtt every five seconds, starting after five; onConnected cancels it.
     */
    @Override
    public void onDisconnected(@NotNull MqttClientDisconnectedContext mqttClientDisconnectedContext) {
        try {
            LogUtil.logTrace("测试MQTT onDisconnected 回调:" + mqttClientDisconnectedContext.getCause().getMessage());
            if (!mqttClosed) {
                cancelReconnect();
                reconnectTask = new ReConnectionTask();
                reconnectTimer = new Timer();
                reconnectTimer.schedule(reconnectTask, 5000l, 5000l);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * RTC leaves the channel before the engine is destroyed. RTM leaves the channel and logs out
     * before both objects are released. Each step has its own try so one failure does not skip the
     * rest. handleUserLeft and onStop can both call this.
     */
    public final void releaseRtcAndRtm() {
        try {
            if (rtcEngine != null) {
                rtcEngine.leaveChannel();
                RtcEngine.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (rtmChannel != null) {
                rtmChannel.leave(new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        LogUtil.logLongTagged("xxx", "RTM真实退出房间mRtmChannel.leave");
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (rtmClient != null) {
                rtmClient.logout(new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        LogUtil.logLongTagged("xxx", "RTM真实退出房间 mRtmClient.logout");
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (rtmChannel != null) {
                rtmChannel.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (rtmClient != null) {
                rtmClient.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Runs on the MQTT thread and moves its work to the UI thread. Messages are dropped if the
     * payload is empty, the activity is finishing, or the roomid is not the current room. Only
     * SINGLE_MIC and SINGLE_LABEL from a sender other than the current user change any view. An
     * empty payload Optional throws and is caught.
     */
    public Consumer<Mqtt3Publish> mqttMessageConsumer = new Consumer<Mqtt3Publish>() {
        @Override
        public void accept(Mqtt3Publish publish) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (publish != null) {
                            LogUtil.logTrace("mqtt" + publish.toString());
                            String messagePayload = UtilsHelper.byteBufferToString(publish.getPayload().get());
                            if (!StringUtils.isEmpty(messagePayload)) {
                                LogUtil.logTrace("收到MQTT消息===" + messagePayload);
                                LinkResultModel model = BaseJson.parseObject(LinkResultModel.class, messagePayload);
                                if (model != null && !isFinishing() && model.getRoomid() != null && model.getRoomid().equals(roomId)) {
                                    switch (model.getMsg_type()) {
                                        case LinkTypeModel.SINGLE_MIC:
                                            String uid = model.getSend_wowoid();
                                            String status = model.getType();
                                            if (uid != null && !uid.equals(getSafeUser().getWowo_id())) {
                                                if (uid.equals(leftUserId)) {
                                                    // The peer's mic message "1" marks that side muted
                                                    // and "2" unmuted; a side icon changes only when its
                                                    // state differs.
                                                    if ("1".equals(status) && !ivMicLeft.isSelected()) {
                                                        ivMicLeft.setSelected(true);
                                                    } else if ("2".equals(status) && ivMicLeft.isSelected()) {
                                                        ivMicLeft.setSelected(false);
                                                    }
                                                } else if (uid.equals(rightUserId)) {
                                                    if ("1".equals(status) && !ivMicRight.isSelected()) {
                                                        ivMicRight.setSelected(true);
                                                    } else if ("2".equals(status) && ivMicRight.isSelected()) {
                                                        ivMicRight.setSelected(false);
                                                    }
                                                }
                                            }
                                            break;
                                        case LinkTypeModel.SINGLE_LABEL:
                                            String uid2 = model.getSend_wowoid();
                                            String status2 = model.getIs_label();
                                            if (uid2 != null && !uid2.equals(getSafeUser().getWowo_id())) {
                                                if (uid2.equals(leftUserId) || uid2.equals(rightUserId)) {
                                                    // A peer's is_label "1" shows the in-call label
                                                    // panel and "2" hides it; this is the other end of
                                                    // the status the more dialog posts.
                                                    if ("1".equals(status2) && llEvaluate.getVisibility() == View.GONE) {
                                                        llEvaluate.setVisibility(View.VISIBLE);
                                                    } else if ("2".equals(status2) && llEvaluate.getVisibility() == View.VISIBLE) {
                                                        llEvaluate.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Sizes the spacer view to the status bar height and makes it see-through, then lets
     * ImmersionBar draw under the status bar using stateBar.
     */
    public void adjustStatusBar(View v, View stateBar) {
        try {
            ViewGroup.LayoutParams vParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
            v.setLayoutParams(vParam);
            v.setBackgroundResource(R.color.main_touming_color);
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(stateBar)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the reconnect Timer thread, so connectMqtt is called off the UI thread each time it
     * fires.
     */
    public class ReConnectionTask extends TimerTask {
        @Override
        public void run() {
            connectMqtt();
        }
    }

    /** Stops the MQTT reconnect timer, if one runs. */
    private void cancelReconnect() {
        try {
            if (reconnectTimer != null) {
                reconnectTimer.cancel();
                reconnectTimer = null;
            }
            if (reconnectTask != null) {
                reconnectTask.cancel();
                reconnectTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void disconnectMqtt() {
        // The flag is set before the disconnect so the resulting onDisconnected does not schedule
        // another reconnect; nothing here resets it to false.
        mqttClosed = true;
        cancelReconnect();
        try {
            if (mqttClient != null) {
                try {
                    // Only the room topic is unsubscribed before disconnecting; the finally block
                    // disconnects even if unsubscribing throws.
                    mqttClient.unsubscribeWith()
                            .topicFilter(roomId)
                            .send();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mqttClient.disconnect();
                    LogUtil.logTrace("离开mqtt");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * photoTimer is nulled even when it was already null, which ends the polling check, the SVGA
     * replay and the plate rotation loop.
     */
    public final void stopPhotoTimer() {
        try {
            if (photoTimer != null) {
                photoTimer.cancel();
                photoTimer.purge();
            }
            photoTimer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
