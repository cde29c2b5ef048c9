/*
 * Hosts a single HDocFragment inside the container Fl_Layout. initView inflates the layout, binds
 * it, reads the wowo_id argument and then calls loadDocFragment, so the child fragment is created
 * with that id. onCreateView and onDestroyView pair a ButterKnife bind with an unbind.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;

/**
 * @describe : 个人动态
 */
public class HUserDynamicFragment extends BaseFragment {

    public String wowoId;

    @Bind(R.id.Fl_Layout)
    public FrameLayout FlLayout;

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_dynamic, container, false);
        ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            // Stays null when there are no arguments or no such key, and that null is what
            // HDocFragment.newInstance then receives.
            wowoId = getArguments().getString("wowo_id");
        }

        loadDocFragment();

    }

    /**
     * Puts an HDocFragment into Fl_Layout through this fragment's child fragment manager; any exception
     * is only printed, and no fragment is added.
     */
    public final void loadDocFragment() {
        try {
            HDocFragment docFragment = HDocFragment.newInstance(wowoId);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // replace removes any fragment already in Fl_Layout first, so a repeated call leaves
            // one child rather than a stack.
            fragmentTransaction.replace(R.id.Fl_Layout, docFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initObservers() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds again against the view returned by the base class, so FlLayout refers to a view
        // inside the view this method returns.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; unbind nulls FlLayout so the fragment stops pointing into the
        // destroyed view.
        ButterKnife.unbind(this);
    }
}
