/*
 * Shows the user's egg log as a paged list in a bottom dialog, with pull-to-refresh and load-more.
 * onCreateView builds the window and list, then fetchRecords posts the user id and current page
 * under request code 600032. The reply comes back through the callback built in initCallback,
 * which parses it into an ApiListResponse of EggModel and fills the adapter. The page field is
 * shared by all three paths: refresh resets it to 1, load-more increments it, and onSuccess reads
 * it to choose between replacing rows and appending them.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/*
 * 描述：砸蛋记录列表弹窗
 */
@SuppressLint("ValidFragment")
public class HEggDetailDialog extends BaseFragmentDialog {

    //adapter数据
    private EggRecordAdapter adapter;
    //页数
    private int page = 1;

    /**
     * Hands the activity to the base class; the methods below use the activity field for the
     * adapter, layout manager, refresh header and the user id in fetchRecords.
     */
    public HEggDetailDialog(@NonNull BaseActivity activity) {
        super(activity);
    }

    /**
     * Public no-argument form, which Android needs in order to recreate a fragment; it passes null
     * in place of an activity.
     */
    public HEggDetailDialog() {
        super(null);
    }

    /**
     * 取消
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
        super.dismiss();
    }

    /**
     * 发起网络请求
     */
    private void fetchRecords() {
        // Starts from the device parameters and adds the user id and the page number as text, e.g.
        // page 3 goes out as "3".
        HashMap<String, String> params = getDeviceParams();
        params.put("user_id", activity.getUser_2().getUser_id());//发送请求传入的参数
        params.put("page", String.valueOf(page));//发送请求传入的参数
        // Request code 600032 is the key that parseResponse and onSuccess switch on to recognise
        // this reply.
        sendRequest("POST", InterfaceAddress.userEggLogUrl, params, 600032);
    }

    //创建视图
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);//点击弹窗外部可关闭
        // Window features have to be requested before the dialog gets its content, so this runs
        // here rather than in onStart.
        if (window != null) {
            //去掉dialog默认的标题栏
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A color of 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.dialog_egg_detail, container, false);
        TextView tvBack = view.findViewById(R.id.tv_back);//关闭
        RecyclerView rvList = view.findViewById(R.id.rv_list);//记录列表
        SmartRefreshLayout srlRefresh = view.findViewById(R.id.srl_refresh);//刷新控件

        //返回关闭
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //初始化adapter

        adapter = new EggRecordAdapter(activity);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        // The list's size does not depend on its rows, so adapter changes need not re-measure it.
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);

        //上拉加载更多
        adapter.setLoadMoreView(new MyLoadMoreView());
        // Fires when the list scrolls to its end while load-more is open; page moves forward first
        // so fetchRecords asks for the next page, e.g. from 1 to 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                fetchRecords();
            }
        }, rvList);

        //下拉刷新
        srlRefresh.setRefreshHeader(new MaterialHeader(activity));
        // The header draws over the list instead of pushing the content down.
        srlRefresh.setEnableHeaderTranslationContent(false);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes onSuccess replace the rows instead of appending them.
                page = 1;
                fetchRecords();
                // The spinner is closed right away, without waiting for the reply.
                srlRefresh.finishRefresh(true);
            }
        });

        //初始化网络请求
        page = 1;
        // The first load, with page set back to 1, runs each time the view is created.
        fetchRecords();

        return view;
    }

    /**
     * 开始执行
     */
    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart the dialog is showing; its window is then resized and pinned to the
        // bottom.
        Window window = getDialog().getWindow();

        if (window != null) {
            //getAttributes就是获取的窗口对应的样式之类的
            WindowManager.LayoutParams params = window.getAttributes();

            // 528 dp converted to pixels for this screen, e.g. 1584 px at a density of 3.
            params.height = SizeUtils.dp2px(528);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;//设置在底部
            //加载新的样式
            window.setAttributes(params);
        }
    }

    /**
     * 初始化网络请求的回调
     */
    @Override
    public void initCallback() {
        // Parsing and result handling both switch on the request code, so any new request from
        // this dialog needs a case in each.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                Object result = null;

                switch (requestCode) {
                    case 600032:
                        // The anonymous TypeReference keeps the generic type, so fastjson builds
                        // EggModel items rather than plain JSON objects.
                        result = JSON.parseObject(json, new TypeReference<ApiListResponse<EggModel>>() {
                        });

                        break;
                }

                // Any other request code parses to null.
                return result;
            }

            @Override
            public void onSuccess(int requestCode, Object response) {
                List<EggModel> result;
                switch (requestCode) {
                    case 600032:
                        // The cast relies on parseResponse having built this type for the same
                        // code.
                        ApiListResponse<EggModel> eggResponse = (ApiListResponse<EggModel>) response;
                        if (eggResponse != null) {
                            if (eggResponse.isSuccessed()) {
                                result = eggResponse.getResult();

                                // On page 1 the rows are replaced, even by a null list; later
                                // pages are appended only when the list is non-null.
                                if (page == 1) {
                                    adapter.setNewData(result);
                                } else if (result != null) {
                                    adapter.addData(result);
                                }

                                //满一页说明可能还有更多
                                if (result != null && result.size() == 20) {
                                    // A full page keeps load-more open: 20 rows lead here, while 7
                                    // rows or a null list go to loadMoreEnd, which marks the end
                                    // of the list.
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }

                                adapter.notifyDataSetChanged();
                            } else {
                                //请求失败
                                adapter.loadMoreEnd();
                                // When the reply is marked as failed, the server's own message is
                                // shown.
                                showToast4(eggResponse.getMsg());
                            }
                        } else {
                            //请求的结果是空的
                            adapter.loadMoreEnd();
                            // The request code is appended to the error text, e.g. the message
                            // followed by 600032.
                            showToast4(getResString(R.string.user_page_error_net_again) + requestCode);
                        }

                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorType, Exception e) {
                switch (requestCode) {
                    case 600032:
                        // Ends load-more so the list stops waiting on the failed page; the toast
                        // below is shown for every request code.
                        adapter.loadMoreEnd();
                        break;
                }
                showToast4(getResString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }
}
