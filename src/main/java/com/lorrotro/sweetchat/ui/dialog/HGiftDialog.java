/*
 * Drives a bottom sheet for giving gifts, with three tabs: diamond gifts, the user's bag, and coin
 * gifts. The coin gifts are shown in the pager named box. onCreateView binds the views and builds
 * the recipient list. That list is either the single target user or every other occupied mic, all
 * checked. It then wires the listeners and fires three list requests. The callback from
 * initCallback parses each reply by its request type, splits the list into pages of eight and
 * fills the matching ViewPager. Gift picks arrive as EventBus events. Send checks balance or bag
 * quantity, then sendGift posts the request parameters as an event, or a JsCallBackEvent in
 * jsMode, and dismisses. Events are registered in each constructor and unregistered in dismiss.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ChatSendGiftEvent;
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.NestSendGiftEvent;
import com.lorrotro.sweetchat.event.RefreshGiftStateEvent;
import com.lorrotro.sweetchat.event.SelectBagGiftEvent;
import com.lorrotro.sweetchat.event.SelectGiftEvent;
import com.lorrotro.sweetchat.event.SendGiftEvent;
import com.lorrotro.sweetchat.event.TellYouMicInfoEvent;
import com.lorrotro.sweetchat.event.UpdateGiftListEvent;
import com.lorrotro.sweetchat.event.UserSendGiftEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.GiftNumSelectCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.GiftDialogModel;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.SendGfitModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftBagFragmentPagerAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftFragmentPagerAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftMicAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCircleNavigator;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 送礼物底部对话框
 */
@SuppressLint("ValidFragment")
public class HGiftDialog extends BaseFragmentDialog {

