/*
 * Shows a gift series ranking: a header with up to four gift images for the series and a
 * pull-to-refresh list of rank entries. The series id and name come from the launching intent. The
 * name fills the header, and the id is posted to the rank endpoint on the first load and on each
 * pull. The reply is routed by request code 700022 from loadRankData through parseResponse into
 * onSuccess, which fills the gift row and the adapter. Every reply, successful or failed, ends the
 * refresh animation.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.SeriesRankModel;
import com.lorrotro.sweetchat.model.tab_mine.GiftRecordModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.SeriesRankItemAdapter;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * 系列礼物排行榜
 */
public class HSeriesRankActivity extends BaseActivity {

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
    @Bind(R.id.iv_gift_one)
    public ImageView ivGiftOne;
    @Bind(R.id.iv_gift_two)
    public ImageView ivGiftTwo;
    @Bind(R.id.iv_gift_three)
    public ImageView ivGiftThree;
    @Bind(R.id.iv_gift_four)
    public ImageView ivGiftFour;
    @Bind(R.id.ll_gift)
    public LinearLayout llGift;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;

    //必传参数
    public String seriesId;
    /**
     * Both series fields stay null when the intent lacks them. A null seriesName leaves the header
     * text as the layout defines it, while seriesId is still put into the request.
     */
    public String seriesName;

    /**
     * Created once in initAdapter; onSuccess hands it the rank list from each successful load.
     */
    public SeriesRankItemAdapter rankAdapter;

    @Override
    public void initView() {

        //设置Activity布局
        setContentView(R.layout.activity_series_rank);

        //绑定Activity，Butterknife
        ButterKnife.bind(this);

        //设置沉浸式
        setStatusBarColor(vBg, vTop);

        //下拉刷新样式
        initRefreshLayout();

        //设置系列数据
        if (!StringUtil.isBlank(seriesName)) {
            // seriesName is filled by initParam, so the header only shows it if initParam has
            // already run; a blank or null name keeps the layout's text.
            tvSeries.setText(seriesName);
        }

    }

    @Override
    public void initAdapter() {

        //设置适配器
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip a
        // full relayout on data updates.
        rvList.setHasFixedSize(true);
        rankAdapter = new SeriesRankItemAdapter(mContext);
        rankAdapter.bindToRecyclerView(rvList);

    }

