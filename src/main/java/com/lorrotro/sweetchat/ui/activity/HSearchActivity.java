/*
 * Runs a search screen with a rooms tab and a users tab in a pager, plus a history panel of past
 * keys kept in shared preferences as JSON under SEARCH_HISTORY_JSON. A key submitted from the
 * search button or from the keyboard's search action is appended to the history, saved and
 * broadcast as a SearchGoEvent. Emptying the box posts SearchCancelEvent instead. Picking a
 * history entry arrives as a SelectHistoryEvent and is posted the same way. initListener uses
 * softKeyBoardListener created in initView and historyAdapter created in initAdapter, so both must
 * run before it.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.SelectHistoryEvent;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.event.search.SearchCancelEvent;
import com.lorrotro.sweetchat.event.search.SearchGoEvent;
import com.lorrotro.sweetchat.model.SearchRecordModel;
import com.lorrotro.sweetchat.ui.adapter.search.HistoryAdapter;
import com.lorrotro.sweetchat.ui.adapter.search.SearchTabAdapter;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索界面 房间和用户
 */
public class HSearchActivity extends BaseActivity {

    @Bind(R.id.actionbar_search_left)
    public ImageView actionbarSearchLeft;
    @Bind(R.id.searchEditText)
    public EditText searchEditText;
    @Bind(R.id.view_search_bar_container_rl)
    public RelativeLayout viewSearchBarContainerRl;
    @Bind(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    /**
     * Supplies the pager's pages; the navigator built in initAdapter draws two tabs over it.
     */
    public SearchTabAdapter searchTabAdapter;
    public CommonNavigator commonNavigator;
    /**
     * Tab labels, rooms then users, filled in initParam and read by index in getTitleView, so the
     * list needs at least two entries before the indicator draws.
     */
    public List<String> tabTitles = new ArrayList<>();

    @Bind(R.id.id_stickynavlayout_viewpager)
    public ViewPager idStickynavlayoutViewpager;
    @Bind(R.id.iv_close)
    public ImageView ivClose;
    @Bind(R.id.tv_search)
    public TextView tvSearch;
    @Bind(R.id.iv_clear)
    public ImageView ivCleat;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;


    @Bind(R.id.rvList)
    public RecyclerView rvList;
    public HistoryAdapter historyAdapter;
    /**
     * Current history, oldest first. Submissions drop index 0 once it holds five or more entries.
     * initView replaces the whole list with the stored one, and delete-all replaces it with an
     * empty list.
     */
    public List<SearchRecordModel> searchHistory;
    /**
     * Created in initView; initListener registers the show and hide callbacks on it, so it is null
     * until initView has run.
     */
    public SoftKeyBoardListener softKeyBoardListener;
    @Bind(R.id.tv_delete_all)
    public TextView tvDeleteAll;
    @Bind(R.id.ll_history)
    public LinearLayout llHistory;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        LogUtil.log("test","SearchActivity接收到关闭事件");
        finish();
    }

