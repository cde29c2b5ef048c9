/*
 * Finds the required iv_head view in the bound source and casts it to an ImageView in the
 * fragment's ivHead field. On unbind it sets that field back to null so the fragment no longer
 * references the view.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class UserHeadFragment$$ViewBinder<T extends UserHeadFragment> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View)finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = (ImageView)finder.castView(view, R.id.iv_head, "field 'ivHead'");
    }

    @Override
    public void unbind(T target)
    {
        target.ivHead = null;
    }
}
