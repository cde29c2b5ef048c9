/*
 * Entry screen for one-to-one chat. It shows the current user's name and avatar, opens the label
 * screen when the label is tapped, and opens the chat screen with singleType 0 on a left fling,
 * first asking to leave a saved room that belongs to someone else. Event-bus handlers send either
 * a status request (code 7000210) or an invite request (code 7000203). A successful invite reply
 * opens the chat screen with singleType 1 and the returned SingleInfoModel. A looping hand
 * animation starts and stops on explore and audio events, and it is always stopped in onDestroy.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.BottleAudioOnOffEvent;
import com.lorrotro.sweetchat.event.ExploreShowEvent;
import com.lorrotro.sweetchat.event.GoSingleInviteEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.SingleInfoModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.room.single.activity.HSingleChatActivity;
import com.lorrotro.sweetchat.room.single.activity.HSingleLabelActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HSingleFragment extends BaseLazyFragment {

    @Bind(R.id.tv_label)
    public TextView tvLabel;
    @Bind(R.id.iv_bg_photo)
    public ImageView ivBgPhoto;
    @Bind(R.id.iv_photo)
    public ImageView ivPhoto;
    @Bind(R.id.tv_name)
    public TextView tvName;
    @Bind(R.id.fl_name)
    public FrameLayout flName;
    @Bind(R.id.tv_prompt)
    public TextView tvPrompt;
    @Bind(R.id.rl_single)
    public RelativeLayout rlSingle;
    @Bind(R.id.fl_label)
    public FrameLayout flLabel;
    @Bind(R.id.iv_hand)
    public ImageView ivHand;

    /**
     * Created in initListeners and fed only by rlSingle's touch listener, which passes it every
     * event it receives.
     */
    public GestureDetectorCompat gestureDetector;

    /**
     * At most one animator is held; startHandAnimation cancels the previous one before storing a
     * new one, and the field is null when nothing is running.
     */
    private ObjectAnimator handAnimator;

    @Override
    public void inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_single, null);
        // The @Bind fields stay null until this binding runs against rootView.
        ButterKnife.bind(this, rootView);
        // 注册事件通信框架
        EventUtil.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goSingleInviteEvent(GoSingleInviteEvent inviteEvent) {
        if (inviteEvent != null) {
            try {
                String status = inviteEvent.getStatus();
                // Status "1" sends the status request. Any other status sends an invite only when
                // both callId and to_user_id are non-null; for example, status "0" with a null
                // to_user_id does nothing.
                if ("1".equals(status)) {
                    sendSingleStatus();
                } else if (inviteEvent.getCallId() != null && inviteEvent.getTo_user_id() != null) {
                    sendInvite(inviteEvent.getCallId(), inviteEvent.getTo_user_id());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 发送邀请
     *
     * @param callId
     * @param to_user_id
     */
    public final void sendInvite(String callId, String to_user_id) {
        HashMap<String, String> params = getCommonParams();
        params.put("wowo_id", callId);
        params.put("to_user_id", to_user_id);
        sendRequest("POST", InterfaceAddress.randomHeadUrl, params, 7000203);
    }


    @Override
    public void initListeners() {
        tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent labelIntent = new Intent(activity, HSingleLabelActivity.class);
                startActivity(labelIntent);
            }
        });
        gestureDetector = new GestureDetectorCompat(activity, new FlingListener());
        // 向左划进入单聊
        rlSingle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Stops parent views from intercepting this gesture, so horizontal swipes
                    // reach the detector. A null parent throws here and is caught, which also
                    // skips the detector.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    gestureDetector.onTouchEvent(event);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Consuming every event, including the first down event, lets the detector see the
                // whole gesture and report the fling.
                return true;
            }
        });

    }

    @Override
    public void initData() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int reqCode, String result) throws IOException {
                // Only the invite reply is parsed, into a single-object response of
                // SingleInfoModel; any other code yields null.
                switch (reqCode) {
                    case 7000203:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<SingleInfoModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccess(int reqCode, Object result) {
                switch (reqCode) {
                    case 7000203:
                        try {
                            ApiObjResponse<SingleInfoModel> apiObjResponse = (ApiObjResponse) result;
                            // Success needs a parsed response, its success flag and a non-null
                            // result; the chat screen then opens in singleType 1 with that model.
                            // Otherwise the server's message is shown, or a string resource
                            // followed by the request code.
                            if (apiObjResponse != null && apiObjResponse.isSuccessed() && apiObjResponse.getResult() != null) {
                                // 接口调用成功
                                SingleInfoModel singleInfoModel = apiObjResponse.getResult();
                                Intent intent = new Intent(activity, HSingleChatActivity.class);
                                intent.putExtra("singleType", 1);
                                intent.putExtra("singleInfoModel", singleInfoModel);
                                startActivity(intent);
                            } else {
                                if (apiObjResponse != null) {
                                    showToast5(apiObjResponse.getMsg());
                                } else {
                                    showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + reqCode);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onError(int reqCode, int responseCode, Exception e) {

            }
        };
    }

    @Override
    public void initEvents() {
        // Nothing is shown if the activity or its user is null. Appending "" turns a null nickname
        // into the text "null".
        if (activity != null) {
            UserModel user = activity.getSafeUser();
            if (user != null) {
                String nickname = user.getNickname();
                tvName.setText(nickname + "");
                GlideUtils.loadUrl(activity, user.getIcon_url(), ivPhoto);
            }
        }
    }

    @Override
    public void initViews() {

    }

    /**
     * A fling counts only when it ends more than 200 px left of where it began. Down at x 500 and
     * up at x 250 gives 250 and proceeds; a swipe to the right or a 150 px swipe is ignored.
     */
    public class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // 如果向左滑动超过200
                if (e1.getX() - e2.getX() > 200) {
                    // 判断是否有房间信息
                    String roomInfo = SharedPreferencesUtils.getParam(activity, "ROOM_INFO", "") + "";
                    if (!StringUtils.isEmpty(roomInfo)) {
                        // 存在聊天室
                        RoomModel roomModel = BaseJson.parseObject(RoomModel.class, roomInfo);
                        // 判断保存的房间是否是自己的房间
                        String recommendUserId = roomModel.getRoom_id();
                        String userId = activity.getSafeUser().getWowo_id();
                        // The saved room's id is compared with the current user's wowo_id. When
                        // they match, the chat opens at once; otherwise the user must confirm in
                        // the dialog.
                        if (recommendUserId.equals(userId)) {
                            // 直接进入单聊
                            Intent intent = new Intent(activity, HSingleChatActivity.class);
                            intent.putExtra("singleType", 0);
                            startActivity(intent);
                        } else {
                            // 提示是否退出当前聊天室
                            new HOkAndCancelDialog(activity, getString(R.string.single_match_exit), new DialogOKCallBack() {
                                @Override
                                public void onClickOK() {
                                    // 确定
                                    try {
                                        // The room is closed through the event bus before the chat
                                        // screen is started.
                                        EventUtil.post(new CloseRoomEvent(false));
                                        // 重新进入单聊
                                        Intent intent = new Intent(activity, HSingleChatActivity.class);
                                        intent.putExtra("singleType", 0);
                                        startActivity(intent);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                @Override
                                public void onClickCancel() {
                                    // 取消
                                }
                            }).show();
                        }
                    } else {
                        // 执行开始单聊
                        // 跳转到单聊页面
                        Intent intent = new Intent(activity, HSingleChatActivity.class);
                        intent.putExtra("singleType", 0);
                        startActivity(intent);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Returns true whether or not the swipe started anything; exceptions from parsing the
            // saved room or from a null user are printed.
            return true;
        }
    }

    /**
     * 显示或停止手指动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exploreShowEvent(ExploreShowEvent exploreShowEvent) {
        try {
            // Only exploreType 0 starts the animation; any other type or a null event stops it.
            if (exploreShowEvent != null && exploreShowEvent.getExploreType() == 0) {
                startHandAnimation();
            } else {
                stopHandAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止手指动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottleAudioOnOffEvent(BottleAudioOnOffEvent onOffEvent) {
        try {
            // Any audio on/off event stops the hand animation, whatever its state.
            stopHandAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call cancels the previous animator, then builds and starts a new one.
     */
    public final void startHandAnimation() {
        try {
            // Stopping first keeps repeated start events from leaving two infinite animators
            // driving ivHand.
            stopHandAnimation();
            ObjectAnimator animator = createHandAnimator();
            if (animator != null) {
                handAnimator = animator;
                animator.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void stopHandAnimation() {
        try {
            if (handAnimator != null) {
                handAnimator.cancel();
                handAnimator = null;
            }
            // Also clears any view Animation attached to ivHand, apart from the property animator
            // cancelled above.
            ivHand.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ObjectAnimator createHandAnimator() {
        try {
            // Moves the hand 60 px left and back over 2000 ms and repeats until cancelled; a
            // failure to build it returns null, and startHandAnimation then starts nothing.
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivHand, "translationX", 0, -60f, 0);
            animator.setDuration(2000);
            animator.setRepeatCount(ValueAnimator.INFINITE); // 无限重复
            return animator;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 发送1v1状态
     */
    public final void sendSingleStatus() {
        HashMap<String, String> params = getCommonParams();
        params.put("wowo_id", activity.getSafeUser().getWowo_id());
        params.put("status", "1");
        sendRequest("POST", InterfaceAddress.insertFlagGuessStartUrl, params, 7000210);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the infinitely repeating animator, which would otherwise keep running after the
        // fragment is destroyed.
        stopHandAnimation();
    }

}
