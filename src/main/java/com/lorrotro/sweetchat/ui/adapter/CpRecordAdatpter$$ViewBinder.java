/*
 * Binds the five @Bind fields that are declared on CpRecordAdatpter itself rather than on a
 * holder. bind looks up each id in source, casts the view and stores it on the adapter, and unbind
 * sets the five fields back to null. It is reached through ButterKnife.bind(this, helper.itemView)
 * in the adapter's convert, so source is the row view currently being bound.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class CpRecordAdatpter$$ViewBinder<T extends CpRecordAdatpter> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id, or a view of the wrong type, makes findRequiredView or castView fail with the
     * quoted field name.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = (ImageView) finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = (View) finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
        target.ivGift = (ImageView) finder.castView(view, R.id.iv_gift, "field 'ivGift'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    }

    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.ivGift = null;
        target.tvNum = null;
        target.tvTime = null;
        target.ivRight = null;
    }
}
