/*
 * Searches the admins of one chat room by keyword and lists what the server returns. The room id
 * comes from the intent. A tap on the search button and the keyboard's search action both run the
 * same empty check, then searchAdmins. That method posts the keyword and room id under task id
 * 11999888, and the callback built in initNetCallback parses the reply into AdminModel rows for
 * the adapter. The activity registers on the event bus in initView and unregisters in onDestroy,
 * and it closes when a SetAdminNewEvent arrives.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.SetAdminNewEvent;
import com.lorrotro.sweetchat.event.search.SearchCancelEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.AdminModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.SearchAdminRequestAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索管理员页面
 */
public class HAdminSearchActivity extends BaseActivity {

    @Bind(R.id.view_search_bar_container_rl)
    public RelativeLayout viewSearchBarContainerRl;

    @Bind(R.id.tv_search)
    public TextView tvSearch;
    @Bind(R.id.actionbar_search_left)
    public ImageView actionbarSearchLeft;
    @Bind(R.id.searchEditText)
    public EditText searchEditText;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Filled with rows only through setNewData in onSuccess, which replaces the rows shown by any
     * earlier search.
     */
    public SearchAdminRequestAdapter adapter;
    public List<AdminModel> admins;
    /**
     * Read from the intent extra "room_id" and put into each search request as it is.
     */
    public String roomId;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;

    /**
     * Runs on the main thread, so finish is called on the UI thread even when the event is posted
     * from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetAdminNewEvent(SetAdminNewEvent mEvent) {
        finish();
    }

    @Override
    public void initParam() {
        roomId = getIntent().getStringExtra("room_id");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_admin_search);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without this call a SetAdminNewEvent would not
        // close the page.
        EventUtil.register(this);
        setStatusBarColor(vBg, vTop);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * 搜索用户
     *
     * @param keyword
     */
    public void searchAdmins(String keyword) {
        // The dialog opened here is closed in both onSuccess and onError.
        showLoadingDialog(false);

        // Starts from the shared base parameters and adds only the keyword and the room id.
        HashMap<String, String> pa = getBaseParams();
        pa.put("keyword", keyword);
        pa.put("room_id", roomId);
        // The same task id must match the cases in parseResponse and onSuccess, otherwise the
        // reply is parsed to null and ignored.
        startHttp("POST", InterfaceAddress.searchAdminUrl, pa, 11999888);
    }

    @Override
    public void initAdapter() {
        adapter = new SearchAdminRequestAdapter(mContext, admins);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length keyword is rejected, so a keyword of spaces alone is still
                // sent.
                if (searchEditText.getText().toString().length() == 0) {
                    showToast(mContext.getStrRes(R.string.guanjiancibudeweikon_ad55ef23719f2adf9415b37dc8c2fb36));
                    return;
                }
                String strSearch = searchEditText.getText().toString();
                searchAdmins(strSearch);
                // The keyboard is hidden after the request has started, whatever its result.
                SoftKeyBoardListener.hideKeyboard(searchEditText);
            }
        });

        //搜索框+软键盘搜索
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field posts SearchCancelEvent on the bus; this class has no
                // subscriber for it, and the listed rows stay as they are.
                if (s.toString().length() <= 0) {//搜索框清空后更新
                    EventUtil.post(new SearchCancelEvent());
                }
            }
        });
        /**搜索框，键盘监听*/
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning true consumes it even when the
                // keyword is empty, and returning false for other actions leaves them to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchEditText.getText().toString().length() == 0) {
                        showToast(mContext.getStrRes(R.string.guanjiancibudeweikon_ad55ef23719f2adf9415b37dc8c2fb36));
                        return true;
                    }
                    String strSearch = searchEditText.getText().toString();
                    searchAdmins(strSearch);
                    SoftKeyBoardListener.hideKeyboard(searchEditText);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int taskId, String response) throws IOException {
                switch (taskId) {
                    case 11999888:
                        // Any task id other than 11999888 parses to null, and onSuccess ignores
                        // it.
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<AdminModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int taskId, Object result) {
                // The dialog is closed before any checks, so it also closes for a null or failed
                // reply.
                closeLoadingDialog();
                switch (taskId) {
                    case 11999888:
                        try {
                            ApiListResponse<AdminModel> model = (ApiListResponse<AdminModel>) result;
                            if (model == null) {
                                return;
                            }
                            if (model.isSuccessed()) {
                                try {
                                    // A null result list throws here; the inner catch only prints
                                    // it, so the screen shows neither rows nor a toast. For
                                    // example, a successful reply with 0 rows goes to the else
                                    // branch.
                                    if (model.getResult().size() > 0) {
                                        adapter.setNewData(model.getResult());
                                    } else {
                                        // An empty result clears the rows of an earlier search and
                                        // shows a toast.
                                        adapter.setNewData(model.getResult());
                                        showToast(mContext.getStrRes(R.string.sousuowujieguo_ad373af3408a3e89d91b15952d575713));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A reply marked as failed shows the server's own message instead
                                // of changing the list.
                                showToast(model.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        break;

                }
            }

            @Override
            public void onError(int taskId, int resultCode, Exception exception) {
                // This handles every task id in the same way, and the rows of the last successful
                // search stay on screen.
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
            }
        };
    }

}
