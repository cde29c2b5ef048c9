/*
 * Gives the list adapter library's load-more footer its layout and the ids of its loading and
 * failure views.
 */
package com.lorrotro.sweetchat.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lorrotro.sweetchat.R;

/**
 * 列表底部的加载更多：加载中显示转圈，失败显示“加载失败”，到底不显示
 */
public class MyLoadMoreView extends LoadMoreView {

    @Override
    protected int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        // No view id is given for the end state.
        return 0;
    }
}
