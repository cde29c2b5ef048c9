/*
 * Shows up to six suggested users in fixed photo slots, lets the user choose which of them to
 * greet, and sends list reloads, greetings and match-mode changes to the server. The init
 * overrides bind the views, set up the grid, attach the button listeners and build the network
 * callback. That callback receives every response and dispatches on the request code: 600104 for
 * the list, 600105 for the greeting and 600106 for the mode change. Each list load clears
 * selectedWowoIds, and bindMatchItem then adds every shown user back, so all slots start selected
 * and slot taps remove or re-add ids. Filter and animation requests arrive as event-bus events on
 * the main thread.
 */
package com.lorrotro.sweetchat.drift_bottle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.DownMenuCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.drift_bottle.adapter.MatchAdapter;
import com.lorrotro.sweetchat.drift_bottle.inter.BottleFilterCallBack;
import com.lorrotro.sweetchat.drift_bottle.model.MatchModel;
import com.lorrotro.sweetchat.event.ExploreFilterEvent;
import com.lorrotro.sweetchat.event.ExploreShowEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.MatchAllModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.widget.MatchPopWindow;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jsoup.helper.StringUtil;

/**
 * The bound views are public fields because the generated binder assigns them directly. activity,
 * user, rootView and callback are inherited from the base fragment and are used throughout.
 */
public class HMatchFragment extends BaseFragment {

    /*change*/
    @Bind(R.id.tv_change)
    public TextView tvChange;
    /*greet*/
    @Bind(R.id.tv_greet)
    public TextView tvGreet;
    /**
     * Shows the remaining greeting count. It is updated after list loads and greetings, and only
     * when the server sends a non-blank count.
     */
    @Bind(R.id.tv_num)
    public TextView tvNum;
    /**
     * Grid with six spans per row; the first three items take two spans each and later items take
     * three, as set in initViews.
     */
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Label for the match mode. Tapping it opens the mode popup, and its text follows matchStatus.
     */
    @Bind(R.id.tv_match_status)
    public TextView tvMatchStatus;

    //爱心
    @Bind(R.id.bg_match_heart)
    public ImageView bgMatchHeart;

    //照片1
    @Bind(R.id.iv_photo_one)
    public ImageView ivPhotoOne;
    /**
     * Its selected state records whether this slot's user is in selectedWowoIds; bindMatchItem
     * keeps the two in step.
     */
    @Bind(R.id.iv_bg_photo_one)
    public ImageView ivBgPhotoOne;
    /**
     * Tap target that toggles both the background's selected state and this slot's user in the id
     * set.
     */
    @Bind(R.id.v_select_one)
    public View vSelectOne;
    @Bind(R.id.tv_name_one)
    public TextView tvNameOne;
    /**
     * Selected only when the slot's user has sex 1.
     */
    @Bind(R.id.iv_sex_one)
    public ImageView ivSexOne;
    @Bind(R.id.ll_name_one)
    public LinearLayout llNameOne;
    @Bind(R.id.rl_match_one)
    public RelativeLayout rlMatchOne;

    //照片2
    @Bind(R.id.iv_photo_two)
    public ImageView ivPhotoTwo;
    /**
     * Slot two and the slots after it repeat the roles of the slot-one fields.
     */
    @Bind(R.id.iv_bg_photo_two)
    public ImageView ivBgPhotoTwo;
    @Bind(R.id.v_select_two)
    public View vSelectTwo;
    @Bind(R.id.tv_name_two)
    public TextView tvNameTwo;
    @Bind(R.id.iv_sex_two)
    public ImageView ivSexTwo;
    @Bind(R.id.ll_name_two)
    public LinearLayout llNameTwo;
    @Bind(R.id.rl_match_two)
    public RelativeLayout rlMatchTwo;

    //照片3
    @Bind(R.id.iv_photo_three)
    public ImageView ivPhotoThree;
    @Bind(R.id.iv_bg_photo_three)
    public ImageView ivBgPhotoThree;
    @Bind(R.id.v_select_three)
    public View vSelectThree;
    @Bind(R.id.tv_name_three)
    public TextView tvNameThree;
    @Bind(R.id.iv_sex_three)
    public ImageView ivSexThree;
    @Bind(R.id.ll_name_three)
    public LinearLayout llNameThree;
    @Bind(R.id.rl_match_three)
    public RelativeLayout rlMatchThree;

