/*
 * Shows server-supplied items in a two-column grid and marks the one whose id matches the current
 * user's qp_model qp_id. Tapping an item toggles a single selection and at once posts it to
 * saveInfoUrl. initView inflates the layout and sends the list request (code 10001). The callback
 * built in initData parses each response by request code and routes it. A successful save (code
 * 1000002) replaces the stored user and pushes the new qp_model JSON as the IM extension field. It
 * then posts UserDressEvent. onResume rewrites the diamond count from the current user.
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
import com.lorrotro.sweetchat.event.UserDressEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.nim.UserUpdateHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopMyQpAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HShopMyQipaoFragment extends BaseFragment {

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
     * Built in initViews from shopHeadList. After that it is updated only through setNewData.
     */
    public ShopMyQpAdapter shopAdapter;
    /**
     * Starts as an empty list in initView. Each successful 10001 response replaces it with the
     * server result, which may be null.
     */
    public List<ShopHeadModel> shopHeadList;
    /**
     * Set only by the click handler. null means the save request sends an empty bubble_ids, which
     * clears the choice.
     */
    public ShopHeadModel selectedHead;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view returned by the base class.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, so view fields must not be touched after the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshDiamondNum();
    }

    public void refreshDiamondNum() {
        user = getCurrentUser();
        // Appending "" turns the value into a CharSequence, so setText shows the number as text.
        tvZuanshiNum.setText(user.getDiamond_num() + "");
    }

    @Override
    public void initViews() {
        shopAdapter = new ShopMyQpAdapter(activity,shopHeadList);
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(activity,2);
        // Only the fourth spacing argument is non-zero: 10dp converted to pixels.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(shopAdapter);
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 单选：切换选中状态后立即提交
                boolean ischecked = shopHeadList.get(position).isIschecked();
                // All flags are cleared first so that at most one item is checked. Example: if A
                // is checked and A is tapped, A ends unchecked and selectedHead becomes null. If B
                // is tapped instead, only B ends checked and selectedHead becomes B.
                for (int i = 0; i < shopHeadList.size(); i++) {
                    shopHeadList.get(i).setIschecked(false);
                }
                shopHeadList.get(position).setIschecked(!ischecked);
                shopAdapter.setNewData(shopHeadList);

                if (shopHeadList.get(position).isIschecked()) {
                    selectedHead = shopHeadList.get(position);
                } else {
                    selectedHead = null;
                }

                // There is no confirmation step: every tap, selecting or deselecting, sends a save
                // request.
                requestBuyBubble();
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

        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int reqCode, String resp) throws IOException {
                // Picks the typed response wrapper from the request code. 10002 and 10003 are
                // parsed like 1000002, but onSuccess ignores them in its default branch.
                switch (reqCode) {
                    case 10001:
                        return JSON.parseObject(resp, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });

                    case 10002:
                    case 10003:
                    case 1000002:
                        return JSON.parseObject(resp, new TypeReference<ApiObjResponse<UserModel>>() {
                        });

                    default:
                        // Unknown codes yield null, which each onSuccess branch treats as no
                        // response.
                        return null;
                }
            }

            @Override
            public void onSuccess(int reqCode, Object resp) {
                // Runs for every request code before the switch.
                dismissWaiting();
                switch (reqCode) {
                    case 10001:

                        ApiListResponse listResp = (ApiListResponse) resp;

                        if (listResp != null && listResp.isSuccessed()) {
                            shopHeadList = listResp.getResult();

                            // Preselects the item only when the list is non-null and the user has
                            // a qp_model with a non-empty qp_id. Every item whose id equals that
                            // qp_id is checked.
                            if (shopHeadList != null && activity.getSafeUser().getQp_model() != null && !StringUtils.isEmpty(activity.getSafeUser().getQp_model().getQp_id())) {
                                String qp_id = activity.getSafeUser().getQp_model().getQp_id();

                                for (int i = 0; i < shopHeadList.size(); i++) {
                                    LogUtil.logLongTagged("head", "list====" + shopHeadList.get(i).getId());
                                    if (shopHeadList.get(i).getId().equals(qp_id)) {
                                        shopHeadList.get(i).setIschecked(true);
                                    }
                                }

                            }

                            shopAdapter.setNewData(shopHeadList);

                            try {
                                // The empty view is shown both for an empty list and for a null
                                // result.
                                if (shopHeadList != null && shopHeadList.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    tvNodata.setText(R.string.qp_nodata);
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (listResp != null) {
                            // A failed response shows the server's message. A null response shows
                            // nothing.
                            showToast5(listResp.getMsg());
                        }
                        break;

                    case 1000002:

                        dismissWaiting();

                        ApiObjResponse<UserModel> resp3 = (ApiObjResponse<UserModel>) resp;

                        if (resp3 != null && resp3.isSuccessed()) {
                            UserModel result = resp3.getResult();
                            // The result is accepted only when it carries a non-empty wowo_id.
                            if (result != null && !StringUtils.isEmpty(result.getWowo_id())) {
                                user = activity.getSafeUser();
                                // The server result replaces the stored user wholesale, so the
                                // online state, identity and mic identity are first copied over
                                // from the current user to keep them.
                                result.setIs_online(activity.getSafeUser().getIs_online());
                                result.setIdentity(activity.getSafeUser().getIdentity());
                                result.setMic_identity(activity.getSafeUser().getMic_identity());
                                user = result;
                                activity.setUser(user);

                                // Picks the toast from whether the new user's qp_model has a
                                // non-empty msg_bg. A cleared selection takes the second branch.
                                if (activity.getSafeUser().getQp_model() != null && !StringUtils.isEmpty(activity.getSafeUser().getQp_model().getMsg_bg())) {
                                    showToast5(activity.getStrRes(R.string.shiyongchenggong_eca43d984382bfca3cb5fee123c2f615));
                                } else {
                                    showToast5(activity.getStrRes(R.string.quxiaoshiyongchenggo_b92aad6545720c11665757df4fafd75a));
                                }
                                try {
                                    // Defaults to an empty string, so the IM field is set to ""
                                    // when the model serializes to nothing.
                                    String qp_model_josn = "";

                                    if (!StringUtils.isEmpty(BaseJson.toJson(activity.getUser_2().getQp_model()))) {
                                        qp_model_josn = BaseJson.toJson(activity.getUser_2().getQp_model());
                                    }
                                    LogUtil.logLongTagged("test_im_qp","qp_model_josn===="+qp_model_josn);

                                    // Writes the JSON to the IM user's EXTEND field. Any exception
                                    // is caught, so UserDressEvent is still posted afterwards.
                                    UserUpdateHelper.updateUserInfo(UserInfoFieldEnum.EXTEND, qp_model_josn);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                //更新气泡成功后
                                EventUtil.post(new UserDressEvent());
                            }
                        } else if (resp3 != null) {
                            showToast5(resp3.getMsg());
                        }


                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onError(int reqCode, int errorCode, Exception e) {
                dismissWaiting();
                // Appends the request code to the error toast so the failing call can be told
                // apart.
                showToast5(activity.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a)+reqCode);
            }
        };

    }

    public final void requestShopList() {

        // Device parameters plus the user's wowo_id. The response is handled under code 10001.
        HashMap params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());

        sendRequest("POST", InterfaceAddress.userBubbleUrl, params, 10001);

    }

    public final void requestBuyBubble() {

        // Turns off the loading indicator before the save is sent.
        setLoadingVisible(false);

        HashMap params = getDeviceParams();
        params.put("user_id", user.getUser_id());
        if (selectedHead != null) {
            // Joins id and gif_id with "###". For example, id "7" and gif_id "3" give "7###3".
            params.put("bubble_ids", selectedHead.getId() + "###" + selectedHead.getGif_id());
            LogUtil.logTrace(selectedHead.getId() + "###" + selectedHead.getGif_id());
        } else {
            params.put("bubble_ids", "");
        }


        // Sent under code 1000002, which onSuccess uses to replace the stored user.
        sendRequest("POST", InterfaceAddress.saveInfoUrl, params, 1000002);
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The result is kept in rootView and bound to the view fields.
        rootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, rootView);

        try {
            // Hides the bottom bar. The try block catches any exception thrown here.
            llBottom.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Gives the adapter a non-null list before the server reply arrives.
        shopHeadList = new ArrayList<>();

        // Loads the list as soon as the view exists. The response arrives through callback under
        // code 10001.
        requestShopList();
    }
}
