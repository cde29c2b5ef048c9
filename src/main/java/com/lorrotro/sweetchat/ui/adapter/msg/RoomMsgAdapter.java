/*
 * Binds chat-room messages to list rows. The constructor maps each numeric message type to a row
 * layout, and convert fills the inflated row for that type with text, spans, avatars, medal
 * strips, bubble skins and click handlers. Taps on names and avatars open RoomUserDialog with a
 * button list. That list depends on whether the tapped user is the viewer, whether their identity
 * is "master", and the viewer's own identity. It also reads the mic seats and mic user ids held by
 * the HChatRoomDialog passed in. Long presses post LongClickAtEvnet and the follow button posts
 * AttentRoomEvent through EventUtil, so subscribers elsewhere act on them. Bubble skin bitmaps are
 * shared through AllQpCacheManager: a cache hit is applied at once, and a miss is loaded and then
 * stored by callback.
 */
package com.lorrotro.sweetchat.ui.adapter.msg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyMultiRecyclerAdapter;
import com.lorrotro.sweetchat.event.LongClickAtEvnet;
import com.lorrotro.sweetchat.event.chatroom.AttentRoomEvent;
import com.lorrotro.sweetchat.interfaces.BitmapCacheCallBack;
import com.lorrotro.sweetchat.model.BannerMsgInRoomGift;
import com.lorrotro.sweetchat.model.LongClickInfoModel;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalRoomInfoAdapter;
import com.lorrotro.sweetchat.ui.dialog.RoomUserDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.ui.view.MyCenterImageSpan;
import com.lorrotro.sweetchat.utils.AllQpCacheManager;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SpecialMicFaceUtil;
import com.lorrotro.sweetchat.utils.UrlImageSpan;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.widget.MyLinkedMovementMethod;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * Multi-type adapter keyed by the view type of each RoomMsgAndPushModel. Every registered type
 * shares one convert method, which switches on that type. A type with no case in the switch is
 * shown as inflated, with nothing bound. Because rows are recycled across types that share a
 * layout, each case has to set every view it relies on. Otherwise it shows whatever the previous
 * message left there.
 */
public class RoomMsgAdapter extends BaseMyMultiRecyclerAdapter<RoomMsgAndPushModel, BaseViewHolder> {
    /**
     * Host activity. It supplies string resources, app config thresholds and the signed-in user
     * through getSafeUser. It is also the context handed to the image loaders, the bitmap cache
     * and every RoomUserDialog and Intent built here. convert reads the user from it on every
     * bind, and click handlers read it again at tap time.
     */
    public BaseActivity mContext;
    /**
     * Chat room dialog whose public fields defaultRoomId, micUserIds and micPlaces are read
     * whenever a name or avatar tap opens a user dialog. Nothing here copies them, so each tap
     * sees their current contents. If this reference or its lists are null, the tap's catch block
     * swallows the exception and no dialog appears.
     */
    public HChatRoomDialog activity;

    public RoomMsgAdapter(BaseActivity context, List<RoomMsgAndPushModel> data, HChatRoomDialog activity) {
        super(context, data);
        this.mContext = context;
        this.activity = activity;
        // Register view type to layout. Several types share one layout: 2, 3 and 43 share the
        // coming/leave row; 8 to 11 share the master-control row; 12 and 13 the mic-control row;
        // 14 and 56 the bubble row; 54, 55 and 888 the plain row. A case must touch only view ids
        // that exist in its shared layout.
        addItemType(6, R.layout.item_room_msg_attent_room);
        addItemType(7, R.layout.item_room_msg_room_attent_over);
        addItemType(2, R.layout.item_room_msg_coming_leave);
        addItemType(43, R.layout.item_room_msg_coming_leave);
        // Types 9999 and 49 are registered with layouts but have no case in convert. Their rows
        // therefore fall to the default branch and show the layout as inflated, with no message
        // data bound.
        addItemType(9999, R.layout.item_room_msg_default);
        addItemType(4, R.layout.item_room_msg_follow_coming);
        addItemType(49, R.layout.item_room_msg_gift);
        addItemType(3, R.layout.item_room_msg_coming_leave);
        addItemType(0, R.layout.item_room_msg_green_notice);
        addItemType(1, R.layout.item_room_msg_notice);
        addItemType(11, R.layout.item_room_msg_master_control);
        addItemType(8, R.layout.item_room_msg_master_control);
        addItemType(9, R.layout.item_room_msg_master_control);
        addItemType(10, R.layout.item_room_msg_master_control);
        addItemType(12, R.layout.item_room_msg_mic_control);
        addItemType(13, R.layout.item_room_msg_mic_control);
        addItemType(15, R.layout.item_room_msg_welcome);
        addItemType(14, R.layout.item_room_msg_normal_qp);

        // Each type registered from here on (50, 55, 54, 56, 57, 888, 58, 62, 60) has its own case
        // in convert. Adding a new type needs both a registration here and a matching case there,
        // or the row stays empty.
        addItemType(50, R.layout.item_room_msg_banner);
        addItemType(55, R.layout.item_room_msg_normal);
        addItemType(54, R.layout.item_room_msg_normal);
        addItemType(56, R.layout.item_room_msg_normal_qp);
        addItemType(57, R.layout.item_room_msg_micface);
        addItemType(888, R.layout.item_room_msg_normal);
        addItemType(58, R.layout.item_room_msg_img);
        addItemType(62, R.layout.item_room_msg_lhj_micface);
        addItemType(60, R.layout.item_room_msg_game_ten);

    }

