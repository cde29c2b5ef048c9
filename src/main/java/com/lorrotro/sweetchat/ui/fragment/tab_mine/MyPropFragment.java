/*
 * Lists the user's owned props in a two-column grid, lets the user put at most one of them in use,
 * and shows the user's diamond balance. initView inflates and binds the layout, hides the bottom
 * bar and posts the prop-list request. The callback set up in initData parses each response by
 * request code and routes it to list or user handling. A tap on a grid item changes the selection
 * and at once posts a save request. A successful save replaces the stored user and broadcasts the
 * new prop id as a JsCallBackEvent.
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
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopMyPropAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class MyPropFragment extends BaseFragment {
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    public ShopMyPropAdapter adapter;
    /**
     * The adapter and the click handler share this list; it stays null until the list request
     * succeeds.
     */
    public List<ShopHeadModel> propList;
    /**
     * Null means no prop is in use, and the save request then sends an empty props_id.
     */
    public ShopHeadModel selectedProp;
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

    @Override
    public void initData() {
        // request codes: 10001 = prop list, 1000002 = save the selected prop
        callback = new NetAndParseCallback() {
            @Override
            public void onSuccess(int requestCode, Object result) {
                dismissLoading();
                switch (requestCode) {
                    case 10001:
                        ApiListResponse<ShopHeadModel> propBean = (ApiListResponse<ShopHeadModel>) result;
                        if (propBean != null && propBean.isSuccessed()) {
                            propList = propBean.getResult();
                            // Items whose id equals the user's stored props_id are marked checked,
                            // so the prop currently in use shows as selected; with no stored id,
                            // nothing is marked.
                            if (propList != null && !StringUtils.isEmpty(activity.getSafeUser().getProps_id())) {
                                for (int i = 0; i < propList.size(); i++) {
                                    if (propList.get(i).getId().equals(activity.getSafeUser().getProps_id())) {
                                        propList.get(i).setIschecked(true);
                                    }
                                }
                            }
                            adapter.setNewData(propList);
                            try {
                                // A null list and an empty list are treated the same way: the
                                // no-data panel appears with the no-props text.
                                if (propList == null || propList.size() <= 0) {
                                    tvNodata.setText(R.string.prop_no);
                                    llNoData.setVisibility(View.VISIBLE);
                                } else {
                                    llNoData.setVisibility(View.GONE);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else if (propBean != null) {
                            activity.showToast(propBean.getMsg());
                        }
                        break;
                    case 1000002:
                        dismissLoading();
                        ApiObjResponse userUpdateBean = (ApiObjResponse) result;
                        if (userUpdateBean != null && userUpdateBean.isSuccessed()) {
                            UserModel _user = (UserModel) userUpdateBean.getResult();
                            if (_user != null) {
                                // The returned user is adopted only when it carries a non-empty
                                // wowo_id.
                                if (!StringUtils.isEmpty(_user.getWowo_id())) {
                                    user = activity.getSafeUser();
                                    try {
                                        // Online status, identity and mic identity are copied from
                                        // the current user, so these three fields keep their local
                                        // values instead of whatever the save response holds.
                                        _user.setIs_online(activity.getSafeUser().getIs_online());
                                        _user.setIdentity(activity.getSafeUser().getIdentity());
                                        _user.setMic_identity(activity.getSafeUser().getMic_identity());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    user = _user;
                                    activity.setUser(user);
                                    LogUtil.log("getProps_id:"+ _user.getProps_id());
                                    // The toast is chosen by the saved user's props_id: empty
                                    // means the prop was taken off, otherwise one is now in use.
                                    if (StringUtils.isEmpty(activity.getSafeUser().getProps_id())) {
                                        activity.showToast(activity.getStrRes(R.string.quxiaoshiyongchenggo_b92aad6545720c11665757df4fafd75a));
                                    } else {
                                        activity.showToast(activity.getStrRes(R.string.shiyongchenggong_eca43d984382bfca3cb5fee123c2f615));
                                    }
                                    // A JsModel with type "8" and the new props_id is serialised
                                    // to JSON and posted on the event bus for JsCallBackEvent
                                    // subscribers.
                                    JsModel jsModel = new JsModel();
                                    jsModel.setType("8");
                                    jsModel.setProp_ids(activity.getSafeUser().getProps_id());
                                    String json = BaseJson.toJson(jsModel);
                                    JsCallBackEvent event = new JsCallBackEvent();
                                    event.setData(json);
                                    EventUtil.post(event);
                                }
                            }
                        } else if (userUpdateBean != null) {
                            activity.showToast(userUpdateBean.getMsg());
                        }
                        break;
                }
            }

            @Override
            public Object parseResponse(int requestCode, String result) throws IOException {
                switch (requestCode) {
                    case 10001:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                    case 1000002:
                    case 10002:
                    case 10003:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception throwable) {
                // Every failure ends the loading state and shows a failure toast with the request
                // code appended.
                dismissLoading();
                showToast(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
            }
        };
    }

    public final void requestProps() {
        HashMap<String, String> params = getDeviceParams();
        // The device parameters are extended with the wowo_id of the current user, whose props are
        // to be listed.
        params.put("wowo_id", user.getWowo_id());
        sendRequest("POST", InterfaceAddress.userGamePropsUrl, params, 10001);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this fragment's event-bus registration as it is destroyed.
        EventUtil.unregister(this);
    }

    @Override
    public void initViews() {
        adapter = new ShopMyPropAdapter(activity, propList);
        // The two-column grid is paired with a decoration that takes 10dp, converted to pixels, as
        // its last argument.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10));
        rvList.addItemDecoration(decoration);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The old state is read before all items are cleared, so a tap works as a toggle
                // over a single choice. For example, with A checked, tapping B leaves only B
                // checked; tapping B again leaves nothing checked and selectedProp null.
                boolean isChecked = propList.get(position).isIschecked();
                for (int i = 0; i < propList.size(); i++) {
                    propList.get(i).setIschecked(false);
                }
                propList.get(position).setIschecked(!isChecked);
                MyPropFragment.this.adapter.setNewData(propList);
                if (propList.get(position).isIschecked()) {
                    selectedProp = propList.get(position);
                } else {
                    selectedProp = null;
                }
                // Every tap saves at once, including a tap that clears the selection.
                useSelectedProp();
            }
        });
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is refreshed on every resume, so it reflects changes made while the fragment
        // was hidden.
        updateDiamondNum();
    }

    public void updateDiamondNum() {
        // Reassigns the shared user field that the request methods read.
        user = getCurrentUser();
        tvZuanshiNum.setText(user.getDiamond_num() + "");
    }

    public final void useSelectedProp() {
        setLoadingVisible(false);
        HashMap<String, String> params = getDeviceParams();
        // The save targets the user by user_id, while the list request uses wowo_id.
        params.put("user_id", user.getUser_id());
        if (selectedProp != null) {
            params.put("props_id", selectedProp.getId() + "");
            LogUtil.logTagged("head", "chooseData==" + selectedProp.getId());
        } else {
            // An empty props_id asks the server to clear the prop in use.
            params.put("props_id", "");
        }
        sendRequest("POST", InterfaceAddress.saveInfoUrl, params, 1000002);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent gives the root view no container layout params.
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);
        try {
            // The bottom bar of the shared shop layout is hidden for this screen.
            llBottom.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The prop list is requested as soon as the views are bound.
        requestProps();
    }
}
