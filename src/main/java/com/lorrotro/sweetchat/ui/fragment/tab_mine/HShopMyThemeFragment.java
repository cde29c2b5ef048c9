/*
 * Shows the current user's room background themes as a two-column grid and lets the user pick one,
 * saving the choice to the server. initView binds the views and requests the list under code
 * 10001. The callback built in initData parses each reply according to its request code. For 10001
 * it checks the theme whose id matches the user's used_room_background and hands the list to the
 * adapter. Tapping an item child moves the single check, records chooseData and posts it under
 * code 1000002, whose reply replaces the cached user. themeList and chooseData are shared between
 * the callback and the click listener.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopMyThemeAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.opensource.svgaplayer.SVGAParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 主题，商店
 */
public class HShopMyThemeFragment extends BaseFragment {

    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Created in initViews; both the list reply and each click push themeList into it with
     * setNewData.
     */
    public ShopMyThemeAdapter adapter;
    /**
     * Set from a successful 10001 reply and changed in place by the click listener, which moves
     * the checked flag between items.
     */
    public List<ShopHeadModel> themeList;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;
    @Bind(R.id.tv_zuanshi_num)
    public TextView tvZuanshiNum;
    @Bind(R.id.ll_zuanshi)
    public LinearLayout llZuanshi;
    @Bind(R.id.tv_buy)
    public TextView tvBuy;
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * Theme checked by the last tap, or null when that tap unchecked it; saveSelectedTheme sends
     * its id, or an empty string for null.
     */
    public ShopHeadModel chooseData;
    @Bind(R.id.tv_nodata)
    public TextView tvNodata;


    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout params declared on the layout's root element are not
        // applied to rootView.
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);
        try {
            // Any exception from hiding the bottom bar is printed, and setup still goes on to
            // request the theme list.
            llBottom.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadThemeList();
        try {
            new SVGAParser(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        callback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int responseCode, String response) throws IOException {
                // Chooses the JSON shape by request code: 10001 is a list of themes, while
                // 1000002, 10002 and 10003 are one user object; any other code returns null.
                switch (responseCode) {
                    case 1000002:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 10001:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                    case 10002:
                    case 10003:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccess(int responseCode, Object responseObj) {
                dismissLoadingDialogs();
                switch (responseCode) {
                    case 10001:
                        // The cast matches the type that parseResponse produced for code 10001.
                        ApiListResponse<ShopHeadModel> apiListResponse = (ApiListResponse<ShopHeadModel>) responseObj;
                        if (apiListResponse != null && apiListResponse.isSuccessed()) {
                            themeList = apiListResponse.getResult();
                            // Checks the theme the user currently uses by comparing ids with
                            // used_room_background. Example: with items whose ids are 3, 7 and 9
                            // and a stored background of 7, only the second item is checked. The
                            // step is skipped for a null list or an empty background.
                            if (themeList != null && !StringUtils.isEmpty(activity.getSafeUser().getUsed_room_background())) {
                                for (int i = 0; i < themeList.size(); i++) {
                                    if (themeList.get(i).getId().equals(activity.getSafeUser().getUsed_room_background())) {
                                        themeList.get(i).setIschecked(true);
                                    }
                                }
                            }
                            // Receives null when the result is null; the branch below then shows
                            // the no-data text.
                            adapter.setNewData(themeList);

                            try {
                                if (themeList != null && themeList.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    tvNodata.setText(R.string.theme_nodata);
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (apiListResponse != null) {
                            activity.showToast(apiListResponse.getMsg());
                        }

                        break;
                    case 1000002:
                        dismissLoadingDialogs();
                        ApiObjResponse<UserModel> apiObjResponse = (ApiObjResponse<UserModel>) responseObj;
                        if (apiObjResponse != null && apiObjResponse.isSuccessed()) {
                            UserModel result = apiObjResponse.getResult();
                            // The reply replaces the local user only when it carries a wowo_id;
                            // otherwise the cache is left unchanged and no toast appears.
                            if (result != null && !StringUtils.isEmpty(result.getWowo_id())) {
                                user = activity.getSafeUser();
                                try {
                                    //信息同步本地缓存
                                    result.setIs_online(activity.getSafeUser().getIs_online());
                                    result.setIdentity(activity.getSafeUser().getIdentity());
                                    result.setMic_identity(activity.getSafeUser().getMic_identity());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                user = result;
                                activity.setUser(user);

                                // Reads the user just stored. An empty background means the tap
                                // cleared the choice and shows the cancel message; any other value
                                // shows the success message.
                                if (StringUtils.isEmpty(activity.getSafeUser().getUsed_room_background())) {
                                    activity.showToast(activity.getStrRes(R.string.quxiaoshiyongchenggo_b92aad6545720c11665757df4fafd75a));
                                } else {
                                    activity.showToast(activity.getStrRes(R.string.shiyongchenggong_eca43d984382bfca3cb5fee123c2f615));
                                }
                            }
                        } else if (apiObjResponse != null) {
                            activity.showToast(apiObjResponse.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onError(int responseCode, int requestCode, Exception e) {
                dismissLoadingDialogs();
                // Appends the failing response code to the failure text.
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + responseCode);
            }
        };
    }

    /**
     * Requests the theme list for the current user's wowo_id under code 10001; user must be
     * non-null here because its getter is called directly.
     */
    public final void loadThemeList() {
        HashMap<String, String> hashMap = getDeviceParams();
        hashMap.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.userRoomBackgroundUrl, hashMap, 10001);
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up diamond count changes made while this fragment was
        // not visible.
        refreshDiamondCount();
    }

    public void refreshDiamondCount() {
        // Reloads the user with getCurrentUser, and the + "" gives setText the number as text.
        user = getCurrentUser();
        tvZuanshiNum.setText(user.getDiamond_num() + "");
    }

    @Override
    public void initViews() {
        adapter = new ShopMyThemeAdapter(activity, themeList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        // SizeUtils converts 10dp to pixels so the item spacing follows screen density.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's state is read before every flag is cleared, so at most one
                // theme stays checked. Example: with item 2 checked, tapping 2 leaves none
                // checked, while tapping 0 leaves only 0 checked.
                boolean ischecked = themeList.get(position).isIschecked();
                for (int i = 0; i < themeList.size(); i++) {
                    themeList.get(i).setIschecked(false);
                }
                themeList.get(position).setIschecked(!ischecked);
                HShopMyThemeFragment.this.adapter.setNewData(themeList);

                if (themeList.get(position).isIschecked()) {
                    chooseData = themeList.get(position);
                } else {
                    chooseData = null;
                }

                // Every tap is saved at once; an unchecking tap sends an empty background.
                saveSelectedTheme();
            }
        });
    }

    /**
     * 选择玩房间背景
     */
    public final void saveSelectedTheme() {
        setLoadingVisible(false);
        HashMap<String, String> hashMap = getDeviceParams();
        hashMap.put("user_id", user.getUser_id());
        if (chooseData != null) {
            // The id is turned into a string for the parameter map and logged.
            hashMap.put("used_room_background", chooseData.getId() + "");
            LogUtil.logLongTagged("head", "chooseData==" + chooseData.getId());
        } else {
            hashMap.put("used_room_background", "");
        }

        // The reply reaches the initData callback under 1000002, which updates the cached user and
        // shows the result toast.
        sendRequest("POST", InterfaceAddress.saveInfoUrl, hashMap, 1000002);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from EventUtil's registrations when the fragment is destroyed.
        EventUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated binder's unbind, so the view fields stay null until the next bind.
        ButterKnife.unbind(this);
    }
}
