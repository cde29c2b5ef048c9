/*
 * Shows one ranking page: a podium for the first three entries of the current period, a list for
 * the rest, and a row with the previous period's top three. newInstance stores the rank kind, the
 * period and a room id as arguments, and onCreate copies them into fields. inflateLayout binds the
 * views, sends the ranking request and sets the title. The response, matched by request code
 * 20009, is parsed by the callback built in initData, split into topThree, rankList and lastList,
 * and drawn by renderLastRank, renderTopThree and the list adapter. All avatar taps share one
 * lastClickTime debounce and open the user page.
 */
package com.lorrotro.sweetchat.ui.fragment;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.callback.RankItemCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.RankAllModel;
import com.lorrotro.sweetchat.model.RankModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.ui.rank.RankItemAdapter;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class HItemRankFragment extends BaseLazyFragment {
    /**
     * HItemRankFragment$$ViewBinder assigns and clears these fields directly. Renaming a field or
     * changing its type means changing the binder too.
     */
    @Bind(R.id.iv_icon_top1)
    public ImageView ivIconTop1;
    @Bind(R.id.tv_nickname_top1)
    public TextView tvNicknameTop1;
    @Bind(R.id.iv_sex_top1)
    public ImageView ivSexTop1;
    @Bind(R.id.tv_num_top1)
    public TextView tvNumTop1;
    @Bind(R.id.ll_top1)
    public LinearLayout llTop1;
    @Bind(R.id.iv_icon_top3)
    public ImageView ivIconTop3;
    @Bind(R.id.tv_nickname_top3)
    public TextView tvNicknameTop3;
    @Bind(R.id.iv_sex_top3)
    public ImageView ivSexTop3;
    @Bind(R.id.tv_num_top3)
    public TextView tvNumTop3;
    @Bind(R.id.ll_top3)
    public LinearLayout llTop3;
    @Bind(R.id.iv_icon_top2)
    public ImageView ivIconTop2;
    @Bind(R.id.tv_nickname_top2)
    public TextView tvNicknameTop2;
    @Bind(R.id.iv_sex_top2)
    public ImageView ivSexTop2;
    @Bind(R.id.tv_num_top2)
    public TextView tvNumTop2;
    @Bind(R.id.ll_top2)
    public LinearLayout llTop2;
    /**
     * rvList shows the fourth and later entries through rankAdapter. onSuccess makes either svAll
     * or tvNo visible.
     */
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.sv_all)
    public ScrollView svAll;
    @Bind(R.id.tv_no)
    public TextView tvNo;
    /**
     * These animated frames sit over the podium avatars and are loaded from mic_head_id in
     * renderTopThree. A list_head_* background is used when there is no usable frame.
     */
    @Bind(R.id.svga_head_one)
    public SVGAImageView svgaHeadOne;
    @Bind(R.id.svga_head_three)
    public SVGAImageView svgaHeadThree;
    @Bind(R.id.svga_head_two)
    public SVGAImageView svgaHeadTwo;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_last_bottom)
    public TextView tvLastBottom;
    /**
     * In each previous-period slot, bindRankItem shows either the plain ring or the animated
     * frame, never both.
     */
    @Bind(R.id.iv_last_head_one)
    public ImageView ivLastHeadOne;
    @Bind(R.id.iv_last_ring_one)
    public ImageView ivLastRingOne;
    @Bind(R.id.svga_last_head_one)
    public SVGAImageView svgaLastHeadOne;
    @Bind(R.id.iv_last_head_two)
    public ImageView ivLastHeadTwo;
    @Bind(R.id.iv_last_ring_two)
    public ImageView ivLastRingTwo;
    @Bind(R.id.svga_last_head_two)
    public SVGAImageView svgaLastHeadTwo;
    @Bind(R.id.iv_last_head_three)
    public ImageView ivLastHeadThree;
    @Bind(R.id.iv_last_ring_three)
    public ImageView ivLastRingThree;
    @Bind(R.id.svga_last_head_three)
    public SVGAImageView svgaLastHeadThree;
    @Bind(R.id.ll_last)
    public LinearLayout llLast;
    @Bind(R.id.tv_last_one)
    public TextView tvLastOne;
    @Bind(R.id.tv_last_two)
    public TextView tvLastTwo;
    @Bind(R.id.tv_last_three)
    public TextView tvLastThree;
    /**
     * These horizontal medal strips are filled by showMedals with at most four medals per podium
     * slot.
     */
    @Bind(R.id.rv_level_one)
    public RecyclerView rvLevelOne;
    @Bind(R.id.rv_level_three)
    public RecyclerView rvLevelThree;
    @Bind(R.id.rv_level_two)
    public RecyclerView rvLevelTwo;

    /**
     * The adapter is created in initViews around the initial empty rankList. Each response hands
     * it a fresh list through setNewData, because onSuccess reassigns rankList.
     */
    public RankItemAdapter rankAdapter;

    /**
     * This value is sent as rank_index and comes from the "ranktype" argument.
     */
    public int rankType = 0;

    // 0为日排行，1为周，2为总排行
    public int rangeType = 0;

    // 房间号ID
    public String roomId = "";

    // 三甲数据
    public List<RankModel> topThree = new ArrayList<>();

    // 排行数据
    public List<RankModel> rankList = new ArrayList<>();

    // 上期排行数据
    public List<RankModel> lastList = new ArrayList<>();

    /**
     * One timestamp shared by every avatar click listener in this fragment. A tap opens a profile
     * only if more than 600 ms have passed since the last accepted tap on any avatar. For example,
     * if the last tap was accepted at 10,000 ms, a tap at 10,500 is ignored (500 ≤ 600) and a tap
     * at 10,700 opens the page and becomes the new reference.
     */
    public long lastClickTime = 0L;

    /**
     * 显示三甲数据。
     */
    public final void renderTopThree() {
        // A slot stays null when topThree has fewer entries. A null slot is skipped entirely, so
        // its views keep whatever they showed before.
        RankModel rankModel1 = null;
        RankModel rankModel2 = null;
        RankModel rankModel3 = null;
        try {
            if (topThree.size() > 0) {
                rankModel1 = topThree.get(0);
                if (topThree.size() > 1) {
                    rankModel2 = topThree.get(1);
                    if (topThree.size() > 2) {
                        rankModel3 = topThree.get(2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For slot 1, the avatar falls back to ic_defalt_head. A sex value of 1 shows the boy
        // icon, and every other value shows the girl icon.
        if (rankModel1 != null) {
            loadImage(rankModel1.getIcon_url(), ivIconTop1, R.drawable.ic_defalt_head);
            tvNicknameTop1.setText(rankModel1.getNickname());
            ivSexTop1.setVisibility(View.VISIBLE);
            if (rankModel1.getSex() == 1) {
                ivSexTop1.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSexTop1.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            // Up to four medals are shown: level images first, then user medals, as ordered by
            // getMedalList.
            showMedals(getMedalList(rankModel1, 4), rvLevelOne);

            // Slot 1 shows a period label instead of a count. rangeType 1 gives the week label, 2
            // gives the total label, and any other value gives the day label.
            switch (rangeType) {
                case 1:
                    // 周
                    tvNumTop1.setText(R.string.rank_top_week);
                    break;
                case 2:
                    // 总
                    tvNumTop1.setText(R.string.rank_top_total);
                    break;
                case 0:
                default:
                    // 日
                    tvNumTop1.setText(R.string.rank_top_day);
                    break;
            }

            // The id is copied into a final local so the listener opens the profile of the user
            // shown when it was set. The same pattern is used for the other two slots.
            final String wowoId = rankModel1.getWowo_id();
            ivIconTop1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (System.currentTimeMillis() - lastClickTime > 600) {
                        lastClickTime = System.currentTimeMillis();
                        Intent intent = new Intent(activity, HUserPageActivity.class);
                        intent.putExtra("wowoid", wowoId);
                        launchActivity2(intent);
                    }
                }
            });

            // mic_head_id is expected to look like "prefix###url", and the part after the first
            // "###" is loaded as an SVGA file. Without "###", split[1] throws and the catch below
            // sets the static list_head_one frame. A malformed URL ends up there too.
            try {
                SVGAParser parser = new SVGAParser(activity);
                if (!StringUtils.isEmpty(rankModel1.getMic_head_id())) {
                    try {
                        String[] split = rankModel1.getMic_head_id().split("###");
                        // The parse finishes later through the completion callback. If loading
                        // fails, onError leaves svgaHeadOne unchanged and shows no fallback.
                        parser.parse(new URL(split[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svgaHeadOne.setImageDrawable(drawable);
                                    svgaHeadOne.startAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        svgaHeadOne.setBackgroundResource(R.drawable.list_head_one);
                    }
                } else {
                    // An empty mic_head_id gets the static first-place frame.
                    svgaHeadOne.setBackgroundResource(R.drawable.list_head_one);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Slot 2 follows slot 1, except that it shows a count instead of a period label.
        if (rankModel2 != null) {
            loadImage(rankModel2.getIcon_url(), ivIconTop2, R.drawable.ic_defalt_head);
            tvNicknameTop2.setText(rankModel2.getNickname());
            ivSexTop2.setVisibility(View.VISIBLE);
            if (rankModel2.getSex() == 1) {
                ivSexTop2.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSexTop2.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            showMedals(getMedalList(rankModel2, 4), rvLevelTwo);

            // The count is the gap label, a line break and the formatted count_new. If formatting
            // gives a blank string, "0" is shown instead.
            String s = MyCommonUtil.formatCompactCount(rankModel2.getCount_new());
            if (!StringUtil.isBlank(s)) {
                tvNumTop2.setText(getString(R.string.rank_top_gap) + "\n" + s);
            } else {
                tvNumTop2.setText(getString(R.string.rank_top_gap) + "\n" + "0");
            }

            final String wowoId = rankModel2.getWowo_id();
            ivIconTop2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (System.currentTimeMillis() - lastClickTime > 600) {
                        lastClickTime = System.currentTimeMillis();
                        Intent intent = new Intent(activity, HUserPageActivity.class);
                        intent.putExtra("wowoid", wowoId);
                        launchActivity2(intent);
                    }
                }
            });

            // The frame is loaded the same way as slot 1, with list_head_two as the fallback.
            try {
                SVGAParser parser = new SVGAParser(activity);
                if (!StringUtils.isEmpty(rankModel2.getMic_head_id())) {
                    try {
                        String[] split = rankModel2.getMic_head_id().split("###");
                        parser.parse(new URL(split[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svgaHeadTwo.setImageDrawable(drawable);
                                    svgaHeadTwo.startAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        svgaHeadTwo.setBackgroundResource(R.drawable.list_head_two);
                    }
                } else {
                    svgaHeadTwo.setBackgroundResource(R.drawable.list_head_two);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Slot 3 mirrors slot 2 and uses its own views.
        if (rankModel3 != null) {
            loadImage(rankModel3.getIcon_url(), ivIconTop3, R.drawable.ic_defalt_head);
            tvNicknameTop3.setText(rankModel3.getNickname());
            ivSexTop3.setVisibility(View.VISIBLE);
            if (rankModel3.getSex() == 1) {
                ivSexTop3.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSexTop3.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            showMedals(getMedalList(rankModel3, 4), rvLevelThree);

            // The gap label and count follow the same rule as slot 2, with "0" when the formatted
            // value is blank.
            String s = MyCommonUtil.formatCompactCount(rankModel3.getCount_new());
            if (!StringUtil.isBlank(s)) {
                tvNumTop3.setText(getString(R.string.rank_top_gap) + "\n" + s);
            } else {
                tvNumTop3.setText(getString(R.string.rank_top_gap) + "\n" + "0");
            }

            final String wowoId = rankModel3.getWowo_id();
            ivIconTop3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (System.currentTimeMillis() - lastClickTime > 600) {
                        lastClickTime = System.currentTimeMillis();
                        Intent intent = new Intent(activity, HUserPageActivity.class);
                        intent.putExtra("wowoid", wowoId);
                        launchActivity2(intent);
                    }
                }
            });

            // The frame is loaded the same way as slot 1, with list_head_three as the fallback.
            try {
                SVGAParser parser = new SVGAParser(activity);
                if (!StringUtils.isEmpty(rankModel3.getMic_head_id())) {
                    try {
                        String[] split = rankModel3.getMic_head_id().split("###");
                        parser.parse(new URL(split[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svgaHeadThree.setImageDrawable(drawable);
                                    svgaHeadThree.startAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        svgaHeadThree.setBackgroundResource(R.drawable.list_head_three);
                    }
                } else {
                    svgaHeadThree.setBackgroundResource(R.drawable.list_head_three);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求排行列表
     */
    public final void requestRankData() {
        // The shared request parameters get three extra keys: rank kind, period and room id.
        // Request code 20009 is what sends the response to the matching branches of parseResponse
        // and onSuccess in initData.
        HashMap<String, String> commonParams = getCommonParams();
        commonParams.put("rank_index", "" + this.rankType);
        commonParams.put("date_index", "" + this.rangeType);
        commonParams.put("room_id", roomId);
        sendRequest("POST", InterfaceAddress.userRankBeforeUrl, commonParams, 20009);
    }

    public final void renderLastRank() {
        // lastList is checked for null because onSuccess assigns it straight from getBefore_info.
        // The total ranking (rangeType 2) has no previous period, so it always goes to the else
        // branch.
        if (rangeType != 2 && lastList != null && lastList.size() > 0) {
            if (rangeType == 1) {
                tvLastBottom.setText(R.string.rank_last_week);
            } else {
                tvLastBottom.setText(R.string.rank_last_yesterday);
            }
            // The number of entries decides how many slots get real data, and the rest are reset
            // to the placeholder. One or two entries fill that many slots. Three or more use the
            // default branch, which shows only the first three. For example, a list of five fills
            // slots one to three and ignores entries four and five.
            switch (lastList.size()) {
                case 2:
                    bindRankItem(lastList.get(0), ivLastHeadOne, ivLastRingOne, svgaLastHeadOne, tvLastOne);
                    bindRankItem(lastList.get(1), ivLastHeadTwo, ivLastRingTwo, svgaLastHeadTwo, tvLastTwo);
                    bindRankItem(null, ivLastHeadThree, ivLastRingThree, svgaLastHeadThree, tvLastThree);
                    break;
                case 1:
                    bindRankItem(lastList.get(0), ivLastHeadOne, ivLastRingOne, svgaLastHeadOne, tvLastOne);
                    bindRankItem(null, ivLastHeadTwo, ivLastRingTwo, svgaLastHeadTwo, tvLastTwo);
                    bindRankItem(null, ivLastHeadThree, ivLastRingThree, svgaLastHeadThree, tvLastThree);
                    break;
                case 3:
                default:
                    bindRankItem(lastList.get(0), ivLastHeadOne, ivLastRingOne, svgaLastHeadOne, tvLastOne);
                    bindRankItem(lastList.get(1), ivLastHeadTwo, ivLastRingTwo, svgaLastHeadTwo, tvLastTwo);
                    bindRankItem(lastList.get(2), ivLastHeadThree, ivLastRingThree, svgaLastHeadThree, tvLastThree);
                    break;
            }

            llLast.setVisibility(View.VISIBLE);
        } else {
            bindRankItem(null, ivLastHeadOne, ivLastRingOne, svgaLastHeadOne, tvLastOne);
            bindRankItem(null, ivLastHeadTwo, ivLastRingTwo, svgaLastHeadTwo, tvLastTwo);
            bindRankItem(null, ivLastHeadThree, ivLastRingThree, svgaLastHeadThree, tvLastThree);
            if (rangeType == 2) {
                llLast.setVisibility(View.GONE);
            } else {
                if (rangeType == 1) {
                    tvLastBottom.setText(R.string.rank_last_week);
                } else {
                    tvLastBottom.setText(R.string.rank_last_yesterday);
                }
                llLast.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance. The "position" argument is the period: 0 day, 1 week, 2 total.
        Bundle bundle = getArguments();
        rangeType = bundle.getInt("position");
        rankType = bundle.getInt("ranktype");
        roomId = bundle.getString("roomid");
    }

    @Override
    public void initViews() {
        // The adapter starts with the empty rankList, and the list gets 7 dp spacing from
        // SpaceItemDecoration. The callback is an empty anonymous RankItemCallBack.
        rankAdapter = new RankItemAdapter(activity, rankList);
        rankAdapter.setCallBack(new RankItemCallBack() {

        });
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(activity);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0,
                SizeUtils.dp2px(7)));
        rvList.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off for this list.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(rankAdapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // The callback is set here and used by every sendRequest in this fragment. Only request
        // code 20009 is parsed, and any other code yields null, which onSuccess ignores.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(final int requestCode, final String jsonData)
                    throws IOException {
                Object obj = null;
                switch (requestCode) {
                    case 20009:
                        // The anonymous TypeReference keeps the generic type, so fastjson builds
                        // RankAllModel inside ApiObjResponse.
                        obj = JSON.parseObject(jsonData,
                                new TypeReference<ApiObjResponse<RankAllModel>>() {
                                });
                        break;
                }
                return obj;
            }

            @Override
            public void onSuccess(int requestCode, Object obj) {
                // The loading indicator is dismissed before any check, so it closes even when the
                // response is null or unsuccessful.
                dismissLoading();
                switch (requestCode) {
                    case 20009:
                        ApiObjResponse<RankAllModel> allModelApiResponse = (ApiObjResponse<RankAllModel>) obj;
                        // A null or unsuccessful response leaves the previous lists and views
                        // exactly as they were.
                        if (allModelApiResponse != null) {
                            if (allModelApiResponse.isSuccessed()) {
                                RankAllModel rankAllModel = allModelApiResponse.getResult();
                                // All three lists are replaced before filling, so entries from an
                                // earlier response never mix in. A null result leaves them empty,
                                // which renders the empty state.
                                topThree = new ArrayList<>();
                                rankList = new ArrayList<>();
                                lastList = new ArrayList<>();
                                if (rankAllModel != null) {
                                    try {
                                        lastList = rankAllModel.getBefore_info();
                                        // 前三名进三甲，其余进列表
                                        List<RankModel> rankModelList = rankAllModel.getNow_info();
                                        if (rankModelList != null) {
                                            // The current ranking is split by index: 0 to 2 go to
                                            // topThree, and 3 onward go to rankList. For example,
                                            // seven entries give three podium entries and four
                                            // list rows.
                                            for (int i = 0; i < rankModelList.size(); i++) {
                                                if (i < 3) {
                                                    topThree.add(rankModelList.get(i));
                                                } else {
                                                    rankList.add(rankModelList.get(i));
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // If an exception occurs partway through, whatever was
                                        // added before it stays in the lists and is still
                                        // rendered.
                                        e.printStackTrace();
                                    }
                                }
                                // Rendering runs only after all three lists are rebuilt, because
                                // each renderer reads the fields directly.
                                renderLastRank();
                                renderTopThree();
                                // rankList was reassigned above, so the adapter must be given the
                                // new list. Otherwise it would keep showing the old one.
                                rankAdapter.setNewData(rankList);
                                // The empty state depends only on topThree. With no current
                                // entries, the page shows tvNo even if previous-period data
                                // exists.
                                if (topThree.size() == 0) {
                                    svAll.setVisibility(View.GONE);
                                    tvNo.setVisibility(View.VISIBLE);
                                } else {
                                    tvNo.setVisibility(View.GONE);
                                    svAll.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int status_code, Exception ex) {
                dismissLoading();
                // The request code is appended to the network-error text.
                showToast(getString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void inflateLayout(LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                              @Nullable Bundle bundle) {
        // The root view is inflated without a parent. Views are bound before anything touches
        // them.
        rootView = inflater.inflate(R.layout.fragment_item_rank, null);
        ButterKnife.bind(this, rootView);
        // The ranking is requested every time the layout is inflated.
        requestRankData();
        // The title uses the same period mapping as the podium label: 1 week, 2 total, anything
        // else day.
        switch (rangeType) {
            case 1:
                tvTitle.setText(R.string.rank_title_week);
                break;
            case 2:
                tvTitle.setText(R.string.rank_title_total);
                break;
            case 0:
            default:
                tvTitle.setText(R.string.rank_title_day);
                break;
        }
    }

    public static HItemRankFragment newInstance(int rankType, int position, String roomId) {
        // These keys must match the ones read in onCreate. The position argument becomes
        // rangeType.
        HItemRankFragment fragment = new HItemRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ranktype", rankType);
        bundle.putInt("position", position);
        bundle.putString("roomid", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // All six animated frames are stopped with clearing before unbind. After unbind the fields
        // are null and the views can no longer be reached.
        try {
            svgaHeadOne.stopAnimation(true);
            svgaHeadTwo.stopAnimation(true);
            svgaHeadThree.stopAnimation(true);
            svgaLastHeadOne.stopAnimation(true);
            svgaLastHeadTwo.stopAnimation(true);
            svgaLastHeadThree.stopAnimation(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButterKnife.unbind(this);
    }


    /**
     * Fills one previous-period slot. A null model shows the placeholder: the rank_nothing text,
     * the default head, the ring, and a hidden, stopped frame. A real model shows its nickname
     * (empty if null), its avatar and a profile link. The animated frame is shown only if
     * mic_head_id loads as an SVGA file, otherwise the plain ring is shown.
     */
    public final void bindRankItem(RankModel rankModel, ImageView ivHead, ImageView ivRing,
                                   SVGAImageView svgaHead, TextView tvNicknames) {

        try {
            if (rankModel != null) {
                String nickname = rankModel.getNickname();
                if (nickname != null) {
                    tvNicknames.setText(nickname);
                } else {
                    tvNicknames.setText("");
                }

                // Unlike the podium, no placeholder drawable is passed here, so what appears for a
                // missing icon depends on GlideUtils.
                GlideUtils.loadUrl(activity, rankModel.getIcon_url(), ivHead);

                final String wowoId = rankModel.getWowo_id();
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (System.currentTimeMillis() - lastClickTime > 600) {
                            lastClickTime = System.currentTimeMillis();
                            Intent intent = new Intent(activity, HUserPageActivity.class);
                            intent.putExtra("wowoid", wowoId);
                            launchActivity2(intent);
                        }
                    }
                });

                String micHeadId = rankModel.getMic_head_id();
                // StringUtil.isBlank also treats whitespace-only text as missing, unlike the
                // isEmpty check in renderTopThree.
                if (!StringUtil.isBlank(micHeadId)) {
                    try {
                        // The part after the first "###" is the animation URL. If the text has no
                        // "###", split[1] throws and the catch below shows the ring instead.
                        String[] split = micHeadId.split("###");
                        SVGAParser parser = new SVGAParser(activity);
                        parser.parse(new URL(split[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svgaHead.setImageDrawable(drawable);
                                    svgaHead.startAnimation();
                                    // The ring is hidden only once the animation is ready, so a
                                    // slow or failed load still leaves a visible frame.
                                    ivRing.setVisibility(View.GONE);
                                    svgaHead.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Every failure path does the same reset: ring visible, frame
                                    // INVISIBLE so it keeps its space, and the animation stopped
                                    // with clearing so an older animation does not keep playing in
                                    // this slot.
                                    ivRing.setVisibility(View.VISIBLE);
                                    svgaHead.setVisibility(View.INVISIBLE);
                                    try {
                                        svgaHead.stopAnimation(true);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }

                            // This is called when the download or decoding fails after the request
                            // started.
                            @Override public void onError() {
                                ivRing.setVisibility(View.VISIBLE);
                                svgaHead.setVisibility(View.INVISIBLE);
                                try {
                                    svgaHead.stopAnimation(true);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ivRing.setVisibility(View.VISIBLE);
                        svgaHead.setVisibility(View.INVISIBLE);
                        try {
                            svgaHead.stopAnimation(true);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    // A blank mic_head_id takes the same reset as a failed load.
                    ivRing.setVisibility(View.VISIBLE);
                    svgaHead.setVisibility(View.INVISIBLE);
                    try {
                        svgaHead.stopAnimation(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                tvNicknames.setText(R.string.rank_nothing);
                ivHead.setImageResource(R.drawable.ic_defalt_head);
                ivRing.setVisibility(View.VISIBLE);
                svgaHead.setVisibility(View.INVISIBLE);
                try {
                    svgaHead.stopAnimation(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the medal list in a fixed order: wealth, charm and online level images (each only if
     * not blank), then the user's own medals. It returns at most size entries, and a null model
     * gives an empty list.
     */
    public final List<MedalInfoModel> getMedalList(RankModel rankModel, int size) {
        List<MedalInfoModel> medalList = new ArrayList<>();
        if (rankModel != null) {
            String wealth_level_img = rankModel.getWealth_level_img();
            if (!StringUtil.isBlank(wealth_level_img)) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(wealth_level_img);
                medalList.add(medalInfoModel);
            }
            String charm_level_img = rankModel.getCharm_level_img();
            if (!StringUtil.isBlank(charm_level_img)) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(charm_level_img);
                medalList.add(medalInfoModel);
            }
            String online_level_img = rankModel.getOnline_level_img();
            if (!StringUtil.isBlank(online_level_img)) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(online_level_img);
                medalList.add(medalInfoModel);
            }
            List<MedalInfoModel> user_medal = rankModel.getUser_medal();
            if (user_medal != null && user_medal.size() > 0) {
                medalList.addAll(user_medal);
            }
        }

        // Truncation keeps the front of the list. For example, three level images plus two user
        // medals with size 4 keep the three levels and only the first user medal.
        if(size < medalList.size()) return medalList.subList(0,size);
        return medalList;
    }

    /**
     * Each call creates a new horizontal layout manager and a new MedalInfoAdapter, replacing
     * whatever the strip showed before. A null RecyclerView is ignored.
     */
    public final void showMedals(List<MedalInfoModel> medalList, RecyclerView rcRoomMedal) {
        if (rcRoomMedal != null) {
            LinearLayoutManager llmLayoutManage = new LinearLayoutManager(activity);
            llmLayoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcRoomMedal.setLayoutManager(llmLayoutManage);
            rcRoomMedal.setHasFixedSize(true);
            BaseQuickAdapter<MedalInfoModel, BaseViewHolder> rcAdapter = new MedalInfoAdapter(activity);
            // The adapter is attached to the strip before the data is set. After that, setNewData
            // refreshes the attached view.
            rcAdapter.bindToRecyclerView(rcRoomMedal);
            rcAdapter.setNewData(medalList);
            // The strip is made visible even when the medal list is empty.
            rcRoomMedal.setVisibility(View.VISIBLE);
        }
    }
}
