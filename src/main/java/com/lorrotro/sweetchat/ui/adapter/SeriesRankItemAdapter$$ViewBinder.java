/*
 * Connects the fifteen public view fields of SeriesRankItemAdapter to the views with matching ids
 * under a given root, and clears them again. ButterKnife.bind(adapter, view) in
 * SeriesRankItemAdapter.convert runs bind. bind finds each id through the Finder and casts the
 * view to the field's declared type before assigning it. unbind sets the same fields back to null.
 * These two methods must stay in step with the adapter's @Bind fields, because every field
 * assigned in bind is nulled in unbind.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class SeriesRankItemAdapter$$ViewBinder<T extends SeriesRankItemAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused for every lookup; it only carries the found view to the cast that follows it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_index_one, "field 'tvIndexOne'");
        // castView checks the view against the field's type (TextView here) and reports a mismatch
        // with the same field description.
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
        view = finder.findRequiredView(source, R.id.iv_gx_level_icon_one, "field 'ivGxLevelIconOne'");
        target.ivGxLevelIconOne = finder.castView(view, R.id.iv_gx_level_icon_one, "field 'ivGxLevelIconOne'");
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
        view = finder.findRequiredView(source, R.id.tv_space_one, "field 'tvSpaceOne'");
        target.tvSpaceOne = finder.castView(view, R.id.tv_space_one, "field 'tvSpaceOne'");
        view = finder.findRequiredView(source, R.id.tv_qinmi_num_one, "field 'tvQinmiNumOne'");
        target.tvQinmiNumOne = finder.castView(view, R.id.tv_qinmi_num_one, "field 'tvQinmiNumOne'");
        view = finder.findRequiredView(source, R.id.rl_all_one, "field 'rlAllOne'");
        target.rlAllOne = finder.castView(view, R.id.rl_all_one, "field 'rlAllOne'");
    }

    @Override
    public void unbind(T target) {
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
    }
}
