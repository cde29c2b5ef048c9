// Stand-in for shizhefei ViewPagerIndicator: a fragment that builds its content only once it is first
// shown to the user. onCreateViewLazy is where a subclass calls setContentView and findViewById.
package com.shizhefei.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class LazyFragment extends Fragment {

    private FrameLayout root;
    private View contentView;
    private LayoutInflater inflater;
    private Bundle savedState;
    private boolean created;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedState = savedInstanceState;
        root = new FrameLayout(inflater.getContext());
        created = false;
        if (getUserVisibleHint()) {
            created = true;
            onCreateViewLazy(savedInstanceState);
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && root != null && !created) {
            created = true;
            onCreateViewLazy(savedState);
        }
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    public void setContentView(int layoutResID) {
        setContentView(inflater.inflate(layoutResID, root, false));
    }

    public void setContentView(View view) {
        root.removeAllViews();
        root.addView(view);
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        return contentView != null ? contentView.findViewById(id) : null;
    }
}
