/*
 * Shows one page of gifts for an account as a four-column grid and keeps at most one gift checked
 * across the pages that share that account. A tap checks the gift locally and posts two events. A
 * SelectGiftEvent goes to other subscribers, and a RefreshGiftStateEvent makes every other page
 * with the same account clear its checks. onCreate reads the arguments set by newInstance, and the
 * event bus registration made in initView is dropped in onDestroy.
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
import com.lorrotro.sweetchat.event.RefreshGiftStateEvent;
import com.lorrotro.sweetchat.event.SelectGiftEvent;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HGiftFragment extends BaseFragment {

    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Page index of this fragment, distinct from the item position that click handlers receive.
     */
    public int position;
    public List<GiftModel> gifts;
    public GiftAdapter adapter;
    /**
     * Account key matched against RefreshGiftStateEvent. "2" survives only when there are no
     * arguments at all, because a bundle without use_account yields null.
     */
    public String useAccount = "2";

    public static HGiftFragment newInstance(ArrayList<GiftModel> gifts, int position, String use_account) {
        HGiftFragment fragment = new HGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", gifts);
        bundle.putInt("position", position);
        bundle.putString("use_account", use_account);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectGiftEvent(SelectGiftEvent event) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // HGiftFragment.this.position is needed because the click parameter named
                    // position shadows the field: the first is the page, the second is the item.
                    EventUtil.post(new SelectGiftEvent(HGiftFragment.this.position, position, gifts.get(position)));
                    EventUtil.post(new RefreshGiftStateEvent(useAccount, HGiftFragment.this.position));
                    // The tapped page updates its own checks directly. Everything is cleared, only
                    // the tapped item is checked, and the adapter is given the list again so it
                    // redraws.
                    for (int i = 0; i < gifts.size(); i++) {
                        gifts.get(i).setChecked(false);
                    }
                    gifts.get(position).setChecked(true);
                    HGiftFragment.this.adapter.setNewData(gifts);
                    reportPoint("home_msg_friend_gift_click_gift");
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
        if (bundle != null) {
            try {
                useAccount = bundle.getString("use_account");
                position = bundle.getInt("position");
                gifts = (ArrayList<GiftModel>) bundle.getSerializable("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    // clears the selection when another page of the same account selected a gift
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGiftStateEvent(RefreshGiftStateEvent event) {
        try {
            // The sender also receives its own refresh event, but its position equals the event's,
            // so its new check survives. A null useAccount never matches. Example: for pages 0 and
            // 1 of account "2", a tap on page 1 clears page 0 only.
            if (event != null && event.getUse_account() != null && event.getUse_account().equals(useAccount) && event.getmPosition() != position) {
                for (int i = 0; i < gifts.size(); i++) {
                    gifts.get(i).setChecked(false);
                }
                adapter.setNewData(gifts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }
}
