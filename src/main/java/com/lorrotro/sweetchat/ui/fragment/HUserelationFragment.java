/*
 * Shows one user's relations: a header with that user, and a banner of related users with a detail
 * area for the selected one. initView takes the viewed user's ID and profile from the arguments,
 * and showTopUser fills the header and sends the first list request. The callback assigned in
 * initData parses each reply and handles it by its request code. Codes 600010 and 600011 replace
 * itemList and the banner data. selectedIndex points into itemList and is set by banner callbacks;
 * menus, dialogs and requests read the entry at that index. Bus events redraw the header or
 * refresh the list.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.BannerSelectCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ChangeUserPageEvent;
import com.lorrotro.sweetchat.event.UserCpEvent;
import com.lorrotro.sweetchat.event.UserelationEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.interfaces.UserelatonChangeCallback;
import com.lorrotro.sweetchat.model.RelationSpeedModel;
import com.lorrotro.sweetchat.model.chatroom.GxBqModel;
import com.lorrotro.sweetchat.model.user.UserItemModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.module.EventRefreshGX;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HKuoTaActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HUserSpeeddialog;
import com.lorrotro.sweetchat.ui.dialog.HUserelationDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.widget.AnimatBanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * 用户关系谱
 */

public class HUserelationFragment extends BaseFragment {



    /**
     * The views below are filled by the generated ViewBinder in initView and nulled again in
     * onDestroyView, so handlers that run outside that span see null fields.
     */
    @Bind(R.id.tv_set)
    public TextView tvSet;
    @Bind(R.id.iv_photo)
    public ImageView ivPhoto;
    @Bind(R.id.tv_name)
    public TextView tvName;
    @Bind(R.id.tv_tab)
    public TextView tvTab;
    @Bind(R.id.tv_time)
    public TextView tvTime;
    @Bind(R.id.tv_relation_quantity)
    public TextView tvRelationQuantity;
    @Bind(R.id.iv_help)
    public ImageView ivHelp;
    /**
     * Banner of relation items. It reports swipes and button taps, each with the item and its
     * position, through the BannerSelectCallBack set in initView.
     */
    @Bind(R.id.ab_test)
    public AnimatBanner abTest;
    @Bind(R.id.iv_close)
    public ImageView ivClose;
    @Bind(R.id.tv_close)
    public TextView tvClose;
    @Bind(R.id.iv_photo_sex)
    public ImageView ivPhotoSex;
    @Bind(R.id.tv_no_data)
    public TextView tvNoData;
    @Bind(R.id.tv_today)
    public TextView tvToday;
    @Bind(R.id.fl_one)
    public FrameLayout flOne;
    /**
     * Declared as a RelativeLayout despite the fl prefix. It is always shown and hidden together
     * with flOne, and opposite to flNoData.
     */
    @Bind(R.id.fl_two)
    public RelativeLayout flTwo;
    @Bind(R.id.iv_help_no)
    public ImageView ivHelpNo;
    @Bind(R.id.fl_no_data)
    public FrameLayout flNoData;
    /**
     * Owner-only toggle for an item's is_show value; showItemDetail sets its text and selected
     * state, and its click handler sends the switch request.
     */
    @Bind(R.id.tv_unfold)
    public TextView tvUnfold;

    /**
     * ID of the user whose relations are shown, taken from the wowo_id argument. Comparing it with
     * the signed-in user's ID decides which controls are owner-only, and it is sent with the list,
     * status and show-switch requests.
     */
    public String wowoId;
    public UserModel topUser;//头部用户
    /**
     * Assigned only when onFollow sends a speed-up request; the 700036 reply reads its rid, so it
     * has to be the item that was tapped.
     */
    public UserItemModel selectedItem;//当前底部用户
    /**
     * Last list from a successful 600010 or 600011 reply; null until then. It is indexed by
     * selectedIndex throughout.
     */
    public List<UserItemModel> itemList;
    /**
     * Starts as an empty list in initView; each non-empty list reply makes it refer to the same
     * list object as itemList.
     */
    public List<UserItemModel> bannerItems;//轮播列表

    /**
     * Position of the selected item in itemList. It is set by onGift, by the initial load (to the
     * signed-in user's own entry), and by the refresh callback. Only the tvUnfold handler checks
     * it against itemList's size; the other readers index directly.
     */
    public int selectedIndex;


    @Override
    public void initViews() {

    }

