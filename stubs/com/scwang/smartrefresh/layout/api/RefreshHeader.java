// Stand-in for SmartRefreshLayout 1.x: the view shown above the content while the user pulls and while a
// refresh runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
