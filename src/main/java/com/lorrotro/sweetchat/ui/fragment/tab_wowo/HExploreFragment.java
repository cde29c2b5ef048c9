/*
 * Runs the Explore tab: a three-column grid of at most nine countries, a row of category tabs tied
 * to a pager of category pages, and a pull-to-refresh header. A country can be chosen from the
 * grid or from a RoomCountryEvent, and cleared by tapping its label. Each change updates
 * selectedCountry and posts an ExploreRefreshEvent carrying the country value. Every request goes
 * out through sendRequest with a numeric id; the callback built in initData parses the body by
 * that id and then dispatches on it in onSuccess. Entering a room chains responses: room info
 * (20007) may ask for a password and then calls joinRoom, whose response (20005) opens the room
 * dialog through HMainActivity.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.CountryDialogCallBack;
import com.lorrotro.sweetchat.callback.RoomCountryCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ExploreRefreshEvent;
import com.lorrotro.sweetchat.event.RoomCountryEvent;
import com.lorrotro.sweetchat.event.ShowNewChatRoomDialogEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.model.tab_wowo.CountryModel;
import com.lorrotro.sweetchat.msg.module.EventCreateRoom;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HCountriesActivity;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HCreateRoomActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.CountriesAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.HomeCategoryPagerAdapter;
import com.lorrotro.sweetchat.ui.dialog.HInputRoomPwdDialog;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.ui.view.MyViewPager;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.mybanner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class HExploreFragment extends BaseFragment {


    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;


    @Bind(R.id.al_top)
    public AppBarLayout alTop;


    @Bind(R.id.id_stickynavlayout_viewpager)
    public MyViewPager idStickynavlayoutViewpager;
    /**
     * Its adapter reads categories live, so the tabs only change when the 20006 handler calls
     * notifyDataSetChanged on it.
     */
    public CommonNavigator commonNavigator;
    public HomeCategoryPagerAdapter categoryPagerAdapter;
    /**
     * Stays null until a successful 20006 response arrives; the navigator's getCount treats null
     * as zero tabs.
     */
    public List<CategoryModel> categories;
    //顶部刷新
    @Bind(R.id.cl_scroll)
    public CoordinatorLayout clScroll;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;
    /**
     * One-shot flag consumed by notifyCreateRoom; it is cleared before the event is posted.
     */
    public boolean waitingCreateRoom;
    @Bind(R.id.tv_explore_more)
    public TextView tvExploreMore;

    public CountriesAdapter countriesAdapter;
    @Bind(R.id.rv_country)
    public RecyclerView rvCountry;
    /**
     * Null means no country filter, and the country label is then hidden. It is read by refresh,
     * by category loading and by the More button.
     */
    public CountryModel selectedCountry;
    /**
     * The country value used when selectedCountry or its locale is missing. It is also the value
     * posted when the user clears the selection.
     */
    public String selectedCountryCode = "";
    @Bind(R.id.tv_country_select)
    public TextView tvCountrySelect;
    /**
     * Set from the 20007 response and read later by the password-dialog callbacks and by the 20005
     * success path. It must therefore still be the room that the join was started for.
     */
    public RoomModel selectedRoom;
    /**
     * When non-null, this activity hosts the password dialog in the branch for rooms whose type is
     * not 2; otherwise the fragment's activity does.
     */
    public BaseActivity dialogActivity = null;
    public BaseActivity currentActivity = activity;
    /**
     * Sent with the room request in fetchRoomInfo and passed to HCreateRoomActivity as the
     * "room_type" extra.
     */
    public int room_type = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing the country dialog first stops its confirm callback, which writes
        // tvCountrySelect, from running after unbind has nulled that view.
        DialogManagerUtil.getInstance().dismissCountryDialog();
        ButterKnife.unbind(this);//取消注册

        // Pairs with the register call in initView. After this, RoomCountryEvent is no longer
        // delivered to a fragment whose view fields are null.
        EventUtil.unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because it writes views. A null event or model is ignored. Unlike a
     * grid tap, the selection is applied with no confirmation, and the grid highlight is updated
     * through setModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomCountryEvent(RoomCountryEvent event) {
        if (event == null || event.getModel() == null) return;
        selectedCountry = event.getModel();
        if (selectedCountry != null) {
            tvCountrySelect.setText(selectedCountry.getName());
            tvCountrySelect.setVisibility(View.VISIBLE);
            countriesAdapter.setModel(selectedCountry);
            countriesAdapter.notifyDataSetChanged();

            ExploreRefreshEvent exploreRefreshEvent = new ExploreRefreshEvent();
            // If the locale is null, the refresh event is still posted, just without a country
            // set.
            if (selectedCountry != null && selectedCountry.getLocale() != null) {
                exploreRefreshEvent.setCountry(selectedCountry.getLocale());
            }
            EventUtil.post(exploreRefreshEvent);

        }

    }

    @Override
    public void initViews() {
        // The adapters and navigator are built before loadCategories at the end of this method,
        // because the 20006 handler writes into categoryPagerAdapter and commonNavigator.
        countriesAdapter = new CountriesAdapter(activity);
        // Three columns combined with the nine-item cap in the 600070 handler give at most three
        // rows.
        rvCountry.setLayoutManager(new GridLayoutManager(activity, 3));
        rvCountry.setHasFixedSize(true);
        // Tapping a grid country only opens a confirmation dialog. selectedCountry, the label and
        // the refresh event change only when the user confirms.
        countriesAdapter.setCallBack(new RoomCountryCallBack() {
            @Override
            public void onRoomCountryChosen(CountryModel model) {
                if (model != null) {
                    DialogManagerUtil.getInstance().showCountryDialog(activity, new CountryDialogCallBack() {
                        @Override
                        public void onCountrySelected() {
                            selectedCountry = model;
                            tvCountrySelect.setText(selectedCountry.getName());
                            tvCountrySelect.setVisibility(View.VISIBLE);


                            ExploreRefreshEvent exploreRefreshEvent = new ExploreRefreshEvent();
                            if (selectedCountry != null && selectedCountry.getLocale() != null) {
                                exploreRefreshEvent.setCountry(selectedCountry.getLocale());
                            }
                            EventUtil.post(exploreRefreshEvent);


                            // Reported only after the selection and the refresh event are done, so
                            // a cancelled dialog reports nothing.
                            reportPoint("home_ts_country_check");
                        }
                    }, getString(R.string.dialog_country_choose, model.getName()));
                }


            }
        });


        countriesAdapter.bindToRecyclerView(rvCountry);


        // Using the child fragment manager nests the category pages inside this fragment's
        // lifecycle.
        categoryPagerAdapter = new HomeCategoryPagerAdapter(getChildFragmentManager());

        idStickynavlayoutViewpager.setAdapter(categoryPagerAdapter);

        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Before the categories arrive, the navigator shows no tabs, so getTitleView is
                // not asked for any index.
                if (categories != null) {
                    return categories.size();
                }

                return 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView simplePagerTitleView = new ColorAndClipPagerTitleView(context);
                simplePagerTitleView.setHaveBold(true);
                simplePagerTitleView.setMTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                // index comes from the range given by getCount, so it is within categories as long
                // as the list has not been replaced since.
                simplePagerTitleView.setText(categories.get(index).getCate_name());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page switches first and the click is reported second. For example, a
                        // category named "Music" reports "home_ts_click_Music".
                        idStickynavlayoutViewpager.setCurrentItem(index);
                        if (categories != null && (index < categories.size()) && categories.get(index) != null) {
                            reportPoint("home_ts_click_" + categories.get(index).getCate_name());
                        }
                    }
                });


                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.universal_bg));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection changes on to the indicator. Tab clicks go the
        // other way through the listener in getTitleView.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);


        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on every swipe.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);
        loadCategories();

        //刷新
        initRefreshLayout();
    }

    @Override
    public void initListeners() {
        alTop.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });


        // The current selection goes to HCountriesActivity under "countryModel", and it may be
        // null.
        tvExploreMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, HCountriesActivity.class);
                intent.putExtra("countryModel", selectedCountry);
                launchIntent(intent);

                reportPoint("home_ts_country_more");
            }
        });

        tvCountrySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when no country is selected. Otherwise a confirmation dialog offers
                // to remove the selection.
                if (selectedCountry != null) {
                    DialogManagerUtil.getInstance().showCountryDialog(activity, new CountryDialogCallBack() {
                        @Override
                        public void onCountrySelected() {
                            // Confirming clears the selection, hides the label, removes the grid
                            // highlight, and posts a refresh that carries selectedCountryCode.
                            selectedCountry = null;
                            tvCountrySelect.setVisibility(View.GONE);
                            countriesAdapter.setModel(selectedCountry);
                            countriesAdapter.notifyDataSetChanged();

                            ExploreRefreshEvent exploreRefreshEvent = new ExploreRefreshEvent();
                            exploreRefreshEvent.setCountry(selectedCountryCode);
                            EventUtil.post(exploreRefreshEvent);


                        }
                    }, activity.getString(R.string.country_delete, selectedCountry.getName()));

                }
            }
        });

    }

    @Override
    public void initData() {
        // One callback serves every request from this fragment. parseResponse first turns the body
        // into a typed response chosen by request id, and onSuccess then receives that object
        // under the same id.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestId, String text) throws IOException {
                // Each id must match the one given to sendRequest: 20006 from loadCategories,
                // 20002 from fetchRoomInfo, 600070 from loadRecommendRooms, and 20005 from
                // joinRoom. Any id not listed parses to null.
                switch (requestId) {
                    case 20002://创建房间
                        return JSON.parseObject(text, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    case 20003:
                        return JSON.parseObject(text, new TypeReference<ApiStringResponse>() {
                        });
                    case 20005:
                        return JSON.parseObject(text, new TypeReference<ApiStringResponse>() {
                        });

                    case 20006:
                        return JSON.parseObject(text, new TypeReference<ApiListResponse<CategoryModel>>() {
                        });
                    case 251751:
                        return JSON.parseObject(text, new TypeReference<ApiStringResponse>() {
                        });
                    case 20007:
                        return JSON.parseObject(text, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    case 287615:
                        return JSON.parseObject(text, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    case 600070:
                        return JSON.parseObject(text, new TypeReference<ApiListResponse<CountryModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccess(int requestId, Object response) {
                // Loading dialogs are dismissed for every success before the dispatch. The outer
                // catch stops any exception thrown in a branch from escaping the callback.
                try {
                    dismissLoadingDialogs();
                    switch (requestId) {
                        case 600070:
                            ApiListResponse<CountryModel> apiListResponse12 = (ApiListResponse<CountryModel>) response;
                            // On failure or a null result, the More button is hidden. The toast
                            // shows the server message, or the network-error text followed by the
                            // request id when there is no response at all.
                            if (apiListResponse12 == null || !apiListResponse12.isSuccessed() || apiListResponse12.getResult() == null) {
                                tvExploreMore.setVisibility(View.GONE);
                                if (apiListResponse12 != null) {
                                    showToast5(apiListResponse12.getMsg());
                                } else {
                                    showToast5(getResString(R.string.user_page_error_net) + requestId);
                                }
                                return;
                            }
                            List<CountryModel> models = apiListResponse12.getResult();
                            // With 12 countries, More is shown and only the first 9 are displayed.
                            // With exactly 9, all are shown and More is hidden. With 0, the grid
                            // is emptied and More keeps its previous visibility.
                            if (models.size() > 0) {
                                if (models.size() > 9) {
                                    tvExploreMore.setVisibility(View.VISIBLE);
                                    // The grid receives a view of the first nine elements of the
                                    // response list.
                                    List<CountryModel> subList = models.subList(0, 9);
                                    countriesAdapter.setNewData(subList);
                                } else {
                                    tvExploreMore.setVisibility(View.GONE);
                                    countriesAdapter.setNewData(models);
                                }
                            } else {
                                countriesAdapter.setNewData(new ArrayList<>());
                            }

                            break;
                        case 20002:
                            try {
                                ApiObjResponse<RoomModel> apiObjResponse = (ApiObjResponse<RoomModel>) response;
                                if (apiObjResponse == null || !apiObjResponse.isSuccessed()) {
                                    showToast5(apiObjResponse != null ? apiObjResponse.getMsg() : getResString(R.string.user_page_error_net) + requestId);
                                    return;
                                }
                                RoomModel model = apiObjResponse.getResult();
                                LogUtil.logLongTagged("test_on", "房间信息===" + BaseJson.toJson(model));
                                // The room JSON is posted as a ShowNewChatRoomDialogEvent first,
                                // and only then is any waiting create-room listener notified.
                                EventUtil.post(new ShowNewChatRoomDialogEvent(BaseJson.toJson(model)));

                                notifyCreateRoom(model);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                        case 20003:
                            try {
                                ApiStringResponse roomResponse = (ApiStringResponse) response;
                                if (roomResponse == null || !roomResponse.isSuccessed()) {
                                    if (roomResponse != null) {
                                        String msg = roomResponse.getMsg();
                                        if (!StringUtil.isBlank(msg)) {
                                            showToast5(msg);
                                        }
                                    }
                                    return;
                                }
                                String result = roomResponse.getResult();
                                // Only the result "0" opens HCreateRoomActivity. Any other value,
                                // such as "1", or an empty result, fetches the room instead
                                // through fetchRoomInfo.
                                if (StringUtils.isEmpty(result) || !result.equals("0")) {
                                    fetchRoomInfo();
                                } else {

                                    if (currentActivity == null) {
                                        currentActivity = HExploreFragment.this.activity;
                                    }

                                    Intent intent = new Intent(activity, HCreateRoomActivity.class);
                                    intent.putExtra("room_type", room_type);
                                    launchIntent(intent);
                                    // currentActivity is reset to the fragment's activity after
                                    // the launch, whatever it was before.
                                    currentActivity = HExploreFragment.this.activity;

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 20005:
                            try {
                                ApiStringResponse roomResponse = (ApiStringResponse) response;
                                if (roomResponse == null || !roomResponse.isSuccessed()) {
                                    // The server message is appended to the failure text; the text
                                    // is shown alone when there is no response.
                                    showToast5(getResString(R.string.main_fail_join_room) + (roomResponse != null ? roomResponse.getMsg() : ""));
                                    return;
                                }
                                String result = roomResponse.getResult();
                                // Only the result "1" opens the room dialog, built from
                                // selectedRoom as set by the 20007 response. Any other value, for
                                // example "0", shows a failure toast with the server message.
                                if (!result.isEmpty() && result.equals("1")) {
                                    ((HMainActivity) activity).ShowNewChatRoomDialogEvent(new ShowNewChatRoomDialogEvent(BaseJson.toJson(selectedRoom)));
                                } else {
                                    showToast5(getString(R.string.main_fail_join_room) + roomResponse.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        //分类标签
                        case 20006:
                            ApiListResponse<CategoryModel> apiListResponse1 = (ApiListResponse<CategoryModel>) response;
                            if (apiListResponse1 == null || !apiListResponse1.isSuccessed()) {
                                showToast5(apiListResponse1 != null ? apiListResponse1.getMsg() : getResString(R.string.user_page_error_net) + requestId);
                                return;
                            }
                            // The category list is replaced as a whole. The pager gets the type
                            // and country before setData, so the pages it builds receive both.
                            categories = apiListResponse1.getResult();
                            categoryPagerAdapter.setType("explore");
                            // Pages get the selected country's locale, or selectedCountryCode when
                            // no country or locale is chosen.
                            if (selectedCountry != null && selectedCountry.getLocale() != null) {
                                categoryPagerAdapter.setCountry("" + selectedCountry.getLocale());
                            } else {
                                categoryPagerAdapter.setCountry(selectedCountryCode);
                            }

                            categoryPagerAdapter.setData(categories);
                            commonNavigator.getAdapter().notifyDataSetChanged();
                            // The flag defaults to true, so the very first successful load jumps
                            // to the page given by config.getFirst_home_index(). The flag is
                            // written false after every successful load, so later reloads keep the
                            // current page.
                            Boolean isFirstComing = (Boolean) SharedPreferencesUtils.get(activity, "IS_FIRST_COMING_TOHOME", true);
                            if (isFirstComing) {
                                idStickynavlayoutViewpager.setCurrentItem(config.getFirst_home_index());
                            }
                            SharedPreferencesUtils.put(activity, "IS_FIRST_COMING_TOHOME", false);
                            break;
                        case 20007:

                            try {
                                ApiObjResponse<RoomModel> apiObjResponse1 = (ApiObjResponse<RoomModel>) response;
                                if (apiObjResponse1 == null || !apiObjResponse1.isSuccessed()) {

                                    showToast5(apiObjResponse1 != null ? apiObjResponse1.getMsg() : getResString(R.string.user_page_error_net) + requestId);
                                    return;
                                }
                                // Stored in a field because the dialog callbacks and the later
                                // 20005 response both read it.
                                selectedRoom = apiObjResponse1.getResult();
                                LogUtil.logLongTagged("test_room", "房间类型====" + selectedRoom.getRoom_type());

                                // For room_type 2, a password is only asked for when the room has
                                // one and the user is not the room's master. In every case the
                                // room dialog is opened directly, with no joinRoom check.
                                if (selectedRoom.getRoom_type() == 2) {

                                    LogUtil.logLongTagged("test_room", "点击的是一个卧底房");


                                    if (!StringUtils.isEmpty(selectedRoom.getPassword()) && !selectedRoom.getMasterid().equals(activity.getUser_2().getWowo_id())) {
                                        new HInputRoomPwdDialog(activity, selectedRoom, new DialogOKCallBack() {
                                            @Override
                                            public void onClickCancel() {
                                            }

                                            @Override
                                            public void onClickOK() {
                                                ((HMainActivity) activity).ShowNewChatRoomDialogEvent(new ShowNewChatRoomDialogEvent(BaseJson.toJson(selectedRoom)));
                                            }
                                        }).show();
                                    } else {
                                        ((HMainActivity) activity).ShowNewChatRoomDialogEvent(new ShowNewChatRoomDialogEvent(BaseJson.toJson(selectedRoom)));
                                    }

                                } else {

                                    LogUtil.logLongTagged("test_room", "点击的并不是一个卧底房");


                                    // For other room types, the room must report is_online 1;
                                    // otherwise the user only gets an offline toast.
                                    if (selectedRoom.getIs_online() == 1) {

                                        // Users whose identity is "2" or "3" skip the password and
                                        // go straight to the join check.
                                        if (user.getUser_identity().equals("2") || user.getUser_identity().equals("3")) {

                                            joinRoom(selectedRoom.getRoom_id());
                                            return;
                                        }

                                        // A room whose id equals the user's wowo_id, the same id
                                        // fetchRoomInfo sends as room_id, is joined without a
                                        // password.
                                        if (!selectedRoom.getRoom_id().equals(user.getWowo_id())) {
                                            if (!StringUtils.isEmpty(selectedRoom.getPassword())) {

                                                // The loading dialog is closed before the password
                                                // dialog is shown, so it does not stay on screen
                                                // behind the prompt.
                                                dismissLoadingDialogs();

                                                BaseActivity passwordBind = dialogActivity != null ? dialogActivity : activity;
                                                new HInputRoomPwdDialog(passwordBind, selectedRoom, new DialogOKCallBack() {
                                                    @Override
                                                    public void onClickCancel() {
                                                    }

                                                    @Override
                                                    public void onClickOK() {
                                                        // The soft keyboard left open by the password entry
                                                        // is hidden before the join request is sent.
                                                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);

                                                        joinRoom(selectedRoom.getRoom_id());
                                                    }
                                                }).show();
                                            } else {
                                                joinRoom(selectedRoom.getRoom_id());
                                            }
                                        } else {

                                            joinRoom(selectedRoom.getRoom_id());
                                        }

                                    } else {
                                        showToast5(getString(R.string.main_offline_again));
                                    }


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int requestId, int stateCode, Exception error) {

                // A failed country-list request hides the More button. Every failed request,
                // whatever its id, shows a retry toast with the request id appended.
                if (requestId == 600070) {
                    tvExploreMore.setVisibility(View.GONE);
                }
                dismissLoadingDialogs();
                showToast5(getResString(R.string.user_page_error_net_again) + requestId);
            }
        };
    }

    @Override
    public void initObservers() {
        // Fills the country grid when observers are set up. The same request is repeated on
        // pull-to-refresh.
        loadRecommendRooms();
    }

    public final void loadCategories() {
        HashMap<String, String> params = getDeviceParams();

        // The response is handled under id 20006 and fills the category tabs and pages.
        sendRequest("POST", InterfaceAddress.roomCateUrl, params, 20006);
    }

    public final void fetchRoomInfo() {

        // Sends the user's own wowo_id as room_id together with room_type. The response arrives as
        // 20002 and is passed on through ShowNewChatRoomDialogEvent and notifyCreateRoom.
        setLoadingVisible(false);
        HashMap<String, String> params = getDeviceParams();
        params.put("room_id", user.getWowo_id());
        params.put("room_type", room_type + "");
        sendRequest("POST", InterfaceAddress.createRoomUrl, params, 20002);
    }

    public final void loadRecommendRooms() {
        HashMap<String, String> params = getDeviceParams();

        // Despite the method name, this asks countryListUrl for countries with scene
        // "search_room", and the result fills the country grid under id 600070.
        params.put("scene", "search_room");
        sendRequest("POST", InterfaceAddress.countryListUrl, params, 600070);
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Skips loading once the host activity is destroyed. path must be non-null because
            // toString is called on it, and 8dp is converted to pixels for the loader.
            if (!BaseActivity.isDestroy(activity)) {
                loadImageWithPlaceholder(path.toString(), imageView, SizeUtils.dp2px(8));
            }
        }
    }


    // 顶部刷新
    public final void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        // The header draws over the content instead of pushing the content down.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ExploreRefreshEvent exploreRefreshEvent = new ExploreRefreshEvent();

                if (selectedCountry != null && selectedCountry.getLocale() != null) {
                    exploreRefreshEvent.setCountry(selectedCountry.getLocale());
                }
                // The refresh event and the country reload both go out before finishRefresh. The
                // header is then closed at once rather than after either response arrives.
                EventUtil.post(exploreRefreshEvent);

                loadRecommendRooms();

                srlRefreshLayout.finishRefresh(true);

            }
        });
    }


    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, and ButterKnife.bind must follow the inflation so
        // that the ids resolve inside rootView.
        rootView = inflater.inflate(R.layout.fragment_explore, null);
        ButterKnife.bind(this, rootView);

        EventUtil.register(this);

        // A comma-separated ABI list is built only for the log line below. API 21 and later report
        // Build.SUPPORTED_ABIS, and older versions report the two legacy fields.
        String[] abis;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abis = Build.SUPPORTED_ABIS;
        } else {
            abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }

        StringBuilder sb = new StringBuilder();
        for (String abi : abis) {
            sb.append(abi).append(',');
        }

        // In an Arabic locale, the More text is replaced by the resource string followed by " >".
        if(LanguageUtil.isArabicLocale()){
            tvExploreMore.setText(getResString(R.string.mian_more)+" >");
        }



        LogUtil.logLongTagged("xxx","CPU指令集====" + sb);

    }

    public final void joinRoom(String room_id) {
        // Any loading dialog is closed before the request. The response arrives as 20005 and uses
        // selectedRoom to open the room.
        dismissLoadingDialogs();
        setLoadingVisible(false);
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", user.getWowo_id());
        params.put("room_id", room_id);
        sendRequest("POST", InterfaceAddress.canJoinUrl, params, 20005);
    }

    public final void notifyCreateRoom(RoomModel model) {
        // Posts at most once for each time the flag is set. A second 20002 response with the flag
        // already cleared posts no EventCreateRoom.
        if (waitingCreateRoom) {
            waitingCreateRoom = false;
            EventBus.getDefault().post(new EventCreateRoom(model));
        }
    }

}
