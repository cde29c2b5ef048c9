/*
 * Binds UserModel search results into item_user_search_request rows showing the avatar, nickname,
 * a gender icon, the signature and a horizontal strip of medals. On each bind it builds the medal
 * list from the model's wealth, charm and online level images plus its user_medal list. It then
 * hands that list to a fresh MedalInfoAdapter on the row's nested RecyclerView. Tapping the row
 * opens HUserPageActivity with the user's wowo_id and then passes a point key to goPoint.
 */
package com.lorrotro.sweetchat.ui.adapter.search;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class SearchUserRequestAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {

    /**
     * Typed activity reference used for goPoint, launchActivity and the medal strip's layout
     * manager; the Intent below uses the base class's mContext.
     */
    public BaseActivity mActivity;

    public SearchUserRequestAdapter(BaseActivity activity, @Nullable List<UserModel> data) {
        super(activity, R.layout.item_user_search_request, data);
        this.mActivity = activity;
    }

    /**
     * 获取勋章信息集合
     */
    private List<MedalInfoModel> getMedalInfoList(UserModel model) {
        // The order of adds fixes the display order: wealth, charm and online level images, then
        // the user_medal entries. A blank level image is skipped, and a null model gives an empty
        // list, never null. For example, a user with only a charm image and two medals gives three
        // entries, with charm first.
        List<MedalInfoModel> medalInfoModels = new ArrayList<>();

        if (model != null) {
            //获取等级勋章信息
            String wealth_level_img = model.getWealth_level_img();
            if (!StringUtil.isBlank(wealth_level_img)) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(wealth_level_img);
                medalInfoModels.add(medalInfoModel);
            }

            //获取魅力等级勋章信息
            String charm_level_img = model.getCharm_level_img();
            if (!StringUtil.isBlank(charm_level_img)) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(charm_level_img);
                medalInfoModels.add(medalInfoModel);
            }

            //获取在线等级勋章信息
            String online_level_img = model.getOnline_level_img();
            if (!StringUtil.isBlank(online_level_img)) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(online_level_img);
                medalInfoModels.add(medalInfoModel);
            }

            //获取其它勋章信息
            List<MedalInfoModel> medal = model.getUser_medal();
            if (medal != null && medal.size() > 0) {
                medalInfoModels.addAll(medal);
            }
        }
        return medalInfoModels;
    }

    /**
     * Skips goPoint when the activity is null or finishing, and logs any exception from it, so the
     * row click still completes.
     */
    private void point() {
        try {
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.goPoint("home_search_click_user_inRoom");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the view is null. Otherwise it installs a new horizontal
     * LinearLayoutManager and a new MedalInfoAdapter on every bind, so a recycled row drops its
     * previous adapter and shows only this user's medals. The strip is made visible even when the
     * list is empty.
     */
    private void showMedalInfo(List<MedalInfoModel> medalInfo, RecyclerView medal) {
        if (medal != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            medal.setLayoutManager(layoutManager);
            medal.setHasFixedSize(true);
            BaseQuickAdapter<MedalInfoModel, BaseViewHolder> hListLevelAdapter = new MedalInfoAdapter(mActivity);
            // bindToRecyclerView attaches the new adapter to the strip; setNewData then gives it
            // the list built for this user.
            hListLevelAdapter.bindToRecyclerView(medal);
            hListLevelAdapter.setNewData(medalInfo);
            medal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, final UserModel item) {

        // A failure at any step is logged, and the rest of this bind is skipped.
        try {
            RecyclerView medalList = helper.getView(R.id.rv_level);
            showMedalInfo(getMedalInfoList(item), medalList);

            ImageView ivIcon = helper.getView(R.id.iv_user_icon);
            loadCircleImage(item.getIcon_url(), ivIcon);
            helper.setText(R.id.tv_nickname, item.getNickname());
            ImageView sex = helper.getView(R.id.iv_sex);
            // Only sex 1 gets the boy icon; every other value gets the other drawable.
            if (item.getSex() == 1) {
                sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            helper.setText(R.id.tv_user_sign, item.getUser_sign() == null ? "" : item.getUser_sign());

            helper.getView(R.id.rl_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    // The launch goes through mActivity's launchActivity, and point runs only
                    // after that call returns.
                    mActivity.launchActivity(intent);
                    point();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
