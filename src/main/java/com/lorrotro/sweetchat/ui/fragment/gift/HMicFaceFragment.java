/*
 * Shows a given list of mic faces in a five-column grid. When a child view of an item is clicked,
 * it posts a SendMicFaceEvent carrying that item and reports the point "room_click_bq_send".
 * newInstance puts the list and a position into the arguments, and onCreate reads the list back
 * into micFaceList, which initView hands to the MicFaceAdapter. initListeners uses adapter, so it
 * must run after initView has created it, or it fails on null. Views are bound through ButterKnife
 * and unbound in onDestroyView.
 */
package com.lorrotro.sweetchat.ui.fragment.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.event.SendMicFaceEvent;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.ui.adapter.chatroom.MicFaceAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 麦表相关
 */

public class HMicFaceFragment extends BaseFragment {
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Holds the list read from the "data" argument in onCreate; it is shared with the adapter and
     * indexed directly by click position.
     */
    public List<MicFaceModel> micFaceList;
    public MicFaceAdapter adapter;

    @Override
    public void initViews() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root view gets no layout params from a container.
        View view = inflater.inflate(R.layout.fragment_mic_face_list, null);
        rootView = view;
        ButterKnife.bind(this, view);
        // Receives micFaceList as it stands after onCreate, which may be null if the "data"
        // argument was missing.
        adapter = new MicFaceAdapter(activity,micFaceList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
        rvList.setLayoutManager(gridLayoutManager);
        // Only the last value is non-zero, set to 12dp converted to pixels, so items are spaced on
        // one side only.
        rvList.addItemDecoration(new SpaceItemDecoration(0,0,0, SizeUtils.dp2px(12)));
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position is the adapter position of the clicked item, so it indexes the same
                    // list the adapter was given.
                    EventUtil.post(new SendMicFaceEvent(micFaceList.get(position)));
                    reportPoint("room_click_bq_send");
            }
        });
    }

    @Override
    public void initObservers() {

    }
    /**
     * Both values go into the arguments Bundle, so they are restored along with the fragment's
     * arguments.
     */
    public static HMicFaceFragment newInstance(ArrayList<MicFaceModel> data, int position) {
        HMicFaceFragment fragment = new HMicFaceFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putInt("position",position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        bundle.getInt("position");
        // getArguments must not be null here, so the fragment has to be created through
        // newInstance or given arguments some other way.
        micFaceList = (ArrayList<MicFaceModel>) bundle.getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by the base class is bound again, so rvList points into that view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvList once the view is gone.
        ButterKnife.unbind(this);
    }



}
