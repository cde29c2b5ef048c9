/*
 * Dialog shown at the bottom of the screen that lets the user pick an ordinary or a magic face and
 * choose mic seats in a chat room to receive it. onCreateView binds the views, registers for
 * events, fires the two face list requests and builds the mic row, and the shared callback turns
 * each reply into pager pages with indicator dots. The chosen face arrives through
 * SendMicFaceMFEvent and the chosen seats live in selectedMicList. The send button checks both
 * plus the diamond balance, then hands the request off as a GiftSendDialogEvent or, when selectAll
 * is set, a JS callback event.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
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
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.SendMicFaceEvent;
import com.lorrotro.sweetchat.event.SendMicFaceMFEvent;
import com.lorrotro.sweetchat.event.TellYouMicInfoEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.GiftNumSelectCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.MfMicfaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftMicAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.MicFaceFragmentPagerAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.MicFaceMFFragmentPagerAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCircleNavigator;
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
 * 麦位表情（普通表情 / 魔法表情）
 */

@SuppressLint("ValidFragment")
public class HMicFaceDialog extends BaseFragmentDialog {
    /**
     * Pager of ordinary faces, fifteen per page, filled when the room face list arrives;
     * magicIndicator draws its page dots.
     */
    @Bind(R.id.vp_gift)
    public ViewPager vpGift;
    @Bind(R.id.rl_giftlist)
    public RelativeLayout rlGiftlist;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @Bind(R.id.ll_zsq)
    public LinearLayout llZsq;
    @Bind(R.id.ll_pt_face)
    public LinearLayout llPtFace;
    /**
     * Pager of magic faces, eight per page, with miMagicPoint as its page dots; llMfFace is the
     * panel the magic tab shows.
     */
    @Bind(R.id.vp_mf_gift)
    public ViewPager vpMfGift;
    @Bind(R.id.rl_mf_giftlist)
    public RelativeLayout rlMfGiftlist;
    @Bind(R.id.ll_mf_face)
    public LinearLayout llMfFace;
    @Bind(R.id.fl_all_face)
    public FrameLayout flAllFace;
    @Bind(R.id.ll_all_face)
    public LinearLayout llAllFace;
    /**
     * Used as the all-selected switch: its selected state tracks whether every offered seat is
     * checked, and its text shows the all, mic, mics or none label.
     */
    @Bind(R.id.iv_selected)
    public TextView ivSelected;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    /**
     * Mic picker row; the ordinary tab hides it and the magic tab shows it only when at least one
     * seat is offered.
     */
    @Bind(R.id.rl_mic_click)
    public RelativeLayout rlMicClick;
    @Bind(R.id.fl_ordinary)
    public FrameLayout flOrdinary;
    @Bind(R.id.v_ordinary_bottom)
    public View vOrdinaryBottom;
    @Bind(R.id.fl_magic)
    public FrameLayout flMagic;
    @Bind(R.id.v_magic_bottom)
    public View vMagicBottom;
    @Bind(R.id.tv_zuanshi_num)
    public TextView tvZuanshiNum;
    @Bind(R.id.ll_zuanshi)
    public RelativeLayout llZuanshi;
    /**
     * Opens the quantity picker; tvNum shows the chosen count and ivSelectNum its arrow icon.
     */
    @Bind(R.id.rl_num)
    public RelativeLayout rlNum;
    @Bind(R.id.tv_num)
    public TextView tvNum;
    @Bind(R.id.iv_selectnum)
    public ImageView ivSelectNum;
    @Bind(R.id.fl_mic_click)
    public FrameLayout flMicClick;
    @Bind(R.id.mi_magic_point)
    public MagicIndicator miMagicPoint;
    @Bind(R.id.tv_send)
    public TextView tvSend;
    /**
     * Replaced by the server lists on success; onCreateView starts them as empty lists, and a
     * reply without a list can leave them null, which the paging code checks for.
     */
    public List<MicFaceModel> giftList;
    public List<MicFaceModel> magicGiftList;
    public MicFaceFragmentPagerAdapter faceAdapter;
    public MicFaceMFFragmentPagerAdapter faceMFAdapter;
    /**
     * Time of the last accepted tap on tvSend, used for the 500 ms guard against repeated sends.
     */
    public long lastClickTime;
    /**
     * Face to send; it stays null until a SendMicFaceMFEvent arrives, and send is refused while it
     * is null.
     */
    public MicFaceModel selectedFace = null;
    /**
     * Every seat given by the caller or the latest TellYouMicInfoEvent; availableMicList holds
     * these same model objects, so checking a seat in the row also sets ischecked on the caller's
     * models.
     */
    public List<MicPlaceModel> micPlaceList = new ArrayList<>();
    public List<MicPlaceModel> availableMicList = new ArrayList<>();
    public GiftMicAdapter micAdapter;
    public String roomId;
    /**
     * Checked subset of availableMicList in display order, rebuilt from the ischecked flags after
     * every toggle; sendGift and sendJsGift take their recipients from it.
     */
    public List<MicPlaceModel> selectedMicList = new ArrayList<>();
    /**
     * Quantity per recipient, set by the number picker; it multiplies the price in the balance
     * check.
     */
    public int giftNum = 1;//送礼物的数量
    public int vipPrice;
    /**
     * When true every seat is offered, empty ones and the user's own included, and send goes
     * through sendJsGift instead of sendGift.
     */
    public boolean selectAll;
    /**
     * 魔法表情到期时间
     */
    public int buyCount = 0;

