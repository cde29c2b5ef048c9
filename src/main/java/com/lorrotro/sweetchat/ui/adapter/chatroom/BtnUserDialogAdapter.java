/*
 * Builds the buttons of a per-member action dialog in a chat room. Each BtnInfoModel row gets a
 * label and a click handler chosen by its integer type. A click turns the row's target id,
 * nickname, mic number or seat data into an event posted through EventUtil, and then dismisses the
 * owning dialog. Most actions check isAdmin when the click happens; a non-admin gets a toast and,
 * except for type 0, the dialog stays open. Type codes not listed in the switch get neither a
 * label nor a handler.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.ChangeMasterEvent;
import com.lorrotro.sweetchat.event.LockAndUnLockMicEvent;
import com.lorrotro.sweetchat.event.chatroom.BaoMicDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.CleanOneXDZEvent;
import com.lorrotro.sweetchat.event.chatroom.DownMicEvent;
import com.lorrotro.sweetchat.event.chatroom.GetOutEvent;
import com.lorrotro.sweetchat.event.chatroom.LikeEvent;
import com.lorrotro.sweetchat.event.chatroom.NoLikeEvent;
import com.lorrotro.sweetchat.event.chatroom.SetAdminEvent;
import com.lorrotro.sweetchat.event.chatroom.ShutDownEvent;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.List;

/**
 * 房间内的成员对话框列表
 */

public class BtnUserDialogAdapter extends BaseMyQuickAdapter<BtnInfoModel, BaseViewHolder> {

    /**
     * Typed as BaseActivity rather than a plain Context because the handlers need its getStrRes
     * for labels and its getUser_2 to identify the current user.
     */
    public BaseActivity mContext;
    /**
     * Dialog that hosts this list; each successful action dismisses it, so one tap performs one
     * action.
     */
    public BaseDialog mDialog;
    /**
     * Read inside each listener at click time, not copied at bind time, so assigning a new value
     * changes how rows already on screen respond.
     */
    public boolean isAdmin;

    public BtnUserDialogAdapter(BaseActivity mContext, @Nullable List<BtnInfoModel> data, BaseDialog mDialog,boolean isAdmin) {
        // Every row, whatever its type, is inflated from the same item_userdialog_btn_new layout;
        // only the label and the listener differ.
        super(mContext, R.layout.item_userdialog_btn_new, data);
        this.mContext = mContext;
        this.mDialog = mDialog;
        this.isAdmin = isAdmin;
    }

    /**
     * Called for each bound row. The listener is set on item_btn_all, the whole row, so tapping
     * anywhere on it triggers the action.
     */
    @Override
    public void convert(BaseViewHolder helper, BtnInfoModel item) {

        /**
         * 0xia mai
         * 1jin yan
         * 2 ti chu
         * 3喜欢他
         * 4取消喜欢
         * 5清空心动指
         * 6设置管理员
         * 7取消管理员
         * * 18座位上锁/解锁
         * * 21转让房主
         * * 22抱麦
         */
        switch (item.getType()) {
            case 0:
                helper.setText(R.id.tv_btn,mContext.getStrRes(R.string.xiamai_ab8f0892a6a0eddd379cd58ac0b7564c));


                helper.getView(R.id.item_btn_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.logLongTagged("xxx", "点击菜单准备下麦的麦位ID=="+item.getMic_num());

                        // When the row targets the current user, DownMicEvent is posted with true
                        // and no admin right is needed. to_wowoid must be non-null because equals
                        // is called on it.
                        if (item.getTo_wowoid().equals(mContext.getUser_2().getWowo_id())){
                            EventUtil.post(new DownMicEvent(true,item.getTo_wowoid(),item.getMic_num()));
                        }else {
                            if (isAdmin) {

                                // Taking someone else off a seat posts DownMicEvent with false
                                // plus that user's id and mic number, and is allowed only for
                                // admins.
                                EventUtil.post(new DownMicEvent(false,item.getTo_wowoid(),item.getMic_num()));

                                LogUtil.logLongTagged("test_love", "要被动下麦的麦位号==="+item.getMic_num());

                            } else {
                                showToast(mContext.getStrRes(R.string.ninbushiguanliyuanw));
                            }

                        }


                        // Unlike the other gated types, dismissal here sits outside the branches,
                        // so the dialog closes even after the non-admin toast.
                        mDialog.dismiss();
                    }
                });

