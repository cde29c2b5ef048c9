/*
 * Bridges a WebView page to the app: each @JavascriptInterface method is called by page script and
 * turns its string arguments into an activity launch, a dialog, or an event posted through
 * EventUtil for other screens to handle. Bridge calls arrive on a WebView background thread, so
 * the methods that build dialogs or web intents first move to the UI thread with runOnUiThread,
 * while the rest act on the calling thread. JsEvent is a general dispatcher that parses a JSON
 * payload into JsModel and switches on its type code. getBaseParams gathers device and app values
 * once into the cached baseParams map, refreshes the per-call entries, and gives
 * JsCallGetBaseParam a clone to serialize as JSON.
 */
package com.lorrotro.sweetchat.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.CloseRoomGameDialogEvent;
import com.lorrotro.sweetchat.event.InviteGHEvent;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.RefreshHomeMineUserEvent;
import com.lorrotro.sweetchat.event.SetTitleBarColorEvent;
import com.lorrotro.sweetchat.event.SetTitleBarImgEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.ShowRoomUserEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity;
import com.lorrotro.sweetchat.msg.activity.HFriendToShareMutiActivity;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HMicFaceDialog;
import com.lorrotro.sweetchat.ui.dialog.HShareDialog;
import com.lorrotro.sweetchat.ui.dialog.HShareInviteActiveDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * webview 交互接口
 */
public class JSCallBack {
    /**
     * Activity hosting the WebView; every method uses it to launch screens, show dialogs, read
     * string resources or the current user, or finish the page.
     */
    public BaseActivity context;
    public String wowoid;
    /**
     * Lazily filled cache of device and app values; null until the first getBaseParams call, after
     * which the same map is reused and updated in place.
     */
    public HashMap<String, String> baseParams = null;
    /**
     * Mode flag that only Finish reads: "1" closes via an event, and any other value, including
     * the default "0", finishes the host activity.
     */
    public String game_type;


    /**
     * Defaults game_type to "0", so Finish on this instance ends the host activity.
     */
    public JSCallBack(BaseActivity context, String wowoid) {
        this(context, wowoid, "0");
    }

    public JSCallBack(BaseActivity context, String wowoid, String game_type) {
        this.context = context;
        this.wowoid = wowoid;
        this.game_type = game_type;
    }

    /**
     * 退出删除当前界面
     */
    @JavascriptInterface
    public String Finish() {
        // With game_type "1" the close is posted as CloseRoomGameDialogEvent for a listener to
        // handle and the host activity stays alive; otherwise the host activity is finished.
        if ("1".equals(game_type)) {
            EventUtil.post(new CloseRoomGameDialogEvent());
        } else {
            context.finish();
        }
        // Both branches return the same localized string to the calling script.
        return context.getStrRes(R.string.guanbiyemian);
    }

    /**
     * 跳转支付
     */
    @JavascriptInterface
    public void JumpPay() {
        LogUtil.logLong("跳转到钻石充值页");
        Intent intent = new Intent(context, HPayCoinActivity.class);
        context.launchActivity(intent);
    }

    /**
     * 跳转砸蛋页面
     */
    @JavascriptInterface
    public void JumpZadan() {
        LogUtil.logLong("跳转到砸蛋页面");
        Intent intent = new Intent(context, HBoxActivity.class);
        context.launchActivity(intent);
    }

    /**
     * 跳转房间
     */
    @JavascriptInterface
    public void JumpRoom(String room_id) {
        LogUtil.logLong("进入房间");
        // Only the room id is set on the RoomModel; it is serialized to JSON and handed, together
        // with the host activity, to ReadyJoinRoomEvent.
        RoomModel roomModel = new RoomModel();
        roomModel.setRoom_id(room_id);
        String room = BaseJson.toJson(roomModel);
        EventUtil.post(new ReadyJoinRoomEvent(context, room));
        // The hosting web screen is closed right after the join request has been posted.
        context.finish();
    }

