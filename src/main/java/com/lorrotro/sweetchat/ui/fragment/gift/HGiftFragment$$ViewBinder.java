/*
 * Binds the required rv_list view of the gift list layout into the fragment's rvList field as a
 * RecyclerView, and sets that field back to null on unbind.
 */
package com.lorrotro.sweetchat.ui.fragment.gift;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HGiftFragment$$ViewBinder<T extends HGiftFragment> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View)finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView)finder.castView(view, R.id.rv_list, "field 'rvList'");
    }

    @Override
    public void unbind(T target)
    {
        target.rvList = null;
    }
}
