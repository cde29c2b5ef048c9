/*
 * Binds each microphone seat of a chat room to an item_mic_place_new row: avatar or empty/locked
 * seat icon, an animated SVGA head frame, a mic status toggle, like count, leave badge, a country
 * flag with a countdown, and the seat's poker state. Three maps keyed by a seat's mic_wowo_id
 * (flagUserMap, pokerMap, pokerListMap) plus commonList hold per-user state that callers fill or
 * clear through the setter, add and clear methods. convert reads the maps on every bind, so a
 * change shows on screen only when the affected rows are bound again. A tap on an avatar builds a
 * list of BtnInfoModel entries from the current user's identity and the seat, and opens a
 * RoomUserDialog with it. Mic status toggles and taps on empty seats go back to the
 * HChatRoomDialog held in activity.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.callback.PokerLIstCallBack;
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.model.PokerItemModel;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.room.poker.adapter.PokerShowAdapter;
import com.lorrotro.sweetchat.ui.dialog.RoomUserDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class MicPlace8Adapter extends BaseMyQuickAdapter<MicPlaceModel, BaseViewHolder> {
    /**
     * Starts as an empty RoomModel, but the constructor replaces it with the passed room. The
     * click handler reads its room id to build the stored like-info key and its begin time for the
     * step match.
     */
    public RoomModel roomModel = new RoomModel();
    /**
     * Serves as the Glide and SVGA context, supplies string resources, and returns the current
     * user through getSafeUser. That user's identity string decides every menu and toggle branch
     * in convert.
     */
    public BaseActivity mContext;
    /**
     * May stay null: the card touch handler and the croupier click handler both check it before
     * calling onPokerListItem.
     */
    public PokerLIstCallBack lIstCallBack;
    /**
     * Keyed by a seat's mic_wowo_id. An entry draws the flag only when its pk_invite_time is above
     * zero and its country image is not blank.
     */
    public Map<String, FlagUserModel> flagUserMap;

    /**
     * Returns the held list itself rather than a copy, so edits through it change the adapter's
     * state.
     */
    public List<PokerItemModel> getCommonList() {
        return commonList;
    }

    /**
     * Replaces the reference only. After a null is passed here, clearCommonList does nothing.
     */
    public void setCommonList(List<PokerItemModel> commonList) {
        this.commonList = commonList;
    }

    /**
     * Read and written by callers through the getter, the setter and clearCommonList; convert does
     * not touch it.
     */
    public List<PokerItemModel> commonList;
    /**
     * Maps a seat's mic_wowo_id to a status string. For an occupied seat an entry here takes
     * precedence over pokerListMap: the card row is hidden and the ok or croupier icon is chosen
     * from the status.
     */
    public Map<String, String> pokerMap;

    public Map<String, FlagUserModel> getFlagUserMap() {
        return flagUserMap;
    }

    /**
     * Empties the previously held map before swapping in the passed one, so any other holder of
     * the old map sees it empty from then on.
     */
    public void setFlagListMap(Map<String, FlagUserModel> flagUserMap) {
        try {
            if (this.flagUserMap != null) {
                this.flagUserMap.clear();
            }
            this.flagUserMap = flagUserMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the reference without clearing the old map, unlike setFlagListMap.
     */
    public void setPokerListMap(Map<String, PokerListModel> pokerListMap) {
        this.pokerListMap = pokerListMap;
    }

    /**
     * Keyed by a seat's mic_wowo_id. It is consulted only when pokerMap has no entry for that id,
     * and draws either the card row or the croupier icon.
     */
    public Map<String, PokerListModel> pokerListMap;

    public void setlIstCallBack(PokerLIstCallBack lIstCallBack) {
        this.lIstCallBack = lIstCallBack;
    }

    /**
     * Turns a count of seconds into zero-padded hh:mm:ss. For 3725: hour 1, minute 2, second 5
     * gives "01:02:05". For 125 the result is "00:02:05". Hours are not capped at two digits, so
     * 360000 gives "100:00:00".
     */
    private String getTimeShow(int time_Left) {
        try {
            int hour = (time_Left / 3600);
            int minute = ((time_Left % 3600) / 60);
            int second = ((time_Left % 3600) % 60);

            String hourStr = hour + "";
            String minuteStr = minute + "";
            String secondStr = second + "";
            if (hour < 10) {
                hourStr = "0" + hourStr;
            }
            if (minute < 10) {
                minuteStr = "0" + minuteStr;
            }
            if (second < 10) {
                secondStr = "0" + secondStr;
            }
            // When hour is 0, the fixed "00:" prefix gives the same text that the padded hourStr
            // would.
            if (hour > 0) {
                return hourStr + ":" + minuteStr + ":" + secondStr;
            } else {
                return "00:" + minuteStr + ":" + secondStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "00:00:00";
        }
    }

    /**
     * Sets a distinct background drawable for each value from 2 to 10. The value 1 and every other
     * value, including 0, negatives and numbers above 10, fall to the default drawable.
     */
    private void imgBall(ImageView imgBall, int laskCard) {
        switch (laskCard) {
            case 2:
                imgBall.setBackgroundResource(R.drawable.corona_btn_ic_two);
                break;
            case 3:
                imgBall.setBackgroundResource(R.drawable.corona_btn_ic_three);
                break;
            case 4:
                imgBall.setBackgroundResource(R.drawable.corona_btn_ic_four);
                break;
            case 5:
                imgBall.setBackgroundResource(R.drawable.corona_btn_ic_five);
                break;
            case 6:
                imgBall.setBackgroundResource(R.drawable.corona_btn_ic_six);
                break;
            case 7:
                imgBall.setBackgroundResource(R.drawable.corona_btn_ic_seven);
                break;
            case 8:
                imgBall.setBackgroundResource(R.drawable.corona_btn_ic_eight);
                break;
            case 9:
                imgBall.setBackgroundResource(R.drawable.corona_btn_ic_nine);
                break;
            case 10:
                imgBall.setBackgroundResource(R.drawable.corona_btn_ic_ten);
                break;
            default:
                imgBall.setBackgroundResource(R.drawable.corona_btn_ic_one);
                break;
        }
    }

    /**
     * Supplies the isSoundOn and isGiftEnabled flags and the micUserIds list that convert reads.
     * It also receives the setMicState, updateMicState, updateRoomMode and showMicMenu calls made
     * from the click handlers.
     */
    public HChatRoomDialog activity;

    /**
     * Empties the list in place, so a list handed over through setCommonList is emptied for its
     * other holders too. A null list is skipped.
     */
    public void clearCommonList() {
        try {
            if (commonList != null) {
                commonList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears in place; the map object stays the same, so later puts by its holders are still read
     * by convert.
     */
    public void clearFlagListMap() {
        try {
            if (flagUserMap != null) {
                flagUserMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or overwrites one user's status, so a later call for the same wowoId replaces the
     * earlier one. Does nothing if the map was set to null.
     */
    public void addPokerMap(String wowoId, String status) {
        try {
            if (pokerMap != null) {
                pokerMap.put(wowoId, status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once pokerMap is empty, occupied seats fall back to pokerListMap for their poker display on
     * the next bind.
     */
    public void clearPokerMap() {
        try {
            if (pokerMap != null) {
                pokerMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or replaces one user's card model. It is shown only while pokerMap holds no entry for
     * the same id.
     */
    public void addPokerListMap(String wowoId, PokerListModel pokerListModel) {
        try {
            if (pokerListMap != null) {
                pokerListMap.put(wowoId, pokerListModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears in place, so the next bind hides the cards and the croupier icon for seats that have
     * no status in pokerMap.
     */
    public void clearPokerListMap() {
        try {
            if (pokerListMap != null) {
                pokerListMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when the map is null and when no entry exists. A null wowoId is looked up
     * as HashMap's null key.
     */
    public PokerListModel getPokerListItem(String wowoId) {
        try {
            if (pokerListMap != null) {
                return pokerListMap.get(wowoId);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates new empty collections, so all four are non-null until a setter passes null. Every
     * row is inflated from item_mic_place_new.
     */
    public MicPlace8Adapter(BaseActivity mContext, @Nullable List<MicPlaceModel> data, RoomModel roomModel, HChatRoomDialog activity) {
        super(mContext, R.layout.item_mic_place_new, data);
        this.mContext = mContext;
        this.activity = activity;
        this.roomModel = roomModel;
        pokerMap = new HashMap<>();
        pokerListMap = new HashMap<>();
        commonList = new ArrayList<>();
        flagUserMap = new HashMap<>();
    }

    /**
     * Rows are recycled, so each bind resets the views it shows. Card and croupier listeners are
     * cleared before they are reattached. The SVGA tag is cleared so that a frame download started
     * for an earlier seat cannot land on this row.
     */
    @Override
    public void convert(BaseViewHolder helper, MicPlaceModel item) {
        // Cancels any avatar load still pending on the recycled view. The call is skipped for a
        // destroyed activity, because Glide.with throws for one.
        try {
            if (!mContext.isDestroyed()) {
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_head));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SVGAImageView svga_head = helper.getView(R.id.svga_head);
        // With the tag reset, the onComplete of a parse started in an earlier bind fails its tag
        // comparison and drops its result.
        svga_head.setTag(R.id.svga_head, null);

        // With sound on, the formatted heart count takes the gift icon's place. With sound off,
        // only the count is hidden.
        if (activity.isSoundOn) {
            helper.getView(R.id.iv_gift_small_icon).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_xdz).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_xdz, "" + UtilsHelper.formatNumber(item.getHeart_num()));
        } else {
            helper.getView(R.id.tv_xdz).setVisibility(View.INVISIBLE);
        }

        ImageView statusIv = helper.getView(R.id.iv_mic_status);
        // Mic state 2 shows the icon selected to everyone. Any other state shows it unselected,
        // and only to admin or master.
        if (item.getMic_state() == 2) {
            statusIv.setSelected(true);
            statusIv.setVisibility(View.VISIBLE);
            try {
                if (mContext.getSafeUser().getIdentity().equals("admin") || mContext.getSafeUser().getIdentity().equals("master")) {
                    // Flips the selection first and then reports it. Going from selected to
                    // unselected sends true, otherwise false. The position is read at click time,
                    // so it stays correct after the list shifts.
                    statusIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                int mPosition = helper.getAdapterPosition();
                                if (statusIv.isSelected()) {
                                    statusIv.setSelected(false);
                                    activity.setMicState(mPosition, true);
                                } else {
                                    statusIv.setSelected(true);
                                    activity.setMicState(mPosition, false);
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
        } else {
            try {
                // "nomal" and every identity other than admin or master hide the icon. An
                // exception while reading the identity hides it as well, through the catch.
                if (mContext.getSafeUser().getIdentity().equals("nomal")) {
                    statusIv.setVisibility(View.GONE);
                } else if (mContext.getSafeUser().getIdentity().equals("admin") || mContext.getSafeUser().getIdentity().equals("master")) {
                    statusIv.setSelected(false);
                    statusIv.setVisibility(View.VISIBLE);
                    statusIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                int mPosition = helper.getAdapterPosition();
                                if (statusIv.isSelected()) {
                                    statusIv.setSelected(false);
                                    activity.setMicState(mPosition, true);
                                } else {
                                    statusIv.setSelected(true);
                                    activity.setMicState(mPosition, false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    statusIv.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                statusIv.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }

        // is_null 0 takes the occupied-seat branch. Every other value takes the empty-seat branch
        // below.
        if (item.getIs_null() == 0) {
            helper.getView(R.id.iv_gift_small_icon).setVisibility(View.INVISIBLE);

            // The avatar is loaded only when both nickname and icon are non-empty. Otherwise no
            // image is requested in this bind.
            if (!StringUtils.isEmpty(item.getMic_nickname()) && !StringUtils.isEmpty(item.getMic_icon())) {
                loadCircleImage(item.getMic_icon(), helper.getView(R.id.iv_head), R.drawable.ic_defalt_head);
            }
            // A new parser is made for each bind of an occupied seat, even when there is no head
            // id to parse.
            SVGAParser parser = new SVGAParser(mContext);

            // The head id must hold at least two parts joined by "###", with a URL in the second
            // part, e.g. "prefix###url". A missing second part or a malformed URL throws, and the
            // catch hides the frame.
            if (!StringUtils.isEmpty(item.getMic_head_id())) {
                try {
                    svga_head.setVisibility(View.VISIBLE);
                    String headStr = item.getMic_head_id();
                    svga_head.setTag(R.id.svga_head, headStr);
                    String[] temp = headStr.split("###");
                    URL url = new URL(temp[1]);
                    // Parsing ends asynchronously. onComplete checks that the view's tag still
                    // equals the string this bind started with, so a row rebound to another seat
                    // ignores the late result.
                    parser.parse(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            try {
                                if (!headStr.equals(svga_head.getTag(R.id.svga_head))) {
                                    return;
                                }
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                svga_head.setImageDrawable(drawable);
                                svga_head.startAnimation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    svga_head.setVisibility(View.GONE);
                }

            } else {
                svga_head.setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_nickname, item.getMic_nickname());
            // The like count and its container appear only for positive counts; zero or negative
            // hides the container.
            if (item.getMic_like() > 0) {
                helper.setText(R.id.tv_like, item.getMic_like() + "");
                helper.getView(R.id.ll_like).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_like).setVisibility(View.GONE);
            }
            // A leaving user gets the text badge at size 13 in place of the leave icon. The text
            // is a fixed string, not a time.
            if (item.isIs_leave()) {
                helper.getView(R.id.rl_leave_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_leave_icon).setVisibility(View.GONE);
                TextView leaveTime = helper.getView(R.id.tv_leave_time);
                leaveTime.setTextSize(13);
                leaveTime.setText(mContext.getStrRes(R.string.likai));
                helper.getView(R.id.tv_leave_time).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.rl_leave_time).setVisibility(View.GONE);
            }
        } else {
            // Resets every per-user view, so a recycled occupied row shows no likes, badge,
            // speaking ring or head frame.
            helper.getView(R.id.iv_speak_cricle).setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_gift_small_icon).setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_like, "0");
            helper.getView(R.id.ll_like).setVisibility(View.INVISIBLE);
            helper.getView(R.id.rl_leave_time).setVisibility(View.GONE);
            try {
                SVGAImageView svga_headSub = helper.getView(R.id.svga_head);
                // Passing true also clears the current frame, so no image from the earlier seat
                // stays on the frame view.
                svga_headSub.stopAnimation(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((ImageView) helper.getView(R.id.iv_head)).setImageResource(R.drawable.chatroom_but_ic_empty_wheat);
            svga_head.setVisibility(View.GONE);
            // Lock value 1 shows the lock icon. Any other value keeps the empty-seat icon, so the
            // image set just above is overwritten or repeated.
            if (item.getIs_lock() == 1) {
                ((ImageView) helper.getView(R.id.iv_head)).setImageResource(R.drawable.chatroom_but_ic_lock_whaet);
            } else {
                ((ImageView) helper.getView(R.id.iv_head)).setImageResource(R.drawable.chatroom_but_ic_empty_wheat);
            }
            // Empty seats show their 1-based position as the name: position 0 shows "1".
            helper.setText(R.id.tv_nickname, (helper.getAdapterPosition() + 1) + "");
        }

        // All checks run at click time against the item captured at this bind. Until isGiftEnabled
        // is true, a tap only shows a toast.
        helper.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (activity.isGiftEnabled) {
                        // The stored value is split as wowoId###index###beginTime###token. For
                        // example, "u1###3###t0###7" gives index 3 and token "7". Parsing stops at
                        // the first missing or unparsable part, and the later fields keep -999,
                        // empty strings or "0", so the four-way match further down fails.
                        String likeInfo = SharedPreferencesUtils.getParam(mContext, "ROOM_LIKE_INFO_" + roomModel.getRoom_id(), "").toString();
                        String[] temp = likeInfo.split("###");
                        int index = -999;
                        String wowoId = "";
                        String beginTime = "";
                        String token = "0";
                        try {
                            wowoId = temp[0];
                            index = Integer.parseInt(temp[1]);
                            beginTime = temp[2];
                            token = temp[3];
                        } catch (Exception e) {
                            // missing or malformed parts keep their defaults
                        }
                        // On an empty seat, users other than master and admin take the seat when
                        // it is unlocked. updateMicState runs when their mic_identity is -1,
                        // otherwise updateRoomMode. On a locked seat they get a toast. Master and
                        // admin get the seat menu instead.
                        if (item.getIs_null() == 1) {
                            if (!mContext.getSafeUser().getIdentity().equals("master") &&
                                    !mContext.getSafeUser().getIdentity().equals("admin")) {
                                if (item.getIs_lock() == 0) {
                                    if (mContext.getSafeUser().getMic_identity() == -1) {
                                        activity.updateMicState(helper.getAdapterPosition());
                                    } else {
                                        activity.updateRoomMode(helper.getAdapterPosition());
                                    }
                                } else {
                                    showToast(mContext.getStrRes(R.string.maiweiyishangsuo_19fd0610b07743feeee7b92d6afd34f0));
                                }
                            } else {
                                activity.showMicMenu(item, helper.getAdapterPosition());
                            }
                        } else {
                            // equals is called on the seat's id, so a null mic_wowo_id throws. The
                            // outer catch swallows it, and no menu opens.
                            if (item.getMic_wowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                                LogUtil.logLongTagged("xxx", "点击麦位自己头像");
                                List<BtnInfoModel> btnInfoModelList = new ArrayList<>();
                                // other identities get no menu
                                boolean knownIdentity = true;
                                // Master and admin start with a type-18 entry and "nomal" starts
                                // with none. Any other identity clears knownIdentity, so no dialog
                                // opens. A null identity throws in the switch and ends in the
                                // outer catch.
                                switch (mContext.getSafeUser().getIdentity()) {
                                    case "master":
                                    case "admin":
                                        BtnInfoModel carryDinner1 = new BtnInfoModel(item.getMic_wowo_id(), item.getMic_nickname(), helper.getAdapterPosition(), item);
                                        carryDinner1.setType(18);
                                        btnInfoModelList.add(carryDinner1);
                                        break;
                                    case "nomal":
                                        break;
                                    default:
                                        knownIdentity = false;
                                        break;
                                }

                                // Type 0 for the current user comes next, then exactly one of type
                                // 4 or type 3. Type 4 needs the stored like info to match this
                                // room's begin time, this seat's user, its position and its
                                // mic_token. With index 2 and token "7" stored, a seat at position
                                // 2 whose token is 7 gets type 4; once the user has moved to
                                // position 3, the seat gets type 3.
                                if (knownIdentity) {
                                    BtnInfoModel carryDinner = new BtnInfoModel(mContext.getSafeUser().getWowo_id(),
                                            mContext.getSafeUser().getNickname(), helper.getAdapterPosition(), item);
                                    carryDinner.setType(0);
                                    btnInfoModelList.add(carryDinner);
                                    // 操作自己
                                    if (beginTime.equals(roomModel.getBegin_time()) &&
                                            wowoId.equals(item.getMic_wowo_id()) &&
                                            index == helper.getAdapterPosition() &&
                                            token.equals(item.getMic_token() + "")) {
                                        BtnInfoModel stepDown = new BtnInfoModel(item.getMic_wowo_id(),
                                                item.getMic_nickname(), helper.getAdapterPosition(), item);
                                        stepDown.setType(4);
                                        btnInfoModelList.add(stepDown);
                                    } else {
                                        BtnInfoModel stepUp = new BtnInfoModel(item.getMic_wowo_id(),
                                                item.getMic_nickname(), helper.getAdapterPosition(), item);
                                        stepUp.setType(3);
                                        btnInfoModelList.add(stepUp);
                                    }
                                    // Type 5 is added here only for admin with sound on; master
                                    // gets no type 5 on its own seat.
                                    if (activity.isSoundOn && "admin".equals(mContext.getSafeUser().getIdentity())) {
                                        BtnInfoModel at = new BtnInfoModel(item.getMic_wowo_id(), item.getMic_nickname(), helper.getAdapterPosition(), item);
                                        at.setType(5);
                                        btnInfoModelList.add(at);
                                    }
                                    // The dialog receives micUserIds as well, the same list that
                                    // decides the type-6/type-7 choice for master further down.
                                    new RoomUserDialog(mContext, item.getMic_wowo_id(), helper.getAdapterPosition(), btnInfoModelList, roomModel.getRoom_id(), activity.micUserIds).show();
                                }

                            } else {
                                // For another user's seat, master and admin get types 0, 1, 2 and
                                // 18, plus type 5 with sound on, then type 4 or 3, and master
                                // alone also gets 6 or 7. "nomal" gets only 4 or 3. Other
                                // identities match no case, so no dialog opens.
                                LogUtil.logLongTagged("xxx", "点击麦位非自己头像");
                                List<BtnInfoModel> btnInfoModelList = new ArrayList<>();
                                switch (mContext.getSafeUser().getIdentity()) {
                                    case "master":
                                    case "admin":
                                        BtnInfoModel carryDinner = new BtnInfoModel(item.getMic_wowo_id(), item.getMic_nickname(), helper.getAdapterPosition(), item);
                                        carryDinner.setType(0);
                                        btnInfoModelList.add(carryDinner);
                                        BtnInfoModel chengSiLing = new BtnInfoModel(item.getMic_wowo_id(), item.getMic_nickname(), helper.getAdapterPosition(), item);
                                        chengSiLing.setType(1);
                                        btnInfoModelList.add(chengSiLing);
                                        BtnInfoModel kickOut = new BtnInfoModel(item.getMic_wowo_id(), item.getMic_nickname(), helper.getAdapterPosition(), item);
                                        kickOut.setType(2);
                                        btnInfoModelList.add(kickOut);
                                        BtnInfoModel carryDinner1 = new BtnInfoModel(item.getMic_wowo_id(), item.getMic_nickname(), helper.getAdapterPosition(), item);
                                        carryDinner1.setType(18);
                                        btnInfoModelList.add(carryDinner1);
                                        if (activity.isSoundOn) {
                                            BtnInfoModel at = new BtnInfoModel(item.getMic_wowo_id(), item.getMic_nickname(), helper.getAdapterPosition(), item);
                                            at.setType(5);
                                            btnInfoModelList.add(at);
                                        }

                                        // Uses the same four-way match against the stored like
                                        // info as on the user's own seat, this time against the
                                        // tapped seat's user.
                                        if (beginTime.equals(roomModel.getBegin_time()) &&
                                                wowoId.equals(item.getMic_wowo_id()) && index == helper.getAdapterPosition()
                                                && token.equals(item.getMic_token() + "")) {
                                            BtnInfoModel stepDown = new BtnInfoModel(item.getMic_wowo_id(),
                                                    item.getMic_nickname(), helper.getAdapterPosition(), item);
                                            stepDown.setType(4);
                                            btnInfoModelList.add(stepDown);
                                        } else {
                                            BtnInfoModel stepUp = new BtnInfoModel(item.getMic_wowo_id(),
                                                    item.getMic_nickname(), helper.getAdapterPosition(), item);
                                            stepUp.setType(3);
                                            btnInfoModelList.add(stepUp);
                                        }
                                        // Master gets type 7 when the tapped user is already in
                                        // micUserIds, otherwise type 6.
                                        if (mContext.getSafeUser().getIdentity().equals("master")) {
                                            if (activity.micUserIds.contains(item.getMic_wowo_id())) {
                                                BtnInfoModel removeAdmin = new BtnInfoModel(item.getMic_wowo_id(),
                                                        item.getMic_nickname(), helper.getAdapterPosition(), item);
                                                removeAdmin.setType(7);
                                                btnInfoModelList.add(removeAdmin);
                                            } else {
                                                BtnInfoModel setAdmin = new BtnInfoModel(item.getMic_wowo_id(),
                                                        item.getMic_nickname(), helper.getAdapterPosition(), item);
                                                setAdmin.setType(6);
                                                btnInfoModelList.add(setAdmin);
                                            }
                                        }
                                        new RoomUserDialog(mContext, item.getMic_wowo_id(), helper.getAdapterPosition(), btnInfoModelList, roomModel.getRoom_id(), activity.micUserIds).show();

                                        break;
                                    // The dialog for this branch holds a single entry, type 4 or
                                    // type 3.
                                    case "nomal":
                                        //其他人
                                        if (beginTime.equals(roomModel.getBegin_time()) &&
                                                wowoId.equals(item.getMic_wowo_id()) && index == helper.getAdapterPosition()
                                                && token.equals(item.getMic_token() + "")) {
                                            BtnInfoModel stepDown = new BtnInfoModel(item.getMic_wowo_id(),
                                                    item.getMic_nickname(), helper.getAdapterPosition(), item);
                                            stepDown.setType(4);
                                            btnInfoModelList.add(stepDown);
                                        } else {
                                            BtnInfoModel stepUp = new BtnInfoModel(item.getMic_wowo_id(),
                                                    item.getMic_nickname(), helper.getAdapterPosition(), item);
                                            stepUp.setType(3);
                                            btnInfoModelList.add(stepUp);
                                        }
                                        new RoomUserDialog(mContext, item.getMic_wowo_id(), helper.getAdapterPosition(), btnInfoModelList, roomModel.getRoom_id(), activity.micUserIds).show();
                                        break;
                                }
                            }

                        }

                        // Runs after every branch while gifts are enabled, even when no dialog was
                        // opened. Its own catch keeps a failure there separate from the menu
                        // logic.
                        try {
                            mContext.goPoint("room_mic");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showToast(mContext.getStrRes(R.string.tongbumaiweixinxizho_9f2fc923b44120b0825b9b4c3fb6fbe1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        ImageView ivOk = helper.getView(R.id.iv_ok);
        ImageView ivCroupier = helper.getView(R.id.iv_croupier);
        RecyclerView rv_poker = helper.getView(R.id.rv_poker);
        // A recycled row may still carry a croupier click or card touch listener bound to another
        // user's model. Clearing them first means only the branches below can attach new ones.
        ivCroupier.setOnClickListener(null);
        ivCroupier.setClickable(false);
        rv_poker.setOnTouchListener(null);
        ImageView iv_flag = helper.getView(R.id.iv_flag);
        ImageView iv_flag_rod = helper.getView(R.id.iv_flag_rod);
        TextView tv_flag = helper.getView(R.id.tv_flag);
        try {
            String wo_wo_id = item.getMic_wowo_id();
            int is_null = item.getIs_null();

            // The flag shows only for occupied seats with a map entry, a positive pk_invite_time
            // and a non-blank image. For example, 90 seconds shows "00:01:30". Every other case
            // hides all three flag views.
            if (is_null != 1) {
                if (flagUserMap.containsKey(wo_wo_id)) {
                    FlagUserModel flagUserModel = flagUserMap.get(wo_wo_id);
                    if (flagUserModel != null && flagUserModel.getPk_invite_time() > 0 && !StringUtil.isBlank(flagUserModel.getCountry_image())) {
                        loadImage(flagUserModel.getCountry_image(), iv_flag);
                        iv_flag.setVisibility(View.VISIBLE);
                        iv_flag_rod.setVisibility(View.VISIBLE);
                        tv_flag.setText(getTimeShow(flagUserModel.getPk_invite_time()));
                        tv_flag.setVisibility(View.VISIBLE);
                    } else {
                        iv_flag.setVisibility(View.GONE);
                        iv_flag_rod.setVisibility(View.GONE);
                        tv_flag.setVisibility(View.GONE);
                    }
                } else {
                    iv_flag.setVisibility(View.GONE);
                    iv_flag_rod.setVisibility(View.GONE);
                    tv_flag.setVisibility(View.GONE);
                }
            } else {
                iv_flag.setVisibility(View.GONE);
                iv_flag_rod.setVisibility(View.GONE);
                tv_flag.setVisibility(View.GONE);
            }
            // status from pokerMap first, otherwise the cards from pokerListMap
            if ((is_null != 1) && pokerMap.containsKey(wo_wo_id)) {
                // Status "1" shows the ok icon unselected, "3" shows it selected, and "2" shows
                // the croupier icon. "4", any other string and a null value hide both. The card
                // row stays hidden for every status.
                String status = pokerMap.get(wo_wo_id);
                rv_poker.setVisibility(View.GONE);
                if (status != null) {
                    if ("1".equals(status)) {
                        ivOk.setSelected(false);
                        ivCroupier.setVisibility(View.GONE);
                        ivOk.setVisibility(View.VISIBLE);
                    } else if ("2".equals(status)) {
                        ivOk.setVisibility(View.GONE);
                        ivCroupier.setVisibility(View.VISIBLE);
                    } else if ("3".equals(status)) {
                        ivOk.setSelected(true);
                        ivCroupier.setVisibility(View.GONE);
                        ivOk.setVisibility(View.VISIBLE);
                    } else if ("4".equals(status)) {
                        ivOk.setVisibility(View.GONE);
                        ivCroupier.setVisibility(View.GONE);
                    } else {
                        ivOk.setVisibility(View.GONE);
                        ivCroupier.setVisibility(View.GONE);
                    }
                } else {
                    ivOk.setVisibility(View.GONE);
                    ivCroupier.setVisibility(View.GONE);
                }
            } else if ((is_null != 1) && pokerListMap.containsKey(wo_wo_id)) {
                // Cards are drawn only when the model has a non-empty show list. A type-2 model
                // without cards shows the croupier icon instead. Anything else hides both.
                PokerListModel pokerListModel = pokerListMap.get(wo_wo_id);
                ivOk.setVisibility(View.GONE);
                if (pokerListModel != null && pokerListModel.getShowList() != null && pokerListModel.getShowList().size() > 0) {
                    // A new layout manager and PokerShowAdapter are made on every bind and bound
                    // to the nested list, replacing whatever the recycled row held.
                    rv_poker.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    rv_poker.setHasFixedSize(true);
                    PokerShowAdapter mAdapter = new PokerShowAdapter(mContext);
                    mAdapter.setMode(pokerListModel.getType());
                    // The current user's own cards are drawn with revealAll true and get a touch
                    // listener. Other users' cards are drawn with revealAll false and get none.
                    if (mContext.getSafeUser().getWowo_id().equals(wo_wo_id)) {
                        mAdapter.setRevealAll(true);
                        // Returns false so the nested list still receives the touch. On release it
                        // reports the model through the callback and then passes the release on as
                        // a click of the whole row.
                        rv_poker.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                try {
                                    if (lIstCallBack != null) {
                                        if (event.getAction() == MotionEvent.ACTION_UP) {
                                            lIstCallBack.onPokerListItem(pokerListModel.getType(), pokerListModel);
                                            helper.itemView.performClick();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return false;
                            }
                        });
                    } else {
                        mAdapter.setRevealAll(false);
                    }
                    mAdapter.setNewData(pokerListModel.getShowList());
                    mAdapter.bindToRecyclerView(rv_poker);
                    ivCroupier.setVisibility(View.GONE);
                    rv_poker.setVisibility(View.VISIBLE);
                } else if (pokerListModel != null && pokerListModel.getType() == 2) {
                    rv_poker.setVisibility(View.GONE);
                    ivCroupier.setVisibility(View.VISIBLE);
                    // Only the current user's own croupier icon gets a click listener. On other
                    // seats it stays without one, because of the reset above.
                    if (mContext.getSafeUser().getWowo_id().equals(wo_wo_id)) {
                        ivCroupier.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    if (lIstCallBack != null) {
                                        lIstCallBack.onPokerListItem(pokerListModel.getType(), pokerListModel);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else {
                    ivCroupier.setVisibility(View.GONE);
                    rv_poker.setVisibility(View.GONE);
                }
            } else {
                // Empty seats, and occupied seats with no entry in either map, hide the ok icon,
                // the croupier icon and the card row.
                ivOk.setVisibility(View.GONE);
                ivCroupier.setVisibility(View.GONE);
                rv_poker.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception in the flag or poker logic hides the poker views. The flag views keep
            // whatever state they had been given before the failure.
            ivOk.setVisibility(View.GONE);
            ivCroupier.setVisibility(View.GONE);
            rv_poker.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
}
