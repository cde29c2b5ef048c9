/*
 * Shows the backgrounds the current user owns in a two-column grid and lets the user pick one or
 * cancel the pick. initView inflates and binds the layout, hides the bottom bar and requests the
 * list under request code 900004. Replies go to the shared callback built in initData. It parses
 * the list, marks the item matching the user's business_card_id and fills the adapter. Tapping an
 * item makes it the only checked one, or unchecks it, and posts the choice under code 900005. That
 * reply replaces the activity's user and shows a toast for use or cancel.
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
import com.lorrotro.sweetchat.ui.adapter.tab_mine.MyBackgroundAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 已拥有的背景
 */
public class MyBackgroundFragment extends BaseFragment {

    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Holds the list from the last successful 900004 reply. It is null until then and can stay
     * null if the reply has no result. Item taps index into it by adapter position.
     */
    public List<ShopHeadModel> shopList;
    public MyBackgroundAdapter adapter;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;

    /**
     * Holds the item that is checked after the last tap, or null when that tap unchecked it.
     * submitSelectedCard sends its id, or an empty string when this is null.
     */
    public ShopHeadModel chooseData;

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the stored user on every resume keeps the diamond count in step with it.
        refreshDiamondNum();
    }

    /**
     * 初始化列表
     */
    @Override
    public void initViews() {
        // shopList may still be null here. onSuccess later hands the loaded list to the adapter
        // through setNewData.
        adapter = new MyBackgroundAdapter(activity, shopList);
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        // Only the fourth spacing argument is non-zero: 10dp, converted to pixels for the screen
        // density.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's state is read before every item is cleared, which makes a tap
                // toggle. Example: with A checked, tapping A reads true, clears all, then sets A
                // to false, so chooseData becomes null. Tapping B instead leaves only B checked.
                boolean isCheck = shopList.get(position).isIschecked();
                for (int i = 0; i < shopList.size(); i++) {
                    shopList.get(i).setIschecked(false);
                }
                shopList.get(position).setIschecked(!isCheck);
                // The same list is passed back so the adapter redraws the new check marks.
                MyBackgroundFragment.this.adapter.setNewData(shopList);
                if (shopList.get(position).isIschecked()) {
                    chooseData = shopList.get(position);
                } else {
                    chooseData = null;
                }
                // Every tap posts at once, and an uncheck posts an empty id.
                submitSelectedCard();
            }
        });
    }

    /**
     * 修改剩余钻石
     */
    public void refreshDiamondNum() {
        user = getCurrentUser();
        // Concatenating with "" turns the count into a String, so setText shows it as text.
        tvZuanshiNum.setText("" + user.getDiamond_num());
    }

    /**
     * 定义listener
     */
    @Override
    public void initListeners() {
    }

    /**
     * 数据观察
     */
    @Override
    public void initObservers() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);

        try {
            // Any failure while hiding the bottom bar is printed and skipped, so the list load
            // below still runs.
            llBottom.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadShopList();
    }

    @Override
    public void initData() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String s) throws IOException {
                // The request code selects the parse target: 900004 gives a list of ShopHeadModel
                // and 900005 gives a single UserModel. Any other code yields null.
                switch (requestCode) {
                    case 900004:
                        return JSON.parseObject(s, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                    case 900005:
                        return JSON.parseObject(s, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object o) {
                dismissLoading();
                switch (requestCode) {
                    case 900004:
                        ApiListResponse<ShopHeadModel> resp = (ApiListResponse<ShopHeadModel>) o;
                        if (resp == null) return;
                        if (resp.isSuccessed()) {
                            shopList = resp.getResult();

                            // Checks the item whose id equals the user's stored business_card_id,
                            // so the current choice appears selected. No item is marked when no id
                            // is stored.
                            if (shopList != null && !StringUtils.isEmpty(activity.getSafeUser().getBusiness_card_id())) {
                                for (int i = 0; i < shopList.size(); i++) {
                                    if (shopList.get(i).getId().equals(activity.getSafeUser().getBusiness_card_id())) {
                                        shopList.get(i).setIschecked(true);
                                    }
                                }
                            }

                            adapter.setNewData(shopList);

                            try {
                                // A null or empty list shows the no-data text in place of the
                                // grid.
                                if (shopList == null || shopList.size() <= 0) {
                                    tvNodata.setText(R.string.business_card_no);
                                    llNoData.setVisibility(View.VISIBLE);
                                } else {
                                    llNoData.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (resp != null) activity.showToast(resp.getMsg());
                        }
                        break;
                    case 900005:
                        dismissLoading();
                        ApiObjResponse<UserModel> resp2 = (ApiObjResponse<UserModel>) o;
                        if (resp2 == null) return;
                        if (resp2.isSuccessed()) {
                            UserModel result = resp2.getResult();
                            if (result != null) {
                                // A result without a wowo_id is dropped: the stored user stays as
                                // it was and no toast is shown.
                                if(StringUtils.isEmpty(result.getWowo_id())){
                                   return;
                                }
                                user = activity.getSafeUser();
                                try {
                                    // These three fields are copied from the stored user onto the
                                    // result before it replaces that user, so they keep their
                                    // local values.
                                    result.setIs_online(activity.getSafeUser().getIs_online());
                                    result.setIdentity(activity.getSafeUser().getIdentity());
                                    result.setMic_identity(activity.getSafeUser().getMic_identity());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                user = result;
                                activity.setUser(user);
                                LogUtil.logTrace("business_card_id:" + result.getBusiness_card_id());
                                // The toast depends on getSafeUser's business_card_id after
                                // setUser: an empty id gives the cancel message, and any other id
                                // gives the success message.
                                if (StringUtils.isEmpty(activity.getSafeUser().getBusiness_card_id())) {
                                    activity.showToast(activity.getStrRes(R.string.quxiaoshiyongchenggo_b92aad6545720c11665757df4fafd75a));
                                } else {
                                    activity.showToast(activity.getStrRes(R.string.shiyongchenggong_eca43d984382bfca3cb5fee123c2f615));
                                }
                            }
                        } else {
                            if (resp2 != null) activity.showToast(resp2.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errCode, Exception e) {
                dismissLoading();
                // The request code is appended to the message, so a failed list load ends with
                // 900004.
                showToast(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
            }
        };
    }

    /**
     * 获取已拥有的背景
     */
    public final void loadShopList() {
        // Sends the device parameters plus the inherited user's wowo_id, and the reply is handled
        // under 900004. user must already be set when this runs, since it is dereferenced here.
        HashMap map = getDeviceParams();
        map.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.userProfileThemeUrl, map, 900004);
    }

    /**
     * 选择/取消
     */
    public final void submitSelectedCard() {
        setLoadingVisible(false);
        HashMap map = getDeviceParams();
        map.put("user_id", user.getUser_id());
        // With nothing chosen, an empty business_card_id is sent, which asks the server to clear
        // the current choice.
        if(chooseData!=null){
            // Appending "" turns the id into a String for the request map.
            map.put("business_card_id", chooseData.getId()+"");
            LogUtil.logLongTagged("head","chooseData=="+chooseData.getId());
        }else {
            map.put("business_card_id", "");
        }
        sendRequest("POST", InterfaceAddress.saveInfoUrl, map, 900005);
    }
}