                break;
            case 1:
                helper.setText(R.id.tv_btn,mContext.getStrRes(R.string.jinyan_35aefe3f7451c72980185f0655fd5eb7));
                helper.getView(R.id.item_btn_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAdmin) {
                            // Posts ShutDownEvent with the target's id and nickname. Dismissal
                            // happens only on this admin path, so a refused non-admin still sees
                            // the dialog.
                            EventUtil.post(new ShutDownEvent(item.getTo_wowoid(),item.getTo_nickname()));
                            mDialog.dismiss();
                        } else {
                            showToast(mContext.getStrRes(R.string.ninbushiguanliyuanw));
                        }
                    }
                });
                break;
            case 2:
                helper.setText(R.id.tv_btn,mContext.getStrRes(R.string.tichufangjian_d1840b4d19821fa8d8bdfe4ee55389db));
                helper.getView(R.id.item_btn_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAdmin) {
                            EventUtil.post(new GetOutEvent(item.getTo_wowoid(),item.getTo_nickname()));
                            mDialog.dismiss();
                        } else {
                            showToast(mContext.getStrRes(R.string.ninbushiguanliyuanw));
                        }
                    }
                });
                break;
            case 3:
                helper.setText(R.id.tv_btn,mContext.getStrRes(R.string.xihuanta_b2114254eeb2c21b9d794e6bee9a38b4));
                helper.getView(R.id.item_btn_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 3 has no admin check. It reads the mic token from the item's
                        // MicPlaceModel, so that model must be set for type 3 rows.
                        EventUtil.post(new LikeEvent(item.getTo_wowoid(),item.getMic_num(),item.getMicPlaceModel().getMic_token()));
                        mDialog.dismiss();
                    }
                });
                break;
            case 4:
                helper.setText(R.id.tv_btn,mContext.getStrRes(R.string.quxiaoxihuan));
                helper.getView(R.id.item_btn_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Counterpart of type 3 without the mic token: NoLikeEvent carries only
                        // the target id and mic number, again with no admin check.
                        EventUtil.post(new NoLikeEvent(item.getTo_wowoid(),item.getMic_num()));
                        mDialog.dismiss();
                    }
                });
                break;
            case 5:
                helper.setText(R.id.tv_btn,mContext.getStrRes(R.string.qingkongxindongzhi));
                helper.getView(R.id.item_btn_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAdmin) {
                            // CleanOneXDZEvent is keyed by mic number alone; no user id is sent.
                            EventUtil.post(new CleanOneXDZEvent(item.getMic_num()));
                            mDialog.dismiss();
                        } else {
                            showToast(mContext.getStrRes(R.string.ninbushiguanliyuanw));
                        }
                    }
                });
                break;
            case 6:
                helper.setText(R.id.tv_btn,mContext.getStrRes(R.string.shezhiguanliyuan_e485fee1819d1f5e918c26946b2f0c9c));
                helper.getView(R.id.item_btn_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAdmin) {
                            // Types 6 and 7 share SetAdminEvent and differ only in the role
                            // string: "admin" here and "normal" for type 7.
                            EventUtil.post(new SetAdminEvent(item.getTo_wowoid(),"admin"));
                            mDialog.dismiss();
                        } else {
                            showToast(mContext.getStrRes(R.string.ninbushiguanliyuanw));
                        }
                    }
                });
                break;
            case 7:
                helper.setText(R.id.tv_btn,mContext.getStrRes(R.string.quxiaoguanliyuan_90c6178dede14d2c10a98cda93b76c01));
                helper.getView(R.id.item_btn_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAdmin) {
                            EventUtil.post(new SetAdminEvent(item.getTo_wowoid(),"normal"));
                            mDialog.dismiss();
                        } else {
                            showToast(mContext.getStrRes(R.string.ninbushiguanliyuanw));
                        }
                    }
                });
                break;
            case 21:
                helper.setText(R.id.tv_btn,mContext.getStrRes(R.string.zhuanrangfangzhu));
                helper.getView(R.id.item_btn_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Type 21 skips the isAdmin check and posts the mic number and target id
                        // in ChangeMasterEvent on every click.
                        EventUtil.post(new ChangeMasterEvent(item.getMic_num(),item.getTo_wowoid()));

                        mDialog.dismiss();
                    }
                });
                break;

            // Case 18 is a toggle decided at bind time. An is_lock of 0 shows the lock label and
            // posts LockAndUnLockMicEvent(mic, 1); any other value, such as 1, shows the unlock
            // label and posts 0. If the seat's lock state changes without the row being rebound,
            // the button still sends the value worked out at bind.
            case 18:
                // getMicPlaceModel is dereferenced before any click, so a type 18 row without a
                // seat model fails during binding.
                if (item.getMicPlaceModel().getIs_lock()==0){
                    helper.setText(R.id.tv_btn,mContext.getStrRes(R.string.zuoweishangsuo));
                    helper.getView(R.id.item_btn_all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isAdmin) {
                                EventUtil.post(new LockAndUnLockMicEvent(item.getMic_num(),1));
                                mDialog.dismiss();
                            } else {
                                showToast(mContext.getStrRes(R.string.ninbushiguanliyuanw));
                            }
                        }
                    });
                }else {
                    helper.setText(R.id.tv_btn,mContext.getStrRes(R.string.jiesuozuowei));
                    helper.getView(R.id.item_btn_all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isAdmin) {
                                EventUtil.post(new LockAndUnLockMicEvent(item.getMic_num(),0));
                                mDialog.dismiss();
                            } else {
                                showToast(mContext.getStrRes(R.string.ninbushiguanliyuanw));
                            }
                        }
                    });
                }

                break;

            case 22:
                helper.setText(R.id.tv_btn,mContext.getStrRes(R.string.baomais));
                helper.getView(R.id.item_btn_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAdmin) {

                            // Posts BaoMicDialogEvent with the target's id and nickname rather
                            // than a mic number; only admins reach this.
                            EventUtil.post(new BaoMicDialogEvent(item.getTo_wowoid(),item.getTo_nickname()));

                            mDialog.dismiss();
                        } else {
                            showToast(mContext.getStrRes(R.string.ninbushiguanliyuanw));
                        }
                    }
                });
                break;

        }
    }
}
