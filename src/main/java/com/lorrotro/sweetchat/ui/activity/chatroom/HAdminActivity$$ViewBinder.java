/*
 * Binds the ten view fields of HAdminActivity to views looked up by resource id in a source
 * object, and clears them again. ButterKnife calls bind with a Finder that knows how to search
 * that source, and calls unbind to drop the references, so both methods work on the same ten
 * fields.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HAdminActivity$$ViewBinder<T extends HAdminActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair of lines looks up a required view and then casts it to the field's declared
        // type. The quoted text names the field in the error raised when the id is missing from
        // the layout.
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
        target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
        view = finder.findRequiredView(source, R.id.tv_admin_num, "field 'tvAdminNum'");
        target.tvAdminNum = finder.castView(view, R.id.tv_admin_num, "field 'tvAdminNum'");
        view = finder.findRequiredView(source, R.id.rv_admin, "field 'rvAdmin'");
        target.rvAdmin = finder.castView(view, R.id.rv_admin, "field 'rvAdmin'");
        view = finder.findRequiredView(source, R.id.tv_notadmin, "field 'tvNotadmin'");
        target.tvNotadmin = finder.castView(view, R.id.tv_notadmin, "field 'tvNotadmin'");
        view = finder.findRequiredView(source, R.id.tv_online_num, "field 'tvOnlineNum'");
        target.tvOnlineNum = finder.castView(view, R.id.tv_online_num, "field 'tvOnlineNum'");
        view = finder.findRequiredView(source, R.id.rv_online, "field 'rvOnline'");
        target.rvOnline = finder.castView(view, R.id.rv_online, "field 'rvOnline'");
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        // vTop and vBg are declared as plain View, so the found view is assigned without a cast.
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the views be released once the target is unbound. After
        // this, any code that touches these fields gets null.
        target.rlBack = null;
        target.rlSearch = null;
        target.tvAdminNum = null;
        target.rvAdmin = null;
        target.tvNotadmin = null;
        target.tvOnlineNum = null;
        target.rvOnline = null;
        target.vTop = null;
        target.vBg = null;
        target.rlTitle = null;
    }
}