    /**
     * Puts the key into the box. This activity also posts SearchGoEvent itself, so after each
     * submission this handler sets the same text again; that refires the TextWatcher with
     * non-empty text and only keeps ivCleat visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchGoEvent(SearchGoEvent event){
        searchEditText.setText(event.getKey());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectHistoryEvent(SelectHistoryEvent event){
        searchEditText.setText(event.getSearchRecordModel().getSearch_key());
        EventUtil.post(new SearchGoEvent(searchEditText.getText().toString()));
        llHistory.setVisibility(View.GONE);
        SoftKeyBoardListener.hideKeyboard(searchEditText);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus, matching the register call in initView, so handlers stop
        // firing on a destroyed activity.
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the focused view and the event go to isShouldHideKeyboard to decide
        // whether to close the keyboard. Any exception there is printed and swallowed, and the
        // event always continues to super, so normal touch handling is kept.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            try {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    SoftKeyBoardListener.hideKeyboard(searchEditText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initAdapter() {
        // The adapter starts on the list object current at this point. Later code replaces
        // searchHistory with new lists and hands each one to setNewData to keep the adapter in
        // step.
        historyAdapter = new HistoryAdapter(mContext,searchHistory);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(historyAdapter);

        // A click on a row's child view removes the entry at that position, shows the
        // search_delete text with the position appended, rewrites the stored JSON and refreshes
        // the adapter. For example, position 2 of [a, b, c, d] leaves [a, b, d].
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            showToast(getString(R.string.search_delete) + position);
            if (searchHistory != null) {
                searchHistory.remove(position);
            }
            String json = BaseJson.toJson(searchHistory);
            SharedPreferencesUtils.put(mContext, "SEARCH_HISTORY_JSON", json);
            historyAdapter.setNewData(searchHistory);
        });

        searchTabAdapter = new SearchTabAdapter(getSupportFragmentManager());
        idStickynavlayoutViewpager.setAdapter(searchTabAdapter);
        //设置当前显示标签页为第一页
        idStickynavlayoutViewpager.setCurrentItem(0);

        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        // Draws two tabs: getCount is fixed at 2 and each title is tabTitles.get(index), so index
        // 0 is rooms and index 1 is users.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.universal_bg));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView colorTransitionPagerTitleView = new ColorAndClipPagerTitleView(context);
                colorTransitionPagerTitleView.setMTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));

                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                // Tapping a tab pages to it and calls goPoint with the users name for index 1 and
                // the rooms name otherwise.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idStickynavlayoutViewpager.setCurrentItem(index);

                        if (index == 1) {
                            goPoint("home_search_click_user");
                        } else {
                            goPoint("home_search_click_room");
                        }

                    }
                });
                return colorTransitionPagerTitleView;
            }

        });

        // Binding the indicator to the pager keeps the tab highlight following swipes as well as
        // taps. An offscreen limit of 2 keeps both pages alive while switching.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initListener() {

        // Delete-all swaps in a fresh empty list, stores an empty string under the history key,
        // refreshes the adapter and hides the panel.
        tvDeleteAll.setOnClickListener(view -> {
            searchHistory = new ArrayList<>();
            SharedPreferencesUtils.put(mContext, "SEARCH_HISTORY_JSON", "");
            historyAdapter.setNewData(searchHistory);
            llHistory.setVisibility(View.GONE);
        });

        // The history panel is hidden while the keyboard is up, and after the keyboard closes it
        // is shown only when there is at least one saved entry.
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShow(int height) {
                if (llHistory != null) {
                    llHistory.setVisibility(View.GONE);
                }
            }

            @Override
            public void onKeyboardHide(int height) {
                try {
                    if (searchHistory != null && searchHistory.size() > 0) {
                        llHistory.setVisibility(View.VISIBLE);
                    } else {
                        llHistory.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A submit with an empty box only shows a toast. Otherwise the key is appended; with five
        // or more entries the oldest at index 0 is removed first, so [a, b, c, d, e] plus f gives
        // [b, c, d, e, f]. A null or empty list is replaced by a new one holding just the key, and
        // repeated keys are stored again as new entries. The list is then saved as JSON, the key
        // is posted and the keyboard closes.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchEditText.getText().toString().length() == 0) {
                    showToast(getStrRes(R.string.search_key_no_empty));
                } else {

                    String key = searchEditText.getText().toString();

                    if (searchHistory != null && searchHistory.size() > 0) {
                        if (searchHistory.size() >= 5) {
                            searchHistory.remove(0);
                            searchHistory.add(new SearchRecordModel(key));
                        } else {
                            searchHistory.add(new SearchRecordModel(key));
                        }
                    } else {
                        searchHistory = new ArrayList<>();
                        searchHistory.add(new SearchRecordModel(key));
                    }
                    historyAdapter.setNewData(searchHistory);


                    String json = BaseJson.toJson(searchHistory);
                    SharedPreferencesUtils.put(mContext, "SEARCH_HISTORY_JSON", json);

                    EventUtil.post(new SearchGoEvent(searchEditText.getText().toString()));

                    SoftKeyBoardListener.hideKeyboard(searchEditText);
                }
            }
        });

        ivCleat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text runs afterTextChanged with an empty string, which hides this
                // button and posts SearchCancelEvent.
                searchEditText.setText("");
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any non-empty text shows the clear button. Reaching empty text, by typing or
                // through ivCleat, posts SearchCancelEvent.
                if (editable.toString().length() > 0) {
                    ivCleat.setVisibility(View.VISIBLE);

                } else {
                    ivCleat.setVisibility(View.GONE);

                    EventUtil.post(new SearchCancelEvent());
                }
            }
        });


        // The keyboard's search action runs the same append, save and post steps as tvSearch,
        // reading the text afresh at each step. Returning true consumes only that action; other
        // actions return false and get default handling.
        searchEditText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEditText.getText().toString().length() == 0) {
                    showToast(getStrRes(R.string.search_key_no_empty));
                } else {

                    if (searchHistory != null && searchHistory.size() > 0) {
                        if (searchHistory.size() >= 5) {
                            searchHistory.remove(0);
                            searchHistory.add(new SearchRecordModel(searchEditText.getText().toString()));
                        } else {
                            searchHistory.add(new SearchRecordModel(searchEditText.getText().toString()));
                        }
                    } else {
                        searchHistory = new ArrayList<>();
                        searchHistory.add(new SearchRecordModel(searchEditText.getText().toString()));
                    }
                    historyAdapter.setNewData(searchHistory);


                    String json = BaseJson.toJson(searchHistory);
                    SharedPreferencesUtils.put(mContext, "SEARCH_HISTORY_JSON", json);

                    EventUtil.post(new SearchGoEvent(searchEditText.getText().toString()));

                    SoftKeyBoardListener.hideKeyboard(searchEditText);
                }
                return true;
            }
            return false;
        });

        // Tapping the box only calls goPoint with home_search_text.
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPoint("home_search_text");
            }
        });

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initValue() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReadyJoinRoomEvent(ReadyJoinRoomEvent event) {

    }

    @Override
    public void initParam() {
        // Starts with an empty history and the two tab titles in tab order; initView replaces this
        // list with the stored one.
        searchHistory = new ArrayList<>();
        tabTitles.add(getString(R.string.search_rooms));
        tabTitles.add(getString(R.string.search_users));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search);
        // Binding must follow setContentView so the view lookups find the inflated layout.
        ButterKnife.bind(this);

        setStatusBarColor(vBg, vTop);

        EventUtil.register(this);

        softKeyBoardListener = new SoftKeyBoardListener(mContext);


        // Loads the saved history from the JSON string under SEARCH_HISTORY_JSON, with an empty
        // string as the default, and replaces the list from initParam.
        searchHistory = BaseJson.parseArray(SearchRecordModel.class, SharedPreferencesUtils.get(mContext, "SEARCH_HISTORY_JSON", "").toString());

        // 阿拉伯语环境下仅允许输入数字
        try{
            if ("ar".equals(UtilsHelper.getLanguage())){
                // For Arabic, the key listener accepts only the digits 0 to 9; other languages
                // keep the layout's input rules.
                searchEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