    /**
     * uid 资料卡
     */
    @JavascriptInterface
    public void ShowUserInfoDialog(String wowoId) {
        // The page-supplied wowoId goes into the extra, not the wowoid field given to the
        // constructor.
        Intent intent = new Intent(context, HUserPageActivity.class);
        intent.putExtra("wowoid", wowoId);
        context.launchActivity(intent);
    }

    /**
     * 获取基础参数
     *
     * @return
     */
    @JavascriptInterface
    public String JsCallGetBaseParam() {
        // Starts empty so that if building or serializing the map throws, the script receives an
        // empty string instead of an exception.
        String paramStr = "";
        try {
            paramStr = new JSONObject(getBaseParams()).toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        LogUtil.logLong("js base param json==" + paramStr);
        return paramStr;
    }
    
    @JavascriptInterface
    public String GetWowoID() {
        // Reads the logged-in user from the host activity on each call rather than using the
        // wowoid passed to the constructor.
        return context.getCurrentUser().getWowo_id();
    }
    
    @JavascriptInterface
    public String GetUserID() {
        return context.getCurrentUser().getUser_id();
    }
    
    /**
     * 打开其他的H5界面
     * @param url
     */
    @JavascriptInterface
    public void JumpUrl(final String url) {
        // Moves to the UI thread before building and launching the intent; any failure there is
        // caught and only logged.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(context, HToWebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("need_title", false);
                    context.launchActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转活动页
     * @param active_img
     * @param active_des
     * @param active_title
     * @param active_bottom
     * @param active_url
     * @param token
     */
    @JavascriptInterface
    public void JumpActive(String active_img, String active_des ,String active_title  ,String active_bottom  ,String active_url   ,String token ){
        LogUtil.logLong("88888888888888•");
        // Forwards all six page arguments unchanged as string extras under the same names; this
        // launch runs directly on the calling bridge thread.
        Intent intent = new Intent(context, HFriendToJumpH5ActiveActivity.class);
        intent.putExtra("active_img",active_img);
        intent.putExtra("active_des",active_des);
        intent.putExtra("active_title",active_title);
        intent.putExtra("active_bottom",active_bottom);
        intent.putExtra("active_url",active_url);
        intent.putExtra("token",token);
        context.launchActivity(intent);
    }


    /**
     * 分享的弹窗
     * @param active_img
     * @param active_des
     * @param active_title
     * @param active_bottom
     * @param active_url
     * @param token
     * @param shareState
     */
    @JavascriptInterface
    public void JumpActiveAndShare(final String active_img, final String active_des, final String active_title, final String active_bottom, final String active_url, final String token, final String shareState) {
        LogUtil.logLong("88888888888888•");
        // The share dialog is a view, so it is created and shown on the UI thread; unlike
        // ShareActive, a failure here is not caught.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HShareInviteActiveDialog dailog = new HShareInviteActiveDialog(context, active_img, active_des, active_title, active_bottom, active_url, token, shareState);
                dailog.show();
            }
        });
    }


    /**
     * 分享事件
     *
     * @param titile
     * @param desc
     * @param icon_url
     * @param jump_url
     */
    @JavascriptInterface
    public void ShareActive(final String titile, final String desc, final String icon_url, final String jump_url) {
        // Same UI-thread hop as JumpActiveAndShare, but failures while creating or showing the
        // dialog are caught and logged.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HShareDialog dialog = new HShareDialog(context, titile, desc, icon_url, jump_url);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    @JavascriptInterface
    public void SetSystemBarColor(String color) {
        LogUtil.logLongTagged("xxx", "调用设置系统Bar颜色:" + color);
        // Only the raw color string is passed on; parsing and applying it is left to whatever
        // handles SetTitleBarColorEvent.
        EventUtil.post(new SetTitleBarColorEvent(color));
    }
    
    @JavascriptInterface
    public void SetSystemBarImg(String url) {
        LogUtil.logLongTagged("xxx", "调用设置系统Bar图片:" + url);
        // Same pattern as SetSystemBarColor, with the image url carried in SetTitleBarImgEvent.
        EventUtil.post(new SetTitleBarImgEvent(url));
    }
    
    @JavascriptInterface
    public void InvitationUser(String wowoid, String roomId) {
        LogUtil.logLong("aaaaaaaaaaaaaaaa");
        // The wowoid parameter shadows the field; the page-supplied values are what go into
        // InviteGHEvent.
        EventUtil.post(new InviteGHEvent(wowoid, roomId));
    }
    

    @JavascriptInterface
    public void UpdateApp() {
        try {
            // Only shows a localized toast; any failure from the resource lookup or the toast is
            // caught and logged instead of reaching the page.
            context.showToast(context.getStrRes(R.string.jianchagengxin_4ff133709c94f96cb382eff393b1c970));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * H5 通用事件分发
     */
    @JavascriptInterface
    public void JsEvent(String params) {
        // A null payload is ignored, a payload that parses to null or has no type does nothing,
        // and any exception from parsing or a branch is caught and logged below.
        if (params != null) {
            try {
                JsModel model = BaseJson.parseObject(JsModel.class, params);
                if (model!=null && model.getType()!=null) {
                    // Dispatches on the string type code, e.g. a payload with type "3" opens
                    // StoreActivity with page 5; codes with no case, such as "6" and "7", fall to
                    // default and do nothing.
                    switch (model.getType()) {
                        case "1":{            //魔法表情
                            // Both dialogs are shown through the activity's support fragment
                            // manager, under the tags "magic" and "gift".
                            HMicFaceDialog dialog = new HMicFaceDialog(context, model.getRoom_id(),model.getMicPlaceModelList(), true);
                            dialog.show(context.getSupportFragmentManager(), "magic");
                            break;
                        }
                        case "2":{          //礼物
                            // Only the mic list and the room id come from the payload; the other
                            // constructor arguments are fixed.
                            HGiftDialog dialog = new HGiftDialog(context, -999, null, model.getMicPlaceModelList(),model.getRoom_id(), true);
                            dialog.show(context.getSupportFragmentManager(), "gift");
                            break;
                        }
                        case "3":{          //商城
                            Intent intent = new Intent(context, StoreActivity.class);
                            intent.putExtra("page", 5);
                            context.launchActivity(intent);
                            break;
                        }
                        case "4":{          //点麦
                            // Copies mic number, room id and wowo id from the payload into a
                            // ShowRoomUserEvent instead of opening a screen here.
                            ShowRoomUserEvent event = new ShowRoomUserEvent();
                            event.setMicnum(model.getMicnum());
                            event.setRoom_id(model.getRoom_id());
                            event.setWowo_id(model.getWowo_id());
                            EventUtil.post(event);
                            break;
                        }
                        case "5":{          //私信
                            // Opens a private chat through YxSendMsgManager using the payload's
                            // yunxin_accid.
                            YxSendMsgManager.getInstance().openChatByAccount(context,model.getYunxin_accid());
                            break;
                        }
                        case "8":{    //我的装扮
                            Intent intent = new Intent(context, HStoreMyActivity.class);
                            intent.putExtra("page", 6);
                            context.launchActivity(intent);
                            break;
                        }
                        case "9":{    //用户主页
                            Intent intent = new Intent(context, HUserPageActivity.class);
                            intent.putExtra("wowoid", model.getWowo_id());
                            context.launchActivity(intent);
                            break;
                        }
                        case "10":{    //通用邀请界面
                            // Builds a RoomModel with a fixed localized name and fixed icon plus
                            // the payload's room_info, and passes it as the roomData extra.
                            Intent intent = new Intent(context, HFriendToShareMutiActivity.class);
                            RoomModel room = new RoomModel();
                            room.setRoom_name(context.getStrRes(R.string.join_game));
                            room.setRoom_icon("https://static.voice-app.example/images/163392290423.png");
                            room.setRoom_info(model.getRoom_info());
                            intent.putExtra("roomData", room);
                            context.launchActivity(intent);
                            break;   
                        }
                        case "11":{    //加载游戏
                            // Reads previously stored game info; the default "" and the instanceof
                            // check mean a missing, empty or non-string value posts nothing.
                            Object obj = SharedPreferencesUtils.get(context,"OPEN_GAME_INFO","");
                            if (obj instanceof String){
                                String room_info = (String) obj;
                                if (!StringUtils.isEmpty(room_info)){
                                    // Repackages the stored info as a type "10" JsModel and posts
                                    // its JSON in JsCallBackEvent, so the handler receives the
                                    // same payload shape that case "10" reads.
                                    JsModel jsModel = new JsModel();
                                    jsModel.setType("10");
                                    jsModel.setRoom_info(room_info);
                                    String str = BaseJson.toJson(jsModel);
                                    JsCallBackEvent event = new JsCallBackEvent();
                                    event.setData(str);
                                    EventUtil.post(event);
                                }
                            }
                            break;
                        }
                        case "12":{    //刷新用户信息
                            EventUtil.post(new RefreshHomeMineUserEvent());
                            break;
                        }
                        default:
                            break;
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    /**
     * Returns a snapshot of device and app values: the fixed entries are gathered once into
     * baseParams, while country_new and timer are rewritten on every call.
     */
    public HashMap getBaseParams() {
        // Values such as root state, identifiers, network type and version are read only on the
        // first call; later calls reuse them even if, for example, the network type has changed
        // since.
        if (baseParams == null) {
            baseParams = new HashMap<String, String>();
            // Boolean checks are stored as "1" or "0" so that every value in the map is a String.
            baseParams.put("is_root", UtilsHelper.isRooted() ? "1" : "0");

            String imei = UtilsHelper.getImei(context);
            baseParams.put("imei", imei);

            String mac = UtilsHelper.getMac(context);
            baseParams.put("mac", mac);
            String wifi_mac = UtilsHelper.getWifiMac(context);
            baseParams.put("wifi_mac", wifi_mac);

            boolean isEmulator = UtilsHelper.isEmulator(context);
            baseParams.put("is_emulator", isEmulator ? "1" : "0");
            String channel = UtilsHelper.getChannel(context);
            baseParams.put("channel", channel);

            baseParams.put("carrier", UtilsHelper.getCarrier(context));
            baseParams.put("net", UtilsHelper.getNetworkType(context));
            baseParams.put("android_ver", UtilsHelper.getAndroidVersion());
            baseParams.put("brand", UtilsHelper.getBrand());
            baseParams.put("version_code", UtilsHelper.getVersionCode(context) + "");
            baseParams.put("version_name",
                    UtilsHelper.getVersionName(context));
            baseParams.put("package_name", AppUtils.getAppPackageName());
            baseParams.put("os", "android");
            baseParams.put("android_id",
                    UtilsHelper.getAndroidId((Context) context));
            baseParams.put("language", UtilsHelper.getLanguage());
            baseParams.put("yz_code", UtilsHelper.getYzCode());
        }
        // country_new is refreshed on each call only when a user is present; if a later call finds
        // no user, the previous country stays in the cached map.
        try {
            UserModel user = context.getSafeUser();
            if (user != null) {
                baseParams.put("country_new", user.getCountry());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.logLongTagged("eee", "渠道号：" + UtilsHelper.getChannel(context));
        LogUtil.logLongTagged("eee", "包名：" + AppUtils.getAppPackageName());
        // timer comes from System.nanoTime, a monotonic counter rather than wall-clock time, so it
        // can only order or tell apart calls within this process.
        baseParams.put("timer", System.nanoTime() + "");
        // A shallow clone is returned, so changes a caller makes to the returned map do not reach
        // baseParams.
        return (HashMap) baseParams.clone();
    }


}
