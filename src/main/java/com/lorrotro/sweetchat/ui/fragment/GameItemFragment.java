/*
 * Shows one ranking page: it requests a ranked list for a rank type, date index and room, puts the
 * first three entries on a podium and lists the rest. newInstance stores the three keys as
 * arguments, onCreate reads them back, and inflateLayout binds the views, sends the request and
 * picks the stage image. The callback built in initData parses the reply, splits it into topRanks
 * and otherRanks, calls updateTopThreeViews and gives otherRanks to the adapter made in initViews.
 * Each podium slot gets an avatar, name, sex icon, count, medal row and an optional animated head
 * frame. A tap on an avatar opens a user page, behind a 600 ms click guard that all three avatars
 * share.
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
import com.lorrotro.sweetchat.model.RankModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.ui.rank.GameListItemAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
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

public class GameItemFragment extends BaseLazyFragment {

    /**
     * rvList shows the entries ranked fourth and below through adapter.
     */
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * rankType is sent as rank_index; it also picks the stage background and is passed to the
     * adapter.
     */
    public int rankType = 0;
    public int position = 0; //日期索引
    public String roomId = ""; //房间id

    /**
     * Each successful reply replaces both lists with new ones rather than clearing them; topRanks
     * never holds more than three entries.
     */
    public List<RankModel> topRanks = new ArrayList<>();
    public List<RankModel> otherRanks = new ArrayList<>();
    /**
     * Created once in initViews around the first, empty otherRanks, then refreshed on each reply
     * through setNewData.
     */
    public GameListItemAdapter adapter;

    /**
     * Slot 1 podium views, filled from the first entry in updateTopThreeViews.
     */
    @Bind(R.id.iv_icon_top1)
    public ImageView ivIconTop1;
    @Bind(R.id.tv_nickname_top1)
    public TextView tvNicknameTop1;
    @Bind(R.id.iv_sex_top1)
    public ImageView ivSexTop1;
    @Bind(R.id.iv_level_icon_top1)
    public ImageView ivLevelIconTop1;
    @Bind(R.id.tv_num_top1)
    public TextView tvNumTop1;
    @Bind(R.id.ll_top1)
    public LinearLayout llTop1;

    /**
     * Slot 3 views, filled from the third entry when the result has at least three.
     */
    @Bind(R.id.iv_icon_top3)
    public ImageView ivIconTop3;
    @Bind(R.id.tv_nickname_top3)
    public TextView tvNicknameTop3;
    @Bind(R.id.iv_sex_top3)
    public ImageView ivSexTop3;
    @Bind(R.id.iv_level_icon_top3)
    public ImageView ivLevelIconTop3;
    @Bind(R.id.tv_num_top3)
    public TextView tvNumTop3;
    @Bind(R.id.ll_top3)
    public LinearLayout llTop3;

    /**
     * Slot 2 views, filled from the second entry when the result has at least two.
     */
    @Bind(R.id.iv_icon_top2)
    public ImageView ivIconTop2;
    @Bind(R.id.tv_nickname_top2)
    public TextView tvNicknameTop2;
    @Bind(R.id.iv_sex_top2)
    public ImageView ivSexTop2;
    @Bind(R.id.iv_level_icon_top2)
    public ImageView ivLevelIconTop2;
    @Bind(R.id.tv_num_top2)
    public TextView tvNumTop2;
    @Bind(R.id.ll_top2)
    public LinearLayout llTop2;


    /**
     * svAll is shown when the reply has at least one entry, and tvNo when it has none.
     */
    @Bind(R.id.sv_all)
    public ScrollView svAll;
    @Bind(R.id.tv_no)
    public TextView tvNo;
    /**
     * Animated head frames for slots 1 to 3, filled asynchronously once their animation file has
     * loaded.
     */
    @Bind(R.id.svga_head_one)
    public SVGAImageView svgaHeadOne;
    @Bind(R.id.svga_head_three)
    public SVGAImageView svgaHeadThree;
    @Bind(R.id.svga_head_two)
    public SVGAImageView svgaHeadTwo;

    /**
     * The third argument is stored under the roomid key, becomes roomId and is sent as room_id.
     * onCreate depends on these arguments, so the fragment must be created through this factory.
     */
    public static GameItemFragment newInstance(int ranktype, int position, String itemType) {
        GameItemFragment fragment = new GameItemFragment();
        Bundle args = new Bundle();
        args.putInt("ranktype", ranktype);
        args.putInt("position", position);
        args.putString("roomid", itemType);
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_last_bottom)
    public TextView tvLastBottom;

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
     * ivStation's background is chosen in inflateLayout from rankType.
     */
    @Bind(R.id.iv_station)
    public ImageView ivStation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when no arguments were set, so a fragment made with the bare
        // constructor fails here. A key missing from the bundle reads as 0 for the ints and null
        // for roomId.
        Bundle b = getArguments();
        position = b.getInt("position");
        rankType = b.getInt("ranktype");
        roomId = b.getString("roomid");
    }

    //头部信息
    @Bind(R.id.rv_level_one)
    public RecyclerView rvLevelOne;
    /**
     * rvLevelThree and rvLevelTwo, like rvLevelOne, are the medal rows for slots 3 and 2, and each
     * shows at most four badges.
     */
    @Bind(R.id.rv_level_three)
    public RecyclerView rvLevelThree;
    @Bind(R.id.rv_level_two)
    public RecyclerView rvLevelTwo;

    /**
     * 根据当前Rank数据构建徽章列表：财富等级、魅力等级、在线等级及自定义勋章。
     *
     * @param rank 当前用户信息，可为null
     * @param max  目标展示数量
     * @return 徽章列表
     */
    public final List<MedalInfoModel> buildMedalList(RankModel rank, int max) {
        // The order is fixed: wealth, charm and online level images, then the user's own medals in
        // their list order. Example: blank online image plus medals m1, m2, m3 gives wealth,
        // charm, m1, m2, m3, and with max 4 the result is wealth, charm, m1, m2. A null rank gives
        // an empty list.
        List<MedalInfoModel> models = new ArrayList<>();

        // 添加等级信息（财富等级、魅力等级、在线等级）
        if (rank != null) {
            // 1. 财富等级
            String wealthImg = rank.getWealth_level_img();
            // jsoup's StringUtil.isBlank treats null, empty and whitespace-only text as blank, so
            // an image is added only when it has visible text.
            if (!StringUtil.isBlank(wealthImg)) {
                MedalInfoModel model = new MedalInfoModel();
                model.setImg(wealthImg);
                models.add(model);
            }
            // 2. 魅力等级
            String charmImg = rank.getCharm_level_img();
            if (!StringUtil.isBlank(charmImg)) {
                MedalInfoModel model = new MedalInfoModel();
                model.setImg(charmImg);
                models.add(model);
            }
            // 3. 在线等级
            String onlineImg = rank.getOnline_level_img();
            if (!StringUtil.isBlank(onlineImg)) {
                MedalInfoModel model = new MedalInfoModel();
                model.setImg(onlineImg);
                models.add(model);
            }
            //4. 自定义勋章
            List<MedalInfoModel> userMedals = rank.getUser_medal();
            if (userMedals != null && userMedals.size() > 0) {
                // The user's medal objects are added by reference, so the result shares them with
                // rank.
                models.addAll(userMedals);
            }

        }

        // subList returns a view over models, not a copy; max must not be negative, and a max of 0
        // gives an empty list.
        if (max < models.size()) {
            return models.subList(0, max);
        }
        return models;
    }

    /**
     * 初始化并展示徽章列表。
     *
     * @param models 徽章列表
     * @param parent 展示徽章的 RecyclerView
     */
    public final void setupMedalList(List<MedalInfoModel> models, RecyclerView parent) {
        // A null parent skips everything. Each call builds a fresh horizontal layout manager and
        // MedalInfoAdapter, so a later call for the same row replaces the earlier adapter and data
        // instead of adding to them.
        if (parent != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            parent.setLayoutManager(layoutManager);
            parent.setHasFixedSize(true);
            BaseQuickAdapter<MedalInfoModel, BaseViewHolder> adapter =
                    new MedalInfoAdapter(activity);
            // bindToRecyclerView attaches the adapter to parent before setNewData fills it with
            // the badges.
            adapter.bindToRecyclerView(parent);
            adapter.setNewData(models);
            // The row becomes visible only here, so a slot that is never filled keeps the
            // visibility its layout gives it.
            parent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // The parse step and the UI step are both keyed by job 20009, the id requestRankData
        // passes to sendRequest. Any other id parses to null and is ignored in onSuccess.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int jobId, String jsonData) throws IOException {
                switch (jobId) {
                    case 20009:
                        // The TypeReference keeps the RankModel element type, so fastjson fills
                        // the result list with RankModel objects.
                        return JSON.parseObject(jsonData,
                                new TypeReference<ApiListResponse<RankModel>>() {
                                });
                }
                return null;
            }

            @Override
            public void onSuccess(int jobId, Object resultObj) {
                // The loading indicator is dismissed first on every success, even when the reply
                // then turns out unsuccessful.
                dismissLoading();
                switch (jobId) {
                    case 20009:
                        ApiListResponse<RankModel> baseBean = (ApiListResponse<RankModel>) resultObj;
                        // A null or unsuccessful reply leaves both lists and every view as they
                        // were.
                        if (baseBean != null && baseBean.isSuccessed()) {
                            List<RankModel> ranks = baseBean.getResult();
                            topRanks = new ArrayList<>();
                            otherRanks = new ArrayList<>();
                            if (ranks != null) {
                                try {
                                    // Split by index: entries 0 to 2 go to topRanks and the rest
                                    // to otherRanks. Five entries give 3 on the podium and 2 in
                                    // the list; two entries give 2 on the podium and an empty
                                    // list.
                                    for (int i = 0; i < ranks.size(); i++) {
                                        if (i < 3) {
                                            topRanks.add(ranks.get(i));
                                        } else {
                                            otherRanks.add(ranks.get(i));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The podium is filled before the list. This callback uses adapter and
                            // the bound views, so initViews and binding must have happened before
                            // a reply arrives.
                            updateTopThreeViews();
                            adapter.setNewData(otherRanks);
                            // Emptiness is judged by topRanks, which is empty only when the result
                            // had no entries, so a single entry still shows svAll.
                            if (topRanks.size() == 0) {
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
            public void onError(int jobId, int httpCode, Exception e) {
                dismissLoading();
                // The toast is the network error string with the job id appended at its end.
                showToast(getString(R.string.user_page_error_net_again) + jobId);
            }
        };
    }

    @Override
    public void initViews() {
        // The adapter starts on the first, empty otherRanks; onSuccess later swaps in the new list
        // through setNewData.
        adapter = new GameListItemAdapter(activity, otherRanks);
        adapter.setRanktype(rankType);
        adapter.setRankItemCallBack(new RankItemCallBack() {
            @Override
            public void onClick(View view, String wowoId) {
            }
        });
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity);
        // SizeUtils converts 7 dp to pixels for the decoration's fourth argument; the other three
        // are zero.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(7)));
        rvList.setLayoutManager(layoutManager);
        // Turning nested scrolling off keeps the RecyclerView out of nested scroll dispatch with
        // any scrolling parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(adapter);
    }

    /**
     * Fills the three podium slots from topRanks. Slot n is filled only when topRanks has at least
     * n entries; with two entries, slot 3 keeps whatever it showed before, including values from
     * an earlier reply. All three slots take the same steps and differ only in their views and
     * fallback drawable.
     */
    public final void updateTopThreeViews() {
        RankModel rank1 = null;
        RankModel rank2 = null;
        RankModel rank3 = null;
        try {
            // Each size check is nested in the one before it, so rank2 is read only after rank1,
            // and rank3 only after rank2.
            if (topRanks.size() > 0) {
                rank1 = topRanks.get(0);
                if (topRanks.size() > 1) {
                    rank2 = topRanks.get(1);
                    if (topRanks.size() > 2) {
                        rank3 = topRanks.get(2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rank1 != null) {
            loadImage(rank1.getIcon_url(), ivIconTop1, R.drawable.ic_defalt_head);
            tvNicknameTop1.setText(rank1.getNickname());
            // Sex 1 shows the boy icon; every other value, 0 included, shows the girl icon.
            int sex = rank1.getSex();
            if (sex == 1) {
                ivSexTop1.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSexTop1.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            ivSexTop1.setVisibility(View.VISIBLE);

            // The slot shows at most four badges, because buildMedalList cuts its list at that
            // cap.
            List<MedalInfoModel> models = buildMedalList(rank1, 4);
            setupMedalList(models, rvLevelOne);

            // The count text is shown as it comes; a null, empty or whitespace count hides
            // tvNumTop1 instead of showing an empty label.
            String level = rank1.getCount();
            if (!StringUtil.isBlank(level)) {
                tvNumTop1.setText(level);
                tvNumTop1.setVisibility(View.VISIBLE);
            } else {
                tvNumTop1.setVisibility(View.GONE);
            }
            // The id is copied into a final local, so the listener keeps the id from this update
            // even after later replies.
            final String wowoId = rank1.getWowo_id();
            ivIconTop1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // lastClickTime is fragment-wide and changes only when a launch happens. Taps
                    // at 1000, 1500 and 1700 ms give launches at 1000 and 1700 only: 500 ms is not
                    // over 600, but 700 ms is. A tap on another avatar within the window is
                    // ignored as well.
                    if (System.currentTimeMillis() -
                            lastClickTime > 600) {
                        lastClickTime = System.currentTimeMillis();
                        Intent i = new Intent(activity, HUserPageActivity.class);
                        i.putExtra("wowoid", wowoId);
                        launchActivity(i);
                    }
                }
            });
            // The outer try covers creating the parser; the inner one below covers the split and
            // the URL.
            try {
                SVGAParser parser = new SVGAParser(activity);
                // Mic_head_id is expected as two parts joined by "###", and only the second part
                // is used, as a URL. Without a separator headParts[1] throws, and a malformed URL throws
                // MalformedURLException. Both land in the catch below, which shows the static
                // list_head_one background.
                if (!StringUtils.isEmpty(rank1.getMic_head_id())) {
                    String micHeadId = rank1.getMic_head_id();
                    try {
                        String[] headParts = micHeadId.split("###");
                        // parse loads in the background. The callback sets the drawable and starts
                        // it only on completion, and onError does nothing, so a load failure
                        // leaves the frame without the fallback background.
                        parser.parse(new URL(headParts[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoEntity) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoEntity);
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
                    svgaHeadOne.setBackgroundResource(R.drawable.list_head_one);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Slot 2 repeats slot 1's steps with its own views, rvLevelTwo, svgaHeadTwo and
        // list_head_two as fallback.
        if (rank2 != null) {
            loadImage(rank2.getIcon_url(), ivIconTop2, R.drawable.ic_defalt_head);
            tvNicknameTop2.setText(rank2.getNickname());
            int sex = rank2.getSex();
            if (sex == 1) {
                ivSexTop2.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSexTop2.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            ivSexTop2.setVisibility(View.VISIBLE);
            List<MedalInfoModel> models = buildMedalList(rank2, 4);
            setupMedalList(models, rvLevelTwo);
            String level = rank2.getCount();
            if (!StringUtil.isBlank(level)) {
                tvNumTop2.setText(level);
                tvNumTop2.setVisibility(View.VISIBLE);
            } else {
                tvNumTop2.setVisibility(View.GONE);
            }
            final String wowoId = rank2.getWowo_id();
            ivIconTop2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (System.currentTimeMillis() -
                            lastClickTime > 600) {
                        lastClickTime = System.currentTimeMillis();
                        Intent i = new Intent(activity, HUserPageActivity.class);
                        i.putExtra("wowoid", wowoId);
                        launchActivity(i);
                    }
                }
            });
            // Same split-on-"###" rule as slot 1: only the second part is used as the URL, and any
            // failure falls back to list_head_two.
            try {
                SVGAParser parser = new SVGAParser(activity);
                if (!StringUtils.isEmpty(rank2.getMic_head_id())) {
                    String micHeadId = rank2.getMic_head_id();
                    try {
                        String[] headParts = micHeadId.split("###");
                        parser.parse(new URL(headParts[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoEntity) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoEntity);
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

        // Slot 3 repeats the same steps with its own views, rvLevelThree, svgaHeadThree and
        // list_head_three as fallback.
        if (rank3 != null) {
            loadImage(rank3.getIcon_url(), ivIconTop3, R.drawable.ic_defalt_head);
            tvNicknameTop3.setText(rank3.getNickname());
            int sex = rank3.getSex();
            if (sex == 1) {
                ivSexTop3.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSexTop3.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            ivSexTop3.setVisibility(View.VISIBLE);
            List<MedalInfoModel> models = buildMedalList(rank3, 4);
            setupMedalList(models, rvLevelThree);
            String level = rank3.getCount();
            if (!StringUtil.isBlank(level)) {
                tvNumTop3.setText(level);
                tvNumTop3.setVisibility(View.VISIBLE);
            } else {
                tvNumTop3.setVisibility(View.GONE);
            }
            final String wowoId = rank3.getWowo_id();
            ivIconTop3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (System.currentTimeMillis() -
                            lastClickTime > 600) {
                        lastClickTime = System.currentTimeMillis();
                        Intent i = new Intent(activity, HUserPageActivity.class);
                        i.putExtra("wowoid", wowoId);
                        launchActivity(i);
                    }
                }
            });
            // As for the other slots, a missing separator or bad URL lands in the inner catch and
            // shows list_head_three.
            try {
                SVGAParser parser = new SVGAParser(activity);
                if (!StringUtils.isEmpty(rank3.getMic_head_id())) {
                    String micHeadId = rank3.getMic_head_id();
                    try {
                        String[] headParts = micHeadId.split("###");
                        parser.parse(new URL(headParts[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoEntity) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoEntity);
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

    @Override
    public void initListeners() {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and bound before any view field is touched. The
        // rank request goes out right after binding, and its reply comes back through callback.
        rootView = inflater.inflate(R.layout.fragment_item_game, null);
        ButterKnife.bind(this, rootView);
        requestRankData();
        // rankType 2, 3 and 4 each pick their own stage background; any other value, including 0
        // from missing arguments, uses the first one.
        switch (rankType) {
            case 2:
                ivStation.setBackgroundResource(R.drawable.paihangbng_leitai2);
                break;
            case 3:
                ivStation.setBackgroundResource(R.drawable.paihangbng_leitai3);
                break;
            case 4:
                ivStation.setBackgroundResource(R.drawable.paihangbng_leitai4);
                break;
            default:
                ivStation.setBackgroundResource(R.drawable.paihangbng_leitai1);
                break;
        }
    }

    public final void requestRankData() {
        // The three ranking keys are added to the common parameters as strings; for example,
        // rankType 2 and position 0 give rank_index "2" and date_index "0".
        HashMap<String, String> param = getCommonParams();
        param.put("rank_index", rankType + "");
        param.put("date_index", position + "");
        param.put("room_id", roomId);
        sendRequest("POST", InterfaceAddress.userMedalNewUrl, param, 20009);
    }


    @Override
    public void initEvents() {

    }

    /**
     * Starting at 0 lets the first avatar tap always pass the 600 ms guard.
     */
    public long lastClickTime = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind runs the binder's unbind, which sets every bound view field to null.
        ButterKnife.unbind(this);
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
    }

}
