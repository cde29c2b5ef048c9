/*
 * Shows one page of bag gifts as a four-column grid and keeps one selection across all pages
 * through the event bus. newInstance stores the gift list and page index in the arguments,
 * onCreate reads them, and initView registers the fragment and builds the adapter over that same
 * list. A tap posts a SelectBagGiftEvent, and every registered page handles it by updating its
 * checked flags, the sender included.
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
import com.lorrotro.sweetchat.event.SelectBagGiftEvent;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HBagGiftFragment extends BaseFragment {

    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Page index taken from the arguments; it is compared with the page carried by each selection
     * event.
     */
    public int page;
    public List<GiftModel> gifts;
    public GiftAdapter adapter;

    public static HBagGiftFragment newInstance(ArrayList<GiftModel> gifts, int position) {
        HBagGiftFragment fragment = new HBagGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", gifts);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each page first clears all its checks, then only the page whose index matches checks the
     * tapped item again. Example: with pages 0 and 1, tapping index 2 on page 1 leaves page 0
     * fully unchecked and page 1 with only item 2 checked. The event index has to lie within this
     * page's list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectBagGiftEvent(SelectBagGiftEvent event) {

        for (int i = 0; i < gifts.size(); i++) {
            gifts.get(i).setChecked(false);
        }
        if (event.getPage() == page) {
            gifts.get(event.getIndex()).setChecked(true);
        }
        adapter.setNewData(gifts);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The event carries this page's index, the tapped position and the gift itself. No
                // check state changes here; the fragment's own subscriber applies the change when
                // the event comes back.
                EventUtil.post(new SelectBagGiftEvent(page, position, gifts.get(position)));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_giftlist, null);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroy, so the fragment keeps receiving selection
        // events until it is destroyed.
        EventUtil.register(this);
        adapter = new GiftAdapter(activity, gifts);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        page = bundle.getInt("position");
        gifts = (ArrayList<GiftModel>) bundle.getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view returned by the base implementation; onDestroyView unbinds it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
