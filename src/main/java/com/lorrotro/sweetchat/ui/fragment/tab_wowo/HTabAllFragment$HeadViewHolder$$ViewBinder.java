/*
 * Binds the fifteen header fields of HeadViewHolder to views found in the source view by id,
 * casting each view to the field's declared type. The fields cover the banner, the three rank rows
 * and their icons, the popular and new lists with their more controls, the recommend label and the
 * game rank row. bind assigns every field in turn, and unbind sets the same fifteen fields back to
 * null. The holder's constructor calls ButterKnife.bind with the inflated header view, and that
 * call leads to bind here.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HTabAllFragment$HeadViewHolder$$ViewBinder<T extends HTabAllFragment.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: an id missing from the header layout makes bind fail instead
        // of leaving the field null, and the quoted string names the field in that error.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.iv_rank_rq, "field 'ivRankRq'");
        target.ivRankRq = finder.castView(view, R.id.iv_rank_rq, "field 'ivRankRq'");
        view = finder.findRequiredView(source, R.id.rl_rank_rq, "field 'rlRankRq'");
        target.rlRankRq = finder.castView(view, R.id.rl_rank_rq, "field 'rlRankRq'");
        view = finder.findRequiredView(source, R.id.iv_rank_cp, "field 'ivRankCp'");
        target.ivRankCp = finder.castView(view, R.id.iv_rank_cp, "field 'ivRankCp'");
        view = finder.findRequiredView(source, R.id.rl_rank_cp, "field 'rlRankCp'");
        target.rlRankCp = finder.castView(view, R.id.rl_rank_cp, "field 'rlRankCp'");
        view = finder.findRequiredView(source, R.id.iv_rank_gx, "field 'ivRankGx'");
        target.ivRankGx = finder.castView(view, R.id.iv_rank_gx, "field 'ivRankGx'");
        view = finder.findRequiredView(source, R.id.rl_rank_gx, "field 'rlRankGx'");
        target.rlRankGx = finder.castView(view, R.id.rl_rank_gx, "field 'rlRankGx'");
        // tvPopularMore and tvNewMore are declared as ImageView in HeadViewHolder, so the views
        // with these ids must be image views or the cast fails.
        view = finder.findRequiredView(source, R.id.tv_popular_more, "field 'tvPopularMore'");
        target.tvPopularMore = finder.castView(view, R.id.tv_popular_more, "field 'tvPopularMore'");
        view = finder.findRequiredView(source, R.id.rv_popular, "field 'rvPopular'");
        target.rvPopular = finder.castView(view, R.id.rv_popular, "field 'rvPopular'");
        view = finder.findRequiredView(source, R.id.tv_new_more, "field 'tvNewMore'");
        target.tvNewMore = finder.castView(view, R.id.tv_new_more, "field 'tvNewMore'");
        view = finder.findRequiredView(source, R.id.rv_new, "field 'rvNew'");
        target.rvNew = finder.castView(view, R.id.rv_new, "field 'rvNew'");
        view = finder.findRequiredView(source, R.id.ll_popular_more, "field 'llPopularMore'");
        target.llPopularMore = finder.castView(view, R.id.ll_popular_more, "field 'llPopularMore'");
        view = finder.findRequiredView(source, R.id.ll_new_more, "field 'llNewMore'");
        target.llNewMore = finder.castView(view, R.id.ll_new_more, "field 'llNewMore'");
        view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
        target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
        view = finder.findRequiredView(source, R.id.rl_rank_game, "field 'rlRankGame'");
        target.rlRankGame = finder.castView(view, R.id.rl_rank_game, "field 'rlRankGame'");
    }

    /**
     * Clears exactly the fields that bind set.
     */
    @Override public void unbind(T target) {
        target.banner = null;
        target.ivRankRq = null;
        target.rlRankRq = null;
        target.ivRankCp = null;
        target.rlRankCp = null;
        target.ivRankGx = null;
        target.rlRankGx = null;
        target.tvPopularMore = null;
        target.rvPopular = null;
        target.tvNewMore = null;
        target.rvNew = null;
        target.llPopularMore = null;
        target.llNewMore = null;
        target.tvRecommend = null;
        target.rlRankGame = null;
    }
}