    /**
     * The diamond tab button. Its click switches giftType to 0 and useAccount to "2", and shows
     * rlGiftlist.
     */
    @Bind(R.id.ll_gift)
    public FrameLayout llGift;
    /**
     * 送礼物AM
     */
    public GiftFragmentPagerAdapter giftPagerAdapter;
    /**
     * The bag tab button. Its click switches giftType to 1 and shows rlBagGiftlist.
     */
    @Bind(R.id.ll_bag)
    public LinearLayout llBag;
    /**
     * 我的背包AM
     */
    public GiftBagFragmentPagerAdapter bagPagerAdapter;
    @Bind(R.id.ll_box)
    public LinearLayout llBox;
    /**
     * 礼物盒子AM
     */
    public GiftFragmentPagerAdapter boxPagerAdapter;
    /**
     * Shows the balance for the account in use. It shows diamonds when useAccount is "2" and coins
     * otherwise, and it is refreshed on each tab switch and after a send reply.
     */
    @Bind(R.id.tv_zuanshi_num)
    public TextView tvZuanshiNum;
    /**
     * Tapping this opens a recharge screen chosen by useAccount.
     */
    @Bind(R.id.ll_zuanshi)
    public RelativeLayout llZuanshi;
    @Bind(R.id.ll_status1)
    public RelativeLayout llStatus1;
    @Bind(R.id.ll_title)
    public LinearLayout llTitle;
    /**
     * The diamond gift pager. setupGiftPager gives it a new adapter every time the diamond list
     * arrives.
     */
    @Bind(R.id.vp_gift)
    public ViewPager vpGift;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.ll_zsq)
    public LinearLayout llZsq;
    @Bind(R.id.rl_giftlist)
    public RelativeLayout rlGiftlist;
    /**
     * The bag pager, filled in the 200010 reply handler. When the bag is null or empty, llEmpty is
     * shown instead.
     */
    @Bind(R.id.vp_bag_gift)
    public ViewPager vpBagGift;
    @Bind(R.id.magic_bag_indicator)
    public MagicIndicator magicBagIndicator;
    @Bind(R.id.ll_bag_zsq)
    public LinearLayout llBagZsq;
    /**
     * Made visible only when the bag reply carries a null or empty list, and hidden when it
     * carries at least one gift.
     */
    @Bind(R.id.ll_empty)
    public LinearLayout llEmpty;
    @Bind(R.id.rl_bag_giftlist)
    public RelativeLayout rlBagGiftlist;
    /**
     * The pager that shows the coin gift list. It is filled by setupBoxPager from replies 700067
     * and 2012, and is shown inside rlBoxlist by the llGold tab.
     */
    @Bind(R.id.vp_box)
    public ViewPager vpBox;
    @Bind(R.id.magic_box_indicator)
    public MagicIndicator magicBoxIndicator;
    @Bind(R.id.ll_box_zsq)
    public LinearLayout llBoxZsq;
    @Bind(R.id.rl_boxlist)
    public RelativeLayout rlBoxlist;
    /**
     * Shows giftCount. The value 99999 on the bag tab is shown as the "all" text.
     */
    @Bind(R.id.tv_num)
    public TextView tvNum;
    @Bind(R.id.iv_selectnum)
    public ImageView ivSelectnum;
    /**
     * Tapping this opens the quantity popup, which sets giftCount.
     */
    @Bind(R.id.iv_num)
    public RelativeLayout ivNum;
    @Bind(R.id.tv_send)
    public TextView tvSend;
    /**
     * Its selected state means every available mic is checked. Its text sums up the selection as
     * all, one mic, several mics or none.
     */
    @Bind(R.id.iv_selected)
    public TextView ivSelected;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Tapping this empty area closes the dialog.
     */
    @Bind(R.id.rl_all_click)
    public RelativeLayout rlAllClick;
    /**
     * 麦位号
     */
    public int micNum = -999;
    /**
     * 选择麦位适配器
     */
    public GiftMicAdapter micAdapter;
    /**
     * 麦位列表数据
     */
    public List<MicPlaceModel> micPlaceList = new ArrayList<MicPlaceModel>();
    /**
     * These are the mics the user may pick from. The list is built in onCreateView from
     * micPlaceList (in the room's panel again on each seat update) and is the list the mic adapter
     * shows; after each mic click selectedMics is rebuilt as its checked subset.
     */
    public List<MicPlaceModel> availableMics = new ArrayList<MicPlaceModel>();
    /**
     * Starting 600 ms in the past lets the first Send tap pass the 500 ms debounce right away. At
     * construction the gap is already 600, which is more than 500.
     */
    public long lastSendTime = System.currentTimeMillis() - 600;
    /**
     * Hidden when a target user is given or when no mic is available. Shown when at least one mic
     * can be picked.
     */
    @Bind(R.id.rl_mic_click)
    public RelativeLayout rlMicClick;
    /**
     * Selected while the coin account is in use and unselected for diamonds. It follows
     * useAccount.
     */
    @Bind(R.id.iv_zs)
    public ImageView ivZs;
    /**
     * 0:送礼物tab，1：背包 2：送星盒子
     */
    public int giftType = 0;
    /**
     * 礼物数量
     */
    public int giftCount = 1;
    /**
     * 选择的麦位数据
     */
    public List<MicPlaceModel> selectedMics = new ArrayList<MicPlaceModel>();
    /**
     * 房间ID
     */
    public String roomId = "";
    /**
     * 选中的钻石礼物
     */
    public GiftModel selectedGift;
    /**
     * 选中的背包礼物
     */
    public GiftModel selectedBagGift;
    /**
     * 0全麦 1主页 2聊天 3cp
     */
    public int sendType = 0;
    /**
     * When set, onCreateView adds this user as the only entry of selectedMics, using micNum as the
     * mic number, and hides the mic picker row.
     */
    public UserModel targetUser;
    /**
     * Its click handler only logs.
     */
    @Bind(R.id.ll_click)
    public LinearLayout llClick;
    /**
     * 1：金币 2：钻石
     */
    public String useAccount = "2";
    /**
     * The reply to 20009 shows exactly one of ivGiftOne and ivGiftTwo, based on pack_img.
     */
    @Bind(R.id.iv_gift_one)
    public ImageView ivGiftOne;
    @Bind(R.id.iv_gift_two)
    public ImageView ivGiftTwo;
    /**
     * The coin tab button. Its click switches giftType to 2 and useAccount to "1", and shows
     * rlBoxlist.
     */
    @Bind(R.id.ll_gold)
    public FrameLayout llGold;
    /**
     * The three underline views mark the active tab. Each tab click shows its own underline and
     * hides the other two.
     */
    @Bind(R.id.v_gift_bottom)
    public View vGiftBottom;
    @Bind(R.id.v_gold_bottom)
    public View vGoldBottom;
    @Bind(R.id.v_bag_bottom)
    public View vBagBottom;
    @Bind(R.id.fl_bag)
    public FrameLayout flBag;
    /**
     * 是否是js
     */
    public boolean jsMode;
    /**
     * The bag gifts from reply 200010. They are kept only as the source for the bag pager.
     */
    public List<GiftModel> bagGiftList;
    /**
     * The coin gifts from reply 700067 or 2012. setupBoxPager reads this field and needs it to be
     * non-null.
     */
    public List<GiftModel> boxGiftList;
    /**
     * The diamond gifts, filled either by the last constructor or by reply 20009. setupGiftPager
     * reads this field and needs it to be non-null.
     */
    public List<GiftModel> giftList;

    /**
     * @param userModel 点击用户头像传进来的用户信息，只适用于个人相关礼物赠送
     * @param fromType  0:全麦 1：个人相关的赠送 2：聊天送礼物
     */
    public HGiftDialog(@NonNull BaseActivity activity, UserModel userModel, int fromType) {
        super(activity);
        // Registering here, before any view exists, means gift-selection and mic events can arrive
        // before onCreateView. The mic handler allows for this by checking ivSelected and
        // micAdapter. The matching unregister is in dismiss.
        EventUtil.register(this);
        // This form leaves micPlaceList empty and micNum at -999. With a user, the single
        // recipient entry gets mic number -999. Without one, no mic is available and the mic row
        // is hidden.
        this.targetUser = userModel;
        // fromType becomes sendType. In sendGift it maps 0 to room, 1 to home, 2 to chat and 3 to
        // cp. It also decides which event the send reply broadcasts.
        this.sendType = fromType;
        this.jsMode = false;
    }

    public HGiftDialog(@NonNull BaseActivity activity, int micNum, UserModel targetUser, List<MicPlaceModel> micPlaceList, String roomId) {
        // Room form: micPlaceList is kept by reference and, without a target user, filtered into
        // availableMics in onCreateView.
        super(activity);
        EventUtil.register(this);
        this.roomId = roomId;
        this.micPlaceList = micPlaceList;
        this.targetUser = targetUser;
        this.micNum = micNum;
        // Every room form fixes sendType at 0. Sends therefore carry send_type "room", and a
        // successful reply posts SendGiftEvent.
        this.sendType = 0;
        this.jsMode = false;
    }

    public HGiftDialog(@NonNull BaseActivity activity, int micNum, UserModel targetUser, List<MicPlaceModel> micPlaceList, String roomId,
            boolean jsMode) {
        super(activity);
        EventUtil.register(this);
        this.roomId = roomId;
        this.micPlaceList = micPlaceList;
        this.targetUser = targetUser;
        this.micNum = micNum;
        this.sendType = 0;
        // When jsMode is true, onCreateView offers every seat, including empty ones and the user's
        // own. sendGift then hands the request to a JsCallBackEvent instead of a
        // GiftSendDialogEvent.
        this.jsMode = jsMode;
    }

    public HGiftDialog(@NonNull BaseActivity activity, int micNum, UserModel targetUser, List<MicPlaceModel> micPlaceList, String roomId,
            List<GiftModel> giftList) {
        super(activity);
        EventUtil.register(this);
        this.roomId = roomId;
        this.micPlaceList = micPlaceList;
        this.targetUser = targetUser;
        this.micNum = micNum;
        // A null or empty list leaves giftList null, so the diamond pager waits for reply 20009. A
        // non-empty list lets onCreateView show that pager at once, and the reply later rebuilds
        // it.
        if (giftList != null && giftList.size() > 0) {
            this.giftList = giftList;
        }
        this.sendType = 0;
        this.jsMode = false;
    }

    @Override
    public void initCallback() {
        // One callback serves every request this dialog sends. parseResponse and onSuccess are
        // both keyed by the integer request type given to sendRequest.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int type, String resp) throws IOException {
                // The request type picks the fastjson target. 2012 and 200010 parse as a list of
                // GiftModel, 20009 and 700067 as a GiftDialogModel object, and 2000011 as a
                // SendGfitModel. Any other type parses to null.
                switch (type) {
                    case 2012:
                    case 200010:
                        return JSON.parseObject(resp, new TypeReference<ApiListResponse<GiftModel>>() {
                        });
                    case 20009:
                    case 700067:
                        return JSON.parseObject(resp, new TypeReference<ApiObjResponse<GiftDialogModel>>() {
                        });
                    case 2000011:
                        return JSON.parseObject(resp, new TypeReference<ApiObjResponse<SendGfitModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int type, Object result) {

                // Every branch below runs inside its own try, so an unexpected reply shape is
                // logged and does not reach the caller.
                switch (type) {
                    case 200010:

                        try {

                            // The cast is unchecked. It holds only because parseResponse built
                            // this type for request 200010.
                            ApiListResponse<GiftModel> apiObjResponse = (ApiListResponse<GiftModel>) result;
                            if (apiObjResponse != null && apiObjResponse.isSuccessed()) {
                                bagGiftList = apiObjResponse.getResult();

                                if (bagGiftList != null && bagGiftList.size() > 0) {
                                    llEmpty.setVisibility(View.GONE);
                                    List<List<GiftModel>> box2Giftlist = new ArrayList<>();
                                    List<GiftModel> tempList = new ArrayList<>();
                                    // Splits the bag into pages of eight. For example, 19 gifts
                                    // become pages of 8, 8 and 3, and exactly 8 gifts become a
                                    // single page with no empty second page.
                                    for (int i = 0; i < bagGiftList.size(); i++) {
                                        tempList.add(bagGiftList.get(i));
                                        if (tempList.size() >= 8) {
                                            //新的一页
                                            box2Giftlist.add(tempList);
                                            tempList = new ArrayList<GiftModel>();
                                        }
                                    }
                                    // Adds the final partial page. When the size is a multiple of
                                    // eight, tempList is empty here and nothing is added.
                                    if (tempList.size() > 0) {
                                        //新的一页
                                        box2Giftlist.add(tempList);
                                    }
                                    //阿语模式
                                    if (LanguageUtil.isArabicLocale()) {
                                        // Reversing the page order makes paging run right to left.
                                        // The gifts keep their order inside each page.
                                        Collections.reverse(box2Giftlist);
                                    }

                                    // A new adapter is built for each reply, which replaces any
                                    // bag pages shown before.
                                    bagPagerAdapter = new GiftBagFragmentPagerAdapter(getChildFragmentManager());
                                    bagPagerAdapter.setData(box2Giftlist);
                                    vpBagGift.setAdapter(bagPagerAdapter);

                                    // Shows one indicator dot per page, in white for the current
                                    // page and grey for the others, with a 6 dp gap converted to
                                    // pixels.
                                    MyCircleNavigator indicatorNavigator = new MyCircleNavigator(activity);
                                    indicatorNavigator.setCircleCount(box2Giftlist.size());
                                    indicatorNavigator.setCircleColor(Color.WHITE);
                                    indicatorNavigator.setCircleNoSelectColor(0xff4A4A58);
                                    indicatorNavigator.setCircleSpacing(SizeUtils.dp2px(6));
                                    magicBagIndicator.setNavigator(indicatorNavigator);
                                    // Links the dots to the pager, so swiping moves the
                                    // highlighted dot.
                                    ViewPagerHelper.bind(magicBagIndicator, vpBagGift);
                                    if (LanguageUtil.isArabicLocale() && box2Giftlist.size() > 1) {
                                        // After the reversal, the first gifts are on the last
                                        // page, so the pager opens there. For three pages it opens
                                        // at index 2. With one page no jump is needed.
                                        vpBagGift.setCurrentItem(box2Giftlist.size() - 1);
                                    }

                                } else {
                                    //空的数据
                                    llEmpty.setVisibility(View.VISIBLE);
                                }


                            } else if (apiObjResponse != null) {
                                //异常情况，提示错误
                                showToast4(apiObjResponse.getMsg());
                            } else {
                                //异常情况，提示错误
                                showToast4(getResString(R.string.user_page_error_net_again) + type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2012:
                        try {
                            ApiListResponse<GiftModel> giftListResponse = (ApiListResponse<GiftModel>) result;
                            if (giftListResponse != null && giftListResponse.isSuccessed()) {
                                // The 2012 reply fills the same list as 700067 and rebuilds the
                                // coin pager the same way.
                                boxGiftList = giftListResponse.getResult();
                                if (boxGiftList != null) {
                                    setupBoxPager();
                                }
                            } else {
                                //异常情况，提示错误
                                showToast4(giftListResponse.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 20009:
                        try {
                            ApiObjResponse<GiftDialogModel> giftDialogModelApiObjResponse = (ApiObjResponse<GiftDialogModel>) result;
                            if (giftDialogModelApiObjResponse != null && giftDialogModelApiObjResponse.isSuccessed() && giftDialogModelApiObjResponse.getResult() != null) {
                                GiftDialogModel giftDialogModel = giftDialogModelApiObjResponse.getResult();
                                // Replaces the diamond list, rebuilds its pager, and tells
                                // listeners about the new list with UpdateGiftListEvent. A null
                                // gift_list skips both steps but still runs the image toggle
                                // below.
                                giftList = giftDialogModel.getGift_list();
                                if (giftList != null) {
                                    setupGiftPager();
                                    EventUtil.post(new UpdateGiftListEvent(giftList));
                                }
                                // Calling equals on the literal means a null pack_img falls to the
                                // else branch, which shows ivGiftOne.
                                if ("packGift".equals(giftDialogModel.getPack_img())) {
                                    ivGiftOne.setVisibility(View.GONE);
                                    ivGiftTwo.setVisibility(View.VISIBLE);
                                } else {
                                    ivGiftOne.setVisibility(View.VISIBLE);
                                    ivGiftTwo.setVisibility(View.GONE);
                                }

                            } else if (giftDialogModelApiObjResponse != null) {
                                //异常情况，提示错误
                                showToast4(giftDialogModelApiObjResponse.getMsg());
                            } else {
                                //异常情况，提示错误
                                showToast4(getResString(R.string.user_page_error_net_again) + type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 700067:
                        try {
                            ApiObjResponse<GiftDialogModel> boxResponse = (ApiObjResponse<GiftDialogModel>) result;
                            if (boxResponse != null && boxResponse.isSuccessed() && boxResponse.getResult() != null) {
                                GiftDialogModel boxModel = boxResponse.getResult();
                                // The coin gift list is stored in boxGiftList. That is why the
                                // coin tab shows rlBoxlist and vpBox rather than a separate coin
                                // pager.
                                boxGiftList = boxModel.getGift_list();
                                if (boxGiftList != null) {
                                    setupBoxPager();
                                }
                            } else if (boxResponse != null) {
                                //异常情况，提示错误
                                showToast4(boxResponse.getMsg());
                            } else {
                                //异常情况，提示错误
                                showToast4(getResString(R.string.user_page_error_net_again) + type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2000011:
                        try {
                            // The loading dialog is closed first, so it goes away whether the
                            // reply succeeds or fails.
                            activity.closeLoadingDialog();
                            ApiObjResponse<SendGfitModel> giftDialogModelApiObjResponse = (ApiObjResponse<SendGfitModel>) result;
                            if (result != null && giftDialogModelApiObjResponse.isSuccessed()) {
                                UserModel u = activity.getSafeUser();
                                // Copies both balances from the reply's user into the session
                                // user, then stores that user back through setUser.
                                u.setDiamond_num(giftDialogModelApiObjResponse.getResult().getUser().getDiamond_num());
                                u.setCoin_num(giftDialogModelApiObjResponse.getResult().getUser().getCoin_num());
                                activity.setUser(u);
                                // Refreshes the shown balance for the account now in use. For "2"
                                // it shows diamonds and clears ivZs. For anything else it shows
                                // coins and selects ivZs.
                                if ("2".equals(useAccount)) {
                                    ivZs.setSelected(false);
                                    tvZuanshiNum.setText(activity.getSafeUser().getDiamond_num() + "");
                                } else {
                                    ivZs.setSelected(true);
                                    tvZuanshiNum.setText(activity.getSafeUser().getCoin_num() + "");
                                }

                                //广播出去
                                if (sendType == 0) {
                                    EventUtil.post(new SendGiftEvent(giftDialogModelApiObjResponse.getResult().getSend_all()));
                                } else if (sendType == 2) {
                                    EventUtil.post(new ChatSendGiftEvent(giftDialogModelApiObjResponse.getResult().getSend_all()));
                                } else if (sendType == 3) {
                                    EventUtil.post(new NestSendGiftEvent(giftDialogModelApiObjResponse.getResult().getSend_all()));
                                } else {
                                    EventUtil.post(new UserSendGiftEvent(giftDialogModelApiObjResponse.getResult().getSend_all()));
                                }
                                // Closes the dialog only after a successful send. A failed reply
                                // leaves it open with a toast.
                                dismiss();

                            } else if (giftDialogModelApiObjResponse != null) {
                                //异常情况，提示错误
                                showToast4(giftDialogModelApiObjResponse.getMsg());
                            } else {
                                //异常情况，提示错误
                                showToast4(activity.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onError(int type, int errorCode, Exception e) {
                // Network or parse errors log the request type and code, and close the loading
                // dialog. A failed send shows its own message. Any other request shows the retry
                // text with the type appended.
                LogUtil.logLongTagged("eee", "requestCode==" + type + "   responseCode==" + errorCode);
                activity.closeLoadingDialog();
                if (type == 2000011) {
                    showToast4(getResString(R.string.main_fail_send_gift));
                } else {
                    showToast4(getResString(R.string.user_page_error_net_again) + type);
                }
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectBagGiftEvent(SelectBagGiftEvent event) {
        LogUtil.logLongTagged("ttt", BaseJson.toJson(event.getGiftModel()));
        this.selectedBagGift = event.getGiftModel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectGiftEvent(SelectGiftEvent event) {
        this.selectedGift = event.getGiftModel();
    }

    /**
     * 收到麦位信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TellYouMicInfoEvent(TellYouMicInfoEvent event) {
        LogUtil.logLongTagged("xxx", "接收到TellYouMicInfoEvent事件");
        // Replaces micPlaceList. In the room's panel (no target user, not jsMode) the picker then
        // follows it: a mic whose user left is no longer offered or sent to, and only a mic the
        // user had checked stays checked.
        this.micPlaceList = event.getMicPlaceModelList();
        // The rebuild needs bound views and an adapter, so it is skipped before onCreateView and
        // after unbind. In the target-user form and in jsMode it is also skipped, and only
        // micPlaceList is replaced.
        if (ivSelected != null && micAdapter != null && targetUser == null && !jsMode && micPlaceList != null) {
            // Checked state is carried over by wowo id rather than by object, because the new list
            // holds new MicPlaceModel objects. For example, if A and B were checked and the new
            // list has A and C, then A stays checked, C starts unchecked and B is dropped.
            List<String> checked = new ArrayList<String>();
            for (int i = 0; i < selectedMics.size(); i++) {
                checked.add(selectedMics.get(i).getMic_wowo_id());
            }
            availableMics = new ArrayList<MicPlaceModel>();
            selectedMics.clear();
            for (int i = 0; i < micPlaceList.size(); i++) {
                MicPlaceModel mic = micPlaceList.get(i);
                if (mic.getIs_null() == 0 && !StringUtils.isEmpty(mic.getMic_wowo_id()) && !mic.getMic_wowo_id().equals(activity.getSafeUser().getWowo_id())) {
                    mic.setIschecked(checked.contains(mic.getMic_wowo_id()));
                    availableMics.add(mic);
                    if (mic.isIschecked()) {
                        selectedMics.add(mic);
                    }
                }
            }
            // The all-selected mark is set only when at least one mic is available and every one
            // of them is checked. In the example above it is cleared, because only one of the two
            // is checked.
            ivSelected.setSelected(availableMics.size() > 0 && selectedMics.size() == availableMics.size());
            micAdapter.setNewData(availableMics);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //取消注册
        EventUtil.unregister(this);
        LogUtil.logLongTagged("test_app", "Dismiss 送礼物对话框");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog and its view are created. It
        // gives a frameless dialog with the translucent, title-less theme.
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = R.style.Translucent_NoTitle;
        setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding order matters. ButterKnife fills the view fields, the recipient lists are
        // built, setupMicList creates micAdapter, and only then can bindListeners attach the mic
        // click handler to micAdapter.
        View view = inflater.inflate(R.layout.dialog_gift, container, false);
        ButterKnife.bind(this, view);
        // The diamond balance is shown first, which matches the default useAccount of "2" and the
        // gift tab.
        tvZuanshiNum.setText(activity.getSafeUser().getDiamond_num() + "");
        llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //初始化默认选择数据
        if (targetUser != null) {
            // For a known target, one synthetic mic entry is built from micNum and the user's
            // nickname and wowo id. It becomes the only recipient, and the picker row is hidden.
            MicPlaceModel target = new MicPlaceModel();
            target.setMic_num(micNum);
            target.setMic_nickname(targetUser.getNickname());
            target.setMic_wowo_id(targetUser.getWowo_id());
            selectedMics.add(target);
            rlMicClick.setVisibility(View.GONE);
        }
        if (micPlaceList != null && targetUser == null) {
            try {
                //先移除空位和自己
                availableMics = new ArrayList<MicPlaceModel>();
                for (int i = 0; i < micPlaceList.size(); i++) {
                    // In jsMode every seat is kept as it is. Otherwise only occupied seats are
                    // kept: is_null must be 0, the wowo id must be non-empty, and the id must
                    // differ from the current user's.
                    if (jsMode) {
                        availableMics.add(micPlaceList.get(i));
                    } else {
                        if (micPlaceList.get(i).getIs_null() == 0 && !StringUtils.isEmpty(micPlaceList.get(i).getMic_wowo_id()) && !micPlaceList.get(i).getMic_wowo_id().equals(activity.getSafeUser().getWowo_id())) {
                            availableMics.add(micPlaceList.get(i));
                        }
                    }
                }
                //默认选择所有麦位
                if (availableMics.size() > 0) {
                    // Every available mic starts checked.
                    for (int i = 0; i < availableMics.size(); i++) {
                        availableMics.get(i).setIschecked(true);
                        selectedMics.add(availableMics.get(i));
                    }
                    ivSelected.setSelected(true);
                    rlMicClick.setVisibility(View.VISIBLE);
                } else {
                    rlMicClick.setVisibility(View.GONE);
                }

                try {
                    // These logs list how many mics are available and selected, and each mic's
                    // icon. A logging failure is caught so it cannot stop the dialog from being
                    // built.
                    LogUtil.logLongTagged("xxx", "麦位数据条目===" + availableMics.size());
                    LogUtil.logLongTagged("xxx", "选择数据条目===" + selectedMics.size());
                    for (int i = 0; i < availableMics.size(); i++) {
                        LogUtil.logLongTagged("xxx", "麦位头像列表【" + i + "】===" + availableMics.get(i).getMic_icon());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // 生成麦位适配器，设置上去
        setupMicList();//将麦位选人的列表设置出来
        bindListeners();

        //显示分页数据,setup两个tab，一个钻石tab，一个金币tab
        if (giftList != null && giftList.size() > 0) {
            setupGiftPager();
        }
        // The three list requests run independently and their replies may arrive in any order.
        // Each reply fills only its own pager, so no order is required.
        loadDiamondGifts();
        loadCoinGifts();
        loadBagGifts();
        // Only the diamond tab is highlighted here. giftType already defaults to 0, which matches
        // this tab.
        selectGiftTab();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which sets every bound view field to null. Event handlers that
        // arrive after this must not touch those fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = null;
        try {
            // The dialog's window is fetched inside a try. If there is no dialog or no window,
            // styling is skipped and the dialog still starts.
            window = getDialog().getWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Pins the sheet to the bottom-left with full width and content height. The
            // transparent background keeps the layout's own rounded or clear areas visible.
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * 加载背包礼物列表
     */
    public void loadBagGifts() {
        // This loads the bag (request 200010). The response fills the bag pager
        // or shows llEmpty.
        HashMap<String, String> params = this.getDeviceParams();
        // The bag list is looked up by the user's wowo_id, while the diamond and coin lists use
        // user_id and room_id.
        params.put("wowo_id", activity.getSafeUser().getWowo_id());
        sendRequest("POST", InterfaceAddress.GIFT_BAG_LIST, params, 200010);
    }

    /**
     * 加载钻石礼物列表
     */
    public void loadDiamondGifts() {
        HashMap<String, String> params = this.getDeviceParams();
        params.put("room_id", roomId);
        params.put("user_id", activity.getSafeUser().getUser_id());
        // use_account "2" asks for diamond gifts. The reply comes back as type 20009 and fills
        // giftList.
        params.put("use_account", "2");
        sendRequest("POST", InterfaceAddress.GIFT_LIST, params, 20009);
    }

    /**
     * 显示出礼物盒子的内容
     */
    public void setupBoxPager() {
        // Uses the same eight-per-page split and right-to-left handling as the other pagers. An
        // empty boxGiftList gives zero pages and zero dots.
        List<List<GiftModel>> giftlist = new ArrayList<>();
        List<GiftModel> tempList = new ArrayList<>();
        for (int i = 0; i < boxGiftList.size(); i++) {
            tempList.add(boxGiftList.get(i));
            if (tempList.size() >= 8) {
                //新的一页
                giftlist.add(tempList);
                tempList = new ArrayList<GiftModel>();
            }
        }
        if (tempList.size() > 0) {
            //新的一页
            giftlist.add(tempList);
        }
        //阿语模式
        if (LanguageUtil.isArabicLocale()) {
            Collections.reverse(giftlist);
        }
        try {
            boxPagerAdapter = new GiftFragmentPagerAdapter(getChildFragmentManager());
            // Marks these pages as coin pages ("1"). The diamond pager passes "2" in the same
            // place.
            boxPagerAdapter.setUse_account("1");
            boxPagerAdapter.setData(giftlist);
            vpBox.setAdapter(boxPagerAdapter);

            MyCircleNavigator indicatorNavigator = new MyCircleNavigator(activity);
            indicatorNavigator.setCircleCount(giftlist.size());
            indicatorNavigator.setCircleColor(Color.WHITE);
            indicatorNavigator.setCircleNoSelectColor(0xff4A4A58);
            indicatorNavigator.setCircleSpacing(SizeUtils.dp2px(6));
            magicBoxIndicator.setNavigator(indicatorNavigator);
            ViewPagerHelper.bind(magicBoxIndicator, vpBox);
            if (LanguageUtil.isArabicLocale() && giftlist.size() > 1) {
                vpBox.setCurrentItem(giftlist.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示出礼物的内容
     */
    public void setupGiftPager() {
        // Needs giftList to be non-null. Both callers check this first. Otherwise this mirrors
        // setupBoxPager with account "2", using vpGift and magicIndicator.
        List<List<GiftModel>> giftlist = new ArrayList<>();
        List<GiftModel> tempList = new ArrayList<>();
        for (int i = 0; i < giftList.size(); i++) {
            tempList.add(giftList.get(i));
            if (tempList.size() >= 8) {
                //新的一页
                giftlist.add(tempList);
                tempList = new ArrayList<GiftModel>();
            }
        }
        if (tempList.size() > 0) {
            //新的一页
            giftlist.add(tempList);
        }
        //阿语模式
        if (LanguageUtil.isArabicLocale()) {
            Collections.reverse(giftlist);
        }
        try {
            giftPagerAdapter = new GiftFragmentPagerAdapter(getChildFragmentManager());
            giftPagerAdapter.setUse_account("2");
            giftPagerAdapter.setData(giftlist);
            vpGift.setAdapter(giftPagerAdapter);
            MyCircleNavigator indicatorNavigator = new MyCircleNavigator(activity);
            indicatorNavigator.setCircleCount(giftlist.size());
            indicatorNavigator.setCircleColor(Color.WHITE);
            indicatorNavigator.setCircleNoSelectColor(0xff4A4A58);
            indicatorNavigator.setCircleSpacing(SizeUtils.dp2px(6));
            magicIndicator.setNavigator(indicatorNavigator);
            ViewPagerHelper.bind(magicIndicator, vpGift);
            if (LanguageUtil.isArabicLocale() && giftlist.size() > 1) {
                vpGift.setCurrentItem(giftlist.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送礼物
     */
    public final void sendGift() {
        // Recipients are joined by wowo id with "###". For example, A, B and C become "A###B###C",
        // one recipient gives just "A", and none gives an empty string.
        String allWowoIDS = "";

        if (jsMode) {
            // In jsMode, a random gift sent in a quantity above one is refused with a toast. The
            // gift checked is the bag gift on tab 1 and the shared selected gift otherwise.
            if (this.giftCount > 1 && (giftType == 1 ? selectedBagGift : selectedGift).getIs_random_gift() == 1) {
                //随机礼物不能建送
                showToast4(activity.getStrRes(R.string.baoxiangleiliwuzhike_1779580053d9b653b3001d3b49c1112a));
                activity.closeLoadingDialog();
            } else {
                // The JsModel carries the send endpoint, the user, the quantity, the room and the
                // recipients. It is turned into JSON and handed off through JsCallBackEvent rather
                // than sent from here.
                JsModel jsModel = new JsModel();
                jsModel.setType("2");
                jsModel.setNet_url(InterfaceAddress.SEND_GIFT);
                jsModel.setUser_id(activity.getSafeUser().getUser_id());
                jsModel.setBuy_num(giftCount + "");
                jsModel.setRoom_id(roomId);
                for (int i = 0; i < selectedMics.size(); i++) {
                    allWowoIDS += selectedMics.get(i).getMic_wowo_id();
                    if (i != selectedMics.size() - 1) {
                        allWowoIDS += "###";
                    }
                }
                jsModel.setTo_wowo_ids(allWowoIDS);
                switch (giftType) {
                    case 0:
                    case 2:
                        //钻石或金币礼物
                        jsModel.setUse_account(useAccount);
                        jsModel.setGift_id(selectedGift.getGift_id());
                        jsModel.setGift_status("1");
                        String info = BaseJson.toJson(jsModel);
                        JsCallBackEvent jsCallBackEvent = new JsCallBackEvent();
                        jsCallBackEvent.setData(info);
                        EventUtil.post(jsCallBackEvent);
                        dismiss();
                        break;
                    case 1:
                        //背包礼物
                        jsModel.setGift_id(selectedBagGift.getGift_id());
                        jsModel.setGift_status("2");
                        String bagInfo = BaseJson.toJson(jsModel);
                        JsCallBackEvent jsCallBackEvent2 = new JsCallBackEvent();
                        jsCallBackEvent2.setData(bagInfo);
                        EventUtil.post(jsCallBackEvent2);
                        dismiss();

                        break;
                }
            }

        } else {
            // Quantity 99999 on the bag tab means "all". That choice is refused when more than one
            // recipient is checked, before any parameters are built.
            if (giftType == 1 && giftCount == 99999 && selectedMics.size() > 1) {
                //全部礼物不能同时赠送不同的人
                showToast4(getResString(R.string.zengsongquanbuliwubu));
                return;
            }
            HashMap<String, String> params = this.getDeviceParams();
            params.put("user_id", activity.getSafeUser().getUser_id());
            for (int i = 0; i < selectedMics.size(); i++) {
                allWowoIDS += selectedMics.get(i).getMic_wowo_id();
                if (i != selectedMics.size() - 1) {
                    allWowoIDS += "###";
                }
            }
            String allMicnums = "";
            // Mic numbers are joined in the same order as the wowo ids, so position N in
            // to_micnums belongs to position N in to_wowo_ids. For example, mics 1 and 4 give
            // "1###4".
            for (int i = 0; i < selectedMics.size(); i++) {
                allMicnums += selectedMics.get(i).getMic_num();
                if (i != selectedMics.size() - 1) {
                    allMicnums += "###";
                }
            }
            LogUtil.logLongTagged("测试礼物", "送礼物人IDS===" + allWowoIDS);
            params.put("to_wowo_ids", allWowoIDS);
            params.put("to_micnums", allMicnums);
            params.put("quantity", giftCount + "");
            params.put("room_id", roomId);

            // A sendType outside 0 to 3 adds no send_type parameter.
            switch (sendType) {
                case 0:
                    params.put("send_type", "room");
                    break;
                case 1:
                    params.put("send_type", "home");
                    break;
                case 2:
                    params.put("send_type", "chat");
                    break;
                case 3:
                    params.put("send_type", "cp");
                    break;
            }

            switch (giftType) {
                case 0:
                case 2:
                    //钻石或金币礼物
                    params.put("use_account", useAccount);
                    params.put("gift_id", selectedGift.getGift_id());
                    params.put("status", "1");
                    // A random gift with a quantity above one is refused here, after the
                    // parameters are built. The dialog then stays open and nothing is posted.
                    if (giftCount > 1 && selectedGift.getIs_random_gift() == 1) {
                        //随机礼物不能建送
                        showToast4(activity.getStrRes(R.string.baoxiangleiliwuzhike_1779580053d9b653b3001d3b49c1112a));
                        activity.closeLoadingDialog();
                    } else {
                        // The request itself is left to the GiftSendDialogEvent subscriber, which
                        // receives sendType and the full parameter map. This dialog closes right
                        // after posting.
                        EventUtil.post(new GiftSendDialogEvent(sendType, params));
                        dismiss();
                    }
                    break;
                case 1:
                    //背包礼物
                    params.put("gift_id", selectedBagGift.getGift_id());
                    params.put("status", "2");
                    if (this.giftCount > 1 && this.selectedBagGift.getIs_random_gift() == 1) {
                        //随机礼物不能建送
                        showToast4(activity.getStrRes(R.string.baoxiangleiliwuzhike_1779580053d9b653b3001d3b49c1112a));
                        activity.closeLoadingDialog();
                    } else {
                        // A bag send is handed off the same way, with status "2" and no
                        // use_account.
                        EventUtil.post(new GiftSendDialogEvent(sendType, params));
                        dismiss();
                    }

                    break;
            }
        }

    }

    /**
     * 加载金币礼物列表
     */
    public void loadCoinGifts() {
        // use_account "1" asks for coin gifts. The reply comes back as type 700067 and feeds the
        // coin pager through boxGiftList.
        HashMap<String, String> params = this.getDeviceParams();
        params.put("room_id", roomId);
        params.put("user_id", activity.getSafeUser().getUser_id());
        params.put("use_account", "1");
        sendRequest("POST", InterfaceAddress.GIFT_LIST, params, 700067);
    }

    /**
     * 生成麦位适配器，设置上去
     */
    public void setupMicList() {
        // The adapter starts with the current availableMics. Later changes reach it through
        // setNewData, including the case where the mic handler replaces availableMics with a new
        // list.
        micAdapter = new GiftMicAdapter(activity, availableMics);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rvList.setLayoutManager(myLinearLayoutManager);
        rvList.setAdapter(micAdapter);
    }

    /**
     * 绑定监听
     */
    public void bindListeners() {
        llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logLong("点空了");
            }
        });
        // The back key closes the dialog, and returning true consumes it. Every other key falls
        // through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        rlAllClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击我的钻石
                if ("2".equals(useAccount)) {
                    activity.launchActivity(HPayCoinActivity.class);
                } else {
                    activity.launchActivity(HGoldActivity.class);
                }
                reportPoint("home_msg_friend_gift_click_zsyue");
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // 500ms 内重复点击不处理
                if (System.currentTimeMillis() - lastSendTime > 500) {
                    lastSendTime = System.currentTimeMillis();
                    if (UtilsHelper.isNetworkConnected(activity)) {
                        switch (giftType) {
                            case 0:
                            case 2:
                                //钻石或金币礼物
                                if (selectedGift == null) {
                                    showToast4(activity.getStrRes(R.string.qingxuanzeyaozengson_64cae7b4208271b99a559e05e9016e03));
                                } else {
                                    if (selectedMics == null || selectedMics.size() == 0) {
                                        showToast4(getResString(R.string.qingxuanzeyaozengson));
                                    } else {
                                        // The check uses the gift's own account, not the tab. The
                                        // cost is price times count times recipients. For example,
                                        // price 10, count 3 and 2 mics cost 60. Accounts other
                                        // than 1 or 2 do nothing.
                                        switch (selectedGift.getUse_account()) {
                                            case 1:
                                                if (activity.getSafeUser().getCoin_num() >= selectedGift.getPrice() * giftCount * selectedMics.size()) {
                                                    sendGift();
                                                } else {
                                                    new HOkAndCancelDialog(activity,
                                                            getString(R.string.gold_diamond_no),
                                                            getResString(R.string.plate_yes),
                                                            new DialogOKCallBack() {
                                                                @Override
                                                                public void onClickOK() {
                                                                    // When coins fall short, diamonds are counted at the
                                                                    // configured exchange ratio, or 1 if there is no
                                                                    // config or no positive ratio. With 20 coins, 5
                                                                    // diamonds and a ratio of 10, the total is 70, which
                                                                    // covers a cost of 60.
                                                                    int exchangeRatio = 1;
                                                                    if (activity.getConfig() != null && activity.getConfig().getExchange_ratio() > 0) {
                                                                        exchangeRatio = activity.getConfig().getExchange_ratio();
                                                                    }

                                                                    if (activity.getSafeUser().getCoin_num() + activity.getSafeUser().getDiamond_num() * exchangeRatio >= selectedGift.getPrice() * giftCount * selectedMics.size()) {
                                                                        sendGift();
                                                                    } else {
                                                                        new HOkAndCancelDialog(activity,
                                                                                getResString(R.string.nidezuanshiyuebuzu7),
                                                                                getResString(R.string.quchongzhis),
                                                                                new DialogOKCallBack() {
                                                                                    @Override
                                                                                    public void onClickOK() {
                                                                                        // Both recharge prompts open HPayCoinActivity and
                                                                                        // close the gift dialog.
                                                                                        activity.launchActivity(HPayCoinActivity.class);
                                                                                        dismiss();
                                                                                    }

                                                                                    @Override
                                                                                    public void onClickCancel() {

                                                                                    }
                                                                                }).show();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onClickCancel() {

                                                                }
                                                            }).show();
                                                }
                                                break;
                                            case 2:
                                                if (activity.getSafeUser().getDiamond_num() >= selectedGift.getPrice() * giftCount * selectedMics.size()) {
                                                    sendGift();
                                                } else {
                                                    new HOkAndCancelDialog(activity,
                                                            getResString(R.string.nidezuanshiyuebuzu7),
                                                            getResString(R.string.quchongzhis),
                                                            new DialogOKCallBack() {
                                                                @Override
                                                                public void onClickOK() {
                                                                    activity.launchActivity(HPayCoinActivity.class);
                                                                    dismiss();
                                                                }

                                                                @Override
                                                                public void onClickCancel() {

                                                                }
                                                            }).show();
                                                }
                                                break;
                                        }


                                    }
                                }
                                break;
                            case 1:
                                //背包礼物
                                if (selectedBagGift == null) {
                                    showToast4(activity.getStrRes(R.string.qingxuanzeyaozengson_64cae7b4208271b99a559e05e9016e03));
                                } else {
                                    if (selectedMics == null || selectedMics.size() == 0) {
                                        showToast4(getResString(R.string.qingxuanzeyaozengson));
                                    } else {

                                        // Bag stock must cover count times recipients. For
                                        // example, count 3 with 2 mics needs 6, so a quantity of 5
                                        // shows the shortage dialog. A count of 99999 skips this
                                        // check, and sendGift applies its single-recipient rule
                                        // instead.
                                        if (giftCount * selectedMics.size() <= selectedBagGift.getQuantity()) {
                                            sendGift();
                                        } else if (giftCount == 99999) {
                                            //全部发送
                                            sendGift();
                                        } else {
                                            //弹框提示礼物数量不足
                                            HOkDialog okDialog = new HOkDialog(activity, activity.getStrRes(R.string.gailiwushuliangbuzu_16519c6f668971ab6cfc439b6d9bae11));
                                            okDialog.show();
                                        }
                                    }
                                }
                                break;
                        }

                        //埋点
                        reportPoint("home_msg_friend_gift_click_send");
                    } else {
                        showToast4(activity.getStrRes(R.string.zanwuwangluolianjieq_dc4214746ebbd8811d071b44ba848b2f));
                    }


                }

            }
        });
        ivNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //礼物数量组件
                ivSelectnum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_pulldown);
                // A new popup is built on each tap and given the current giftType. The arrow shows
                // the pull-down drawable while the popup is open.
                HGiftNumPopWindow popWindow = new HGiftNumPopWindow(activity, giftType, new GiftNumSelectCallBack() {
                    @Override
                    public void onSelectNum(int num) {
                        //选择礼物数量的回调
                        giftCount = num;
                        // Only on the bag tab is 99999 shown as the "all" text. On other tabs it
                        // would show as the plain number.
                        if (giftCount == 99999 && giftType == 1) {
                            tvNum.setText(activity.getStrRes(R.string.quanbu_a8b0c20416853bda54120bf19477ad11));
                        } else {
                            tvNum.setText(num + "");
                        }

                        // Both a pick and a dismissal set the arrow back to the upturn drawable.
                        ivSelectnum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_upturn);
                    }
                });
                popWindow.toggle(ivNum);
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //消失监听
                        ivSelectnum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_upturn);
                    }
                });
            }
        });
        llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to diamonds resets the account, the balance display, the tab highlight
                // and the visible list. It also sets the count back to 1 and clears the shared
                // gift selection.
                useAccount = "2";
                ivZs.setSelected(false);
                tvZuanshiNum.setText(activity.getSafeUser().getDiamond_num() + "");
                //送礼物
                giftType = 0;//赠送的礼物
                llGift.setSelected(true);
                llGold.setSelected(false);
                flBag.setSelected(false);
                vGiftBottom.setVisibility(View.VISIBLE);
                vGoldBottom.setVisibility(View.GONE);
                vBagBottom.setVisibility(View.GONE);
                rlGiftlist.setVisibility(View.VISIBLE);
                rlBagGiftlist.setVisibility(View.GONE);
                rlBoxlist.setVisibility(View.GONE);
                //初始化数字和选择的礼物
                tvNum.setText("1");
                giftCount = 1;
                selectedGift = null;
                // Tells the diamond pages, with account "2", to refresh their selection state now
                // that selectedGift is null.
                EventUtil.post(new RefreshGiftStateEvent("2", -1));
                reportPoint("home_msg_friend_gift_click_zs");
            }
        });
        llBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bag tab keeps selectedBagGift and posts no refresh event, so a bag gift
                // picked earlier is still the one sent. The shown balance switches back to
                // diamonds.
                giftType = 1;
                useAccount = "2";
                ivZs.setSelected(false);
                tvZuanshiNum.setText(activity.getSafeUser().getDiamond_num() + "");
                llGift.setSelected(false);
                llGold.setSelected(false);
                flBag.setSelected(true);
                vGiftBottom.setVisibility(View.GONE);
                vGoldBottom.setVisibility(View.GONE);
                vBagBottom.setVisibility(View.VISIBLE);
                rlGiftlist.setVisibility(View.GONE);
                rlBagGiftlist.setVisibility(View.VISIBLE);
                rlBoxlist.setVisibility(View.GONE);
                //初始化数字
                tvNum.setText("1");
                giftCount = 1;

                reportPoint("home_msg_friend_gift_click_beibao");
            }
        });
        llGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to coins puts coin amounts in the balance view and selects ivZs. It
                // shows the coin pager inside rlBoxlist, resets the count, clears the shared
                // selection and posts the refresh event with account "1".
                useAccount = "1";
                ivZs.setSelected(true);
                tvZuanshiNum.setText(activity.getSafeUser().getCoin_num() + "");
                //送星
                giftType = 2;//赠送的礼物
                llGift.setSelected(false);
                llGold.setSelected(true);
                flBag.setSelected(false);
                vGiftBottom.setVisibility(View.GONE);
                vGoldBottom.setVisibility(View.VISIBLE);
                vBagBottom.setVisibility(View.GONE);
                rlGiftlist.setVisibility(View.GONE);
                rlBagGiftlist.setVisibility(View.GONE);
                rlBoxlist.setVisibility(View.VISIBLE);
                //初始化数字和选择的礼物
                tvNum.setText("1");
                giftCount = 1;
                selectedGift = null;
                EventUtil.post(new RefreshGiftStateEvent("1", -1));
                reportPoint("home_msg_friend_gift_click_coin");
            }
        });
        micAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //判断当前的是否同选择，反正都直接取反。
                if (availableMics.get(position).isIschecked()) {
                    availableMics.get(position).setIschecked(false);
                    ivSelected.setSelected(false);
                } else {
                    availableMics.get(position).setIschecked(true);
                    boolean isAll = true;
                    for (int i = 0; i < availableMics.size(); i++) {
                        if (!availableMics.get(i).isIschecked()) {
                            isAll = false;
                        }
                    }
                    if (isAll) {
                        ivSelected.setSelected(true);
                    }
                }
                micAdapter.setNewData(availableMics);
                //更新数据
                selectedMics.clear();
                for (int i = 0; i < availableMics.size(); i++) {
                    if (availableMics.get(i).isIschecked()) {
                        selectedMics.add(availableMics.get(i));
                    }
                }
                //结果展示
                try {
                    // The label goes by count. For example, with 3 mics available, checking 3
                    // shows all, 2 shows mics, 1 shows mic and 0 shows none.
                    if (selectedMics != null && selectedMics.size() == availableMics.size()) {
                        ivSelected.setText(activity.getStrRes(R.string.all));
                    } else if (selectedMics != null && selectedMics.size() == 1) {
                        ivSelected.setText(activity.getStrRes(R.string.mic));
                    } else if (selectedMics != null && selectedMics.size() > 1) {
                        ivSelected.setText(activity.getStrRes(R.string.mics));
                    } else {
                        ivSelected.setText(activity.getStrRes(R.string.none));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择所有麦位
                if (ivSelected.isSelected()) {
                    ivSelected.setSelected(false);
                    for (int i = 0; i < availableMics.size(); i++) {
                        availableMics.get(i).setIschecked(false);
                    }
                } else {
                    ivSelected.setSelected(true);
                    for (int i = 0; i < availableMics.size(); i++) {
                        availableMics.get(i).setIschecked(true);
                    }
                }
                micAdapter.setNewData(availableMics);
                //更新数据
                selectedMics.clear();
                for (int i = 0; i < availableMics.size(); i++) {
                    if (availableMics.get(i).isIschecked()) {
                        selectedMics.add(availableMics.get(i));
                    }
                }
                //结果展示
                try {
                    if (selectedMics != null && selectedMics.size() == availableMics.size()) {
                        ivSelected.setText(activity.getStrRes(R.string.all));
                    } else if (selectedMics != null && selectedMics.size() == 1) {
                        ivSelected.setText(activity.getStrRes(R.string.mic));
                    } else if (selectedMics != null && selectedMics.size() > 1) {
                        ivSelected.setText(activity.getStrRes(R.string.mics));
                    } else {
                        ivSelected.setText(activity.getStrRes(R.string.none));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void selectGiftTab() {
        // Only the gift tab's highlight and underline change here. giftType, useAccount and the
        // visible list are left unchanged.
        llGift.setSelected(true);
        vGiftBottom.setVisibility(View.VISIBLE);
    }
}
