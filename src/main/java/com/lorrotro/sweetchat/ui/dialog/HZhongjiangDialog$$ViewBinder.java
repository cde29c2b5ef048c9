/*
 * Generated ButterKnife binder for HZhongjiangDialog that finds its five views by id and casts
 * each one except v1 to its field type. unbind sets all five fields back to null.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HZhongjiangDialog$$ViewBinder<T extends HZhongjiangDialog> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivGiftIcon = finder.castView(finder.findRequiredView(source, R.id.iv_gift_icon, "field 'ivGiftIcon'"), R.id.iv_gift_icon, "field 'ivGiftIcon'");
        target.tvDes = finder.castView(finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
        target.v1 = finder.findRequiredView(source, R.id.v1, "field 'v1'");
        target.tvOk = finder.castView(finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'"), R.id.tv_ok, "field 'tvOk'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, so the dialog stops holding its views.
        target.tvTitle = null;
        target.ivGiftIcon = null;
        target.tvDes = null;
        target.v1 = null;
        target.tvOk = null;
    }
}
