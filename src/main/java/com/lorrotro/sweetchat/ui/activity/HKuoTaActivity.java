/*
 * Lets the user pick a tag pair from a server-supplied grid, pair the current user with a chosen
 * friend, and send them a request carrying those tags. Tag lists arrive under request code 10000
 * on load and under 10001 for a new batch. The selected item becomes gxInfo, whose left and right
 * tags can be swapped before sending. Sending first posts the pair under code 10002, and only a
 * successful reply leads to an IM custom message to the friend, after which the activity closes.
 * gxInfo and toUser together gate the send button through refreshRightUser.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.GxBqModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToGetInfoActivity;
import com.lorrotro.sweetchat.msg.custom_msg.AddGxAttachment;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.GxBqAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 选择关系标签并向好友发送关系申请
 */
public class HKuoTaActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.iv_left_icon)
    public ImageView ivLeftIcon;
    @Bind(R.id.tv_left_nickname)
    public TextView tvLeftNickname;
    @Bind(R.id.tv_left_gx)
    public TextView tvLeftGx;
    @Bind(R.id.iv_change_gx)
    public ImageView ivChangeGx;
    @Bind(R.id.iv_right_icon)
    public ImageView ivRightIcon;
    @Bind(R.id.tv_right_nickname)
    public TextView tvRightNickname;
    @Bind(R.id.tv_right_gx)
    public TextView tvRightGx;
    @Bind(R.id.et_msg)
    public EditText etMsg;
    @Bind(R.id.tv_send_msg)
    public TextView tvSendMsg;
    @Bind(R.id.iv_temp1)
    public ImageView ivTemp1;
    @Bind(R.id.tv_change_bq)
    public TextView tvChangeBq;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.rl_change_gx)
    public RelativeLayout rlChangeGx;
    @Bind(R.id.rl_question)
    public RelativeLayout rlQuestion;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;

    /**
     * Tag list shown by the grid. It is null until the first list reply and is replaced wholesale
     * by each successful 10000 or 10001 reply.
     */
    public List<GxBqModel> gxBqList;
    public GxBqAdapter gxBqAdapter;

    /**
     * Friend shown on the right side, from the "to_user" extra or the picker result. While it is
     * null, the right side shows an add placeholder and the send button stays disabled.
     */
    public UserModel toUser;

    /**
     * True only when the intent carried a "gx_info" extra. It changes only which event key goPoint
     * receives.
     */
    public boolean isEditMode;

    /**
     * Chosen tag pair. After a grid click it is the same object as the list item, so swapping its
     * tags also changes that item.
     */
    public GxBqModel gxInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void initView() {
        setContentView(R.layout.activity_kuota);
        ButterKnife.bind(this);
        setStatusBarColor(vBg,vTop);

        // The left side always shows the current user; only the right side and the tags change
        // afterwards.
        loadCircleImage(mContext.getUser_2().getIcon_url(),ivLeftIcon);
        tvLeftNickname.setText(mContext.getUser_2().getNickname());

        // The list request is asynchronous. refreshGxTexts below shows a pair that is already set,
        // such as one from "gx_info", and the 10000 reply fills the grid later.
        loadGxBqList();
        refreshRightUser();
        refreshGxTexts();
    }

    @Override
    public void initParam() {
        try {
            // A missing extra yields null, and a failed cast is caught, which also leaves toUser
            // null.
            toUser = (UserModel) getIntent().getSerializableExtra("to_user");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // On failure gxInfo stays null and isEditMode keeps its default of false.
            gxInfo = (GxBqModel) getIntent().getSerializableExtra("gx_info");
            if (gxInfo != null) {
                isEditMode = true;
            } else {
                isEditMode = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter() {
        // gxBqList may still be null here. The adapter gets the real list through setNewData when
        // a list reply arrives.
        gxBqAdapter = new GxBqAdapter(mContext, gxBqList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
        rvList.setLayoutManager(gridLayoutManager);
        // The grid has four columns, and the decoration is given 14 dp converted to pixels.
        rvList.addItemDecoration(new SpaceItemDecoration(0,0,0, SizeUtils.dp2px(14)));
        rvList.setAdapter(gxBqAdapter);
        gxBqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Enforces single selection: every item is cleared before position i is marked.
                // For example, clicking item 2 after item 0 leaves only item 2 selected.
                for (int i1 = 0; i1 < gxBqList.size(); i1++) {
                    gxBqList.get(i1).setSelect(false);
                }
                gxBqList.get(i).setSelect(true);
                // The clicked item becomes gxInfo. refreshRightUser is rerun so the send button
                // can enable now that a pair exists, and setNewData redraws the selection marks.
                gxInfo = gxBqList.get(i);
                refreshGxTexts();
                gxBqAdapter.setNewData(gxBqList);
                refreshRightUser();

                if (isEditMode) {
                    goPoint("own_click_gxp_qmw_edit_biaoqian");
                } else {
                    goPoint("own_click_gxp_kuoTa_input_checkGuanxi");
                }
            }
        });
    }

    @Override
    public void initListener() {
        rlQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.realInfoTipUrl);
                intent.putExtra("need_title", false);
                launchActivity(intent);

                if (isEditMode) {
                    goPoint("own_click_gxp_qmw_edit_shuoming");
                } else {
                    goPoint("own_click_gxp_kuoTa_input_shuoming");
                }
            }
        });

        tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled unless both values are set. The handler still checks
                // them, because saveGxRelation dereferences both without its own checks.
                if (toUser != null && gxInfo != null) {
                    saveGxRelation();
                    goPoint("own_click_gxp_qmw_edit_sendShenqing");
                }
            }
        });

        rlChangeGx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the sides in place, so a left tag "A" and right tag "B" become left "B"
                // and right "A". saveGxRelation and the attachment both use whichever order is
                // currently shown.
                if (gxInfo != null) {
                    String temp = gxInfo.getTag_left();
                    String temp2 = gxInfo.getTag_right();
                    gxInfo.setTag_left(temp2);
                    gxInfo.setTag_right(temp);
                    refreshGxTexts();
                }
            }
        });

        tvChangeBq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the grid changes. The 10001 reply does not touch gxInfo, so the pair
                // already chosen stays shown and sendable.
                changeGxBqList();
                if (isEditMode) {
                    goPoint("own_click_gxp_qmw_edit_huanyipi");
                } else {
                    goPoint("own_click_gxp_kuoTa_huanyipi");
                }
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("own_click_gxp_kuoTa_input_xinsheng");
            }
        });


    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                // Codes 10000 and 10001 share one list format, while 10002 returns a plain string
                // response. Any other code parses to null, and onSuccess ignores null responses.
                switch (requestCode) {
                    case 10000:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<GxBqModel>>() {
                        });
                    case 10001:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<GxBqModel>>() {
                        });
                    case 10002:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object response) {
                switch (requestCode) {
                    case 10000: //关系标签列表
                        ApiListResponse listResponse = (ApiListResponse) response;
                        if (listResponse != null) {
                            // A failed reply or an empty result shows the server message and keeps
                            // the previous list.
                            if (listResponse.isSuccessed() && listResponse.getResult().size() > 0) {
                                gxBqList = listResponse.getResult();
                                gxBqAdapter.setNewData(gxBqList);
                                // Only the initial load refreshes the tag texts; a new batch
                                // leaves them as they are.
                                refreshGxTexts();
                            } else {
                                showToast(listResponse.getMsg());
                            }
                        }
                        break;
                    case 10001: //换一批
                        ApiListResponse listResponse2 = (ApiListResponse) response;
                        if (listResponse2 != null) {
                            if (listResponse2.isSuccessed() && listResponse2.getResult().size() > 0) {
                                gxBqList = listResponse2.getResult();
                                gxBqAdapter.setNewData(gxBqList);
                            } else {
                                showToast(listResponse2.getMsg());
                            }
                        }
                        break;
                    case 10002: //关系保存
                        // Only the save shows the loading dialog, so only its reply closes it
                        // here. The IM message is sent only after the save succeeded.
                        closeLoadingDialog();
                        ApiStringResponse response2 = (ApiStringResponse) response;
                        if (response2 != null) {
                            if (response2.isSuccessed()) {
                                sendAddGxMessage();
                            } else {
                                showToast(response2.getMsg());
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception e) {
                // Runs for any request code. It shows one fixed string resource rather than a
                // server message.
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10100 is the code used by both picker listeners in refreshRightUser. A result without a
        // "toUser" user keeps the previous friend, and the right side is refreshed either way.
        if (requestCode == 10100) {
            if (resultCode == Activity.RESULT_OK) {
                UserModel userModel = (UserModel) data.getSerializableExtra("toUser");
                if (userModel != null) {
                    toUser = userModel;
                    refreshRightUser();
                } else {
                    refreshRightUser();
                }
            }
        }
    }

    /**
     * 发送请求
     */
    public final void saveGxRelation() {
        showLoadingDialog();
        // The caller must ensure toUser and gxInfo are non-null. The current user is always the
        // left side and the friend the right, with the tags in their current, possibly swapped,
        // order.
        HashMap params = getBaseParams();
        params.put("left_wowo_id", mContext.getUser_2().getWowo_id());
        params.put("right_wowo_id", toUser.getWowo_id());
        params.put("left_tag", gxInfo.getTag_left());
        params.put("right_tag", gxInfo.getTag_right());
        startHttp("POST", InterfaceAddress.canRelationUrl, params, 10002);
    }

    /**
     * 更换一批
     */
    public final void changeGxBqList() {
        // Uses the same endpoint and parameters as loadGxBqList. Only the request code 10001
        // differs, which makes onSuccess skip refreshGxTexts.
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.relationTagsUrl, params, 10001);
    }

    /**
     * 关系标签列表
     */
    public final void loadGxBqList() {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.relationTagsUrl, params, 10000);
    }

    /**
     * 刷新关系展示文本
     */
    public final void refreshGxTexts() {
        // A null gxInfo leaves both tag views unchanged.
        if (gxInfo != null) {
            tvLeftGx.setText(gxInfo.getTag_left());
            // Only the exact text "cp" or "CP" marks a tag view selected; "Cp" or text with spaces
            // does not.
            if ("cp".equals(gxInfo.getTag_left()) || "CP".equals(gxInfo.getTag_left())) {
                tvLeftGx.setSelected(true);
            } else {
                tvLeftGx.setSelected(false);
            }
            tvRightGx.setText(gxInfo.getTag_right());
            if ("cp".equals(gxInfo.getTag_right()) || "CP".equals(gxInfo.getTag_right())) {
                tvRightGx.setSelected(true);
            } else {
                tvRightGx.setSelected(false);
            }
        }
    }

    /**
     * 刷新右边的用户UI
     */
    public final void refreshRightUser() {
        if (toUser != null) {
            loadCircleImage(toUser.getIcon_url(),ivRightIcon);
            tvRightNickname.setText(toUser.getNickname());
            // The listener is replaced on every refresh. Both branches open the picker with code
            // 10100, but only this branch records an event.
            ivRightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HFriendToGetInfoActivity.class);
                    launchActivityForResult(intent, 10100);

                    goPoint("own_click_gxp_kuoTa_selectFriend");
                }
            });
        } else {
            loadCircleImage(R.drawable.btn_tianjia,ivRightIcon);
            tvRightNickname.setText("");
            ivRightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HFriendToGetInfoActivity.class);
                    launchActivityForResult(intent, 10100);
                }
            });
        }
        // This is the only place that enables sending. The button is active only when a friend and
        // a tag pair are both set, so it must be rerun after either value changes.
        if (toUser != null && gxInfo != null) {
            tvSendMsg.setBackgroundResource(R.drawable.btn_send);
            tvSendMsg.setTextColor(Color.parseColor("#ffffff"));
            tvSendMsg.setEnabled(true);
        } else {
            tvSendMsg.setBackgroundResource(R.drawable.btn_send_none);
            tvSendMsg.setTextColor(Color.parseColor("#999999"));
            tvSendMsg.setEnabled(false);
        }
    }

    /**
     * 发送自定义消息
     */
    public final void sendAddGxMessage() {
        // Reached only after a successful save. The guard shows the failure toast if either value
        // is missing.
        if (toUser != null && gxInfo != null) {
            AddGxAttachment addGxAttachment = new AddGxAttachment();
            // The request is sent with state "1" and carries both users' icon, nickname and id, so
            // the receiver can render it without another lookup.
            addGxAttachment.setState("1");
            addGxAttachment.setLeft_tag(gxInfo.getTag_left());
            addGxAttachment.setRight_tag(gxInfo.getTag_right());
            addGxAttachment.setM_user_icon(mContext.getUser_2().getIcon_url());
            addGxAttachment.setM_user_nickname(mContext.getUser_2().getNickname());
            addGxAttachment.setM_user_wowoid(mContext.getUser_2().getWowo_id());
            addGxAttachment.setTo_user_icon(toUser.getIcon_url());
            addGxAttachment.setTo_user_nickname(toUser.getNickname());
            addGxAttachment.setTo_user_wowoid(toUser.getWowo_id());
            // An empty input box falls back to the default text.
            if (etMsg.getText() != null && etMsg.getText().length() > 0) {
                // Concatenating with an empty string turns the Editable into a String.
                addGxAttachment.setMsg(etMsg.getText() + "");
            } else {
                addGxAttachment.setMsg(mContext.getStrRes(R.string.yushenghaizhangqingd));
            }
            CustomMessageConfig customMessageConfig = new CustomMessageConfig();
            customMessageConfig.enableHistory = false;
            // Built as a one-to-one custom message addressed to the friend's IM account id, with
            // the config's history flag turned off.
            IMMessage msg = MessageBuilder.createCustomMessage(toUser.getYunxin_accid(), SessionTypeEnum.P2P,
                    mContext.getString(R.string.msg_add_gx_attachment), addGxAttachment, customMessageConfig);
            // The send result is not awaited: the success toast and finish follow at once. Passing
            // false marks this as a first send rather than a resend.
            NIMClient.getService(MsgService.class).sendMessage(msg, false);
            showToast(mContext.getStrRes(R.string.yifasongshenqing_b9ba218697b211f09c745439c924d6f9));
            finish();
        } else {
            showToast(mContext.getStrRes(R.string.fasongshenqingshibai_5e56b0280b7fccba2615de10e6112de3));
        }
    }

}
