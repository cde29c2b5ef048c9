/*
 * Every server call goes through request with a REQ_ code. The callback parses the body by that
 * code, and onReply applies it after onGameReply has taken the game codes. Most successful actions
 * end in sendRoomMessage, which broadcasts a RoomMsgAndPushModel on the RTM channel and also
 * passes it to onRoomMessage, so the sender's screen changes by the same path as everyone else's.
 * Game moves use the same loop: gameAction's reply becomes a ROOM_GAME_TEN message, and
 * onGameMessage picks the game's view by game_type. The pending fields carry what a request's
 * reply will need.
 */
package com.lorrotro.sweetchat.ui.dialog.replace_activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CancelLineUpEvent;
import com.lorrotro.sweetchat.event.ExitLandEvent;
import com.lorrotro.sweetchat.event.ExitRoomForChangeScreenEvent;
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.GoneSmallRoomRLEvnet;
import com.lorrotro.sweetchat.event.LineUpChatroomNewEvent;
import com.lorrotro.sweetchat.event.LockAndUnLockMicEvent;
import com.lorrotro.sweetchat.event.LongClickAtEvnet;
import com.lorrotro.sweetchat.event.NoticeMainActivityRoomidEvent;
import com.lorrotro.sweetchat.event.NoticeRoomSendImgEvent;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.event.OneMusicPlayOverEvent;
import com.lorrotro.sweetchat.event.OpenAdminPageEvent;
import com.lorrotro.sweetchat.event.OpenSetRoomEvent;
import com.lorrotro.sweetchat.event.RefreshBalanceEvent;
import com.lorrotro.sweetchat.event.RoomBlackEvent;
import com.lorrotro.sweetchat.event.RoomExitOverEvent;
import com.lorrotro.sweetchat.event.RoomLockEvent;
import com.lorrotro.sweetchat.event.RoomMusicEvent;
import com.lorrotro.sweetchat.event.RoomUnlockEvent;
import com.lorrotro.sweetchat.event.SendMicFaceEvent;
import com.lorrotro.sweetchat.event.SendMicFaceMFEvent;
import com.lorrotro.sweetchat.event.SetRoomBlackEvent;
import com.lorrotro.sweetchat.event.TellMeMicInfoEvent;
import com.lorrotro.sweetchat.event.TellYouMicInfoEvent;
import com.lorrotro.sweetchat.event.UpdateLineupsEvent;
import com.lorrotro.sweetchat.event.ad.ServiceGetOutRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuShareEvent;
import com.lorrotro.sweetchat.event.chatroom.AttentRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.BaoMicDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomAndNewRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.DissmissSmallRoom;
import com.lorrotro.sweetchat.event.chatroom.DownMicEvent;
import com.lorrotro.sweetchat.event.chatroom.GetOutEvent;
import com.lorrotro.sweetchat.event.chatroom.GetOutShowDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.InviteMicEvent;
import com.lorrotro.sweetchat.event.chatroom.SetAdminDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.SetAdminEvent;
import com.lorrotro.sweetchat.event.chatroom.SetRoomInfoOkEvent;
import com.lorrotro.sweetchat.event.chatroom.SetRoomPwdDialogOKEvent;
import com.lorrotro.sweetchat.event.chatroom.ShowSmallRoomEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.DanmakuModel;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.OneGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.Rank3Model;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.chatroom.SendGfitModel;
import com.lorrotro.sweetchat.model.chatroom.SendGiftModelAll;
import com.lorrotro.sweetchat.model.chatroom.SendGiftToUserModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.callback.BottomGameCallBack;
import com.lorrotro.sweetchat.callback.DiceCallBack;
import com.lorrotro.sweetchat.callback.GameTenCallBack;
import com.lorrotro.sweetchat.callback.PlateStartCallBack;
import com.lorrotro.sweetchat.model.BottomGameModel;
import com.lorrotro.sweetchat.model.DiceModel;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.model.GameTenAllModel;
import com.lorrotro.sweetchat.model.GameTenResultModel;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.PlateStartModel;
import com.lorrotro.sweetchat.model.PlateUserModel;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceHistoryDialog;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceResultDialog;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceStartDialog;
import com.lorrotro.sweetchat.room.flag.dialog.HBottomGameDialog;
import android.app.Dialog;
import com.lorrotro.sweetchat.callback.FlagGameCallBack;
import com.lorrotro.sweetchat.callback.PokerLIstCallBack;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.callback.PokerStartCallBack;
import com.lorrotro.sweetchat.callback.RotateInfoCallBack;
import com.lorrotro.sweetchat.event.EndPokerGameEvent;
import com.lorrotro.sweetchat.event.RotateEndEvent;
import com.lorrotro.sweetchat.event.RotateGameEvent;
import com.lorrotro.sweetchat.event.ShowFlagGameEvent;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.PokerSendModel;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.model.RotateInfoModel;
import com.lorrotro.sweetchat.model.RotateSendModel;
import com.lorrotro.sweetchat.room.flag.dialog.HFlagGameDialog;
import com.lorrotro.sweetchat.room.flag.dialog.HFlagSelectDialog;
import com.lorrotro.sweetchat.room.flag.dialog.HFlagStartDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerCroupierDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerMineDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerOpenDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerSelectDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerStartDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateGameDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateGameEightDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateGameSixDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateInfoDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateInviteDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateStartDialog;
import com.lorrotro.sweetchat.room.turn.dialog.HRotateSelectDialog;
import com.lorrotro.sweetchat.callback.PlateCallBack;
import com.lorrotro.sweetchat.model.PlateModel;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateRankDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateResultDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateStartDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenResultDialog;
import com.lorrotro.sweetchat.callback.PlateSelectCallBack;
import com.lorrotro.sweetchat.event.GameDiceEndEvent;
import com.lorrotro.sweetchat.event.GamePlateEndEvent;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceSelectDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateSelectDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenHelpDialog;
import com.lorrotro.sweetchat.ui.dialog.RoomGameDialog;
import com.lorrotro.sweetchat.room.box.view.BoxLayout;
import com.lorrotro.sweetchat.room.dice.view.DiceLayout;
import com.lorrotro.sweetchat.room.plate.view.PlateLayout;
import com.lorrotro.sweetchat.room.turn.view.TurnLayout;
import com.lorrotro.sweetchat.callback.BoxGameCallBack;
import com.lorrotro.sweetchat.callback.BoxStartCallBack;
import com.lorrotro.sweetchat.callback.PlateInfoCallBack;
import com.lorrotro.sweetchat.callback.TurnGameCallBack;
import com.lorrotro.sweetchat.model.BoxGameModel;
import com.lorrotro.sweetchat.model.PlateInfoModel;
import com.lorrotro.sweetchat.model.TurnGameModel;
import com.lorrotro.sweetchat.model.TurnModel;
import com.lorrotro.sweetchat.room.box.dialog.BoxResultDialog;
import com.lorrotro.sweetchat.room.box.dialog.BoxSelectDialog;
import com.lorrotro.sweetchat.room.box.dialog.BoxStartDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnHelpDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnInfoDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnResultDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnStartDialog;
import com.lorrotro.sweetchat.ui.activity.chatroom.HAdminActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HRoomBlackActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HRoomUserListActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HSetRoomActivity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.MicPlace8Adapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.RoomOnline5Adapter;
import com.lorrotro.sweetchat.ui.adapter.msg.RoomMsgAdapter;
import com.lorrotro.sweetchat.ui.dialog.HAdminMenuDialog;
import com.lorrotro.sweetchat.ui.dialog.HBaoMicDialog;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HDefLineUpMicDialog;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HGiftLogDialog;
import com.lorrotro.sweetchat.ui.dialog.HMicFaceDialog;
import com.lorrotro.sweetchat.ui.dialog.HPlayMusicDialog;
import com.lorrotro.sweetchat.ui.dialog.HSetRoomPwdDialog;
import com.lorrotro.sweetchat.ui.dialog.HShareDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.widget.CustomGiftView;
import com.lorrotro.sweetchat.widget.LockableScrollView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.mybanner.Banner;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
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
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The voice room, shown as a full-screen dialog over HMainActivity. Joining tells the server the
 * user is in the room (ROOM_STATUS "join"), then loads the room, its seats and its online users,
 * joins the room's voice channel (RTC) and its message channel (RTM). Room messages and changes
 * other members must see (seats, admins, room info, gifts, faces, kicks) travel as
 * RoomMsgAndPushModel JSON on the RTM channel; seat changes make every member reload the seats
 * from the server, which holds their state. Minimising hides the dialog and shows the small-room
 * bar; leaving clears ROOM_INFO and releases both channels.
 */
public class HChatRoomDialog extends BaseRoomDialog {

