/*
 * Renders a chat room's admin menu inside a dialog, turning each BtnInfoModel's numeric type into
 * a labelled button with an icon. Clicking a button posts a matching event through EventUtil and
 * then dismisses the dialog given to the constructor. The share, admin, blacklist and music
 * buttons also call goPoint with a fixed tag after posting. Types 9/10, 12/13, 15/16 and 19/20
 * form pairs whose clicks post opposite events, so which member of a pair appears depends entirely
 * on the list the caller supplies.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.BossMicStatsEvent;
import com.lorrotro.sweetchat.event.CloseScreenMsgEvent;
import com.lorrotro.sweetchat.event.OpenAdminPageEvent;
import com.lorrotro.sweetchat.event.OpenScreenMsgEvent;
import com.lorrotro.sweetchat.event.OpenSetRoomEvent;
import com.lorrotro.sweetchat.event.RoomBlackEvent;
import com.lorrotro.sweetchat.event.RoomLockEvent;
import com.lorrotro.sweetchat.event.RoomMusicEvent;
import com.lorrotro.sweetchat.event.RoomUnlockEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuCleanXDZEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuShareEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuTurnOnOffXDZEvent;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class BtnAdminMenuAdapter extends BaseMyQuickAdapter<BtnInfoModel, BaseViewHolder> {

    public BaseActivity mContext;
    /**
     * Every button dismisses this dialog after its event is posted, so it must be non-null before
     * any button is clicked.
     */
    public BaseDialog mDialog;

    public BtnAdminMenuAdapter(BaseActivity context, @Nullable List<BtnInfoModel> data, BaseDialog dialog) {
        super(context, R.layout.item_userdialog_btn, data);
        this.mContext = context;
        this.mDialog = dialog;
    }

    @Override
    public void convert(BaseViewHolder helper, BtnInfoModel item) {
        // Only the listed types are bound. Any other type, such as 18, 21, 22 or 24, leaves the
        // row's text, icon and click listener as this bind found them.
        switch (item.getType()) {
            case 8:
                // Share, blacklist and music pass a string resource id straight to setText; the
                // other labels are first resolved through getStrRes.
                helper.setText(R.id.tv_btn, R.string.share);
                mContext.loadImage(R.drawable.room_btn_ic_share, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is posted before goPoint. Any exception from goPoint is caught
                        // and printed, so the share request still stands and the dialog still
                        // closes.
                        EventUtil.post(new AdminMenuShareEvent());
                        try {
                            mContext.goPoint("room_jia_share");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mDialog.dismiss();
                    }
                });
                break;
            case 9:
                helper.setText(R.id.tv_btn, mContext.getStrRes(R.string.dakaixindongzhi_5e94e652cc16f4eb472b9a702cdb5213));
                mContext.loadImage(R.drawable.btn_chatroom_pop_more_heartbeat_unopened, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cases 9 and 10 use the same AdminMenuTurnOnOffXDZEvent and differ only
                        // in its flag: true here, false in case 10.
                        EventUtil.post(new AdminMenuTurnOnOffXDZEvent(true));
                        mDialog.dismiss();
                    }
                });
                break;
            case 10:
                helper.setText(R.id.tv_btn, mContext.getStrRes(R.string.guanbixindongzhi));
                mContext.loadImage(R.drawable.btn_chatroom_pop_more_heartbeat_opened, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new AdminMenuTurnOnOffXDZEvent(false));
                        mDialog.dismiss();
                    }
                });
                break;
            case 11:
                helper.setText(R.id.tv_btn, mContext.getStrRes(R.string.qingkongxindongzhi));
                mContext.loadImage(R.drawable.btn_chatroom_pop_more_heartbeat_empty, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Case 11 has no partner; it posts a single argument-free event and closes
                        // the dialog.
                        EventUtil.post(new AdminMenuCleanXDZEvent());
                        mDialog.dismiss();
                    }
                });
                break;
            case 12:
                helper.setText(R.id.tv_btn, mContext.getStrRes(R.string.dakailaobanwei));
                mContext.loadImage(R.drawable.mormalbtn_icon_nobos_normal, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // BossMicStatsEvent follows the same flag pattern as 9/10: true for case
                        // 12, false for case 13.
                        EventUtil.post(new BossMicStatsEvent(true));
                        mDialog.dismiss();
                    }
                });
                break;
            case 13:
                helper.setText(R.id.tv_btn, mContext.getStrRes(R.string.guanbilaobanwei));
                mContext.loadImage(R.drawable.mormalbtn_icon_bos_normal, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new BossMicStatsEvent(false));
                        mDialog.dismiss();
                    }
                });
                break;
            case 14:
                helper.setText(R.id.tv_btn, mContext.getStrRes(R.string.shezhiguanliyuan_e485fee1819d1f5e918c26946b2f0c9c));
                mContext.loadImage(R.drawable.shezhi_shezhiguanliyuan, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As with share, blacklist and music, the admin page is requested through
                        // an event rather than by starting an activity here. The goPoint call
                        // follows it inside its own try block.
                        EventUtil.post(new OpenAdminPageEvent());
                        try {
                            mContext.goPoint("room_jia_system");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mDialog.dismiss();
                    }
                });
                break;
            case 15:
                helper.setText(R.id.tv_btn, mContext.getStrRes(R.string.guanbigongpingxiaoxi_29aacf6c149e18b27b3cc55bfff699ba));
                mContext.loadImage(R.drawable.mormalbtn_icon_xiaoxi, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike 9/10 and 12/13, this pair uses two separate event classes:
                        // CloseScreenMsgEvent for case 15 and OpenScreenMsgEvent for case 16.
                        EventUtil.post(new CloseScreenMsgEvent());
                        mDialog.dismiss();
                    }
                });
                break;
            case 16:
                helper.setText(R.id.tv_btn, mContext.getStrRes(R.string.dakaigongpingxiaoxi));
                mContext.loadImage(R.drawable.mormalbtn_icon_xiaoxi_open, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new OpenScreenMsgEvent());
                        mDialog.dismiss();
                    }
                });
                break;
            case 17:
                helper.setText(R.id.tv_btn, R.string.blacklist);
                mContext.loadImage(R.drawable.room_btn_ic_blacklist, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The goPoint failure handling below matches share and admin, so a throw
                        // from goPoint cannot stop the dialog from closing after the blacklist
                        // event.
                        EventUtil.post(new RoomBlackEvent());
                        try {
                            mContext.goPoint("room_jia_black");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mDialog.dismiss();
                    }
                });
                break;
            case 19:
                helper.setText(R.id.tv_btn, mContext.getStrRes(R.string.fangjianshangsuo_f63a069f862acf7b0f45f0706d2316c5));
                mContext.loadImage(R.drawable.mormalbtn_icon_shangsuo_normal, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Locking and unlocking likewise use separate classes, RoomLockEvent here
                        // and RoomUnlockEvent in case 20, and neither carries data.
                        EventUtil.post(new RoomLockEvent());
                        mDialog.dismiss();
                    }
                });
                break;
            case 20:
                helper.setText(R.id.tv_btn, mContext.getStrRes(R.string.fangjianjiesuo_879bf4583e80c614419100d025e16586));
                mContext.loadImage(R.drawable.mormalbtn_icon_yishangsuo_normal, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new RoomUnlockEvent());
                        mDialog.dismiss();
                    }
                });
                break;

            case 23:
                helper.setText(R.id.tv_btn, mContext.getStrRes(R.string.bunengfabukonggongga_4c124c713c0bd0ebf0a81fe3e4d9a407));
                mContext.loadImage(R.drawable.mormalbtn_icon_shezhi_normal, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 23 is the only case that posts OpenSetRoomEvent, and it records no
                        // goPoint tag.
                        EventUtil.post(new OpenSetRoomEvent());
                        mDialog.dismiss();
                    }
                });
                break;
            case 25:
                helper.setText(R.id.tv_btn, R.string.music);
                mContext.loadImage(R.drawable.room_btn_ic_music, (ImageView) helper.getView(R.id.iv_btn));
                helper.getView(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As in case 8, goPoint runs after the event inside try/catch, so the
                        // music event is already posted and the dialog still closes if goPoint
                        // throws.
                        EventUtil.post(new RoomMusicEvent());
                        try {
                            mContext.goPoint("room_jia_music");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mDialog.dismiss();
                    }
                });
                break;

        }

    }
}
