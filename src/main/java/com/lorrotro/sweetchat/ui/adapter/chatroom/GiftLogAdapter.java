/*
 * Draws the room's gift history rows in the item_room_giftlist layout. Each row shows the sender's
 * avatar and name, the recipient's name, the gift, its time, count and price, and a price-type
 * icon. For a random gift, an extra section shows the gift that was revealed. The avatar and
 * sender name open the sender's user page, and the recipient name opens the recipient's, each
 * through launchActivity with a "wowoid" extra.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.GiftLogModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.List;

public class GiftLogAdapter extends BaseMyQuickAdapter<GiftLogModel, BaseViewHolder> {


    public GiftLogAdapter(BaseActivity context, @Nullable List<GiftLogModel> data) {
        super(context, R.layout.item_room_giftlist, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftLogModel item) {

        // Logs the adapter position on every bind under the test_position tag.
        LogUtil.debug("test_position","重绘====="+helper.getAdapterPosition());

        loadCircleImage(item.getIcon_url(), (ImageView) helper.getView(R.id.iv_icon), R.drawable.ic_defalt_head);//头像

        helper.setText(R.id.tv_m_nickname, item.getM_nickname());//用户名字

        helper.setText(R.id.tv_to_nickname, item.getTo_nickname());//赠送对象名字

        helper.setText(R.id.tv_gift_name, item.getGift_name());//礼物名

        helper.setText(R.id.tv_date, item.getGift_time());//赠送时间

        // The count appears only above one. For example, 5 shows "x5", while 1 or 0 clears the
        // text so a recycled row does not keep an old count.
        if (item.getGift_num() > 1) {
            helper.setText(R.id.tv_gift_num, "x" + item.getGift_num());//数量

        } else {
            helper.setText(R.id.tv_gift_num, "");//数量

        }

        loadImage(item.getGift_icon(), (ImageView) helper.getView(R.id.iv_gift_icon));//图标

        // Only is_random_gift equal to 1 fills and shows the revealed-gift section. Every other
        // value hides it.
        if (item.getIs_random_gift() == 1) {
            helper.setText(R.id.tv_gift_random_name, item.getOpen_gift_name());//惊喜礼物名字

            loadImage(item.getOpen_gift_icon(), (ImageView) helper.getView(R.id.iv_gift_random_icon));//惊喜礼物图标

            helper.getView(R.id.ll_gift_random).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_gift_random).setVisibility(View.GONE);//惊喜礼物部分

        }

        helper.setText(R.id.tv_price, item.getPrice() + "");//礼物价格

        // use_account 2 selects the task_disable_jewel drawable. Any other value, including 1,
        // selects jinbi_icon.
        if (item.getUse_account() == 2) {
            loadImage(R.drawable.task_disable_jewel, (ImageView) helper.getView(R.id.iv_price));

        } else {

            loadImage(R.drawable.jinbi_icon, (ImageView) helper.getView(R.id.iv_price));

        }


        // The listener captures this bind's item, so the tap opens the page of the sender
        // currently shown in the row.
        helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);

                intent.putExtra("wowoid", item.getM_wowoid());


                launchActivity(intent);
            }
        });



        // Same target as the avatar tap: the sender's wowo id.
        helper.getView(R.id.tv_m_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);

                intent.putExtra("wowoid", item.getM_wowoid());


                launchActivity(intent);
            }
        });


        // Uses the recipient's wowo id, so this tap opens the recipient's page rather than the
        // sender's.
        helper.getView(R.id.tv_to_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);

                intent.putExtra("wowoid", item.getTo_wowoid());


                launchActivity(intent);
            }
        });


    }
}