    /**
     * Every view below is filled by ButterKnife.bind in initView, so none of them may be touched
     * before initView has run.
     */
    @Bind(R.id.iv_bg)
    public ImageView ivBg;
    @Bind(R.id.sv_bg_temp)
    public LockableScrollView svBgTemp;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_title_bar)
    public View vTitleBar;
    @Bind(R.id.iv_room_icon)
    public ImageView ivRoomIcon;
    @Bind(R.id.iv_lock)
    public ImageView ivLock;
    @Bind(R.id.tv_roomname)
    public TextView tvRoomname;
    @Bind(R.id.tv_room_id)
    public TextView tvRoomId;
    @Bind(R.id.tv_roomhot)
    public TextView tvRoomhot;
    @Bind(R.id.iv_guanzhu)
    public TextView ivGuanzhu;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.iv_rank_icon)
    public ImageView ivRankIcon;
    @Bind(R.id.tv_rank_point)
    public TextView tvRankPoint;
    @Bind(R.id.rl_room_rank)
    public RelativeLayout rlRoomRank;
    @Bind(R.id.rv_online_5)
    public RecyclerView rvOnline5;
    @Bind(R.id.tv_online)
    public TextView tvOnline;
    @Bind(R.id.ll_onlineuser)
    public LinearLayout llOnlineuser;
    @Bind(R.id.rl_title_2)
    public RelativeLayout rlTitle2;
    @Bind(R.id.rv_mic_place)
    public RecyclerView rvMicPlace;
    @Bind(R.id.rv_msg)
    public RecyclerView rvMsg;
    @Bind(R.id.iv_more_msg)
    public TextView ivMoreMsg;
    @Bind(R.id.rl_msg)
    public RelativeLayout rlMsg;
    @Bind(R.id.banner)
    public Banner banner;
    @Bind(R.id.tv_car_coming_nickname)
    public TextView tvCarComingNickname;
    @Bind(R.id.ll_coming_car)
    public LinearLayout llComingCar;
    @Bind(R.id.iv_car_icon)
    public ImageView ivCarIcon;
    @Bind(R.id.rl_coming_car)
    public RelativeLayout rlComingCar;
    @Bind(R.id.iv_coming_cf)
    public ImageView ivComingCf;
    @Bind(R.id.iv_coming_ml)
    public ImageView ivComingMl;
    @Bind(R.id.iv_coming_time)
    public ImageView ivComingTime;
    @Bind(R.id.tv_coming_nickname)
    public TextView tvComingNickname;
    @Bind(R.id.ll_coming_cf)
    public LinearLayout llComingCf;
    @Bind(R.id.rl_coming)
    public RelativeLayout rlComing;
    @Bind(R.id.rl_gift)
    public RelativeLayout rlGift;
    @Bind(R.id.sv_temp_gift)
    public LockableScrollView svTempGift;
    @Bind(R.id.svga_zj)
    public SVGAImageView svgaZj;
    @Bind(R.id.rl_bottom_zw)
    public RelativeLayout rlBottomZw;
    @Bind(R.id.iv_msg)
    public ImageView ivMsg;
    @Bind(R.id.cb_sound_onoff)
    public CheckBox cbSoundOnoff;
    @Bind(R.id.iv_face)
    public ImageView ivFace;
    @Bind(R.id.iv_music)
    public ImageView ivMusic;
    @Bind(R.id.iv_admin_menu)
    public ImageView ivAdminMenu;
    @Bind(R.id.iv_up_mic)
    public ImageView ivUpMic;
    @Bind(R.id.cb_mic_onoff)
    public CheckBox cbMicOnoff;
    @Bind(R.id.rl_soud)
    public LinearLayout rlSoud;
    @Bind(R.id.iv_newmsg_icon)
    public ImageView ivNewmsgIcon;
    @Bind(R.id.rl_new_msg)
    public RelativeLayout rlNewMsg;
    @Bind(R.id.iv_gift)
    public ImageView ivGift;
    @Bind(R.id.rl_btn_menu)
    public RelativeLayout rlBtnMenu;
    @Bind(R.id.cb_danmaku)
    public ImageView cbDanmaku;
    @Bind(R.id.et_msg)
    public EditText etMsg;
    @Bind(R.id.tv_num_now)
    public TextView tvNumNow;
    @Bind(R.id.tv_num_all)
    public TextView tvNumAll;
    @Bind(R.id.ll_num)
    public LinearLayout llNum;
    @Bind(R.id.iv_img)
    public ImageView ivImg;
    @Bind(R.id.tv_send)
    public TextView tvSend;
    @Bind(R.id.btn_send)
    public RelativeLayout btnSend;
    @Bind(R.id.rl_input)
    public RelativeLayout rlInput;
    @Bind(R.id.rl_bottom_menu)
    public RelativeLayout rlBottomMenu;
    @Bind(R.id.cgv_gift_hit)
    public CustomGiftView cgvGiftHit;
    @Bind(R.id.svga_gift)
    public SVGAImageView svgaGift;
    @Bind(R.id.sv_temp)
    public LockableScrollView svTemp;
    @Bind(R.id.tv_supermanager)
    public TextView tvSupermanager;
    @Bind(R.id.rl_manager)
    public RelativeLayout rlManager;
    @Bind(R.id.banner2)
    public Banner banner2;
    @Bind(R.id.iv_back_icon)
    public ImageView ivBackIcon;
    @Bind(R.id.iv_close_icon)
    public ImageView ivCloseIcon;
    @Bind(R.id.iv_game)
    public ImageView ivGame;
    @Bind(R.id.rl_close)
    public RelativeLayout rlClose;
    @Bind(R.id.rl_btn_setting)
    public RelativeLayout rlBtnSetting;
    @Bind(R.id.rl_btn_share)
    public RelativeLayout rlBtnShare;
    @Bind(R.id.rl_btn_close)
    public RelativeLayout rlBtnClose;
    @Bind(R.id.ll_entry)
    public LinearLayout llEntry;
    @Bind(R.id.ll_entry_one)
    public LinearLayout llEntryOne;
    @Bind(R.id.tv_entry_one_num)
    public TextView tvEntryOneNum;
    @Bind(R.id.iv_entry_one_gift)
    public ImageView ivEntryOneGift;
    @Bind(R.id.tv_entry_one_from)
    public TextView tvEntryOneFrom;
    @Bind(R.id.tv_entry_one_to)
    public TextView tvEntryOneTo;
    @Bind(R.id.iv_entry_one_photo)
    public ImageView ivEntryOnePhoto;
    @Bind(R.id.ll_entry_two)
    public LinearLayout llEntryTwo;
    @Bind(R.id.tv_entry_two_num)
    public TextView tvEntryTwoNum;
    @Bind(R.id.iv_entry_two_gift)
    public ImageView ivEntryTwoGift;
    @Bind(R.id.tv_entry_two_from)
    public TextView tvEntryTwoFrom;
    @Bind(R.id.tv_entry_two_to)
    public TextView tvEntryTwoTo;
    @Bind(R.id.iv_entry_two_photo)
    public ImageView ivEntryTwoPhoto;
    @Bind(R.id.ll_entry_three)
    public LinearLayout llEntryThree;
    @Bind(R.id.tv_entry_three_num)
    public TextView tvEntryThreeNum;
    @Bind(R.id.iv_entry_three_gift)
    public ImageView ivEntryThreeGift;
    @Bind(R.id.tv_entry_three_from)
    public TextView tvEntryThreeFrom;
    @Bind(R.id.tv_entry_three_to)
    public TextView tvEntryThreeTo;
    @Bind(R.id.iv_entry_three_photo)
    public ImageView ivEntryThreePhoto;
    @Bind(R.id.ll_entry_four)
    public LinearLayout llEntryFour;
    @Bind(R.id.tv_entry_four_num)
    public TextView tvEntryFourNum;
    @Bind(R.id.iv_entry_four_gift)
    public ImageView ivEntryFourGift;
    @Bind(R.id.tv_entry_four_from)
    public TextView tvEntryFourFrom;
    @Bind(R.id.tv_entry_four_to)
    public TextView tvEntryFourTo;
    @Bind(R.id.iv_entry_four_photo)
    public ImageView ivEntryFourPhoto;
    @Bind(R.id.ll_entry_five)
    public LinearLayout llEntryFive;
    @Bind(R.id.tv_entry_five_num)
    public TextView tvEntryFiveNum;
    @Bind(R.id.iv_entry_five_gift)
    public ImageView ivEntryFiveGift;
    @Bind(R.id.tv_entry_five_from)
    public TextView tvEntryFiveFrom;
    @Bind(R.id.tv_entry_five_to)
    public TextView tvEntryFiveTo;
    @Bind(R.id.iv_entry_five_photo)
    public ImageView ivEntryFivePhoto;
    @Bind(R.id.fl_entry_one)
    public FrameLayout flEntryOne;
    @Bind(R.id.fl_entry_two)
    public FrameLayout flEntryTwo;
    @Bind(R.id.fl_entry_three)
    public FrameLayout flEntryThree;
    @Bind(R.id.fl_entry_four)
    public FrameLayout flEntryFour;
    @Bind(R.id.fl_entry_five)
    public FrameLayout flEntryFive;
    @Bind(R.id.iv_seat)
    public ImageView ivSeat;
    @Bind(R.id.iv_seat_photo)
    public ImageView ivSeatPhoto;
    @Bind(R.id.sv_seat)
    public SVGAImageView svSeat;
    @Bind(R.id.fl_seat)
    public FrameLayout flSeat;
    @Bind(R.id.tv_entry_one_send)
    public TextView tvEntryOneSend;
    @Bind(R.id.tv_entry_two_send)
    public TextView tvEntryTwoSend;
    @Bind(R.id.tv_entry_three_send)
    public TextView tvEntryThreeSend;
    @Bind(R.id.tv_entry_four_send)
    public TextView tvEntryFourSend;
    @Bind(R.id.tv_entry_five_send)
    public TextView tvEntryFiveSend;
    @Bind(R.id.iv_one)
    public ImageView ivOne;
    @Bind(R.id.iv_two)
    public ImageView ivTwo;
    @Bind(R.id.iv_three)
    public ImageView ivThree;
    @Bind(R.id.iv_hand_one)
    public ImageView ivHandOne;
    @Bind(R.id.iv_hand_two)
    public ImageView ivHandTwo;
    @Bind(R.id.iv_hand_three)
    public ImageView ivHandThree;
    @Bind(R.id.tv_one)
    public TextView tvOne;
    @Bind(R.id.tv_two)
    public TextView tvTwo;
    @Bind(R.id.tv_three)
    public TextView tvThree;
    @Bind(R.id.rl_room_new)
    public RelativeLayout rlRoomNew;
    @Bind(R.id.iv_day)
    public ImageView ivDay;
    @Bind(R.id.tv_day)
    public TextView tvDay;
    @Bind(R.id.rl_day)
    public RelativeLayout rlDay;
    @Bind(R.id.pl_game_plate)
    public PlateLayout plGamePlate;
    @Bind(R.id.rl_game)
    public RelativeLayout rlGame;
    @Bind(R.id.tv_game_small)
    public TextView tvGameSmall;
    @Bind(R.id.dl_game_dice)
    public DiceLayout dlGameDice;
    @Bind(R.id.bl_game_box)
    public BoxLayout blGameBox;
    @Bind(R.id.tv_barrage_top)
    public TextView tvBarrageTop;
    @Bind(R.id.tl_game_turn)
    public TurnLayout tlGameTurn;

    /**
     * Each request carries one of these codes, which lets parseResponse choose the reply type and
     * onReply choose the handler; the codes only need to differ from one another. Codes that have
     * no case in parseResponse (join, kick, black, admin, line-up, cancel line-up, leave) are
     * parsed as ApiStringResponse.
     */
    private static final int REQ_JOIN = 30001;
    private static final int REQ_ROOM_INFO = 30002;
    private static final int REQ_MIC_LIST = 30003;
    private static final int REQ_ONLINE = 30004;
    private static final int REQ_UP_MIC = 30005;
    private static final int REQ_DOWN_MIC = 30006;
    private static final int REQ_LOCK_MIC = 30007;
    private static final int REQ_INVITE_MIC = 30008;
    private static final int REQ_KICK = 30009;
    private static final int REQ_BLACK = 30010;
    private static final int REQ_SET_ADMIN = 30011;
    private static final int REQ_SAVE_ROOM = 30012;
    private static final int REQ_SEND_GIFT = 30013;
    private static final int REQ_MAGIC_FACE = 30014;
    private static final int REQ_LINE_UP = 30015;
    private static final int REQ_CANCEL_LINE_UP = 30016;
    private static final int REQ_LEAVE = 30017;
    private static final int REQ_GAME_LIST = 30040;
    private static final int REQ_GAME_CONFIG = 30041;
    private static final int REQ_GAME_ACTION = 30042;
    private static final int REQ_GAME_TEN_TIERS = 30043;
    private static final int REQ_GAME_TEN_END = 30044;

    public NetAndParseCallback callback;
    public MicPlace8Adapter micAdapter;
    public RoomMsgAdapter msgAdapter;
    public RoomOnline5Adapter onlineAdapter;
    public List<RoomMsgAndPushModel> msgList = new ArrayList<>();
    /** wowo ids of the users in the room, as the server last listed them. */
    public List<String> onlineIds = new ArrayList<>();
    /** wowo ids of the users queueing for a seat. */
    public List<String> lineups = new ArrayList<>();
    /** Seat to take once the seats are loaded (novice entry), -1 for none. */
    public int pendingMicIndex = -1;
    /**
     * joined turns true only after the server accepts the ROOM_STATUS join, and decides whether
     * leaving must tell the server and the channel. closed, once true, stays true; after that
     * every reply except the leave reply, and every room message, is ignored.
     */
    public boolean joined = false;
    public boolean closed = false;
    /**
     * Shows the room notice only once from a room-info reply; later notices come only from
     * PUSH_CHANGE_ROOMINFO messages.
     */
    public boolean noticeShown = false;
    /** Told to the user an admin moves on or off a seat, once the server has done it. */
    public RoomMsgAndPushModel pendingTold;
    /** The user being kicked or blacklisted, until the server answers. */
    public String pendingTarget, pendingTargetName;
    /** The magic face last picked on HMicFaceDialog, and the seats it is being sent to. */
    public MicFaceModel lastMagicFace, pendingMagicFace;
    /**
     * Seat numbers as strings, taken from the magic-face request's to_micnums. One PUSH_MIC_FACE
     * goes out for each entry when that request succeeds.
     */
    public List<String> pendingMagicMics = new ArrayList<>();

    public HChatRoomDialog(@NonNull BaseActivity activity, String roomJson) {
        super(activity);
        // The room JSON passed in is parsed once. applyRoom later updates this object field by
        // field instead of replacing it.
        room = BaseJson.parseObject(RoomModel.class, roomJson);
        defaultRoomId = room.getRoom_id();
        roomTitle = room.getRoom_name();
        // Starts empty, so the seat adapter and the seat-based dialogs have a list before the
        // first seat reply arrives.
        micPlaces = new ArrayList<>();
        // Registered here and unregistered only in leaveRoom, so the event handlers below keep
        // running while the room is minimised.
        EventUtil.register(this);
    }

    @Override
    public void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_chat_room, null);
        // Binding must come after inflation and before any use of the @Bind fields, including the
        // adapters set up below.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        micAdapter = new MicPlace8Adapter(activity, micPlaces, room, this);
        // Four seats to a row.
        rvMicPlace.setLayoutManager(new GridLayoutManager(activity, 4));
        rvMicPlace.setAdapter(micAdapter);

        msgAdapter = new RoomMsgAdapter(activity, msgList, this);
        rvMsg.setLayoutManager(new LinearLayoutManager(activity));
        rvMsg.setAdapter(msgAdapter);

        // The online strip starts empty; each REQ_ONLINE reply fills it with at most five users.
        onlineAdapter = new RoomOnline5Adapter(activity, new ArrayList<Rank3Model>());
        rvOnline5.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rvOnline5.setAdapter(onlineAdapter);

        roomUtil.initDanmaku();
    }

    @Override
    public void initData() {
        // Shows the name, id, heat, lock and icon from the room JSON at once, before the server's
        // room info arrives to replace them.
        showRoomInfo();
        loadActiveBanners(banner, banner2);
        tvNumAll.setText("/200");
    }

    @Override
    public void initCallback() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String result) throws IOException {
                // The request code alone decides the reply type. A new request code needs a case
                // here and in onReply, or its reply is parsed as ApiStringResponse.
                switch (requestCode) {
                    case REQ_ROOM_INFO:
                    case REQ_SAVE_ROOM:
                        // The anonymous TypeReference keeps the generic argument, so getResult
                        // returns a RoomModel rather than a raw JSON object.
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    // Every seat-changing request answers with the full seat list, so they share
                    // one reply type and one handler in onReply.
                    case REQ_MIC_LIST:
                    case REQ_UP_MIC:
                    case REQ_DOWN_MIC:
                    case REQ_LOCK_MIC:
                    case REQ_INVITE_MIC:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<MicPlaceModel>>() {
                        });
                    case REQ_ONLINE:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<Rank3Model>>() {
                        });
                    case REQ_SEND_GIFT:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<SendGfitModel>>() {
                        });
                    case REQ_MAGIC_FACE:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case REQ_GAME_LIST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<BottomGameModel>>() {
                        });
                    case REQ_GAME_CONFIG:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<PlateStartModel>>() {
                        });
                    case REQ_GAME_ACTION:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<LinkResultModel>>() {
                        });
                    case REQ_GAME_TEN_TIERS:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<GameTenAllModel>>() {
                        });
                    case REQ_GAME_TEN_END:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<GameTenResultModel>>() {
                        });
                    default:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                }
            }

            @Override
            public void onError(int requestCode, int httpStatus, Exception e) {
                // Any network failure, whatever the request, only closes the loading dialog and
                // shows one toast; nothing is retried, and pending fields such as pendingTold stay
                // as they were.
                activity.closeLoadingDialog();
                activity.showToast(activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
            }

            @Override
            public void onSuccess(int requestCode, Object entity) {
                activity.closeLoadingDialog();
                // After leaving, replies still in flight are dropped so they cannot redraw or
                // resend into a room that is gone. The leave reply is the only one let through.
                // The loading dialog is closed either way.
                if (closed && requestCode != REQ_LEAVE) {
                    return;
                }
                // A handler that throws loses only that one update; the exception is printed and
                // the dialog carries on.
                try {
                    onReply(requestCode, entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public void initValue() {
        // Listeners are set before the join request so the controls work as soon as the dialog
        // shows. Everything that needs the server's room state waits for the join reply and
        // onJoined.
        initListeners();
        joinRoom();
    }

    @Override
    public void show() {
        // The first show creates the dialog (onCreate joins the room); later shows bring a minimised
        // room back.
        super.show();
        // The window settings are applied again on every show: full screen, able to take focus and
        // the keyboard, and resized rather than panned when the keyboard opens so the input row
        // stays visible.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        isVisible = true;
        // Hides the small-room bar the home screen showed while the room was minimised.
        EventUtil.post(new GoneSmallRoomRLEvnet());
        // the screens opened over the main one (search, ranks, profiles, the love wall) close, so the room shows
        EventUtil.post(new ChatRoomIsCloseEvent());
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the room; it only minimises it. Leaving takes the close menu or one of
        // the leave events below.
        minimise();
    }

    /** Novice entry: the seat to take as soon as the seats are known. */
    public void setMicIndex(int index) {
        pendingMicIndex = index;
    }

    public String roomId() {
        return room.getRoom_id();
    }

    public UserModel me() {
        return activity.getSafeUser();
    }

    public boolean isAdmin() {
        // Only "master" and "admin" count. setAdminIds keeps the identity in step with the admin
        // list and the room's master id.
        String identity = me().getIdentity();
        return "master".equals(identity) || "admin".equals(identity);
    }

    public HashMap<String, String> roomParams() {
        // Every room request carries the room id and both of this user's ids on top of the base
        // parameters. Callers add their own keys to the map this returns.
        HashMap<String, String> params = activity.getBaseParams();
        params.put("room_id", roomId());
        params.put("wowo_id", me().getWowo_id());
        params.put("user_id", me().getUser_id());
        return params;
    }

    /** The dialogs' request path (BaseDialog's), answered to this dialog's callback. */
    public void request(String type, final String url, HashMap params, final int requestCode) {
        BaseDialog.request(activity, this, type, url, params, requestCode, () -> {
            // The callback is made on demand, so a request sent before initCallback has run still
            // gets its reply parsed and handled.
            if (callback == null) {
                initCallback();
            }
            return callback;
        });
    }

    // ---------------------------------------------------------------- joining and leaving

    public void joinRoom() {
        HashMap<String, String> params = roomParams();
        // The REQ_JOIN reply decides everything else: success runs onJoined, and failure leaves at
        // once without telling the server.
        params.put("status", "join");
        request(BaseActivity.HTTP_POST, InterfaceAddress.ROOM_STATUS, params, REQ_JOIN);
    }

    public void loadRoomInfo() {
        request(BaseActivity.HTTP_POST, InterfaceAddress.roomInfoUrl, roomParams(), REQ_ROOM_INFO);
    }

    public void loadMicPlaces() {
        request(BaseActivity.HTTP_POST, InterfaceAddress.micLockInfoUrl, roomParams(), REQ_MIC_LIST);
    }

    public void loadOnlineUsers() {
        request(BaseActivity.HTTP_POST, InterfaceAddress.roomOnlineUrl, roomParams(), REQ_ONLINE);
    }

    /** Joined on the server: keep the room as the one the user is in, then load it and open both channels. */
    public void onJoined() {
        // Set first, because leaveRoom checks it to decide whether the channel and the server must
        // hear of a leave.
        joined = true;
        // ROOM_INFO holds the room the user is in now. applyRoom refreshes it, and leaveRoom
        // empties it.
        SharedPreferencesUtils.put(activity, "ROOM_INFO", BaseJson.toJson(room));
        EventUtil.post(new NoticeMainActivityRoomidEvent(roomId()));
        // A local line only: it goes into the list and is not sent to anyone.
        addMessage(newMessage(RoomMsgAndPushModel.ROOM_GREEN_NOTICE));
        loadRoomInfo();
        loadMicPlaces();
        loadOnlineUsers();
        // Voice and messages start only after the server join, so a refused join never opens
        // either channel.
        initRtc();
        initRtm();
    }

    /** Hides the room and shows the small-room bar on the home screen; the user stays in the room. */
    public void minimise() {
        // The channels, the event subscriptions and joined all stay as they are, so room messages
        // keep being handled while hidden and show brings the room back as it was.
        isVisible = false;
        dismiss();
        EventUtil.post(new ShowSmallRoomEvent(room));
    }

    /**
     * Leaves the room: tells the others, leaves both channels, forgets the room. With tellMain the
     * home screen is told (DissmissSmallRoom), which reports the leave to the server; otherwise
     * this dialog reports it.
     */
    public void leaveRoom(boolean tellMain) {
        // Several events can each call this. closed is set before any other work, so a second
        // call, even one made from inside this leave, returns here.
        if (closed) {
            return;
        }
        closed = true;
        // When joined is false the server never accepted the join. Nothing is sent on the channel,
        // and below neither this dialog nor the home screen reports a leave.
        if (joined) {
            // Only the others need it: this room is going away.
            try {
                // Sent straight on the channel rather than through sendRoomMessage, because closed
                // is already true and the local handling would skip it anyway. A missing channel
                // ends in the catch, and leaving goes on.
                rtmChannel.sendMessage(rtmClient.createMessage(BaseJson.toJson(newMessage(RoomMsgAndPushModel.ROOM_LEAVE))), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The channels are released before the leave request is sent, so no more room messages
        // arrive while the leave is under way.
        releaseChannels();
        // The server hears of the leave from here only when the home screen is not told. With
        // tellMain, the home screen's DissmissSmallRoom handler reports it instead, so each leave
        // is reported by one side.
        if (joined && !tellMain) {
            HashMap<String, String> params = roomParams();
            params.put("status", "leave");
            request(BaseActivity.HTTP_POST, InterfaceAddress.ROOM_STATUS, params, REQ_LEAVE);
        }
        // Resets the in-room identity and the seat on the shared user object, so the next room
        // starts from an ordinary, unseated user.
        me().setIdentity("nomal");
        me().setMic_identity(-1);
        SharedPreferencesUtils.put(activity, "ROOM_INFO", "");
        EventUtil.unregister(this);
        try {
            // dismiss is wrapped so that a failure there cannot stop the events posted below.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventUtil.post(new GoneSmallRoomRLEvnet());
        if (joined && tellMain) {
            EventUtil.post(new DissmissSmallRoom(roomId()));
        }
    }

    public void releaseChannels() {
        try {
            // The channel is left and released while its client still exists; the client is logged
            // out and released afterwards.
            if (rtmChannel != null) {
                rtmChannel.leave(null);
                rtmChannel.release();
                rtmChannel = null;
            }
            if (rtmClient != null) {
                rtmClient.logout(null);
                rtmClient.release();
                rtmClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A separate try, so a failure while releasing RTM still lets the voice engine be
        // released.
        try {
            if (rtcEngine != null) {
                rtcEngine.leaveChannel();
                // RtcEngine.destroy is static and ends the engine instance as a whole, and the
                // field is cleared so later calls such as playNextSong and the switches see no
                // engine.
                RtcEngine.destroy();
                rtcEngine = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- voice (RTC) and messages (RTM)

    public void initRtc() {
        try {
            // The engine calls these handlers on its own thread, so each one hands its work to the
            // UI thread before touching views or song state.
            rtcEventHandler = new IRtcEngineEventHandler() {
                @Override
                public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showSpeakers(speakers);
                        }
                    });
                }

                @Override
                public void onAudioMixingStateChanged(int state, int errorCode) {
                    // 713: the song finished; the next one in the list plays.
                    if (state == 713) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                playNextSong();
                            }
                        });
                    }
                }
            };
            rtcEngine = RtcEngine.create(activity, activity.getString(R.string.private_app_id), rtcEventHandler);
            rtcEngine.setAudioProfile(1, 3);
            // Asks for a volume report about every 1100 ms. Each report redraws the speaking rings
            // through showSpeakers.
            rtcEngine.enableAudioVolumeIndication(1100, 3, false);
            // Only a seated user is heard.
            rtcEngine.muteLocalAudioStream(true);
            isJoiningChannel = true;
            // The voice channel is named after the room id, and the user joins with the wowo id as
            // the numeric uid, which is how showSpeakers matches a speaker to a seat. A wowo id
            // that is not a number throws here; the catch leaves the user out of the voice
            // channel.
            rtcEngine.joinChannel(null, roomId(), "", Integer.parseInt(me().getWowo_id()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initRtm() {
        try {
            // Only channel messages are used; the client listener's peer, media, token and
            // connection callbacks do nothing.
            rtmClient = RtmClient.createInstance(activity, activity.getString(R.string.private_app_id), new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                }

                @Override
                public void onMessageReceived(RtmMessage message, String peerId) {
                }

                @Override
                public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId) {
                }

                @Override
                public void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId) {
                }

                @Override
                public void onMediaUploadingProgress(RtmMediaOperationProgress progress, long requestId) {
                }

                @Override
                public void onMediaDownloadingProgress(RtmMediaOperationProgress progress, long requestId) {
                }

                @Override
                public void onTokenExpired() {
                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
                }
            });
            // The message channel also takes the room id as its name, the same as the voice
            // channel.
            rtmChannel = rtmClient.createChannel(roomId(), new RtmChannelListener() {
                @Override
                public void onMemberCountUpdated(int memberCount) {
                }

                @Override
                public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
                }

                @Override
                public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
                    // The text is read on the callback thread. Parsing and handling run on the UI
                    // thread, and a message that fails to parse is dropped after its stack trace
                    // is printed.
                    final String text = message.getText();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                onRoomMessage(BaseJson.parseObject(RoomMsgAndPushModel.class, text));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember fromMember) {
                }

                @Override
                public void onFileMessageReceived(RtmFileMessage message, RtmChannelMember fromMember) {
                }

                @Override
                public void onMemberJoined(RtmChannelMember member) {
                }

                @Override
                public void onMemberLeft(RtmChannelMember member) {
                }
            });
            // Logs in with the wowo id as the RTM user id. The channel can be joined only after
            // login succeeds, so joinRtmChannel is chained here. A failed login is only logged,
            // which leaves the room with voice but without messages.
            rtmClient.login(null, me().getWowo_id(), new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    joinRtmChannel();
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    LogUtil.logLongTagged("test_rtm", "login failed " + errorInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void joinRtmChannel() {
        // A leave that ran before login finished has already released and cleared the channel;
        // then nothing is joined.
        if (rtmChannel == null) {
            return;
        }
        rtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The arrival goes out only after the join has succeeded. The others see
                        // it, and this user gets it through sendRoomMessage; both reload the
                        // online list in onRoomMessage.
                        RoomMsgAndPushModel coming = newMessage(RoomMsgAndPushModel.ROOM_COMEING);
                        sendRoomMessage(coming);
                    }
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtil.logLongTagged("test_rtm", "join failed " + errorInfo);
            }
        });
    }

    /** A message from the current user in this room. */
    public RoomMsgAndPushModel newMessage(int type) {
        // Each message carries the room id, which onRoomMessage checks, and the sender's id and
        // user info, which the message lines show.
        RoomMsgAndPushModel model = new RoomMsgAndPushModel();
        model.setMsg_type(type);
        model.setRoomid(roomId());
        model.setSend_wowoid(me().getWowo_id());
        model.setM_user_info(me());
        return model;
    }

    /** Sends the message to the other members and handles it here as they will. */
    public void sendRoomMessage(RoomMsgAndPushModel model) {
        try {
            // Without channels the message still goes to the local handler, so this user's screen
            // updates even when RTM is down. Send failures are only printed.
            if (rtmChannel != null && rtmClient != null) {
                rtmChannel.sendMessage(rtmClient.createMessage(BaseJson.toJson(model)), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Handled here as well, because the sender does not get its own channel message back from
        // RTM.
        onRoomMessage(model);
    }

    public void addMessage(RoomMsgAndPushModel model) {
        msgAdapter.addData(model);
        // Scrolls to the newest message after each append.
        rvMsg.scrollToPosition(msgAdapter.getData().size() - 1);
    }

    /** A message of this room, sent by anyone (the current user included). */
    public void onRoomMessage(RoomMsgAndPushModel model) {
        // Drops every message once the room has been left, and every message tagged with another
        // room's id.
        if (model == null || closed || !roomId().equals(model.getRoomid())) {
            return;
        }
        // True when the message addresses this user through to_wowoid. Broadcasts with no target
        // give false.
        boolean toMe = me().getWowo_id().equals(model.getTo_wowoid());
        switch (model.getMsg_type()) {
            case RoomMsgAndPushModel.ROOM_COMEING:
            case RoomMsgAndPushModel.ROOM_LEAVE:
                addMessage(model);
                // Arrivals and departures change who is online. A departure may also free a seat,
                // so the seats are reloaded for a departure as well.
                loadOnlineUsers();
                if (model.getMsg_type() == RoomMsgAndPushModel.ROOM_LEAVE) {
                    loadMicPlaces();
                }
                break;
            case RoomMsgAndPushModel.ROOM_NORMAL_MSG:
                addMessage(model);
                // The chat line is added in every case. The barrage goes to the danmaku track only
                // when the sender marked it and this user's own danmaku switch is on.
                if (model.isIs_barrage() && isDanmakuOn) {
                    DanmakuModel danmakuModel = new DanmakuModel();
                    danmakuModel.setContent(model.getMsg());
                    danmakuModel.setHead_url(model.getM_user_info().getIcon_url());
                    danmakuModel.setIcon_url(model.getM_user_info().getIcon_url());
                    roomUtil.sendDanmaku(danmakuModel);
                }
                break;
            case RoomMsgAndPushModel.ROOM_MIC_UP:
            case RoomMsgAndPushModel.ROOM_MIC_DOWN:
                addMessage(model);
                // The seat line is only a notice. The seats themselves are reloaded from the
                // server rather than patched from the message.
                loadMicPlaces();
                break;
            case RoomMsgAndPushModel.PUSH_SYNC_MIC_PLACE_INFO:
                loadMicPlaces();
                break;
            case RoomMsgAndPushModel.PUSH_TELL_YOU_DOWN_MIC:
            case RoomMsgAndPushModel.PUSH_TELL_YOU_UP_MIC:
                // Only the addressed user gets the toast; every member reloads the seats.
                if (toMe) {
                    activity.showToast(activity.getStrRes(model.getMsg_type() == RoomMsgAndPushModel.PUSH_TELL_YOU_UP_MIC
                            ? R.string.room_you_are_on_mic : R.string.room_you_are_off_mic));
                }
                loadMicPlaces();
                break;
            case RoomMsgAndPushModel.PUSH_ALL_GET_OUT:
                // The target leaves the room (telling the home screen) and is shown the notice
                // dialog. Everyone else gets a manager line naming the target and reloads the
                // online list and the seats, since the target may have been seated.
                if (toMe) {
                    leaveRoom(true);
                    EventUtil.post(new GetOutShowDialogEvent());
                } else {
                    RoomMsgAndPushModel out = newMessage(RoomMsgAndPushModel.ROOM_MANAGER_GETOUT);
                    out.setTo_user_info(model.getTo_user_info());
                    addMessage(out);
                    loadOnlineUsers();
                    loadMicPlaces();
                }
                break;
            case RoomMsgAndPushModel.PUSH_CHANGE_ROOMINFO:
                if (model.getRoom_info() != null) {
                    // The received room info is merged through applyRoom, and its notice text is
                    // then shown as a notice line. A message without room info changes nothing.
                    applyRoom(model.getRoom_info());
                    RoomMsgAndPushModel notice = newMessage(RoomMsgAndPushModel.ROOM_NOTICE);
                    notice.setRoom_notice(room.getRoom_info());
                    addMessage(notice);
                }
                break;
            case RoomMsgAndPushModel.PUSH_ALL_SET_ADMIN_NEW:
                // micUserIds holds the admin ids (setAdminIds fills it), so this compares whether
                // this user is an admin before and after the new list. A line appears only when
                // that changed, e.g. set when absent before and present after.
                boolean wasAdmin = micUserIds.contains(me().getWowo_id());
                setAdminIds(model.getAdmin_ids_new());
                boolean nowAdmin = micUserIds.contains(me().getWowo_id());
                if (wasAdmin != nowAdmin) {
                    addMessage(newMessage(nowAdmin ? RoomMsgAndPushModel.ROOM_MANAGER_SET_ADMIN : RoomMsgAndPushModel.ROOM_MANAGER_CANCEL_ADMIN));
                }
                // The seats are redrawn for every admin change, whether or not this user's own
                // status changed.
                micAdapter.notifyDataSetChanged();
                break;
            case RoomMsgAndPushModel.PUSH_MIC_FACE:
                // The local face line takes the original sender's user info in place of
                // newMessage's current user.
                RoomMsgAndPushModel face = newMessage(RoomMsgAndPushModel.LOCAL_MIC_FACE_MSG);
                face.setM_user_info(model.getM_user_info());
                face.setMicFaceModel(model.getMicFaceModel());
                addMessage(face);
                // mic_num is used as the seat's position in the seat adapter.
                showFaceOnSeat(model.getMic_num(), model.getMicFaceModel());
                break;
            case RoomMsgAndPushModel.ROOM_IMG_MSG:
                addMessage(model);
                break;
            case RoomMsgAndPushModel.ROOM_GIFT:
                // Gift messages add no chat line here; showGift draws the gift line, the seats and
                // the animation.
                showGift(model);
                break;
            case RoomMsgAndPushModel.ROOM_GAME_TEN:
                onGameMessage(model);
                break;
            case RoomMsgAndPushModel.PUSH_MIC_LINEUP:
                // A line-up message without a list leaves the current queue as it is.
                if (model.getLineups() != null) {
                    lineups = model.getLineups();
                }
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- room games

    /** The game whose start dialog the config reply opens (the backend's name of it). */
    public String startingGame;

    public HashMap<String, String> gameParams() {
        HashMap<String, String> params = roomParams();
        // Adds roomid and send_wowoid on top of roomParams, so game requests carry the room id
        // under both room_id and roomid.
        params.put("roomid", roomId());
        params.put("send_wowoid", me().getWowo_id());
        return params;
    }

    /** The game button: the backend lists the room's games, the menu opens the one tapped. */
    public void openGameMenu() {
        // The REQ_GAME_LIST reply opens the game menu in onGameReply.
        request(BaseActivity.HTTP_POST, InterfaceAddress.roomGameUrl + "open_games", gameParams(), REQ_GAME_LIST);
    }

    public void openGame(String code) {
        // Games take one of three paths. The ten-second game loads its tiers. The config games
        // (dice, TurnNew, box, turn) fetch a config whose reply opens their start dialog. The
        // invitation games (InsertFlag, poker, TurnNew1_9) open their start dialog at once.
        if ("ten".equals(code)) {
            request(BaseActivity.HTTP_POST, InterfaceAddress.tenSecondReportListUrl, gameParams(), REQ_GAME_TEN_TIERS);
        } else if ("dice".equals(code) || "TurnNew".equals(code) || "box".equals(code) || "turn".equals(code)) {
            // The menu's code TurnNew becomes turn_new in the backend path and in startingGame,
            // e.g. roomGameUrl + "turn_new/config". The other codes are used as they are.
            startingGame = "TurnNew".equals(code) ? "turn_new" : code;
            request(BaseActivity.HTTP_POST, InterfaceAddress.roomGameUrl + startingGame + "/config", gameParams(), REQ_GAME_CONFIG);
        } else if ("InsertFlag".equals(code)) {
            showFlagStart();
        } else if ("poker".equals(code)) {
            showPokerStart();
        } else if ("TurnNew1_9".equals(code)) {
            showRotateStart();
        } else {
            // Any other code only shows a toast.
            activity.showToast(activity.getStrRes(R.string.game_not_open));
        }
    }

    /** One move of a room game; the reply carries the game as it stands after it. */
    public void gameAction(String game, String action, HashMap<String, String> params) {
        // Every game move lands in the REQ_GAME_ACTION reply, which broadcasts the game state that
        // comes back.
        request(BaseActivity.HTTP_POST, InterfaceAddress.roomGameUrl + game + "/" + action, params, REQ_GAME_ACTION);
    }

    public void showStartDialog(PlateStartModel config) {
        // startingGame is the field openGame last set, so a config reply opens the start dialog of
        // the game most recently asked for.
        if ("dice".equals(startingGame)) {
            HDiceStartDialog start = new HDiceStartDialog(activity);
            start.setModel(config);
            start.setCallBack(new PlateStartCallBack() {
                @Override
                public void onPlateStarted(String gold, String people) {
                    // The starting move sends the stake and the player count. The backend's reply
                    // is broadcast as the game's first state, which opens the board for every
                    // member.
                    HashMap<String, String> params = gameParams();
                    params.put("coin_num_need", gold);
                    params.put("people_num", people);
                    gameAction("dice", "yaoqing/yaoqing", params);
                }

                @Override
                public void onRank() {
                    HDiceHistoryDialog history = new HDiceHistoryDialog(activity);
                    history.setRoomId(roomId());
                    history.show();
                }

                @Override
                public void onHelp() {
                    showGameHelp(3, R.string.game_dice_title, R.string.game_dice_help_info);
                }
            });
            start.show();
        } else if ("turn_new".equals(startingGame)) {
            HPlateStartDialog start = new HPlateStartDialog(activity);
            start.setModel(config);
            start.setCallBack(new PlateStartCallBack() {
                @Override
                public void onPlateStarted(String gold, String people) {
                    HashMap<String, String> params = gameParams();
                    params.put("coin_num_need", gold);
                    params.put("people_num", people);
                    gameAction("turn_new", "yaoqing/yaoqing", params);
                }

                @Override
                public void onPlateStartCancel() {
                    // The plate start dialog's cancel hook opens the plate rank list and its click
                    // hook opens the help sheet, both through plateCallBack.
                    plateCallBack.onPlateRefresh();
                }

                @Override
                public void onPlateStartClick() {
                    plateCallBack.onPlateShow();
                }
            });
            start.show();
        } else if ("box".equals(startingGame)) {
            BoxStartDialog start = new BoxStartDialog(activity);
            start.setStartModel(config);
            start.setCallBack(new BoxStartCallBack() {
                @Override
                public void onBoxStart(String gold, String people, String boxes) {
                    // Box starts through gameMove, which adds the chosen number of boxes as
                    // flag_num next to the stake and the player count.
                    gameMove("box", "yaoqing/yaoqing", "coin_num_need", gold, "people_num", people, "flag_num", boxes);
                }
            });
            start.show();
        } else if ("turn".equals(startingGame)) {
            TurnStartDialog start = new TurnStartDialog(activity);
            start.setModel(config);
            start.setCallback(new PlateStartCallBack() {
                @Override
                public void onPlateStarted(String gold, String people) {
                    gameMove("turn", "yaoqing/yaoqing", "coin_num_need", gold, "people_num", people);
                }

                @Override
                public void onPlateStartClick() {
                    // The turn start dialog's click hook shows the help text instead of starting
                    // anything.
                    TurnHelpDialog help = new TurnHelpDialog(activity);
                    help.setContent(activity.getString(R.string.turn_help_info));
                    help.show();
                }
            });
            start.show();
        }
    }

    /** Replies to the game requests; false for any other request. */
    public boolean onGameReply(int requestCode, Object entity) {
        // Runs before onReply's switch. Returning true for the five game codes keeps them out of
        // it.
        switch (requestCode) {
            case REQ_GAME_LIST: {
                ApiListResponse<BottomGameModel> response = (ApiListResponse<BottomGameModel>) entity;
                // A null reply shows nothing, and a failed reply shows the server's message; the
                // same pattern repeats in each case below.
                if (response != null && response.isSuccessed()) {
                    HBottomGameDialog menu = new HBottomGameDialog(activity);
                    menu.setModels(response.getResult());
                    menu.setCallBack(new BottomGameCallBack() {
                        @Override
                        public void onGameSelected(String gameId, String gameName) {
                            // an H5 game's entry carries its page (face_file_url)
                            if (!StringUtils.isEmpty(gameName)) {
                                // A non-empty game name opens the H5 game dialog and skips
                                // openGame.
                                new RoomGameDialog(activity, gameName).show();
                                return;
                            }
                            openGame(gameId);
                        }
                    });
                    menu.show();
                } else if (response != null) {
                    activity.showToast(response.getMsg());
                }
                return true;
            }
            case REQ_GAME_CONFIG: {
                ApiObjResponse<PlateStartModel> response = (ApiObjResponse<PlateStartModel>) entity;
                if (response != null && response.isSuccessed()) {
                    showStartDialog(response.getResult());
                } else if (response != null) {
                    activity.showToast(response.getMsg());
                }
                return true;
            }
            case REQ_GAME_ACTION: {
                ApiObjResponse<LinkResultModel> response = (ApiObjResponse<LinkResultModel>) entity;
                // A successful move becomes a ROOM_GAME_TEN message carrying the backend's whole
                // game state as JSON. Every member, this one included through sendRoomMessage,
                // redraws the game from it in onGameMessage.
                if (response != null && response.isSuccessed() && response.getResult() != null) {
                    RoomMsgAndPushModel message = newMessage(RoomMsgAndPushModel.ROOM_GAME_TEN);
                    message.setGame_type(response.getResult().getGame_type());
                    message.setResponse(BaseJson.toJson(response.getResult()));
                    sendRoomMessage(message);
                } else if (response != null) {
                    activity.showToast(response.getMsg());
                }
                return true;
            }
            case REQ_GAME_TEN_TIERS: {
                ApiListResponse<GameTenAllModel> response = (ApiListResponse<GameTenAllModel>) entity;
                if (response != null && response.isSuccessed()) {
                    HGameTenDialog ten = new HGameTenDialog(activity);
                    ten.setModels(response.getResult());
                    ten.setCallBack(tenCallBack);
                    ten.show();
                } else if (response != null) {
                    activity.showToast(response.getMsg());
                }
                return true;
            }
            case REQ_GAME_TEN_END: {
                ApiObjResponse<GameTenResultModel> response = (ApiObjResponse<GameTenResultModel>) entity;
                if (response != null && response.isSuccessed() && response.getResult() != null) {
                    GameTenResultModel result = response.getResult();
                    UserModel user = me();
                    // The ten-second result carries the new coin and diamond balances, which
                    // replace those of the stored user before the result dialog opens.
                    user.setCoin_num(result.getCoin_num());
                    user.setDiamond_num(result.getDiamond_num());
                    activity.setUser(user);
                    HGameTenResultDialog resultDialog = new HGameTenResultDialog(activity);
                    resultDialog.setNumText(result.getShow_msg());
                    resultDialog.setValue(result.getNow_second());
                    resultDialog.setCallBack(tenCallBack);
                    resultDialog.show();
                } else if (response != null) {
                    activity.showToast(response.getMsg());
                }
                return true;
            }
            default:
                return false;
        }
    }

    /** The ten-second game: help, stop (the time goes to the backend), close. */
    public GameTenCallBack tenCallBack = new GameTenCallBack() {
        @Override
        public void onGameStart() {
            showGameHelp(1, R.string.game_ten_title, R.string.game_ten_help_info);
        }

        @Override
        public void onGameJoin(String linkId) {
        }

        @Override
        public void onGameResult(String linkId, String time) {
            // linkId names the round, and now_second is the stopped time as the dialog reports it;
            // the reply goes to REQ_GAME_TEN_END.
            HashMap<String, String> params = gameParams();
            params.put("linkid", linkId);
            params.put("now_second", time);
            request(BaseActivity.HTTP_POST, InterfaceAddress.game_detailsUrl, params, REQ_GAME_TEN_END);
        }
    };

    // ---------------------------------------------------------------- box and turn games

    /** The box board follows the game: members not in it are invited; the players tap a box to
     *  pick it; once all have picked the starter's app opens the boxes, and the board shows the
     *  prize box before the winners show. */
    public void showBox(LinkResultModel game) {
        // A new BoxGameModel is built from each game state. The model already on the board is read
        // first, so a new game can be told from another state of the same link.
        BoxGameModel model = new BoxGameModel();
        model.setWoId(me().getWowo_id());
        model.setLinkid(game.getLinkid());
        model.setFlag_num(game.getFlag_num());
        model.setStart_num(game.getStart_num());
        model.setModels(game.getChequer());
        model.setAgreeList(game.getFlag_agree_list());
        model.setRank_user(game.getRank_user());
        BoxGameModel shown = blGameBox.getModel();
        rlGame.setVisibility(View.VISIBLE);
        blGameBox.setVisibility(View.VISIBLE);
        blGameBox.setModel(model);
        blGameBox.setCallBack(boxCallBack);
        // Only for a link the board has not shown yet: the countdown is set, and while the game is
        // still inviting (status 1) members not yet in it get the invitation. Later states of the
        // same link therefore ask only once.
        if (shown == null || !game.getLinkid().equals(shown.getLinkid())) {
            blGameBox.setPk_invite_time(game.getPk_invite_time());
            if ("1".equals(game.getType_status()) && !inGame(game.getUser_canyu())) {
                BoxSelectDialog invite = new BoxSelectDialog(activity);
                invite.setInfo(game.getPk_invite_msg());
                invite.setLinkId(game.getLinkid());
                invite.setCountdown(game.getPk_invite_time());
                invite.setCallBack(gamePrompt("box", game.getLinkid()));
                invite.show();
            }
        }
        // Board step 3 for a finished game (status 5), step 1 for every other state.
        blGameBox.refreshByStep("5".equals(game.getType_status()) ? 3 : 1);
        // At status 4 only the starter's app sends start/play, so the boxes are opened by one
        // request and not by each member.
        if ("4".equals(game.getType_status()) && me().getWowo_id().equals(game.getPk_fa_wowoid())) {
            gameMove("box", "start/play", "linkid", game.getLinkid());
        }
    }

    public BoxGameCallBack boxCallBack = new BoxGameCallBack() {
        @Override
        public void onBoxOpened(FlagGameModel gameModel) {
            BoxResultDialog result = new BoxResultDialog(activity);
            result.setUserList(gameModel.getRank_user());
            result.show();
        }

        @Override
        public void onBoxOpenedWithResult(FlagGameModel gameModel, String result) {
            // The tapped box's index goes to guess/start as this player's pick.
            gameMove("box", "guess/start", "linkid", gameModel.getLinkid(), "index", String.valueOf(gameModel.getIndex()));
        }
    };

    /** The turn game's winners, shown when the wheel has stopped. */
    public List<DiceUserModel> turnWinners;

    /** The wheel follows the game: members not in it are invited; once full the ball spins, and
     *  the starter's stop has the backend stop it at one player's seat. */
    public void showTurn(LinkResultModel game) {
        TurnModel model = new TurnModel();
        model.setWoId(me().getWowo_id());
        model.setLinkid(game.getLinkid());
        model.setAgree_list_info(game.getAgree_list_info());
        model.setTurn_data(game.getTurn_data());
        model.setMsg_list(game.getMsg_list());
        model.setGame_over(game.getGame_over());
        TurnModel shown = tlGameTurn.getModel();
        rlGame.setVisibility(View.VISIBLE);
        tlGameTurn.setVisibility(View.VISIBLE);
        tlGameTurn.setModel(model);
        // A finished turn game keeps its winners for onTurnEnd, sets where the wheel stops and
        // shows status 3. No invitation or spin setup follows.
        if ("5".equals(game.getType_status())) {
            turnWinners = game.getWin_user();
            tlGameTurn.setEndNum(game.getWin_index_num());
            tlGameTurn.setStatus(3);
            return;
        }
        // The invitation is shown only for a new link, at status 1, to a member not yet playing.
        // Its callbacks send pk_is_agree "0" from onPlateInfoLoaded and "1" from
        // onPlateInfoUpdated.
        if ((shown == null || !game.getLinkid().equals(shown.getLinkid())) && "1".equals(game.getType_status())
                && !inGame(game.getUser_canyu())) {
            TurnInfoDialog invite = new TurnInfoDialog(activity);
            invite.setContent(game.getPk_invite_msg());
            invite.setOkText(activity.getString(R.string.poker_select_agree));
            invite.setCancelText(activity.getString(R.string.poker_select_refuse));
            invite.setCallback(new PlateInfoCallBack() {
                @Override
                public void onPlateInfoLoaded(PlateInfoModel plateInfoModel) {
                    gameMove("turn", "agree/agree_refuse", "linkid", game.getLinkid(), "pk_is_agree", "0");
                }

                @Override
                public void onPlateInfoUpdated(PlateInfoModel plateInfoModel) {
                    gameMove("turn", "agree/agree_refuse", "linkid", game.getLinkid(), "pk_is_agree", "1");
                }
            });
            invite.show();
        }
        tlGameTurn.setTurnNum(game.getTurn_num());
        tlGameTurn.setCallBack(turnCallBack);
        tlGameTurn.setStatus(1);
        // Status 3 names the starter and moves the wheel on from status 1 to status 2.
        if ("3".equals(game.getType_status())) {
            tlGameTurn.setSend_wowoid(game.getPk_fa_wowoid());
            tlGameTurn.setStatus(2);
        }
    }

    public TurnGameCallBack turnCallBack = new TurnGameCallBack() {
        @Override
        public void onTurnStart() {
        }

        @Override
        public void onTurnResult(TurnGameModel turnGameModel) {
            // The wheel's result hook sends start/play for its link. The backend's answer comes
            // back like any move, as a broadcast game state.
            gameMove("turn", "start/play", "linkid", turnGameModel.getLinkid());
        }

        @Override
        public void onTurnEnd(TurnGameModel turnGameModel) {
            TurnResultDialog result = new TurnResultDialog(activity);
            // Shows the winners that showTurn stored from the status 5 state; before such a state
            // arrives the list may be null.
            result.setUsers(turnWinners);
            result.show();
        }
    };

    /** A game message of the room (a move of any member): the game's view follows it. */
    public void onGameMessage(RoomMsgAndPushModel message) {
        // The message carries the game state as a JSON string. A null parse result is ignored.
        LinkResultModel game = BaseJson.parseObject(LinkResultModel.class, message.getResponse());
        if (game == null) {
            return;
        }
        // The sender's balance after the move comes in coin_num, and only the sender applies it.
        if (me().getWowo_id().equals(game.getSend_wowoid())) {
            UserModel user = me();
            user.setCoin_num(game.getCoin_num());
            activity.setUser(user);
        }
        // a game over pays (or refunds) every player: her balance follows her entry among them
        if ("5".equals(game.getType_status()) && game.getUser_canyu() != null) {
            // The loop does not stop at a match, so a player listed twice ends with the balance of
            // the last entry.
            for (PlateUserModel player : game.getUser_canyu()) {
                if (me().getWowo_id().equals(player.getUser_id())) {
                    UserModel user = me();
                    user.setCoin_num(player.getCoin_num());
                    activity.setUser(user);
                }
            }
        }
        // game_type chooses the view; a type not listed here is ignored.
        if ("dice".equals(game.getGame_type())) {
            showDice(game);
        } else if ("turn_new".equals(game.getGame_type())) {
            showPlate(game);
        } else if ("insert_flag_new".equals(game.getGame_type())) {
            showFlag(game, message.getResponse());
        } else if ("poker".equals(game.getGame_type())) {
            showPoker(game, message.getResponse());
        } else if ("rotate".equals(game.getGame_type())) {
            showRotate(game, message.getResponse());
        } else if ("box".equals(game.getGame_type())) {
            showBox(game);
        } else if ("turn".equals(game.getGame_type())) {
            showTurn(game);
        }
    }

    /**
     * A null player list counts as not in the game. Players are matched by user_id against this
     * user's wowo id.
     */
    public boolean inGame(List<PlateUserModel> players) {
        if (players != null) {
            for (PlateUserModel player : players) {
                if (me().getWowo_id().equals(player.getUser_id())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void showDice(LinkResultModel game) {
        DiceModel model = new DiceModel();
        model.setWoId(me().getWowo_id());
        model.setLinkid(game.getLinkid());
        model.setPk_invite_time(game.getPk_invite_time());
        model.setPk_fa_wowoid(game.getPk_fa_wowoid());
        model.setBet_info(game.getBet_info());
        model.setUser_canyu(game.getUser_canyu());
        model.setWin_user(game.getWin_user());
        model.setLost_user(game.getLost_user());
        model.setDices(game.getDices());
        model.setHistory_win(game.getHistory_win());
        model.setDice_win_type(game.getDice_win_type());
        // As in showBox, the model already shown decides between a new game and another state of
        // the same link.
        DiceModel shown = dlGameDice.getModel();
        rlGame.setVisibility(View.VISIBLE);
        dlGameDice.setVisibility(View.VISIBLE);
        dlGameDice.setCallBack(diceCallBack);
        // A finished game posts the end event and hands the board the final state with event 4,
        // whether or not the link was shown before.
        if ("5".equals(game.getType_status())) {
            EventUtil.post(new GameDiceEndEvent());
            dlGameDice.setModel(model);
            dlGameDice.handleEvent(4);
        } else if (shown == null || !game.getLinkid().equals(shown.getLinkid())) {
            dlGameDice.setModel(model);
            dlGameDice.handleEvent(1);
            dlGameDice.updateUserJoined();
            if (invited(game)) {
                HDiceSelectDialog invite = new HDiceSelectDialog(activity);
                invite.setInfo(game.getPk_invite_msg());
                invite.setPlateId(game.getLinkid());
                invite.setSeconds(game.getPk_invite_time());
                invite.setCallBack(joinPrompt("dice"));
                invite.show();
            }
        } else {
            // For the same link the board only takes the new state and the joined list.
            dlGameDice.onDataUpdated(0, model);
            dlGameDice.updateUserJoined();
        }
    }

    /** The dice board: the dice joins (or, once in, bets); the two sides bet small and big; the
     *  starter's tap rolls; the roll's end shows who won. */
    public DiceCallBack diceCallBack = new DiceCallBack() {
        @Override
        public void onDiceRoll() {
            DiceModel model = dlGameDice.getModel();
            // onDiceRoll only joins: it sends pk_is_agree "1" and does nothing for a member
            // already in the game or when the board has no model.
            if (model != null && !inGame(model.getUser_canyu())) {
                HashMap<String, String> params = gameParams();
                params.put("linkid", model.getLinkid());
                params.put("pk_is_agree", "1");
                gameAction("dice", "agree/agree_refuse", params);
            }
        }

        @Override
        public void onDiceBet(String linkId) {
            // onDiceBet bets "small" and onDiceCancel bets "big", both through bet below.
            bet(linkId, "small");
        }

        @Override
        public void onDiceCancel(String linkId) {
            bet(linkId, "big");
        }

        public void bet(String linkId, String side) {
            HashMap<String, String> params = gameParams();
            params.put("linkid", linkId);
            params.put("bet_type", side);
            gameAction("dice", "guess/start", params);
        }

        @Override
        public void onDiceEnd() {
            // onDiceEnd sends start/play for the board's link, whoever triggers it. With no board
            // model nothing is sent.
            DiceModel model = dlGameDice.getModel();
            if (model != null) {
                HashMap<String, String> params = gameParams();
                params.put("linkid", model.getLinkid());
                gameAction("dice", "start/play", params);
            }
        }

        @Override
        public void onDiceResult(String starter, List<DiceUserModel> winners, List<DiceUserModel> losers, int total, String winType) {
            HDiceResultDialog result = new HDiceResultDialog(activity);
            result.setUsers(winners);
            // The first winner's name heads the dialog, and an empty or null list gives an empty
            // name. The result line joins the total and the win type, e.g. 11 and "big" give "11
            // big".
            result.setWinnerName(winners != null && winners.size() > 0 ? winners.get(0).getNickname() : "");
            result.setDiceResult(total + " " + winType);
            result.show();
            dlGameDice.handleEvent(0);
        }
    };

    /** The plate: every member's view follows the game; once it is full the starter's app spins
     *  it, and the spin's end shows the last one left. */
    public void showPlate(LinkResultModel game) {
        PlateModel model = new PlateModel();
        model.setLinkid(game.getLinkid());
        model.setCoin_num_need(game.getCoin_num_need());
        model.setPeople_num(game.getPeople_num());
        model.setCanyu_num(game.getCanyu_num());
        model.setAll_coin_num(game.getAll_coin_num());
        model.setPk_invite_time(game.getPk_invite_time());
        model.setSendWowoidOwn(game.getSend_wowoid());
        // While the game runs the player list is user_canyu; once it has finished (status 5) the
        // list is the final rank_info.
        model.setRank_info("5".equals(game.getType_status()) ? game.getRank_info() : game.getUser_canyu());
        model.setOut_user(game.getOut_user());
        model.setWin_data(game.getWin_data());
        PlateModel shown = plGamePlate.getModel();
        rlGame.setVisibility(View.VISIBLE);
        plGamePlate.setVisibility(View.VISIBLE);
        plGamePlate.setMineWoId(me().getWowo_id());
        plGamePlate.setCallBack(plateCallBack);
        // A finished game shows its final state and the winner dialog and stops there, so no
        // invitation or start follows.
        if ("5".equals(game.getType_status())) {
            EventUtil.post(new GamePlateEndEvent());
            plGamePlate.applyModel(model);
            HPlateResultDialog result = new HPlateResultDialog(activity);
            result.setUser(game.getWin_data());
            result.show();
            return;
        }
        plGamePlate.setModel(model);
        // Refresh state 3 for a link not shown before, 4 for another state of the link already
        // shown.
        plGamePlate.refreshByState(shown == null || !game.getLinkid().equals(shown.getLinkid()) ? 3 : 4);
        if ((shown == null || !game.getLinkid().equals(shown.getLinkid())) && invited(game)) {
            HPlateSelectDialog invite = new HPlateSelectDialog(activity);
            invite.setInfo(game.getPk_invite_msg());
            invite.setPlateId(game.getLinkid());
            invite.setCountdown(game.getPk_invite_time());
            invite.setCallBack(joinPrompt("turn_new"));
            invite.show();
        }
        // At status 3 only the starter's app sends start/play, so the spin is started by one
        // request.
        if ("3".equals(game.getType_status()) && me().getWowo_id().equals(game.getPk_fa_wowoid())) {
            HashMap<String, String> params = gameParams();
            params.put("linkid", game.getLinkid());
            gameAction("turn_new", "start/play", params);
        }
    }

    public PlateCallBack plateCallBack = new PlateCallBack() {
        @Override
        public void onPlateShow() {
            showGameHelp(2, R.string.game_turn_title, R.string.game_turn_help_info);
        }

        @Override
        public void onPlateSelected(PlateModel item) {
            // Joining from the board is offered only to members not yet in the game, and sends
            // pk_is_agree "1".
            if (!inGame(item.getRank_info())) {
                HashMap<String, String> params = gameParams();
                params.put("linkid", item.getLinkid());
                params.put("pk_is_agree", "1");
                gameAction("turn_new", "agree/agree_refuse", params);
            }
        }

        @Override
        public void onPlateUserSelected(PlateUserModel item) {
        }

        @Override
        public void onPlateRefresh() {
            HPlateRankDialog rank = new HPlateRankDialog(activity);
            rank.setRoomId(roomId());
            rank.show();
        }

        @Override
        public void close() {
        }
    };

    /** A new dice or plate game that is still inviting asks the members not in it to join. */
    public boolean invited(LinkResultModel game) {
        // Used by the dice and the plate. True only while the game is inviting (status 1) and this
        // user is not among its players.
        return "1".equals(game.getType_status()) && !inGame(game.getUser_canyu());
    }

    /** The invitation's buttons: agree joins the game (paying its stake), refuse declines. */
    public PlateSelectCallBack joinPrompt(final String game) {
        return new PlateSelectCallBack() {
            @Override
            public void onPlateChosen(String linkId) {
                // onPlateChosen sends pk_is_agree "0" and onPlateRemoved sends "1", for the link
                // the prompt names.
                gameMove(game, "agree/agree_refuse", "linkid", linkId, "pk_is_agree", "0");
            }

            @Override
            public void onPlateRemoved(String linkId) {
                gameMove(game, "agree/agree_refuse", "linkid", linkId, "pk_is_agree", "1");
            }
        };
    }

    /** The help sheet of the ten-second game (type 1), the plate (2) and the dice (3). */
    public void showGameHelp(int type, int title, int info) {
        HGameTenHelpDialog help = new HGameTenHelpDialog(activity);
        // type picks the help layout: 1 for the ten-second game, 2 for the plate, 3 for the dice.
        help.setType(type);
        help.setTitle(activity.getString(title));
        help.setInfo(activity.getString(info));
        help.show();
    }

    // ---------------------------------------------------------------- flag, poker, rotate

    /** The invitation games' link whose prompt this user was last shown. */
    public String gamePrompted;

    /** One move of an invitation game, with the given fields (its start names the players' seats
     *  picked in the start dialog: "###"-joined wowo ids). */
    public void gameMove(String game, String action, String... keyValues) {
        HashMap<String, String> params = gameParams();
        // keyValues alternate key and value. For example ("linkid", "42", "pk_is_agree", "1") adds
        // two entries on top of gameParams, and a later pair with the same key overwrites the
        // earlier one. The count must be even, or the last key has no value and the loop throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        gameAction(game, action, params);
    }

    /** A prompt (once per link) when the game asks this user something: the starter named me and I
     *  have not answered (status 1), or, as the starter, all have answered (status 2). */
    public boolean promptMe(LinkResultModel game, String response) {
        // The invited ids are read from the raw response parsed as RotateSendModel. They are
        // "###"-joined: "101###205" splits into two ids, and a member is asked only when their own
        // wowo id is one of them.
        String ids = BaseJson.parseObject(RotateSendModel.class, response).getPk_invitation_wowoid();
        boolean starter = me().getWowo_id().equals(game.getPk_fa_wowoid());
        boolean ask = "1".equals(game.getType_status()) && ids != null && !starter && !inGame(game.getUser_canyu())
                && java.util.Arrays.asList(ids.split("###")).contains(me().getWowo_id());
        // The key is the link id followed by the status. Link 77 asks invitees at "771" and the
        // starter at "772", and a repeat of the state just prompted is silent. Only the last key
        // is kept, so states of another link in between reset it.
        if ((ask || ("2".equals(game.getType_status()) && starter)) && !(game.getLinkid() + game.getType_status()).equals(gamePrompted)) {
            gamePrompted = game.getLinkid() + game.getType_status();
            return true;
        }
        return false;
    }

    /** A prompt's buttons: ok agrees to the invitation, or (the starter's prompt, type 1) starts the
     *  game; cancel refuses the invitation, or calls the game off. */
    public PokerSelectCallBack gamePrompt(final String game, final String linkId) {
        return new PokerSelectCallBack() {
            @Override
            public void onPokerPick(int pos, PokerSelectModel item) {
            }

            @Override
            public void onPokerDrop(int pos, PokerSelectModel item) {
                // Drop sends pk_is_agree "1": to start/play for pos 1, the starter's prompt, and
                // to agree/agree_refuse for any other pos.
                gameMove(game, pos == 1 ? "start/play" : "agree/agree_refuse", "linkid", linkId, "pk_is_agree", "1");
            }

            @Override
            public void onPokerConfirm(int pos, PokerSelectModel item) {
                if (pos == 1) {
                    gameMove(game, "start/play", "linkid", linkId, "end_status", "-1");
                } else {
                    gameMove(game, "agree/agree_refuse", "linkid", linkId, "pk_is_agree", "0");
                }
            }
        };
    }

    public void showFlagStart() {
        HFlagStartDialog start = new HFlagStartDialog(activity);
        start.micPlaces = micPlaces;
        // The start dialog gets the seats and this user's seat index, and offers players from
        // them; its ids come back "###"-joined.
        start.type = me().getMic_identity();
        start.callback = new PokerStartCallBack() {
            @Override
            public void onPokerStart(int pos, String phone, String ids) {
                gameMove("insert_flag_new", "yaoqing/yaoqing", "pk_invitation_wowoid", ids);
            }
        };
        start.show();
    }

    public HFlagGameDialog flagGame;

    /** The flag game: the prompts, then the boxes for its players; at the end the winners' seats
     *  hold the flag. */
    public void showFlag(LinkResultModel game, String response) {
        if (promptMe(game, response)) {
            HFlagSelectDialog prompt = new HFlagSelectDialog(activity);
            // selectType 1 for the starter's prompt at status 2, 0 for an invitation.
            prompt.selectType = "2".equals(game.getType_status()) ? 1 : 0;
            prompt.linkId = game.getLinkid();
            prompt.info = game.getPk_invite_msg();
            prompt.remainingSeconds = game.getPk_invite_time();
            prompt.callBack = gamePrompt("insert_flag_new", game.getLinkid());
            prompt.show();
        }
        if (game.getFlag_list() != null) {
            // Flags are keyed by the holder's send_wowoid so the seat adapter can mark each seat's
            // flag; a later entry for the same id replaces an earlier one. The seats are redrawn
            // for every member, players or not.
            HashMap<String, FlagUserModel> flags = new HashMap<>();
            for (FlagUserModel flag : game.getFlag_list()) {
                flags.put(flag.getSend_wowoid(), flag);
            }
            micAdapter.setFlagListMap(flags);
            micAdapter.notifyDataSetChanged();
        }
        // Only players see the box board, and only once the state carries boxes (chequer).
        if (game.getChequer() == null || !inGame(game.getUser_canyu())) {
            return;
        }
        // The player ids go to the board as its list of players.
        List<String> players = new ArrayList<>();
        for (PlateUserModel player : game.getUser_canyu()) {
            players.add(player.getUser_id());
        }
        FlagGameCallBack pick = new FlagGameCallBack() {
            @Override
            public void onFlagResult(FlagGameModel box, String startNum) {
                gameMove("insert_flag_new", "guess/start", "linkid", box.getLinkid(), "index", String.valueOf(box.getIndex()));
            }
        };
        // A board that is already open gets the new state through ShowFlagGameEvent instead of a
        // second dialog; otherwise a new board opens with this state.
        if (flagGame != null && flagGame.isShowing()) {
            EventUtil.post(new ShowFlagGameEvent(game.getStart_num(), players, game.getChequer(), micPlaces, pick, -1, game.getLinkid()));
        } else {
            flagGame = new HFlagGameDialog(activity);
            flagGame.startNum = game.getStart_num();
            flagGame.agreeList = players;
            flagGame.models = game.getChequer();
            flagGame.micPlaces = micPlaces;
            flagGame.callBack = pick;
            flagGame.linkId = game.getLinkid();
            flagGame.pkInviteTime = game.getPk_invite_time();
            flagGame.show();
        }
    }

    public void showPokerStart() {
        HPokerStartDialog start = new HPokerStartDialog(activity);
        start.setMicPlaces(micPlaces);
        start.setMode(me().getMic_identity());
        start.setCallBack(new PokerStartCallBack() {
            @Override
            public void onPokerStart(int cards, String dealer, String ids) {
                // The start dialog returns the card count, the dealer and the invited ids, which
                // go out as poker_card_Num, dealer_wowoid and pk_invitation_wowoid.
                gameMove("poker", "yaoqing/yaoqing", "pk_invitation_wowoid", ids, "poker_card_Num", String.valueOf(cards), "dealer_wowoid", dealer);
            }
        });
        start.show();
    }

    /** Poker: the prompts (the dealer's asks whether he deals, and how many common cards); the
     *  players' seats show who agreed, then the cards (a tap on one's own opens one's hand to show
     *  or discard it, on the dealer's his common cards to open the next); the end tells who won. */
    public void showPoker(final LinkResultModel game, String response) {
        // The raw response is also parsed as PokerSendModel, to read the dealer id and whether the
        // dealer has answered yet.
        PokerSendModel sent = BaseJson.parseObject(PokerSendModel.class, response);
        // The named dealer who has not yet answered gets the dealer prompt once per link, keyed by
        // the link id followed by "dealer". Everyone else, and the dealer afterwards, goes through
        // promptMe.
        if ("1".equals(game.getType_status()) && me().getWowo_id().equals(sent.getDealer_wowoid()) && sent.getPk_is_dealer() == null
                && !(game.getLinkid() + "dealer").equals(gamePrompted)) {
            gamePrompted = game.getLinkid() + "dealer";
            HPokerCroupierDialog croupier = new HPokerCroupierDialog(activity);
            croupier.setMicPlaces(micPlaces);
            croupier.setAgreeModels(game.getAgree_list());
            croupier.setCountdown(game.getPk_invite_time());
            croupier.setCallBack(new PokerSelectCallBack() {
                @Override
                public void onPokerPick(int pos, PokerSelectModel item) {
                }

                @Override
                public void onPokerDrop(int pos, PokerSelectModel item) {
                    // Dealing agrees to play, takes the dealer role and sends the chosen number of
                    // common cards.
                    gameMove("poker", "agree/agree_refuse", "linkid", game.getLinkid(), "pk_is_agree", "1", "pk_is_dealer", "1", "public_poker_card_num", String.valueOf(item.getNum()));
                }

                @Override
                public void onPokerConfirm(int pos, PokerSelectModel item) {
                    // Declining to deal still agrees to play, with pk_is_dealer "0".
                    gameMove("poker", "agree/agree_refuse", "linkid", game.getLinkid(), "pk_is_agree", "1", "pk_is_dealer", "0");
                }
            });
            croupier.show();
        } else if (promptMe(game, response)) {
            HPokerSelectDialog prompt = new HPokerSelectDialog(activity);
            prompt.setDialogType("2".equals(game.getType_status()) ? 1 : 0);
            prompt.setMessage(game.getPk_invite_msg());
            prompt.setCountdown(game.getPk_invite_time());
            prompt.setCallback(gamePrompt("poker", game.getLinkid()));
            prompt.show();
        }
        // The seat marks and hands are rebuilt from nothing for each state, so a mark from an
        // earlier state does not linger.
        micAdapter.clearPokerMap();
        micAdapter.clearPokerListMap();
        // Before any cards exist each player's seat gets mark "3". Once user_card_info is there
        // each seat shows that player's hand instead.
        if (game.getUser_card_info() == null) {
            for (PlateUserModel player : game.getUser_canyu()) {
                micAdapter.addPokerMap(player.getUser_id(), "3");
            }
        } else {
            for (PokerListModel hand : game.getUser_card_info()) {
                hand.setShowList(hand.getUser_cards());
                micAdapter.addPokerListMap(hand.getSend_wowoid(), hand);
            }
        }
        final String linkId = game.getLinkid();
        // The seat-tap callback is replaced on every state, so a tap works on the latest link and
        // cards.
        micAdapter.setlIstCallBack(new PokerLIstCallBack() {
            @Override
            public void onPokerListItem(int pos, PokerListModel hand) {
                PokerSelectCallBack play = new PokerSelectCallBack() {
                    @Override
                    public void onPokerPick(int pos, PokerSelectModel item) {
                        // In the hand dialogs only a pick with pos 3 sends anything (start/play).
                        if (pos == 3) {
                            gameMove("poker", "start/play", "linkid", linkId);
                        }
                    }

                    @Override
                    public void onPokerDrop(int pos, PokerSelectModel item) {
                        // The chosen cards and the dealer's cards travel as JSON strings beside
                        // the chosen type.
                        gameMove("poker", "guess/start", "linkid", linkId, "type", String.valueOf(item.getType()),
                                "send_cards", BaseJson.toJson(item.getSend_cards()), "dealer_card", BaseJson.toJson(item.getDealer_card()));
                    }

                    @Override
                    public void onPokerConfirm(int pos, PokerSelectModel item) {
                        // Confirm sends type "2" without any cards.
                        gameMove("poker", "guess/start", "linkid", linkId, "type", "2");
                    }
                };
                // pos 2 opens the dealer's common cards; any other pos opens the tapped player's
                // hand with the dealer mode and the common cards.
                if (pos == 2) {
                    HPokerOpenDialog open = new HPokerOpenDialog(activity);
                    open.setOpenCards(game.getDealer_card());
                    open.setCallBack(play);
                    open.show();
                    return;
                }
                HPokerMineDialog mine = new HPokerMineDialog(activity);
                mine.setPokerData(hand);
                mine.setDealType(game.getPk_is_dealer());
                mine.setCommonCards(game.getDealer_card());
                mine.setCallBack(play);
                mine.show();
            }
        });
        micAdapter.notifyDataSetChanged();
        // Only players see the result dialog; its text is the backend's message for the final
        // state.
        if ("5".equals(game.getType_status()) && inGame(game.getUser_canyu())) {
            EventUtil.post(new EndPokerGameEvent());
            HPokerSelectDialog result = new HPokerSelectDialog(activity);
            result.setDialogType(3);
            result.setMessage(game.getPk_invite_msg());
            result.show();
        }
    }

    public void showRotateStart() {
        // Three dialogs in a chain: sector count, then seats and invitees, then one text per
        // sector. The invitation is sent only from the last one, so closing any step sends
        // nothing.
        new HRotateStartDialog(activity, new PokerStartCallBack() {
            @Override
            public void onPokerStart(final int sectors, String phone, String token) {
                new HRotateInviteDialog(activity, micPlaces, me().getMic_identity(), new PokerStartCallBack() {
                    @Override
                    public void onPokerStart(int pos, final String mics, final String ids) {
                        // Only pos 0 from the invite dialog goes on to the texts.
                        if (pos != 0) {
                            return;
                        }
                        HRotateInfoDialog info = new HRotateInfoDialog(activity);
                        // The text dialog asks for as many texts as sectors were chosen; they go
                        // out as msg_list JSON.
                        info.infoCount = sectors;
                        info.callBack = new RotateInfoCallBack() {
                            @Override
                            public void onRotateInfoLoaded(List<RotateInfoModel> texts) {
                                gameMove("rotate", "yaoqing/yaoqing", "pk_invitation_wowoid", ids, "start_num", String.valueOf(sectors), "mic_nums", mics, "msg_list", BaseJson.toJson(texts));
                            }
                        };
                        info.show();
                    }
                }).show();
            }
        }).show();
    }

    /** The rotate game: the prompt, then the wheel of its sector count; every state of the game
     *  reaches the wheel as a RotateGameEvent. */
    public void showRotate(LinkResultModel game, String response) {
        // The prompt is handled first, so invitees and the starter are asked even when they have
        // no wheel to see.
        if (promptMe(game, response)) {
            HRotateSelectDialog prompt = new HRotateSelectDialog(activity);
            prompt.content = game.getPk_invite_msg();
            prompt.linkId = game.getLinkid();
            prompt.countdown = game.getPk_invite_time();
            prompt.callback = gamePrompt("rotate", game.getLinkid());
            prompt.show();
        }
        // After the prompt only players go on, and nothing more happens while the game is still
        // inviting.
        if ("1".equals(game.getType_status()) || !inGame(game.getUser_canyu())) {
            return;
        }
        // Any status other than 3 closes an open wheel through RotateEndEvent and stops here.
        if (!"3".equals(game.getType_status())) {
            EventUtil.post(new RotateEndEvent());
            return;
        }
        // The sector texts come from the raw response parsed as RotateSendModel.
        RotateSendModel wheel = BaseJson.parseObject(RotateSendModel.class, response);
        RotateGameEvent event = new RotateGameEvent();
        event.setLinkid(game.getLinkid());
        // turn_num indexes user_canyu to find whose turn it is: turn_num 1 with players [A, B, C]
        // makes B the player on turn.
        String turn = game.getUser_canyu().get(game.getTurn_num()).getUser_id();
        // the player on turn has spun once the spin's result names him
        event.setStep(turn.equals(game.getWin_send_wowoid()) ? 3 : 2);
        event.setPk_fa_wowoid(game.getPk_fa_wowoid());
        event.setMsg_list(wheel.getMsg_list());
        event.setModels(micPlaces);
        event.setMic(game.getMic());
        event.setSend_wowoid(turn);
        event.setWin_index_num(game.getWin_index_num());
        event.setWin_send_wowoid(game.getWin_send_wowoid());
        event.setStart_num(game.getStart_num());
        event.setEnd_status(game.getEnd_status());
        // Pick calls the game off with end_status "-1", drop sends start/play, and confirm sends
        // guess/start, all for this link.
        event.setCallBack(new PokerSelectCallBack() {
            @Override
            public void onPokerPick(int pos, PokerSelectModel item) {
                gameMove("rotate", "start/play", "linkid", game.getLinkid(), "end_status", "-1");
            }

            @Override
            public void onPokerDrop(int pos, PokerSelectModel item) {
                gameMove("rotate", "start/play", "linkid", game.getLinkid());
            }

            @Override
            public void onPokerConfirm(int pos, PokerSelectModel item) {
                gameMove("rotate", "guess/start", "linkid", game.getLinkid());
            }
        });
        // When no wheel is showing, one is built for the number of texts: 6 and 8 get their own
        // dialogs, and any other count gets the default one. RotateEndEvent goes out first so any
        // older wheel closes.
        if (rotateGame == null || !rotateGame.isShowing()) {
            EventUtil.post(new RotateEndEvent());
            // The sector count comes from the number of texts, e.g. eight texts give the
            // eight-sector wheel.
            int sectors = wheel.getMsg_list().size();
            if (sectors == 6) {
                HRotateGameSixDialog six = new HRotateGameSixDialog(activity);
                six.setMsgList(wheel.getMsg_list());
                rotateGame = six;
            } else if (sectors == 8) {
                HRotateGameEightDialog eight = new HRotateGameEightDialog(activity);
                eight.setMsgList(wheel.getMsg_list());
                rotateGame = eight;
            } else {
                HRotateGameDialog four = new HRotateGameDialog(activity);
                four.setMsgList(wheel.getMsg_list());
                rotateGame = four;
            }
            rotateGame.show();
            // a new wheel takes its texts and buttons from a first step
            int step = event.getStep();
            // The same event object is posted twice: first as step 1 so the new wheel sets itself
            // up, then below with its real step put back.
            event.setStep(1);
            EventUtil.post(event);
            event.setStep(step);
        }
        // Every state of step 2 or 3 reaches the wheel, whether it was just built or already open.
        EventUtil.post(event);
    }

    /**
     * The wheel dialog on screen, in one of three sizes. showRotate reuses it while it is showing
     * and builds a new one otherwise.
     */
    public Dialog rotateGame;

    // ---------------------------------------------------------------- replies

    public void onReply(int requestCode, Object entity) {
        // Game replies are handled entirely in onGameReply.
        if (onGameReply(requestCode, entity)) {
            return;
        }
        switch (requestCode) {
            case REQ_JOIN: {
                ApiStringResponse response = (ApiStringResponse) entity;
                // A refused join shows the reason, then leaves at once. joined is still false, so
                // leaveRoom(false) sends no leave to the channel or the server.
                if (response != null && response.isSuccessed()) {
                    onJoined();
                } else {
                    if (response != null) {
                        activity.showToast(response.getMsg());
                    }
                    leaveRoom(false);
                }
                break;
            }
            case REQ_ROOM_INFO:
            case REQ_SAVE_ROOM: {
                ApiObjResponse<RoomModel> response = (ApiObjResponse<RoomModel>) entity;
                if (response != null && response.isSuccessed() && response.getResult() != null) {
                    applyRoom(response.getResult());
                    // A saved password goes out to everyone as PUSH_CHANGE_ROOMINFO. A plain
                    // room-info load shows the notice the first time only.
                    if (requestCode == REQ_SAVE_ROOM) {
                        RoomMsgAndPushModel change = newMessage(RoomMsgAndPushModel.PUSH_CHANGE_ROOMINFO);
                        change.setRoom_info(room);
                        sendRoomMessage(change);
                    } else if (!noticeShown) {
                        noticeShown = true;
                        RoomMsgAndPushModel notice = newMessage(RoomMsgAndPushModel.ROOM_NOTICE);
                        notice.setRoom_notice(room.getRoom_info());
                        addMessage(notice);
                    }
                } else if (response != null) {
                    activity.showToast(response.getMsg());
                }
                break;
            }
            case REQ_MIC_LIST:
            case REQ_UP_MIC:
            case REQ_DOWN_MIC:
            case REQ_LOCK_MIC:
            case REQ_INVITE_MIC: {
                ApiListResponse<MicPlaceModel> response = (ApiListResponse<MicPlaceModel>) entity;
                // A null or failed seat reply leaves the seats as they were and sends nothing.
                if (response == null) {
                    return;
                }
                if (!response.isSuccessed()) {
                    activity.showToast(response.getMsg());
                    return;
                }
                // The seat index before the reply, needed below to tell leaving one's own seat
                // from other seat changes.
                int before = me().getMic_identity();
                showMicPlaces(response.getResult());
                if (requestCode == REQ_UP_MIC) {
                    RoomMsgAndPushModel up = newMessage(RoomMsgAndPushModel.ROOM_MIC_UP);
                    // The seat lines number seats from 1: seat index 0 goes out as mic_num 1.
                    up.setMic_num(me().getMic_identity() + 1);
                    sendRoomMessage(up);
                } else if ((requestCode == REQ_DOWN_MIC || requestCode == REQ_INVITE_MIC) && pendingTold != null) {
                    sendRoomMessage(pendingTold);
                    pendingTold = null;
                } else if (requestCode == REQ_DOWN_MIC) {
                    // Own seat left means seated before and unseated now; that is announced as
                    // ROOM_MIC_DOWN with the old seat, e.g. index 2 as mic_num 3. Any other result
                    // only tells everyone to reload the seats.
                    if (before >= 0 && me().getMic_identity() == -1) {
                        RoomMsgAndPushModel down = newMessage(RoomMsgAndPushModel.ROOM_MIC_DOWN);
                        down.setMic_num(before + 1);
                        sendRoomMessage(down);
                    } else {
                        sendRoomMessage(newMessage(RoomMsgAndPushModel.PUSH_SYNC_MIC_PLACE_INFO));
                    }
                } else if (requestCode == REQ_LOCK_MIC) {
                    sendRoomMessage(newMessage(RoomMsgAndPushModel.PUSH_SYNC_MIC_PLACE_INFO));
                }
                break;
            }
            case REQ_ONLINE: {
                ApiListResponse<Rank3Model> response = (ApiListResponse<Rank3Model>) entity;
                if (response != null && response.isSuccessed()) {
                    // A null list counts as empty: no one online.
                    List<Rank3Model> users = response.getResult() != null ? response.getResult() : new ArrayList<Rank3Model>();
                    onlineIds = new ArrayList<>();
                    for (Rank3Model user : users) {
                        onlineIds.add(user.getWowo_id());
                    }
                    onlineCount = users.size();
                    // The strip gets at most the first five users, while the count shows all of
                    // them; e.g. eight online gives five icons and "8".
                    onlineAdapter.setNewData(users.size() > 5 ? new ArrayList<>(users.subList(0, 5)) : users);
                    tvOnline.setText(String.valueOf(onlineCount));
                }
                break;
            }
            case REQ_KICK:
            case REQ_BLACK:
            case REQ_SET_ADMIN:
            case REQ_LINE_UP:
            case REQ_CANCEL_LINE_UP:
                onActionReply(requestCode, (ApiStringResponse) entity);
                break;
            case REQ_SEND_GIFT: {
                ApiObjResponse<SendGfitModel> response = (ApiObjResponse<SendGfitModel>) entity;
                if (response != null && response.isSuccessed() && response.getResult() != null) {
                    // The reply's user carries the new coin and diamond balances.
                    updateBalance(response.getResult().getUser());
                    RoomMsgAndPushModel gift = newMessage(RoomMsgAndPushModel.ROOM_GIFT);
                    gift.setSendGiftModelAll(response.getResult().getSend_all());
                    // The gift and its recipients go out as the server returned them, so every
                    // member, this one included, draws the same gift in showGift.
                    sendRoomMessage(gift);
                } else if (response != null) {
                    activity.showToast(response.getMsg());
                }
                break;
            }
            case REQ_MAGIC_FACE: {
                ApiObjResponse<UserModel> response = (ApiObjResponse<UserModel>) entity;
                if (response != null && response.isSuccessed()) {
                    updateBalance(response.getResult());
                    // One face message per target seat, each with the face captured when the
                    // request was sent.
                    if (pendingMagicFace != null) {
                        for (String micnum : pendingMagicMics) {
                            RoomMsgAndPushModel face = newMessage(RoomMsgAndPushModel.PUSH_MIC_FACE);
                            face.setMicFaceModel(pendingMagicFace);
                            // The seat numbers come from the to_micnums text, so a non-numeric
                            // entry throws; onSuccess catches it and the rest of the loop is
                            // skipped.
                            face.setMic_num(Integer.parseInt(micnum));
                            sendRoomMessage(face);
                        }
                    }
                } else if (response != null) {
                    activity.showToast(response.getMsg());
                }
                // Cleared after success and after failure, so a face is sent at most once per
                // request.
                pendingMagicFace = null;
                break;
            }
            default:
                break;
        }
    }

    public void onActionReply(int requestCode, ApiStringResponse response) {
        if (response == null) {
            return;
        }
        if (!response.isSuccessed()) {
            activity.showToast(response.getMsg());
            return;
        }
        switch (requestCode) {
            case REQ_KICK:
            case REQ_BLACK: {
                // Kick and blacklist both broadcast PUSH_ALL_GET_OUT aimed at the target. The
                // target leaves in onRoomMessage, and the others get a manager line.
                RoomMsgAndPushModel out = newMessage(RoomMsgAndPushModel.PUSH_ALL_GET_OUT);
                out.setTo_wowoid(pendingTarget);
                UserModel target = new UserModel();
                target.setWowo_id(pendingTarget);
                // Blacklisting sets no name, so the line shows the wowo id instead.
                target.setNickname(pendingTargetName != null ? pendingTargetName : pendingTarget);
                out.setTo_user_info(target);
                sendRoomMessage(out);
                break;
            }
            case REQ_SET_ADMIN:
                // The admin reply's result text is the new admin list. It is broadcast through the
                // same handler the admin screens use.
                SetAdminDialogEvent(new SetAdminDialogEvent(response.getResult()));
                break;
            case REQ_LINE_UP:
            case REQ_CANCEL_LINE_UP:
                // The reply's result is the queue as a JSON array of wowo ids; it is kept here and
                // broadcast to everyone.
                lineups = BaseJson.parseArray(String.class, response.getResult());
                RoomMsgAndPushModel lineup = newMessage(RoomMsgAndPushModel.PUSH_MIC_LINEUP);
                lineup.setLineups(lineups);
                sendRoomMessage(lineup);
                break;
            default:
                break;
        }
    }

    public void updateBalance(UserModel server) {
        if (server == null) {
            return;
        }
        UserModel user = me();
        // Only coins and diamonds are taken from the server's user; the rest of the stored user
        // stays.
        user.setCoin_num(server.getCoin_num());
        user.setDiamond_num(server.getDiamond_num());
        activity.setUser(user);
        EventUtil.post(new RefreshBalanceEvent());
    }

    // ---------------------------------------------------------------- room state on screen

    public void applyRoom(RoomModel update) {
        // Name, notice, icon, password, lock, theme, heat and online are overwritten every time,
        // even with empty values. The fields below change only when the update carries them.
        room.setRoom_name(update.getRoom_name());
        room.setRoom_info(update.getRoom_info());
        room.setRoom_icon(update.getRoom_icon());
        room.setPassword(update.getPassword());
        room.setIs_lock(update.getIs_lock());
        room.setRoom_theme(update.getRoom_theme());
        room.setHot(update.getHot());
        room.setOnline(update.getOnline());
        // An empty master id in the update keeps the master already known.
        if (!StringUtils.isEmpty(update.getMasterid())) {
            room.setMasterid(update.getMasterid());
        }
        if (!StringUtils.isEmpty(update.getBegin_time())) {
            room.setBegin_time(update.getBegin_time());
        }
        if (update.getAdmin_id_new() != null) {
            room.setAdmin_id_new(update.getAdmin_id_new());
            setAdminIds(update.getAdmin_id_new());
        }
        if (update.getGameInfo() != null) {
            room.setGameInfo(update.getGameInfo());
        }
        if (!StringUtils.isEmpty(update.getRoom_bg_url())) {
            room.setRoom_bg_url(update.getRoom_bg_url());
            room.setRoom_bg_name(update.getRoom_bg_name());
        }
        roomTitle = room.getRoom_name();
        // ROOM_INFO is written only while in the room, so an update arriving after a leave cannot
        // bring it back.
        if (joined && !closed) {
            SharedPreferencesUtils.put(activity, "ROOM_INFO", BaseJson.toJson(room));
        }
        showRoomInfo();
    }

    public void showRoomInfo() {
        tvRoomname.setText(room.getRoom_name());
        // A non-empty pretty id takes the place of the plain room id in the header.
        if (!StringUtils.isEmpty(room.getGood_room_id())) {
            tvRoomId.setText(activity.getStrRes(R.string.user_page_pretty) + room.getGood_room_id());
        } else {
            tvRoomId.setText(activity.getStrRes(R.string.user_page_id) + room.getRoom_id());
        }
        tvRoomhot.setText(String.valueOf(room.getHot()));
        ivLock.setVisibility(StringUtils.isEmpty(room.getPassword()) ? View.GONE : View.VISIBLE);
        // isLocked follows whether there is a password; adminMenuButtons uses it to offer lock or
        // unlock.
        isLocked = !StringUtils.isEmpty(room.getPassword());
        // The follow button is hidden only for the room's master.
        ivGuanzhu.setVisibility(me().getWowo_id().equals(room.getMasterid()) ? View.GONE : View.VISIBLE);
        activity.loadCircleImage(room.getRoom_icon(), ivRoomIcon);
        try {
            loadRoomBackground(ivBg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Admin ids arrive as a JSON array of wowo ids; the current user's room identity follows them. */
    public void setAdminIds(String json) {
        // An empty string gives an empty list; ["12","34"] gives two admin ids.
        List<String> ids = StringUtils.isEmpty(json) ? null : BaseJson.parseArray(String.class, json);
        micUserIds = ids != null ? ids : new ArrayList<String>();
        room.setAdmin_id_new(json);
        UserModel user = me();
        // Master takes precedence over admin, and anyone else becomes "nomal".
        if (user.getWowo_id().equals(room.getMasterid())) {
            user.setIdentity("master");
        } else if (micUserIds.contains(user.getWowo_id())) {
            user.setIdentity("admin");
        } else {
            user.setIdentity("nomal");
        }
    }

    public void showMicPlaces(List<MicPlaceModel> seats) {
        if (seats == null) {
            return;
        }
        // The server's list replaces the seats as a whole.
        micPlaces = seats;
        micAdapter.setNewData(micPlaces);
        int mine = -1;
        for (int i = 0; i < micPlaces.size(); i++) {
            MicPlaceModel seat = micPlaces.get(i);
            // is_null 0 marks an occupied seat. The user's seat is the last occupied one that
            // holds their wowo id, or -1 if there is none.
            if (seat.getIs_null() == 0 && me().getWowo_id().equals(seat.getMic_wowo_id())) {
                mine = i;
            }
        }
        // mic_identity on the shared user is this seat index, and every "is seated" check here
        // (downMic, faces, the mic switch, the up-mic button) reads it.
        me().setMic_identity(mine);
        currentMicIndex = mine;
        rlSoud.setVisibility(mine >= 0 ? View.VISIBLE : View.GONE);
        if (rtcEngine != null) {
            // Stays muted unless the user is seated, the mic switch is on and the seat's mic_state
            // is not 2, the value setMicState sends to close a seat's microphone.
            boolean silent = mine < 0 || !isMicOn || micPlaces.get(mine).getMic_state() == 2;
            rtcEngine.muteLocalAudioStream(silent);
        }
        // Screens that wait for the seat list get it after each update, as they do on
        // TellMeMicInfoEvent.
        EventUtil.post(new TellYouMicInfoEvent(null, micPlaces));
        // The novice seat is tried once, only if the user is still unseated and the index exists.
        // It is cleared before the request, so the seat list in the reply cannot try it again.
        if (pendingMicIndex >= 0 && mine < 0 && pendingMicIndex < micPlaces.size()) {
            int index = pendingMicIndex;
            pendingMicIndex = -1;
            updateMicState(index);
        }
    }

    /** The speaking ring on each seat whose user the voice channel hears now. */
    public void showSpeakers(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        if (closed || micPlaces == null) {
            return;
        }
        for (int i = 0; i < micPlaces.size(); i++) {
            // Seats scrolled off screen have no holder and are skipped.
            RecyclerView.ViewHolder holder = rvMicPlace.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue;
            }
            boolean speaking = false;
            MicPlaceModel seat = micPlaces.get(i);
            for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
                // The engine reports the local user with uid 0, so that entry is matched through
                // this user's wowo id.
                String uid = speaker.uid == 0 ? me().getWowo_id() : String.valueOf(speaker.uid);
                // A seat gets its ring only when its occupant is in the report with a volume above
                // zero; every other visible seat's ring is hidden.
                if (speaker.volume > 0 && seat.getIs_null() == 0 && uid.equals(seat.getMic_wowo_id())) {
                    speaking = true;
                }
            }
            holder.itemView.findViewById(R.id.iv_speak_cricle).setVisibility(speaking ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void showFaceOnSeat(int micNum, MicFaceModel face) {
        // micNum is the seat's adapter position; a seat that is off screen shows no face.
        RecyclerView.ViewHolder holder = rvMicPlace.findViewHolderForAdapterPosition(micNum);
        if (holder == null || face == null) {
            return;
        }
        SVGAImageView svga = holder.itemView.findViewById(R.id.svga_head);
        try {
            if (!StringUtils.isEmpty(face.getFace_file_url())) {
                // The face file is fetched from its address and parsed, and SvgaLoadCompletion
                // receives the result for the seat's head view.
                effectParser.parse(new URL(face.getFace_file_url()), new SvgaLoadCompletion(this, svga));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A gift sent in the room: the gift line, the recipients' seats and, for gifts with an animation, the animation. */
    public void showGift(RoomMsgAndPushModel model) {
        SendGiftModelAll all = model.getSendGiftModelAll();
        if (all == null || all.getSendGiftToUserModels() == null || all.getSendGiftToUserModels().isEmpty()) {
            return;
        }
        // The line names only the first recipient; to_num tells how many there were.
        SendGiftToUserModel first = all.getSendGiftToUserModels().get(0);
        GiftModel gift = first.getGiftModel();
        OneGiftMsgModel line = new OneGiftMsgModel();
        line.setM_nickname(all.getM_nickname());
        line.setTo_nickname(first.getTo_nickname());
        line.setTo_num(all.getSendGiftToUserModels().size());
        line.setGift_name(gift.getGift_name());
        line.setGift_small_icon(gift.getGift_small_img());
        line.setGift_num(all.getGiftnum());
        line.setMsg_type(0);
        // The line is also kept as the latest gift line, and the time of this gift is noted.
        pendingGiftMsg = line;
        roomUtil.showGiftMessage(line);
        roomUtil.updateBestGift(first);
        lastGiftTime = System.currentTimeMillis();
        try {
            if (!StringUtils.isEmpty(gift.getGift_img())) {
                giftParser.parse(new URL(gift.getGift_img()), new SvgaLoadCompletion(this, svgaGift));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Seats and room info are both reloaded after each gift, so their figures follow the
        // server.
        loadMicPlaces();
        loadRoomInfo();
    }

    public void playNextSong() {
        if (mp3List == null || mp3List.isEmpty() || rtcEngine == null) {
            return;
        }
        // playing ends as the last song with a non-zero status, and every status is reset to 0 on
        // the way.
        int playing = -1;
        for (int i = 0; i < mp3List.size(); i++) {
            if (mp3List.get(i).getPlay_status() != 0) {
                playing = i;
            }
            mp3List.get(i).setPlay_status(0);
        }
        // Wraps around: with 3 songs and the third playing, next is (2 + 1) % 3 = 0. With none
        // playing, -1 + 1 gives the first song.
        int next = (playing + 1) % mp3List.size();
        mp3List.get(next).setPlay_status(1);
        // Played into the channel for the others (loopback false), mixed with the microphone
        // (replace false), once (cycle 1); the end of it brings the next call here.
        rtcEngine.startAudioMixing(mp3List.get(next).getPath(), false, false, 1);
        EventUtil.post(new OneMusicPlayOverEvent());
    }

    // ---------------------------------------------------------------- seats (called by MicPlace8Adapter)

    /** Takes the empty seat at index. */
    public void updateMicState(int index) {
        HashMap<String, String> params = roomParams();
        // mic_num here is the seat index from 0, unlike the numbers from 1 in the seat lines.
        params.put("mic_num", String.valueOf(index));
        request(BaseActivity.HTTP_POST, InterfaceAddress.micAskUrl, params, REQ_UP_MIC);
    }

    /** Moves the seated user to the empty seat at index (the server frees the old one). */
    public void updateRoomMode(int index) {
        updateMicState(index);
    }

    /** Admins open or close the microphone of the seat at index. */
    public void setMicState(int index, boolean open) {
        HashMap<String, String> params = roomParams();
        params.put("mic_num", String.valueOf(index));
        // "1" opens and "2" closes. showMicPlaces keeps the local stream muted on a seat in state
        // 2.
        params.put("mic_state", open ? "1" : "2");
        request(BaseActivity.HTTP_POST, InterfaceAddress.micLockUrl, params, REQ_LOCK_MIC);
    }

    /** Admin menu of an empty seat: take it, lock or unlock it, or invite a user onto it. */
    public void showMicMenu(final MicPlaceModel item, final int index) {
        HBottomDialog menu = new HBottomDialog(activity).buildDialog();
        menu.addItem(activity.getStrRes(R.string.room_up_mic), HBottomDialog.SheetItemColor.BLACK, new HBottomDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                updateMicState(index);
            }
        });
        // Lock is offered for an unlocked seat (is_lock 0) and unlock otherwise. The handler is
        // called directly, not posted on the event bus.
        menu.addItem(activity.getStrRes(item.getIs_lock() == 0 ? R.string.zuoweishangsuo : R.string.jiesuozuowei), HBottomDialog.SheetItemColor.BLACK,
                new HBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        LockAndUnLockMicEvent(new LockAndUnLockMicEvent(index, item.getIs_lock() == 0 ? 1 : 0));
                    }
                });
        menu.addItem(activity.getStrRes(R.string.baomais), HBottomDialog.SheetItemColor.BLACK, new HBottomDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The user list opens in invite_mic mode with this seat's index.
                openUserList("invite_mic", index);
            }
        });
        menu.show();
    }

    public void downMic() {
        if (me().getMic_identity() >= 0) {
            // Leaving one's own seat goes through the same handler an admin uses, with is_self
            // true, so no note to a target is queued.
            DownMicEvent(new DownMicEvent(true, me().getWowo_id(), me().getMic_identity()));
        }
    }

    public void openUserList(String action, int micNum) {
        Intent intent = new Intent(activity, HRoomUserListActivity.class);
        // The list screen gets the room, the seats, the online ids and the admin ids as extras.
        intent.putExtra("roominfo", room);
        intent.putExtra("mic_list_info", BaseJson.toJson(micPlaces));
        intent.putExtra("userid_list", BaseJson.toJson(onlineIds));
        intent.putExtra("action", action);
        intent.putExtra("micnum", micNum);
        intent.putExtra("admin_ids", BaseJson.toJson(micUserIds));
        intent.putExtra("room_type", room.getRoom_type());
        activity.launchActivity(intent);
    }

    public void sendText() {
        String text = etMsg.getText().toString().trim();
        // Text that is empty after trimming is refused with a toast.
        if (StringUtils.isEmpty(text)) {
            activity.showToast(activity.getStrRes(R.string.qingshurufasongneiro));
            return;
        }
        RoomMsgAndPushModel model = newMessage(RoomMsgAndPushModel.ROOM_NORMAL_MSG);
        model.setMsg(text);
        // The barrage flag travels with the message; each receiver's own danmaku switch decides
        // whether it shows.
        model.setIs_barrage(isDanmakuOn);
        sendRoomMessage(model);
        etMsg.setText("");
        rlInput.setVisibility(View.GONE);
        rlBottomZw.setVisibility(View.VISIBLE);
    }

    public void saveRoomPassword(String password) {
        HashMap<String, String> params = roomParams();
        params.put("password", password);
        // An empty password, sent by RoomUnlockEvent, unlocks the room. The reply takes the
        // REQ_SAVE_ROOM path, which broadcasts the room to everyone.
        request(BaseActivity.HTTP_POST, InterfaceAddress.saveRoomInfoNewUrl, params, REQ_SAVE_ROOM);
    }

    /** The buttons of the room menu for the current user's identity. */
    public List<BtnInfoModel> adminMenuButtons() {
        List<BtnInfoModel> buttons = new ArrayList<>();
        // Types 8 and 25 are for everyone; 14 only for the master; 17, 19 or 20 (chosen by
        // isLocked) and 23 for masters and admins.
        buttons.add(menuButton(8));
        if (isAdmin()) {
            if ("master".equals(me().getIdentity())) {
                buttons.add(menuButton(14));
            }
            buttons.add(menuButton(17));
            buttons.add(menuButton(isLocked ? 20 : 19));
            buttons.add(menuButton(23));
        }
        buttons.add(menuButton(25));
        return buttons;
    }

    private BtnInfoModel menuButton(int type) {
        // Every button carries the current user and -1; only its type differs.
        BtnInfoModel button = new BtnInfoModel(me().getWowo_id(), me().getNickname(), -1, null);
        button.setType(type);
        return button;
    }

    public void initListeners() {
        ivBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow minimises, as the system back does.
                minimise();
            }
        });
        ivCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings entry is shown only to masters and admins, decided each time the
                // menu opens.
                rlBtnSetting.setVisibility(isAdmin() ? View.VISIBLE : View.GONE);
                rlClose.setVisibility(View.VISIBLE);
            }
        });
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlClose.setVisibility(View.GONE);
            }
        });
        rlBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlClose.setVisibility(View.GONE);
                // Close leaves with tellMain, so the home screen reports the leave to the server.
                leaveRoom(true);
            }
        });
        rlBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlClose.setVisibility(View.GONE);
                // The handlers are called as plain methods, not posted, so only this dialog
                // reacts.
                AdminMenuShareEvent(new AdminMenuShareEvent());
            }
        });
        rlBtnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlClose.setVisibility(View.GONE);
                OpenSetRoomEvent(new OpenSetRoomEvent());
            }
        });
        ivGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the room's master and hides the button at once, without waiting for a
                // result.
                EventUtil.post(new AttentRoomEvent(-1, room.getMasterid(), true));
                ivGuanzhu.setVisibility(View.GONE);
            }
        });
        llOnlineuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -999 passes no seat to the list screen.
                openUserList("userlist", -999);
            }
        });
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlBottomZw.setVisibility(View.GONE);
                rlInput.setVisibility(View.VISIBLE);
                etMsg.requestFocus();
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HMainActivity takes the picture (419), uploads it and answers with NoticeRoomSendImgEvent
                UtilsHelper.pickImage(activity, 419);
            }
        });
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters typed, shown next to the "/200" set in initData.
                tvNumNow.setText(String.valueOf(s.length()));
            }
        });
        cbSoundOnoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSoundOn = isChecked;
                if (rtcEngine != null) {
                    // Sound off mutes every remote stream; the seats are redrawn to match.
                    rtcEngine.muteAllRemoteAudioStreams(!isChecked);
                }
                micAdapter.notifyDataSetChanged();
            }
        });
        cbMicOnoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isMicOn = isChecked;
                // The mic switch changes the stream only while the user is seated. When unseated
                // the stream stays muted, and showMicPlaces applies isMicOn when the user next
                // takes a seat.
                if (rtcEngine != null && me().getMic_identity() >= 0) {
                    rtcEngine.muteLocalAudioStream(!isChecked);
                }
            }
        });
        cbDanmaku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this user's display is affected; the flag also marks the next messages
                // sent.
                isDanmakuOn = !isDanmakuOn;
                cbDanmaku.setSelected(isDanmakuOn);
            }
        });
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HMicFaceDialog(activity, roomId(), micPlaces).show(activity.getSupportFragmentManager(), "mic_face");
            }
        });
        ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HGiftDialog(activity, -999, null, micPlaces, roomId()).show(activity.getSupportFragmentManager(), "gift");
            }
        });
        ivMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomMusicEvent(new RoomMusicEvent());
            }
        });
        ivAdminMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HAdminMenuDialog(activity, adminMenuButtons()).show();
            }
        });
        ivUpMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button: seated users leave their seat, and others open the line-up dialog.
                if (me().getMic_identity() >= 0) {
                    downMic();
                } else {
                    new HDefLineUpMicDialog(activity, roomId(), room.getRoom_type()).show();
                }
            }
        });
        ivGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGameMenu();
            }
        });
        rlRoomRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HGiftLogDialog(activity, roomId(), 0).show(activity.getSupportFragmentManager(), "gift_log");
            }
        });
        ivMoreMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvMsg.scrollToPosition(msgAdapter.getData().size() - 1);
                ivMoreMsg.setVisibility(View.GONE);
            }
        });
    }

    // ---------------------------------------------------------------- events from the room's dialogs and screens

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DownMicEvent(DownMicEvent event) {
        HashMap<String, String> params = roomParams();
        params.put("to_wowo_id", event.getTo_wowoid());
        params.put("mic_num", String.valueOf(event.getMic_num()));
        // A new down request replaces any earlier note. Only a down of another user, by an admin,
        // queues one.
        pendingTold = null;
        if (!event.isIs_self()) {
            pendingTold = newMessage(RoomMsgAndPushModel.PUSH_TELL_YOU_DOWN_MIC);
            pendingTold.setTo_wowoid(event.getTo_wowoid());
        }
        // The REQ_DOWN_MIC reply sends the queued note or, for a self-down, the seat-down line.
        request(BaseActivity.HTTP_POST, InterfaceAddress.defMicCancelUrl, params, REQ_DOWN_MIC);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteMicEvent(InviteMicEvent event) {
        HashMap<String, String> params = roomParams();
        params.put("to_wowo_id", event.getTo_wowoid());
        params.put("mic_num", String.valueOf(event.getMicnum()));
        // The note for the invited user is queued and sent only if the server accepts the
        // invitation.
        pendingTold = newMessage(RoomMsgAndPushModel.PUSH_TELL_YOU_UP_MIC);
        pendingTold.setTo_wowoid(event.getTo_wowoid());
        request(BaseActivity.HTTP_POST, InterfaceAddress.micConfirmUrl, params, REQ_INVITE_MIC);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LockAndUnLockMicEvent(LockAndUnLockMicEvent event) {
        HashMap<String, String> params = roomParams();
        params.put("mic_num", String.valueOf(event.getMicnum()));
        // is_lock 1 locks and 0 unlocks, as showMicMenu passes them.
        params.put("is_lock", String.valueOf(event.getType()));
        request(BaseActivity.HTTP_POST, InterfaceAddress.micLockUrl, params, REQ_LOCK_MIC);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BaoMicDialogEvent(BaoMicDialogEvent event) {
        // The dialog gets its own copy of the seat list.
        new HBaoMicDialog(activity, new ArrayList<>(micPlaces), event.getTo_wowoid(), event.getTo_nickname()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetOutEvent(GetOutEvent event) {
        // The target is kept for the reply, which broadcasts the kick. A second kick or blacklist
        // before the reply replaces it.
        pendingTarget = event.getTo_wowoid();
        pendingTargetName = event.getTo_nickname();
        HashMap<String, String> params = roomParams();
        params.put("to_wowo_id", event.getTo_wowoid());
        request(BaseActivity.HTTP_POST, InterfaceAddress.killPeopleUrl, params, REQ_KICK);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetRoomBlackEvent(SetRoomBlackEvent event) {
        pendingTarget = event.getTowowoid();
        pendingTargetName = null;
        HashMap<String, String> params = roomParams();
        params.put("m_user", me().getWowo_id());
        params.put("to_user", event.getTowowoid());
        params.put("status", "1");
        request(BaseActivity.HTTP_POST, InterfaceAddress.setRoomBlackListUrl, params, REQ_BLACK);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetAdminEvent(SetAdminEvent event) {
        // Built from the base params rather than roomParams, because wowo_id here is the target's
        // and not this user's.
        HashMap<String, String> params = activity.getBaseParams();
        params.put("wowo_id", event.getTo_wowoid());
        params.put("status", event.getStatus());
        params.put("room_id", roomId());
        request(BaseActivity.HTTP_POST, InterfaceAddress.roomMasterUrl, params, REQ_SET_ADMIN);
    }

    /** The admins changed (here, in RoomUserDialog or on the admin screen): tell everyone. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetAdminDialogEvent(SetAdminDialogEvent event) {
        RoomMsgAndPushModel admins = newMessage(RoomMsgAndPushModel.PUSH_ALL_SET_ADMIN_NEW);
        // The list goes out as it came; each receiver, this one included, applies it in
        // onRoomMessage.
        admins.setAdmin_ids_new(event.getAdmin_ids());
        sendRoomMessage(admins);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomLockEvent(RoomLockEvent event) {
        new HSetRoomPwdDialog(activity).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetRoomPwdDialogOKEvent(SetRoomPwdDialogOKEvent event) {
        saveRoomPassword(event.pwd);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomUnlockEvent(RoomUnlockEvent event) {
        saveRoomPassword("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OpenSetRoomEvent(OpenSetRoomEvent event) {
        Intent intent = new Intent(activity, HSetRoomActivity.class);
        intent.putExtra("roominfo", room);
        activity.launchActivity(intent);
    }

    /** The owner saved the room's settings on HSetRoomActivity: show them and tell everyone. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetRoomInfoOkEvent(SetRoomInfoOkEvent event) {
        // The saved room is broadcast as it is, with no server request from here; every member,
        // this one included, merges it through applyRoom.
        RoomMsgAndPushModel change = newMessage(RoomMsgAndPushModel.PUSH_CHANGE_ROOMINFO);
        change.setRoom_info(event.getRoomModel());
        sendRoomMessage(change);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OpenAdminPageEvent(OpenAdminPageEvent event) {
        Intent intent = new Intent(activity, HAdminActivity.class);
        intent.putExtra("room_id", roomId());
        intent.putExtra("userid_list", BaseJson.toJson(onlineIds));
        intent.putExtra("admin_max", room.getMax_admin());
        activity.launchActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomBlackEvent(RoomBlackEvent event) {
        Intent intent = new Intent(activity, HRoomBlackActivity.class);
        intent.putExtra("roomid", roomId());
        activity.launchActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomMusicEvent(RoomMusicEvent event) {
        new HPlayMusicDialog(activity, this).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdminMenuShareEvent(AdminMenuShareEvent event) {
        new HShareDialog(activity, true, room).show();
    }

    /** The gift dialog (0) and the magic faces (10) hand their sends to the room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GiftSendDialogEvent(GiftSendDialogEvent event) {
        HashMap params = event.getGiftMap();
        if (params == null) {
            return;
        }
        // Any open type other than 0 and 10 is ignored. A gift send shows the loading dialog until
        // its reply.
        if (event.getOpenType() == 0) {
            activity.showLoadingDialog(false);
            request(BaseActivity.HTTP_POST, InterfaceAddress.SEND_GIFT, params, REQ_SEND_GIFT);
        } else if (event.getOpenType() == 10) {
            // The face is the one SendMicFaceMFEvent recorded last; if none was recorded, the
            // reply sends no face messages.
            pendingMagicFace = lastMagicFace;
            pendingMagicMics = new ArrayList<>();
            // to_micnums holds "###"-joined seat numbers: "0###3" gives faces on seats 0 and 3.
            String micnums = (String) params.get("to_micnums");
            if (!StringUtils.isEmpty(micnums)) {
                for (String micnum : micnums.split("###")) {
                    pendingMagicMics.add(micnum);
                }
            }
            request(BaseActivity.HTTP_POST, InterfaceAddress.useMoreMagicUrl, params, REQ_MAGIC_FACE);
        }
    }

    /** A face picked on HMicFaceDialog; it shows on the sender's seat. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceEvent(SendMicFaceEvent event) {
        // Only seated users can send a face, because it is drawn on the sender's own seat.
        if (me().getMic_identity() < 0) {
            activity.showToast(activity.getStrRes(R.string.room_face_needs_seat));
            return;
        }
        RoomMsgAndPushModel face = newMessage(RoomMsgAndPushModel.PUSH_MIC_FACE);
        face.setMicFaceModel(event.getFaceModel());
        // The seat index goes as mic_num, matching showFaceOnSeat's adapter position.
        face.setMic_num(me().getMic_identity());
        sendRoomMessage(face);
    }

    /** The picture picked from iv_img is uploaded: its address goes to the room as a picture message. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeRoomSendImgEvent(NoticeRoomSendImgEvent event) {
        RoomMsgAndPushModel img = newMessage(RoomMsgAndPushModel.ROOM_IMG_MSG);
        img.setMsg(event.result);
        sendRoomMessage(img);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceMFEvent(SendMicFaceMFEvent event) {
        lastMagicFace = event.getFaceModel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LineUpChatroomNewEvent(LineUpChatroomNewEvent event) {
        request(BaseActivity.HTTP_POST, InterfaceAddress.upRoomMicQueueUrl, roomParams(), REQ_LINE_UP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CancelLineUpEvent(CancelLineUpEvent event) {
        request(BaseActivity.HTTP_POST, InterfaceAddress.cancelRoomMicQueueUrl, roomParams(), REQ_CANCEL_LINE_UP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLineupsEvent(UpdateLineupsEvent event) {
        // Replaces the queue with the event's list; nothing is broadcast.
        lineups = event.getLineups();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TellMeMicInfoEvent(TellMeMicInfoEvent event) {
        // Answers a request for the seats with the current list.
        EventUtil.post(new TellYouMicInfoEvent(null, micPlaces));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LongClickAtEvnet(LongClickAtEvnet event) {
        rlBottomZw.setVisibility(View.GONE);
        rlInput.setVisibility(View.VISIBLE);
        // Adds the mention to whatever is already typed and opens the input row.
        etMsg.append("@" + event.username + " ");
    }

    /** The small-room bar's close button and sign-out leave the room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseRoomEvent(CloseRoomEvent event) {
        leaveRoom(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ServiceGetOutRoomEvent(ServiceGetOutRoomEvent event) {
        // A leave forced from elsewhere also goes with tellMain, so the home screen reports it to
        // the server.
        leaveRoom(true);
    }

    /** Entering another room: leave this one first; the room list then goes on (RoomExitOverEvent). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseRoomAndNewRoomEvent(CloseRoomAndNewRoomEvent event) {
        // Only the dialog of the room being left reacts. RoomExitOverEvent is posted after this
        // dialog has left.
        if (!roomId().equals(event.getOld_roomid())) {
            return;
        }
        // leaveRoom(false) reports the leave from this dialog rather than through the home screen.
        leaveRoom(false);
        EventUtil.post(new RoomExitOverEvent(event.getOld_roomid(), event.getIs_new_roomid()));
    }

    /** The home screen is going away. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitLandEvent(ExitLandEvent event) {
        // With the home screen going away, leaveRoom(false) reports the leave from this dialog.
        leaveRoom(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitRoomForChangeScreenEvent(ExitRoomForChangeScreenEvent event) {
        // Also leaves with false, so this dialog itself reports the leave to the server.
        leaveRoom(false);
    }
}
