/*
 * Binds a grouped friend list in which each FriendBean's item type picks the layout: 0 is a friend
 * row, 1 the online-group header, 2 the offline-group header. The headers show counts that the
 * caller supplies through the two setters, because nothing here counts the data. Those counts must
 * therefore be set before the headers are bound. Friend rows get the same profile, room-entry and
 * offline-time handling as the flat list, plus a horizontal strip of level and medal images. Each
 * bind builds that strip's medal list and adapter afresh.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyMultiRecyclerAdapter;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * 好友列表适配器(带分组)
 */
public class FriendNewListAdapter extends BaseMyMultiRecyclerAdapter<FriendBean, BaseViewHolder> {

    public BaseActivity mActivity;
    /**
     * Online and offline totals live only in these fields and are read during header binding;
     * stale values show until the caller updates them and rebinds.
     */
    public int mOnLineNum;
    public int mOffLineNum;

    /**
     * Sums the two stored counts; for example, 3 online and 5 offline give 8, so the online header
     * reads "(3/8)".
     */
    public int getToTal() {
        return mOnLineNum + mOffLineNum;
    }

    public void setOffLineFriendNum(int num) {
        mOffLineNum = num;
    }

    public void setOnLineFriendNum(int num) {
        mOnLineNum = num;
    }

    /**
     * Types 1 and 2 share one header layout and differ only in the text convert writes; a type
     * with no registered layout here has no view to bind.
     */
    public FriendNewListAdapter(BaseActivity activity, List<FriendBean> data) {
        super(activity, data);
        mActivity = activity;
        addItemType(0, R.layout.msg_item_friend_list);
        addItemType(1, R.layout.msg_item_friend_list_new);
        addItemType(2, R.layout.msg_item_friend_list_new);
    }

    /**
     * 获得等级勋章信息列表
     */
    private List<MedalInfoModel> getMedalInfoList(FriendBean item) {
        List<MedalInfoModel> list = new ArrayList<>();
        if (null != item) {
            String wealthLevelImg = item.getWealth_level_img();
            if (!StringUtil.isBlank(wealthLevelImg)) {
                MedalInfoModel medalInfo = new MedalInfoModel();
                medalInfo.setImg(wealthLevelImg);
                list.add(medalInfo);
            }
            String charmLevelImg = item.getCharm_level_img();
            if (!StringUtil.isBlank(charmLevelImg)) {
                MedalInfoModel medalInfo = new MedalInfoModel();
                medalInfo.setImg(charmLevelImg);
                list.add(medalInfo);
            }
            String onlineLevelImg = item.getOnline_level_img();
            if (!StringUtil.isBlank(onlineLevelImg)) {
                MedalInfoModel medalInfo = new MedalInfoModel();
                medalInfo.setImg(onlineLevelImg);
                list.add(medalInfo);
            }
            List<MedalInfoModel> medalList = item.getUser_medal();
            if (null != medalList && medalList.size() > 0) {
                list.addAll(medalList);
            }
        }
        return list;
    }

    /**
     * 展示勋章
     */
    private void showMedalInfo(List<MedalInfoModel> medalList, RecyclerView recyclerView) {
        // A null view skips everything. Otherwise a new layout manager and MedalInfoAdapter are
        // made on every call, replacing whatever the recycled row had. The strip is made visible
        // even when the list is empty.
        if (null != recyclerView) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            //设置RecyclerView 布局
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            BaseQuickAdapter<MedalInfoModel, BaseViewHolder> mAdapter = new MedalInfoAdapter(mActivity);
            mAdapter.bindToRecyclerView(recyclerView);
            mAdapter.setNewData(medalList);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, FriendBean item) {
        try {
            // Header rows reuse the ins_txt_id view only; the other row views are neither looked
            // up nor bound for types 1 and 2.
            if (item.getItemType() == 1) {
                //在线好友数目
                TextView contact = (TextView) holder.getView(R.id.ins_txt_id);
                // Label text comes from the activity's string resource followed by
                // "(online/total)"; with 3 online and 5 offline, this gives the label plus
                // "(3/8)".
                contact.setText(mActivity.getStrRes(R.string.online_contacts) + "(" + mOnLineNum + "/" + getToTal() + ")");
            } else if (item.getItemType() == 2) {
                //离线好友数目
                TextView contact = (TextView) holder.getView(R.id.ins_txt_id);
                contact.setText(mActivity.getStrRes(R.string.offline_contacts) + "(" + mOffLineNum + "/" + getToTal() + ")");
            } else { //正常好友数据传递
                ImageView ivHead = (ImageView) holder.getView(R.id.iv_user_icon);
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HUserPageActivity.class);
                        intent.putExtra("wowoid", item.getWowo_id());
                        mActivity.launchActivity(intent);
                    }
                });

                //展示个性
                if (!StringUtils.isEmpty(item.getUser_sign())) {
                    holder.setText(R.id.tv_sign, item.getUser_sign());
                } else {
                    // The empty case is set to "" so a recycled row does not show the previous
                    // friend's signature.
                    holder.setText(R.id.tv_sign, "");
                }

                RelativeLayout rLlLayout = (RelativeLayout) holder.getView(R.id.rl_main);
                rLlLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HUserPageActivity.class);
                        intent.putExtra("wowoid", item.getWowo_id());
                        mActivity.launchActivity(intent);
                    }
                });

                loadCircleImage(item.getIcon_url(), ivHead);

                holder.setText(R.id.tv_nickname, item.getNickname());

                // Only sex 1 picks the boy icon; every other value shows the girl icon.
                if (item.getSex() == 1) { //男
                    holder.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
                } else {//女
                    holder.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
                }
                ImageView btn_room_id = (ImageView) holder.getView(R.id.btn_list_room_id);
                // Both branches set visibility because views are reused; an empty or null room id
                // hides the entry.
                if (TextUtils.isEmpty(item.getIn_room_id())) {
                    btn_room_id.setVisibility(View.GONE);
                } else {
                    btn_room_id.setVisibility(View.VISIBLE);
                }
                /***
                 * 房间入口
                 */
                btn_room_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RoomModel roomModel = new RoomModel();
                        roomModel.setRoom_id(item.getIn_room_id());
                        EventUtil.post(new ReadyJoinRoomEvent(mActivity, BaseJson.toJson(roomModel)));
                    }
                });
                // Reads the room button's visibility, so it must come after that is set. The
                // label is shown only when an offline time is present.
                TextView live_time_id = (TextView) holder.getView(R.id.live_time_id);
                if (btn_room_id.getVisibility() == View.VISIBLE) {
                    live_time_id.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.getOffline_time())) {
                        live_time_id.setVisibility(View.VISIBLE);
                        live_time_id.setText(item.getOffline_time());
                    } else {
                        live_time_id.setVisibility(View.GONE);
                    }
                }

                //展示勋章信息
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_level);
                // Collected per bind from the current item, so the badges always match the row
                // even after recycling.
                List<MedalInfoModel> medalList = getMedalInfoList(item);
                showMedalInfo(medalList, recyclerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
