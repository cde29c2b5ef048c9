// Stand-in for SmartRefreshLayout 1.x: the refresh layout as handed to an OnRefreshListener.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    ViewGroup getLayout();
}
