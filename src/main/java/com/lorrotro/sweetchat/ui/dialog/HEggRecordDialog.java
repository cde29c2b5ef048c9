/*
 * Shows the records from the egg log endpoint in a paged list with pull-to-refresh and load-more.
 * requestRecords posts the current page under request code 600021. The callback built in
 * initCallback parses the reply into an ApiListResponse of EggModel, then either replaces the list
 * (page 1) or appends to it, and tells the adapter whether more may follow. page is the shared
 * state: refresh resets it to 1, load-more increments it, and onSuccess reads it. onCreateView
 * must bind the views and create the adapter before initRefresh and initLoadMore, which use them.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.EggRecordAdapter;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class HEggRecordDialog extends BaseFragmentDialog {

    /**
     * These three fields are filled by the view binder when onCreateView calls ButterKnife.bind,
     * and set back to null in onDestroyView.
     */
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh)
    public SmartRefreshLayout srlRefresh;
    @Bind(R.id.iv_close)
    public ImageView ivClose;

    /**
     * Created in onCreateView; initLoadMore and the success callback both use it, so neither may
     * run before then.
     */
    public EggRecordAdapter adapter;

    /**
     * 1-based page number sent with each request; onSuccess checks it to decide whether results
     * replace or extend the list.
     */
    public int page = 1;

    public HEggRecordDialog(@NonNull BaseActivity activity) {
        super(activity);
    }

    public HEggRecordDialog() {
        super(null);
    }

    @Override
    public void dismiss() {
        // Lets the dialog close even after the host has saved its state, then runs the base
        // class's dismiss.
        dismissAllowingStateLoss();
        super.dismiss();
    }


    /**
     * Adds the id from activity.getUser_2() and the page as a string to the inherited device
     * parameters, e.g. page 3 is sent as "3". Code 600021 is what initCallback's parse and success
     * branches match on.
     */
    public final void requestRecords() {
        HashMap<String, String> params = getDeviceParams();
        params.put("user_id", activity.getUser_2().getUser_id());
        params.put("page", String.valueOf(page));
        sendRequest("POST", InterfaceAddress.userEggLogUrl, params, 600021);
    }

    /**
     * The adapter calls this listener when the list on rvList reaches its end. The page is bumped
     * before the request, so the reply is treated as an append.
     */
    public final void initLoadMore() {
        adapter.setLoadMoreView(new MyLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestRecords();
            }
        }, rvList);
    }

    /**
     * The header doesn't shift the list content while pulled. Refresh resets to page 1 so the
     * reply replaces the list. finishRefresh is called right after sending, so the header closes
     * without waiting; the list updates later in onSuccess.
     */
    public final void initRefresh() {
        srlRefresh.setRefreshHeader(new MaterialHeader(activity));
        srlRefresh.setEnableHeaderTranslationContent(false);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestRecords();
                srlRefresh.finishRefresh(true);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_egg_record, container, false);
        // Binding must come before ivClose, rvList and srlRefresh are used below.
        ButterKnife.bind(this, view);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            // requestFeature must run before the dialog's content is set, which the fragment does
            // after this method returns.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The adapter must exist before initLoadMore attaches the load-more listener to it and
        // rvList.
        adapter = new EggRecordAdapter(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(manager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        initRefresh();
        initLoadMore();
        // The first load uses page 1, so its reply goes through setNewData.
        requestRecords();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the dialog holds no views after they are destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        // Sized after super.onStart so the window, already showing, takes full width and 530 dp of
        // height.
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = SizeUtils.dp2px(530);
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void initCallback() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String jsonString) throws IOException {
                // Only 600021 is parsed; any other code yields null.
                switch (requestCode) {
                    case 600021:
                        TypeReference<ApiListResponse<EggModel>> modelRe = new TypeReference<ApiListResponse<EggModel>>() {
                        };
                        return JSON.parseObject(jsonString, modelRe);
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                switch (requestCode) {
                    case 600021:
                        ApiListResponse<EggModel> response = (ApiListResponse) result;
                        // A null result, an unsuccessful response and an error all end load-more,
                        // so its footer stops and no further page is requested.
                        if (response != null) {
                            if (response.isSuccessed()) {
                                List<EggModel> eggModels = response.getResult();
                                // Page 1 replaces the list with whatever came back; later pages
                                // append only non-null results.
                                if (page == 1) {
                                    adapter.setNewData(eggModels);
                                } else {
                                    if (eggModels != null)
                                        adapter.addData(eggModels);
                                }
                                // a full page of 20 means more records may follow
                                if (eggModels != null && eggModels.size() == 20) {
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }


                            } else {
                                adapter.loadMoreEnd();
                                showToast4(response.getMsg());
                            }
                        } else {
                            adapter.loadMoreEnd();
                            // The toast ends with the request code, so it reads as the error
                            // string followed by 600021.
                            showToast4(getResString(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;

                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception e) {
                switch (requestCode) {
                    case 600021:
                        adapter.loadMoreEnd();
                        break;
                }
                // This toast is shown for every failing request code, not only 600021.
                showToast4(getResString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }
}
