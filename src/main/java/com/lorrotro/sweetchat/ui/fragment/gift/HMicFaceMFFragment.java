/*
 * Shows mic faces in a four-column grid where one face can be marked as selected. A click on an
 * item's child view posts a SendMicFaceMFEvent carrying the face and this fragment's position,
 * then marks that face selected in the adapter. The fragment also subscribes to that same event on
 * the main thread. When an event comes from a fragment with a different position, it clears its
 * own selection, so among fragments with distinct positions only the one clicked last keeps a
 * mark. It registers with EventUtil in initView and unregisters in onDestroy.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.event.SendMicFaceMFEvent;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.ui.adapter.chatroom.MicFaceMFAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 麦表相关
 */

public class HMicFaceMFFragment extends BaseFragment {
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    public List<MicFaceModel> micFaceList;
    public MicFaceMFAdapter adapter;
    /**
     * Tags events posted from this fragment and is compared with incoming events. It is read from
     * the "position" argument in onCreate.
     */
    public int position;

    @Override
    public void initViews() {

    }
    /**
     * Runs on the main thread. Example: pages 0 and 1 exist and a face is clicked on page 1, so
     * the event carries 1. Page 0 sees 1 != 0 and clears its selection, while page 1 keeps its own
     * mark because the positions match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceMFEvent(SendMicFaceMFEvent event){
        try {
            if (event!=null&&event.getmPosition()!=position){
                // An empty id is passed as the "no selection" value before the grid is redrawn.
                adapter.setSelectId("");
                adapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mic_face_list, null);
        rootView = view;
        ButterKnife.bind(this, view);
        // Registration starts delivery of SendMicFaceMFEvent to the subscriber method above.
        EventUtil.register(this);
        adapter = new MicFaceMFAdapter(activity,micFaceList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        rvList.setLayoutManager(gridLayoutManager);
        // All four spacing values are zero, so items sit edge to edge.
        rvList.addItemDecoration(new SpaceItemDecoration(0,0,0,0));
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
                try {
                    MicFaceModel faceModel = micFaceList.get(position);
                    // The event is posted before the local selection is set, so subscribed
                    // fragments with other positions clear their marks.
                    EventUtil.post(new SendMicFaceMFEvent(faceModel,HMicFaceMFFragment.this.position));
                    // Selection is keyed by the face's id, not by its index.
                    HMicFaceMFFragment.this.adapter.setSelectId(faceModel.getId());
                    HMicFaceMFFragment.this.adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initObservers() {

    }
    public static HMicFaceMFFragment newInstance(ArrayList<MicFaceModel> data, int position) {
        HMicFaceMFFragment fragment = new HMicFaceMFFragment();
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
        // Positions should be unique across the sibling fragments for the clearing logic in the
        // subscriber to separate them.
        position = bundle.getInt("position");
        micFaceList = (ArrayList<MicFaceModel>) bundle.getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy rather than onDestroyView, so events are still
        // received between the two.
        EventUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }



}