    /**
     * Replaces the header user when the bus delivers one, then redraws the header; through
     * showTopUser this also reloads the whole list. The ivPhoto check skips events that arrive
     * while views are unbound. Runs on the main thread so views can be changed, and any exception
     * is printed rather than rethrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userelationEvent(UserelationEvent event) {
        try {
            if (event != null && event.getTopUserModel() != null && ivPhoto != null) {
                topUser = event.getTopUserModel();
                if (topUser != null) {
                    showTopUser();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates and binds the layout and registers for bus events before the header is loaded. The
     * header user comes from the user_info JSON argument, or else from the hosting
     * HUserPageActivity's userModel. If neither yields one, nothing is drawn or requested until a
     * UserelationEvent or EventRefreshGX arrives.
     */
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_relation, container, false);
        ButterKnife.bind(this, rootView);
        EventUtil.register(this);

        if (getArguments() != null) {
            wowoId = getArguments().getString("wowo_id");
            try {
                topUser = BaseJson.fromJson(UserModel.class, getArguments().getString("user_info"));
                if (topUser == null && activity instanceof HUserPageActivity) {
                    // the page's user came before this fragment registered for its event
                    topUser = ((HUserPageActivity) activity).userModel;
                }
                if (topUser != null) {
                    showTopUser();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Hides the settings control on another user's page. Without arguments wowoId stays null,
        // so uid.equals(null) is false and tvSet is hidden too.
        String uid = activity.getSafeUser().getWowo_id();
        if (!uid.equals(wowoId)) {
            tvSet.setVisibility(View.GONE);
        }

        bannerItems = new ArrayList<>();

        // Every callback except onGift acts only when its position equals selectedIndex, so a tap
        // on an unselected item does nothing. onGift is the callback that moves the selection and
        // redraws the detail area.
        abTest.setScrollSelectListener(new BannerSelectCallBack() {

            @Override
            public void onFollow(UserItemModel user, int position) {
                //  加速或者解锁
                if (position == selectedIndex && user != null) {
                    // A non-blank remaining time shows a toast of that time followed by a resource
                    // string, and no request is sent.
                    if (!StringUtil.isBlank(user.getRemain_time())) {
                        showToast5(user.getRemain_time() + getString(R.string.relation_out));
                    } else {
                        selectedItem = user;
                        HashMap<String, String> parameter = getDeviceParams();
                        if (selectedItem != null) {
                            // Type 1 is sent when either tag is exactly cp or CP, and 2 otherwise.
                            // For example, tags cp and friend give 1, while a left tag Cp matches
                            // neither literal and gives 2.
                            if ("cp".equals(selectedItem.getTag_left()) || "CP".equals(selectedItem.getTag_left()) ||
                                    "cp".equals(selectedItem.getTag_right()) || "CP".equals(selectedItem.getTag_right())) {
                                parameter.put("type", "1");
                            } else {
                                parameter.put("type", "2");
                            }
                        } else {
                            parameter.put("type", "2");
                        }
                        // The 700036 reply opens the speed-up dialog, built from the returned
                        // RelationSpeedModel and the rid of selectedItem.
                        sendRequest("POST", InterfaceAddress.RELATION_SPEED, parameter, 700036);
                    }
                }
            }

            @Override
            public void onMessage(UserItemModel user, int position) {
                if (position == selectedIndex) {
                    // Opens HKuoTaActivity with no extras, unlike openKuoTaPage, which passes the
                    // selected item.
                    openActivity(HKuoTaActivity.class);
                }
            }

            @Override
            public void onGift(UserItemModel user, int position) {
                LogUtil.log("test_gx", "回调====" + position);
                // Stores the index before redrawing, so later taps on this item pass the
                // selectedIndex checks in the other callbacks.
                selectedIndex = position;
                showItemDetail(selectedIndex);
            }

            @Override
            public void onReport(UserItemModel user, int position) {
                //详情
                if (position == selectedIndex && user != null && !StringUtil.isBlank(user.getWowo_id())) {
                    // Opens the tapped item's user page, passing its ID under the wowoid key; a
                    // blank ID does nothing.
                    Intent intent = new Intent(activity, HUserPageActivity.class);
                    intent.putExtra("wowoid", user.getWowo_id());
                    launchIntent(intent);
                }
            }

            @Override
            public void onBlock(UserItemModel user, int position) {
                //解锁套餐
                if (position == selectedIndex && user != null) {
                    // Opens the speed dialog in buy mode with the item's unlock price as num.
                    // Unlike onFollow, no request is sent first.
                    HUserSpeeddialog speeddialog = new HUserSpeeddialog(activity);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBuy", true);
                    bundle.putString("num", user.getUnlock_price());
                    bundle.putString("user_id", activity.getSafeUser().getUser_id());
                    speeddialog.setArguments(bundle);
                    speeddialog.show(getFragmentManager(), "userSpeeddialog");
                    reportPoint("own_click_gxp_clickKuoGXW");
                }
            }
        });
        // Tells the banner whether the signed-in user is viewing their own relations, using the
        // same comparison as the tvSet check above.
        abTest.setMe(activity.getSafeUser().getWowo_id().equals(wowoId));

        // The banner first gets the empty list; real data arrives through setNewData or
        // refreshData once a list reply is handled.
        abTest.setImagesToBanner(bannerItems);
    }

    @Override
    public void initData() {
        // parseResponse turns each request code into the response type that onSuccess casts it to.
        // An unlisted code yields null, which onSuccess would only ever match with a network-error
        // toast.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                switch (requestCode) {
                    //获取关系谱
                    case 600010:
                    case 600011:
                        // The anonymous TypeReference subclass keeps the generic argument at
                        // runtime, so fastjson builds UserItemModel elements rather than plain
                        // JSON objects.
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<UserItemModel>>() {
                        });
                    case 600012:
                    case 600013:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                    case 700036:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<RelationSpeedModel>>() {
                        });

                    case 700030:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                // Every branch handles failure the same way: the server message if a response
                // exists, otherwise the network-error text with the request code appended, for
                // example that text followed by 700030.
                switch (requestCode) {
                    case 700030://切换展示状态
                        ApiStringResponse tagsStringResponse = (ApiStringResponse) result;
                        if (tagsStringResponse != null && tagsStringResponse.isSuccessed()) {
                            // A successful show-state switch reloads through the refresh path and
                            // posts UserCpEvent for other subscribers.
                            refreshRelationList();
                            EventUtil.post(new UserCpEvent());
                        } else {
                            if (tagsStringResponse != null) {
                                showToast5(tagsStringResponse.getMsg());
                            } else {
                                showToast5(getResString(R.string.user_page_error_net) + requestCode);
                            }
                        }
                        break;
                    case 700036:
                        ApiObjResponse<RelationSpeedModel> speedModel = (ApiObjResponse<RelationSpeedModel>) result;
                        if (speedModel != null && speedModel.isSuccessed() && speedModel.getResult() != null) {
                            try {
                                RelationSpeedModel model = speedModel.getResult();
                                HUserSpeeddialog speeddialog = new HUserSpeeddialog(activity);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isBuy", false);
                                bundle.putString("num", model.getDiamond());
                                bundle.putString("user_id", activity.getSafeUser().getUser_id());
                                // selectedItem is the item stored by onFollow when it sent this
                                // request. Any exception while building or showing the dialog is
                                // printed and no dialog appears.
                                bundle.putString("rid", selectedItem.getRid());
                                bundle.putString("title", model.getTitle());
                                bundle.putString("content", model.getContent());
                                bundle.putString("day", model.getDay());
                                speeddialog.setArguments(bundle);
                                speeddialog.show(getFragmentManager(), "speeddialog");
                                reportPoint("own_click_gxp_jiasu");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (speedModel != null) {
                                showToast5(speedModel.getMsg());
                            } else {
                                showToast5(getResString(R.string.user_page_error_net) + requestCode);
                            }
                        }
                        break;
                    //查看关系谱
                    case 600010:
                        try {
                            LogUtil.log("test_gx", "\u8fd9\u662f\u4e00\u4e2a\u521d\u59cb\u5316\u83b7\u53d6\u7684\u8bf7\u6c42");
                            ApiListResponse<UserItemModel> response = (ApiListResponse<UserItemModel>) result;
                            if (response != null && response.isSuccessed()) {
                                // The returned list becomes both itemList and the banner data; the
                                // loop below picks the start position and counts the filled slots.
                                itemList = response.getResult();
                                if (itemList != null && itemList.size() > 0) {
                                    bannerItems = itemList;
                                    int position = 0;
                                    int size = 0;
                                    // Only items with a non-blank ID are examined. The last one
                                    // whose ID equals the signed-in user's becomes the start
                                    // position, or 0 if none does. One whose ID equals topUser's
                                    // rela_wowoid is marked closed, and those with a non-blank
                                    // icon URL are counted. For example, IDs [a, me, b] with icons
                                    // on a and me give position 1 and size 2.
                                    for (int i = 0; i < itemList.size(); i++) {
                                        String itemWow = itemList.get(i).getWowo_id();
                                        if (!StringUtil.isBlank(itemWow)) {
                                            String selfId = activity.getSafeUser().getWowo_id();
                                            if (selfId.equals(itemWow)) {
                                                position = i;
                                            }
                                            if (topUser != null && itemWow.equals(topUser.getRela_wowoid())) {
                                                itemList.get(i).setClose(true);
                                            }
                                            if (!StringUtil.isBlank(itemList.get(i).getIcon_url())) {
                                                size++;
                                            }
                                        }
                                    }
                                    // The banner gets the data and moves to the position before
                                    // the details are drawn. showItemDetail uses its argument, not
                                    // selectedIndex, so assigning the index afterwards is enough.
                                    abTest.setNewData(bannerItems);
                                    abTest.setPagerItem(position);
                                    showItemDetail(position);
                                    selectedIndex = position;
                                    // Counts 1 to 9 each have their own string. In Arabic that
                                    // string is used alone; otherwise it is prefixed by the number
                                    // and a space, so size 3 gives "3 " followed by cp_three. Ten
                                    // or more use cp_relation_friend in the same way, and 0 uses
                                    // the no-relations text.
                                    String quantity = getString(R.string.cp_relation_friend_no);
                                    boolean isArabic = LanguageUtil.isArabic();
                                    switch (size) {
                                        case 0:
                                            quantity = getString(R.string.cp_relation_friend_no);
                                            break;
                                        case 1:
                                            quantity = isArabic ? getString(R.string.cp_one) : (size + " ") + getString(R.string.cp_one);
                                            break;
                                        case 2:
                                            quantity = isArabic ? getString(R.string.cp_two) : (size + " ") + getString(R.string.cp_two);
                                            break;
                                        case 3:
                                            quantity = isArabic ? getString(R.string.cp_three) : (size + " ") + getString(R.string.cp_three);
                                            break;
                                        case 4:
                                            quantity = isArabic ? getString(R.string.cp_four) : (size + " ") + getString(R.string.cp_four);
                                            break;
                                        case 5:
                                            quantity = isArabic ? getString(R.string.cp_five) : (size + " ") + getString(R.string.cp_five);
                                            break;
                                        case 6:
                                            quantity = isArabic ? getString(R.string.cp_six) : (size + " ") + getString(R.string.cp_six);
                                            break;
                                        case 7:
                                            quantity = isArabic ? getString(R.string.cp_seven) : (size + " ") + getString(R.string.cp_seven);
                                            break;
                                        case 8:
                                            quantity = isArabic ? getString(R.string.cp_eight) : (size + " ") + getString(R.string.cp_eight);
                                            break;
                                        case 9:
                                            quantity = isArabic ? getString(R.string.cp_nine) : (size + " ") + getString(R.string.cp_nine);
                                            break;
                                        default:
                                            quantity = isArabic ? getString(R.string.cp_relation_friend) : (size + " ") + getString(R.string.cp_relation_friend);
                                            break;
                                    }
                                    tvRelationQuantity.setText(quantity);
                                    // A non-empty list shows both content frames and hides the
                                    // empty frame; an empty or null list does the opposite.
                                    flNoData.setVisibility(View.GONE);
                                    flOne.setVisibility(View.VISIBLE);
                                    flTwo.setVisibility(View.VISIBLE);
                                } else {
                                    tvRelationQuantity.setText(getString(R.string.cp_relation_friend_no));
                                    flOne.setVisibility(View.GONE);
                                    flTwo.setVisibility(View.GONE);
                                    flNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (response != null) {
                                    showToast5(response.getMsg());
                                } else {
                                    showToast5(getResString(R.string.user_page_error_net) + requestCode);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    //刷新
                    case 600011:
                        LogUtil.log("test_gx", "\u8fd9\u662f\u4e00\u4e2a\u5237\u65b0\u6570\u636e\u7684\u8bf7\u6c42");
                        // Unlike the initial load, this neither moves the banner to the signed-in
                        // user's entry nor uses per-number count strings; the count is followed
                        // directly by cp_relation_friend, with no space. The selection changes
                        // only when refreshData invokes the callback passed to it.
                        ApiListResponse<UserItemModel> refreshResponse = (ApiListResponse<UserItemModel>) result;
                        if (refreshResponse != null && refreshResponse.isSuccessed()) {
                            itemList = refreshResponse.getResult();
                            if (itemList != null && itemList.size() > 0) {
                                bannerItems = itemList;
                                int size = 0;
                                for (int i = 0; i < itemList.size(); i++) {
                                    // Closed marking and icon counting run only when wowoId is
                                    // non-blank; otherwise size stays 0 for any list.
                                    if (!StringUtil.isBlank(wowoId)) {
                                        if (topUser != null && itemList.get(i).getWowo_id() != null
                                                && itemList.get(i).getWowo_id().equals(topUser.getRela_wowoid())) {
                                            itemList.get(i).setClose(true);
                                        }
                                        if (!StringUtil.isBlank(itemList.get(i).getIcon_url())) {
                                            size++;
                                        }
                                    }
                                }
                                try {
                                    if (abTest != null) {
                                        // The callback stores the position refreshData reports and
                                        // redraws the detail area for it, keeping selectedIndex in
                                        // step with the banner.
                                        abTest.refreshData(bannerItems, new UserelatonChangeCallback() {
                                            @Override
                                            public void onRelationChange(int position) {
                                                selectedIndex = position;
                                                showItemDetail(selectedIndex);
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // For example, four items with icons produce "4" immediately
                                // followed by the cp_relation_friend text.
                                tvRelationQuantity.setText(size + getString(R.string.cp_relation_friend));
                                flNoData.setVisibility(View.GONE);
                                flOne.setVisibility(View.VISIBLE);
                                flTwo.setVisibility(View.VISIBLE);
                            } else {
                                tvRelationQuantity.setText(getString(R.string.cp_relation_friend_no));
                                flOne.setVisibility(View.GONE);
                                flTwo.setVisibility(View.GONE);
                                flNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (refreshResponse != null) {
                                showToast5(refreshResponse.getMsg());
                            } else {
                                showToast5(getResString(R.string.user_page_error_net) + requestCode);
                            }
                        }
                        break;
                    // On success only the closed flag of the item at selectedIndex is flipped
                    // locally, with no reload, and ChangeUserPageEvent is posted. The flag decides
                    // what tvSet offers next: an open item becomes closed, and the menu then shows
                    // the delete title with status 1.
                    case 600012://切换关系状态
                        ApiStringResponse delResponse = (ApiStringResponse) result;
                        if (delResponse != null && delResponse.isSuccessed()) {
                            UserItemModel item = itemList.get(selectedIndex);
                            item.setClose(!item.isClose());
                            EventUtil.post(new ChangeUserPageEvent());
                        } else {
                            if (delResponse != null) {
                                showToast5(delResponse.getMsg());
                            } else {
                                showToast5(getResString(R.string.user_page_error_net) + requestCode);
                            }
                        }
                        break;
                    // A successful unbind removes an entry on the server side, so the whole list
                    // is refreshed rather than patched, and ChangeUserPageEvent is posted.
                    case 600013://去解除
                        ApiStringResponse goResponse = (ApiStringResponse) result;
                        if (goResponse != null && goResponse.isSuccessed()) {
                            refreshRelationList();
                            EventUtil.post(new ChangeUserPageEvent());
                        } else {
                            if (goResponse != null) {
                                showToast5(goResponse.getMsg());
                            } else {
                                showToast5(getResString(R.string.user_page_error_net) + requestCode);
                            }
                        }
                        break;

                }
            }

            // Closes the activity's loading dialog and shows the network-error text with the code.
            // No fields change, so itemList and the selection stay as they were.
            @Override
            public void onError(int requestCode, int errorType, Exception e) {
                //关闭对话框
                activity.closeLoadingDialog();
                String toastStr = getResString(R.string.user_page_error_net) + requestCode;
                showToast5(toastStr);
            }
        };
    }

    /**
     * Any EventRefreshGX re-requests the list under code 600011; the header is not redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshGX(EventRefreshGX eventRefreshGX) {
        LogUtil.log("test_gx", "\u63a5\u6536\u5230\u9700\u8981\u5237\u65b0\u5173\u7cfb\u8c31\u4e8b\u4ef6end");
        refreshRelationList();
    }


    @Override
    public void initObservers() {

    }

    @Override
    public void initListeners() {
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.cp_relation_set);
                String status = "0";
                // An open item gives the set title with status 0, and a closed one the delete
                // title with status 1. The status travels through showActionSheet into the
                // RELATION_STATUS request. itemList must already be loaded, as it is indexed
                // without a check.
                UserItemModel tagRight = itemList.get(selectedIndex);
                if (tagRight.isClose()) {
                    title = getString(R.string.cp_relation_del);
                    status = "1";
                }
                showActionSheet(title, status);
                reportPoint("own_click_gxp_set");
            }
        });

        // Both help icons open the same help address in HToWebActivity with need_title false; only
        // this one reports a click point.
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.RELATION_HELP);
                intent.putExtra("need_title", false);
                launchIntent(intent);
                reportPoint("own_click_gxp_shuoming");
            }
        });
        ivHelpNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.RELATION_HELP);
                intent.putExtra("need_title", false);
                launchIntent(intent);
            }
        });

        tvNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On one's own page this opens HKuoTaActivity with no extras. On another user's
                // page it passes topUser as to_user, and does nothing when topUser is null. The
                // click is reported in every case. wowoId must be non-null here, because equals is
                // called on it.
                String uid = activity.getSafeUser().getWowo_id();
                if (wowoId.equals(uid)) {
                    //跳转到扩大传
                    openActivity(HKuoTaActivity.class);
                } else {
                    //查看对方的扩大传
                    if (topUser != null) {
                        Intent intent = new Intent(activity, HKuoTaActivity.class);
                        intent.putExtra("to_user", topUser);
                        launchIntent(intent);
                    }
                }
                reportPoint("own_click_gxp_kuoTa");
            }
        });

        tvUnfold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Acts only for the owner and only while the toggle is visible. is_show 0
                    // sends 1 and 1 sends 0. Any other value, including 2, which showItemDetail
                    // still displays, sends nothing. The 700030 reply triggers a list refresh.
                    if (wowoId.equals(activity.getSafeUser().getWowo_id()) && tvUnfold.getVisibility() == View.VISIBLE) {
                        if (itemList != null && itemList.size() > selectedIndex) {
                            UserItemModel item = itemList.get(selectedIndex);
                            if (item != null) {
                                String is_show = item.getIs_show();
                                String rid = item.getRid();
                                if ("0".equals(is_show)) {
                                    updateShowState(rid, "1");
                                    reportPoint("own_click_gxp_kuoTa_show");
                                } else if ("1".equals(is_show)) {
                                    updateShowState(rid, "0");
                                    reportPoint("own_click_gxp_kuoTa_noshow");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 带上当前选中的关系跳转到扩大传
     */
    public final void openKuoTaPage() {
        // Copies the selected item's fields into a new UserModel passed as to_user, and its two
        // tags into a GxBqModel passed as gx_info. A null list or an out-of-range index throws
        // into the catch, which prints the error and opens nothing.
        try {
            Intent intent = new Intent(activity, HKuoTaActivity.class);
            UserItemModel item = itemList.get(selectedIndex);
            UserModel user = new UserModel();
            user.setClose(item.isClose());
            user.setWowo_id(item.getWowo_id());
            user.setIcon_url(item.getIcon_url());
            user.setTag_left(item.getTag_left());
            user.setUpTime(item.getUpTime());
            user.setReal_icon(item.getReal_icon());
            user.setAll_loved(item.getAll_loved());
            user.setLoved(item.getLoved());
            user.setRid(item.getRid());
            user.setTag_right(item.getTag_right());
            user.setNickname(item.getNickname());
            user.setSex(item.getSex());
            user.setYunxin_accid(item.getYunxin_accid());
            intent.putExtra("to_user", user);
            GxBqModel gxBqModel = new GxBqModel();
            gxBqModel.setTag_left(item.getTag_left());
            gxBqModel.setTag_right(item.getTag_right());
            intent.putExtra("gx_info", gxBqModel);
            launchIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新列表
     */
    public final void refreshRelationList() {
        // Identical to loadRelationList except for code 600011, which sends the reply to the
        // refresh branch: the banner keeps its own position through refreshData instead of jumping
        // to the signed-in user's entry.
        HashMap<String, String> parameter = getDeviceParams();
        parameter.put("wowo_id", wowoId);
        parameter.put("login_user", activity.getSafeUser().getWowo_id());
        sendRequest("POST", InterfaceAddress.RELATION_LIST, parameter, 600011);
    }

    /**
     * 加载关系谱
     */
    public final void loadRelationList() {
        // Sends the viewed user's ID and the signed-in user's ID. Its only caller is showTopUser,
        // so each new header user triggers a full reload under 600010.
        HashMap<String, String> parameter = getDeviceParams();
        parameter.put("wowo_id", wowoId);
        parameter.put("login_user", activity.getSafeUser().getWowo_id());
        sendRequest("POST", InterfaceAddress.RELATION_LIST, parameter, 600010);
    }

    /**
     * 显示顶部用户
     */
    public final void showTopUser() {
        // Needs a non-null topUser, which both callers check. Sex 1 marks ivPhotoSex selected and
        // any other value unmarks it. The method always ends by loading the list.
        loadImage(topUser.getIcon_url(), ivPhoto);
        tvName.setText(topUser.getNickname());
        if (1 == topUser.getSex()) {
            ivPhotoSex.setSelected(true);
        } else {
            ivPhotoSex.setSelected(false);
        }
        loadRelationList();
    }

    /**
     * 显示底部item
     *
     * @param position
     */
    public final void showItemDetail(int position) {
        try {
            // Draws the detail area for the given position, independent of selectedIndex. Tag,
            // time and closeness image are each shown when their value is non-blank and hidden
            // otherwise, and a left tag of cp or CP marks tvTab selected. Any exception, such as a
            // position outside itemList, is printed and ends the drawing at that step.
            UserItemModel item = itemList.get(position);
            if (!StringUtil.isBlank(item.getTag_left())) {
                tvTab.setText(item.getTag_left());
                tvTab.setVisibility(View.VISIBLE);
                if ("cp".equals(item.getTag_left()) || "CP".equals(item.getTag_left())) {
                    tvTab.setSelected(true);
                } else {
                    tvTab.setSelected(false);
                }
            } else {
                tvTab.setVisibility(View.GONE);
            }
            if (!StringUtil.isBlank(item.getUpTime())) {
                tvTime.setText(item.getUpTime());
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }
            if (!StringUtil.isBlank(item.getReal_icon())) {
                loadImagePlaceholder(item.getReal_icon(), ivClose);
                ivClose.setVisibility(View.VISIBLE);
            } else {
                ivClose.setVisibility(View.GONE);
            }
            // Owner view: closeness total, today's count over its maximum, the settings control
            // and the show toggle. When viewing another user, the two values appear only on the
            // signed-in user's own entry, and the toggle is always hidden.
            String uid = activity.getSafeUser().getWowo_id();
            if (uid.equals(wowoId)) {
                if (!TextUtils.isEmpty(item.getAll_loved())) {
                    // Produces the value label, a space, then all_loved; the non-owner branch
                    // below joins the same parts without the space.
                    tvClose.setText(getString(R.string.cp_relation_value) + " " + item.getAll_loved());
                    tvClose.setVisibility(View.VISIBLE);
                } else {
                    tvClose.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getLoved())) {
                    tvToday.setText(getString(R.string.cp_realtion_today) + " " + item.getLoved() + "/" + item.getLoved_max());
                    tvToday.setVisibility(View.VISIBLE);
                } else {
                    tvToday.setVisibility(View.GONE);
                }

                // The settings control appears only for items with both an ID and an icon, so its
                // click handler never opens the menu for such an empty slot.
                if (!StringUtil.isBlank(item.getWowo_id()) && !StringUtil.isBlank(item.getIcon_url())) {
                    tvSet.setVisibility(View.VISIBLE);
                } else {
                    tvSet.setVisibility(View.GONE);
                }

                String is_show = item.getIs_show();
                // A cp or CP left tag hides the toggle. Otherwise is_show is mapped to showState:
                // 0 becomes 1, 1 becomes 0, 2 stays 2, and anything else becomes -1. State 0 shows
                // the cancel text selected, 1 the unfold text unselected, 2 the unfold text
                // selected, and -1 hides it. INVISIBLE keeps the toggle's space in the layout,
                // unlike GONE.
                if ("cp".equals(item.getTag_left()) || "CP".equals(item.getTag_left())) {
                    tvUnfold.setVisibility(View.INVISIBLE);
                } else {
                    if (is_show != null && !StringUtil.isBlank(item.getWowo_id()) && !StringUtil.isBlank(item.getIcon_url())) {
                        String showState = "-1";
                        switch (is_show) {
                            case "0":
                                showState = "1";
                                break;
                            case "1":
                                showState = "0";
                                break;
                            case "2":
                                showState = "2";
                                break;
                        }
                        switch (showState) {
                            case "0":
                                tvUnfold.setText(R.string.cp_relation_cancel_unfold);
                                tvUnfold.setSelected(true);
                                tvUnfold.setVisibility(View.VISIBLE);
                                break;
                            case "1":
                                tvUnfold.setText(R.string.relation_unfold);
                                tvUnfold.setSelected(false);
                                tvUnfold.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                tvUnfold.setText(R.string.relation_unfold);
                                tvUnfold.setSelected(true);
                                tvUnfold.setVisibility(View.VISIBLE);
                                break;
                            default:
                                tvUnfold.setVisibility(View.INVISIBLE);
                                break;

                        }
                    } else {
                        tvUnfold.setVisibility(View.INVISIBLE);
                    }
                }

            } else {
                if (activity.getSafeUser().getWowo_id().equals(item.getWowo_id())) {
                    if (!TextUtils.isEmpty(item.getAll_loved())) {
                        tvClose.setText(getString(R.string.cp_relation_value) + item.getAll_loved());
                        tvClose.setVisibility(View.VISIBLE);
                    } else {
                        tvClose.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(item.getLoved())) {
                        tvToday.setText(getString(R.string.cp_realtion_today) + item.getLoved() + "/" + item.getLoved_max());
                        tvToday.setVisibility(View.VISIBLE);
                    } else {
                        tvToday.setVisibility(View.GONE);
                    }
                } else {
                    tvClose.setVisibility(View.GONE);
                    tvToday.setVisibility(View.GONE);
                }
                tvUnfold.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the new is_show value for relation rid of wowoId under 700030 and prints the
     * parameters. A successful reply refreshes the list and posts UserCpEvent.
     */
    public final void updateShowState(String rid, String is_show) {
        HashMap<String, String> parameter = getDeviceParams();
        parameter.put("wowo_id", wowoId);
        parameter.put("rid", rid);
        parameter.put("is_show", is_show);
        LogUtil.print(parameter.toString());
        sendRequest("POST", InterfaceAddress.RELATION_SHOW_SWITCH, parameter, 700030);
    }


    /**
     * Views are released and bus delivery stopped at the same point; initView binds and registers
     * again when the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    /**
     * 设置菜单
     */
    public final void showActionSheet(String string_id, final String status) {
        // Builds a cancelable bottom sheet with three entries: the status entry titled by
        // string_id, edit, and unbind. Each entry reads the item at selectedIndex when it is
        // tapped or confirmed, not when the sheet opens.
        HBottomDialog actionSheet = new HBottomDialog(activity);
        actionSheet.buildDialog();
        actionSheet.setCancelable(true);
        actionSheet.setCanceledOnTouch(true);
        actionSheet.addItem(string_id, HBottomDialog.SheetItemColor.Blue,
                new HBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Status 1 swaps in the delete title and content. On OK the rid is read at
                        // confirm time and sent with wowoId and the status; the 600012 reply flips
                        // the local closed flag.
                        String title = getString(R.string.cp_relation_set);
                        String content = getString(R.string.cp_relation_set_go);
                        if ("1".equals(status)) {
                            title = getString(R.string.cp_relation_del);
                            content = getString(R.string.cp_relation_del_go);
                        }
                        new HUserelationDialog(activity, new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                HashMap<String, String> parameter = getDeviceParams();
                                parameter.put("rid", itemList.get(selectedIndex).getRid());
                                parameter.put("wowo_id", wowoId);
                                parameter.put("status", status);
                                sendRequest("POST", InterfaceAddress.RELATION_STATUS, parameter, 600012);
                                reportPoint(" own_click_gxp_qmw_sucess");
                            }

                            @Override
                            public void onClickCancel() {
                                reportPoint("own_click_gxp_qmw_cancel");

                            }
                        }, title, content).show();
                        reportPoint("own_click_gxp_qmw");
                    }
                });
        actionSheet.addItem(getString(R.string.cp_relation_edit), HBottomDialog.SheetItemColor.Blue,
                new HBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // A cp or CP left tag asks for confirmation before openKuoTaPage; other
                        // tags go straight there. The click is reported whether or not the dialog
                        // is confirmed.
                        UserItemModel item = itemList.get(selectedIndex);
                        if ("cp".equals(item.getTag_left()) || "CP".equals(item.getTag_left())) {
                            new HUserelationDialog(activity, new DialogOKCallBack() {
                                @Override
                                public void onClickOK() {
                                    openKuoTaPage();
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            }, getString(R.string.cp_relation_edit_people),
                                    getString(R.string.cp_relation_edit_go)).show();
                        } else {
                            openKuoTaPage();
                        }
                        reportPoint("own_click_gxp_qmw_edit");
                    }
                });
        actionSheet.addItem(getString(R.string.cp_relation_none), HBottomDialog.SheetItemColor.Blue,
                new HBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The item is captured when this entry is tapped, so OK unbinds that rid
                        // even if the selection moves while the dialog is open. The request sends
                        // the signed-in user's ID rather than wowoId, and the 600013 reply
                        // refreshes the list.
                        final UserItemModel item = itemList.get(selectedIndex);
                        String content;
                        if ("cp".equals(item.getTag_left()) || "CP".equals(item.getTag_left())) {
                            content = getString(R.string.cp_relation_none_one);
                        } else {
                            content = getString(R.string.cp_relation_none_two);
                        }

                        new HUserelationDialog(activity, new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                HashMap<String, String> parameter = getDeviceParams();
                                parameter.put("rid", item.getRid());
                                parameter.put("wowo_id", activity.getSafeUser().getWowo_id());
                                sendRequest("POST", InterfaceAddress.RELATION_UNBIND, parameter, 600013);
                                reportPoint("own_click_gxp_qmw_jiechu_sucess");
                            }

                            @Override
                            public void onClickCancel() {
                                reportPoint("own_click_gxp_qmw_jiechu_cancelk");
                            }
                        }, getString(R.string.cp_realtion_none_people), content).show();
                        reportPoint("own_click_gxp_qmw_jiechu");
                    }
                });
        // The sheet is shown only after all three entries are added; nothing is sent until an
        // entry's confirmation dialog is accepted.
        actionSheet.show();
    }

}
