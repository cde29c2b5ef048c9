/*
 * Binds the task screen's views into the fields of an HTaskActivity and clears them again. bind
 * looks up each view by its layout id in the given source object and stores it in the matching
 * field. Every lookup is required, so a layout lacking any of these ids fails at bind time, not
 * later at first use. unbind sets the same twelve fields back to null.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HTaskActivity$$ViewBinder<T extends HTaskActivity>
        implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T task, Object obj)
    {
        // vTop and vBg are declared as plain View, so they need no castView step, unlike the typed
        // fields below.
        task.vTop = (View)finder.findRequiredView(obj, R.id.v_top, "field 'vTop'");
        task.vBg = (View)finder.findRequiredView(obj, R.id.v_bg, "field 'vBg'");
        task.tvTopTitle = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_top_title, "field 'tvTopTitle'"), R.id.tv_top_title, "field 'tvTopTitle'");
        task.rl2 = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.rl_2, "field 'rl2'"), R.id.rl_2, "field 'rl2'");
        task.btnBack = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        task.rlTop = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        task.rvList = (RecyclerView)finder.castView((View)finder.findRequiredView(obj, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        task.srlRefreshLayout = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(obj, R.id.srl_refresh_layout, "field 'srlRefreshLayout'"), R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        task.tvLianxuDay = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_lianxu_day, "field 'tvLianxuDay'"), R.id.tv_lianxu_day, "field 'tvLianxuDay'");
        task.tvShengyuDay = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_shengyu_day, "field 'tvShengyuDay'"), R.id.tv_shengyu_day, "field 'tvShengyuDay'");
        task.tvSign = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_sign, "field 'tvSign'"), R.id.tv_sign, "field 'tvSign'");
        task.rvTaskCenterPhoto = (RecyclerView)finder.castView((View)finder.findRequiredView(obj, R.id.rv_task_center_photo, "field 'rvTaskCenterPhoto'"), R.id.rv_task_center_photo, "field 'rvTaskCenterPhoto'");
    }

    @Override
    public void unbind(T t)
    {
        t.vTop = null;
        t.vBg = null;
        t.tvTopTitle = null;
        t.rl2 = null;
        t.btnBack = null;
        t.rlTop = null;
        t.rvList = null;
        t.srlRefreshLayout = null;
        t.tvLianxuDay = null;
        t.tvShengyuDay = null;
        t.tvSign = null;
        t.rvTaskCenterPhoto = null;
    }
}
