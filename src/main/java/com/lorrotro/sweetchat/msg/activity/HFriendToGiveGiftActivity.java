/*
 * Lists the user's friends in online and offline groups and lets the user pick one to receive the
 * item passed in through the intent extras, which set shopHead, giftType and numType.
 * loadFriendList and sendGift post requests through startHttp with request codes 1000 and 1001,
 * and the shared mCallback parses and handles both by code. A successful gift response sends a
 * custom P2P IM message to the stored friend accid, replaces the cached user with the returned
 * model, posts a coin refresh event and closes the screen. Pull-to-refresh reruns the friend list
 * request.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RefreshCoinEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.adapter.FriendGiveListAdapter;
import com.lorrotro.sweetchat.msg.custom_msg.DecorateAttachment;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HFriendToGiveGiftActivity extends BaseActivity {

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.friend_rv_id)
    public RecyclerView mFriendRecycler;
    @Bind(R.id.friend_store_house_ptr_frame)
    public PtrClassicFrameLayout store_house_ptr_frame;
    @Bind(R.id.tv_right)
    public TextView tvRight;

    @Bind(R.id.default_no_data_linear_id)
    public LinearLayout mDefaultNoDataLinear;

    /**
     * The item being given, read from the chooseData extra. Its id goes into the gift request, and
     * its id, img and gif_id go into the IM attachment.
     */
    public ShopHeadModel shopHead;
    /**
     * The raw type extra. It chooses the purchase endpoint in sendGift and is copied into the
     * message attachment.
     */
    public String giftType;
    /**
     * Sent as num_type. The getInt default of 2 applies only when the extras exist but lack the
     * key.
     */
    public int numType;
    public FriendGiveListAdapter friendAdapter;
    /**
     * Backing list handed to friendAdapter. Rows are a group marker followed by that group's
     * friends, so adapter positions count the markers too.
     */
    public List<FriendBean> friendList;
    /**
     * IM account of the friend passed to the latest sendGift call. It is read when the 1001
     * response arrives to address the decorate message.
     */
    public String targetAccid;

    @Override
    public void initView() {
        setContentView(R.layout.msg_friend_give_gift);
        // Binding must come after setContentView so the views exist, and before initRefreshHeader,
        // which configures store_house_ptr_frame.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        initRefreshHeader();
    }

    @Override
    public void initParam() {
        // Any failure, such as a missing extras bundle, is caught and printed. Fields not yet
        // assigned keep their defaults: null, and 0 for numType.
        try {
            Bundle bundle = getIntent().getExtras();
            this.shopHead = (ShopHeadModel) bundle.getSerializable("chooseData");
            this.giftType = bundle.getString("type");
            this.numType = bundle.getInt("num_type", 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initValue() {
        // First friend list load. The result arrives through mCallback under code 1000.
        loadFriendList();
    }

    @Override
    public void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no row is selected. Otherwise the item at the selected adapter position
                // is fetched, and a null item sends nothing.
                if (friendAdapter.getSelectPosition() != -1) {
                    FriendBean friendBean = friendAdapter.getItem(friendAdapter.getSelectPosition());
                    if (friendBean != null)
                        sendGift(friendBean);
                } else ToastHelper.showToast(mContext, mContext.getStrRes(R.string.qingxianxuanzehaoyou_4e5a6661563ba88f16d8181e7ab07cb5));
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {
        // The 1000 handler clears and refills this list in place, then calls notifyDataSetChanged
        // on the adapter it was given to.
        friendList = new ArrayList<>();
        friendAdapter = new FriendGiveListAdapter(mContext, friendList);
        MyLinearLayoutManager linearManager = new MyLinearLayoutManager(mContext);
        mFriendRecycler.setLayoutManager(linearManager);
        mFriendRecycler.setHasFixedSize(true);
        friendAdapter.bindToRecyclerView(mFriendRecycler);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String dataJson) throws IOException {
                // Receives the raw response body. The object returned here is what onSuccess gets
                // as dataAObj, typed by request code; any other code yields null.
                switch (requestCode) {
                    case 1000:
                        ApiObjResponse<FriendGroup> userListRes = JSON.parseObject(dataJson, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                        return userListRes;
                    case 1001://送礼
                        ApiObjResponse<UserModel> sendGiftRes = JSON.parseObject(dataJson, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        return sendGiftRes;
                }

                return null;
            }

            @Override
            public void onSuccess(final int requestCode, Object dataAObj) {

                // Every success callback first closes the loading dialog and ends any running
                // pull-to-refresh, so the spinner stops even when the result reports failure.
                closeLoadingDialog();
                finishRefresh();
                ApiObjResponse objRes;
                switch (requestCode) {
                    case 1000:
                        objRes = (ApiObjResponse) dataAObj;
                        if (objRes != null && objRes.isSuccessed()) {
                            FriendGroup friendGroup = (FriendGroup) objRes.getResult();
                            if (friendGroup != null) {
                                if (friendList != null) friendList.clear();
                                // Example: with two online friends A and B and one offline friend
                                // C, the list becomes [marker 111, A, B, marker 222, C], five
                                // rows. An empty or null group adds neither a marker nor rows, and
                                // its count stays 0.
                                int onlineNus = 0;
                                int offlineNum = 0;
                                //添加在线好友
                                if (friendGroup.getOnline_user() != null && friendGroup.getOnline_user().size() > 0) {
                                    List<FriendBean> friendBeans = friendGroup.getOnline_user();
                                    onlineNus = friendBeans.size();
                                    FriendBean foresOnlineFriend = new FriendBean();
                                    foresOnlineFriend.setmViewType(111);
                                    friendList.add(foresOnlineFriend);
                                    friendList.addAll(friendList.size(), friendBeans);
                                }
                                //添加离线好友
                                if (friendGroup.getOffline_user() != null && friendGroup.getOffline_user().size() > 0) {
                                    List<FriendBean> friendBeans = friendGroup.getOffline_user();
                                    offlineNum = friendBeans.size();
                                    FriendBean foresOnlineFriend = new FriendBean();
                                    foresOnlineFriend.setmViewType(222);
                                    friendList.add(foresOnlineFriend);
                                    friendList.addAll(friendList.size(), friendBeans);
                                }
                                // Selection is reset because row positions change with the rebuilt
                                // list. The per-group friend counts, excluding markers, are passed
                                // along with it.
                                friendAdapter.clearSelectPosition();
                                friendAdapter.setOnLineFriendNum(onlineNus);
                                friendAdapter.setOffLineFriendNum(offlineNum);
                                friendAdapter.notifyDataSetChanged();
                                // When both groups are empty the list stays empty, so the no-data
                                // view shows and the send button hides.
                                if (friendList.size() > 0) {
                                    mDefaultNoDataLinear.setVisibility(View.GONE);
                                    tvRight.setVisibility(View.VISIBLE);
                                } else {
                                    mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                    tvRight.setVisibility(View.GONE);
                                }
                            } else {
                                mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                tvRight.setVisibility(View.GONE);
                            }
                        } else {
                            // A failed response shows the server message; a null parse result
                            // shows nothing.
                            if (objRes != null)
                                showToast(objRes.getMsg());
                        }
                        break;
                    case 1001://送礼
                        objRes = (ApiObjResponse) dataAObj;
                        if (objRes != null && objRes.isSuccessed()) {
                            // targetAccid is set in sendGift. When it is empty, a successful
                            // response leads to no message, toast, user update or finish.
                            if (!TextUtils.isEmpty(targetAccid)) {
                                sendDecorateMessage(targetAccid, shopHead.getId(), shopHead.getImg(), shopHead.getGif_id());
                                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.zengsongchenggong_e660517e29084a8976c193ddaa3fac7f));

                                // The returned user becomes the cached one. identity, mic_identity
                                // and is_online are first copied over from the current cached
                                // user, so those values survive the swap.
                                UserModel userModel = (UserModel) objRes.getResult();
                                mUser = getCurrentUser();

                                userModel.setIdentity(mUser.getIdentity());
                                userModel.setMic_identity(mUser.getMic_identity());
                                userModel.setIs_online(mUser.getIs_online());
                                mUser = userModel;
                                //更新当前用户信息
                                setUser(mUser);
                                //用户资产变换事件
                                EventUtil.post(new RefreshCoinEvent());
                                // The screen closes only after the cached user is saved and the
                                // coin refresh event is posted.
                                finish();
                            }
                        } else {
                            if (objRes != null)
                                showToast(objRes.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception e) {

                closeLoadingDialog();
                // A network error on either request code also ends the dialog and the refresh,
                // then shows one generic connection toast.
                finishRefresh();
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));

            }
        };
    }

    public final void finishRefresh() {
        // Every response path calls this whether or not a refresh is running. The null check
        // covers calls after unbind has cleared the field.
        if (store_house_ptr_frame != null)
            store_house_ptr_frame.refreshComplete();
    }

    /**
     * Builds a MaterialHeader and registers it on the frame both as the header view and as a UI
     * handler, so it can draw the pull progress.
     */
    public final void initRefreshHeader() {
        final MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);

        store_house_ptr_frame.setHeaderView(header);
        // A resistance of 2.7 slows the pull, and refresh triggers at 1.2 times the header height.
        // With setPullToRefresh(false), refresh starts on release rather than while the user is
        // still pulling.
        store_house_ptr_frame.setResistance(2.7f);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);
        store_house_ptr_frame.addPtrUIHandler(header);

        // The header stays visible for at least 1500 ms even when the response comes back sooner.
        // Pinned content keeps the list in place while the header shows.
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);
        //下啦刷新
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The request starts 200 ms after the refresh begins. Its response, success or
                // error, calls finishRefresh to close the header.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFriendList();
                    }
                }, 200);
            }
        });
    }

    /**
     * Posts the current user's wowo_id with status "2" to the relation endpoint, and the response
     * is handled under code 1000. mUser must be non-null here.
     */
    public void loadFriendList() {
        HashMap maps = getBaseParams();
        maps.put("wowo_id", mUser.getWowo_id());
        maps.put("status", "2");
        startHttp("POST", InterfaceAddress.getUserRelationUrl, maps, 1000);
    }

    public void sendGift(FriendBean friendBean) {
        try {
            // Stored before the request so the 1001 handler can address the IM message. It always
            // holds the last friend passed in.
            targetAccid = friendBean.getYunxin_accid();
            HashMap maps = getBaseParams();
            maps.put("wowo_id", mUser.getWowo_id());
            maps.put("id", shopHead.getId());
            maps.put("to_wowo_id", friendBean.getWowo_id());
            maps.put("num_type", numType + "");
            // Endpoint chosen by giftType: buyDressUrl by default, buyRoomBackgroundUrl plus type
            // "2" for the first literal, and buyGameUrl for the second. equals is called on the
            // literal, so a null giftType keeps the default.
            String gitUrl = InterfaceAddress.buyDressUrl;
            if ("房间背景".equals(giftType)) {
                maps.put("type", "2");
                gitUrl = InterfaceAddress.buyRoomBackgroundUrl;
            } else if ("道具".equals(giftType)) {
                gitUrl = InterfaceAddress.buyGameUrl;
            }
            startHttp("POST", gitUrl, maps, 1001);
        } catch (Exception e) {
            // A failure while building the parameters, such as a null shopHead or mUser, is
            // printed, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Sends the given item to the friend as a custom P2P IM message carrying its id, icon,
     * animation name and giftType, with the message config's enableHistory set to false.
     */
    public void sendDecorateMessage(String toUserAccount, String decorateId, String decorateIcon,
                                    String animationName) {
        //自定义消息挂件
        DecorateAttachment decorateAttachment = new DecorateAttachment();
        decorateAttachment.setDecorateId(decorateId);
        decorateAttachment.setDecorateIcon(decorateIcon);
        decorateAttachment.setAnimationName(animationName);
        decorateAttachment.setGift_type(giftType);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        // 创建待发送的消息
        final IMMessage message = MessageBuilder.createCustomMessage(toUserAccount, SessionTypeEnum.P2P,
                getStrRes(R.string.shoudaoleyifengexing), decorateAttachment, config);
        // The false argument marks this as a first send rather than a resend. Success and
        // exception callbacks do nothing.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {
                // Only failure code 7101 gets any handling. Every other failure code is silently
                // ignored.
                if (code == 7101) {
                    // 发送失败
                    message.setStatus(MsgStatusEnum.success);
                    // 更新db并同步状态到UI
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.xiaoxiyijingfasongda_440bd448aa5a2a757763a40057af9368));
                }
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }
}
