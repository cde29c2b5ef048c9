/*
 * Receives callbacks from the push SDK and turns pass-through payloads into local state changes
 * and app events. onReceiveMessageData acknowledges each message, decodes its payload to a string
 * and hands it to a main-looper Handler created in onCreate, so handlePushMessage always runs on
 * the main thread. handlePushMessage parses the JSON and, depending on message type, bumps unread
 * counters in SharedPreferences, stores some messages in the database and posts events. Command
 * results are routed by action code to handlers that only log, and the remaining SDK callbacks are
 * empty.
 */
package com.lorrotro.sweetchat.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.event.FengHaoEvent;
import com.lorrotro.sweetchat.event.FirstPayOverEvent;
import com.lorrotro.sweetchat.event.GiftCpEvent;
import com.lorrotro.sweetchat.event.GoGetActiveListEvent;
import com.lorrotro.sweetchat.event.JudgeIsCanCloseRoomEvent;
import com.lorrotro.sweetchat.event.PushXunZhangEvent;
import com.lorrotro.sweetchat.event.SingleInviteEvent;
import com.lorrotro.sweetchat.event.SingleInviteSuccessEvent;
import com.lorrotro.sweetchat.event.UserGetGiftEvent;
import com.lorrotro.sweetchat.event.ZhongjiangEvent;
import com.lorrotro.sweetchat.model.PushMsgModel;
import com.lorrotro.sweetchat.model.tab_mine.XunzhangModel;
import com.lorrotro.sweetchat.msg.module.BannerMsgInRoomEvent;
import com.lorrotro.sweetchat.msg.module.EventGiveGift;
import com.lorrotro.sweetchat.msg.module.EventUpgradeReward;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送服务
 **/
public class PushIntentService extends GTIntentService {