    @Override
    public void initListener() {

        //返回
        rlBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initParam() {

        // With no intent, seriesId and seriesName both stay null.
        if (getIntent() != null) {
            //页面类型
            int fromType = getIntent().getIntExtra("fromType", 0);
            //系列
            seriesId = getIntent().getStringExtra("seriesId");
            seriesName = getIntent().getStringExtra("seriesName");
        }

    }

    @Override
    public void initValue() {
        //接口加载数据
        loadRankData();
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int reqcode, String respstr) throws IOException {
                // Only request code 700022 is parsed here; any other code yields null.
                switch (reqcode) {

                    //系列排行榜
                    case 700022:
                        ApiObjResponse<SeriesRankModel> reModel;
                        // The anonymous TypeReference subclass keeps the generic type, so fastjson
                        // builds an ApiObjResponse whose result is a SeriesRankModel rather than a
                        // raw map.
                        reModel = JSON.parseObject(respstr, new TypeReference<ApiObjResponse<SeriesRankModel>>() {
                        });
                        return reModel;
                    default:
                        break;
                }
                return null;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(int reqcode, Object model) {
                switch (reqcode) {

                    //系列排行榜
                    case 700022:
                        // The unchecked cast relies on parseResponse producing exactly this type
                        // for code 700022, so both switches must use the same code.
                        ApiObjResponse<SeriesRankModel> reModel = (ApiObjResponse<SeriesRankModel>) model;
                        // Three outcomes are possible. A successful reply with a result fills the
                        // gift row and the list. A reply that failed or has no result shows the
                        // server's message. No reply at all shows the generic network error text
                        // with the request code appended, for example that text followed by
                        // 700022.
                        if (reModel != null && reModel.isSuccessed() && reModel.getResult() != null) {
                            SeriesRankModel objModel = reModel.getResult();
                            //礼物系列礼物展示
                            showSeriesGifts(objModel.getGift_xilie());
                            //排行榜
                            rankAdapter.setNewData(objModel.getRank());
                        } else if (reModel != null) {
                            showToast(reModel.getMsg());
                        } else {
                            showToast(mContext.getStrRes(R.string.user_page_error_net) + reqcode);
                        }
                        // Runs for all three outcomes, so the pull-to-refresh spinner ends even
                        // when the reply is unusable.
                        stopRefresh();
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onError(int reqcode, int errcode, Exception e) {

                // Any failure reported for a request ends here. The toast carries the request
                // code, and the refresh is stopped just as on success.
                showToast(mContext.getStrRes(R.string.user_page_error_net) + reqcode);
                stopRefresh();

            }
        };
    }

    /**
     * 接口加载数据
     */
    public final void loadRankData() {

        //获取基础参数
        HashMap<String, String> mParams = getBaseParams();

        //系列
        mParams.put("xi_lie", seriesId);
        // The request sends the base parameters from getBaseParams plus the series id and the
        // current user's id. It is tagged 700022 so that both callback switches can pick out the
        // reply.
        mParams.put("wowo_id", mContext.getSafeUser().getWowo_id());

        //发送请求
        startHttp("POST", InterfaceAddress.getUserGiftByXlRankUrl, mParams, 700022);
    }

    /**
     * 停止刷新
     */
    public final void stopRefresh() {
        // Any exception from finishing the refresh is printed and swallowed, so the callbacks
        // never fail here. The null check covers calls made before the views are bound.
        try {
            if (srlRefreshLayout != null) {
                srlRefreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新样式
     */
    public final void initRefreshLayout() {

        // MaterialHeader draws the pull indicator for this layout.
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        srlRefreshLayout.setEnableHeaderTranslationContent(false); //header 是拉下方是否挤占视图
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Each pull re-sends the same request, and its reply ends the refresh through
                // stopRefresh.
                loadRankData();

            }
        });
    }


    /**
     * 礼物系列礼物展示
     */
    public final void showSeriesGifts(List<GiftRecordModel> giftList) {

        // A null or empty list hides all four image slots. INVISIBLE keeps their space, so the
        // header does not shift.
        if (giftList == null || giftList.size() <= 0) {
            ivGiftOne.setVisibility(View.INVISIBLE);
            ivGiftTwo.setVisibility(View.INVISIBLE);
            ivGiftThree.setVisibility(View.INVISIBLE);
            ivGiftFour.setVisibility(View.INVISIBLE);
        } else {
            int giftSize = giftList.size();

            // The list size decides how many slots are filled. Sizes 1, 2 and 3 fill that many
            // slots from the start and hide the rest. Any larger size fills all four slots from
            // the first four entries and ignores the remainder, so six gifts show entries 0 to 3.
            switch (giftSize) {
                case 1:
                    GiftRecordModel firstGift = giftList.get(0);
                    // A null entry only skips the image load; the visibility lines below still run
                    // for its slot.
                    if (firstGift != null) {
                        String gift_img = firstGift.getGift_img();
                        GlideUtils.loadImage(mContext, gift_img, ivGiftOne);
                    }

                    // Each case sets every slot's visibility explicitly, because an earlier load
                    // may have left a different number visible, for example four gifts followed by
                    // a refresh that returns one.
                    ivGiftTwo.setVisibility(View.INVISIBLE);
                    ivGiftThree.setVisibility(View.INVISIBLE);
                    ivGiftFour.setVisibility(View.INVISIBLE);
                    ivGiftOne.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    GiftRecordModel secondGift = giftList.get(0);
                    if (secondGift != null) {
                        String gift_img = secondGift.getGift_img();
                        GlideUtils.loadImage(mContext, gift_img, ivGiftOne);
                    }

                    GiftRecordModel twoGift = giftList.get(1);
                    if (twoGift != null) {
                        String gift_img = twoGift.getGift_img();
                        GlideUtils.loadImage(mContext, gift_img, ivGiftTwo);
                    }

                    ivGiftThree.setVisibility(View.INVISIBLE);
                    ivGiftFour.setVisibility(View.INVISIBLE);
                    ivGiftOne.setVisibility(View.VISIBLE);
                    ivGiftTwo.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    GiftRecordModel thirdGift = giftList.get(0);
                    if (thirdGift != null) {
                        String gift_img = thirdGift.getGift_img();
                        GlideUtils.loadImage(mContext, gift_img, ivGiftOne);
                    }

                    GiftRecordModel threeGift = giftList.get(1);
                    if (threeGift != null) {
                        String gift_img = threeGift.getGift_img();
                        GlideUtils.loadImage(mContext, gift_img, ivGiftTwo);
                    }

                    GiftRecordModel fourGift = giftList.get(2);
                    if (fourGift != null) {
                        String gift_img = fourGift.getGift_img();
                        GlideUtils.loadImage(mContext, gift_img, ivGiftThree);
                    }

                    ivGiftFour.setVisibility(View.INVISIBLE);
                    ivGiftOne.setVisibility(View.VISIBLE);
                    ivGiftTwo.setVisibility(View.VISIBLE);
                    ivGiftThree.setVisibility(View.VISIBLE);
                    break;

                default:
                    // This branch is reached only for four or more entries, since sizes 1 to 3
                    // have their own cases and zero is handled above, so indices 0 to 3 all exist.
                    GiftRecordModel oneGift = giftList.get(0);
                    if (oneGift != null) {
                        String gift_img = oneGift.getGift_img();
                        GlideUtils.loadImage(mContext, gift_img, ivGiftOne);
                    }

                    GiftRecordModel gift_two = giftList.get(1);
                    if (gift_two != null) {
                        String gift_img = gift_two.getGift_img();
                        GlideUtils.loadImage(mContext, gift_img, ivGiftTwo);
                    }

                    GiftRecordModel gift_three = giftList.get(2);
                    if (gift_three != null) {
                        String gift_img = gift_three.getGift_img();
                        GlideUtils.loadImage(mContext, gift_img, ivGiftThree);
                    }

                    GiftRecordModel giftFour = giftList.get(3);
                    if (giftFour != null) {
                        String gift_img = giftFour.getGift_img();
                        GlideUtils.loadImage(mContext, gift_img, ivGiftFour);
                    }

                    ivGiftOne.setVisibility(View.VISIBLE);
                    ivGiftTwo.setVisibility(View.VISIBLE);
                    ivGiftThree.setVisibility(View.VISIBLE);
                    ivGiftFour.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }
}
