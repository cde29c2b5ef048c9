/*
 * Binds each of the twelve widget fields of a lineup row's view holder to the view with the
 * matching id inside the row, and sets them back to null on unbind. The holder's constructor calls
 * ButterKnife.bind, which calls bind here. Each field is looked up as a required view and cast to
 * its declared type.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class DefLineupAdapter$MyAdapterViewHolder$$ViewBinder <T extends DefLineupAdapter.MyAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // castView reports the same id and field name if the view found is not the expected widget
        // type. For example, if iv_my_bg were a TextView, the failure would name ivMyBg.
        target.ivMyBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_my_bg, "field 'ivMyBg'"), R.id.iv_my_bg, "field 'ivMyBg'");
        target.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
        target.ivPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.ivPhotoSex = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo_sex, "field 'ivPhotoSex'"), R.id.iv_photo_sex, "field 'ivPhotoSex'");
        target.ivPhotoLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo_label, "field 'ivPhotoLabel'"), R.id.iv_photo_label, "field 'ivPhotoLabel'");
        target.ivPhotoGuard = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo_guard, "field 'ivPhotoGuard'"), R.id.iv_photo_guard, "field 'ivPhotoGuard'");
        target.ivPhotoStar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo_star, "field 'ivPhotoStar'"), R.id.iv_photo_star, "field 'ivPhotoStar'");
        target.ivPhotoLevel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo_level, "field 'ivPhotoLevel'"), R.id.iv_photo_level, "field 'ivPhotoLevel'");
        target.ivPhotoOnline = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo_online, "field 'ivPhotoOnline'"), R.id.iv_photo_online, "field 'ivPhotoOnline'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvTotop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_totop, "field 'tvTotop'"), R.id.tv_totop, "field 'tvTotop'");

    }
    @Override
    public void unbind(T target) {
        target.ivMyBg = null;
        target.tvNum = null;
        target.ivPhoto = null;
        target.tvName = null;
        target.ivPhotoSex = null;
        target.ivPhotoLabel = null;
        target.ivPhotoGuard = null;
        target.ivPhotoStar = null;
        target.ivPhotoLevel = null;
        target.ivPhotoOnline = null;
        target.tvTime = null;
        target.tvTotop = null;

    }
}