    /**
     * Set in onCreate, so onReceiveMessageData depends on onCreate having run before any message
     * arrives; null until then.
     */
    public Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The payload string arrives as msg.obj; what is not checked because
                // onReceiveMessageData is the only sender, and it always uses what 1001.
                String receiver = (String) msg.obj;
                handlePushMessage(receiver);    // 处理透传
            }
        };
    }

    /**
     * 命令回执处理
     **/
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        try {
            LogUtils.d("GTIntentService", "onReceiveCommandResult -> " + cmdMessage);

            // Action 10009 goes to handleSetTagResult and 10006 to handleFeedbackResult; each cast
            // assumes the SDK sends that subclass for that code, any other action is ignored, and
            // a failed cast is caught and printed.
            int action = cmdMessage.getAction();

            if (action == 10009) {
                handleSetTagResult((SetTagCmdMessage) cmdMessage);
            } else if (action == 10006) {
                handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息透传处理器
     **/
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        try {
            String appid = msg.getAppid();
            String taskid = msg.getTaskId();
            String messageid = msg.getMessageId();
            byte[] payload = msg.getPayload();
            String pkgName = msg.getPkgName();
            String cid = msg.getClientId();

            // 第三方回执调用接口
            boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
            // The acknowledgement above is sent before the payload is checked, so even an empty
            // message is reported back; its boolean result is only logged and never stops
            // processing.
            LogUtils.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

            LogUtils.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkgName + "\ncid = " + cid);

            if (payload == null) {
                LogUtils.e("GTIntentService", "receiver payload = null");
            } else {
                // Decoded with the platform default charset, which on Android is UTF-8.
                String receiver = new String(payload);
                LogUtils.d("GTIntentService", "receiver payload = " + receiver);

                // The handoff queues parsing, preference writes, database writes and event posting
                // onto the main thread in arrival order.
                Message message = handler.obtainMessage();
                message.what = 1001;
                message.obj = receiver;
                message.sendToTarget();
            }

            LogUtils.e("GTIntentService", "----------------------------------------------------------------------------------------------");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理透传
     **/
    public final void handlePushMessage(String receiver) {

        // Null and empty payloads are logged and dropped before any parsing.
        if (TextUtils.isEmpty(receiver)) {
            LogUtil.logLong("Push is NULL");
            return;
        }
        try {

            LogUtil.logLong("****************推送的消息*******************");
            LogUtil.logLong(receiver);
            LogUtil.logLong("********************************************");

            // If parsing fails or yields null, the next call throws before any side effect and the
            // catch at the end drops the message.
            PushMsgModel pushMsgInfo = BaseJson.parseObject(PushMsgModel.class, receiver);   //个推透传数据

            // Overwrites any datetime from the payload with the local arrival time in epoch
            // milliseconds, as a string.
            pushMsgInfo.setDatetime(System.currentTimeMillis() + "");

            // Each case handles one msg_type; types not listed, such as 23, pass through the
            // switch and are ignored after parsing.
            switch (pushMsgInfo.getMsg_type()) {
                case 1:
                    // Counters are read and written back plus one, starting from 0 when unset, so
                    // a stored 4 becomes 5; the cast assumes the key was always stored as an
                    // Integer.
                    int sys_msg = (Integer) SharedPreferencesUtils.getParam(PushIntentService.this, "SYS_MSG_NUM", 0);
                    SharedPreferencesUtils.setParam(PushIntentService.this, "SYS_MSG_NUM", sys_msg + 1);
                    if (pushMsgInfo.getPush_event() == 3) {  //cp消息
                        // Unlike the counters, the board flag is set to 1 rather than incremented,
                        // so repeated cp messages leave it at 1.
                        SharedPreferencesUtils.setParam(PushIntentService.this, "MSG_BOARD_NUM", 1);
                    }
                    EventBus.getDefault().post(pushMsgInfo);
                    // insertOrReplace overwrites a stored row with the same key instead of failing
                    // on a duplicate.
                    DbHelper.getInstance().getmDaoSession().insertOrReplace(pushMsgInfo);

                    // Type 1 with push_event 3 or 4 also posts GiftCpEvent, after the model has
                    // been posted and stored.
                    if (pushMsgInfo.getMsg_type() == 1 && pushMsgInfo.getPush_event() == 3 || pushMsgInfo.getMsg_type() == 1 && pushMsgInfo.getPush_event() == 4) {   //通知添加cp
                        EventUtil.post(new GiftCpEvent());
                    }

                    break;
                case 2:
                    int wowo_msg = (Integer) SharedPreferencesUtils.getParam(PushIntentService.this, "WOWO_MSG_NUM", 0);
                    SharedPreferencesUtils.setParam(PushIntentService.this, "WOWO_MSG_NUM", wowo_msg + 1);
                    //接收消息，发送给App

                    EventBus.getDefault().post(pushMsgInfo);

                    // Type 2 is stored the same way as type 1 but sets no board flag.
                    DbHelper.getInstance().getmDaoSession().insertOrReplace(pushMsgInfo);

                    if (pushMsgInfo.getMsg_type() == 1 && pushMsgInfo.getPush_event() == 3 || pushMsgInfo.getMsg_type() == 1 && pushMsgInfo.getPush_event() == 4) {   //通知添加cp
                        EventUtil.post(new GiftCpEvent());
                    }


                    break;
                case 3:
                    int moments_msg = (Integer) SharedPreferencesUtils.getParam(PushIntentService.this, "DYNAMICS_MSG_NUM", 0);
                    SharedPreferencesUtils.setParam(PushIntentService.this, "DYNAMICS_MSG_NUM", moments_msg + 1);
                    //接收消息，发送给App

                    EventBus.getDefault().post(pushMsgInfo);
                    // Type 3 is posted but not stored in the database; a non-empty extra also
                    // triggers an upgrade reward event.
                    if (!TextUtils.isEmpty(pushMsgInfo.getExtra())) {
                        EventUtil.post(new EventUpgradeReward(pushMsgInfo.getExtra()));
                    }
                    break;

                // Types 4 to 6 only bump their counters and post nothing.
                case 4:
                    //有新礼物
                    int new_gifts = (Integer) SharedPreferencesUtils.getParam(PushIntentService.this, "NEW_GIFT_NUM", 0);
                    SharedPreferencesUtils.setParam(PushIntentService.this, "NEW_GIFT_NUM", new_gifts + 1);
                    break;
                case 5:
                    //有新的粉丝
                    int new_fans = (Integer) SharedPreferencesUtils.getParam(PushIntentService.this, "NEW_FAN_NUM", 0);
                    SharedPreferencesUtils.setParam(PushIntentService.this, "NEW_FAN_NUM", new_fans + 1);
                    break;
                case 6:
                    //有新的来访
                    int new_visit = (Integer) SharedPreferencesUtils.getParam(PushIntentService.this, "NEW_VISIT_NUM", 0);
                    SharedPreferencesUtils.setParam(PushIntentService.this, "NEW_VISIT_NUM", new_visit + 1);
                    break;
                case 7:
                    // extra is passed on even when empty or null, unlike most cases below.
                    EventUtil.post(new JudgeIsCanCloseRoomEvent(pushMsgInfo.getExtra()));
                    break;
                case 8: //通知房间升级

                    if (!TextUtils.isEmpty(pushMsgInfo.getExtra())) {
                        EventUtil.post(new EventUpgradeReward(pushMsgInfo.getExtra()));
                    }
                    break;
                case 9:
                    // Type 9 can post two independent events: a gift event from extra and a banner
                    // from extra_new, each only when its field is non-empty.
                    if (!TextUtils.isEmpty(pushMsgInfo.getExtra())) {
                        EventUtil.post(new EventGiveGift(pushMsgInfo.getMsg_type(), pushMsgInfo.getExtra()));
                    }

                    if (!TextUtils.isEmpty(pushMsgInfo.getExtra_new())) {
                        EventUtil.post(new BannerMsgInRoomEvent(0, pushMsgInfo.getExtra_new()));
                    }
                    break;
                case 10:  //房间封号

                    EventUtil.post(new FengHaoEvent(pushMsgInfo.getContent()));

                    break;

                // These four types share one handler; the msg_type carried in the event is the
                // only thing that tells them apart.
                case 11:
                case 14:
                case 15:
                case 22:
                    if (!TextUtils.isEmpty(pushMsgInfo.getExtra())) {
                        EventUtil.post(new EventGiveGift(pushMsgInfo.getMsg_type(), pushMsgInfo.getExtra()));
                    }

                    break;
                case 12:

                    // extra holds JSON that is parsed into XunzhangModel, and the result is posted
                    // as is.
                    XunzhangModel xunzhangModel = BaseJson.parseObject(XunzhangModel.class, pushMsgInfo.getExtra());

                    EventUtil.post(new PushXunZhangEvent(xunzhangModel));

                    break;


                case 13:

                    EventUtil.post(new GoGetActiveListEvent());

                    break;


                case 16:  //通知用户抽奖

                    // extra is passed on without a check, as in type 7.
                    EventUtil.post(new ZhongjiangEvent(pushMsgInfo.getExtra()));
                    break;


                case 17: //给指定用户送礼

                    if (!TextUtils.isEmpty(pushMsgInfo.getExtra())) {
                        EventUtil.post(new UserGetGiftEvent(pushMsgInfo.getMsg_type(), pushMsgInfo.getExtra()));
                    }


                    break;

                case 18:

                    if (!TextUtils.isEmpty(pushMsgInfo.getExtra())) {
                        EventUtil.post(new FirstPayOverEvent(pushMsgInfo.getExtra()));
                    }

                    break;

                case 19:

                    EventUtil.post(new GiftCpEvent());

                    break;


                case 20:
                    // All three ids must be non-empty; if any one is missing, the invite is
                    // dropped without logging.
                    if (!TextUtils.isEmpty(pushMsgInfo.getUser_id()) && !TextUtils.isEmpty(pushMsgInfo.getNickname()) && !TextUtils.isEmpty(pushMsgInfo.getTo_user_id())) {
                        EventUtil.post(new SingleInviteEvent(pushMsgInfo.getUser_id(), pushMsgInfo.getNickname(), pushMsgInfo.getTo_user_id()));
                    }
                    break;

                case 21:
                    // Type 21 reads the data field instead of extra.
                    if (!TextUtils.isEmpty(pushMsgInfo.getData())) {
                        EventUtil.post(new SingleInviteSuccessEvent(pushMsgInfo.getData()));
                    }
                    break;

            }
        } catch (Exception e) {
            // An exception ends processing of this message only; counter or database writes made
            // before it are not undone.
            e.printStackTrace();
        }
    }

    /**
     * 第三方回执结果处理
     **/
    public final void handleFeedbackResult(FeedbackCmdMessage msg) {
        // Only logs the feedback fields; no state changes.
        try {

            String appid = msg.getAppid();
            String taskid = msg.getTaskId();
            String actionid = msg.getActionId();
            String result = msg.getResult();
            long timestamp = msg.getTimeStamp();
            String cid = msg.getClientId();

            LogUtils.d("GTIntentService", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收 cid
     **/
    @Override
    public void onReceiveClientId(Context context, String clientid) {
    }

    /**
     * 当 cid 在线状态发生变化时，返回此消息
     **/

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    /**
     * 接收服务进程 pid
     **/
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * 通知到达
     **/
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    /**
     * 通知点击
     **/
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    /**
     * 设置标签返回结果
     **/
    public final void handleSetTagResult(SetTagCmdMessage msg) {
        String sn = msg.getSn();
        String code = msg.getCode();

        try {
            // Starts from a generic failure text, which the default branch keeps for unlisted
            // codes such as 20007.
            String text = getResources().getString(R.string.shezhibiaoqianshibai_767ce6e6e57718df29abdcf0c3e020b8);
            // code is parsed as an integer; a null or non-numeric code throws, is caught below,
            // and nothing is logged.
            switch (Integer.valueOf(code)) {
                case 0:
                    // Code 0 is the only success case; every other listed code selects a failure
                    // message.
                    text = getResources().getString(R.string.shezhibiaoqianchengg_3eef7a3daea940f78a22e6ebe47011a8);
                    break;
                case 20001:
                    text = "设置标签失败, tag数量过大, 最大不能超过200个";
                    break;
                case 20002:
                    text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                    break;
                case 20003:
                    text = "设置标签失败, 标签重复";
                    break;
                case 20004:
                    text = getResources().getString(R.string.shezhibiaoqianshibai_9c2617f7b7c5aab22f4cfd19ae949945);
                    break;
                case 20005:
                    text = getResources().getString(R.string.shezhibiaoqianshibai_767ce6e6e57718df29abdcf0c3e020b8);
                    break;
                case 20006:
                    text = "设置标签失败, tag 为空";
                    break;
                case 20008:
                    text = getResources().getString(R.string.haiweidengluchenggon_2ce2647a1a7a38eadd8f4bd866d534fa);
                    break;
                case 20009:
                    text = getResources().getString(R.string.gaiyingyongyijingzai_15be389b06f15986ee1cb0717058b1bb);
                    break;
                case 20010:
                    text = getResources().getString(R.string.yicuntagchaoguoxianz_6067fa207a13e5bd4df63d620c87d71b);
                    break;
                default:
                    break;
            }
            // The same line is logged at both debug and error level.
            LogUtils.d("GTIntentService", "settag result sn = " + sn + ", code = " + code + ", text = " + text);
            LogUtils.e("GTIntentService", "settag result sn = " + sn + ", code = " + code + ", text = " + text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the SDK base class so that its start handling and restart mode are kept.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
