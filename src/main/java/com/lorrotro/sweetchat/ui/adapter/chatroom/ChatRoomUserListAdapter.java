/*
 * Fills the chat room's online user list. Each UserModel row shows an avatar, nickname, signature,
 * gender icon and a horizontal strip of level images and medals. Tapping the avatar always opens
 * HUserPageActivity for that user. Tapping the row does the same unless action is "invite_mic"; in
 * that mode it checks the user against the seat list and posts InviteMicEvent for micnum. Binding
 * and row clicks are each wrapped in a try block that logs and drops any exception, so a bad row
 * is left partly filled instead of crashing the list.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.chatroom.InviteMicEvent;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class ChatRoomUserListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {

    public BaseActivity mContext;
    /**
     * Seat snapshot from the constructor, used only in invite_mic mode to tell whether a user is
     * already seated; nothing here refreshes it.
     */
    public List<MicPlaceModel> micPlaceModels;
    public int[] micIconID = new int[]{
            R.drawable.ic_chatroom_userlist_mike1, R.drawable.ic_chatroom_userlist_mike2,
            R.drawable.ic_chatroom_userlist_mike3, R.drawable.ic_chatroom_userlist_mike4,
            R.drawable.ic_chatroom_userlist_mike5, R.drawable.ic_chatroom_userlist_mike6,
            R.drawable.ic_chatroom_userlist_mike7, R.drawable.ic_chatroom_userlist_mike8
    };

    public List<String> admin_ids;
    /**
     * Mode switch that the constructor always overwrites. Any value other than "invite_mic" makes
     * a row tap open the profile page; a null value throws in the click handler and is caught
     * there.
     */
    public String action = "userlist";

    /**
     * Seat number carried in InviteMicEvent; the constructor replaces the -999 default.
     */
    public int micnum = -999;

    public String roomid;

    public int room_type=0;

    public ChatRoomUserListAdapter(BaseActivity mContext,@Nullable List<UserModel> data,List<MicPlaceModel> micPlaceModels,String action,int micnum,String roomid,List<String> admin_ids,int room_type) {
        super(mContext, R.layout.item_online_list, data);
        this.mContext = mContext;
        this.micPlaceModels = micPlaceModels;
        this.action = action;
        this.micnum = micnum;
        this.roomid = roomid;
        this.admin_ids = admin_ids;
        this.room_type = room_type;
    }



    /**
     * Builds the medal strip in a fixed order: wealth, charm and online level images, then the
     * user's own medals. Blank image strings are skipped. For example, wealth "a", a blank charm,
     * online "b" and two medals yield four entries: a, b, medal 1, medal 2. A null user gives an
     * empty list.
     */
    private List<MedalInfoModel> getMedalInfoList(UserModel userModel){

        List<MedalInfoModel> infoModels = new ArrayList<>();

        if (userModel!=null){
            String wealth_level_img = userModel.getWealth_level_img();
            // jsoup's isBlank is true for null as well as for whitespace, so a missing image and
            // an empty one are treated alike.
            if (!StringUtil.isBlank(wealth_level_img)){
                MedalInfoModel model = new MedalInfoModel();
                model.setImg(wealth_level_img);
                infoModels.add(model);
            }

            String charm_level_img = userModel.getCharm_level_img();
            if (!StringUtil.isBlank(charm_level_img)){
                MedalInfoModel model = new MedalInfoModel();
                model.setImg(charm_level_img);
                infoModels.add(model);
            }

            String online_level_img = userModel.getOnline_level_img();
            if (!StringUtil.isBlank(online_level_img)){
                MedalInfoModel model = new MedalInfoModel();
                model.setImg(online_level_img);
                infoModels.add(model);
            }

            List<MedalInfoModel> user_medal = userModel.getUser_medal();
            if (user_medal!=null){
                if (user_medal.size()>0){
                    infoModels.addAll(user_medal);
                }
            }
        }


        return infoModels;
    }

    /**
     * 用户勋章列表
     * @param medalInfo
     * @param rv_chatroom_msg_level
     */
    private void showMedalInfo(List<MedalInfoModel> medalInfo, RecyclerView rv_chatroom_msg_level ){
        if (rv_chatroom_msg_level!=null){
            // A new layout manager and MedalInfoAdapter are created on every bind, because the
            // nested RecyclerView is recycled with the row and must show this row's medals.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_chatroom_msg_level.setLayoutManager(linearLayoutManager);
            rv_chatroom_msg_level.setHasFixedSize(true);
            MedalInfoAdapter adapter =  new MedalInfoAdapter(mContext);
            adapter.bindToRecyclerView(rv_chatroom_msg_level);
            adapter.setNewData(medalInfo);
            // Made visible even when the medal list is empty.
            rv_chatroom_msg_level.setVisibility(View.VISIBLE);
        }
    }




    @Override
    public void convert(BaseViewHolder helper, UserModel item) {
        ImageView iv_gender = helper.getView(R.id.iv_sex);


        RecyclerView rv_chatroom_msg_level = helper.getView(R.id.rv_level);

        try {
            loadCircleImage(item.getIcon_url(),helper.getView(R.id.img_head));

            helper.setText(R.id.tv_nickname,item.getNickname());


            helper.setText(R.id.tv_sign,item.getUser_sign());

            // Only sex 1 gets the boy icon; any other value, including 0, falls to the girl icon.
            if (item.getSex()==1){
                iv_gender.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            }else {
                iv_gender.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            showMedalInfo(getMedalInfoList(item),rv_chatroom_msg_level);


            helper.getView(R.id.img_head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    mContext.launchActivity(intent);
                }
            });

            helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        if (action.equals("invite_mic")) {

                            boolean is_inMic = false;
                            // Scans every seat without stopping at the first match. Seats with
                            // is_null 1 are skipped as empty, so only occupied seats have their
                            // mic_wowo_id compared.
                            for (int i = 0; i < micPlaceModels.size(); i++) {
                                if (micPlaceModels.get(i).getIs_null() != 1) {
                                    if (micPlaceModels.get(i).getMic_wowo_id().equals(item.getWowo_id())) {
                                        is_inMic = true;
                                    }
                                }
                            }

                            // The master check runs first, so a master who is also seated gets the
                            // master message, not the already-on-mic one. A null identity throws
                            // here and is caught below.
                            if (item.getIdentity().equals("master")) {
                                showToast(mContext.getStrRes(R.string.bunengbaofangzhushan_0341181d7a6bbb620e698f56265fa6d1));
                            } else if (is_inMic) {
                                showToast(mContext.getStrRes(R.string.tayijingzaimaishang_0a31c9e3081b6dce951a7e700e3b7520));
                            } else {

                                // Only a non-master user who holds no seat reaches this point; the
                                // event carries the seat number given to the constructor.
                                EventUtil.post(new InviteMicEvent(micnum,item.getWowo_id()));
                            }
                        }else {
                            Intent intent = new Intent(mContext, HUserPageActivity.class);
                            intent.putExtra("wowoid", item.getWowo_id());
                            mContext.launchActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Because the error is swallowed here, a failed tap does nothing visible.
                        LogUtil.logLongTagged("在线列表","Catch住在线列表点击闪退");
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.logLongTagged("在线列表","Catch住在线列表异常");
        }

    }

}
