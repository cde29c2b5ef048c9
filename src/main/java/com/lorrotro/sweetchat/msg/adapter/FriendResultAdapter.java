/*
 * Binds UserModel results into rows that show the avatar, nickname, gender icon, a horizontal
 * strip of level and medal badges, and the signature. It sets no click listeners, so any tap
 * handling has to come from elsewhere. Badges are gathered into a list in a fixed order and shown
 * through a MedalInfoAdapter that is created for each bind. Exceptions during binding are printed
 * and swallowed.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * 好友列表适配器
 */
public class FriendResultAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {

    /**
     * Used as the context for the badge strip's layout manager and MedalInfoAdapter.
     */
    public BaseActivity mActivity;

    public FriendResultAdapter(BaseActivity activity, int layoutResId, List<UserModel> data) {
        super(activity, layoutResId, data);
        mActivity = activity;
    }

    /**
     * 获得等级勋章信息列表
     */
    private List<MedalInfoModel> getMedalInfoList(UserModel item) {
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
        // Skipped when the view is null; otherwise the layout manager and adapter are rebuilt each
        // call, and the strip is shown even with no badges.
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
    public void convert(BaseViewHolder helper, UserModel item) {
        try {
            ImageView ivHead = (ImageView) helper.getView(R.id.iv_user_icon);

            loadCircleImage(item.getIcon_url(), ivHead);

            helper.setText(R.id.tv_nickname, item.getNickname());

            // Any sex value other than 1 shows the girl icon.
            if (item.getSex() == 1) { //男
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
            } else {//女
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
            }

            //展示勋章信息
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_level);
            List<MedalInfoModel> medalList = getMedalInfoList(item);
            showMedalInfo(medalList,recyclerView);

            // An empty or null signature clears the view; the "" + prefix turns the value into a
            // String before it is set.
            if (TextUtils.isEmpty(item.getUser_sign())) {
                helper.setText(R.id.tv_user_sign, "");
            } else {
                helper.setText(R.id.tv_user_sign, "" + item.getUser_sign());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
