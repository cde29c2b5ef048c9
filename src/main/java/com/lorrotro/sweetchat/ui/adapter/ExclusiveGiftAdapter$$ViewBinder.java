/*
 * Binds the four views that ExclusiveGiftAdapter's convert method writes to. bind looks each id up
 * in the row view passed as source, casts it and stores it in the adapter's public field, and
 * unbind sets the same four fields back to null. The target is the adapter itself rather than a
 * view holder, so each bind overwrites the views left by the previous row.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class ExclusiveGiftAdapter$$ViewBinder<T extends ExclusiveGiftAdapter> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The lookups are required ones: a missing id, or a view of another type, fails with the
        // quoted field description. The layout and the field types must therefore agree.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.ivTab = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tab, "field 'ivTab'"), R.id.iv_tab, "field 'ivTab'");
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.tvTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'"), R.id.tv_top, "field 'tvTop'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.ivTab = null;
        target.rvList = null;
        target.tvTop = null;
    }
}
