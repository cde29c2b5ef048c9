/*
 * Renders each series in a ranking list as one row: a title, up to four gift icons and up to three
 * ranked pairs of users. The second and third pairs show only when the series is unfolded. convert
 * binds the adapter's own @Bind fields to the row's views with ButterKnife, then passes those
 * fields to setGiftList, setRankList and setRankItem. Each helper therefore edits whichever row
 * was bound last, and must run after that bind within the same call. Clicks launch other screens
 * through the BaseActivity given to the constructor, while the unfold toggle only reports the row
 * position and model to an optional SeriesRankCallBack.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.SeriesRankCallBack;
import com.lorrotro.sweetchat.model.LoveWallModel;
import com.lorrotro.sweetchat.model.SeriesGiftModel;
import com.lorrotro.sweetchat.model.SeriesRankModel;
import com.lorrotro.sweetchat.ui.activity.HNestActivity;
import com.lorrotro.sweetchat.ui.activity.HSeriesRankActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * The view fields live on the adapter itself, not on a holder, so each convert rewrites them and
 * they describe only the row being bound at that moment.
 */
public class SeriesRankAdapter extends BaseQuickAdapter<SeriesRankModel, BaseViewHolder> {

    /**
     * Each field stays public because the binder class assigns it directly, and each id must exist
     * in item_series_rank or binding throws.
     */
    @Bind(R.id.iv_more)
    public ImageView ivMore;
    @Bind(R.id.tv_index_one)
    public TextView tvIndexOne;
    @Bind(R.id.iv_icon_left_one)
    public ImageView ivIconLeftOne;
    @Bind(R.id.tv_tag_left_one)
    public TextView tvTagLeftOne;
    @Bind(R.id.tv_left_nickname_one)
    public TextView tvLeftNicknameOne;
    @Bind(R.id.ll_top_one)
    public LinearLayout llTopOne;
    @Bind(R.id.rl_left_one)
    public RelativeLayout rlLeftOne;
    @Bind(R.id.iv_gx_level_icon_one)
    public ImageView ivGxLevelIconOne;
    @Bind(R.id.iv_icon_right_one)
    public ImageView ivIconRightOne;
    @Bind(R.id.tv_tag_right_one)
    public TextView tvTagRightOne;
    @Bind(R.id.tv_right_nickname_one)
    public TextView tvRightNicknameOne;
    @Bind(R.id.ll_top_right_one)
    public LinearLayout llTopRightOne;
    @Bind(R.id.rl_right_one)
    public RelativeLayout rlRightOne;
    @Bind(R.id.tv_space_one)
    public TextView tvSpaceOne;
    @Bind(R.id.tv_qinmi_num_one)
    public TextView tvQinmiNumOne;
    @Bind(R.id.rl_all_one)
    public RelativeLayout rlAllOne;
    @Bind(R.id.tv_index_two)
    public TextView tvIndexTwo;
    @Bind(R.id.iv_icon_left_two)
    public ImageView ivIconLeftTwo;
    @Bind(R.id.tv_tag_left_two)
    public TextView tvTagLeftTwo;
    @Bind(R.id.tv_left_nickname_two)
    public TextView tvLeftNicknameTwo;
    @Bind(R.id.ll_top_two)
    public LinearLayout llTopTwo;
    @Bind(R.id.rl_left_two)
    public RelativeLayout rlLeftTwo;
    @Bind(R.id.iv_gx_level_icon_two)
    public ImageView ivGxLevelIconTwo;
    @Bind(R.id.iv_icon_right_two)
    public ImageView ivIconRightTwo;
    @Bind(R.id.tv_tag_right_two)
    public TextView tvTagRightTwo;
    @Bind(R.id.tv_right_nickname_two)
    public TextView tvRightNicknameTwo;
    @Bind(R.id.ll_top_right_two)
    public LinearLayout llTopRightTwo;
    @Bind(R.id.rl_right_two)
    public RelativeLayout rlRightTwo;
    @Bind(R.id.tv_space_two)
    public TextView tvSpaceTwo;
    @Bind(R.id.tv_qinmi_num_two)
    public TextView tvQinmiNumTwo;
    @Bind(R.id.rl_all_two)
    public RelativeLayout rlAllTwo;
    @Bind(R.id.tv_index_three)
    public TextView tvIndexThree;
    @Bind(R.id.iv_icon_left_three)
    public ImageView ivIconLeftThree;
    @Bind(R.id.tv_tag_left_three)
    public TextView tvTagLeftThree;
    @Bind(R.id.tv_left_nickname_three)
    public TextView tvLeftNicknameThree;
    @Bind(R.id.ll_top_three)
    public LinearLayout llTopThree;
    @Bind(R.id.rl_left_three)
    public RelativeLayout rlLeftThree;
    @Bind(R.id.iv_gx_level_icon_three)
    public ImageView ivGxLevelIconThree;
    @Bind(R.id.iv_icon_right_three)
    public ImageView ivIconRightThree;
    @Bind(R.id.tv_tag_right_three)
    public TextView tvTagRightThree;
    @Bind(R.id.tv_right_nickname_three)
    public TextView tvRightNicknameThree;
    @Bind(R.id.ll_top_right_three)
    public LinearLayout llTopRightThree;
    @Bind(R.id.rl_right_three)
    public RelativeLayout rlRightThree;
    @Bind(R.id.tv_space_three)
    public TextView tvSpaceThree;
    @Bind(R.id.tv_qinmi_num_three)
    public TextView tvQinmiNumThree;
    @Bind(R.id.rl_all_three)
    public RelativeLayout rlAllThree;
    @Bind(R.id.iv_unfold)
    public ImageView ivUnfold;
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
    @Bind(R.id.tv_series)
    public TextView tvSeries;
    /**
     * Used as the Context for Glide loads, Intents and string lookups, and as the launcher for
     * every screen opened from a row.
     */
    public BaseActivity mActivity;
    /**
     * May be null until setCallBack is called; both unfold listeners check it, so a click while it
     * is unset does nothing.
     */
    public SeriesRankCallBack callBack;

