/*
 * Binds users into item_follow_list_new rows. For each row, convert builds a badge list with
 * getMedalInfoList and shows it in the row's nested horizontal list through showMedalInfo. It then
 * fills the avatar, nickname, gender icon and signature. A tap on the row opens HUserPageActivity
 * for that user and logs a statistics point chosen by followType, which the owner sets through
 * setFollowType. The field is read when the tap happens, so a later change also affects rows
 * already bound.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * 功能描述：个人中心软件关注显示文字的展示adapter
 */
public class NewFollowListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {

    /**
     * Activity used for layout managers, badge adapters, launching the profile page and logging
     * statistics points.
     */
    public BaseActivity mContext;
    /**
     * 1 selects the fans statistic on tap; any other value, including the default 0, selects the
     * follow statistic.
     */
    public int followType;


    public NewFollowListAdapter(BaseActivity context, @Nullable List<UserModel> data) {
        super(context, R.layout.item_follow_list_new, data);
        this.mContext = context;
    }

    //获取等级图标组合信息
    private List<MedalInfoModel> getMedalInfoList(UserModel userModel) {
        // Order is wealth, charm and online level image, then the user's medals; blank URLs are
        // skipped and a null user yields an empty list. Example: blank wealth, set charm and
        // online, and two medals give four entries.
        List<MedalInfoModel> list = new ArrayList<>();
        if (userModel != null) {
            String wealthUrl = userModel.getWealth_level_img();
            if (!StringUtil.isBlank(wealthUrl)) {
                MedalInfoModel wealthMedalInfo = new MedalInfoModel();
                wealthMedalInfo.setImg(wealthUrl);
                list.add(wealthMedalInfo);
            }

            String charmUrl = userModel.getCharm_level_img();
            if (!StringUtil.isBlank(charmUrl)) {
                MedalInfoModel charmMedalInfo = new MedalInfoModel();
                charmMedalInfo.setImg(charmUrl);
                list.add(charmMedalInfo);
            }

            String sqUrl = userModel.getOnline_level_img();
            if (!StringUtil.isBlank(sqUrl)) {
                MedalInfoModel sqMedalInfo = new MedalInfoModel();
                sqMedalInfo.setImg(sqUrl);
                list.add(sqMedalInfo);
            }
            //勋章数据
            List<MedalInfoModel> informationList = userModel.getUser_medal();
            if (informationList != null && informationList.size() > 0) {
                list.addAll(informationList);
            }
        }
        return list;
    }

    //图标等级
    private void showMedalInfo(List<MedalInfoModel> dataList, RecyclerView rvLevelHeader) {
        // A row layout without rv_level gets no badges and no other change.
        if (rvLevelHeader == null) {
            return;
        }
        //横向显示
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLevelHeader.setLayoutManager(manager);
        rvLevelHeader.setHasFixedSize(true);
        //介绍图标的顺序：财富等级图、魅力等级图、社区等级图、用户勋章
        BaseQuickAdapter<MedalInfoModel, BaseViewHolder> adapter = new MedalInfoAdapter(mContext);
        // The adapter is attached first so the data set next goes straight into this row's list.
        adapter.bindToRecyclerView(rvLevelHeader);
        adapter.setNewData(dataList);
        // Made visible even when the list is empty.
        rvLevelHeader.setVisibility(View.VISIBLE);
    }


    public void setFollowType(int followType) {
        this.followType = followType;
    }


    @Override
    public void convert(BaseViewHolder helper, final UserModel item) {
        // Any exception while binding is printed, and the steps after it are skipped for this row.
        try {
            RecyclerView rvLevel = helper.getView(R.id.rv_level);
            //等级信息
            List<MedalInfoModel> medalInfoList = getMedalInfoList(item);
            showMedalInfo(medalInfoList, rvLevel);

            ImageView iv_icon = helper.getView(R.id.iv_icon);
            TextView tv_nickname = helper.getView(R.id.tv_nickname);
            ImageView iv_sex = helper.getView(R.id.iv_sex);
            LinearLayout ll_all = helper.getView(R.id.ll_all);
            TextView tv_user_info = helper.getView(R.id.tv_user_info);

            loadCircleImage(item.getIcon_url(), iv_icon);
            tv_nickname.setText(item.getNickname());

            LogUtil.logLongTagged("xxx", "Vist性别=====" + item.getSex());

            // 1 gives the boy icon; every other value, 0 included, gives the girl icon.
            if (item.getSex() == 1) {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }


            if (!StringUtils.isEmpty(item.getUser_sign())) {
                tv_user_info.setText(item.getUser_sign());
            } else {
                // Cleared explicitly so a recycled row does not keep the previous user's
                // signature.
                tv_user_info.setText("");
            }

            // The listener is replaced on every bind and captures this row's item, so a tap opens
            // the user bound last.
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    mContext.launchActivity(intent);
                    try {
                        // A failure while logging the point is printed and does not undo the
                        // launch above.
                        if (followType == 1) {
                            mContext.goPoint("own_fensi_head");//个人中心粉丝头像统计
                        } else {
                            mContext.goPoint("own_guanzhu_head");//个人中心关注头像统计
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
