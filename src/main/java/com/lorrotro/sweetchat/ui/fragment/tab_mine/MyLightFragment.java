/*
 * Shows the user's lights as a two-column grid, lets the user pick one to use, and sends that pick
 * to the server. initView requests the list with request code 10001, and initData installs the
 * callback that parses each response and handles it, both by request code. When the list arrives,
 * the entry whose id matches the first part of the user's wd_ids is marked as checked. Tapping an
 * item toggles it as the only checked one and calls submitChoice, whose reply (code 1000002)
 * replaces the stored user and shows a toast.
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
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopMyDriverAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.opensource.svgaplayer.SVGAParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 店铺：我的灯
 */
public class MyLightFragment extends BaseFragment {
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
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
    @Bind(R.id.tv_nodata)
    public TextView tvNodata;
    /**
     * This list is shared with the adapter and is replaced whole when the 10001 response arrives.
     * Its isIschecked flags hold the current selection.
     */
    public List<ShopHeadModel> shopList;
    /**
     * Holds the entry the user last checked, or null after unchecking it. submitChoice reads it to
     * build wd_ids.
     */
    public ShopHeadModel chosenItem;
    public ShopMyDriverAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the returned root view. onDestroyView unbinds them, so the views
        // must not be touched after that.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the diamond count each time the fragment resumes, so it reflects the current
        // user whenever the screen comes back into view.
        refreshDiamondNum();
    }

    @Override
    public void initViews() {
        adapter = new ShopMyDriverAdapter(activity, shopList);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        rvList.addItemDecoration(new SpaceItemDecoration(0,0,0,SizeUtils.dp2px(10)));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the old state before clearing everything, so that a tap toggles. For
                // example, tapping an unchecked A while B is checked clears both and then checks
                // A. Tapping A again clears all entries and leaves none checked. At most one entry
                // is checked afterwards.
                boolean sel = shopList.get(position).isIschecked();
                for (int i = 0; i < shopList.size(); i++) {
                    shopList.get(i).setIschecked(false);
                }
                shopList.get(position).setIschecked(!sel);
                // Passes the same list back to the adapter so it redraws the changed check marks.
                MyLightFragment.this.adapter.setNewData(shopList);
                if (shopList.get(position).isIschecked()) {
                    chosenItem = shopList.get(position);
                } else {
                    chosenItem = null;
                }
                //提交选择
                submitChoice();
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initData() {
        // parseResponse and onSuccess switch on the same request codes, so a new request needs a
        // case in both.
        this.callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String strResponse) throws IOException {
                switch (requestCode) {
                    case 10001:
                        ApiListResponse<ShopHeadModel> apiListResponse;
                        apiListResponse = JSON.parseObject(strResponse, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                        return apiListResponse;
                    // Codes 10002 and 10003 are parsed as user responses, the same as 1000002, but
                    // onSuccess does nothing further with them.
                    case 10002:
                    case 10003:
                        ApiObjResponse<UserModel> apiUserResponse1;
                        apiUserResponse1 = JSON.parseObject(strResponse, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        return apiUserResponse1;
                    case 1000002:
                        ApiObjResponse<UserModel> apiUserResponse2;
                        apiUserResponse2 = JSON.parseObject(strResponse, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        return apiUserResponse2;
                }
                // Any other code yields null, and the default case of onSuccess ignores it.
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object obj) {
                dismissLoadingDialogs();
                switch (requestCode) {
                    case 10001:
                        ApiListResponse<ShopHeadModel> response = (ApiListResponse<ShopHeadModel>) obj;
                        if (response != null && response.isSuccessed()) {
                            // 请求成功
                            shopList = response.getResult();
                            try {
                                // submitChoice sends wd_ids as id###gif_id, so only the part
                                // before the first separator is compared. For example, "7###12"
                                // splits into ["7","12"], and the item with id "7" is checked.
                                if (shopList != null && !StringUtils.isEmpty(activity.getSafeUser().getWd_ids())) {
                                    String[] wdStrArray = activity.getSafeUser().getWd_ids().split("###");
                                    for (int i = 0; i < shopList.size(); i++) {
                                        if (shopList.get(i).getId().equals(wdStrArray[0])) {
                                            shopList.get(i).setIschecked(true);
                                        }
                                    }
                                }
                                // The list is passed to the adapter even when it is null or empty.
                                // The no-data panel below then shows the light-specific empty
                                // text.
                                adapter.setNewData(shopList);

                                if (shopList != null && shopList.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    tvNodata.setText(R.string.shop_my_light_no);
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (response != null) {
                            showToast5(response.getMsg());
                            // 请求失败
                        }
                        break;
                    case 10002:
                        break;
                    case 10003:
                        break;
                    case 1000002:
                        dismissLoadingDialogs();
                        ApiObjResponse<UserModel> apiUserResponse2 = (ApiObjResponse<UserModel>) obj;
                        if (apiUserResponse2 != null && apiUserResponse2.isSuccessed()) {
                            // 请求成功
                            UserModel user = apiUserResponse2.getResult();
                            if (user != null) {
                                if (!StringUtils.isEmpty(user.getWowo_id())) {
                                    MyLightFragment.this.user = activity.getSafeUser();
                                    try {
                                        // Keeps the locally held online state, identity and mic
                                        // identity on the server's user. If these can't be read,
                                        // the copy stops part way, but the server's user is still
                                        // saved below.
                                        user.setIs_online(activity.getSafeUser().getIs_online());
                                        user.setIdentity(activity.getSafeUser().getIdentity());
                                        user.setMic_identity(activity.getSafeUser().getMic_identity());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MyLightFragment.this.user = user;
                                    //保存数据
                                    activity.setUser(MyLightFragment.this.user);


                                    //弹出提示
                                    if (StringUtils.isEmpty(activity.getSafeUser().getWd_ids())) {
                                        showToast5(activity.getStrRes(R.string.quxiaoshiyongchenggo_b92aad6545720c11665757df4fafd75a));
                                    } else {
                                        showToast5(activity.getStrRes(R.string.shiyongchenggong_eca43d984382bfca3cb5fee123c2f615));
                                    }
                                }
                            }
                        } else if (apiUserResponse2 != null) {
                            showToast5(apiUserResponse2.getMsg());
                            // 请求失败
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorNo, Exception e) {
                dismissLoadingDialogs();
                // Appends the request code to the message so the toast shows which call failed.
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
            }
        };
    }

    public final void requestShopList() {
        HashMap params = getDeviceParams();
        // Reads the inherited user field, which must be non-null when this is called.
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.SHOP_MY_LIGHT_LIST, params, 10001);
    }

    /**
     * 刷新钻石信息（返回页面时）
     */
    public void refreshDiamondNum() {
        // Stores the user in the shared user field, which submitChoice and requestShopList also
        // read.
        user = getCurrentUser();
        tvZuanshiNum.setText(user.getDiamond_num() + "");
    }

    /**
     * 提交所选项
     */
    public final void submitChoice() {
        setLoadingVisible(false);
        HashMap params = getDeviceParams();
        params.put("user_id", user.getUser_id());
        if (chosenItem != null) {
            // Sends the selection as id###gif_id, the format the list handler splits on. For
            // example, id 7 with gif 12 gives "7###12".
            params.put("wd_ids", chosenItem.getId() + "###" + chosenItem.getGif_id());
            LogUtil.logLongTagged("head", "chooseData==" + (chosenItem.getId() + "###" + chosenItem.getGif_id()));
        } else {
            // With no selection, wd_ids is sent empty, so after the reply the toast takes its
            // empty-wd_ids branch.
            params.put("wd_ids", "");
        }
        sendRequest("POST", InterfaceAddress.SET_USER_WD_IDS, params, 1000002);
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the shop-list layout and binds its views. The bottom bar is then hidden for
        // this screen.
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);

        try {
            llBottom.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list request starts as soon as the view is built. Its result is applied in the 10001
        // branch of onSuccess.
        requestShopList();
        try {
            new SVGAParser(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
