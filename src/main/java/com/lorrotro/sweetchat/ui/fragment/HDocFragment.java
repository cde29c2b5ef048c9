/*
 * Shows one user's posts in a paged list, with like, unlike, delete or report, voice playback and
 * a detail screen per post. Every server call goes through sendRequest with a numeric request
 * code, and the callback built in initData parses each reply by that code, then updates the list,
 * the empty-state view or the like state in onSuccess. A first load, a bus-driven refresh and a
 * successful delete all reset paging to page 1. The adapter's load-more hook asks for currentPage
 * + 1 and only a successful reply moves currentPage on. Like clicks set shared fields that the
 * reply handler reads back, so only one like request runs at a time.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.DynamicBottomCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RefreshDataEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.friend.activity.HFriendItemDetailsActivity;
import com.lorrotro.sweetchat.friend.adapter.DynamicItemAdapter;
import com.lorrotro.sweetchat.friend.control.NormalAudioControl;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.entity.SoundModel;
import com.lorrotro.sweetchat.friend.inter.DynamicItemCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.base.BaseAudioControl;
import com.lorrotro.sweetchat.msg.inter.Playable;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.Util;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HDocFragment extends BaseFragment {


    /**
     * The list of posts. The adapter built in initViews is attached to it, and it is hidden in
     * favour of llNoData when page 1 comes back empty.
     */
    @Bind(R.id.rv_dongtai_list)
    RecyclerView rvDongtaiList;
    /**
     * 没有数据提示
     */
    @Bind(R.id.tv_nodate_msg)
    TextView tvNodateMsg;

    /**
     * Empty-state container. It is shown with tvNodateMsg when page 1 has no posts and hidden
     * again when a later reload has some.
     */
    @Bind(R.id.ll_no_data)
    NestedScrollView llNoData;

    /**
     * Id of the user whose posts are listed. onCreate reads it from the arguments, every list
     * request sends it as wowo_id, and it is compared with the signed-in user to pick the
     * empty-state text.
     */
    private String wowoId;

    /**
     * Last page the list holds. Page-1 replies set it to 1, and each successful load-more adds 1
     * even when that page was empty, so after pages 1 and 2 it is 2 and the next request asks for
     * 3.
     */
    int currentPage = 1;
    /**
     * Holds only the result of the latest list reply. After a load-more it contains just that
     * page's items, while the adapter keeps the full list.
     */
    private List<FriendItemModel> dynamicList;
    private DynamicItemAdapter dynamicAdapter;
    /**
     * Time of the last accepted like click in milliseconds, used for the 700 ms debounce.
     */
    private long lastClickTime;
    /**
     * selectedModel and selectedPosition record which post a like request is for, so the reply
     * handler can update that model and notify that row.
     */
    private FriendItemModel selectedModel;
    private int selectedPosition;
    /**
     * Set from a like or unlike click until its reply or error arrives. While it is set, further
     * like clicks are ignored.
     */
    private boolean likeRequestPending;
    /**
     * 音频播放控制
     */
    private NormalAudioControl audioControl;
    /**
     * 当前播放item
     */
    private int playingPosition;

    /**
     * Main-thread bus handler that reloads page 1 under the refresh request code. Its reply
     * handler skips the work if the views are already unbound. It receives events only while the
     * fragment is registered, which is from initView until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshDataEvent(RefreshDataEvent event) {

        refreshDynamics();
    }

    /**
     * Stores the profile id under wowo_id in the arguments. onCreate reads it back with
     * getArguments() and no null check, so the fragment must be built with these arguments.
     */
    public static HDocFragment newInstance(String wowo_id) {
        HDocFragment fragment = new HDocFragment();
        Bundle bundle = new Bundle();
        bundle.putString("wowo_id", wowo_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wowoId = getArguments().getString("wowo_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus so RefreshDataEvent no longer reaches this fragment. It also
        // stops any voice clip still playing and closes the bottom dialog held by the shared
        // DialogManagerUtil instance.
        EventUtil.unregister(this);
        if (audioControl != null) {
            audioControl.stop();
        }
        DialogManagerUtil.getInstance().dismissDynamicBottomDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null (see the binder's unbind). Reply handlers that run
        // after this can therefore see null views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Stops and releases every Jzvd video player when the fragment pauses. Any exception
            // is only logged.
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        // The adapter receives the current dynamicList and a callback for each row's own controls.
        // The trailing true is passed through to DynamicItemAdapter.
        dynamicAdapter = new DynamicItemAdapter(activity, dynamicList, new DynamicItemCallBack() {

            @Override
            public void onDynamicItemClick(FriendItemModel item, int postion) {
                // Debounce plus single-request guard. If a click was accepted at t = 10 000 ms, a
                // second click at 10 500 ms is dropped because 500 < 700. Any click is also
                // dropped while a like reply is still outstanding.
                if (System.currentTimeMillis() - lastClickTime < 700 || likeRequestPending) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // These must be set before the request is sent, because the like reply handler
                // updates selectedModel and notifies selectedPosition.
                selectedModel = item;
                selectedPosition = postion;
                likeRequestPending = true;
                // An is_like of 0 means the post is not yet liked, so the click sends status 1
                // (like). Any other value sends status 0 (unlike).
                if (item.getIs_like() == 0) {
                    likeDynamic(item.getId(), 1);
                } else {
                    // 取消点赞
                    likeDynamic(item.getId(), 0);
                }
            }

            @Override
            public void onDynamicItemLongPress(FriendItemModel item, int postion) {
                // A long press opens the detail screen with the post and its position, guarded
                // against fast repeat taps.
                if (!Util.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("friendModel", item);
                    bundle.putInt("select_position", postion);
                    openActivity(HFriendItemDetailsActivity.class, bundle);
                }
            }

            @Override
            public void onDynamicItemOption(FriendItemModel item, int postion) {
                // Opens the delete or report sheet, depending on whether the post belongs to the
                // signed-in user.
                showMoreDialog(item);
            }

            @Override
            public void onDynamicItemToggle(FriendItemModel item, boolean isExpand) {

            }

            @Override
            public void onDynamicUrlClick(String room_id) {
                // Only the room id is filled in. The model is turned into JSON and posted as a
                // ReadyJoinRoomEvent, and the join itself is left to whichever subscriber handles
                // that event.
                RoomModel roomModel = new RoomModel();
                roomModel.setRoom_id(room_id);
                EventUtil.post(new ReadyJoinRoomEvent(activity, BaseJson.toJson(roomModel)));
            }

            @Override
            public void onCommentTextClick(String wowo_id) {
                // Opens the profile page of the user named in a comment, passing wowoid and
                // fromChat 0.
                if (!Util.isFastDoubleClick()) {
                    Intent intent = new Intent(activity, HUserPageActivity.class);
                    intent.putExtra("wowoid", wowo_id);
                    intent.putExtra("fromChat", 0);
                    activity.launchActivity(intent);
                }
            }

            @Override
            public void onDynamicVoicePlay(View v, AnimationDrawable mAnimationDrawable, ImageView ivVoice, TextView tvVoiceTime, String url, long duration, int position) {

                try {
                    // Pulses the voice icon to 110% and back on both axes together over 500 ms,
                    // whatever happens to playback.
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivVoice, "scaleY", 1.0f, 1.1f, 1.0f);//y轴放大缩小

                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivVoice, "scaleX", 1.0f, 1.1f, 1.0f);//x轴放大缩小

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(500);
                    animatorSet.play(scaleY).with(scaleX);//两个动画同时开始
                    animatorSet.start();

                    // Tapping the row that is already playing stops it and resets the animation to
                    // its first frame. Tapping any other row records its position in
                    // playingPosition and starts the new clip.
                    if (audioControl.isActive() && playingPosition == position) {
                        audioControl.stop();
                        mAnimationDrawable.selectDrawable(0);
                        mAnimationDrawable.stop();
                    } else {
                        playingPosition = position;
                        // Builds the SoundModel for playItem from the row's URL and duration.
                        SoundModel model = new SoundModel();
                        model.setUrl(url);
                        model.setDuration(duration);
                        mAnimationDrawable.start();
                        audioControl.setPlayMode(false);
                        // stop() runs before playItem, so a clip already playing ends before the
                        // new one starts.
                        audioControl.stop();
                        audioControl.playItem(model, new BaseAudioControl.AudioControlListener() {
                            @Override
                            public void onPlayStart(Playable playable) {

                            }

                            @Override
                            public void onPlayEnd(Playable playable) {
                                // When the clip ends, the animation returns to frame 0, the time
                                // label shows the full duration again and the icon is deselected.
                                try {
                                    mAnimationDrawable.selectDrawable(0);
                                    mAnimationDrawable.stop();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setDurationText(tvVoiceTime, playable);
                                ivVoice.setSelected(false);
                            }

                            @Override
                            public void onPlayProgress(Playable playable, long millis) {
                                // Each progress tick rewrites the row's time label with the
                                // remaining time (see updateProgressText).
                                updateProgressText(tvVoiceTime, playable, millis);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },true);
        // Rows are stacked vertically with a zero-spacing decoration. Load-more is tied to this
        // RecyclerView, and its listener asks for the page after currentPage.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvDongtaiList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvDongtaiList.setLayoutManager(linearLayoutManager);
        dynamicAdapter.setLoadMoreView(new MyLoadMoreView());
        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDynamicPage(currentPage + 1);
            }
        }, rvDongtaiList);
        rvDongtaiList.setAdapter(dynamicAdapter);
    }

    @Override
    public void initData() {
        // Replies are routed by request code: parseResponse picks the JSON type, then onSuccess or
        // onError acts on the result. The list codes are 30089112 from loadDynamics, 30089114 from
        // refreshDynamics and 30089113 from loadDynamicPage. 10000869 comes from deleteDynamic,
        // and 9771001 and 9771002 come from likeDynamic.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                // The three list codes parse into ApiListResponse of FriendItemModel, and the
                // delete and like codes parse into ApiStringResponse. Any other code yields null.
                switch (requestCode) {
                    case 30089112:
                        // 获取TA的动态
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<FriendItemModel>>() {
                        });
                    case 30089114:
                        // 获取TA的动态
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<FriendItemModel>>() {
                        });
                    case 30089113:
                        // 获取TA的动态
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<FriendItemModel>>() {
                        });
                    case 10000869:
                        // 删除动态
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    case 9771001:
                        // 点赞
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    case 9771002:
                        // 取消点赞
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    default:
                        return null;

                }
            }

            @Override
            public void onSuccess(int requestCode, Object entity) {
                switch (requestCode) {
                    // First-page load. It replaces the adapter data, resets currentPage to 1 and
                    // switches between the list and the empty state. A failed reply with a body
                    // only shows its message, and any exception in this branch is caught and
                    // logged.
                    case 30089112:
                        // 获取TA的动态
                        try {
                            ApiListResponse<FriendItemModel> response = (ApiListResponse<FriendItemModel>) entity;
                            if (response != null && response.isSuccessed()) {
                                dynamicList = response.getResult();
                                dynamicAdapter.setNewData(dynamicList);
                                currentPage = 1;
                                // A null or empty result shows the empty state. The text differs
                                // when the listed profile is the signed-in user's own.
                                if (dynamicList != null && dynamicList.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                    rvDongtaiList.setVisibility(View.VISIBLE);
                                } else {
                                    if (wowoId.equals(user.getWowo_id())) {
                                        tvNodateMsg.setText(getResString(R.string.user_page_dynamic_no));
                                    } else {
                                        tvNodateMsg.setText(R.string.user_page_dynamic_no_them);
                                    }
                                    llNoData.setVisibility(View.VISIBLE);
                                    rvDongtaiList.setVisibility(View.GONE);
                                }
                            } else if (response != null) {
                                showToast5(response.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Handled the same way as the first load, but it stops early when the views
                    // are already unbound, since this code comes from the bus-driven refresh.
                    case 30089114:
                        // 获取TA的动态
                        if (rvDongtaiList == null) {
                            break;
                        }
                        ApiListResponse<FriendItemModel> response = (ApiListResponse<FriendItemModel>) entity;
                        if (response != null && response.isSuccessed()) {
                            dynamicList = response.getResult();
                            dynamicAdapter.setNewData(dynamicList);
                            currentPage = 1;
                            if (dynamicList != null && dynamicList.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                                rvDongtaiList.setVisibility(View.VISIBLE);
                            } else {
                                if (wowoId.equals(user.getWowo_id())) {
                                    tvNodateMsg.setText(getResString(R.string.user_page_dynamic_no));
                                } else {
                                    tvNodateMsg.setText(getResString(R.string.user_page_dynamic_no_them));
                                }
                                llNoData.setVisibility(View.VISIBLE);
                                rvDongtaiList.setVisibility(View.GONE);
                            }
                        } else if (response != null) {
                            showToast5(response.getMsg());
                        }
                        break;
                    // Load-more reply. A non-empty page is appended and the load marked complete,
                    // while an empty page tells the adapter the end is reached; in both cases
                    // currentPage moves on by 1. A failed or null reply marks the load as failed
                    // and leaves currentPage unchanged.
                    case 30089113:
                        // 获取TA的动态
                        response = (ApiListResponse<FriendItemModel>) entity;
                        if (response != null && response.isSuccessed()) {
                            dynamicList = response.getResult();
                            if (dynamicList != null && dynamicList.size() > 0) {
                                dynamicAdapter.addData(dynamicList);
                                dynamicAdapter.loadMoreComplete();
                            } else {
                                dynamicAdapter.loadMoreEnd();
                            }
                            currentPage++;
                        } else {
                            dynamicAdapter.loadMoreFail();
                            if (response != null) {
                                showToast5(response.getMsg());
                            }
                        }
                        break;
                    // After a successful delete, the whole list is reloaded from page 1 rather
                    // than the row being removed locally. The server message is shown whether or
                    // not the delete succeeded.
                    case 10000869:
                        // 删除动态
                        ApiStringResponse stringResponse = (ApiStringResponse) entity;
                        if (stringResponse != null) {
                            if (stringResponse.isSuccessed()) {
                                loadDynamics();
                            }
                            showToast5(stringResponse.getMsg());
                        }
                        break;
                    // A successful reply marks the item liked and adds 1 to the count locally.
                    // Only that position is notified, with a payload, so the adapter can do a
                    // partial rebind.
                    case 9771001:
                        // 点赞
                        likeRequestPending = false;
                        // The pending flag is cleared before the reply is checked, so a failed
                        // like reply still lets the next click through.
                        stringResponse = (ApiStringResponse) entity;
                        if (stringResponse != null && stringResponse.isSuccessed()) {
                            ToastHelper.showToast(activity, stringResponse.getMsg());
                            selectedModel.setIs_like(1);
                            selectedModel.setLike_num(selectedModel.getLike_num() + 1);
                            dynamicAdapter.notifyItemChanged(selectedPosition, 1000);
                            UmengEventUtils.onEvent(activity, "tj_comein_like");
                        } else {
                            ToastHelper.showToast(activity, getString(R.string.user_page_fail_like));
                        }
                        break;
                    // Mirror of the like case: a successful reply clears is_like and subtracts 1
                    // from the count locally.
                    case 9771002:
                        // 取消点赞
                        likeRequestPending = false;
                        // As with liking, the guard is released before the reply is checked. A
                        // successful reply lowers the count by 1, so 5 likes become 4.
                        stringResponse = (ApiStringResponse) entity;
                        if (stringResponse != null && stringResponse.isSuccessed()) {
                            selectedModel.setIs_like(0);
                            selectedModel.setLike_num(selectedModel.getLike_num() - 1);
                            dynamicAdapter.notifyItemChanged(selectedPosition, 1000);
                            ToastHelper.showToast(activity, stringResponse.getMsg());
                            UmengEventUtils.onEvent(activity, "tj_comein_cancel_like");
                        } else {
                            ToastHelper.showToast(activity, getString(R.string.user_page_fail_cancel));
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int statusCode, Exception e) {
                // Any network error closes the loading dialog, marks a pending load-more as failed
                // and releases the like guard, so none of them stays stuck. The toast appends the
                // request code to the error text.
                activity.closeLoadingDialog();
                if (requestCode == 30089113) {
                    dynamicAdapter.loadMoreFail();
                } else if (requestCode == 9771001 || requestCode == 9771002) {
                    likeRequestPending = false;
                }
                showToast5(getResString(R.string.user_page_error_net_again) + requestCode);
            }

        };
    }

    @Override
    public void initObservers() {

        // Requests page 1 once the observers step runs. Its reply goes through the 30089112
        // branch.
        loadDynamics();
    }

    @Override
    public void initListeners() {

        // A plain row tap opens the detail screen with that row's item and position, and reports
        // the own_dt_xiangqing point.
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("friendModel", dynamicAdapter.getItem(position));
                bundle.putInt("select_position", position);
                openActivity(HFriendItemDetailsActivity.class, bundle);
                reportPoint("own_dt_xiangqing");
            }
        });
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without a parent, and binding then fills the three view fields.
        // The bus registration made here is undone in onDestroy, and the single audio control is
        // shared by every row of the list.
        rootView = inflater.inflate(R.layout.doc_fragment, null);
        ButterKnife.bind(this, rootView);
        EventUtil.register(this);
        audioControl = new NormalAudioControl(activity);

    }

    /**
     * 删除动态
     */
    private void deleteDynamic(String post_id) {

        // The delete request sends the signed-in user's id, not the listed profile's id, together
        // with the post id.
        HashMap param = getDeviceParams();
        param.put("wowo_id", activity.getSafeUser().getWowo_id());
        param.put("post_id", post_id);
        sendRequest("POST", InterfaceAddress.DELETE_DYNAMIC, param, 10000869);
    }

    /**
     * 获取TA的动态
     */
    private void loadDynamics() {
        // Requests page 1 with the listed profile's id and the viewer's id. The reply takes the
        // 30089112 branch, which resets paging.
        HashMap param = getDeviceParams();
        param.put("wowo_id", wowoId);
        param.put("curr_user", activity.getSafeUser().getWowo_id());
        param.put("page", "1");
        sendRequest("POST", InterfaceAddress.DYNAMIC_LIST, param, 30089112);
    }

    private void refreshDynamics() {
        // Sends the same request as loadDynamics under a different code, so its reply skips the
        // work once the views are gone.
        HashMap param = getDeviceParams();
        param.put("wowo_id", wowoId);
        param.put("page", "1");
        param.put("curr_user", activity.getSafeUser().getWowo_id());
        sendRequest("POST", InterfaceAddress.DYNAMIC_LIST, param, 30089114);
    }

    private void loadDynamicPage(int page) {
        HashMap param = getDeviceParams();
        param.put("wowo_id", wowoId);
        // The page is sent as text. For example, with currentPage 2 the load-more listener passes
        // 3 and "3" is sent.
        param.put("page", page + "");
        param.put("curr_user", activity.getSafeUser().getWowo_id());
        sendRequest("POST", InterfaceAddress.DYNAMIC_LIST, param, 30089113);
    }

    private void likeDynamic(int post_id, int status) {
        // Like and unlike use the same endpoint and differ only in status, 1 or 0. The request
        // code chosen here tells onSuccess which local change to make.
        HashMap param = getDeviceParams();
        param.put("wowo_id", user.getWowo_id());
        param.put("post_id", post_id + "");
        param.put("status", status + "");
        if (status == 1) {
            sendRequest("POST", InterfaceAddress.LIKE_DYNAMIC, param, 9771001);
        } else {
            sendRequest("POST", InterfaceAddress.LIKE_DYNAMIC, param, 9771002);
        }
    }

    public void showMoreDialog(FriendItemModel model) {

        DynamicBottomCallBack dynamicBottomCallBack = new DynamicBottomCallBack() {
            @Override
            public void onBottomShow() {
                Intent intent = new Intent(activity, HJuBaoActivity.class);
                intent.putExtra("towowoid", model.getWowoid());
                activity.launchActivity(intent);
            }
            @Override
            public void delete() {
                deleteDynamic(model.getId() + "");
            }
        };
        // Own posts get the delete label with type "0", and other users' posts get the report
        // label with "1". The callback opens the report screen for the author or deletes the post,
        // depending on which method the dialog invokes.
        if (model.getWowoid().equals(activity.getSafeUser().getWowo_id())) {
            DialogManagerUtil.getInstance().showDynamicBottomDialog(activity, getString(R.string.user_pgae_del_dynamic), "0", dynamicBottomCallBack);
        } else {
            DialogManagerUtil.getInstance().showDynamicBottomDialog(activity, getString(R.string.user_page_report), "1", dynamicBottomCallBack);
        }
    }

    /**
     * 设置时间
     */
    private void setDurationText(TextView tvVoiceTime, Playable playable) {
        try {
            // Milliseconds are truncated to whole seconds, so 15 800 ms shows as 15 seconds.
            int seconds = (int) (playable.getDuration() / 1000);
            tvVoiceTime.setText(MyCommonUtil.formatMinutesSeconds(seconds));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新播放时间
     */
    private void updateProgressText(TextView tvVoiceTime, Playable playable, long millis) {
        try {
            // Shows the time left rather than the time played, clamped to the range 0 to duration.
            // For a 15 000 ms clip at 4 200 ms, 10 800 ms remain and 10 seconds are shown.
            long progress = playable.getDuration() - millis;
            if (progress <= 0) {
                progress = 0;
            }
            if (progress >= playable.getDuration()) {
                progress = playable.getDuration();
            }
            int seconds = (int) (progress / 1000);
            tvVoiceTime.setText(MyCommonUtil.formatMinutesSeconds(seconds));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
