/*
 * Shows a ranking screen for one gift series. It reads the series id, request key and display name
 * from the launching Intent, sends a POST to the series-rank address, and fills two lists from the
 * reply. Gifts go to a four-column grid through GiftRecordAdapter, and rank entries go to a
 * vertical list through ExclusiveRankAdapter. The first load and pull-to-refresh both call
 * requestRank, and both the success path for that request and any error end the refresh animation.
 * The network callback writes into giftList and both adapters, so initAdapter must have created
 * the adapters before a reply arrives.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.LoveWallModel;
import com.lorrotro.sweetchat.model.SeriesRankModel;
import com.lorrotro.sweetchat.model.tab_mine.GiftRecordModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.ExclusiveRankAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.GiftRecordAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * 专属礼物系列排行
 */
public class HExclusiveRankActivity extends BaseActivity{

    /**
     * Set from Intent extras in initParam and null if the extra is missing; they are sent
     * unchanged as the xi_lie and ukey_req parameters.
     */
    public String seriesId;
    public String ukeyReq;

    @Bind(R.id.v_top)
    public View vTop;

    @Bind(R.id.v_bg)
    public View vBg;

    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.rl_toprl)
    public RelativeLayout rlToprl;
    @Bind(R.id.tv_series)
    public TextView tvSeries;
    @Bind(R.id.rv_top)
    public RecyclerView rvTop;
    @Bind(R.id.ll_gift)
    public LinearLayout llGift;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;



    /**
     * Holds the latest gift series from the server; each successful reply replaces it.
     */
    public List<GiftRecordModel> giftList;
    public GiftRecordAdapter giftAdapter;
    public ExclusiveRankAdapter exclusiveAdapter;
    public String seriesName;

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
               // Only request code 700025, the one requestRank sends, is parsed; any other code
               // yields null.
               if (requestCode==700025){
                   return JSON.parseObject(json, new TypeReference<ApiObjResponse<SeriesRankModel>>() {
                   });
               }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object data) {
                if (requestCode==700025){
                    ApiObjResponse<SeriesRankModel> liveRoomIsExistApiResponse = (ApiObjResponse<SeriesRankModel>) data;
                    // The lists are replaced only when the response exists, reports success and
                    // carries a result. A failed response shows the server's message. A null
                    // response shows the network error text with the request code appended, for
                    // example that text followed by 700025.
                    if (liveRoomIsExistApiResponse !=null&& liveRoomIsExistApiResponse.isSuccessed()
                            && liveRoomIsExistApiResponse.getResult() !=null ){
                        SeriesRankModel model = liveRoomIsExistApiResponse.getResult();
                        if (model!=null){
                            giftList = model.getGift_xilie();
                            List<LoveWallModel> rankModels = model.getRank();
                            giftAdapter.setNewData(giftList);
                            exclusiveAdapter.setNewData(rankModels);
                        }
                    }else {
                        if (liveRoomIsExistApiResponse !=null){
                            showToast(liveRoomIsExistApiResponse.getMsg());
                        }else {
                            showToast(mContext.getStrRes(R.string.user_page_error_net) + requestCode);
                        }
                    }
                    // Runs on both branches, so the spinner stops whether or not data arrived.
                    stopRefreshing();
                }

            }

            @Override
            public void onError(int requestCode, int errorExcuteType, Exception e) {
                // An error for any request code also ends the refresh.
                showToast(mContext.getStrRes(R.string.user_page_error_net) + requestCode);
                stopRefreshing();
            }
        };
    }

    @Override
    public void initParam() {
        if (getIntent()!=null){
            getIntent().getIntExtra("fromType",0);
            seriesId = getIntent().getStringExtra("seriesId");
            ukeyReq = getIntent().getStringExtra("ukey_req");
            seriesName = getIntent().getStringExtra("seriesName");
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_exclusive_rank);
        ButterKnife.bind(this);
        //沉浸式
        setStatusBarColor(vBg,vTop);
        setupRefreshLayout();

        // Without a non-blank name, the series TextView keeps whatever text the layout gives it.
        if (!StringUtil.isBlank(seriesName)){
            tvSeries.setText(seriesName);
        }
    }

    @Override
    public void initValue() {
        requestRank();
    }

    /**
     * Adds the series id and key to the shared base parameters. The code 700025 is what the
     * callback checks when parsing and handling the reply.
     */
    public final void requestRank() {
        HashMap params = getBaseParams();
        params.put("xi_lie", seriesId);
        params.put("ukey_req", ukeyReq);
        startHttp("POST", InterfaceAddress.userGiftXilieUrl, params, 700025);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {
       // giftList has not yet been filled from the network at this point; the adapter gets real
       // data later through setNewData.
       giftAdapter = new GiftRecordAdapter(mContext,giftList);
       giftAdapter.setExclusive(true);
        // The top grid shows four gifts per row.
        GridLayoutManager gridLayoutManager = new  GridLayoutManager(mContext,4);
        rvTop.setLayoutManager(gridLayoutManager);
        rvTop.setHasFixedSize(true);
        rvTop.setAdapter(giftAdapter);

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setHasFixedSize(true);
        exclusiveAdapter = new ExclusiveRankAdapter(mContext);
        exclusiveAdapter.setSeriesName(seriesName);
        exclusiveAdapter.bindToRecyclerView(rvList);

    }

    /**
     * 停止下拉刷新
     */
    public final void stopRefreshing() {
        // The null check and the catch-all keep a call that arrives when srlRefreshLayout is
        // unbound or failing from throwing out of the callback.
        try {
            if (srlRefreshLayout !=null){
                srlRefreshLayout.finishRefresh();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public final void setupRefreshLayout() {
        // 设置下拉时的样式，可使用默认或自定义
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // 设置下拉时列表头部view是否跟随手势移动
        srlRefreshLayout.setEnableHeaderTranslationContent(false);

        // 设置下拉刷新时的回调
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull re-sends the same request, and on success both lists are replaced
                // wholesale rather than appended to.
                requestRank();
            }
        });

    }
}