    //照片4
    @Bind(R.id.iv_photo_four)
    public ImageView ivPhotoFour;
    @Bind(R.id.iv_bg_photo_four)
    public ImageView ivBgPhotoFour;
    @Bind(R.id.v_select_four)
    public View vSelectFour;
    @Bind(R.id.tv_name_four)
    public TextView tvNameFour;
    @Bind(R.id.iv_sex_four)
    public ImageView ivSexFour;
    @Bind(R.id.ll_name_four)
    public LinearLayout llNameFour;
    @Bind(R.id.rl_match_four)
    public RelativeLayout rlMatchFour;

    //照片5
    @Bind(R.id.iv_photo_five)
    public ImageView ivPhotoFive;
    @Bind(R.id.iv_bg_photo_five)
    public ImageView ivBgPhotoFive;
    @Bind(R.id.v_select_five)
    public View vSelectFive;
    @Bind(R.id.tv_name_five)
    public TextView tvNameFive;
    @Bind(R.id.iv_sex_five)
    public ImageView ivSexFive;
    @Bind(R.id.ll_name_five)
    public LinearLayout llNameFive;
    @Bind(R.id.rl_match_five)
    public RelativeLayout rlMatchFive;

    //照片6
    @Bind(R.id.iv_photo_six)
    public ImageView ivPhotoSix;
    @Bind(R.id.iv_bg_photo_six)
    public ImageView ivBgPhotoSix;
    @Bind(R.id.v_select_six)
    public View vSelectSix;
    @Bind(R.id.tv_name_six)
    public TextView tvNameSix;
    @Bind(R.id.iv_sex_six)
    public ImageView ivSexSix;
    @Bind(R.id.ll_name_six)
    public LinearLayout llNameSix;
    @Bind(R.id.rl_match_six)
    public RelativeLayout rlMatchSix;

    //爱心动画
    @Bind(R.id.sv_match_heart)
    public SVGAImageView svMatchHeart;


    /**
     * Created empty in initViews and attached to rvList.
     */
    public MatchAdapter adapter;
    //选择的性别 0全部  1男  2女
    public String gender="0";

    /**
     * Shared by the change and greet buttons, so an accepted click on either one blocks both
     * buttons for clickIntervalMs.
     */
    public long lastClickTime = 0;//上次点击时间
    /**
     * A click counts only when strictly more than this many milliseconds have passed. For example,
     * with clicks at 1000 and 1600 ms, 600 is not greater than 600, so the second click is
     * ignored.
     */
    public long clickIntervalMs = 600;//点击间隔时间(毫秒)

    /**
     * Holds "1" or "0" and mirrors the user's match_status. It is set from the stored user in
     * initViews and from a successful 600106 response; the popup never changes it directly.
     */
    public String matchStatus = "1";

