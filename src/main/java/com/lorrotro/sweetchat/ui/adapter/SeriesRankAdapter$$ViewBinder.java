/*
 * Copies the views of one series-rank row into the public fields of a SeriesRankAdapter, and later
 * clears them. ButterKnife.bind finds this class by the target class name plus the $$ViewBinder
 * suffix. It then calls bind with a Finder and the row View as source. The adapter does this at
 * the start of each convert, so the fields always point at the row bound most recently. bind and
 * unbind touch the same 53 fields in the same order, and every lookup is required, so the row
 * layout must contain each id.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * The bound T extends SeriesRankAdapter lets bind write the adapter's fields directly, which works
 * only because those fields are not private; making any bound field private would stop this class
 * from compiling.
 */
public class SeriesRankAdapter$$ViewBinder<T extends SeriesRankAdapter> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs each lookup in turn against source, which here is the item View passed by the adapter.
     * findRequiredView throws an IllegalStateException naming the quoted field when an id is
     * absent, and castView throws one when the view found is not of the field's declared type, so
     * one bad id stops binding of every later field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found View from
        // findRequiredView into castView.
        View view;
        // The series title view comes first; the adapter writes to it only when the series name is
        // not blank.
        view = finder.findRequiredView(source, R.id.tv_series, "field 'tvSeries'");
        target.tvSeries = finder.castView(view, R.id.tv_series, "field 'tvSeries'");
        // The four gift icons come next; the adapter shows between zero and four of them,
        // according to the size of the gift list.
        view = finder.findRequiredView(source, R.id.iv_gift_one, "field 'ivGiftOne'");
        target.ivGiftOne = finder.castView(view, R.id.iv_gift_one, "field 'ivGiftOne'");
        view = finder.findRequiredView(source, R.id.iv_gift_two, "field 'ivGiftTwo'");
        target.ivGiftTwo = finder.castView(view, R.id.iv_gift_two, "field 'ivGiftTwo'");
        view = finder.findRequiredView(source, R.id.iv_gift_three, "field 'ivGiftThree'");
        target.ivGiftThree = finder.castView(view, R.id.iv_gift_three, "field 'ivGiftThree'");
        view = finder.findRequiredView(source, R.id.iv_gift_four, "field 'ivGiftFour'");
        target.ivGiftFour = finder.castView(view, R.id.iv_gift_four, "field 'ivGiftFour'");
        view = finder.findRequiredView(source, R.id.ll_gift, "field 'llGift'");
        target.llGift = finder.castView(view, R.id.ll_gift, "field 'llGift'");
        // ivMore is the view whose click opens the full rank screen for this series.
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        // Ranked pair one starts here, in this order: index, left avatar, left tag, left nickname,
        // the left layouts, the level icon, the matching right-side views, a space view, the
        // number text and the rlAllOne row container. Groups two and three below repeat the same
        // fifteen ids with the suffixes two and three.
        view = finder.findRequiredView(source, R.id.tv_index_one, "field 'tvIndexOne'");
        target.tvIndexOne = finder.castView(view, R.id.tv_index_one, "field 'tvIndexOne'");
        view = finder.findRequiredView(source, R.id.iv_icon_left_one, "field 'ivIconLeftOne'");
        target.ivIconLeftOne = finder.castView(view, R.id.iv_icon_left_one, "field 'ivIconLeftOne'");
        view = finder.findRequiredView(source, R.id.tv_tag_left_one, "field 'tvTagLeftOne'");
        target.tvTagLeftOne = finder.castView(view, R.id.tv_tag_left_one, "field 'tvTagLeftOne'");
        view = finder.findRequiredView(source, R.id.tv_left_nickname_one, "field 'tvLeftNicknameOne'");
        target.tvLeftNicknameOne = finder.castView(view, R.id.tv_left_nickname_one, "field 'tvLeftNicknameOne'");
        view = finder.findRequiredView(source, R.id.ll_top_one, "field 'llTopOne'");
        target.llTopOne = finder.castView(view, R.id.ll_top_one, "field 'llTopOne'");
        view = finder.findRequiredView(source, R.id.rl_left_one, "field 'rlLeftOne'");
        target.rlLeftOne = finder.castView(view, R.id.rl_left_one, "field 'rlLeftOne'");
        // The adapter loads the level icon from the pair's qm_level_icon value without the
        // placeholder it passes for the two avatars.
        view = finder.findRequiredView(source, R.id.iv_gx_level_icon_one, "field 'ivGxLevelIconOne'");
        target.ivGxLevelIconOne = finder.castView(view, R.id.iv_gx_level_icon_one, "field 'ivGxLevelIconOne'");
        // The right-side views mirror the left ones; clicking this avatar opens the user page for
        // the pair's right user.
        view = finder.findRequiredView(source, R.id.iv_icon_right_one, "field 'ivIconRightOne'");
        target.ivIconRightOne = finder.castView(view, R.id.iv_icon_right_one, "field 'ivIconRightOne'");
        view = finder.findRequiredView(source, R.id.tv_tag_right_one, "field 'tvTagRightOne'");
        target.tvTagRightOne = finder.castView(view, R.id.tv_tag_right_one, "field 'tvTagRightOne'");
        view = finder.findRequiredView(source, R.id.tv_right_nickname_one, "field 'tvRightNicknameOne'");
        target.tvRightNicknameOne = finder.castView(view, R.id.tv_right_nickname_one, "field 'tvRightNicknameOne'");
        view = finder.findRequiredView(source, R.id.ll_top_right_one, "field 'llTopRightOne'");
        target.llTopRightOne = finder.castView(view, R.id.ll_top_right_one, "field 'llTopRightOne'");
        view = finder.findRequiredView(source, R.id.rl_right_one, "field 'rlRightOne'");
        target.rlRightOne = finder.castView(view, R.id.rl_right_one, "field 'rlRightOne'");
        // tvSpaceOne is shown only when the left tag reads exactly cp or CP; its click opens the
        // nest screen for the left user.
        view = finder.findRequiredView(source, R.id.tv_space_one, "field 'tvSpaceOne'");
        target.tvSpaceOne = finder.castView(view, R.id.tv_space_one, "field 'tvSpaceOne'");
        // tvQinmiNumOne receives a string resource followed by the pair's qm_num, padded with
        // spaces.
        view = finder.findRequiredView(source, R.id.tv_qinmi_num_one, "field 'tvQinmiNumOne'");
        target.tvQinmiNumOne = finder.castView(view, R.id.tv_qinmi_num_one, "field 'tvQinmiNumOne'");
        // rlAllOne wraps the whole first pair; the adapter hides it only when the rank list is
        // null or empty.
        view = finder.findRequiredView(source, R.id.rl_all_one, "field 'rlAllOne'");
        target.rlAllOne = finder.castView(view, R.id.rl_all_one, "field 'rlAllOne'");
        // Pair two's container rlAllTwo is visible only when the series has at least two ranked
        // pairs and its unfold value is 1.
        view = finder.findRequiredView(source, R.id.tv_index_two, "field 'tvIndexTwo'");
        target.tvIndexTwo = finder.castView(view, R.id.tv_index_two, "field 'tvIndexTwo'");
        view = finder.findRequiredView(source, R.id.iv_icon_left_two, "field 'ivIconLeftTwo'");
        target.ivIconLeftTwo = finder.castView(view, R.id.iv_icon_left_two, "field 'ivIconLeftTwo'");
        view = finder.findRequiredView(source, R.id.tv_tag_left_two, "field 'tvTagLeftTwo'");
        target.tvTagLeftTwo = finder.castView(view, R.id.tv_tag_left_two, "field 'tvTagLeftTwo'");
        view = finder.findRequiredView(source, R.id.tv_left_nickname_two, "field 'tvLeftNicknameTwo'");
        target.tvLeftNicknameTwo = finder.castView(view, R.id.tv_left_nickname_two, "field 'tvLeftNicknameTwo'");
        view = finder.findRequiredView(source, R.id.ll_top_two, "field 'llTopTwo'");
        target.llTopTwo = finder.castView(view, R.id.ll_top_two, "field 'llTopTwo'");
        view = finder.findRequiredView(source, R.id.rl_left_two, "field 'rlLeftTwo'");
        target.rlLeftTwo = finder.castView(view, R.id.rl_left_two, "field 'rlLeftTwo'");
        view = finder.findRequiredView(source, R.id.iv_gx_level_icon_two, "field 'ivGxLevelIconTwo'");
        target.ivGxLevelIconTwo = finder.castView(view, R.id.iv_gx_level_icon_two, "field 'ivGxLevelIconTwo'");
        view = finder.findRequiredView(source, R.id.iv_icon_right_two, "field 'ivIconRightTwo'");
        target.ivIconRightTwo = finder.castView(view, R.id.iv_icon_right_two, "field 'ivIconRightTwo'");
        view = finder.findRequiredView(source, R.id.tv_tag_right_two, "field 'tvTagRightTwo'");
        target.tvTagRightTwo = finder.castView(view, R.id.tv_tag_right_two, "field 'tvTagRightTwo'");
        view = finder.findRequiredView(source, R.id.tv_right_nickname_two, "field 'tvRightNicknameTwo'");
        target.tvRightNicknameTwo = finder.castView(view, R.id.tv_right_nickname_two, "field 'tvRightNicknameTwo'");
        view = finder.findRequiredView(source, R.id.ll_top_right_two, "field 'llTopRightTwo'");
        target.llTopRightTwo = finder.castView(view, R.id.ll_top_right_two, "field 'llTopRightTwo'");
        view = finder.findRequiredView(source, R.id.rl_right_two, "field 'rlRightTwo'");
        target.rlRightTwo = finder.castView(view, R.id.rl_right_two, "field 'rlRightTwo'");
        view = finder.findRequiredView(source, R.id.tv_space_two, "field 'tvSpaceTwo'");
        target.tvSpaceTwo = finder.castView(view, R.id.tv_space_two, "field 'tvSpaceTwo'");
        view = finder.findRequiredView(source, R.id.tv_qinmi_num_two, "field 'tvQinmiNumTwo'");
        target.tvQinmiNumTwo = finder.castView(view, R.id.tv_qinmi_num_two, "field 'tvQinmiNumTwo'");
        view = finder.findRequiredView(source, R.id.rl_all_two, "field 'rlAllTwo'");
        target.rlAllTwo = finder.castView(view, R.id.rl_all_two, "field 'rlAllTwo'");
        // Pair three uses the same ids as pairs one and two. Its container shows only with three
        // or more pairs and an unfold value of 1, and pairs past the third have no views at all.
        view = finder.findRequiredView(source, R.id.tv_index_three, "field 'tvIndexThree'");
        target.tvIndexThree = finder.castView(view, R.id.tv_index_three, "field 'tvIndexThree'");
        view = finder.findRequiredView(source, R.id.iv_icon_left_three, "field 'ivIconLeftThree'");
        target.ivIconLeftThree = finder.castView(view, R.id.iv_icon_left_three, "field 'ivIconLeftThree'");
        view = finder.findRequiredView(source, R.id.tv_tag_left_three, "field 'tvTagLeftThree'");
        target.tvTagLeftThree = finder.castView(view, R.id.tv_tag_left_three, "field 'tvTagLeftThree'");
        view = finder.findRequiredView(source, R.id.tv_left_nickname_three, "field 'tvLeftNicknameThree'");
        target.tvLeftNicknameThree = finder.castView(view, R.id.tv_left_nickname_three, "field 'tvLeftNicknameThree'");
        view = finder.findRequiredView(source, R.id.ll_top_three, "field 'llTopThree'");
        target.llTopThree = finder.castView(view, R.id.ll_top_three, "field 'llTopThree'");
        view = finder.findRequiredView(source, R.id.rl_left_three, "field 'rlLeftThree'");
        target.rlLeftThree = finder.castView(view, R.id.rl_left_three, "field 'rlLeftThree'");
        view = finder.findRequiredView(source, R.id.iv_gx_level_icon_three, "field 'ivGxLevelIconThree'");
        target.ivGxLevelIconThree = finder.castView(view, R.id.iv_gx_level_icon_three, "field 'ivGxLevelIconThree'");
        view = finder.findRequiredView(source, R.id.iv_icon_right_three, "field 'ivIconRightThree'");
        target.ivIconRightThree = finder.castView(view, R.id.iv_icon_right_three, "field 'ivIconRightThree'");
        view = finder.findRequiredView(source, R.id.tv_tag_right_three, "field 'tvTagRightThree'");
        target.tvTagRightThree = finder.castView(view, R.id.tv_tag_right_three, "field 'tvTagRightThree'");
        view = finder.findRequiredView(source, R.id.tv_right_nickname_three, "field 'tvRightNicknameThree'");
        target.tvRightNicknameThree = finder.castView(view, R.id.tv_right_nickname_three, "field 'tvRightNicknameThree'");
        view = finder.findRequiredView(source, R.id.ll_top_right_three, "field 'llTopRightThree'");
        target.llTopRightThree = finder.castView(view, R.id.ll_top_right_three, "field 'llTopRightThree'");
        view = finder.findRequiredView(source, R.id.rl_right_three, "field 'rlRightThree'");
        target.rlRightThree = finder.castView(view, R.id.rl_right_three, "field 'rlRightThree'");
        view = finder.findRequiredView(source, R.id.tv_space_three, "field 'tvSpaceThree'");
        target.tvSpaceThree = finder.castView(view, R.id.tv_space_three, "field 'tvSpaceThree'");
        view = finder.findRequiredView(source, R.id.tv_qinmi_num_three, "field 'tvQinmiNumThree'");
        target.tvQinmiNumThree = finder.castView(view, R.id.tv_qinmi_num_three, "field 'tvQinmiNumThree'");
        view = finder.findRequiredView(source, R.id.rl_all_three, "field 'rlAllThree'");
        target.rlAllThree = finder.castView(view, R.id.rl_all_three, "field 'rlAllThree'");
        // The unfold toggle is bound last. It is hidden for zero or one pair; otherwise it is
        // shown, with its selected state mirroring the unfold value.
        view = finder.findRequiredView(source, R.id.iv_unfold, "field 'ivUnfold'");
        target.ivUnfold = finder.castView(view, R.id.iv_unfold, "field 'ivUnfold'");
    }

    /**
     * Sets to null every field that bind assigned, in the same order, so the adapter no longer
     * holds that row's views; any field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.tvSeries = null;
        target.ivGiftOne = null;
        target.ivGiftTwo = null;
        target.ivGiftThree = null;
        target.ivGiftFour = null;
        target.llGift = null;
        target.ivMore = null;
        target.tvIndexOne = null;
        target.ivIconLeftOne = null;
        target.tvTagLeftOne = null;
        target.tvLeftNicknameOne = null;
        target.llTopOne = null;
        target.rlLeftOne = null;
        target.ivGxLevelIconOne = null;
        target.ivIconRightOne = null;
        target.tvTagRightOne = null;
        target.tvRightNicknameOne = null;
        target.llTopRightOne = null;
        target.rlRightOne = null;
        target.tvSpaceOne = null;
        target.tvQinmiNumOne = null;
        target.rlAllOne = null;
        target.tvIndexTwo = null;
        target.ivIconLeftTwo = null;
        target.tvTagLeftTwo = null;
        target.tvLeftNicknameTwo = null;
        target.llTopTwo = null;
        target.rlLeftTwo = null;
        target.ivGxLevelIconTwo = null;
        target.ivIconRightTwo = null;
        target.tvTagRightTwo = null;
        target.tvRightNicknameTwo = null;
        target.llTopRightTwo = null;
        target.rlRightTwo = null;
        target.tvSpaceTwo = null;
        target.tvQinmiNumTwo = null;
        target.rlAllTwo = null;
        target.tvIndexThree = null;
        target.ivIconLeftThree = null;
        target.tvTagLeftThree = null;
        target.tvLeftNicknameThree = null;
        target.llTopThree = null;
        target.rlLeftThree = null;
        target.ivGxLevelIconThree = null;
        target.ivIconRightThree = null;
        target.tvTagRightThree = null;
        target.tvRightNicknameThree = null;
        target.llTopRightThree = null;
        target.rlRightThree = null;
        target.tvSpaceThree = null;
        target.tvQinmiNumThree = null;
        target.rlAllThree = null;
        target.ivUnfold = null;
    }
}