    /**
     * Passes selectAll as false, so only occupied seats of other users are offered.
     */
    public HMicFaceDialog(@NonNull BaseActivity context, String roomId, List<MicPlaceModel> micPlaceList) {
        this(context, roomId, micPlaceList, false);
    }

    /**
     * Only stores the arguments; no view is touched before onCreateView. A null micPlaceList means
     * initAdapters offers no seats.
     */
    public HMicFaceDialog(@NonNull BaseActivity context, String roomId, List<MicPlaceModel> micPlaceList, boolean selectAll) {
        super(context);
        this.roomId = roomId;
        this.micPlaceList = micPlaceList;
        this.selectAll = selectAll;
    }

    /**
     * Dismisses on any SendMicFaceEvent, including the one this dialog posts itself after a
     * successful send reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceEvent(SendMicFaceEvent event) {
        dismiss();
    }

    /**
     * Stores the face carried by the event as the one to send; a later event simply overwrites it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceMFEvent(SendMicFaceMFEvent event) {
        selectedFace = event.getFaceModel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TellYouMicInfoEvent(TellYouMicInfoEvent event) {
        LogUtil.logWithTag("xxx", "接收到TellYouMicInfoEvent事件");
        // The stored list is replaced and, once the views exist, the offered and selected mics
        // and the mic row are rebuilt from it. Only a mic the user had checked stays checked.
        micPlaceList = event.getMicPlaceModelList();
        // Skipped while micAdapter is null because the mic row does not exist yet; initAdapters
        // reads micPlaceList itself when it runs.
        if (micAdapter != null) {
            // Ids are taken before the rebuild because initAdapters replaces availableMicList and
            // marks every new entry checked. Example: A and B checked, C not; the new seats A, C
            // and D come back all checked, and the loop below unchecks C and D, leaving only A.
            List<String> checked = new ArrayList<>();
            for (int i = 0; i < availableMicList.size(); i++) {
                if (availableMicList.get(i).isIschecked()) {
                    checked.add(availableMicList.get(i).getMic_wowo_id());
                }
            }
            // Cleared first because initAdapters appends every offered seat to selectedMicList
            // instead of resetting it.
            selectedMicList.clear();
            ivSelected.setSelected(false);
            initAdapters();
            for (int i = 0; i < availableMicList.size(); i++) {
                if (!checked.contains(availableMicList.get(i).getMic_wowo_id())) {
                    availableMicList.get(i).setIschecked(false);
                    selectedMicList.remove(availableMicList.get(i));
                    ivSelected.setSelected(false);
                }
            }
            // Needed again because initAdapters made a new GiftMicAdapter with no item click
            // listener; the other listeners are simply set once more.
            bindListeners();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here and
        // not in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.Translucent_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mic_face, container, false);
        // Order matters: views are bound before anything uses them, the lists exist before the
        // requests, and initAdapters must create micAdapter before bindListeners attaches a
        // listener to it.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the event handlers, which touch
        // bound views, only run while those views exist.
        EventUtil.register(this);
        giftList = new ArrayList<>();
        magicGiftList = new ArrayList<>();
        requestFaceList();
        requestMagicFaceList();
        initAdapters();
        bindListeners();
        // Shows the diamond balance the activity holds when the dialog opens.
        tvZuanshiNum.setText("" + activity.getUser_2().getDiamond_num());
        return view;
    }

    @Override
    public void initCallback() {
        // One callback serves all four request codes: parseResponse picks the fastjson
        // TypeReference so the generic result type survives parsing, and onSuccess casts back to
        // that same type, so the two switches must stay in step; any other code parses to null.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String resultStr) throws IOException {
                switch (requestCode) {
                    case 20009://房间表情
                        return JSON.parseObject(resultStr, new TypeReference<ApiListResponse<MicFaceModel>>() {
                        });
                    case 200019://魔法表情
                        return JSON.parseObject(resultStr, new TypeReference<ApiObjResponse<MfMicfaceModel>>() {
                        });
                    case 2000128://购买魔法表情
                        return JSON.parseObject(resultStr, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 200018://送表情
                        return JSON.parseObject(resultStr, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                activity.closeLoadingDialog();
                switch (requestCode) {
                    case 20009://房间表情
                        try {
                            ApiListResponse<MicFaceModel> listResponse = (ApiListResponse<MicFaceModel>) result;
                            // A null or failed reply falls to the else branch; for a null reply
                            // getMsg throws, the inner catch swallows it and no toast appears.
                            if (listResponse != null && listResponse.isSuccessed()) {
                                giftList = listResponse.getResult();
                                if (giftList != null) {
                                    List<List<MicFaceModel>> giftPageList = new ArrayList<>();
                                    List<MicFaceModel> tmpGiftList = new ArrayList<>();
                                    //把表情按15个分页
                                    for (int i = 0; i < giftList.size(); i++) {
                                        tmpGiftList.add(giftList.get(i));
                                        if (tmpGiftList.size() >= 15) {
                                            giftPageList.add(tmpGiftList);
                                            tmpGiftList = new ArrayList<>();
                                        }
                                    }
                                    //不足15个的加入
                                    if (tmpGiftList.size() > 0) {
                                        giftPageList.add(tmpGiftList);
                                    }
                                    // For Arabic the page order is reversed so the pager reads
                                    // right to left: 15, 15, 2 becomes 2, 15, 15.
                                    if (LanguageUtil.isArabicLocale()) {
                                        Collections.reverse(giftPageList);
                                    }
                                    try {
                                        // A new adapter on the child fragment manager replaces any
                                        // earlier one each time the list arrives; the offscreen
                                        // limit of 10 keeps up to ten pages on each side alive.
                                        faceAdapter = new MicFaceFragmentPagerAdapter(getChildFragmentManager());
                                        faceAdapter.setData(giftPageList);
                                        vpGift.setAdapter(faceAdapter);
                                        vpGift.setOffscreenPageLimit(10);
                                        //点指示器
                                        MyCircleNavigator pointNavigator = new MyCircleNavigator(activity);
                                        pointNavigator.setCircleCount(giftPageList.size());
                                        pointNavigator.setCircleColor(0xffffffff);
                                        pointNavigator.setCircleNoSelectColor(0xff4A4A58);
                                        pointNavigator.setCircleSpacing(SizeUtils.dp2px(6));
                                        magicIndicator.setNavigator(pointNavigator);
                                        ViewPagerHelper.bind(magicIndicator, vpGift);
                                        //处理一下如果是阿语当前设置默认选中页
                                        if (LanguageUtil.isArabicLocale() && giftPageList.size() > 1) {
                                            vpGift.setCurrentItem(giftPageList.size() - 1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    showToast4(listResponse.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 200019://魔法表情
                        try {
                            ApiObjResponse<MfMicfaceModel> response = (ApiObjResponse<MfMicfaceModel>) result;
                            if (response != null && response.isSuccessed()) {
                                // Besides the face list this reply carries magic_expires_date into
                                // buyCount and vip_price into vipPrice; a null result object
                                // throws here and is caught below.
                                magicGiftList = response.getResult().getMicface_list();
                                buyCount = response.getResult().getMagic_expires_date();
                                vipPrice = response.getResult().getVip_price();
                                if (magicGiftList != null) {
                                    List<List<MicFaceModel>> giftPageList = new ArrayList<>();
                                    ArrayList<MicFaceModel> tmpGiftList = new ArrayList<>();
                                    //把表情按8个分页
                                    for (int i = 0; i < magicGiftList.size(); i++) {
                                        tmpGiftList.add(magicGiftList.get(i));
                                        if (tmpGiftList.size() >= 8) {
                                            giftPageList.add(tmpGiftList);
                                            tmpGiftList = new ArrayList<>();
                                        }
                                    }
                                    //不足8个的加入
                                    if (tmpGiftList.size() > 0) {
                                        giftPageList.add(tmpGiftList);
                                    }
                                    if (LanguageUtil.isArabicLocale()) {
                                        Collections.reverse(giftPageList);
                                    }
                                    try {
                                        faceMFAdapter = new MicFaceMFFragmentPagerAdapter(getChildFragmentManager());
                                        faceMFAdapter.setData(giftPageList);
                                        vpMfGift.setAdapter(faceMFAdapter);
                                        vpMfGift.setOffscreenPageLimit(10);
                                        //点指示器
                                        MyCircleNavigator pointNavigator = new MyCircleNavigator(activity);
                                        pointNavigator.setCircleCount(giftPageList.size());
                                        pointNavigator.setCircleColor(0xffffffff);
                                        pointNavigator.setCircleNoSelectColor(0xff4A4A58);
                                        pointNavigator.setCircleSpacing(SizeUtils.dp2px(6));
                                        miMagicPoint.setNavigator(pointNavigator);
                                        ViewPagerHelper.bind(miMagicPoint, vpMfGift);
                                        //处理一下如果是阿语当前设置默认选中页
                                        if (LanguageUtil.isArabicLocale() && giftPageList.size() > 1) {
                                            vpMfGift.setCurrentItem(giftPageList.size() - 1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    showToast4(response.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2000128: {//购买魔法表情
                        ApiObjResponse<UserModel> apiObj = (ApiObjResponse<UserModel>) result;
                        if (apiObj != null && apiObj.isSuccessed()) {
                            UserModel model = apiObj.getResult();
                            activity.getUser_2().setDiamond_num(model.getDiamond_num());
                            /**魔法表情到期时间*/
                            buyCount = model.getMagic_expires_date();
                            // A successful reply whose magic_expires_date is 0 or less is still
                            // stored, but no success toast is shown.
                            if (buyCount > 0) {
                                showToast4(activity.getStrRes(R.string.goumaichenggong_68209b8d88008603ba7bde64ce65e3d9));
                            }
                        } else {
                            try {
                                showToast4(apiObj.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    case 200018: {//送表情
                        ApiObjResponse<UserModel> response = (ApiObjResponse<UserModel>) result;
                        if (response != null && response.isSuccessed()) {
                            UserModel s = response.getResult();
                            // The returned user carries the new balance, which is written to the
                            // activity's user before SendMicFaceEvent is posted with the chosen
                            // face.
                            activity.getUser_2().setDiamond_num(s.getDiamond_num());
                            EventUtil.post(new SendMicFaceEvent(selectedFace));
                            dismiss();
                        } else {
                            try {
                                showToast4(response.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception e) {
                // Any failure, for any request code, closes the loading dialog and shows the same
                // error toast.
                activity.closeLoadingDialog();
                showToast4(getResString(R.string.maiweibiaoqinghuoqus));
            }
        };
    }

    public void requestFaceList() {
        //房间表情
        HashMap<String, String> params = getDeviceParams();
        sendRequest("POST", InterfaceAddress.ROOM_FACE_LIST, params, 20009);
    }

    public void requestMagicFaceList() {
        //魔法表情
        HashMap<String, String> params = getDeviceParams();
        // The magic list is requested per user, and its reply carries the value stored in buyCount
        // and the VIP price.
        params.put("wowo_id", activity.getUser_2().getWowo_id());
        sendRequest("POST", InterfaceAddress.ROOM_FACE_LIST_MF, params, 200019);
    }

    //送礼物
    public void sendGift() {
        // Called from tvSend when selectAll is false, after it has checked that a face is chosen
        // and selectedMicList is not empty.
        activity.showLoadingDialog(false);
        HashMap<String, String> params = getDeviceParams();
        //自己的id
        params.put("wowo_id", activity.getSafeUser().getWowo_id());
        params.put("user_id", activity.getSafeUser().getUser_id());
        params.put("id", selectedFace.getId());
        // Recipients are flattened into two strings joined by ###, in selectedMicList order: seats
        // with ids a and b on mics 1 and 3 give to_wowo_ids a###b and to_micnums 1###3.
        String to_wowo_ids = "";
        String to_micnums = "";
        for (int i = 0; i < selectedMicList.size(); i++) {
            to_wowo_ids += selectedMicList.get(i).getMic_wowo_id();
            to_micnums += selectedMicList.get(i).getMic_num();
            if (i != selectedMicList.size() - 1) {
                to_wowo_ids += "###";
                to_micnums += "###";
            }
        }
        params.put("to_wowo_ids", to_wowo_ids);
        params.put("to_micnums", to_micnums);
        params.put("num", "" + giftNum);
        params.put("room_id", roomId);
        // No request is sent from here: the parameters are posted in a GiftSendDialogEvent with
        // code 10, and the dialog closes right away without waiting for any result.
        EventUtil.post(new GiftSendDialogEvent(10, params));
        dismiss();
    }

    //处理通过js送礼
    public void sendJsGift() {
        // Packs the same choice into a JsModel with type 6 and the face buy address, joining
        // recipient ids with ### but sending no mic numbers, then posts it as JSON in a
        // JsCallBackEvent and closes the dialog.
        JsModel jsModel = new JsModel();
        jsModel.setType("6");
        jsModel.setNet_url(InterfaceAddress.ROOM_FACE_BUY);
        //自己的id
        jsModel.setWowo_id(activity.getSafeUser().getWowo_id());
        jsModel.setUser_id(activity.getSafeUser().getUser_id());
        jsModel.setFace_id(selectedFace.getId());
        String to_wowo_ids = "";
        for (int i = 0; i < selectedMicList.size(); i++) {
            to_wowo_ids += selectedMicList.get(i).getMic_wowo_id();
            if (i != selectedMicList.size() - 1) {
                to_wowo_ids += "###";
            }
        }
        jsModel.setTo_wowo_ids(to_wowo_ids);
        jsModel.setBuy_num("" + giftNum);
        jsModel.setRoom_id(roomId);
        String json = BaseJson.toJson(jsModel);
        JsCallBackEvent jsCallBackEvent = new JsCallBackEvent();
        jsCallBackEvent.setData(json);
        EventUtil.post(jsCallBackEvent);
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = null;
        Window window = null;
        // getDialog can be null at this point; the resulting exception is caught, window stays
        // null and the styling is skipped.
        try {
            dialog = getDialog();
            window = dialog.getWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (window != null) {
            // A transparent background, bottom-left placement and full screen width with content
            // height make the dialog a sheet along the bottom edge.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation); // 添加动画
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getActivity();
        }
    }

    /**
     * 这里进行列表初始化处理，并且适配器
     */
    public void initAdapters() {
        // With no seat list the previous availableMicList is kept, which on the first call is the
        // empty list from the field initializer.
        if (micPlaceList != null) {
            try {
                //不为空说明麦上有人 , 、先获取有人图列表
                availableMicList = new ArrayList<>();
                for (int i = 0; i < micPlaceList.size(); i++) {
                    // selectAll offers every seat as given; otherwise a seat is offered only when
                    // getIs_null is 0, its mic wowo id is non-empty and that id differs from the
                    // current user's, so in this mode the user cannot pick themself.
                    if (selectAll) {
                        availableMicList.add(micPlaceList.get(i));
                    } else {
                        if (micPlaceList.get(i).getIs_null() == 0 && !StringUtils.isEmpty(micPlaceList.get(i).getMic_wowo_id()) && !micPlaceList.get(i).getMic_wowo_id().equals(activity.getSafeUser().getWowo_id())) {
                            availableMicList.add(micPlaceList.get(i));
                        }
                    }
                }
                //如果可选集合里面有值
                if (availableMicList.size() > 0) {//将可选集合里的值添加到选中集合里
                    //默认都选中
                    for (int i = 0; i < availableMicList.size(); i++) {
                        availableMicList.get(i).setIschecked(true);
                        selectedMicList.add(availableMicList.get(i));
                    }
                    //默认全选
                    ivSelected.setSelected(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.log("initAdapter:" + (micPlaceList != null ? micPlaceList.size() : 0) + "----" + availableMicList.size());
        // A new adapter and layout manager are made on each call, so bindListeners has to run
        // afterwards to attach the item click listener to this adapter.
        micAdapter = new GiftMicAdapter(activity, availableMicList);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(micAdapter);
    }

    public final void bindListeners() {
        // An empty listener still makes the view clickable, so taps on it are consumed here rather
        // than passed on to whatever lies beneath.
        llAllFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        flAllFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Toggles one seat, then derives everything else from the flags: ivSelected's all-selected
        // state, a fresh selectedMicList and the label. Example with three seats all checked:
        // tapping one unchecks it, clears ivSelected, leaves two selected and shows the mics
        // label; tapping it again rechecks it and, since all three are checked, sets ivSelected
        // again.
        micAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (availableMicList.get(position).isIschecked()) {//如果原来选中
                    //设置为未选中
                    availableMicList.get(position).setIschecked(false);
                    ivSelected.setSelected(false);
                } else {//如果原来为未选中
                    //设置为选中
                    availableMicList.get(position).setIschecked(true);
                    //判断是否全部选中了
                    boolean flag = true;
                    for (int i = 0; i < availableMicList.size(); i++) {
                        if (!availableMicList.get(i).isIschecked()) {
                            flag = false;
                        }
                    }
                    if (flag) {//如果全部选中 , 就显示全选
                        ivSelected.setSelected(true);

                    }
                }
                // setNewData with the same list makes the row redraw, so the changed check mark
                // shows.
                micAdapter.setNewData(availableMicList);
                //清空选中集合
                selectedMicList.clear();
                for (int i = 0; i < availableMicList.size(); i++) {
                    if (availableMicList.get(i).isIschecked()) {
                        selectedMicList.add(availableMicList.get(i));
                    }
                }
                try {
                    // Label rules: a count equal to the offered count shows all, one shows mic,
                    // more than one shows mics, zero shows none; with no offered seats both counts
                    // are 0, so all is shown.
                    if (selectedMicList != null && selectedMicList.size() == availableMicList.size()) {//全部选中
                        ivSelected.setText(activity.getStrRes(R.string.all));
                    } else if (selectedMicList != null && selectedMicList.size() == 1) {//选中了一个
                        ivSelected.setText(activity.getStrRes(R.string.mic));
                    } else if (selectedMicList != null && selectedMicList.size() > 1) {//选中了多个
                        ivSelected.setText(activity.getStrRes(R.string.mics));
                    } else {
                        ivSelected.setText(activity.getStrRes(R.string.none));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        rlAll.setOnClickListener(new View.OnClickListener() {//全选
            @Override
            public void onClick(View v) {
                // Works as a select-all switch driven by ivSelected: if it is selected every seat
                // is unchecked, otherwise every seat is checked, and then selectedMicList and the
                // label are rebuilt the same way as for a single tap.
                if (ivSelected.isSelected()) {
                    ivSelected.setSelected(false);
                    for (int i = 0; i < availableMicList.size(); i++) {
                        availableMicList.get(i).setIschecked(false);
                    }
                } else {
                    ivSelected.setSelected(true);
                    for (int i = 0; i < availableMicList.size(); i++) {
                        availableMicList.get(i).setIschecked(true);
                    }
                }
                if (micAdapter != null) {
                    micAdapter.setNewData(availableMicList);
                }
                //清空选中集合
                selectedMicList.clear();
                for (int i = 0; i < availableMicList.size(); i++) {
                    if (availableMicList.get(i).isIschecked()) {
                        selectedMicList.add(availableMicList.get(i));
                    }
                }
                try {
                    if (selectedMicList != null && selectedMicList.size() == availableMicList.size()) {//全部选中
                        ivSelected.setText(activity.getStrRes(R.string.all));
                    } else if (selectedMicList != null && selectedMicList.size() == 1) {//选中了一个
                        ivSelected.setText(activity.getStrRes(R.string.mic));
                    } else if (selectedMicList != null && selectedMicList.size() > 1) {//选中了多个
                        ivSelected.setText(activity.getStrRes(R.string.mics));
                    } else {
                        ivSelected.setText(activity.getStrRes(R.string.none));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //表情
        flOrdinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ordinary tab: shows the ordinary panel and its underline and hides the mic
                // picker row entirely.
                rlMicClick.setVisibility(View.GONE);
                vMagicBottom.setVisibility(View.GONE);
                vOrdinaryBottom.setVisibility(View.VISIBLE);
                llMfFace.setVisibility(View.GONE);
                llPtFace.setVisibility(View.VISIBLE);
            }
        });
        //魔法表情
        flMagic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vOrdinaryBottom.setVisibility(View.GONE);
                vMagicBottom.setVisibility(View.VISIBLE);
                llPtFace.setVisibility(View.GONE);
                llMfFace.setVisibility(View.VISIBLE);
                // Magic tab: the mic picker row appears only when a seat is offered; tab switches
                // leave selectedMicList untouched, so the recipients stay the same.
                if (availableMicList.size() > 0) {
                    rlMicClick.setVisibility(View.VISIBLE);
                } else {
                    rlMicClick.setVisibility(View.GONE);
                }
            }
        });
        //钻石充值
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.launchActivity(HPayCoinActivity.class);
                dismiss();
            }
        });
        rlNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pulldown icon shows while the picker is open and is swapped back to upturn
                // on both a selection and a dismiss.
                ivSelectNum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_pulldown);
                final HGiftNumPopWindow popWindow = new HGiftNumPopWindow(activity, 0, new GiftNumSelectCallBack() {
                    @Override
                    public void onSelectNum(int num) {
                        giftNum = num;
                        // 99999 is shown as a string resource instead of a number, but giftNum
                        // keeps the raw value, so it still multiplies the price in the send check.
                        if (giftNum == 99999) {
                            tvNum.setText(activity.getStrRes(R.string.quanbu_a8b0c20416853bda54120bf19477ad11));
                        } else {
                            tvNum.setText("" + num);
                        }
                        ivSelectNum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_upturn);
                    }
                });
                popWindow.toggle(rlNum);
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivSelectNum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_upturn);
                    }
                });
            }
        });
        // The empty listener makes rlMicClick consume its own taps.
        rlMicClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        flMicClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 500 ms of the last accepted tap are ignored; lastClickTime is
                // updated before validation, so a tap rejected for a missing face or seat also
                // starts a new 500 ms window.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    if (selectedFace == null) {
                        showToast4(getString(R.string.select_one_magic));
                        return;
                    }
                    if (selectedMicList == null || selectedMicList.size() == 0) {
                        showToast4(getResString(R.string.qingxuanzeyaozengson));
                        return;
                    }
                    // The cost is price times quantity times recipients, so price 10, quantity 5
                    // and 3 seats need 150 diamonds; a lower balance opens a confirm dialog that
                    // can lead to the recharge screen.
                    if (!(activity.getSafeUser().getDiamond_num() >= selectedFace.getPrice() * giftNum * selectedMicList.size())) {
                        new HOkAndCancelDialog(activity, getResString(R.string.nidezuanshiyuebuzu7),
                                getResString(R.string.quchongzhis), new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                //跳转充值
                                activity.launchActivity(HPayCoinActivity.class);
                                dismiss();
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        }).show();
                        return;
                    }
                    // selectAll picks the JS path, which carries no mic numbers; otherwise
                    // sendGift posts the full parameter map.
                    if (selectAll) {
                        sendJsGift();
                    } else {
                        sendGift();
                    }
                }
            }
        });
    }
}
