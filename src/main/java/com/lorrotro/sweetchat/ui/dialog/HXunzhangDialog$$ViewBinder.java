/*
 * Generated ButterKnife binder that sets the four view fields of HXunzhangDialog from its layout
 * by id and sets them back to null in unbind.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HXunzhangDialog$$ViewBinder<T extends HXunzhangDialog> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivXunzhang = finder.castView(finder.findRequiredView(source, R.id.iv_xunzhang, "field 'ivXunzhang'"), R.id.iv_xunzhang, "field 'ivXunzhang'");
        target.tvXzTj = finder.castView(finder.findRequiredView(source, R.id.tv_xz_tj, "field 'tvXzTj'"), R.id.tv_xz_tj, "field 'tvXzTj'");
        // v1 is declared as a plain View, so it takes the found view without a castView step.
        target.v1 = finder.findRequiredView(source, R.id.v1, "field 'v1'");
        target.tvOk = finder.castView(finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'"), R.id.tv_ok, "field 'tvOk'");
    }

    @Override
    public void unbind(T target) {
        target.ivXunzhang = null;
        target.tvXzTj = null;
        target.v1 = null;
        target.tvOk = null;
    }
}
