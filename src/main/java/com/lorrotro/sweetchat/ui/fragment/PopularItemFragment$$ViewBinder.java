/*
 * Copies the rv_list and tv_no views of a bound layout into a PopularItemFragment's rvList and
 * tvNo fields, and sets both fields back to null on unbind so the fragment stops holding the
 * views.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class PopularItemFragment$$ViewBinder<T extends PopularItemFragment> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // Each lookup is required, so a layout without this id fails here with the quoted field
        // description and the field is never left null.
        view = (View)finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView)finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = (View)finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
        target.tvNo = (TextView)finder.castView(view, R.id.tv_no, "field 'tvNo'");
    }

    @Override
    public void unbind(T target)
    {
        target.rvList = null;
        target.tvNo =null;
    }
}