    /**
     * BaseQuickAdapter inflates this layout id for every row, so the layout must contain every id
     * the binder looks up.
     */
    public SeriesRankAdapter(BaseActivity mActivity) {
        super(R.layout.item_series_rank);
        this.mActivity = mActivity;
    }

    /**
     * Can be called before or after rows are bound, because the unfold listeners read this field
     * when clicked, not when the row is bound.
     */
    public void setCallBack(SeriesRankCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Called each time a row is shown, with that row's holder and model. Order matters here:
     * ButterKnife.bind must point the fields at this row before the title, gift and rank helpers
     * write to them.
     */
    @Override
    public void convert(BaseViewHolder helper, final SeriesRankModel item) {
        ButterKnife.bind(this, helper.itemView);
        // The position is read now and captured by the unfold listeners, so a click reports the
        // position as it was at bind time.
        int layoutPosition = helper.getAdapterPosition();
        String seriesName = item.getName();
        // jsoup's isBlank treats null, empty and whitespace-only names alike; in those cases the
        // title view keeps whatever text it already had.
        if (!StringUtil.isBlank(seriesName)) {
            tvSeries.setText(seriesName);
        }
        setGiftList(item.getGift_list());
        // The whole model is passed along with its rank list because setRankList needs the model's
        // unfold value and hands the model to the callback.
        setRankList(item, item.getRank(), layoutPosition);
        // The listener is replaced on every bind, so a recycled row opens the series it now shows.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HSeriesRankActivity.class);
                // The extras carry the series id from getXi_lie, the series name and fromType 1 to
                // HSeriesRankActivity.
                intent.putExtra("seriesId", item.getXi_lie());
                intent.putExtra("seriesName", item.getName());
                intent.putExtra("fromType", 1);
                mActivity.launchActivity(intent);
            }
        });
    }

    /**
     * Fills up to three ranked pairs and decides which of them show. With one pair, only row one
     * shows and the toggle is hidden. With two or more, row one and the toggle show, and rows two
     * and three show only when getUnfold() is 1; any other value collapses them. For example, five
     * pairs with unfold 0 fill rows one to three from entries 0 to 2, ignore entries 3 and 4, and
     * show only row one.
     */
    private void setRankList(final SeriesRankModel model, List<LoveWallModel> rankList, final int layoutPosition) {
        if (rankList != null && rankList.size() > 0) {
            int rankSize = rankList.size();
            // Every branch sets the visibility of the row containers and the toggle, since a
            // reused row may still carry the visibility of another series.
            switch (rankSize) {
                case 1:
                    setRankItem(rankList.get(0), ivIconLeftOne, ivIconRightOne, ivGxLevelIconOne,
                            tvLeftNicknameOne, tvRightNicknameOne, tvTagLeftOne, tvTagRightOne, tvQinmiNumOne, tvSpaceOne);
                    rlAllTwo.setVisibility(View.GONE);
                    rlAllThree.setVisibility(View.GONE);
                    ivUnfold.setVisibility(View.GONE);
                    rlAllOne.setVisibility(View.VISIBLE);
                    break;
                // With exactly two pairs, row three stays hidden whatever the unfold value is.
                case 2:
                    setRankItem(rankList.get(0), ivIconLeftOne, ivIconRightOne, ivGxLevelIconOne,
                            tvLeftNicknameOne, tvRightNicknameOne, tvTagLeftOne, tvTagRightOne, tvQinmiNumOne, tvSpaceOne);
                    setRankItem(rankList.get(1), ivIconLeftTwo, ivIconRightTwo, ivGxLevelIconTwo,
                            tvLeftNicknameTwo, tvRightNicknameTwo, tvTagLeftTwo, tvTagRightTwo, tvQinmiNumTwo, tvSpaceTwo);
                    rlAllOne.setVisibility(View.VISIBLE);
                    ivUnfold.setVisibility(View.VISIBLE);
                    rlAllThree.setVisibility(View.GONE);
                    // The adapter never changes the unfold value itself; what shows changes only
                    // when the row is bound again and getUnfold() returns a different value.
                    int unCollapseTwo = model.getUnfold();
                    if (unCollapseTwo == 1) {//展开状态
                        ivUnfold.setSelected(true);
                        rlAllTwo.setVisibility(View.VISIBLE);
                    } else {//收缩状态
                        ivUnfold.setSelected(false);
                        rlAllTwo.setVisibility(View.GONE);
                    }

                    // The click only forwards the captured position and model and does not show or
                    // hide rows here; with no callback set, nothing happens.
                    ivUnfold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callBack != null) {
                                callBack.onSeriesRankClick(layoutPosition, model);
                            }
                        }
                    });
                    break;
                // Only lists of three or more pairs reach this branch, since empty lists and sizes
                // 1 and 2 are handled earlier, so entries 0 to 2 always exist.
                default:
                    setRankItem(rankList.get(0), ivIconLeftOne, ivIconRightOne, ivGxLevelIconOne,
                            tvLeftNicknameOne, tvRightNicknameOne, tvTagLeftOne, tvTagRightOne, tvQinmiNumOne, tvSpaceOne);
                    setRankItem(rankList.get(1), ivIconLeftTwo, ivIconRightTwo, ivGxLevelIconTwo,
                            tvLeftNicknameTwo, tvRightNicknameTwo, tvTagLeftTwo, tvTagRightTwo, tvQinmiNumTwo, tvSpaceTwo);
                    setRankItem(rankList.get(2), ivIconLeftThree, ivIconRightThree, ivGxLevelIconThree,
                            tvLeftNicknameThree, tvRightNicknameThree, tvTagLeftThree, tvTagRightThree, tvQinmiNumThree, tvSpaceThree);
                    rlAllOne.setVisibility(View.VISIBLE);
                    ivUnfold.setVisibility(View.VISIBLE);
                    int unCollapseThree = model.getUnfold();
                    if (unCollapseThree == 1) {//展开状态
                        ivUnfold.setSelected(true);
                        rlAllTwo.setVisibility(View.VISIBLE);
                        rlAllThree.setVisibility(View.VISIBLE);
                    } else {//收缩状态
                        ivUnfold.setSelected(false);
                        rlAllTwo.setVisibility(View.GONE);
                        rlAllThree.setVisibility(View.GONE);
                    }
                    ivUnfold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callBack != null) {
                                callBack.onSeriesRankClick(layoutPosition, model);
                            }
                        }
                    });
                    break;
            }
        } else {
            // A null or empty rank list hides all three rows and the toggle; a hidden toggle
            // receives no clicks, so its earlier listener cannot fire.
            rlAllOne.setVisibility(View.GONE);
            rlAllTwo.setVisibility(View.GONE);
            rlAllThree.setVisibility(View.GONE);
            ivUnfold.setVisibility(View.GONE);
        }
    }

    /**
     * Writes one pair into the ten views it is given, so the same method serves rows one, two and
     * three. A null model leaves the views, their text and their listeners as the previous binding
     * left them.
     */
    private void setRankItem(final LoveWallModel model, ImageView ivIconLeft, ImageView ivIconRight, ImageView ivLevelIcon,
                             TextView tvLeftNickName, TextView tvRightNickName, TextView tvLeftTag, TextView tvRightTag
            , TextView tvQinmiNum, TextView tvSpace) {
        if (model != null) {
            String left_icon = model.getLeft_icon();
            String right_icon = model.getRight_icon();
            String levelIcon = model.getQm_level_icon();
            // Both avatars are loaded with R.drawable.ic_defalt_head passed as the placeholder;
            // the level icon is loaded without one.
            GlideUtils.loadImageWithPlaceholder(mActivity, left_icon, ivIconLeft, R.drawable.ic_defalt_head);
            GlideUtils.loadImageWithPlaceholder(mActivity, right_icon, ivIconRight, R.drawable.ic_defalt_head);
            GlideUtils.loadImage(mActivity, levelIcon, ivLevelIcon);
            // Prefixing an empty string turns each getter's result into a String before setText,
            // whatever type the getter returns.
            tvLeftNickName.setText("" + model.getLeft_nickname());
            tvRightNickName.setText("" + model.getRight_nickname());
            String tvLeftTagText = model.getLeft_tag();
            tvLeftTag.setText("" + tvLeftTagText);
            tvRightTag.setText("" + model.getRight_tag());
            // Example: when getQm_num() returns 520, the text is a space, the string resource, a
            // space, 520 and a trailing space.
            tvQinmiNum.setText(" " + mActivity.getString(R.string.peibanzhi_beb65ef57779e22117b40a6d5b4a101d) + " " + model.getQm_num() + " ");

            // The match is exact and case-sensitive for these two spellings only, so a left tag of
            // Cp, or cp with spaces around it, hides the space view.
            if ("cp".equals(tvLeftTagText) || "CP".equals(tvLeftTagText)) {
                tvSpace.setVisibility(View.VISIBLE);
            } else {
                tvSpace.setVisibility(View.GONE);
            }

            // Listeners are set on every call so a recycled row opens the users of the pair it now
            // shows; each avatar passes its own side's wowoid under the key wowoid.
            ivIconLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, HUserPageActivity.class);
                    intent.putExtra("wowoid", model.getLeft_wowoid());
                    mActivity.launchActivity(intent);

                }
            });
            ivIconRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, HUserPageActivity.class);
                    intent.putExtra("wowoid", model.getRight_wowoid());
                    mActivity.launchActivity(intent);
                }
            });
            // This listener is set even when the view is hidden. It sends the left user's wowoid
            // to HNestActivity under the key wowo_id, which differs from the key the user page
            // uses.
            tvSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, HNestActivity.class);
                    intent.putExtra("wowo_id", model.getLeft_wowoid());
                    mActivity.launchActivity(intent);
                }
            });
        }
    }

    /**
     * Shows one icon per gift, in list order, up to four, and hides the rest; lists longer than
     * four use only entries 0 to 3. For example, three gifts load icons one to three and hide icon
     * four, while a null or empty list hides all four.
     */
    private void setGiftList(List<SeriesGiftModel> giftList) {
        if (giftList != null && giftList.size() > 0) {
            int size = giftList.size();
            switch (size) {
                case 1:
                    SeriesGiftModel giftOneItem = giftList.get(0);
                    // A null entry skips only the image load; the visibility settings after it
                    // still apply.
                    if (giftOneItem != null) {
                        String img = giftOneItem.getImg();
                        GlideUtils.loadImage(mActivity, img, ivGiftOne);
                    }
                    ivGiftTwo.setVisibility(View.GONE);
                    ivGiftThree.setVisibility(View.GONE);
                    ivGiftFour.setVisibility(View.GONE);
                    ivGiftOne.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    SeriesGiftModel giftOneTwo = giftList.get(0);
                    if (giftOneTwo != null) {
                        String img = giftOneTwo.getImg();
                        GlideUtils.loadImage(mActivity, img, ivGiftOne);
                    }

                    SeriesGiftModel giftTwoTwo = giftList.get(1);
                    if (giftTwoTwo != null) {
                        String img = giftTwoTwo.getImg();
                        GlideUtils.loadImage(mActivity, img, ivGiftTwo);
                    }
                    ivGiftThree.setVisibility(View.GONE);
                    ivGiftFour.setVisibility(View.GONE);
                    ivGiftOne.setVisibility(View.VISIBLE);
                    ivGiftTwo.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    SeriesGiftModel giftOneThree = giftList.get(0);
                    if (giftOneThree != null) {
                        String img = giftOneThree.getImg();
                        GlideUtils.loadImage(mActivity, img, ivGiftOne);
                    }

                    SeriesGiftModel giftTwoThree = giftList.get(1);
                    if (giftTwoThree != null) {
                        String img = giftTwoThree.getImg();
                        GlideUtils.loadImage(mActivity, img, ivGiftTwo);
                    }

                    SeriesGiftModel giftThreeThree = giftList.get(2);
                    if (giftThreeThree != null) {
                        String img = giftThreeThree.getImg();
                        GlideUtils.loadImage(mActivity, img, ivGiftThree);
                    }
                    ivGiftFour.setVisibility(View.GONE);
                    ivGiftOne.setVisibility(View.VISIBLE);
                    ivGiftTwo.setVisibility(View.VISIBLE);
                    ivGiftThree.setVisibility(View.VISIBLE);
                    break;
                // Only lists of four or more gifts reach this branch, so indices 0 to 3 always
                // exist.
                default:
                    SeriesGiftModel giftOneFour = giftList.get(0);
                    if (giftOneFour != null) {
                        String img = giftOneFour.getImg();
                        GlideUtils.loadImage(mActivity, img, ivGiftOne);
                    }
                    SeriesGiftModel giftTwoFour = giftList.get(1);
                    if (giftTwoFour != null) {
                        String img = giftTwoFour.getImg();
                        GlideUtils.loadImage(mActivity, img, ivGiftTwo);
                    }
                    SeriesGiftModel giftThreeFour = giftList.get(2);
                    if (giftThreeFour != null) {
                        String img = giftThreeFour.getImg();
                        GlideUtils.loadImage(mActivity, img, ivGiftThree);
                    }
                    SeriesGiftModel giftFourFour = giftList.get(3);
                    if (giftFourFour != null) {
                        String img = giftFourFour.getImg();
                        GlideUtils.loadImage(mActivity, img, ivGiftFour);
                    }
                    ivGiftOne.setVisibility(View.VISIBLE);
                    ivGiftTwo.setVisibility(View.VISIBLE);
                    ivGiftThree.setVisibility(View.VISIBLE);
                    ivGiftFour.setVisibility(View.VISIBLE);
                    break;
            }

        } else {
            // Only the four icons are hidden; the llGift container itself is left unchanged.
            ivGiftOne.setVisibility(View.GONE);
            ivGiftTwo.setVisibility(View.GONE);
            ivGiftThree.setVisibility(View.GONE);
            ivGiftFour.setVisibility(View.GONE);
        }
    }


}
