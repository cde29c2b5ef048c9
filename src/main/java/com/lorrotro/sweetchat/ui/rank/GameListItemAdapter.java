/*
 * Fills each row of the game rank list: position number, avatar, nickname, gender icon, a
 * horizontal medal strip, an optional count, a background chosen by rankType, and an optional
 * animated head decoration. Tapping a row opens that user's page. One shared clickTime drops any
 * tap that comes within 600 ms of the last accepted tap. The head animation is parsed
 * asynchronously, and the view's tag is checked when parsing finishes so a recycled row never
 * shows another user's decoration.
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
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class GameListItemAdapter extends BaseMyQuickAdapter<RankModel, BaseViewHolder> {


    /**
     * Used as the context for layout managers, the medal adapter and the SVGA parser, and to
     * launch the user page.
     */
    public BaseActivity activity;
    /**
     * Shared by every row, so a tap on one row also blocks taps on any other row for 600 ms. It
     * starts at 0, so the first tap always passes.
     */
    public long clickTime = 0;

    /**
     * Selects the row background in convert. Values 2, 3 and 4 have their own drawable, and any
     * other value, including the initial 0, uses the first one.
     */
    public int rankType = 0;

    public GameListItemAdapter( BaseActivity activity, @Nullable List<RankModel> data) {
        super( activity,R.layout.item_game_rank, data);
        this.activity = activity;
    }

    /**
     * Builds the medal list in a fixed order: wealth, charm and online level images, then the
     * user's own medals. Blank image strings are skipped, and a null model gives an empty list.
     * Example: wealth set, charm blank, online set and two user medals gives 4 entries, in the
     * order wealth, online, medal, medal.
     */
    public final List<MedalInfoModel> getMedalInfoList(RankModel rankModel) {
        List<MedalInfoModel> medalInfoList = new ArrayList<>();

        if (rankModel != null) {
            String wealth_level_img = rankModel.getWealth_level_img();

            if (!StringUtil.isBlank(wealth_level_img)) {
                MedalInfoModel medalInfoModel1 = new MedalInfoModel();
                medalInfoModel1.setImg(wealth_level_img);

                medalInfoList.add(medalInfoModel1);
            }


            String wealth_level_img2 = rankModel.getCharm_level_img();

            if (!StringUtil.isBlank(wealth_level_img2)) {
                MedalInfoModel medalInfoModel2 = new MedalInfoModel();
                medalInfoModel2.setImg(wealth_level_img2);

                medalInfoList.add(medalInfoModel2);
            }


            String wealth_level_img3 = rankModel.getOnline_level_img();

            if (!StringUtil.isBlank(wealth_level_img3)) {

                MedalInfoModel medalInfoModel3 = new MedalInfoModel();
                medalInfoModel3.setImg(wealth_level_img3);

                medalInfoList.add(medalInfoModel3);
            }

            List<MedalInfoModel> user_medal = rankModel.getUser_medal();
            if (user_medal != null && user_medal.size() > 0) {
                medalInfoList.addAll(user_medal);
            }

        }




        return medalInfoList;
    }


    public void setRankItemCallBack(RankItemCallBack rankItemCallBack) {
    }

    /**
     * Only stores the value. Rows already on screen keep their old background until they are bound
     * again.
     */
    public void setRanktype(int ranktype){
            rankType = ranktype;
    }

    /**
     * Runs on every bind and gives the strip a new horizontal layout manager and a new
     * MedalInfoAdapter each time. A null rv is skipped, and its visibility is left as it was.
     */
    public final void showMedalInfo( List<MedalInfoModel> levelList, RecyclerView rv) {
        if (rv != null) {
            LinearLayoutManager ll = new LinearLayoutManager(activity);
            ll.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(ll);
            rv.setHasFixedSize(true);
            MedalInfoAdapter adapter = new MedalInfoAdapter(activity);
            adapter.bindToRecyclerView(rv);
            adapter.setNewData(levelList);
            rv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void convert(BaseViewHolder helper, RankModel model) {

        TextView tv_rank_index = helper.getView(R.id.tv_rank_index);
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        RelativeLayout rl_bottom = helper.getView(R.id.rl_bottom);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        ImageView iv_sex = helper.getView(R.id.iv_sex);

        TextView tv_num = helper.getView(R.id.tv_num);

        RecyclerView rv_medal = helper.getView(R.id.rv_level);

        // Adds the integers first and then converts the sum to text. For example, adapter position
        // 0 shows "4" and position 2 shows "6".
        tv_rank_index.setText(helper.getAdapterPosition() + 4 + "");

        loadCircleImage(model.getIcon_url(), iv_avatar, R.drawable.ic_defalt_head);

        tv_nickname.setText(model.getNickname());

        // Only sex 1 gets the boy icon. Every other value, including 0, gets the girl icon.
        if (model.getSex() == 1) {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }

        showMedalInfo(getMedalInfoList(model), rv_medal);

        String count = model.getCount();
        // A blank count hides the view entirely (GONE) instead of showing empty text.
        if (!StringUtil.isBlank(count)) {

            tv_num.setText(count);
            tv_num.setVisibility(View.VISIBLE);

        } else {

            tv_num.setVisibility(View.GONE);

        }

        switch (rankType) {

            case 2:

                rl_bottom.setBackgroundResource(R.drawable.bg_item_game_rank_two);

                break;
            case 3:

                rl_bottom.setBackgroundResource(R.drawable.bg_item_game_rank_three);

                break;

            case 4:

                rl_bottom.setBackgroundResource(R.drawable.bg_item_game_rank_four);

                break;
            default:

                rl_bottom.setBackgroundResource(R.drawable.bg_item_game_rank_one);

                break;


        }


        // A new listener is attached on each bind, so it always captures the model currently shown
        // in this row.
        rl_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Example: last accepted tap at 1000 ms. A tap at 1500 gives diff 500 and is
                // ignored. A tap at 1700 gives diff 700, opens the page and moves clickTime to
                // 1700.
                long diffTime = System.currentTimeMillis()
                        - clickTime;

                if (diffTime > 600) {
                    clickTime = System.currentTimeMillis();
                    //个人主页
                    Intent intent = new Intent(activity,HUserPageActivity.class);
                    intent.putExtra("wowoid",model.getWowo_id());
                    activity.launchActivity(intent);
                }

            }
        });


        try {

            SVGAImageView svga_head = (SVGAImageView) helper.getView(R.id.svga_head);
            // The model is stored under the view's own id before the async parse starts, so
            // onComplete can tell whether this holder has since been bound to a different model.
            svga_head.setTag(R.id.svga_head, model);

            if (!StringUtils.isEmpty(model.getMic_head_id())) {

                try {

                    SVGAParser parser = new SVGAParser(activity);
                    svga_head.setVisibility(View.VISIBLE);
                    // Clears any drawable left from a previous bind, so a recycled view shows
                    // nothing while the new animation loads.
                    svga_head.setImageDrawable(null);
                    //帽子 装饰
                    String[] mhats = model.getMic_head_id().split("###");
                    parser.parse(new URL(mhats[1]), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {

                            try {
                                // This is an identity comparison. If the row was rebound while
                                // parsing, the result is dropped.
                                if (svga_head.getTag(R.id.svga_head) != model) {
                                    return;
                                }
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svga_head.setImageDrawable(drawable);
                                svga_head.startAnimation();

                            } catch (Exception e) {

                                e.printStackTrace();

                            }

                        }

                        // On a parse failure the view stays VISIBLE with the null drawable set
                        // above.
                        @Override
                        public void onError() {

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    svga_head.setVisibility(View.INVISIBLE);
                }



            } else {
                // INVISIBLE keeps the decoration's space in the layout, so rows with and without a
                // head decoration line up the same way.
                svga_head.setVisibility(View.INVISIBLE);
            }



        } catch (Exception e) {


            e.printStackTrace();
        }


    }
}
