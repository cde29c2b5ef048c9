/*
 * A base for holders used with TAdapter rather than RecyclerView. The context comes from
 * setContext. createView inflates getLayoutId and then calls initViews, so subclasses look up
 * their views in rootView and fill them per item in bindData. The scroll, recycle and adapter
 * hooks do nothing unless a subclass overrides them.
 */
package com.lorrotro.sweetchat.msg.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorrotro.sweetchat.msg.adapter.TAdapter;
import com.lorrotro.sweetchat.msg.inter.IScrollStateListener;

public abstract class TViewHolder implements IScrollStateListener {
    public Context context;
    public View rootView;

    public void setContext(Context context) {
        this.context = context;
    }

    public View createView(LayoutInflater inflater) {
        // With a null root, the layout-params attributes on the layout's root are not applied.
        rootView = inflater.inflate(getLayoutId(), null);
        initViews();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void bindData(Object item);

    public void onScrollStateChanged(int newState) {

    }

    @Override
    public void onScrollIdle() {

    }

    public void onRecycle() {

    }

    /**
     * 自定义Holder在这里可以根据Adapter做一些逻辑（如联动）
     */
    public void onAttachAdapter(TAdapter adapter) {

    }
}
