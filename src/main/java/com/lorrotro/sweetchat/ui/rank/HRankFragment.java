/*
 * Shows a ranking list. When its view is created it posts a rank request built from the arguments
 * given to newInstance. It splits the returned entries into the first three and the rest, fills
 * three fixed podium slots from the first list, and hands the second list to a RankItemAdapter in
 * a RecyclerView. onCreate copies the arguments into rankType, dateIndex and roomId, and
 * requestRankList reads them from there. Request code 20009 links the request to the parse and
 * success branches of the callback built in initData. An empty result hides the scroll view and
 * shows tvNo instead.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.RankModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 排行榜页面
public class HRankFragment extends BaseFragment {

    /**
     * These views are bound by field from fragment_rank_page. The numbered slots top1, top2 and
     * top3 show result indices 0, 1 and 2.
     */
    @Bind(R.id.ll_top1)
    public LinearLayout llTop1;

    @Bind(R.id.ll_top2)
    public LinearLayout llTop2;

    @Bind(R.id.ll_top3)
    public LinearLayout llTop3;
    @Bind(R.id.iv_icon_top1)
    public ImageView ivIconTop1;
    @Bind(R.id.iv_icon_top2)
    public ImageView ivIconTop2;
    @Bind(R.id.iv_icon_top3)
    public ImageView ivIconTop3;
    @Bind(R.id.iv_sex_top1)
    public ImageView ivSexTop1;
    @Bind(R.id.iv_sex_top2)
    public ImageView ivSexTop2;
    @Bind(R.id.iv_sex_top3)
    public ImageView ivSexTop3;

    @Bind(R.id.iv_level_icon_top1)
    public ImageView ivLevelIconTop1;

    @Bind(R.id.iv_level_icon_top2)
    public ImageView ivLevelIconTop2;

    @Bind(R.id.iv_level_icon_top3)
    public ImageView ivLevelIconTop3;
    @Bind(R.id.tv_nickname_top1)
    public TextView tvNicknameTop1;
    @Bind(R.id.tv_nickname_top2)
    public TextView tvNicknameTop2;
    @Bind(R.id.tv_nickname_top3)
    public TextView tvNicknameTop3;
    @Bind(R.id.tv_desc_top1)
    public TextView tvDescTop1;
    @Bind(R.id.tv_desc_top2)
    public TextView tvDescTop2;
    @Bind(R.id.tv_desc_top3)
    public TextView tvDescTop3;
    @Bind(R.id.tv_num_top1)
    public TextView tvNumTop1;
    @Bind(R.id.tv_num_top2)
    public TextView tvNumTop2;
    @Bind(R.id.tv_num_top3)
    public TextView tvNumTop3;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;


    @Bind(R.id.sv_all)
    public ScrollView svAll;
    @Bind(R.id.tv_no)
    public TextView tvNo;

    /**
     * Created in initViews over the restList of that moment. Later results reach it through
     * setNewData, not by changing that first list.
     */
    public RankItemAdapter adapter;
    public int rankType = 0;//排行榜类型
    /**
     * Comes from the "position" argument and is sent as date_index.
     */
    public int dateIndex = 0;
    /**
     * Sent as room_id. It is "" only until onCreate overwrites it with the roomid argument, which
     * may be null.
     */
    public String roomId = "";

    /**
     * Holds the entries at result indices 0 to 2, in response order. Each successful response
     * replaces this list with a new one rather than clearing it.
     */
    public List<RankModel> topThreeList = new ArrayList<>();
    public List<RankModel> restList = new ArrayList<>();//除去前三名的list

    @Override
    public void initViews() {

        // The adapter starts out wrapping the empty restList declared above.
        adapter = new RankItemAdapter(activity, restList);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity);

        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(7)));
        rvList.setLayoutManager(layoutManager);
        rvList.setNestedScrollingEnabled(false);


        rvList.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // Assigns the shared callback field. Request code 20009 from requestRankList selects the
        // branches below, and no other code is handled.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int reqCode, String in) throws IOException {


            // fastjson's TypeReference keeps the RankModel element type, so the result is a typed
            // ApiListResponse. Any other request code returns null.
            switch (reqCode){
                case 20009:

                    return JSON.parseObject(in, new TypeReference<ApiListResponse<RankModel>>() {
                    });
            }
                return null;
            }

            @Override
            public void onSuccess(int reqCode, Object result) {
                // The dialog is hidden before any check, so it closes even when the response is
                // not successful.
                hideLoadingDialogs();
            switch (reqCode){
                case 20009:

                    // This cast relies on parseResponse having built this type for code 20009.
                    ApiListResponse<RankModel> response = (ApiListResponse<RankModel>) result;
                    // When isSuccessed is false, nothing on screen changes: the lists, the podium
                    // and the empty view keep their previous state.
                    if (response.isSuccessed()) {
                        // New lists make the split start empty each time. The adapter is handed
                        // the new restList explicitly below.
                        topThreeList = new ArrayList<>();
                        restList = new ArrayList<>();


                        try {
                            // Example: 5 entries put indices 0, 1 and 2 in topThreeList and 3 and
                            // 4 in restList, while 2 entries leave restList empty. If getResult()
                            // is null, size() throws, the catch swallows it and both lists stay
                            // empty, which leads to the empty state below.
                            for (int i = 0; i < response.getResult().size(); i++) {

                                if (i < 3) {

                                    topThreeList.add(response.getResult().get(i));
                                } else {
                                    restList.add(response.getResult().get(i));

                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        // updateTopThree reads topThreeList, so it has to run after the split.
                        updateTopThree();

                        adapter.setNewData(restList);


                        // restList can only be non-empty once three top entries exist, so an empty
                        // topThreeList means the whole result was empty.
                        if (topThreeList.size() == 0) {
                            svAll.setVisibility(View.GONE);
                            tvNo.setVisibility(View.VISIBLE);
                        } else {
                            tvNo.setVisibility(View.GONE);
                            svAll.setVisibility(View.VISIBLE);
                        }

                    }


                    break;

            }
            }

            @Override
            public void onError(int reqCode, int error, Exception e) {
                // Every failure, for any request code, ends the same way: the dialog is hidden and
                // a toast shows a string resource.
                hideLoadingDialogs();

                showToast5(activity.getStrRes(R.string.wangluolianjieshibai_54d10002c860a6928afea4618284c511));
            }
        };
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent and bound before the request is sent, so the
        // fields are set when the result is shown.
        rootView = inflater.inflate(R.layout.fragment_rank_page, null);
        ButterKnife.bind(this, rootView);

        requestRankList();
    }

    //请求排行榜
    public final void requestRankList() {
        // The device parameters are extended with the three rank keys. The ints are sent as
        // decimal strings; for example, a rankType of 2 becomes "2".
        HashMap<String, String> mapParams = getDeviceParams();

        mapParams.put("rank_index", rankType + "");
        mapParams.put("date_index", dateIndex + "");
        mapParams.put("room_id", roomId);

        // 20009 is the code matched in parseResponse and onSuccess, so changing it here requires
        // the same change there.
        sendRequest("POST", InterfaceAddress.userRankBeforeUrl, mapParams, 20009);

    }

    // 创建带参数的实例
    public static HRankFragment newInstance(int rankType, int position, String roomid) {
        // The values go through a Bundle because fragment arguments survive re-creation of the
        // fragment.
        Bundle args = new Bundle();
        args.putInt("ranktype", rankType);
        args.putInt("position", position);
        args.putString("roomid", roomid);
        HRankFragment fragment = new HRankFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance or given arguments some other way. An int key that is missing reads as 0.
        Bundle bundle = getArguments();
        dateIndex = bundle.getInt("position");
        rankType = bundle.getInt("ranktype");
        roomId = bundle.getString("roomid");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from BaseFragment's onCreateView and is bound here. onDestroyView unbinds
        // it, which sets every bound field to null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    // 给前3名赋值
    public final void updateTopThree() {
        // The models are fetched in order. With fewer than three entries, the first get that fails
        // throws, the catch swallows it, and the later models stay null. Example: with 2 entries,
        // rankModel1 and rankModel2 are set, get(2) throws, and the views of slot three are not
        // changed.
        RankModel rankModel1 = null;
        RankModel rankModel2 = null;
        RankModel rankModel3 = null;
        try {
            rankModel1 = topThreeList.get(0);
            rankModel2 = topThreeList.get(1);
            rankModel3 = topThreeList.get(2);
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (rankModel1 != null) {
            loadImage(rankModel1.getIcon_url(), ivIconTop1, R.drawable.ic_defalt_head);

            tvNicknameTop1.setText(rankModel1.getNickname());

            // A sex value of 1 picks the boy icon, and every other value, 0 included, picks the
            // other icon. The sex view is made visible only once a model fills the slot.
            if (rankModel1.getSex() == 1) {
                ivSexTop1.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSexTop1.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            ivSexTop1.setVisibility(View.VISIBLE);


            loadImagePlaceholder(rankModel1.getLevel_img(), ivLevelIconTop1);

            tvDescTop1.setText(rankModel1.getText());
            tvNumTop1.setText(rankModel1.getCount());


            // wowoId is copied into a final local, so the click opens this entry's user page with
            // the "wowoid" extra even if the lists are replaced later.
            final String wowoId = rankModel1.getWowo_id();

            ivIconTop1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, HUserPageActivity.class);
                    intent.putExtra("wowoid", wowoId);
                    startPage(intent);

                }
            });

        }


        // Slot two repeats slot one's steps with its own views.
        if (rankModel2 != null) {


            loadImage(rankModel2.getIcon_url(), ivIconTop2, R.drawable.ic_defalt_head);


            tvNicknameTop2.setText(rankModel2.getNickname());

            if (rankModel2.getSex() == 1) {
                ivSexTop2.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSexTop2.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            ivSexTop2.setVisibility(View.VISIBLE);


            loadImagePlaceholder(rankModel2.getLevel_img(), ivLevelIconTop2);
            tvDescTop2.setText(rankModel2.getText());
            tvNumTop2.setText(rankModel2.getCount());


            final String wowoId = rankModel2.getWowo_id();

            ivIconTop2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, HUserPageActivity.class);
                    intent.putExtra("wowoid", wowoId);
                    startPage(intent);

                }
            });

        }


        // Slot three is filled only when the result had at least three entries.
        if (rankModel3 != null) {
            loadImage(rankModel3.getIcon_url(), ivIconTop3, R.drawable.ic_defalt_head);


            tvNicknameTop3.setText(rankModel3.getNickname());


            if (rankModel3.getSex() == 1) {
                ivSexTop3.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSexTop3.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            ivSexTop3.setVisibility(View.VISIBLE);


            loadImagePlaceholder(rankModel3.getLevel_img(), ivLevelIconTop3);

            tvDescTop3.setText(rankModel3.getText());
            tvNumTop3.setText(rankModel3.getCount());


            final String wowoId = rankModel3.getWowo_id();

            ivIconTop3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, HUserPageActivity.class);
                    intent.putExtra("wowoid", wowoId);
                    startPage(intent);

                }
            });
        }

    }
}