    /**
     * Makes a whole view open the user dialog for mUserModel when tapped. The checks run in a
     * fixed order. Tapping yourself passes a null button list. Any target whose identity is
     * "master" gets an empty list, whatever the viewer's role. Otherwise a "master" viewer gets
     * three or four buttons, an "admin" viewer two or three, and anyone else an empty list.
     * mUserModel is fixed at bind time, while the viewer, seats and mic ids are read at tap time.
     */
    private void SetClickToUserDialog(View view, UserModel mUserModel) {
        try {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The self check calls equals on the viewer's id. A null viewer id
                        // therefore throws, the catch below prints it, and the tap does nothing.
                        // The comparison is by wowo id only, so two user objects with the same id
                        // count as the same person.
                        if (mContext.getSafeUser().getWowo_id().equals(mUserModel.getWowo_id())) {
                            // The viewer's own card is the only branch that passes null instead of
                            // a list. Every other branch passes a list, possibly empty. The same
                            // -999 and room id are passed in every branch.
                            RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, null, activity.defaultRoomId, activity.micUserIds);
                            roomUserDialog.show();
                            return;

                        } else if (mUserModel.getIdentity().equals("master")) {
                            // This branch is tested before the viewer's role, so a "master" target
                            // always gets an empty list, even for a master or admin viewer. A
                            // target with a null identity throws on this equals call, so the tap
                            // is swallowed.
                            ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                            RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                            roomUserDialog.show();
                            return;
                        } else {
                            // Reaching here means the target is someone else and not "master".
                            // From this point the viewer's own identity chooses the buttons. A
                            // null viewer identity throws, and the catch ends the tap.
                            if (mContext.getSafeUser().getIdentity().equals("master")) {
                                List<BtnInfoModel> btnlist = new ArrayList<>();
                                // onMic starts false and becomes true only when an occupied seat
                                // (getIs_null() == 0) carries the target's id. Seats with any
                                // other getIs_null value are skipped, so their mic id is never
                                // compared and may be null.
                                boolean onMic = false;
                                // Types 1 and 2 always open the list for master and admin viewers,
                                // in that order. Each button model carries the target id and
                                // nickname plus the same -999 and null passed to the other
                                // buttons.
                                BtnInfoModel infoModel = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                infoModel.setType(1);
                                btnlist.add(infoModel);
                                BtnInfoModel infoModel2 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                infoModel2.setType(2);
                                btnlist.add(infoModel2);
                                // Scans every seat without breaking early, so a target found on
                                // more than one seat still just sets true. Example: seats
                                // [occupied by A, empty, occupied by B] with target B sets onMic
                                // true, so type 22 is left out.
                                for (int i = 0; i < activity.micPlaces.size(); i++) {
                                    if (activity.micPlaces.get(i).getIs_null() == 0) {
                                        if (activity.micPlaces.get(i).getMic_wowo_id().equals(mUserModel.getWowo_id())) {
                                            onMic = true;
                                        }
                                    }
                                }
                                // Type 22 is added only when no occupied seat holds the target. It
                                // is always placed third when present.
                                if (!onMic) {
                                    BtnInfoModel infoModel3 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                    infoModel3.setType(22);
                                    btnlist.add(infoModel3);
                                }
                                // Exactly one of type 7 or type 6 closes a master viewer's list,
                                // chosen by membership in micUserIds rather than by the seat scan.
                                // Example: a target on no seat and absent from micUserIds gives
                                // [1, 2, 22, 6]. A target seated and listed gives [1, 2, 7].
                                if (activity.micUserIds.contains(mUserModel.getWowo_id())) {
                                    BtnInfoModel infoModel4 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                    infoModel4.setType(7);
                                    btnlist.add(infoModel4);
                                } else {
                                    BtnInfoModel infoModel4 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                    infoModel4.setType(6);
                                    btnlist.add(infoModel4);
                                }

                                // Logs only the final button order; the dialog receives btnlist
                                // unchanged.
                                for (int i = 0; i < btnlist.size(); i++) {
                                    LogUtil.logLongTagged("xxx", "前 list[" + i + "] type===" + btnlist.get(i).getType());
                                }
                                RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                roomUserDialog.show();
                                return;
                            } else if (mContext.getSafeUser().getIdentity().equals("admin")) {
                                List<BtnInfoModel> btnlist = new ArrayList<>();
                                boolean onMic = false;
                                BtnInfoModel infoModel = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                infoModel.setType(1);
                                btnlist.add(infoModel);
                                BtnInfoModel infoModel2 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                infoModel2.setType(2);
                                btnlist.add(infoModel2);
                                for (int i = 0; i < activity.micPlaces.size(); i++) {
                                    if (activity.micPlaces.get(i).getIs_null() == 0) {
                                        if (activity.micPlaces.get(i).getMic_wowo_id().equals(mUserModel.getWowo_id())) {
                                            onMic = true;
                                        }
                                    }
                                }
                                if (!onMic) {
                                    BtnInfoModel infoModel3 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                    infoModel3.setType(22);
                                    btnlist.add(infoModel3);
                                }
                                RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                roomUserDialog.show();
                                return;
                            } else {
                                // Viewers who are neither "master" nor "admin" get an empty list.
                                // This is the same list a "master" target gets, but different from
                                // the null passed for the viewer's own card.
                                ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                roomUserDialog.show();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Any exception inside the click, such as a null user, identity or mic
                        // list, is printed here. The tap then ends without a dialog.
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Guards the listener setup itself: a null view throws here and the view is left
            // without this listener.
            e.printStackTrace();
        }

    }


    /**
     * Replaces the TextView's text with message, wrapped in one white, non-underlined
     * ClickableSpan over the whole string. With can_click false the span still draws and takes the
     * tap, but onClick does nothing, so the name looks tappable without opening anything. With
     * can_click true the dialog rules are the same as in SetClickToUserDialog.
     */
    private void SetNicknameClick(String message, TextView item, UserModel mUserModel, boolean can_click) {
        try {
            SpannableString spanned = new SpannableString(message);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {

                        try {
                            // can_click is fixed when the span is built at bind time; case 4
                            // passes false for both of its names. The nested try blocks all end in
                            // printing, so every failure path ends the tap silently.
                            if (can_click) {
                                try {
                                    // Same self-first, then master-target, then viewer-role order
                                    // as the plain view click. A change to the button rules has to
                                    // be made in each copy of this block to keep taps consistent
                                    // across row types.
                                    if (mContext.getSafeUser().getWowo_id().equals(mUserModel.getWowo_id())) {
                                        RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, null, activity.defaultRoomId, activity.micUserIds);
                                        roomUserDialog.show();
                                        return;

                                    } else if (mUserModel.getIdentity().equals("master")) {
                                        ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                        RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                        roomUserDialog.show();
                                        return;
                                    } else {
                                        if (mContext.getSafeUser().getIdentity().equals("master")) {
                                            List<BtnInfoModel> btnlist = new ArrayList<>();
                                            boolean onMic = false;
                                            BtnInfoModel infoModel = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel.setType(1);
                                            btnlist.add(infoModel);
                                            BtnInfoModel infoModel2 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel2.setType(2);
                                            btnlist.add(infoModel2);
                                            for (int i = 0; i < activity.micPlaces.size(); i++) {
                                                if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                    if (activity.micPlaces.get(i).getMic_wowo_id().equals(mUserModel.getWowo_id())) {
                                                        onMic = true;
                                                    }
                                                }
                                            }
                                            if (!onMic) {
                                                BtnInfoModel infoModel3 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                                infoModel3.setType(22);
                                                btnlist.add(infoModel3);
                                            }
                                            if (activity.micUserIds.contains(mUserModel.getWowo_id())) {
                                                BtnInfoModel infoModel4 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                                infoModel4.setType(7);
                                                btnlist.add(infoModel4);
                                            } else {
                                                BtnInfoModel infoModel4 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                                infoModel4.setType(6);
                                                btnlist.add(infoModel4);
                                            }

                                            for (int i = 0; i < btnlist.size(); i++) {
                                                LogUtil.logLongTagged("xxx", "前 list[" + i + "] type===" + btnlist.get(i).getType());
                                            }
                                            RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                            roomUserDialog.show();
                                            return;
                                        } else if (mContext.getSafeUser().getIdentity().equals("admin")) {
                                            List<BtnInfoModel> btnlist = new ArrayList<>();
                                            boolean onMic = false;
                                            BtnInfoModel infoModel = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel.setType(1);
                                            btnlist.add(infoModel);
                                            BtnInfoModel infoModel2 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel2.setType(2);
                                            btnlist.add(infoModel2);
                                            for (int i = 0; i < activity.micPlaces.size(); i++) {
                                                if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                    if (activity.micPlaces.get(i).getMic_wowo_id().equals(mUserModel.getWowo_id())) {
                                                        onMic = true;
                                                    }
                                                }
                                            }
                                            if (!onMic) {
                                                BtnInfoModel infoModel3 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                                infoModel3.setType(22);
                                                btnlist.add(infoModel3);
                                            }
                                            RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                            roomUserDialog.show();
                                            return;
                                        } else {
                                            ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                            RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                            roomUserDialog.show();
                                            return;
                                        }
                                    }

                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super applies the TextPaint's default link styling first. The two lines
                    // after it then remove the underline and force white, so the theme's link
                    // color never shows on this span.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.WHITE);
                }
            };
            // The span runs from 0 to the full length, so a tap anywhere on the nickname hits it.
            spanned.setSpan(clickableSpan, 0, spanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            item.setText(spanned);
            // A TextView hands taps to a ClickableSpan only when a link-style movement method is
            // set. Without this line the span would draw but never fire.
            item.setMovementMethod(MyLinkedMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the badge list shown beside a sender's name. Each of three level icons is added only
     * when its image URL is not blank and its level reaches the matching threshold from config.
     * The order is wealth, then charm, then online, followed by every medal the user carries. A
     * null user yields an empty list, never null. Example: wealth 5 against a threshold of 10 is
     * skipped, while charm 12 against 10 is added, giving [charm icon, medals...].
     */
    private List<MedalInfoModel> getMedalInfoList(UserModel userModel) {
        List<MedalInfoModel> medalInfoList = new ArrayList<>();
        if (userModel != null) {
            //财富等级
            final String wealthLevelImg = userModel.getWealth_level_img();
            // jsoup's StringUtil.isBlank treats null, empty and whitespace-only strings as blank.
            // A missing URL therefore skips the icon however high the level is. The comparison is
            // >=, so a level equal to the threshold shows the icon.
            if (!StringUtil.isBlank(wealthLevelImg) && userModel.getWealth_level() >= mContext.getConfig().getCf_icon_show()) {
                // The icon is wrapped in a new MedalInfoModel with only the image set, so it
                // renders through the same adapter as real medals.
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(wealthLevelImg);
                medalInfoList.add(medalInfoModel);
            }
            //魅力等级
            final String charmLevelImg = userModel.getCharm_level_img();
            if (!StringUtil.isBlank(charmLevelImg) && userModel.getCharm_level() >= mContext.getConfig().getMl_icon_show()) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(charmLevelImg);
                medalInfoList.add(medalInfoModel);
            }
            //在线时长
            final String onlineLevelImg = userModel.getOnline_level_img();
            if (!StringUtil.isBlank(onlineLevelImg) && userModel.getOnline_level() >= mContext.getConfig().getTime_icon_show()) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(onlineLevelImg);
                medalInfoList.add(medalInfoModel);
            }
            //徽章勋章
            final List<MedalInfoModel> userMedal = userModel.getUser_medal();
            // A null or empty medal list adds nothing. Medals keep their own order and always
            // follow the level icons.
            if (userMedal != null && userMedal.size() > 0) {
                medalInfoList.addAll(userMedal);
            }
        }
        return medalInfoList;
    }

    /**
     * Rebuilds the medal strip on every bind with a new horizontal LinearLayoutManager and a new
     * MedalRoomInfoAdapter. A recycled row therefore never keeps the previous sender's badges. A
     * null RecyclerView, for a layout without rv_level, is ignored and its visibility left as it
     * was.
     */
    private void showMedalInfo(List<MedalInfoModel> list, RecyclerView recyclerMedal) {
        if (recyclerMedal != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerMedal.setLayoutManager(linearLayoutManager);
            // Tells RecyclerView that adapter changes will not change its own size, which lets it
            // skip some layout passes.
            recyclerMedal.setHasFixedSize(true);
            BaseQuickAdapter<MedalInfoModel, BaseViewHolder> userMedalAdapter = new MedalRoomInfoAdapter(mContext);
            // Attaches the new adapter to this RecyclerView before data is set. setNewData then
            // replaces its whole contents with the freshly built list.
            userMedalAdapter.bindToRecyclerView(recyclerMedal);
            userMedalAdapter.setNewData(list);
            // Forced visible even when the list is empty, so the strip never stays hidden from an
            // earlier state.
            recyclerMedal.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Fills one row from item. Nothing is bound when there is no signed-in user or the user's wowo
     * id is empty, so a recycled row keeps its old content in that state. The switch uses the
     * holder's view type, which is the key registered in the constructor. Any exception that
     * escapes a case is caught at the bottom, leaving the row partly bound.
     */
    @Override
    public void convert(BaseViewHolder helper, RoomMsgAndPushModel item) {
        try {
            // StringUtils.isEmpty treats null and "" alike, so a user object without an id is
            // handled as no user.
            if (mContext.getSafeUser() == null || StringUtils.isEmpty(mContext.getSafeUser().getWowo_id())) {
                return;
            }
            // Case labels are the same integers used in addItemType. A case fills only ids that
            // exist in its registered layout; touching another layout's id would not find a view.
            switch (helper.getItemViewType()) {

                case 0://房间绿色公告
                    // The text comes from app config, not from the message, so every type-0 row
                    // shows the same notice.
                    helper.setText(R.id.tv_msg, mContext.getConfig().getRoom_green_notice());

                    break;
                case 1://房间公告
                    // Uses the notice carried by this item, so each type-1 row can differ.
                    helper.setText(R.id.tv_msg, item.getRoom_notice());
                    break;
                case 2: //用户进入房间
                    // The nickname is plain text here and made tappable through
                    // SetClickToUserDialog on the whole TextView, not through a span.
                    helper.setText(R.id.tv_msg, mContext.getStrRes(R.string.to_the_room));
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                    SetClickToUserDialog(helper.getView(R.id.tv_nickname), item.getM_user_info());
                    //新用户标识显示
                    if (item.getM_user_info().getIs_newuser() == 1) {
                        // The new-user badge needs getIs_newuser() == 1. The welcome button also
                        // needs the sender to be someone else and the item marked isIs_new_coming.
                        // Every branch sets both views explicitly, so recycled rows never keep a
                        // stale badge or button.
                        helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
                        if (!mContext.getSafeUser().getWowo_id().equals(item.getM_user_info().getWowo_id()) && item.isIs_new_coming()) {//不是自己的情况
                            helper.getView(R.id.iv_welcome).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.iv_welcome).setVisibility(View.GONE);
                        }
                        // Routes the welcome button's taps to the adapter's item-child click
                        // listener, registered by whoever owns this adapter. The welcome action
                        // itself runs there.
                        helper.addOnClickListener(R.id.iv_welcome);
                    } else {
                        helper.getView(R.id.iv_new).setVisibility(View.GONE);
                        helper.getView(R.id.iv_welcome).setVisibility(View.GONE);
                    }
                    // A long press on the row container or on the nickname posts LongClickAtEvnet
                    // for the sender. SetLongClick drops it when the sender is the viewer.
                    SetLongClick(helper.getView(R.id.ll_all), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                    SetLongClick(helper.getView(R.id.tv_nickname), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                    break;
                case 3://用户离开房间
                    helper.setText(R.id.tv_msg, mContext.getString(R.string.likailefangjian));
                    break;
                case 4://跟随关注的人进入了房间
                    helper.setText(R.id.tv_msg, mContext.getStrRes(R.string.jinrufangjian_e4d272234f70f37e4803209841e96e2e));
                    // Both names use the can_click=false overload, so they render white and take
                    // taps without opening any dialog. follow_user_info must be non-null, or
                    // convert's outer catch ends binding here.
                    SetNicknameClick(item.getM_user_info().getNickname(), (TextView) helper.getView(R.id.tv_nickname), item.getM_user_info(), false);
                    SetNicknameClick(item.getFollow_user_info().getNickname(), (TextView) helper.getView(R.id.tv_follow_nickname), item.getFollow_user_info(), false);
                    break;
                case 43://用户进入房间（昵称可点击）
                    helper.setText(R.id.tv_msg, mContext.getStrRes(R.string.jinrufangjian_e4d272234f70f37e4803209841e96e2e));
                    // The five-argument overload draws the nickname in 0xFFBABABA and, since
                    // can_click is true, opens the user dialog on tap. The badge and long-press
                    // handling below matches case 2.
                    SetNicknameClick(item.getM_user_info().getNickname(), (TextView) helper.getView(R.id.tv_nickname), item.getM_user_info(), true, 0xFFBABABA);
                    //新用户标识显示
                    if (item.getM_user_info().getIs_newuser() == 1) {
                        helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
                        if (!mContext.getSafeUser().getWowo_id().equals(item.getM_user_info().getWowo_id()) && item.isIs_new_coming()) {//不是自己的情况
                            helper.getView(R.id.iv_welcome).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.iv_welcome).setVisibility(View.GONE);
                        }
                        helper.addOnClickListener(R.id.iv_welcome);
                    } else {
                        helper.getView(R.id.iv_new).setVisibility(View.GONE);
                        helper.getView(R.id.iv_welcome).setVisibility(View.GONE);
                    }
                    SetLongClick(helper.getView(R.id.ll_all), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                    SetLongClick(helper.getView(R.id.tv_nickname), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                    break;
                case 6://新的关注房间
                    // Re-enabled on every bind, because a recycled row may still carry the
                    // disabled state from an earlier tap.
                    helper.getView(R.id.iv_attent).setEnabled(true);
                    helper.getView(R.id.iv_attent).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showToast(mContext.getStrRes(R.string.guanzhufangjian_4dd0056fc0c51894bd324e20481a941e));
                            // Disabled at once, so a second tap cannot post another follow event
                            // before the list changes. The event takes getAdapterPosition() at tap
                            // time, which is the row's current position even if items were
                            // inserted above it after binding.
                            helper.getView(R.id.iv_attent).setEnabled(false);
                            //发事件去关注
                            EventUtil.post(new AttentRoomEvent(helper.getAdapterPosition(), item.getAttent_wowoid(), true));
                        }
                    });
                    break;
                case 7://已关注房间
                    // The row shows who followed the room. The nickname view opens that user's
                    // dialog through SetClickToUserDialog.
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                    helper.setText(R.id.tv_msg, mContext.getStrRes(R.string.follow_the_room));
                    SetClickToUserDialog(helper.getView(R.id.tv_nickname), item.getM_user_info());
                    break;

                case 8://被踢出房间
                    // Kick rows name the affected user from to_user_info, not the sender in
                    // m_user_info.
                    helper.setText(R.id.tv_nickname, item.getTo_user_info().getNickname());
                    helper.setText(R.id.tv_msg, mContext.getStrRes(R.string.beitichulefangjian));
                    break;
                case 9://被设为管理员
                    helper.setText(R.id.tv_msg, mContext.getStrRes(R.string.beisheweiguanliyuan));
                    break;
                case 10://被设为旁听
                    helper.setText(R.id.tv_msg, mContext.getStrRes(R.string.beisheweipangting_8eee9674431f32ed9b10a6960aea156a));
                    break;
                case 11://取消管理员
                    helper.setText(R.id.tv_msg, mContext.getStrRes(R.string.beiquxiaoleguanliyua));
                    break;
                case 12://上号麦成功
                    // The seat number from getMic_num() is substituted into the resource's format
                    // placeholder; case 13 below does the same.
                    helper.setText(R.id.tv_msg, mContext.getString(R.string.shanghaomai, item.getMic_num()));

                    break;
                case 13://下号麦成功
                    helper.setText(R.id.tv_msg, mContext.getString(R.string.xiahaomai, item.getMic_num()));
                    break;


                case 15://新的欢迎信息
                    // Builds "sender @target greeting " as one string. Two clickable spans are
                    // then added to the same SpannableString before it is set, so each name opens
                    // its own user dialog. Example: sender "Ann" and target "Bo" give "Ann @Bo
                    // ..."; the first span covers 0 to 3 and the span for " @Bo" covers 3 to 7.
                    String welcome = item.getM_user_info().getNickname() + " @" + item.getTo_user_info().getNickname() + " " + mContext.getStrRes(R.string.huanyinghuanying) + " ";
                    SpannableString welcomeSpan = new SpannableString(welcome);
                    // Each span goes on the first occurrence of its text in welcome. The sender
                    // span is drawn white and the target span 0xFFFA8787.
                    SetNicknameClick(welcome, item.getM_user_info().getNickname(), item.getM_user_info(), 0xFFFFFFFF, welcomeSpan);
                    SetNicknameClick(welcome, " @" + item.getTo_user_info().getNickname(), item.getTo_user_info(), 0xFFFA8787, welcomeSpan);
                    TextView tv_welcome = (TextView) helper.getView(R.id.tv_msg);
                    tv_welcome.setText(welcomeSpan);
                    // The movement method is set once after both spans are added, so taps reach
                    // whichever span lies under the finger.
                    tv_welcome.setMovementMethod(MyLinkedMovementMethod.getInstance());

                    break;


                case 50://新的全服飘屏广告
                    try {
                        // Builds one line from a prefix resource, a sentence, the gift icon URL
                        // and a count. Each piece is then colored or replaced by locating it with
                        // indexOf in the joined text. A failure anywhere is only printed, and the
                        // TextView keeps whatever it showed before.
                        TextView tv_msg = (TextView) helper.getView(R.id.tv_msg);
                        BannerMsgInRoomGift giftModel = item.getBannerMsgInRoomGift();
                        String quanfu = mContext.getStrRes(R.string.quanfu_dee3fb9eafef57a2c8fbebae8fcab495);
                        String quan_message = giftModel.getNickname() + "  在  " + giftModel.getRoom_name() + mContext.getStrRes(R.string.fangjiansongchu_12ad6bac95c2fc19d5a44e9d65b58589) + giftModel.getGift_name();
                        String quan_g_num = "x" + giftModel.getQuantity();
                        // The icon URL is kept inside the text as literal characters, so the image
                        // span below has a range to cover. Example: prefix P, sentence S, URL U
                        // and quantity 3 give P + S + U + "x3".
                        String contentText = quanfu + quan_message + giftModel.getGift_icon() + quan_g_num;

                        SpannableString spannableString = new SpannableString(contentText);
                        ForegroundColorSpan colorquanfu = new ForegroundColorSpan(0xFFFFD84E);
                        // INCLUSIVE_EXCLUSIVE ranges run from the first index up to, but not
                        // including, start plus length. The prefix span therefore ends exactly
                        // where the sentence starts.
                        spannableString.setSpan(colorquanfu, contentText.indexOf(quanfu), contentText.indexOf(quanfu) + quanfu.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan colorquan_message = new ForegroundColorSpan(0XFFFFFFFF);
                        spannableString.setSpan(colorquan_message, contentText.indexOf(quan_message), contentText.indexOf(quan_message) + quan_message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        // The image span is 15dp square, converted with SizeUtils.dp2px, and spans
                        // exactly the URL's characters, so the icon is drawn over the URL text.
                        UrlImageSpan urlImageSpan = new UrlImageSpan(mContext, giftModel.getGift_icon(), tv_msg, SizeUtils.dp2px(15f), SizeUtils.dp2px(15f));
                        spannableString.setSpan(urlImageSpan, contentText.indexOf(giftModel.getGift_icon()), contentText.indexOf(giftModel.getGift_icon()) + giftModel.getGift_icon().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        ForegroundColorSpan colorquan_g_num = new ForegroundColorSpan(0XFFFFFFFF);
                        // The "x" + quantity suffix, for example "x3", is colored white at its
                        // first occurrence in the full text.
                        spannableString.setSpan(colorquan_g_num, contentText.indexOf(quan_g_num), contentText.indexOf(quan_g_num) + quan_g_num.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_msg.setText(spannableString);

                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;

                case 14://普通气泡消息
                {
                    // tv_msg starts as the small bubble's TextView. It is reassigned to tv_msg_big
                    // when the skin asks for the big frame, so the text color, background, long
                    // press and message text below all land on the bubble that is visible.
                    TextView tv_msg = (TextView) helper.getView(R.id.tv_msg);
                    try {
                        //头像
                        GlideUtils.loadUrl(mContext, item.getM_user_info().getIcon_url(), (ImageView) helper.getView(R.id.iv_head_h_item));
                        helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());

                        try {
                            //更改性别
                            if (item.getM_user_info().getSex() == 1) {

                                // Any sex value other than 1 gets the other icon, so unknown
                                // values are not left blank.
                                GlideUtils.loadResIdDefault(mContext, R.drawable.msg_ic_chatroom_gender_boy, (ImageView) helper.getView(R.id.iv_sex_icon));
                            } else {

                                GlideUtils.loadResIdDefault(mContext, R.drawable.msg_ic_chatroom_gender_gril, (ImageView) helper.getView(R.id.iv_sex_icon));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The medal strip and speaking ring are rebuilt from the sender's profile
                        // on every bind; see showMedalInfo and showLight.
                        RecyclerView recyclerMedal = (RecyclerView) helper.getView(R.id.rv_level);
                        showMedalInfo(getMedalInfoList(item.getM_user_info()), recyclerMedal);
                        //发言光圈
                        showLight((ImageView) helper.getView(R.id.iv_light), item.getM_user_info().getWd_ids());

                        try {
                            //聊天皮肤库
                            RelativeLayout rl_small = (RelativeLayout) helper.getView(R.id.rl_small);
                            RelativeLayout rl_big = (RelativeLayout) helper.getView(R.id.rl_big);
                            ImageView iv_right_top_icon = (ImageView) helper.getView(R.id.iv_right_top_icon);
                            ImageView iv_left_bottom_icon = (ImageView) helper.getView(R.id.iv_left_bottom_icon);
                            ImageView iv_right_bottom_icon = (ImageView) helper.getView(R.id.iv_right_bottom_icon);
                            ImageView iv_left_top_icon = (ImageView) helper.getView(R.id.iv_left_top_icon);

                            // With no skin, or an empty background URL, the default bubble is
                            // used: small frame, white text, qp_normal background and transparent
                            // corners. This also clears the corners a recycled skinned row left
                            // behind.
                            if (item.getM_user_info().getQp_model() == null || StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_bg())) {
                                rl_big.setVisibility(View.GONE);
                                rl_small.setVisibility(View.VISIBLE);

                                tv_msg.setTextColor(0xFFFFFFFF);
                                tv_msg.setBackgroundResource(R.drawable.qp_normal);

                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_top_icon);
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_bottom_icon);
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_bottom_icon);
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_top_icon);

                            } else {
                                //说明有手撸庫
                                if ("1".equals(item.getM_user_info().getQp_model().getQp_type())) {
                                    //大框
                                    tv_msg = (TextView) helper.getView(R.id.tv_msg_big);
                                    // Big-frame skins swap all four corner targets to their _big
                                    // counterparts before anything is drawn. The small-frame views
                                    // keep their last images but are hidden below.
                                    iv_right_top_icon = (ImageView) helper.getView(R.id.iv_right_top_icon_big);
                                    iv_right_bottom_icon = (ImageView) helper.getView(R.id.iv_right_bottom_icon_big);
                                    iv_left_top_icon = (ImageView) helper.getView(R.id.iv_left_top_icon_big);
                                    iv_left_bottom_icon = (ImageView) helper.getView(R.id.iv_left_bottom_icon_big);


                                    // Exactly one of the two frames is visible after this if/else,
                                    // whichever skin type arrives.
                                    rl_small.setVisibility(View.GONE);
                                    rl_big.setVisibility(View.VISIBLE);
                                } else {
                                    rl_big.setVisibility(View.GONE);
                                    rl_small.setVisibility(View.VISIBLE);

                                }

                                // The background URL is read once here for the loader, while the
                                // cache lookup below reads the same getter again as its key.
                                String bg_url = item.getM_user_info().getQp_model().getMsg_bg();
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_color())) {
                                    // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB". An
                                    // unparseable value throws, which skips the rest of this skin
                                    // block, including the long press below. The message text is
                                    // still set afterwards.
                                    tv_msg.setTextColor(android.graphics.Color.parseColor(item.getM_user_info().getQp_model().getMsg_color()));
                                } else {
                                    tv_msg.setTextColor(0xFFFFFFFF);
                                }

                                // The shared bitmap cache is keyed by the background URL. A hit is
                                // applied directly without a new load, so recycled rows with the
                                // same skin do not fetch it again.
                                Bitmap mBitmap = AllQpCacheManager.getInstance(mContext).getBitmapCache().get(item.getM_user_info().getQp_model().getMsg_bg());
                                //加载背景图片
                                if (mBitmap != null) {
                                    LogUtil.logLongTagged("test_msg", "手撸缓存生效！！！");

                                    try {
                                        // Failures while applying the cached bitmap are printed,
                                        // and the corner images below still load.
                                        UtilsHelper.applyBubbleBitmap(mContext, tv_msg, mBitmap);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    LogUtil.logLongTagged("test_msg", "当前URL图片无缓存，开始加载！！！");

                                    try {
                                        // On a miss, the helper loads the URL and the callback
                                        // stores the result under the URL it reports. The next row
                                        // with the same skin then takes the cache path above.
                                        UtilsHelper.loadBubbleBackground(mContext, tv_msg, bg_url, new BitmapCacheCallBack() {
                                            @Override
                                            public void onBitmapCallBack(String url, Bitmap bitmap) {
                                                try {
                                                    AllQpCacheManager.getInstance(mContext).putBitmap(url, bitmap);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                // Each of the four corners loads its own decoration URL, or the
                                // transparent drawable when that URL is empty. A recycled row
                                // therefore never keeps another user's corners.
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_r_t())) {
                                    GlideUtils.loadUrlGifAware(mContext, item.getM_user_info().getQp_model().getMsg_r_t(), iv_right_top_icon);
                                } else {
                                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_top_icon);
                                }
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_l_b())) {
                                    GlideUtils.loadUrlGifAware(mContext, item.getM_user_info().getQp_model().getMsg_l_b(), iv_left_bottom_icon);
                                } else {
                                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_bottom_icon);
                                }
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_r_b())) {
                                    GlideUtils.loadUrlGifAware(mContext, item.getM_user_info().getQp_model().getMsg_r_b(), iv_right_bottom_icon);
                                } else {
                                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_bottom_icon);
                                }
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_l_t())) {
                                    GlideUtils.loadUrlGifAware(mContext, item.getM_user_info().getQp_model().getMsg_l_t(), iv_left_top_icon);
                                } else {
                                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_top_icon);
                                }


                            }
                            // The long press is attached after the frame choice, so it lands on
                            // the visible bubble's text.
                            SetLongClick(tv_msg, item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The text is set after the skin block so it reaches the chosen TextView
                        // even when that block failed partway. A null message would throw here and
                        // lead to the fallback text below.
                        String com_message = item.getMsg();
                        tv_msg.setText(new SpannableString(com_message));
                        SetLongClick(helper.getView(R.id.iv_head_h_item), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                        // The avatar tap applies the same user-dialog rules, reading item's sender
                        // when tapped. Unlike the shared helper, its catch also logs the sender's
                        // model, or a marker line when the sender is null.
                        helper.getView(R.id.iv_head_h_item)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        try {
                                            // The order is the same as in SetClickToUserDialog:
                                            // self, then master target, then viewer role. Button
                                            // types and the seat check are unchanged; the extra
                                            // test_baomic lines only log seat ids and the onMic
                                            // value before and after the scan.
                                            if (mContext.getSafeUser().getWowo_id().equals(item.getM_user_info().getWowo_id())) {
                                                RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, null, activity.defaultRoomId, activity.micUserIds);
                                                roomUserDialog.show();
                                                return;

                                            } else if (item.getM_user_info().getIdentity().equals("master")) {
                                                ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                                RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                                roomUserDialog.show();
                                                return;
                                            } else {
                                                if (mContext.getSafeUser().getIdentity().equals("master")) {
                                                    LogUtil.logLongTagged("xxx", "这是一条检查LOG");
                                                    List<BtnInfoModel> btnlist = new ArrayList<>();
                                                    boolean onMic = false;
                                                    BtnInfoModel infoModel = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                    infoModel.setType(1);
                                                    btnlist.add(infoModel);
                                                    BtnInfoModel infoModel2 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                    infoModel2.setType(2);
                                                    btnlist.add(infoModel2);
                                                    LogUtil.logLongTagged("test_baomic", "********************************");
                                                    LogUtil.logLongTagged("test_baomic", "msg_wowoid==" + item.getM_user_info().getWowo_id());
                                                    LogUtil.logLongTagged("test_baomic", "msg_onMic1==" + onMic);
                                                    for (int i = 0; i < activity.micPlaces.size(); i++) {
                                                        LogUtil.logLongTagged("test_baomic", "micwowoid[" + i + "]==" + activity.micPlaces.get(i).getMic_wowo_id());
                                                        if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                            if (activity.micPlaces.get(i).getMic_wowo_id().equals(item.getM_user_info().getWowo_id())) {
                                                                onMic = true;
                                                            }
                                                        }
                                                    }
                                                    LogUtil.logLongTagged("test_baomic", "msg_onMic2==" + onMic);
                                                    LogUtil.logLongTagged("test_baomic", "********************************");
                                                    if (!onMic) {
                                                        BtnInfoModel infoModel3 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                        infoModel3.setType(22);
                                                        btnlist.add(infoModel3);
                                                    }
                                                    if (activity.micUserIds.contains(item.getM_user_info().getWowo_id())) {
                                                        BtnInfoModel infoModel4 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                        infoModel4.setType(7);
                                                        btnlist.add(infoModel4);
                                                    } else {
                                                        BtnInfoModel infoModel4 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                        infoModel4.setType(6);
                                                        btnlist.add(infoModel4);
                                                    }
                                                    RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                                    roomUserDialog.show();
                                                } else if (mContext.getSafeUser().getIdentity().equals("admin")) {
                                                    List<BtnInfoModel> btnlist = new ArrayList<>();
                                                    boolean onMic = false;
                                                    BtnInfoModel infoModel = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                    infoModel.setType(1);
                                                    btnlist.add(infoModel);
                                                    BtnInfoModel infoModel2 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                    infoModel2.setType(2);
                                                    btnlist.add(infoModel2);
                                                    for (int i = 0; i < activity.micPlaces.size(); i++) {
                                                        if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                            if (activity.micPlaces.get(i).getMic_wowo_id().equals(item.getM_user_info().getWowo_id())) {
                                                                onMic = true;
                                                            }
                                                        }
                                                    }
                                                    if (!onMic) {
                                                        BtnInfoModel infoModel3 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                        infoModel3.setType(22);
                                                        btnlist.add(infoModel3);
                                                    }
                                                    LogUtil.logLongTagged("test_test", "1111btnlist===" + BaseJson.toJson(btnlist));
                                                    RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                                    roomUserDialog.show();
                                                } else {
                                                    ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                                    RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                                    roomUserDialog.show();
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            if (item.getM_user_info() != null) {
                                                LogUtil.logLongTagged("房间测试", "Catch住卡掉的情况2：：" + item.getM_user_info().toString());
                                            } else {
                                                LogUtil.logLongTagged("房间测试", "Catch住卡掉的情况,但是整个信息体都是空2");
                                            }
                                        }
                                    }
                                });

                    } catch (Exception e) {
                        // Fallback when an early step fails. Whichever TextView tv_msg points to
                        // at that moment shows "nickname:message", or just the message when the
                        // nickname is empty. Example: nickname "Ann" and message "hi" show
                        // "Ann:hi". A null sender only logs, and the row keeps its previous text.
                        e.printStackTrace();
                        if (item.getM_user_info() != null) {
                            LogUtil.logLongTagged("房间测试", "Catch住卡掉的情况1：：" + item.getM_user_info().toString());

                            if (!StringUtils.isEmpty(item.getM_user_info().getNickname())) {
                                tv_msg.setText(item.getM_user_info().getNickname() + ":" + item.getMsg());

                            } else {
                                tv_msg.setText(item.getMsg());
                            }
                        } else {
                            LogUtil.logLongTagged("房间测试", "Catch住卡掉的情况,但是整个信息体都是空1");
                        }

                    }
                }
                    break;

                case 56://带@的普通消息
                {
                    // Same avatar, medal, ring and skin handling as type 14. Here the message text
                    // also carries clickable @mentions, each built from the item's mention list.
                    TextView tv_msg = (TextView) helper.getView(R.id.tv_msg);
                    try {
                        //头像
                        GlideUtils.loadUrl(mContext, item.getM_user_info().getIcon_url(), (ImageView) helper.getView(R.id.iv_head_h_item));
                        helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());

                        try {
                            //更改性别
                            if (item.getM_user_info().getSex() == 1) {

                                GlideUtils.loadResIdDefault(mContext, R.drawable.msg_ic_chatroom_gender_boy, (ImageView) helper.getView(R.id.iv_sex_icon));
                            } else {

                                GlideUtils.loadResIdDefault(mContext, R.drawable.msg_ic_chatroom_gender_gril, (ImageView) helper.getView(R.id.iv_sex_icon));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        RecyclerView recyclerMedal = (RecyclerView) helper.getView(R.id.rv_level);
                        showMedalInfo(getMedalInfoList(item.getM_user_info()), recyclerMedal);
                        //发言光圈
                        showLight((ImageView) helper.getView(R.id.iv_light), item.getM_user_info().getWd_ids());

                        try {
                            //聊天皮肤库
                            RelativeLayout rl_small = (RelativeLayout) helper.getView(R.id.rl_small);
                            RelativeLayout rl_big = (RelativeLayout) helper.getView(R.id.rl_big);
                            ImageView iv_right_top_icon = (ImageView) helper.getView(R.id.iv_right_top_icon);
                            ImageView iv_left_bottom_icon = (ImageView) helper.getView(R.id.iv_left_bottom_icon);
                            ImageView iv_right_bottom_icon = (ImageView) helper.getView(R.id.iv_right_bottom_icon);
                            ImageView iv_left_top_icon = (ImageView) helper.getView(R.id.iv_left_top_icon);

                            // The default skin branch again resets frame, text color, background
                            // and the four corners, so a recycled skinned row is fully cleared.
                            if (item.getM_user_info().getQp_model() == null || StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_bg())) {
                                rl_big.setVisibility(View.GONE);
                                rl_small.setVisibility(View.VISIBLE);

                                tv_msg.setTextColor(0xFFFFFFFF);
                                tv_msg.setBackgroundResource(R.drawable.qp_normal);

                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_top_icon);
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_bottom_icon);
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_bottom_icon);
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_top_icon);

                            } else {
                                //说明有手撸庫
                                if ("1".equals(item.getM_user_info().getQp_model().getQp_type())) {
                                    //大框
                                    tv_msg = (TextView) helper.getView(R.id.tv_msg_big);
                                    iv_right_top_icon = (ImageView) helper.getView(R.id.iv_right_top_icon_big);
                                    iv_right_bottom_icon = (ImageView) helper.getView(R.id.iv_right_bottom_icon_big);
                                    iv_left_top_icon = (ImageView) helper.getView(R.id.iv_left_top_icon_big);
                                    iv_left_bottom_icon = (ImageView) helper.getView(R.id.iv_left_bottom_icon_big);


                                    rl_small.setVisibility(View.GONE);
                                    rl_big.setVisibility(View.VISIBLE);
                                } else {
                                    rl_big.setVisibility(View.GONE);
                                    rl_small.setVisibility(View.VISIBLE);

                                }

                                String bg_url = item.getM_user_info().getQp_model().getMsg_bg();
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_color())) {
                                    tv_msg.setTextColor(android.graphics.Color.parseColor(item.getM_user_info().getQp_model().getMsg_color()));
                                } else {
                                    tv_msg.setTextColor(0xFFFFFFFF);
                                }

                                Bitmap mBitmap = AllQpCacheManager.getInstance(mContext).getBitmapCache().get(item.getM_user_info().getQp_model().getMsg_bg());
                                //加载背景图片
                                if (mBitmap != null) {
                                    LogUtil.logLongTagged("test_msg", "手撸缓存生效！！！");

                                    try {
                                        UtilsHelper.applyBubbleBitmap(mContext, tv_msg, mBitmap);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    LogUtil.logLongTagged("test_msg", "当前URL图片无缓存，开始加载！！！");

                                    try {
                                        UtilsHelper.loadBubbleBackground(mContext, tv_msg, bg_url, new BitmapCacheCallBack() {
                                            @Override
                                            public void onBitmapCallBack(String url, Bitmap bitmap) {
                                                try {
                                                    AllQpCacheManager.getInstance(mContext).putBitmap(url, bitmap);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_r_t())) {
                                    GlideUtils.loadUrlGifAware(mContext, item.getM_user_info().getQp_model().getMsg_r_t(), iv_right_top_icon);
                                } else {
                                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_top_icon);
                                }
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_l_b())) {
                                    GlideUtils.loadUrlGifAware(mContext, item.getM_user_info().getQp_model().getMsg_l_b(), iv_left_bottom_icon);
                                } else {
                                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_bottom_icon);
                                }
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_r_b())) {
                                    GlideUtils.loadUrlGifAware(mContext, item.getM_user_info().getQp_model().getMsg_r_b(), iv_right_bottom_icon);
                                } else {
                                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_bottom_icon);
                                }
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_l_t())) {
                                    GlideUtils.loadUrlGifAware(mContext, item.getM_user_info().getQp_model().getMsg_l_t(), iv_left_top_icon);
                                } else {
                                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_top_icon);
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String com_message = item.getMsg();
                        SpannableString spannableString = new SpannableString(com_message);

                        List<LongClickInfoModel> atSomeoneInfoList = item.getAtSomeoneInfoList();
                        // Each mention becomes a 0xFFFA8787 clickable span over the first
                        // "@nickname" in the message. It is backed by a new UserModel holding only
                        // the mention's id, nickname and identity, so the tap opens that user's
                        // dialog. A null mention list throws here, which leads to the outer
                        // fallback text.
                        for (int i = 0; i < atSomeoneInfoList.size(); i++) {
                            final String nickname = "@" + atSomeoneInfoList.get(i).getLong_nickname();
                            UserModel mUserInfo = new UserModel();
                            mUserInfo.setNickname(atSomeoneInfoList.get(i).getLong_nickname());
                            mUserInfo.setWowo_id(atSomeoneInfoList.get(i).getLong_wowoid());
                            mUserInfo.setIdentity(atSomeoneInfoList.get(i).getIdentity());
                            // If "@nickname" does not occur in the message, the start index is -1
                            // and setSpan throws inside the helper. The helper prints it, and that
                            // mention stays plain text.
                            SetNicknameClick(com_message, nickname, mUserInfo, 0xFFFA8787, spannableString);

                        }
                        tv_msg.setText(spannableString);
                        // Set after all spans are added, so every mention can receive taps.
                        tv_msg.setMovementMethod(MyLinkedMovementMethod.getInstance());
                        SetLongClick(tv_msg, item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                        SetLongClick(tv_msg, item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                        SetLongClick(helper.getView(R.id.iv_head_h_item), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                        // The avatar opens the sender's dialog under the same rules as in case 14,
                        // independent of the mention spans.
                        helper.getView(R.id.iv_head_h_item)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        try {
                                            if (mContext.getSafeUser().getWowo_id().equals(item.getM_user_info().getWowo_id())) {
                                                RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, null, activity.defaultRoomId, activity.micUserIds);
                                                roomUserDialog.show();
                                                return;

                                            } else if (item.getM_user_info().getIdentity().equals("master")) {
                                                ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                                RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                                roomUserDialog.show();
                                                return;
                                            } else {
                                                if (mContext.getSafeUser().getIdentity().equals("master")) {
                                                    LogUtil.logLongTagged("xxx", "这是一条检查LOG");
                                                    List<BtnInfoModel> btnlist = new ArrayList<>();
                                                    boolean onMic = false;
                                                    BtnInfoModel infoModel = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                    infoModel.setType(1);
                                                    btnlist.add(infoModel);
                                                    BtnInfoModel infoModel2 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                    infoModel2.setType(2);
                                                    btnlist.add(infoModel2);
                                                    LogUtil.logLongTagged("test_baomic", "********************************");
                                                    LogUtil.logLongTagged("test_baomic", "msg_wowoid==" + item.getM_user_info().getWowo_id());
                                                    LogUtil.logLongTagged("test_baomic", "msg_onMic1==" + onMic);
                                                    for (int i = 0; i < activity.micPlaces.size(); i++) {
                                                        LogUtil.logLongTagged("test_baomic", "micwowoid[" + i + "]==" + activity.micPlaces.get(i).getMic_wowo_id());
                                                        if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                            if (activity.micPlaces.get(i).getMic_wowo_id().equals(item.getM_user_info().getWowo_id())) {
                                                                onMic = true;
                                                            }
                                                        }
                                                    }
                                                    LogUtil.logLongTagged("test_baomic", "msg_onMic2==" + onMic);
                                                    LogUtil.logLongTagged("test_baomic", "********************************");
                                                    if (!onMic) {
                                                        BtnInfoModel infoModel3 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                        infoModel3.setType(22);
                                                        btnlist.add(infoModel3);
                                                    }
                                                    if (activity.micUserIds.contains(item.getM_user_info().getWowo_id())) {
                                                        BtnInfoModel infoModel4 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                        infoModel4.setType(7);
                                                        btnlist.add(infoModel4);
                                                    } else {
                                                        BtnInfoModel infoModel4 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                        infoModel4.setType(6);
                                                        btnlist.add(infoModel4);
                                                    }
                                                    RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                                    roomUserDialog.show();
                                                } else if (mContext.getSafeUser().getIdentity().equals("admin")) {
                                                    List<BtnInfoModel> btnlist = new ArrayList<>();
                                                    boolean onMic = false;
                                                    BtnInfoModel infoModel = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                    infoModel.setType(1);
                                                    btnlist.add(infoModel);
                                                    BtnInfoModel infoModel2 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                    infoModel2.setType(2);
                                                    btnlist.add(infoModel2);
                                                    for (int i = 0; i < activity.micPlaces.size(); i++) {
                                                        if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                            if (activity.micPlaces.get(i).getMic_wowo_id().equals(item.getM_user_info().getWowo_id())) {
                                                                onMic = true;
                                                            }
                                                        }
                                                    }
                                                    if (!onMic) {
                                                        BtnInfoModel infoModel3 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                        infoModel3.setType(22);
                                                        btnlist.add(infoModel3);
                                                    }
                                                    LogUtil.logLongTagged("test_test", "1111btnlist===" + BaseJson.toJson(btnlist));
                                                    RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                                    roomUserDialog.show();
                                                } else {
                                                    ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                                    RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                                    roomUserDialog.show();
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            if (item.getM_user_info() != null) {
                                                LogUtil.logLongTagged("房间测试", "Catch住卡掉的情况2：：" + item.getM_user_info().toString());
                                            } else {
                                                LogUtil.logLongTagged("房间测试", "Catch住卡掉的情况,但是整个信息体都是空2");
                                            }
                                        }
                                    }
                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (item.getM_user_info() != null) {
                            LogUtil.logLongTagged("房间测试", "Catch住卡掉的情况1：：" + item.getM_user_info().toString());

                            if (!StringUtils.isEmpty(item.getM_user_info().getNickname())) {
                                tv_msg.setText(item.getM_user_info().getNickname() + ":" + item.getMsg());

                            } else {
                                tv_msg.setText(item.getMsg());
                            }
                        } else {
                            LogUtil.logLongTagged("房间测试", "Catch住卡掉的情况,但是整个信息体都是空1");
                        }

                    }
                }
                    break;


                case 54://钻石红包
                {
                    // Text is name, a resource, the red packet price, another resource and a
                    // marker. The name is colored 0xFFFA8787 and the price 0xFFF5CC2F, each
                    // located with indexOf. The marker is covered by an ImageSpan so the
                    // red-packet drawable is drawn in its place.
                    TextView tv_msg = (TextView) helper.getView(R.id.tv_msg);
                    String name = item.getM_user_info().getNickname();
                    String har = mContext.getStrRes(R.string.fachu_13799f85a0bb7dae6e1341844913222b);
                    // These reads sit outside the try, so a null red-packet model throws into
                    // convert's outer catch and binding ends there.
                    String num = item.getRedBagModel().getRedbag_price();
                    String hongbao = mContext.getStrRes(R.string.zuanshihongbao_433e577a0d8313383285a197f41bccee);

                    try {
                        // The marker only exists to give the ImageSpan a range of characters to
                        // cover. Example: name "Ann" and price "100" give "Ann" + text + "100" +
                        // text + marker.
                        String contentText = name + har + num + hongbao + "[:!@#HB]";
                        SpannableString spannableString = new SpannableString(contentText);
                        ForegroundColorSpan colorName1 = new ForegroundColorSpan(0xFFFFFFFF);
                        ForegroundColorSpan colorName2 = new ForegroundColorSpan(0xFFFA8787);
                        ForegroundColorSpan colorMoneyNum = new ForegroundColorSpan(0xFFF5CC2F);
                        // The price span goes on the first occurrence of num in the whole text,
                        // searched from the start.
                        spannableString.setSpan(colorName2, contentText.indexOf(name), contentText.indexOf(name) + name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(colorMoneyNum, contentText.indexOf(num), contentText.indexOf(num) + num.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // ImageSpan takes the drawable by resource id and replaces exactly the
                        // marker's characters on screen.
                        spannableString.setSpan(new ImageSpan(mContext, R.drawable.icon_hongbao_gongpingxiaoxi), contentText.indexOf("[:!@#HB]"), contentText.indexOf("[:!@#HB]") + "[:!@#HB]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        tv_msg.setText(spannableString);

                        // A tap anywhere on the row opens the sender's profile page, passing the
                        // id in the "wowoid" extra.
                        helper.getView(R.id.rl_all)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent mIntent = new Intent(mContext, HUserPageActivity.class);
                                        mIntent.putExtra("wowoid", item.getM_user_info().getWowo_id());
                                        launchActivity(mIntent);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The plain fallback leaves out the marker, so no raw marker characters
                        // show when spanning fails.
                        tv_msg.setText(name + har + num + hongbao);
                    }
                }
                break;

                case 55://幸运红包
                {
                    // Announces a lucky red packet: sender name, a resource, the lucky user's
                    // name, the diamond amount inside resources, a title resource and a marker.
                    // Both names are drawn 0xFFFA8787, the title 0xFFFED530, and the marker
                    // becomes the drawable.
                    TextView tv_msg = (TextView) helper.getView(R.id.tv_msg);
                    // Read before the try, so a null luck model aborts binding through convert's
                    // outer catch.
                    String name = item.getLuckModel().getMaster_nickname();
                    String har = mContext.getStrRes(R.string.fadehongbaoyiqianggu_f9df58ee12e6a57640b7a8003696cc69);
                    String luckName = item.getLuckModel().getLuck_nickname();
                    String num = mContext.getStrRes(R.string.qiangdaole_568dc55ca037f4986bc070737697a74c) + item.getLuckModel().getLuck_diamon() + mContext.getStrRes(R.string.zuanshichengwei);
                    String yunqiwang = mContext.getStrRes(R.string.yunqiwang_1c3a7d3c4e0e97f3d425c7c46ffaae96);

                    try {
                        // Example: sender "Ann", lucky user "Bo", 50 diamonds: "Ann" + text + "Bo"
                        // + text + "50" + text + title + marker. Each colored span uses the first
                        // indexOf match.
                        String contentText = name + har + luckName + num + yunqiwang + "[:!@#YQW]";
                        SpannableString spannableString = new SpannableString(contentText);
                        ForegroundColorSpan colorName1 = new ForegroundColorSpan(0xFFFFFFFF);
                        ForegroundColorSpan colorName2 = new ForegroundColorSpan(0xFFFA8787);
                        ForegroundColorSpan colorMoneyNum = new ForegroundColorSpan(0xFFFED530);
                        spannableString.setSpan(colorName2, contentText.indexOf(name), contentText.indexOf(name) + name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(0xFFFA8787), contentText.indexOf(luckName), contentText.indexOf(luckName) + luckName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(colorMoneyNum, contentText.indexOf(yunqiwang), contentText.indexOf(yunqiwang) + yunqiwang.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ImageSpan(mContext, R.drawable.icon_zhibojian_yunqiwang), contentText.indexOf("[:!@#YQW]"), contentText.indexOf("[:!@#YQW]") + "[:!@#YQW]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        tv_msg.setText(spannableString);
                        helper.getView(R.id.rl_all)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent mIntent = new Intent(mContext, HUserPageActivity.class);
                                        // The profile opened here is the lucky user's
                                        // (getLuck_wowoid), not the sender named first in the
                                        // text.
                                        mIntent.putExtra("wowoid", item.getLuckModel().getLuck_wowoid());
                                        launchActivity(mIntent);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // As in case 54, the fallback leaves out the marker.
                        tv_msg.setText(name + har + luckName + num + yunqiwang);
                    }
                }
                break;


                case 60://游戏中奖消息
                {
                    // Handles game types "1" to "4"; any other value hides the whole message box.
                    // In an Arabic locale the text is right-aligned, built from game_ten_msg_win,
                    // with the count in its own gold view. Elsewhere it is left-aligned, the count
                    // view is hidden, and the count is placed in the sentence with an inline coin
                    // image.
                    final TextView tv_msg = (TextView) helper.getView(R.id.tv_msg);

                    try {


                        final TextView tv_gold = (TextView) helper.getView(R.id.tv_gold);
                        final RelativeLayout rl_msg = (RelativeLayout) helper.getView(R.id.rl_msg);
                        final ImageView iv_image = (ImageView) helper.getView(R.id.iv_left);

                        // Types are compared as strings, so a value such as "01" or " 1" matches
                        // none of them and takes the hide branch.
                        if ("1".equals(item.getGame_type()) || "2".equals(item.getGame_type()) || "3".equals(item.getGame_type()) || "4".equals(item.getGame_type())) {
                            String n_game_part1 = item.getGame_win_name();
                            String n_game_part2 = "";
                            // The count reads "x" plus the prize count, for example 5 gives "x5".
                            String n_game_part3 = "x" + item.getGame_ten_num();
                            rl_msg.setVisibility(View.VISIBLE);
                            // Types 1 to 3 set their own background, icon and title, show the
                            // count view, and pass the winner's name and title into one format
                            // string.
                            if (LanguageUtil.isArabicLocale()) {
                                tv_msg.setGravity(Gravity.RIGHT);
                                if ("1".equals(item.getGame_type())) {
                                    rl_msg.setBackgroundResource(R.drawable.bg_item_room_mag_game_ten);
                                    iv_image.setBackgroundResource(R.drawable.ten_10_gongping_10miao);
                                    n_game_part2 = mContext.getString(R.string.game_ten_msg_win, n_game_part1, mContext.getString(R.string.game_ten_title));
                                    tv_gold.setText(n_game_part3);
                                    tv_gold.setVisibility(View.VISIBLE);
                                } else if ("2".equals(item.getGame_type())) {
                                    rl_msg.setBackgroundResource(R.drawable.zhuanpan_gongpingbg);
                                    iv_image.setBackgroundResource(R.drawable.zhuanpan_gongping_zhuanpan);
                                    n_game_part2 = mContext.getString(R.string.game_ten_msg_win, n_game_part1, mContext.getString(R.string.game_turn_title));
                                    tv_gold.setText(n_game_part3);
                                    tv_gold.setVisibility(View.VISIBLE);
                                } else if ("3".equals(item.getGame_type())) {
                                    rl_msg.setBackgroundResource(R.drawable.dice_msg_bg);
                                    iv_image.setBackgroundResource(R.drawable.dice_shaizi);
                                    n_game_part2 = mContext.getString(R.string.game_ten_msg_win, n_game_part1, mContext.getString(R.string.game_dice_title));
                                    tv_gold.setText(n_game_part3);
                                    tv_gold.setVisibility(View.VISIBLE);
                                } else if ("4".equals(item.getGame_type())) {
                                    // Type 4 hides the count and uses the winner's name text as
                                    // the whole message.
                                    tv_gold.setVisibility(View.GONE);
                                    rl_msg.setBackgroundResource(R.drawable.zhuanpan_room_jieugo);
                                    iv_image.setBackgroundResource(R.drawable.zhuanpan_suolue);
                                    n_game_part2 = n_game_part1;
                                }
                                tv_msg.setText(n_game_part2);
                            } else {
                                // The count view is hidden here because the count is placed inside
                                // the sentence instead.
                                tv_gold.setVisibility(View.GONE);
                                tv_msg.setGravity(Gravity.LEFT);
                                // A trailing resource text appended after the count for types 1 to
                                // 3.
                                String n_game_part4 = mContext.getString(R.string.game_ten_we_go);
                                if ("1".equals(item.getGame_type())) {
                                    rl_msg.setBackgroundResource(R.drawable.bg_item_room_mag_game_ten);
                                    iv_image.setBackgroundResource(R.drawable.ten_10_gongping_10miao);
                                    n_game_part2 = mContext.getString(R.string.games_win, mContext.getString(R.string.game_ten_title));

                                } else if ("2".equals(item.getGame_type())) {
                                    rl_msg.setBackgroundResource(R.drawable.zhuanpan_gongpingbg);
                                    iv_image.setBackgroundResource(R.drawable.zhuanpan_gongping_zhuanpan);
                                    n_game_part2 = mContext.getString(R.string.games_win, mContext.getString(R.string.game_turn_title));

                                } else if ("3".equals(item.getGame_type())) {
                                    rl_msg.setBackgroundResource(R.drawable.dice_msg_bg);
                                    iv_image.setBackgroundResource(R.drawable.dice_shaizi);
                                    n_game_part2 = mContext.getString(R.string.games_win, mContext.getString(R.string.game_dice_title));

                                } else if ("4".equals(item.getGame_type())) {
                                    tv_gold.setVisibility(View.GONE);
                                    rl_msg.setBackgroundResource(R.drawable.zhuanpan_room_jieugo);
                                    iv_image.setBackgroundResource(R.drawable.zhuanpan_suolue);
                                    n_game_part2 = n_game_part1;
                                }


                                if ("4".equals(item.getGame_type())) {
                                    tv_msg.setText(n_game_part2);
                                } else {
                                    try {
                                        // wrapLeftToRight is applied before spanning, and indexOf
                                        // runs on the wrapped string, so span positions match the
                                        // displayed text. Example: name "Ann", win text "won",
                                        // count "x5" and suffix "go" give "Ann won " + marker +
                                        // "x5 go" inside the wrapper. "x5" is then colored
                                        // 0xFFFFCB1F.
                                        String total_content = MyCommonUtil.wrapLeftToRight(n_game_part1 + " " + n_game_part2 + " [:!@#TEN]" + n_game_part3 + " " + n_game_part4);
                                        SpannableString spannableString = new SpannableString(total_content);
                                        spannableString.setSpan(new ForegroundColorSpan(0xFFFFCB1F), total_content.indexOf(n_game_part3), total_content.indexOf(n_game_part3) + n_game_part3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                        // MyCenterImageSpan draws the coin drawable over the
                                        // marker's characters.
                                        MyCenterImageSpan mImageSpan = new MyCenterImageSpan(mContext, R.drawable.zhuanpan_jinbi);
                                        spannableString.setSpan(mImageSpan, total_content.indexOf("[:!@#TEN]"), total_content.indexOf("[:!@#TEN]") + "[:!@#TEN]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        tv_msg.setText(spannableString);
                                    } catch (Exception e) {
                                        try {

                                            e.printStackTrace();
                                            // The plain fallback keeps the count but drops the
                                            // marker and coin, and still wraps left to right.
                                            tv_msg.setText(MyCommonUtil.wrapLeftToRight(n_game_part1 + " " + n_game_part2 + " " + n_game_part3 + " " + n_game_part4));
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                }

                            }
                        } else {
                            // Unknown game types hide rl_msg. tv_gold and the other views keep
                            // whatever they last showed.
                            rl_msg.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;


                case 58://图片消息
                {
                    //更新圆形用户头像
                    GlideUtils.loadUrl(mContext, item.getM_user_info().getIcon_url(), (ImageView) helper.getView(R.id.iv_head_h_item));
                    // Image rows repeat the avatar, name, sex icon, medal and ring setup. Avatar
                    // taps go through SetClickToUserDialog here, and no long press is attached.
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());

                    try
                    {//更改性别
                        if (item.getM_user_info().getSex() == 1) {

                            GlideUtils.loadResIdDefault(mContext, R.drawable.msg_ic_chatroom_gender_boy, (ImageView) helper.getView(R.id.iv_sex_icon));
                        } else {

                            GlideUtils.loadResIdDefault(mContext, R.drawable.msg_ic_chatroom_gender_gril, (ImageView) helper.getView(R.id.iv_sex_icon));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //勋章
                    RecyclerView recyclerMedal = (RecyclerView) helper.getView(R.id.rv_level);
                    showMedalInfo(getMedalInfoList(item.getM_user_info()), recyclerMedal);
                    //发言光圈
                    showLight((ImageView) helper.getView(R.id.iv_light), item.getM_user_info().getWd_ids());
                    SetClickToUserDialog(helper.getView(R.id.iv_head_h_item), item.getM_user_info());

                    ImageView iv_msg_img = (ImageView) helper.getView(R.id.iv_msg_img);
                    // The message field holds the image URL. When present it loads with 6dp
                    // rounded corners and room_img_default as the placeholder, and a tap opens a
                    // one-image preview at index 0.
                    if (!StringUtils.isEmpty(item.getMsg())) {
                        GlideUtils.loadRoundedUrl(mContext, item.getMsg(), iv_msg_img, SizeUtils.dp2px(6), R.drawable.room_img_default);
                        iv_msg_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<String> urls = new ArrayList<>();
                                urls.add(item.getMsg());
                                UtilsHelper.showImagePreview(mContext, urls, 0);
                            }
                        });
                    } else {
                        // An empty URL shows the placeholder and installs a listener that does
                        // nothing. That empty listener replaces any preview listener a recycled
                        // row still carries.
                        GlideUtils.loadResIdDefault(mContext, R.drawable.room_img_default, iv_msg_img);
                        iv_msg_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    }

                }


                break;





                case 888://超级管理員在房间发言
                    // Shows the message text as sent, with no nickname or spans.
                    helper.setText(R.id.tv_msg, item.getMsg());
                    break;

                case 57://礼物麦位光效
                {
                    // Same three level rules as getMedalInfoList, but drawn into three fixed
                    // ImageViews, each hidden when its rule fails. Here emptiness is checked with
                    // StringUtils.isEmpty, so a whitespace-only URL counts as present.
                    if (!StringUtils.isEmpty(item.getM_user_info().getWealth_level_img()) && item.getM_user_info().getWealth_level() >= mContext.getConfig().getCf_icon_show()) {

                        loadImage(item.getM_user_info().getWealth_level_img(), (ImageView) helper.getView(R.id.iv_caifu));
                        helper.getView(R.id.iv_caifu).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_caifu).setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(item.getM_user_info().getCharm_level_img()) && item.getM_user_info().getCharm_level() >= mContext.getConfig().getMl_icon_show()) {

                        loadImage(item.getM_user_info().getCharm_level_img(), (ImageView) helper.getView(R.id.iv_meili));
                        helper.getView(R.id.iv_meili).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_meili).setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(item.getM_user_info().getOnline_level_img()) && item.getM_user_info().getOnline_level() >= mContext.getConfig().getTime_icon_show()) {

                        loadImage(item.getM_user_info().getOnline_level_img(), (ImageView) helper.getView(R.id.iv_online));
                        helper.getView(R.id.iv_online).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_online).setVisibility(View.GONE);
                    }

                    // The nickname gets a trailing colon so the mic face image reads as that
                    // user's.
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname() + ":");
                    // A null mic face model throws here and convert's outer catch ends binding for
                    // the row.
                    loadImage(item.getMicFaceModel().getMic_face_img_url(), (ImageView) helper.getView(R.id.iv_mic_face));

                }
                break;

                case 62://麦位表情结果
                {
                    // Bubble row whose content is three result images rather than text. The skin
                    // handling matches the bubble rows, but it is applied to a LinearLayout.
                    try {
                        //更新圆形用户头像
                        GlideUtils.loadUrl(mContext, item.getM_user_info().getIcon_url(), (ImageView) helper.getView(R.id.iv_head_h_item));
                        helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                        //更改性别
                        if (item.getM_user_info().getSex() == 1) {
                            GlideUtils.loadResIdDefault(mContext, R.drawable.msg_ic_chatroom_gender_boy, (ImageView) helper.getView(R.id.iv_sex_icon));
                        } else {
                            GlideUtils.loadResIdDefault(mContext, R.drawable.msg_ic_chatroom_gender_gril, (ImageView) helper.getView(R.id.iv_sex_icon));
                        }
                        //勋章
                        RecyclerView recyclerMedal = (RecyclerView) helper.getView(R.id.rv_level);
                        showMedalInfo(getMedalInfoList(item.getM_user_info()), recyclerMedal);
                        //发言光圈
                        showLight((ImageView) helper.getView(R.id.iv_light), item.getM_user_info().getWd_ids());

                        try {
                            ImageView iv_msg_left = (ImageView) helper.getView(R.id.iv_left);
                            ImageView iv_msg_mid = (ImageView) helper.getView(R.id.iv_mid);
                            ImageView iv_msg_right = (ImageView) helper.getView(R.id.iv_right);

                            RelativeLayout rl_small = (RelativeLayout) helper.getView(R.id.rl_small);
                            RelativeLayout rl_big = (RelativeLayout) helper.getView(R.id.rl_big);

                            ImageView iv_right_top_icon = (ImageView) helper.getView(R.id.iv_right_top_icon);
                            ImageView iv_left_bottom_icon = (ImageView) helper.getView(R.id.iv_left_bottom_icon);
                            ImageView iv_right_bottom_icon = (ImageView) helper.getView(R.id.iv_right_bottom_icon);
                            ImageView iv_left_top_icon = (ImageView) helper.getView(R.id.iv_left_top_icon);
                            // In this layout the id tv_msg names a LinearLayout, and the skin
                            // background is applied to it.
                            LinearLayout tv_msg_bg = (LinearLayout) helper.getView(R.id.tv_msg);

                            if (item.getM_user_info().getQp_model() == null || StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_bg())) {
                                rl_big.setVisibility(View.GONE);
                                rl_small.setVisibility(View.VISIBLE);

                                // The default skin resets only the background and corners; there
                                // is no text color to set.
                                tv_msg_bg.setBackgroundResource(R.drawable.qp_normal);

                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_top_icon);
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_bottom_icon);
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_bottom_icon);
                                GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_top_icon);

                            } else {
                                //说明有手撸庫
                                if ("1".equals(item.getM_user_info().getQp_model().getQp_type())) {
                                    //大框
                                    tv_msg_bg = (LinearLayout) helper.getView(R.id.tv_msg_big);
                                    // The big frame swaps the three result images too, so the
                                    // results appear inside the visible bubble.
                                    iv_msg_left = (ImageView) helper.getView(R.id.iv_left_big);
                                    iv_msg_mid = (ImageView) helper.getView(R.id.iv_mid_big);
                                    iv_msg_right = (ImageView) helper.getView(R.id.iv_right_big);
                                    iv_right_top_icon = (ImageView) helper.getView(R.id.iv_right_top_icon_big);
                                    iv_right_bottom_icon = (ImageView) helper.getView(R.id.iv_right_bottom_icon_big);
                                    iv_left_top_icon = (ImageView) helper.getView(R.id.iv_left_top_icon_big);
                                    iv_left_bottom_icon = (ImageView) helper.getView(R.id.iv_left_bottom_icon_big);


                                    rl_small.setVisibility(View.GONE);
                                    rl_big.setVisibility(View.VISIBLE);
                                } else {
                                    rl_big.setVisibility(View.GONE);
                                    rl_small.setVisibility(View.VISIBLE);

                                }

                                String bg_url = item.getM_user_info().getQp_model().getMsg_bg();

                                // Same URL-keyed cache lookup as the text bubbles. Skins are
                                // therefore shared between text and image-result rows.
                                Bitmap mBitmap = AllQpCacheManager.getInstance(mContext).getBitmapCache().get(item.getM_user_info().getQp_model().getMsg_bg());
                                //加载背景图片
                                if (mBitmap != null) {
                                    LogUtil.logLongTagged("test_msg", "手撸缓存生效！！！");

                                    try {
                                        UtilsHelper.applyBubbleBitmap(mContext, tv_msg_bg, mBitmap);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    LogUtil.logLongTagged("test_msg", "当前URL图片无缓存，开始加载！！！");

                                    try {
                                        UtilsHelper.loadBubbleBackground(mContext, tv_msg_bg, bg_url, new BitmapCacheCallBack() {
                                            @Override
                                            public void onBitmapCallBack(String url, Bitmap bitmap) {
                                                try {
                                                    AllQpCacheManager.getInstance(mContext).putBitmap(url, bitmap);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_r_t())) {
                                    GlideUtils.loadUrlGifAware(mContext, item.getM_user_info().getQp_model().getMsg_r_t(), iv_right_top_icon);
                                } else {
                                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_top_icon);
                                }
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_l_b())) {
                                    GlideUtils.loadUrlGifAware(mContext, item.getM_user_info().getQp_model().getMsg_l_b(), iv_left_bottom_icon);
                                } else {
                                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_bottom_icon);
                                }
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_r_b())) {
                                    GlideUtils.loadUrlGifAware(mContext, item.getM_user_info().getQp_model().getMsg_r_b(), iv_right_bottom_icon);
                                } else {
                                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_right_bottom_icon);
                                }
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_l_t())) {
                                    GlideUtils.loadUrlGifAware(mContext, item.getM_user_info().getQp_model().getMsg_l_t(), iv_left_top_icon);
                                } else {
                                    GlideUtils.loadResIdDefault(mContext, R.drawable.touming, iv_left_top_icon);
                                }


                            }


                            try {
                                // Each of the first three values in getLhj_over indexes
                                // SpecialMicFaceUtil.faceResIds. An index outside that array, or
                                // fewer than three values, throws and is caught here, so the skin
                                // and avatar work above still stands. Example: [2, 0, 2] draws
                                // faceResIds[2], faceResIds[0] and faceResIds[2] from left to
                                // right.
                                loadImage(SpecialMicFaceUtil.faceResIds[item.getMicFaceModel().getLhj_over()[0]], iv_msg_left);
                                loadImage(SpecialMicFaceUtil.faceResIds[item.getMicFaceModel().getLhj_over()[1]], iv_msg_mid);
                                loadImage(SpecialMicFaceUtil.faceResIds[item.getMicFaceModel().getLhj_over()[2]], iv_msg_right);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The avatar tap follows the same dialog rules as in the bubble rows,
                        // including the seat logging for master viewers.
                        helper.getView(R.id.iv_head_h_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try {
                                    if (mContext.getSafeUser().getWowo_id().equals(item.getM_user_info().getWowo_id())) {
                                        RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, null, activity.defaultRoomId, activity.micUserIds);
                                        roomUserDialog.show();
                                        return;

                                    } else if (item.getM_user_info().getIdentity().equals("master")) {
                                        ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                        RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                        roomUserDialog.show();
                                        return;
                                    } else {
                                        if (mContext.getSafeUser().getIdentity().equals("master")) {
                                            LogUtil.logLongTagged("xxx", "这是一条检查LOG");
                                            List<BtnInfoModel> btnlist = new ArrayList<>();
                                            boolean onMic = false;
                                            BtnInfoModel infoModel = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                            infoModel.setType(1);
                                            btnlist.add(infoModel);
                                            BtnInfoModel infoModel2 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                            infoModel2.setType(2);
                                            btnlist.add(infoModel2);
                                            LogUtil.logLongTagged("test_baomic", "********************************");
                                            LogUtil.logLongTagged("test_baomic", "msg_wowoid==" + item.getM_user_info().getWowo_id());
                                            LogUtil.logLongTagged("test_baomic", "msg_onMic1==" + onMic);
                                            for (int i = 0; i < activity.micPlaces.size(); i++) {
                                                LogUtil.logLongTagged("test_baomic", "micwowoid[" + i + "]==" + activity.micPlaces.get(i).getMic_wowo_id());
                                                if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                    if (activity.micPlaces.get(i).getMic_wowo_id().equals(item.getM_user_info().getWowo_id())) {
                                                        onMic = true;
                                                    }
                                                }
                                            }
                                            LogUtil.logLongTagged("test_baomic", "msg_onMic2==" + onMic);
                                            LogUtil.logLongTagged("test_baomic", "********************************");
                                            if (!onMic) {
                                                BtnInfoModel infoModel3 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                infoModel3.setType(22);
                                                btnlist.add(infoModel3);
                                            }
                                            if (activity.micUserIds.contains(item.getM_user_info().getWowo_id())) {
                                                BtnInfoModel infoModel4 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                infoModel4.setType(7);
                                                btnlist.add(infoModel4);
                                            } else {
                                                BtnInfoModel infoModel4 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                infoModel4.setType(6);
                                                btnlist.add(infoModel4);
                                            }
                                            RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                            roomUserDialog.show();
                                        } else if (mContext.getSafeUser().getIdentity().equals("admin")) {
                                            List<BtnInfoModel> btnlist = new ArrayList<>();
                                            boolean onMic = false;
                                            BtnInfoModel infoModel = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                            infoModel.setType(1);
                                            btnlist.add(infoModel);
                                            BtnInfoModel infoModel2 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                            infoModel2.setType(2);
                                            btnlist.add(infoModel2);
                                            for (int i = 0; i < activity.micPlaces.size(); i++) {
                                                if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                    if (activity.micPlaces.get(i).getMic_wowo_id().equals(item.getM_user_info().getWowo_id())) {
                                                        onMic = true;
                                                    }
                                                }
                                            }
                                            if (!onMic) {
                                                BtnInfoModel infoModel3 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999, null);
                                                infoModel3.setType(22);
                                                btnlist.add(infoModel3);
                                            }
                                            LogUtil.logLongTagged("test_test", "1111btnlist===" + BaseJson.toJson(btnlist));
                                            RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                            roomUserDialog.show();
                                        } else {
                                            ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                            RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, item.getM_user_info().getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                            roomUserDialog.show();
                                        }
                                    }

                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                    if (item.getM_user_info() != null) {
                                        LogUtil.logLongTagged("房间测试", "Catch住卡掉的情况2：：" + item.getM_user_info().toString());
                                    } else {
                                        LogUtil.logLongTagged("房间测试", "Catch住卡掉的情况,但是整个信息体都是空2");
                                    }
                                }
                            }
                        });

                    } catch (Exception e) {
                        // Only logs, because this row has no text to fall back to.
                        e.printStackTrace();
                        if (item.getM_user_info() != null) {
                            LogUtil.logLongTagged("房间测试", "Catch住卡掉的情况1：：" + item.getM_user_info().toString());
                        } else {
                            LogUtil.logLongTagged("房间测试", "Catch住卡掉的情况,但是整个信息体都是空1");
                        }
                    }

                }

                break;



                default:
                    // Types without a case, such as 9999 and 49, end here with nothing bound.
                    break;
            }
        } catch (Exception e) {
            // The last guard for convert: any exception escaping a case is printed, and the row
            // stays as far as it got.
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Installs a long press that posts LongClickAtEvnet with the given id, name and identity,
     * unless the id is the viewer's own. Each call replaces any long-click listener set earlier on
     * the same view.
     */
    private void SetLongClick(View view, String wowoid, String username, String identity) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The null check comes first, so a null id posts an event instead of throwing. The
                // viewer's id is read at press time.
                if (wowoid == null || !wowoid.equals(mContext.getSafeUser().getWowo_id())) {
                    LogUtil.logLongTagged("test_long", "长按！！");
                    EventUtil.post(new LongClickAtEvnet(wowoid, username, identity));
                }
                // Returning true consumes the long press, so the view's normal click does not also
                // fire when the finger lifts.
                return true;
            }
        });
    }


    /**
     * Shows the sender's speaking ring. An empty or null wd_ids hides the view. A null ImageView
     * skips everything. Any exception is printed, and the view keeps its previous visibility and
     * image.
     */
    public void showLight(ImageView imageView, String wd_ids) {
        if (imageView != null) {
            try {
                if (!StringUtils.isEmpty(wd_ids)) {
                    String image_path = "";
                    // wd_ids is split on "###" and the second part is used as the image URL.
                    // Example: "a###b" loads "b". Without a separator, parts has one element, the
                    // index throws, and the catch runs.
                    String[] parts = wd_ids.split("###");
                    image_path = parts[1];
                    // The transparent drawable is passed as the placeholder for this URL load.
                    GlideUtils.loadUrlWithPlaceholder(mContext, image_path, imageView, R.drawable.touming);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Same as the four-argument version, except the span is drawn in color instead of white. Case
     * 43 calls it with 0xFFBABABA and can_click true.
     */
    private void SetNicknameClick(String message, TextView item, UserModel mUserModel, boolean can_click, int color) {
        try {
            SpannableString spanned = new SpannableString(message);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {

                        try {
                            // can_click is fixed at bind time. When false the tap returns
                            // silently, although the span still draws in color.
                            if (can_click) {
                                try {
                                    if (mContext.getSafeUser().getWowo_id().equals(mUserModel.getWowo_id())) {
                                        RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, null, activity.defaultRoomId, activity.micUserIds);
                                        roomUserDialog.show();
                                        return;

                                    } else if (mUserModel.getIdentity().equals("master")) {
                                        ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                        RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                        roomUserDialog.show();
                                        return;
                                    } else {
                                        if (mContext.getSafeUser().getIdentity().equals("master")) {
                                            List<BtnInfoModel> btnlist = new ArrayList<>();
                                            boolean onMic = false;
                                            BtnInfoModel infoModel = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel.setType(1);
                                            btnlist.add(infoModel);
                                            BtnInfoModel infoModel2 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel2.setType(2);
                                            btnlist.add(infoModel2);
                                            for (int i = 0; i < activity.micPlaces.size(); i++) {
                                                if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                    if (activity.micPlaces.get(i).getMic_wowo_id().equals(mUserModel.getWowo_id())) {
                                                        onMic = true;
                                                    }
                                                }
                                            }
                                            if (!onMic) {
                                                BtnInfoModel infoModel3 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                                infoModel3.setType(22);
                                                btnlist.add(infoModel3);
                                            }
                                            if (activity.micUserIds.contains(mUserModel.getWowo_id())) {
                                                BtnInfoModel infoModel4 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                                infoModel4.setType(7);
                                                btnlist.add(infoModel4);
                                            } else {
                                                BtnInfoModel infoModel4 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                                infoModel4.setType(6);
                                                btnlist.add(infoModel4);
                                            }

                                            for (int i = 0; i < btnlist.size(); i++) {
                                                LogUtil.logLongTagged("xxx", "前 list[" + i + "] type===" + btnlist.get(i).getType());
                                            }
                                            RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                            roomUserDialog.show();
                                        } else if (mContext.getSafeUser().getIdentity().equals("admin")) {
                                            List<BtnInfoModel> btnlist = new ArrayList<>();
                                            boolean onMic = false;
                                            BtnInfoModel infoModel = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel.setType(1);
                                            btnlist.add(infoModel);
                                            BtnInfoModel infoModel2 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel2.setType(2);
                                            btnlist.add(infoModel2);
                                            for (int i = 0; i < activity.micPlaces.size(); i++) {
                                                if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                    if (activity.micPlaces.get(i).getMic_wowo_id().equals(mUserModel.getWowo_id())) {
                                                        onMic = true;
                                                    }
                                                }
                                            }
                                            if (!onMic) {
                                                BtnInfoModel infoModel3 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                                infoModel3.setType(22);
                                                btnlist.add(infoModel3);
                                            }
                                            RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                            roomUserDialog.show();
                                            return;
                                        } else {
                                            ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                            RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                            roomUserDialog.show();
                                            return;
                                        }
                                    }

                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Calls super first so the base link style is set; the two overrides below
                    // then replace its underline and color.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 去掉下划线
                    // color is used as a full ARGB int. 0xBABABA, with no alpha byte, would draw
                    // fully transparent, so callers pass values like 0xFFBABABA.
                    ds.setColor(color);

                }
            };
            // Covers the whole message, from 0 to its length, like the white-only version.
            spanned.setSpan(clickableSpan, 0, spanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            item.setText(spanned);
            item.setMovementMethod(MyLinkedMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts one clickable span on the first occurrence of at_message and sets the text on item
     * directly. There is no can_click flag here, so every tap goes through the dialog rules.
     */
    private void SetNicknameClick(String message, String at_message, TextView item, UserModel mUserModel, int color) {
        try {
            // Example: message "hi @Bo" with at_message "@Bo" gives start 3 and end 6. If
            // at_message is missing, start is -1 and setSpan throws, which is caught below and
            // leaves item unchanged.
            int start_at = message.indexOf(at_message);
            int end_at = message.indexOf(at_message) + at_message.length();
            SpannableString spanned = new SpannableString(message);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {

                        try {
                            try {
                                // Same self, master-target and viewer-role order as the other
                                // nickname spans. The button rules have to match those copies for
                                // taps to behave the same.
                                if (mContext.getSafeUser().getWowo_id().equals(mUserModel.getWowo_id())) {
                                    RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, null, activity.defaultRoomId, activity.micUserIds);
                                    roomUserDialog.show();
                                    return;

                                } else if (mUserModel.getIdentity().equals("master")) {
                                    ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                    RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                    roomUserDialog.show();
                                    return;
                                } else {
                                    if (mContext.getSafeUser().getIdentity().equals("master")) {
                                        List<BtnInfoModel> btnlist = new ArrayList<>();
                                        boolean onMic = false;
                                        BtnInfoModel infoModel = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                        infoModel.setType(1);
                                        btnlist.add(infoModel);
                                        BtnInfoModel infoModel2 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                        infoModel2.setType(2);
                                        btnlist.add(infoModel2);
                                        for (int i = 0; i < activity.micPlaces.size(); i++) {
                                            if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                if (activity.micPlaces.get(i).getMic_wowo_id().equals(mUserModel.getWowo_id())) {
                                                    onMic = true;
                                                }
                                            }
                                        }
                                        if (!onMic) {
                                            BtnInfoModel infoModel3 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel3.setType(22);
                                            btnlist.add(infoModel3);
                                        }
                                        if (activity.micUserIds.contains(mUserModel.getWowo_id())) {
                                            BtnInfoModel infoModel4 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel4.setType(7);
                                            btnlist.add(infoModel4);
                                        } else {
                                            BtnInfoModel infoModel4 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel4.setType(6);
                                            btnlist.add(infoModel4);
                                        }

                                        for (int i = 0; i < btnlist.size(); i++) {
                                            LogUtil.logLongTagged("xxx", "前 list[" + i + "] type===" + btnlist.get(i).getType());
                                        }
                                        RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                        roomUserDialog.show();
                                    } else if (mContext.getSafeUser().getIdentity().equals("admin")) {
                                        List<BtnInfoModel> btnlist = new ArrayList<>();
                                        boolean onMic = false;
                                        BtnInfoModel infoModel = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                        infoModel.setType(1);
                                        btnlist.add(infoModel);
                                        BtnInfoModel infoModel2 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                        infoModel2.setType(2);
                                        btnlist.add(infoModel2);


                                        for (int i = 0; i < activity.micPlaces.size(); i++) {
                                            if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                if (activity.micPlaces.get(i).getMic_wowo_id().equals(mUserModel.getWowo_id())) {
                                                    onMic = true;
                                                }
                                            }
                                        }

                                        if (!onMic) {
                                            BtnInfoModel infoModel3 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel3.setType(22);
                                            btnlist.add(infoModel3);
                                        }
                                        RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                        roomUserDialog.show();
                                        return;
                                    } else {
                                        ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                        RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                        roomUserDialog.show();
                                        return;
                                    }
                                }

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 去掉下划线
                    ds.setColor(color);

                }
            };
            // Only the at_message range is clickable; the rest of message keeps the TextView's
            // plain style.
            spanned.setSpan(clickableSpan, start_at, end_at, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            item.setText(spanned);
            item.setMovementMethod(MyLinkedMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Adds a clickable span to a SpannableString owned by the caller and never touches a TextView.
     * Cases 15 and 56 use it to stack several spans on one string before setting it. The caller
     * must set the text and a link movement method afterwards. message must be the text the
     * SpannableString was built from, or the indices point at the wrong characters.
     */
    private void SetNicknameClick(String message, String at_message, UserModel mUserModel, int color, SpannableString spanned) {
        try {
            // Example: message "hey @Bo and @Bo" with at_message "@Bo" gives a span from 4 to 7
            // only; the second identical mention stays plain.
            int start_at = message.indexOf(at_message);
            int end_at = message.indexOf(at_message) + at_message.length();

            // The span captures mUserModel at bind time. A UserModel built from a mention carries
            // only id, nickname and identity, which is all the dialog rules read.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {

                        try {
                            try {
                                if (mContext.getSafeUser().getWowo_id().equals(mUserModel.getWowo_id())) {
                                    RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, null, activity.defaultRoomId, activity.micUserIds);
                                    roomUserDialog.show();
                                    return;

                                } else if (mUserModel.getIdentity().equals("master")) {
                                    ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                    RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                    roomUserDialog.show();
                                    return;
                                } else {
                                    if (mContext.getSafeUser().getIdentity().equals("master")) {
                                        List<BtnInfoModel> btnlist = new ArrayList<>();
                                        boolean onMic = false;
                                        BtnInfoModel infoModel = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                        infoModel.setType(1);
                                        btnlist.add(infoModel);
                                        BtnInfoModel infoModel2 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                        infoModel2.setType(2);
                                        btnlist.add(infoModel2);
                                        for (int i = 0; i < activity.micPlaces.size(); i++) {
                                            if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                if (activity.micPlaces.get(i).getMic_wowo_id().equals(mUserModel.getWowo_id())) {
                                                    onMic = true;
                                                }
                                            }
                                        }
                                        if (!onMic) {
                                            BtnInfoModel infoModel3 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel3.setType(22);
                                            btnlist.add(infoModel3);
                                        }
                                        if (activity.micUserIds.contains(mUserModel.getWowo_id())) {
                                            BtnInfoModel infoModel4 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel4.setType(7);
                                            btnlist.add(infoModel4);
                                        } else {
                                            BtnInfoModel infoModel4 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel4.setType(6);
                                            btnlist.add(infoModel4);
                                        }

                                        for (int i = 0; i < btnlist.size(); i++) {
                                            LogUtil.logLongTagged("xxx", "前 list[" + i + "] type===" + btnlist.get(i).getType());
                                        }
                                        RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                        roomUserDialog.show();
                                    } else if (mContext.getSafeUser().getIdentity().equals("admin")) {
                                        List<BtnInfoModel> btnlist = new ArrayList<>();
                                        boolean onMic = false;
                                        BtnInfoModel infoModel = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                        infoModel.setType(1);
                                        btnlist.add(infoModel);
                                        BtnInfoModel infoModel2 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                        infoModel2.setType(2);
                                        btnlist.add(infoModel2);


                                        for (int i = 0; i < activity.micPlaces.size(); i++) {
                                            if (activity.micPlaces.get(i).getIs_null() == 0) {
                                                if (activity.micPlaces.get(i).getMic_wowo_id().equals(mUserModel.getWowo_id())) {
                                                    onMic = true;
                                                }
                                            }
                                        }

                                        if (!onMic) {
                                            BtnInfoModel infoModel3 = new BtnInfoModel(mUserModel.getWowo_id(), mUserModel.getNickname(), -999, null);
                                            infoModel3.setType(22);
                                            btnlist.add(infoModel3);
                                        }
                                        RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                        roomUserDialog.show();
                                        return;
                                    } else {
                                        ArrayList<BtnInfoModel> btnlist = new ArrayList<>();
                                        RoomUserDialog roomUserDialog = new RoomUserDialog(mContext, mUserModel.getWowo_id(), -999, btnlist, activity.defaultRoomId, activity.micUserIds);
                                        roomUserDialog.show();
                                        return;
                                    }
                                }

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 去掉下划线
                    ds.setColor(color);

                }
            };
            // If placement fails, for example a start of -1, the exception is printed and the
            // string keeps any spans added earlier.
            spanned.setSpan(clickableSpan, start_at, end_at, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