    /**
     * Created once in initView with the host activity and reused for every heart animation.
     */
    public SVGAParser svgaParser;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied here.
        rootView = inflater.inflate(R.layout.fragment_match, null);
        // Binding must come before any view field is touched, since initViews and initListeners
        // dereference those fields.
        ButterKnife.bind(HMatchFragment.this, rootView);
        //注册事件
        EventUtil.register(this);
        // 初始化SVGAParser
        svgaParser = new SVGAParser(activity);

    }

    @Override
    public void initViews() {
        rvList.setHasFixedSize(true);
        adapter = new MatchAdapter(activity, new ArrayList<>());
        adapter.bindToRecyclerView(rvList);
        // Six spans per row let the span sizes below place three items in the first row and two in
        // each later row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 6);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 to 2 take 2 of the 6 spans each, so 2+2+2 fills row one. Positions 3
                // and above take 3 spans, so positions 3 and 4 share the next row.
                return position > 2 ? 3 : 2;
            }
        });
        rvList.setLayoutManager(layoutManager);

        // The list and the mode label need the signed-in user. When there is none yet, the load is
        // retried once after one second, the label is left as it is, and matchStatus keeps its
        // default "1".
        if (activity.getSafeUser() != null) {
            loadMatchList();
            //缘分模式状态
            if (activity.getSafeUser().getMatch_status() == 1) {
                matchStatus = "1";
                tvMatchStatus.setText(R.string.match_ok);
            } else {
                matchStatus = "0";
                tvMatchStatus.setText(R.string.match_no);
            }
        } else {
            // If the user is still missing when this runs, loadMatchList's own catch swallows the
            // failure and no request is sent.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadMatchList();
                }
            }, 1000);
        }
    }

    @Override
    public void initListeners() {
        //换一批
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Measured against the same lastClickTime that the greet button uses.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > clickIntervalMs) {
                    lastClickTime = System.currentTimeMillis();
                    loadMatchList();

                    reportPoint("home_pp_click_huanyipi");
                }
            }
        });
        //打招呼
        tvGreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > clickIntervalMs) {
                    lastClickTime = System.currentTimeMillis();

                    //拒收陌生人消息时不允许打招呼
                    if (activity.getSafeUser() != null && activity.getSafeUser().getNo_stranger_msg() == 1) {
                        // Users who refuse stranger messages get a notice instead of a greeting
                        // request.
                        final HOkDialog okDialog = new HOkDialog(activity, getString(R.string.match_stranger));
                        okDialog.show();
                    } else {
                        // ids is the comma-joined selection, or an empty string when nothing is
                        // selected; the empty string fails the length check below and the user is
                        // asked to choose.
                        String ids = getSelectedWowoIds();
                        if (ids != null && ids.length() > 1) {
                            lastClickTime = System.currentTimeMillis();
                            // The reply comes back to the shared callback under request code
                            // 600105.
                            HashMap map = getDeviceParams();
                            map.put("user_id", activity.getSafeUser().getUser_id());
                            map.put("wowo_ids", ids);
                            sendRequest("POST", InterfaceAddress.MATCH_GREET, map, 600105);
                        } else {
                            showToast5(getString(R.string.match_choose));
                        }
                    }

                    // Reported for every accepted press, whether or not a request was sent.
                    reportEvent("home_pp_click_dazhaohu");
                }
            }
        });

        //点击缘分模式
        tvMatchStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatusPopWindow();
            }
        });
    }
    @Override
    public void initData() {
        // Parsing happens per request code before onSuccess sees the object, and onSuccess casts
        // it back to the same types. A code added here needs a matching case there.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String responseBody) throws IOException {
                switch (requestCode) {
                    // Greeting and list responses share the MatchAllModel shape, so both codes
                    // parse the same way.
                    case 600104:
                    case 600105:
                        ApiObjResponse<MatchAllModel> response600104 = JSON.parseObject(responseBody, new TypeReference<ApiObjResponse<MatchAllModel>>() {
                        });
                        return response600104;
                    case 600106:
                        ApiObjResponse<UserModel> responseUpdateMatch = JSON.parseObject(responseBody, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        return responseUpdateMatch;
                }
                // Unknown codes parse to null, and onSuccess has no case for them.
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object object) {
                switch (requestCode) {
                    case 600104:
                        try {
                            @SuppressWarnings("unchecked")
                            ApiObjResponse<MatchAllModel> response600104 = (ApiObjResponse<MatchAllModel>) object;
                            // A response is used only if it parsed, reports success and carries a
                            // result. Otherwise the server's message is shown, or, when nothing
                            // parsed, a generic retry text with the request code appended.
                            if (response600104 != null && response600104.isSuccessed() && response600104.getResult() != null) {
                                MatchAllModel matchListModel = response600104.getResult();
                                List<MatchModel> matchModels = matchListModel.getUsers();
                                // Fills the slots from the returned users. The greeting count
                                // updates only when it is non-blank; otherwise the previous text
                                // stays.
                                displayMatches(matchModels);
                                if (!StringUtil.isBlank(matchListModel.getGreeting_number())) {
                                    tvNum.setText(getString(R.string.match_leftover,matchListModel.getGreeting_number()));
                                }
                            }else{
                                if (response600104!=null) {
                                    showToast5(response600104.getMsg());
                                }else{
                                    showToast5(getString(R.string.user_page_error_net_again) + requestCode);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 600105:{
                        @SuppressWarnings("unchecked")
                        ApiObjResponse<MatchAllModel> response600105 = (ApiObjResponse<MatchAllModel>) object;
                        if (response600105 != null && response600105.isSuccessed() && response600105.getResult() != null) {
                            // On success this shows a toast, updates the count and then reloads
                            // the list, which clears the current selection and fetches a new set
                            // of users.
                            MatchAllModel matchListModel = response600105.getResult();
                            showToast5(getString(R.string.match_wait));
                            if (!StringUtil.isBlank(matchListModel.getGreeting_number())) {
                                tvNum.setText(getString(R.string.match_leftover,matchListModel.getGreeting_number()));
                            }
                            //打招呼成功加载新的列表
                            loadMatchList();
                        }else{
                            if (response600105!=null) {
                                showToast5(response600105.getMsg());
                            }else{
                                showToast5(getString(R.string.user_page_error_net_again) + requestCode);
                            }
                        }
                    }
                        break;
                    case 600106:
                        @SuppressWarnings("unchecked")
                        ApiObjResponse<UserModel> response = (ApiObjResponse<UserModel>) object;
                        if (response != null && response.isSuccessed() && response.getResult() != null) {
                            try {
                                UserModel userModel = response.getResult();
                                // The label follows the status the server returns, not the status
                                // that was requested, and the stored user is updated with the same
                                // value.
                                if (userModel.getMatch_status()==1) {
                                    matchStatus = "1";
                                    tvMatchStatus.setText(getResString(R.string.match_ok));
                                }else{
                                    matchStatus = "0";
                                    tvMatchStatus.setText(getResString(R.string.match_no));
                                }
                                // The inherited user field is reassigned from the activity before
                                // saving, so both it and the saved copy carry the new status.
                                user=activity.getSafeUser();
                                user.setMatch_status(userModel.getMatch_status());
                                saveUser(user);
                                showToast5(getString(R.string.match_success_set));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            if (response!=null) {
                                showToast5(response.getMsg());
                            }else{
                                showToast5(getString(R.string.user_page_error_net_again) + requestCode);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception e) {
                // Every network failure shows the same retry text with the request code appended,
                // for example the text followed by 600104, whichever request failed.
                showToast5(getString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    public void initObservers() {

    }


    //点击缘分模式
    public void showStatusPopWindow() {
        try {
            // The popup receives the current status. Its two callbacks map to "0" and "1" and send
            // an update only when that value differs from matchStatus, so choosing the current
            // mode only reports the click.
            new MatchPopWindow(activity, matchStatus, new DownMenuCallBack() {
                @Override
                public void onMenuClose() {
                    if (!"0".equals(matchStatus)) {
                        updateMatchStatus("0");
                    }

                    //数据上报
                    reportPoint("home_pp_click_zibi");
                }

                @Override
                public void read() {
                    if (!"1".equals(matchStatus)) {
                        updateMatchStatus("1");
                    }

                    //数据上报
                    reportPoint("home_pp_click_keliao");
                }
            }).showAsDropDown(tvMatchStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // The animation is stopped before unbind, because unbind sets svMatchHeart to null. The
        // filter dialog is dismissed so that it does not stay up after the view is gone.
        super.onDestroyView();
        try {
            svMatchHeart.stopAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButterKnife.unbind(HMatchFragment.this);
        // 解除注册事件
        EventUtil.unregister(this);
        DialogManagerUtil.getInstance().dismissMatchFilterDialog();
    }

    /**
     * Cupid Match 筛选  dialog
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exploreFilterEvent(ExploreFilterEvent bean) {
        // Only events whose isBottle is false are handled; bottle filter events are ignored here.
        if (bean != null) {
            //false 为 cupid match
            if (!bean.isBottle()) {
                // The dialog is opened with the current gender value.
                DialogManagerUtil.getInstance().showMatchFilterDialog(activity, gender, new BottleFilterCallBack() {
                    @Override
                    public void onFilterChanged(String sex, String age) {
                        // Only the sex value is kept and age is ignored. The reload uses the new
                        // gender and clears the current selection.
                        gender = sex;
                        loadMatchList();

                        reportPoint("home_pp_click_chose_sucess");
                    }

                    @Override
                    public void onFilterSelected(String sex) {
                        // Tapping an option only reports which one was tapped; nothing is loaded
                        // until onFilterChanged.
                        if (sex != null) {
                            switch (sex) {
                                case "0":
                                    reportPoint("home_pp_click_chose_all");
                                    break;
                                case "1":
                                    reportPoint("home_pp_click_chose_man");
                                    break;
                                case "2":
                                    reportPoint("home_pp_click_chose_woman");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
            }
        }
    }


    //展示顺序爱心动画
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exploreShowEvent(ExploreShowEvent bean) {
        try {
            // Only explore type 1 plays the heart; other types do nothing here.
            if (bean != null) {
                //1爱心动画
                if (bean.getExploreType() == 1) {
                    playHeartAnimation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 播放爱心动画
     */
    public final void playHeartAnimation() {
        try {
            // The parse result arrives through the callback. The view is made visible only after
            // playback starts, and it is hidden on a parse error or on any exception.
            svgaParser.parse("aixin.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svMatchHeart.setImageDrawable(drawable);
                        // Set to one loop, so the heart plays once per event.
                        svMatchHeart.setLoops(1);
                        // 开始播放
                        svMatchHeart.startAnimation();
                        svMatchHeart.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        svMatchHeart.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError() {
                    svMatchHeart.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            svMatchHeart.setVisibility(View.GONE);
        }
    }

    /*
     *添加照片根据数量
     */
    public final void displayMatches(List<MatchModel> matchModels) {
        // Sizes 1 to 6 enter the switch, and a null or empty list does nothing. A list of 7 or
        // more takes the else branch, which binds the first six items and ignores the rest.
        if (matchModels != null && matchModels.size() > 0 && matchModels.size() < 7) {
            // The cases fall through without break, so a list of size n binds slots n down to one.
            // For example, size 3 binds index 2 to slot three, then index 1 to slot two, then
            // index 0 to slot one. Slots above n are not touched by this call.
            switch (matchModels.size()) {
                case 6:
                    bindMatchItem(matchModels.get(5), ivPhotoSix, ivBgPhotoSix, ivSexSix, tvNameSix, vSelectSix);
                case 5:
                    bindMatchItem(matchModels.get(4), ivPhotoFive, ivBgPhotoFive, ivSexFive, tvNameFive, vSelectFive);
                case 4:
                    bindMatchItem(matchModels.get(3), ivPhotoFour, ivBgPhotoFour, ivSexFour, tvNameFour, vSelectFour);
                case 3:
                    bindMatchItem(matchModels.get(2), ivPhotoThree, ivBgPhotoThree, ivSexThree, tvNameThree, vSelectThree);
                case 2:
                    bindMatchItem(matchModels.get(1), ivPhotoTwo, ivBgPhotoTwo, ivSexTwo, tvNameTwo, vSelectTwo);
                default:
                    bindMatchItem(matchModels.get(0), ivPhotoOne, ivBgPhotoOne, ivSexOne, tvNameOne, vSelectOne);
                    break;
            }
        } else {
            // This branch is reached only with at least seven items, so indexes 0 to 5 all exist.
            if (matchModels != null && matchModels.size() > 0) {
                bindMatchItem(matchModels.get(0), ivPhotoOne, ivBgPhotoOne, ivSexOne, tvNameOne, vSelectOne);
                bindMatchItem(matchModels.get(1), ivPhotoTwo, ivBgPhotoTwo, ivSexTwo, tvNameTwo, vSelectTwo);
                bindMatchItem(matchModels.get(2), ivPhotoThree, ivBgPhotoThree, ivSexThree, tvNameThree, vSelectThree);
                bindMatchItem(matchModels.get(3), ivPhotoFour, ivBgPhotoFour, ivSexFour, tvNameFour, vSelectFour);
                bindMatchItem(matchModels.get(4), ivPhotoFive, ivBgPhotoFive, ivSexFive, tvNameFive, vSelectFive);
                bindMatchItem(matchModels.get(5), ivPhotoSix, ivBgPhotoSix, ivSexSix, tvNameSix, vSelectSix);
            }
        }
    }


    //更新缘分状态
    public void updateMatchStatus(String status) {
        // user_id comes from the inherited user field and is left out when that field is null. The
        // reply arrives as request code 600106.
        HashMap map = getDeviceParams();
        if (user != null) {
            map.put("user_id", "" + user.getUser_id());
        }
        map.put("match_status", status);
        sendRequest("POST", InterfaceAddress.UPDATE_MATCH_STATUS, map, 600106);
    }

    public final void loadMatchList() {
        try {
            HashMap map = getDeviceParams();
            // A missing user throws here, and the catch drops the load with no request and no
            // message.
            map.put("user_id", activity.getSafeUser().getUser_id());
            map.put("gender", gender);//性别
            // Six matches are requested, one for each slot.
            map.put("match_num", "6");//匹配数量
            // Cleared before the request so that ids from the previous set cannot be greeted;
            // bindMatchItem re-adds the new users on success.
            resetSelectedWowoIds();
            sendRequest("POST", InterfaceAddress.MATCH_LIST, map, 600104);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the selected ids with commas and no trailing comma. For example, a set holding a and b
     * gives "a,b" or "b,a", since HashSet order is not defined. An empty or null set gives "".
     */
    public String getSelectedWowoIds() {
        if (selectedWowoIds != null && selectedWowoIds.size() > 0) {
            StringBuilder mId = new StringBuilder();
            int i = 0;
            for (String item : selectedWowoIds) {
                // The counter identifies the last element, which is the only one appended without
                // a comma.
                if (i == selectedWowoIds.size() - 1) {
                    mId.append(item);
                } else {
                    mId.append(item).append(",");
                }
                i++;
            }
            return mId.toString();
        } else {
            return "";
        }
    }

    /**
     * Replaces the set rather than clearing it. The slot listeners read the field each time they
     * run, so they act on the new set. The set holds the ids of users currently chosen for
     * greeting.
     */
    public void resetSelectedWowoIds() {
        selectedWowoIds = new HashSet<>();
    }

    //点击选中的wowo_ids
    public Set<String> selectedWowoIds = new HashSet<>();

    /**
     * Fills one slot from one user and wires its two click targets; a null item leaves the slot
     * untouched. An exception stops the remaining steps for that slot only.
     */
    public final void bindMatchItem(final MatchModel item, ImageView iv, final ImageView bkIv, ImageView sexIv, final TextView nameTv, final View selBtn) {
        if (item != null) {
            try {
                String name = item.getNickname();

                // A blank name leaves the previous text in place rather than clearing it.
                if (!StringUtil.isBlank(name)) {
                    nameTv.setText("" + name);
                }


                // Sex 1 selects the icon; any other value deselects it.
                if (item.getSex() == 1) {
                    sexIv.setSelected(true);
                } else {
                    sexIv.setSelected(false);
                }

                //加载图片
                if (!StringUtil.isBlank(item.getIcon_url())) {
                    // A blank URL skips loading and leaves the previous image.
                    GlideUtils.loadUrl(activity, "" + item.getIcon_url(), iv);
                }
                // 显示选中
                bkIv.setSelected(true);
                // Every bound user starts selected, so by default a greeting goes to all shown
                // users.
                selectedWowoIds.add(item.getWowo_id());

                // Setting a new listener replaces the one from an earlier bind of this slot, so
                // each tap acts only on the current item.
                selBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The background's selected state decides which way to flip, and set
                            // membership flips with it.
                            if (bkIv.isSelected()) {
                                bkIv.setSelected(false);
                                selectedWowoIds.remove(item.getWowo_id());
                            } else {
                                bkIv.setSelected(true);
                                selectedWowoIds.add(item.getWowo_id());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Tapping the photo opens that user's page and passes the id under the extra key
                // wowoid.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, HUserPageActivity.class);
                        intent.putExtra("wowoid", item.getWowo_id());
                        activity.launchActivity(intent);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
