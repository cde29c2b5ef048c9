/*
 * Adds run-once deferred loading to BaseFragment. lazyLoad is called from three visibility signals
 * and runs initEvents only when the view exists, the fragment is visible to the user and not
 * hidden, and initEvents has not yet run for this view.
 */
package com.lorrotro.sweetchat.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lorrotro.sweetchat.model.user.UserModel;

/**
 * 懒加载 Fragment：视图建好后 initViews、initListeners、initData（设置回调）、initObservers 立即执行，
 * initEvents（发起请求）在第一次对用户可见时执行一次
 */
public abstract class BaseLazyFragment extends BaseFragment {
    public boolean isEventsLoaded = false;

    public abstract void inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset each time the view is built, so a fragment whose view is rebuilt loads its events
        // again.
        isEventsLoaded = false;
        inflateLayout(inflater, container, savedInstanceState);
    }

    public void initEvents() {
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Handles ViewPager page switches; the hint can arrive while rootView is still null, in
        // which case lazyLoad does nothing and onResume tries again.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Handles show/hide fragment transactions.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        // Handles first display and returning to the screen.
        super.onResume();
        lazyLoad();
    }

    public void lazyLoad() {
        if (!isEventsLoaded && rootView != null && getUserVisibleHint() && !isHidden()) {
            isEventsLoaded = true;
            initEvents();
        }
    }

    public UserModel getUser() {
        return user;
    }

    public void closeLoading() {
        dismissLoading();
    }

    public void goToPoint(String point) {
        reportPoint(point);
    }

    public void launchActivity(Intent intent) {
        activity.launchActivity(intent);
    }

    public void launchActivity2(Intent intent) {
        launchIntent(intent);
    }

    public void launchActivity3(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }
}
