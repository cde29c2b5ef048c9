/*
 * Binds visitor users into item_visit_list_new rows. For each row, convert builds a badge list
 * with getMedalInfoList and hands it to showMedalInfo for the row's nested horizontal list. It
 * then fills the avatar, nickname, gender icon and last visit time. A tap on the row opens
 * HUserPageActivity for the visitor, passing its id under the extra key wowoid, and logs the
 * own_fangke_fangke statistics point.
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
 * 功能描述：个人中心访客列表的展示adapter
 */
public class NewVisitListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {

    /**
     * Activity used for layout managers, badge adapters, launching the profile page and logging
     * the point.
     */
    public BaseActivity mContext;


    public NewVisitListAdapter(BaseActivity context, @Nullable List<UserModel> data) {
        super(context, R.layout.item_visit_list_new, data);
        this.mContext = context;
    }

    //获取等级图标组合信息
    private List<MedalInfoModel> getMedalInfoList(UserModel userModel) {
        // Entries go wealth, charm and online level image, then medals; blank URLs are skipped,
        // and a null user or null medal list adds nothing. Example: all three URLs set and no
        // medals give three entries.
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
        // Without an rv_level view in the row, no badges are shown and nothing else changes.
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
        // Attached first so the data set next appears in this row's list.
        adapter.bindToRecyclerView(rvLevelHeader);
        adapter.setNewData(dataList);
        rvLevelHeader.setVisibility(View.VISIBLE);
    }


    @Override
    public void convert(BaseViewHolder helper, final UserModel item) {
        // Any exception in binding is printed, and the remaining steps for this row are not run.
        try {
            RecyclerView rvLevel = helper.getView(R.id.rv_level);
            //等级信息
            List<MedalInfoModel> medalInfoList = getMedalInfoList(item);
            showMedalInfo(medalInfoList, rvLevel);

            ImageView iv_icon = helper.getView(R.id.iv_icon);
            TextView tv_nickname = helper.getView(R.id.tv_nickname);
            ImageView iv_sex = helper.getView(R.id.iv_sex);
            LinearLayout ll_all = helper.getView(R.id.ll_all);
            TextView tv_visit_time = helper.getView(R.id.tv_visit_time);

            loadCircleImage(item.getIcon_url(), iv_icon);
            tv_nickname.setText(item.getNickname());

            LogUtil.logLongTagged("xxx", "Vist性别=====" + item.getSex());

            // Sex 1 shows the boy icon; any other value shows the girl icon.
            if (item.getSex() == 1) {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            // The model's last time string is shown as it is, without formatting.
            tv_visit_time.setText(item.getLast_time());

            // Set again each time the row is bound; the captured item decides which user's page
            // opens.
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    mContext.launchActivity(intent);
                    // A failure while logging the point is printed after the page has already been
                    // launched.
                    try {

                        mContext.goPoint("own_fangke_fangke");//访问统计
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
