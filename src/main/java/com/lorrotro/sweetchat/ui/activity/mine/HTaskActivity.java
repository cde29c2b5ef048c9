/*
 * Runs the task center screen: a list of tasks, plus a seven-slot sign-in row with running and
 * remaining day counts and a sign button. Every server call goes through startHttp with a numeric
 * request code, and the single callback built in initNetCallback uses that code to pick both the
 * JSON type to parse and the handler that runs on success. The task list (100001) and sign info
 * (100004) load when the view starts and again on every resume. Signing in (100005), claiming a
 * task reward (100003) and fetching a random user (100002) start from button clicks or EventBus
 * events. Those events are received only while the activity is registered, between initView and
 * onDestroy.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ShowDintingListEvent;
import com.lorrotro.sweetchat.event.mine.GetTaskMoneyEvent;
import com.lorrotro.sweetchat.event.mine.MainPageChangeEvent;
import com.lorrotro.sweetchat.event.mine.TASK_TYPE_LOOK_GZH_Event;
import com.lorrotro.sweetchat.event.mine.TASK_TYPE_SEND_MSG_Event;
import com.lorrotro.sweetchat.event.mine.TASK_TYPE_SHARE_Event;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_mine.SignModel;
import com.lorrotro.sweetchat.model.tab_mine.TaskListModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManagerLiuQN;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.TaskCenterPhotoAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.TaskListAdapter;
import com.lorrotro.sweetchat.ui.dialog.HLookGZHDialog;
import com.lorrotro.sweetchat.ui.dialog.HShareDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HTaskActivity extends BaseActivity {

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.tv_top_title)
    public TextView tvTopTitle;
    @Bind(R.id.rl_2)
    public RelativeLayout rl2;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.tv_lianxu_day)
    public TextView tvLianxuDay;
    @Bind(R.id.tv_shengyu_day)
    public TextView tvShengyuDay;
    @Bind(R.id.tv_sign)
    public TextView tvSign;
    @Bind(R.id.rv_task_center_photo)
    public RecyclerView rvTaskCenterPhoto;

    /**
     * Backs the seven-slot sign row; it is created in initPhotoAdapter, and updateSignView feeds
     * it the day count.
     */
    public TaskCenterPhotoAdapter taskCenterPhotoAdapter;

    /**
     * Stays null until a sign-info or sign-in request succeeds; while it is null, updateSignView
     * shows zero signed days.
     */
    public SignModel signModel = null;
    /**
     * True only while the latest sign request is a user sign-in, so the server's message is
     * toasted for a sign-in but not for the silent info load.
     */
    public boolean signing;
    public TaskListAdapter taskListAdapter;
    /**
     * Replaced as a whole by each successful list response rather than merged.
     */
    public List<TaskListModel> taskList;

    @Override
    public void initView() {
        setContentView(R.layout.activity_task);
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        EventUtil.register(this);
        setStatusBarColor(vBg, vTop);
        // The photo adapter is created before loadSignInfo sends its request, so the sign success
        // handler finds a non-null adapter.
        initPhotoAdapter();
        loadTaskList();
        loadSignInfo();
        //来此点击埋点
        UmengEventUtils.onEvent(mContext, "tj_comein_taskcenter");
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        // Sends the sign-in request, then records the click under its own event key.
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
                jointPoint("own_task_sign");
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {
        // taskList may still be null here; each list response later replaces the data through
        // setNewData.
        taskListAdapter = new TaskListAdapter(mContext,taskList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(taskListAdapter);
        //设置 Header 为 Material风格
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        // finishRefresh(true) runs right after the reload request is sent, so the spinner stops
        // without waiting for the reply; the success handler calls finishRefresh again when the
        // new list arrives.
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadTaskList();
                srlRefreshLayout.finishRefresh(true);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds again after the base class finishes onCreate; repeated binding only reassigns the
        // same fields.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with EventUtil.register in initView, so a destroyed activity no longer gets task
        // events.
        EventUtil.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both lists each time the screen returns, which picks up rewards or sign state
        // changed on other screens.
        loadTaskList();
        loadSignInfo();
    }

    public final void loadTaskList() {
        //加载任务
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.GET_TASK_LIST, params, 100001);
    }
    
    public final void loadRandomUser() {
        //加载一条随机用户数据
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.GET_RANDOM_USER, params, 100002);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String responseStr) throws IOException {
                // Codes 100004 and 100005 both parse to a SignModel response, so sign-in and info
                // load share one handler. An unknown code yields null.
                switch (requestCode) {
                    case 100002:
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 100004:
                    case 100005:
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<SignModel>>() {
                        });
                    case 100003:
                        return JSON.parseObject(responseStr, new TypeReference<ApiStringResponse>() {
                        });
                    case 100001:
                        return JSON.parseObject(responseStr, new TypeReference<ApiListResponse<TaskListModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object resultDate) {
                // Runs for every success, including requests that never opened the dialog.
                closeLoadingDialog();
                try {
                    switch (requestCode){
                        case 100001:
                            try {
                                ApiListResponse response = (ApiListResponse) resultDate;
                                if (response != null && response.isSuccessed()) {
                                    taskList = response.getResult();
                                    taskListAdapter.setNewData(taskList);
                                    srlRefreshLayout.finishRefresh();
                                }else {
                                    //数据加载失败
                                    try {
                                        // Appends the server's message to the load-failed text.
                                        showToast(getStrRes(R.string.jiazaishibai)+ response.getMsg());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 100002:
                            try {
                                ApiObjResponse response = (ApiObjResponse) resultDate;
                                if (response != null && response.isSuccessed()) {
                                    UserModel user = (UserModel) response.getResult();
                                    LogUtil.d("xxx", "云信随机用户的ID==" + user.getYunxin_accid());
                                    // Opens a chat with the account id of the random user the
                                    // server returned.
                                    YxSendMsgManagerLiuQN.getInstance().openChatByAccount(mContext, user.getYunxin_accid(), true);
                                }else if(response != null) {
                                    showToast(getStrRes(R.string.jiazaishibai)+ response.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 100003:
                            try {
                                ApiStringResponse response = (ApiStringResponse) resultDate;
                                if (response != null && response.isSuccessed()) {
                                    showToast(mContext.getStrRes(R.string.lingquchenggong_fd2dacde49f6699c22dbd49e8b7c2eff));
                                    // After a reward is claimed, the list is reloaded so the
                                    // task's updated state shows.
                                    loadTaskList();
                                }else if(response != null){
                                    showToast(response.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // A sign-in reply carries the same SignModel as the info load, so both
                        // update the counts, the button and the prize label.
                        case 100004: //获取签到信息
                        case 100005: //用户签到
                            try {
                                ApiObjResponse response = (ApiObjResponse) resultDate;
                                if (response != null && response.isSuccessed()) {
                                    signModel = (SignModel) response.getResult();
                                    // The prize label changes only when the prize is positive. For
                                    // example, a default_prize of 5 gives "+5", while 0 leaves the
                                    // adapter's label as it was.
                                    if (signModel.getDefault_prize() > 0) {
                                        taskCenterPhotoAdapter.setStrChange("+" + signModel.getDefault_prize());
                                    }
                                    updateSignView();
                                    if (signing)
                                        showToast(response.getMsg());
                                } else if (response != null) {
                                    showToast(response.getMsg());
                                } else {
                                    // Reached only when parsing gave no object; the request code
                                    // is appended to the network error text.
                                    showToast(getStrRes(R.string.user_page_error_net) + requestCode);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception e) {
                closeLoadingDialog();
                // Any transport or parse failure shows the retry text with the request code
                // appended, for example the text followed by 100005 for a failed sign-in.
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    public final void loadSignInfo() {
        //加载签到信息
        signing = false;
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.GET_SIGN_INFO, params, 100004);
    }

    public final void updateSignView() {
        try {
            // With no model yet, only the photo row is reset to zero days; the text views and the
            // sign button keep their current content.
            if (signModel == null) {
                taskCenterPhotoAdapter.setTaskDay(0);
                taskCenterPhotoAdapter.notifyDataSetChanged();
            } else {
                //更新按钮状态
                tvLianxuDay.setText(String.format(getString(R.string.task_center_signed_in), "" + signModel.getSign_total()));
                tvShengyuDay.setText(String.format(getString(R.string.task_center_days_end), "" + signModel.getGift_total()));
                // Only an is_sign of exactly 1 shows the checked-in text and sets the selected
                // state; any other value restores the sign-in label.
                if (1 == signModel.getIs_sign()) {
                    tvSign.setText(R.string.task_center_checked_in);
                    tvSign.setSelected(true);
                } else {
                    tvSign.setText(R.string.task_center_signed_in_btn);
                    tvSign.setSelected(false);
                }
                taskCenterPhotoAdapter.setTaskDay(signModel.getSign_total());
                taskCenterPhotoAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initPhotoAdapter() {
        List<BaseModel> models = new ArrayList<>();
        // Seven empty BaseModel placeholders give one cell per slot; the adapter draws progress
        // from the day count set later, not from these items.
        for (int i = 0; i < 7; i++) {
            BaseModel baseModel = new BaseModel();
            models.add(baseModel);
        }
        taskCenterPhotoAdapter = new TaskCenterPhotoAdapter(mContext);
        taskCenterPhotoAdapter.setNewData(models);
        // A span of 7 matches the seven placeholders, so the row fits on one line.
        rvTaskCenterPhoto.setLayoutManager(new GridLayoutManager(mContext, 7));
        rvTaskCenterPhoto.setHasFixedSize(true);
        rvTaskCenterPhoto.setAdapter(taskCenterPhotoAdapter);

    }
    public final void signIn() {
        //用户签到
        signing = true;
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.USER_SIGN_IN, params, 100005);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetTaskMoneyEvent(GetTaskMoneyEvent event) {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        params.put("task_type", event.getTaskid());
        params.put("update_type", "2");
        startHttp("POST", InterfaceAddress.GET_TASK_MONEY, params, 100003);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageChangeEvent(MainPageChangeEvent event) {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowDintingListEvent(ShowDintingListEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TASK_TYPE_LOOK_GZH_Event(TASK_TYPE_LOOK_GZH_Event event) {
        // The dialog text ends with the account name from config. Confirming copies that name to
        // the clipboard and then tries to open the external app, while cancel does nothing.
        new HLookGZHDialog(mContext,mContext.getStrRes(R.string.guanzhugongzhonghao_64a7146eceb2564ce6a0cc0010534331) + config.getGzh(), new DialogOKCallBack() {
            @Override
            public void onClickOK() {
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label",config.getGzh());
                //将ClipData内容放到系统剪贴板里。
                clip.setPrimaryClip(mClipData);
                showToast(getString(R.string.copy_success));
                openWeChat();
            }

            @Override
            public void onClickCancel() {

            }
        }).show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TASK_TYPE_SEND_MSG_Event(TASK_TYPE_SEND_MSG_Event event) {
        loadRandomUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TASK_TYPE_SHARE_Event(TASK_TYPE_SHARE_Event event) {
        // The share dialog takes a RoomModel, so the event's four share fields are copied into a
        // new one.
        RoomModel roomModel = new RoomModel();
        roomModel.setShare_url(event.getShare_url());
        roomModel.setShare_desc(event.getShare_desc());
        roomModel.setShare_title(event.getShare_title());
        roomModel.setShare_icon(event.getShare_icon());
        new HShareDialog(mContext,false,roomModel).show();
    }

    //金币任务中 关注公众号打开微信
    public final void openWeChat() {
        try {
            // Builds an explicit launcher intent for the named package and activity. NEW_TASK
            // starts that app in its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            // 系统默认的action，用来打开默认的程序
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            showToast(getStrRes(R.string.jianchadaoninshoujim));
        }
    }
}
