/*
 * ButterKnife binder for DanmakuView. bind looks up four views by id in source and stores them in
 * the target's public fields. unbind sets those fields back to null so the target stops holding
 * the views.
 */
package com.lorrotro.sweetchat.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class DanmakuView$$ViewBinder<T extends DanmakuView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name in its message when the id is absent,
        // and castView checks the found view against the field's type.
        target.ivHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
        target.ivLevel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'"), R.id.iv_level, "field 'ivLevel'");
        target.tvMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'"), R.id.tv_msg, "field 'tvMsg'");
        target.rlDanmakuBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_danmaku_bg, "field 'rlDanmakuBg'"), R.id.rl_danmaku_bg, "field 'rlDanmakuBg'");
    }

    @Override
    public void unbind(T target) {
        // Each field is reset in turn.
        target.ivHead = null;
        target.ivLevel = null;
        target.tvMsg = null;
        target.rlDanmakuBg = null;
    }
}
