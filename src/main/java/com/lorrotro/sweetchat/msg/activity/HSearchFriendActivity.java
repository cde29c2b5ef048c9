/*
 * Screen for finding users to add as friends. When its view is set up, it asks the server for
 * recommended users; the search button sends the trimmed input text as a keyword query. Both
 * replies come back through one callback, told apart by request type 1002 for recommendations and
 * 1001 for searches, and either one refills the shared searchResults list that the recycler's
 * adapter shows inside the llPageRequest panel. tvNewOpenRoom's visibility records which kind of
 * list is showing. Back and the close icon hide that panel before they leave the screen, and a
 * touch can hide the soft keyboard.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.adapter.FriendResultAdapter;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加好友 搜索页
 */
public class HSearchFriendActivity extends BaseActivity {

    /**
     * vTop and vBg are handed to setStatusBarColor in initView.
     */
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.iv_close)
    public ImageView ivClose;
    @Bind(R.id.tv_search)
    public TextView tvSearch;
    @Bind(R.id.actionbar_search_left)
    public ImageView actionbarSearchLeft;
    @Bind(R.id.iv_clear)
    public ImageView ivClear;
    /**
     * Source of the search keyword; under Arabic it accepts digits only.
     */
    @Bind(R.id.searchEditText)
    public EditText searchEditText;
    @Bind(R.id.view_search_bar_container_rl)
    public RelativeLayout viewSearchBarContainerRl;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    /**
     * Shown on any successful recommendation reply and hidden after a non-empty search; its
     * visibility picks the event name when an item is clicked.
     */
    @Bind(R.id.tv_new_open_room)
    public TextView tvNewOpenRoom;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;
    @Bind(R.id.rv_user_request)
    public RecyclerView rvUserRequest;
    /**
     * Result panel; while it is visible, back and the close icon hide it instead of leaving the
     * screen.
     */
    @Bind(R.id.ll_page_request)
    public LinearLayout llPageRequest;

    /**
     * Built in initAdapter over searchResults; initListener dereferences it, so initAdapter must
     * run first.
     */
    public FriendResultAdapter resultAdapter;
    /**
     * Same list instance the adapter was built with; onSuccess clears and refills it in place for
     * both request types.
     */
    public List<UserModel> searchResults;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first press of a gesture is checked, so moves and releases never trigger the
        // keyboard check.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//获取第一次触点按下事件
            try {
                // Hides the keyboard of the search input when the inherited isShouldHideKeyboard
                // check accepts the focused view and the touch point; any exception is only
                // printed, so touch handling goes on.
                if (isShouldHideKeyboard(getCurrentFocus(), ev)) {
                    SoftKeyBoardListener.hideKeyboard(searchEditText);//隐藏软键盘
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initAdapter() {
        searchResults = new ArrayList<>();
        resultAdapter = new FriendResultAdapter(mContext, R.layout.msg_search_item_user_search_request, searchResults);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        // Adds one 8dp offset per item through SpaceItemDecoration, converted to pixels for the
        // device density.
        rvUserRequest.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8), 0, 0));
        rvUserRequest.setLayoutManager(linearLayoutManager);
        rvUserRequest.setAdapter(resultAdapter);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the back key: with results showing, the first tap only hides the panel
                // and a second tap closes the screen.
                if (llPageRequest.getVisibility() == View.VISIBLE) {
                    llPageRequest.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After trimming, input of only spaces counts as empty and shows a toast without
                // sending a request; goPoint below runs in both cases.
                String key = searchEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    searchUsers(key);
                } else {
                    ToastHelper.show(mContext, mContext.getStrRes(R.string.qingshurusousuoneiro_063e9a054a0da4622b295ea7e63760a7));
                }
                goPoint("home_msg_friend_add_search");
            }
        });
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips the click when the adapter has no item for that position.
                UserModel userModel = resultAdapter.getItem(position);
                if (userModel != null) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    // The profile screen receives the user's wowo_id under the "wowoid" extra key.
                    intent.putExtra("wowoid", userModel.getWowo_id());
                    mContext.launchActivity(intent);
                    // tvNewOpenRoom visible means the tapped row came from the recommendation
                    // list, so the event name differs from a tap on a search result.
                    if (tvNewOpenRoom.getVisibility() == View.VISIBLE) {
                        goPoint("home_msg_friend_add_search_tuijian_head");
                    } else {
                        goPoint("home_msg_friend_add_search_head");
                    }
                }
            }
        });
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("home_msg_friend_add_search_input");
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int reqType, String json) throws IOException {
                // Both request types return the same list-response shape, so one TypeReference
                // covers them; any other type parses to null.
                if (reqType == 1001
                        || reqType == 1002) {
                    ApiListResponse<UserModel> finishResponse = JSON.parseObject(json,
                            new TypeReference<ApiListResponse<UserModel>>() {
                            });
                    return finishResponse;
                }
                return null;
            }

            @Override
            public void onSuccess(int reqType, Object o) {
                // Search reply: a non-empty result replaces the list, opens the panel, scrolls to
                // the top, hides the keyboard and hides tvNewOpenRoom. An empty one keeps the
                // previous list and only shows a toast.
                if (reqType == 1001) {
                    ApiListResponse<UserModel> resultResponse = (ApiListResponse<UserModel>) o;
                    if (resultResponse != null && resultResponse.isSuccessed()) {
                        List<UserModel> resultList = resultResponse.getResult();
                        if (resultList != null && resultList.size() > 0) {
                            // Clearing and then adding keeps the adapter's list instance, so
                            // setNewData receives the same searchResults list.
                            searchResults.clear();
                            searchResults.addAll(resultList);
                            llPageRequest.setVisibility(View.VISIBLE);
                            resultAdapter.setNewData(searchResults);
                            rvUserRequest.scrollToPosition(0);
                            hideSoftKeyboard(mContext, searchEditText);
                            tvNewOpenRoom.setVisibility(View.GONE);
                        } else {
                            ToastHelper.show(mContext, getStrRes(R.string.weisousuodaoxianggua));
                        }
                    } else {
                        // A failed response shows the server's message; a null response is dropped
                        // with no feedback.
                        if (resultResponse != null) {
                            showToast(resultResponse.getMsg());
                        }
                    }
                } else if (reqType == 1002) {
                    // Recommendation reply: tvNewOpenRoom becomes visible on any successful
                    // response, even with an empty list, while the panel only opens when users
                    // came back.
                    ApiListResponse<UserModel> resultResponse = (ApiListResponse<UserModel>) o;
                    if (resultResponse != null && resultResponse.isSuccessed()) {
                        List<UserModel> resultList = resultResponse.getResult();
                        tvNewOpenRoom.setVisibility(View.VISIBLE);
                        if (resultList != null && resultList.size() > 0) {
                            searchResults.clear();
                            searchResults.addAll(resultList);
                            llPageRequest.setVisibility(View.VISIBLE);
                            resultAdapter.setNewData(searchResults);
                            rvUserRequest.scrollToPosition(0);
                        }
                    } else {
                        if (resultResponse != null) {
                            showToast(resultResponse.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(int reqType, int requestCode, Exception e) {
                // A failure of either request type closes the loading dialog and shows one generic
                // network-failure toast.
                closeLoadingDialog();
                ToastHelper.show(mContext, mContext.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
            }
        };
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it; setStatusBarColor below already needs vBg and vTop bound.
        setContentView(R.layout.msg_activity_search_friend);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // Recommendations are requested right after binding, so the first list to arrive is of
        // type 1002.
        loadRecommendUsers();
        try {
            // When the app language is Arabic, the input takes only the digits 0 to 9; a failure
            // here is printed and leaves the input unrestricted.
            String language = UtilsHelper.getLanguage();
            if ("ar".equals(language)) {
                searchEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the activity open, so the first back
            // press only closes the result panel.
            if (llPageRequest.getVisibility() == View.VISIBLE) {
                llPageRequest.setVisibility(View.GONE);
                return false;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void loadRecommendUsers() {
        HashMap<String, String> params = getBaseParams();
        // Sends the current user's wowo_id from getSafeUser along with the base parameters; the
        // reply reaches onSuccess as type 1002.
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.suggestUsersUrl, params, 1002);
    }

    public void searchUsers(String key) {
        HashMap<String, String> params = getBaseParams();
        // The keyword goes with a fixed "type" value of "2"; the reply reaches onSuccess as type
        // 1001.
        params.put("keyword", key);
        params.put("type", "2");
        startHttp("POST", InterfaceAddress.roomSearchUrl, params, 1001);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard(final Context context, final View v) {
        // Hides the input method through the given view's window token; when the service is
        // unavailable, nothing happens.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
