/*
 * Shows the gift records of the user named by the wowo_id intent extra in a four-column grid with
 * pull-to-refresh. initParam reads the id, initView inflates the layout, binds the views and calls
 * loadGifts, and initAdapter builds the grid and makes a pull call loadGifts again. The first load
 * and each refresh both use mark 100001, so one success branch handles both cases: it replaces the
 * whole list and stops the refresh header.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_mine.GiftRecordModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.GiftRecordAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HGiftRecordActivity extends BaseActivity {

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.ll_title_2)
    public LinearLayout llTitle2;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;
    /**
     * Created in initAdapter. onSuccess calls setNewData on it, so initAdapter must have run
     * before the first reply arrives.
     */
    public GiftRecordAdapter adapter;
    /**
     * Replaced whole by each successful reply; there is no paging.
     */
    public List<GiftRecordModel> giftRecords;
    public String wowoId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParam() {
        if (getIntent() != null) {
            wowoId = getIntent().getStringExtra("wowo_id");
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_gift_record);
        // Binding again after setContentView gives the @Bind fields the views of this layout.
        // setStatusBarColor needs vBg and vTop, so it comes after the bind.
        ButterKnife.bind(this);
        setStatusBarColor(vBg,vTop);
        loadGifts();
    }
    @Override
    public void initAdapter() {
        adapter = new GiftRecordAdapter(mContext, giftRecords);
        // Four items per row; for example, 10 records fill two full rows and a third row of two.
        GridLayoutManager followLayoutManager = new GridLayoutManager(mContext,4);
        int space_13 = SizeUtils.dp2px(13);
        // The fourth spacing argument is 13dp in pixels, for example 26 px on a screen with
        // density 2.
        rvList.addItemDecoration(new SpaceItemDecoration(0,0,0,space_13));
        rvList.setLayoutManager(followLayoutManager);
        rvList.setAdapter(adapter);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);

        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reuses loadGifts, so its reply lands in the same mark 100001 branch as
                // the first load.
                loadGifts();
            }
        });
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public void onSuccess(int mark, Object result) {
                switch (mark) {
                    // gift records
                    case 100001:
                        ApiListResponse<GiftRecordModel> response = (ApiListResponse<GiftRecordModel>) result;
                        if (response != null && response.isSuccessed()) {
                            giftRecords = response.getResult();
                            adapter.setNewData(giftRecords);
                            if (giftRecords != null && giftRecords.size() > 0) {
                                for (int i = 0; i < giftRecords.size(); i++) {
                                    // Integer.parseInt throws NumberFormatException if a quantity
                                    // is not a decimal integer string, which would stop this
                                    // branch before finishRefresh.
                                    int restQuantity = Integer.parseInt(giftRecords.get(i).getQuantity());
                                }
                            }
                            // The refresh header is stopped here and on the failure path below.
                            srlRefreshLayout.finishRefresh();
                        } else {
                            // On failure the header is stopped before the toast; with a null
                            // response no toast is shown.
                            srlRefreshLayout.finishRefresh();
                            if (response != null) {
                                showToast(getStrRes(R.string.jiazaishibai) + response.getMsg());
                            }
                        }
                        break;

                }
            }

            @Override
            public void onError(int mark, int errorType, Exception e) {
                // Stops the refresh header whatever the mark, and takes the toast text from a
                // string resource through mContext.
                closeLoadingDialog();
                srlRefreshLayout.finishRefresh();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));

            }

            @Override
            public Object parseResponse(int nMark, String strResult) throws IOException {
                // Only mark 100001 is parsed; any other mark yields null.
                ApiListResponse<GiftRecordModel> response = null;
                switch (nMark) {
                    case 100001:
                        response =  JSON.parseObject(strResult, new TypeReference<ApiListResponse<GiftRecordModel>>() {
                        });
                        break;
                }

                return response;
            }
        };
    }

    public final void loadGifts(){
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", wowoId);
        // login_user is the signed-in user's id from getSafeUser, sent alongside the wowo_id taken
        // from the intent.
        params.put("login_user",mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.userGiftUrl, params, 100001);
    }
}
