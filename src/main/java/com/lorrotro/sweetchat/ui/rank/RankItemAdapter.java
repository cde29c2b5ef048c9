/*
 * Fills each row of a ranking list with a rank number, avatar, nickname, sex icon, formatted
 * count, a horizontal strip of level and medal images, and an optional animated avatar frame.
 * convert binds one RankModel per row, calling getMedalInfoList to collect the images and
 * showMedalInfo to put them in the row's RecyclerView. Tapping a row opens HUserPageActivity for
 * that user, behind a short-interval guard that all rows share through lastClickTime.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.callback.RankItemCallBack;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.RankModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class RankItemAdapter extends BaseMyQuickAdapter<RankModel, BaseViewHolder> {

    public BaseActivity context;
    /**
     * Time of the last accepted tap. Because every row shares it, a tap on any row blocks taps on
     * all rows for 600 ms.
     */
    public long lastClickTime = 0;

    public void setCallBack(RankItemCallBack back) {
    }

    public RankItemAdapter(BaseActivity context, @Nullable List<RankModel> data) {
        super(context, R.layout.item_rank, data);
        this.context = context;
    }

    /**
     * Collects up to three level images in a fixed order (wealth, charm, online), skipping any
     * that are null or blank, then appends the user's own medals. A null model gives an empty
     * list, and the result is never null.
     */
    public final List<MedalInfoModel> getMedalInfoList(RankModel dataResult) {
        List<MedalInfoModel> medalInfoModels = new ArrayList<>();
        if (dataResult != null) {
            String wealthIconUrl = dataResult.getWealth_level_img();
            if (!StringUtil.isBlank(wealthIconUrl)) {
                MedalInfoModel wealthMedalInfoModel = new MedalInfoModel();
                wealthMedalInfoModel.setImg(wealthIconUrl);
                medalInfoModels.add(wealthMedalInfoModel);
            }
            String charmMLUrl = dataResult.getCharm_level_img();
            if (!StringUtil.isBlank(charmMLUrl)) {
                MedalInfoModel ml = new MedalInfoModel();
                ml.setImg(charmMLUrl);
                medalInfoModels.add(ml);
            }
            String onlineUrl = dataResult.getOnline_level_img();
            if (!StringUtil.isBlank(onlineUrl)) {
                MedalInfoModel mOnline = new MedalInfoModel();
                mOnline.setImg(onlineUrl);
                medalInfoModels.add(mOnline);
            }
            List<MedalInfoModel> user_medal = dataResult.getUser_medal();
            if (user_medal != null && user_medal.size() > 0) {
                medalInfoModels.addAll(user_medal);
            }
        }
        return medalInfoModels;
    }

    /**
     * Builds a new horizontal layout manager and MedalInfoAdapter on every call, so each bind
     * replaces whatever the recycled row showed before. A null RecyclerView is skipped and nothing
     * is shown.
     */
    public final void showMedalInfo(final List<MedalInfoModel> medalInfoModels, RecyclerView recycleView) {
        if (recycleView != null) {
            LinearLayoutManager tagLinearLayoutManager = new LinearLayoutManager(context);
            tagLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recycleView.setLayoutManager(tagLinearLayoutManager);
            recycleView.setHasFixedSize(true);
            MedalInfoAdapter tagAdapter = new MedalInfoAdapter(context);
            tagAdapter.bindToRecyclerView(recycleView);
            tagAdapter.setNewData(medalInfoModels);
            recycleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, final RankModel item) {
        TextView tvRankIndex = helper.getView(R.id.tv_rank_index);
        ImageView ivHead = helper.getView(R.id.iv_head);
        RelativeLayout rlOnclick = helper.getView(R.id.rl_onclick);
        TextView tvNickname = helper.getView(R.id.tv_nickname);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        RecyclerView rvLevel = helper.getView(R.id.rv_level);
        TextView tvNum = helper.getView(R.id.tv_num);
        // The shown number is the adapter position plus 4, so the first row reads 4 and the second
        // reads 5.
        tvRankIndex.setText("" + (helper.getAdapterPosition() + 4));
        loadCircleImage(item.getIcon_url(), ivHead, R.drawable.ic_defalt_head);
        tvNickname.setText(item.getNickname());

        // Only a sex value of 1 shows the boy icon; 0, 2 or any other value shows the girl icon.
        if (item.getSex() == 1) {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }
        // A blank formatted count falls back to 0. Both branches put the rank_top_gap label on the
        // first line and the number on the second.
        String num = MyCommonUtil.formatCompactCount(item.getCount_new());
        if (!StringUtil.isBlank(num)) {
            tvNum.setText(context.getString(R.string.rank_top_gap) + "\n" + num);
        } else {
            tvNum.setText(context.getString(R.string.rank_top_gap) + "\n0");
        }
        List<MedalInfoModel> list = getMedalInfoList(item);
        showMedalInfo(list, rvLevel);
        rlOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a tap is accepted at 1000 ms, one at 1400 ms is ignored because 400 is not
                // over 600. One at 1700 ms is accepted because 700 is over 600, and 1700 becomes
                // the new baseline.
                if (System.currentTimeMillis() - lastClickTime > 600) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(context, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    launchActivity(intent);
                }
            }
        });

        try {// 头像框
            SVGAImageView svgaHead = helper.getView(R.id.svga_head);
            // The parse callback can arrive after this recycled view has been bound to another
            // row; comparing this tag against the item lets onComplete drop the stale frame.
            svgaHead.setTag(item);

            if (!StringUtils.isEmpty(item.getMic_head_id())) {
                try {
                    SVGAParser parser = new SVGAParser(context);
                    svgaHead.setVisibility(View.VISIBLE);
                    // Clears any frame left over from a previous row before the new one loads.
                    svgaHead.setImageDrawable(null);
                    // The second ###-separated part is used as the frame URL. Fewer than two
                    // parts, or an invalid URL, throws, and the catch below then hides the frame.
                    String[] split = item.getMic_head_id().split("###");
                    parser.parse(new URL(split[1]), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity entity) {
                            if (svgaHead.getTag() != item) {
                                return;
                            }
                            try {
                                SVGADrawable drawable = new SVGADrawable(entity);
                                svgaHead.setImageDrawable(drawable);
                                svgaHead.startAnimation();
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
                    svgaHead.setVisibility(View.INVISIBLE);
                }
            } else {
                svgaHead.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
