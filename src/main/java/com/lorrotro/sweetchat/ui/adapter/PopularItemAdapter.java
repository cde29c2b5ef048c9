/*
 * Binds a list of RankModel rows into a ranking list. The first row uses its own header layout,
 * and every later row shares a second row layout. For each row, convert fills the avatar,
 * nickname, gender icon and a horizontal strip of level images and medals. It then picks the
 * dividers, rank marker, count text and background from the row position, the board kind in
 * ranktype and the period in mPosition. Both fields are read only at bind time, so rows already on
 * screen change only after they are bound again. A row tap opens the user page, is debounced
 * through the shared clickTime and sends a tracking event; an optional animated head frame is
 * parsed asynchronously into each row.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.RankModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class PopularItemAdapter extends BaseQuickAdapter<RankModel, BaseViewHolder> {
    /**
     * Host activity, used as the context for image and SVGA loading, for launching the user page
     * and for tracking calls.
     */
    public BaseActivity mActivity;

    /**
     * Starts with an empty list; rows arrive later through the base adapter's data setters.
     */
    public PopularItemAdapter(BaseActivity activity) {
        super(new ArrayList<RankModel>());
        this.mActivity = activity;
    }

    // 用来区分item的类型
    @Override
    public int getDefItemViewType(int position) {

        // Position 0 gets view type 1, which selects the header layout; every other position gets
        // type 0, so position 3 returns 0.
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    // 给上面两个类型选择对应的多布局
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates item_popular_one; every other type inflates item_popular_two.
        if (viewType == 1) {
            return createBaseViewHolder(parent, R.layout.item_popular_one);
        } else {
            return createBaseViewHolder(parent, R.layout.item_popular_two);
        }
    }

    public int ranktype = 0;//0财富榜，1魅力榜，2消费榜，3房价榜

    public void setRanktype(int ranktype) {
        this.ranktype = ranktype;
    }


    /**
     * Selects the period caption in the header row: 1 selects rank_top_week, 2 selects
     * rank_top_total and any other value selects rank_top_day.
     */
    public int mPosition = 0;

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public void convert(BaseViewHolder helper, RankModel item) {

        TextView tv_rank_index = helper.getView(R.id.tv_rank_index);

        ImageView iv_index = helper.getView(R.id.iv_index);

        ImageView iv_head = helper.getView(R.id.iv_head);

        RelativeLayout rl_root = helper.getView(R.id.rl_all);

        TextView tv_nickname = helper.getView(R.id.tv_nickname);

        ImageView iv_sex = helper.getView(R.id.iv_sex);

        TextView tv_num = helper.getView(R.id.tv_num);

        RecyclerView rv_level = helper.getView(R.id.rv_level);

        ImageView line_top = helper.getView(R.id.line_top);
        ImageView line_bottom = helper.getView(R.id.line_bottom);

        // This is the adapter position, not an index into a separate list; all the position-based
        // styling below uses it.
        int position = helper.getAdapterPosition();

        GlideUtils.loadCircleUrl(mActivity, item.getIcon_url(), iv_head, R.drawable.ic_defalt_head);
        tv_nickname.setText(item.getNickname());
        if (item.getSex() == 1) {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);

        }


        // The level and medal strip is rebuilt on every bind, so a recycled row never keeps the
        // previous user's badges.
        showMedalInfo(getMedalInfoList(item), rv_level);

        // The bottom divider shows only on the last row and never on the header. With 5 rows only
        // position 4 shows it; with a single row, position 0 is both first and last and stays
        // hidden.
        if (position == 0 || position != getItemCount() - 1) {
            line_bottom.setVisibility(View.GONE);
        } else {
            line_bottom.setVisibility(View.VISIBLE);
        }


        // The header row hides the numeric rank and shows a period caption where other rows show a
        // count.
        if (position == 0) {
            line_top.setVisibility(View.GONE);
            tv_rank_index.setVisibility(View.GONE);

            if(mPosition==1){
                tv_num.setText(R.string.rank_top_week);
            }else if(mPosition==2){
                tv_num.setText(R.string.rank_top_total);
            }else {
                tv_num.setText(R.string.rank_top_day);
            }


            // The header's background drawable is picked by ranktype; any value outside 1 to 3,
            // including 0, falls to the default case.
            switch (ranktype) {
                default:
                    rl_root.setBackgroundResource(R.drawable.caifu_bg4);
                    break;
                case 1:
                    rl_root.setBackgroundResource(R.drawable.meili_bg4);
                    break;
                case 2:
                    rl_root.setBackgroundResource(R.drawable.xiaofeibang_bg4);
                    break;
                case 3:
                    rl_root.setBackgroundResource(R.drawable.fangjia_bg4);
                    break;
            }
        } else if (position == 1) {
            // The second row is the only row that shows the top divider; it shows the
            // paihangbang_2 image as its marker over a transparent background.
            line_top.setVisibility(View.VISIBLE);
            iv_index.setImageResource(R.drawable.paihangbang_2);
            iv_index.setVisibility(View.VISIBLE);
            tv_rank_index.setVisibility(View.GONE);


            // The count text is the rank_top_gap string, a newline, then the compacted count; a
            // blank result from the formatter shows 0 in its place.
            String num = MyCommonUtil.formatCompactCount(item.getCount_new());
            if (!StringUtil.isBlank(num)) {
                tv_num.setText(mContext.getString(R.string.rank_top_gap) + "\n" + num);
            } else {
                tv_num.setText(mContext.getString(R.string.rank_top_gap) + "\n0");
            }

            //背景
            rl_root.setBackgroundResource(R.color.transparent);
        } else if (position == 2) {
            // The third row uses the paihangbang_3 marker and a solid colour chosen by ranktype.
            line_top.setVisibility(View.GONE);
            iv_index.setImageResource(R.drawable.paihangbang_3);
            iv_index.setVisibility(View.VISIBLE);
            tv_rank_index.setVisibility(View.GONE);


            String num = MyCommonUtil.formatCompactCount(item.getCount_new());
            if (!StringUtil.isBlank(num)) {
                tv_num.setText(mContext.getString(R.string.rank_top_gap) + "\n" + num);
            } else {
                tv_num.setText(mContext.getString(R.string.rank_top_gap) + "\n0");
            }


            //背景
            switch (ranktype) {
                default:
                    rl_root.setBackgroundColor(0xFF2A2113);
                    break;
                case 1:
                    rl_root.setBackgroundColor(0xFF2F1D2B);
                    break;
                case 2:
                    rl_root.setBackgroundColor(0xFF352121);
                    break;
                case 3:
                    rl_root.setBackgroundColor(0xFF212A37);
                    break;
            }


        } else {
            // From the fourth row on, a one-based number replaces the image marker, so position 3
            // shows 4.
            line_top.setVisibility(View.GONE);
            tv_rank_index.setText(position + 1 + "");
            tv_rank_index.setVisibility(View.VISIBLE);
            iv_index.setVisibility(View.GONE);


            String num = MyCommonUtil.formatCompactCount(item.getCount_new());
            if (!StringUtil.isBlank(num)) {
                tv_num.setText(mContext.getString(R.string.rank_top_gap) + "\n" + num);
            } else {
                tv_num.setText(mContext.getString(R.string.rank_top_gap) + "\n0");
            }


            //                    0财富榜，1魅力榜，2消费榜，3房价榜
            if (position % 2 == 0) {
                // Even positions get the ranktype colour and odd positions stay transparent, which
                // continues the stripe begun by rows 1 and 2: position 3 is clear, 4 coloured and
                // 5 clear.
                switch (ranktype) {
                    default:
                        rl_root.setBackgroundColor(0xFF2A2113);
                        break;
                    case 1:
                        rl_root.setBackgroundColor(0xFF2F1D2B);
                        break;
                    case 2:
                        rl_root.setBackgroundColor(0xFF352121);
                        break;
                    case 3:
                        rl_root.setBackgroundColor(0xFF212A37);
                        break;
                }

            } else {
                rl_root.setBackgroundResource(R.color.transparent);
            }
        }

        // A new listener is set on each bind so it captures the current item. Because clickTime
        // belongs to the adapter, a press within 600 ms of the last accepted press on any row is
        // ignored.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(System.currentTimeMillis()-clickTime>600){
                    clickTime=System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    // The target user's id travels under the extra key wowoid.
                    intent.putExtra("wowoid", item.getWowo_id());
                    mActivity.launchActivity(intent);

                    // The tracking event name follows ranktype; any value other than 1 to 3 sends
                    // the rank_0 event.
                    switch (ranktype) {
                        default:
                            point("home_rq_rank_0_click_outHead");
                            break;
                        case 1:
                            point("home_rq_rank_1_click_outHead");
                            break;
                        case 2:
                            point("home_rq_rank_2_click_outHead");
                            break;
                        case 3:
                            point("home_rq_rank_room_click_outHead");
                            break;
                    }
                }

            }
        });





        // The outer catch keeps a failure in the head frame from breaking the rest of the bind.
        try{
            SVGAImageView svga_head = helper.getView(R.id.svga_head);
            final String headId = item.getMic_head_id();
            // Tagging the view with this item's id lets the asynchronous callback check that the
            // recycled holder still shows the same item.
            svga_head.setTag(R.id.svga_head, headId);

            // With no head frame, non-header rows hide the view but keep its space; the header
            // row's visibility is left as it was.
            if(StringUtils.isEmpty(item.getMic_head_id())){
                if (position != 0) {
                    svga_head.setVisibility(View.INVISIBLE);
                }
            }else {
                try{
                    SVGAParser parser = new SVGAParser(mActivity);
                    svga_head.setVisibility(View.VISIBLE);
                    // Clears any frame left from a previous item before the new one loads.
                    svga_head.setImageDrawable(null);
                    // The id is split on ### and the second part is used as the URL. With fewer
                    // than two parts the index throws, and the inner catch hides the view for
                    // non-header rows.
                    String[] mic_head_id_temp = item.getMic_head_id().split("###");
                    com.opensource.svgaplayer.SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion(){
                        @Override
                        public void onComplete(SVGAVideoEntity entity) {
                            // Drops the result when the view has since been rebound to an item
                            // with a different id.
                            if (!headId.equals(svga_head.getTag(R.id.svga_head))) {
                                return;
                            }
                            try {
                                SVGADrawable drawable = new SVGADrawable(entity);
                                svga_head.setImageDrawable(drawable);
                                svga_head.startAnimation();
                            } catch (Exception ex){
                                ex.printStackTrace();
                            }


                        }

                        @Override
                        public void onError() {

                        }
                    };
                    // A failed parse reaches the empty onError, so the view stays visible but
                    // shows nothing.
                    parser.parse(new URL(mic_head_id_temp[1]), parseCompletion);
                }catch (Exception e){
                    e.printStackTrace();
                    if (position != 0) {
                        svga_head.setVisibility(View.INVISIBLE);
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Time of the last accepted row press in epoch milliseconds; the starting value of 0 lets the
     * first press through.
     */
    public long clickTime=0;

    /**
     * Builds the badge list: the wealth, charm and online level images in that order, each only
     * when it is non-blank, then the user's medals. A null model gives an empty list.
     */
    private List<MedalInfoModel> getMedalInfoList(RankModel tmp) {

        List<MedalInfoModel> medalInfoVos = new ArrayList<>();
        //添加等级
        if (tmp != null) {
            String wealth_level_img = tmp.getWealth_level_img();
            if (!StringUtil.isBlank(wealth_level_img)) {
                MedalInfoModel vo1 = new MedalInfoModel();
                vo1.setImg(wealth_level_img);
                medalInfoVos.add(vo1);
            }

            String charm_level_img = tmp.getCharm_level_img();
            if (!StringUtil.isBlank(charm_level_img)) {
                MedalInfoModel vo2 = new MedalInfoModel();
                vo2.setImg(charm_level_img);
                medalInfoVos.add(vo2);
            }

            String online_level_img = tmp.getOnline_level_img();
            if (!StringUtil.isBlank(online_level_img)) {
                MedalInfoModel vo3 = new MedalInfoModel();
                vo3.setImg(online_level_img);
                medalInfoVos.add(vo3);
            }


            List<MedalInfoModel> userMedal = tmp.getUser_medal();
            if (userMedal != null && userMedal.size() > 0) {
                medalInfoVos.addAll(userMedal);
            }
        }
        return medalInfoVos;
    }

    /**
     * Sends a tracking event through the host activity, skipped when the activity is null or
     * finishing; any exception is printed and swallowed.
     */
    private void point(String type) {
        try {
            if(mActivity != null && !mActivity.isFinishing()){
                mActivity.goPoint(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Gives the strip a new horizontal layout manager and a new MedalInfoAdapter on each call,
     * then shows it. An empty list still leaves the strip visible, and a null view is skipped.
     */
    private void showMedalInfo(List<MedalInfoModel> medalInfoVos, RecyclerView rv) {
        if (rv != null) {

            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mActivity);
            gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rv.setLayoutManager(gridLayoutManager);
            rv.setHasFixedSize(true);


            MedalInfoAdapter adapter = new MedalInfoAdapter(mActivity);
            adapter.bindToRecyclerView(rv);
            adapter.setNewData(medalInfoVos);


            rv.setVisibility(View.VISIBLE);
        }
    }
}
