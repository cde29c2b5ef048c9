/*
 * ButterKnife view binder for CommentItemMineAdapter.MyViewHodler. bind looks up six views by id
 * in the source view and casts each into the matching public holder field. unbind clears the same
 * six fields. bind must run before any field is read, which the holder constructor ensures.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class CommentItemMineAdapter$MyViewHodler$$ViewBinder<T extends CommentItemMineAdapter.MyViewHodler>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chat_heard_img, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.chat_heard_img, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
        target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.iv_to_icon, "field 'ivToIcon'");
        target.ivToIcon = finder.castView(view, R.id.iv_to_icon, "field 'ivToIcon'");
        view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
        target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvNickname = null;
        target.tvMsg = null;
        target.tvTime = null;
        target.ivToIcon = null;
        target.ivPlay = null;
    }

}
