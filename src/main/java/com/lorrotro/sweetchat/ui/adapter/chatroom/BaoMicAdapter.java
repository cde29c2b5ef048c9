/*
 * Lists chat room users as rows, each with a round avatar, nickname, signature, sex icon, a check
 * mark when the user is selected, and a horizontal strip of medal images. The constructor stores
 * the room context: mic places, action, micnum, roomid, the admin and lineup id lists, and
 * room_type. Of these, convert reads only micPlaceModels. Tapping the avatar opens the user's
 * page, keyed by their wowo_id. Taps on ll_all go through the base adapter's child-click listener
 * to whatever the host screen registers.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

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
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class BaoMicAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {

    public BaseActivity mContext;
    /**
     * The initial values of action, micnum and room_type are always replaced by constructor
     * arguments, since this class has only one constructor.
     */
    public String action = "userlist";

    public List<MicPlaceModel> micPlaceModels;
    public int micnum = -999;
    public String roomid;
    public List<String> admin_ids;
    public List<String> lineup_list;
    public int room_type = 0;

    public BaoMicAdapter(BaseActivity context, @Nullable List<UserModel> data, List<MicPlaceModel> micPlaceModels, String action, int micnum, String roomid, List<String> admin_ids, List<String> lineup_list, int room_type) {
        super(context, R.layout.item_bao_mic_list, data);
        mContext = context;
        this.micPlaceModels = micPlaceModels;
        this.action = action;
        this.micnum = micnum;
        this.roomid = roomid;
        this.admin_ids = admin_ids;
        this.lineup_list = lineup_list;
        this.room_type = room_type;
    }

    /**
     * Builds a new horizontal layout manager and MedalInfoAdapter on every call, so a recycled
     * row's strip is fully replaced on each bind. A null view is skipped. The strip is made
     * visible even when the list is empty.
     */
    private void showMedalInfo(List<MedalInfoModel> list, RecyclerView rv_medal) {
        if (rv_medal != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rv_medal.setLayoutManager(layoutManager);
            rv_medal.setHasFixedSize(true);
            BaseQuickAdapter<MedalInfoModel, BaseViewHolder> adapter = new MedalInfoAdapter(mContext);
            adapter.bindToRecyclerView(rv_medal);
            adapter.setNewData(list);
            rv_medal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects medals in a fixed order: the wealth, charm and online level images, each only when
     * not blank, then every entry of the user's own medal list. For example, a user with a blank
     * charm image and two medals yields four entries: wealth, online, then the two medals. A null
     * user gives an empty list.
     */
    private List<MedalInfoModel> getMedalInfoList(UserModel item) {
        List<MedalInfoModel> list = new ArrayList<>();
        if (item != null) {
            String wealth_level_img = item.getWealth_level_img();
            // jsoup's StringUtil.isBlank treats null, empty and whitespace-only strings as blank,
            // so a missing image adds nothing.
            if (!StringUtil.isBlank(wealth_level_img)) {
                MedalInfoModel medalinfo = new MedalInfoModel();
                medalinfo.setImg(wealth_level_img);
                list.add(medalinfo);
            }

            String charm_level_img = item.getCharm_level_img();
            if (!StringUtil.isBlank(charm_level_img)) {
                MedalInfoModel medalinfo = new MedalInfoModel();
                medalinfo.setImg(charm_level_img);
                list.add(medalinfo);
            }
            String online_level_img = item.getOnline_level_img();
            if (!StringUtil.isBlank(online_level_img)) {
                MedalInfoModel medalinfo = new MedalInfoModel();
                medalinfo.setImg(online_level_img);
                list.add(medalinfo);
            }
            List<MedalInfoModel> user_medal = item.getUser_medal();
            if (user_medal != null && user_medal.size() > 0) {
                list.addAll(user_medal);
            }
        }
        return list;
    }

    @Override
    public void convert(BaseViewHolder helper, UserModel item) {

        ImageView ivIcon = helper.getView(R.id.iv_btn);
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        loadCircleImage(item.getIcon_url(), ivIcon);
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_sign, item.getUser_sign());
        // Both branches set rl_checked because rows are recycled and must not keep a previous
        // user's check mark.
        if(item.isSelect()){
            helper.getView(R.id.rl_checked).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.rl_checked).setVisibility(View.GONE);
        }
        // Any sex value other than 1, including 0, gets the ic_chatroom_gender_gril drawable.
        if (item.getSex() == 1) {
            //male
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }

        RecyclerView rv_level = helper.getView(R.id.rv_level);
        List<MedalInfoModel> medalInfoModels = getMedalInfoList(item);
        showMedalInfo(medalInfoModels, rv_level);
        for (int i = 0; i < micPlaceModels.size(); i++) {
            if (micPlaceModels.get(i).getIs_null() != 1) {
                micPlaceModels.get(i).getMic_wowo_id().equals(item.getWowo_id());
            }
        }
        for (int i = 0; i < micPlaceModels.size(); i++) {
            if (micPlaceModels.get(i).getIs_null() != 1) {
                micPlaceModels.get(i).getMic_wowo_id().equals(item.getWowo_id());
            }
        }

        // The listener captures this bind's item, and convert replaces it on every bind, so a
        // recycled avatar opens the user it currently shows.
        helper.getView(R.id.iv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                intent.putExtra("wowoid", item.getWowo_id());
                mContext.launchActivity(intent);
            }
        });

        // This only registers ll_all for child clicks; what a tap does depends on the child-click
        // listener set on this adapter.
        helper.addOnClickListener(R.id.ll_all);

    }


}
