/*
 * Base for fragments that can be asked to reload their content through refreshData.
 */
package com.lorrotro.sweetchat.msg.fragment;

import com.lorrotro.sweetchat.base.BaseFragment;

public abstract class BaseHasPullToRefreshFragment extends BaseFragment {
    public abstract void refreshData();
}
