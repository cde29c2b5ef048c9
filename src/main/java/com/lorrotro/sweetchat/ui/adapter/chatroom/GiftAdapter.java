/*
 * Draws one gift cell in the item_gift layout. A cell shows the gift image, price with a
 * price-type icon, name, points, owned quantity, selection state and up to three tag badges. Taps
 * on rl_layout go to the adapter's child-click listener, which decides what selection means. When
 * the model's isChecked is true, the cell shows the checked overlay and plays a scale animation on
 * the gift image.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;

import java.util.List;

import org.jsoup.helper.StringUtil;

public class GiftAdapter extends BaseMyQuickAdapter<GiftModel, BaseViewHolder> {

    public GiftAdapter(BaseActivity context, @Nullable List<GiftModel> data) {
        super(context, R.layout.item_gift, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftModel item) {
        ImageView ivGift = (ImageView) helper.getView(R.id.iv_gift);
        ImageView ivPriceType = helper.getView(R.id.iv_price_type);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvGiftName = helper.getView(R.id.tv_gift_name);
        RelativeLayout rlChecked = helper.getView(R.id.rl_checked);
        TextView tvHot = helper.getView(R.id.tv_hot);
        TextView tvGiftNum = helper.getView(R.id.tv_giftnum);

        ImageView ivGiftOne = helper.getView(R.id.iv_gift_one);
        ImageView ivGiftTwo = helper.getView(R.id.iv_gift_two);
        ImageView ivGiftThree = helper.getView(R.id.iv_gift_three);
        RelativeLayout rlLayout = helper.getView(R.id.rl_layout);
        // The whole cell is the clickable area reported to the child-click listener.
        helper.addOnClickListener(R.id.rl_layout);

        // Only a positive quantity shows the badge. For example, 3 shows "3", while 0 or a
        // negative value hides it.
        if (item.getQuantity() > 0) {
            tvGiftNum.setVisibility(View.VISIBLE);
            tvGiftNum.setText(""+item.getQuantity());
        } else {
            tvGiftNum.setVisibility(View.GONE);
        }
        // use_account 1 selects the wode_jinbi icon. Any other value selects the jewel icon.
        if(item.getUse_account() ==1){
            ivPriceType.setBackgroundResource(R.drawable.wode_jinbi);
        } else {
            ivPriceType.setBackgroundResource(R.drawable.room_gift_btn_ic_price_jewel);
        }
        ivPriceType.setVisibility(View.VISIBLE);

        // The main_touming_color value is passed as the placeholder while the gift image loads.
        loadImage(item.getGift_img(), ivGift, R.color.main_touming_color);
        tvPrice.setText(item.getPrice() + "");
        tvGiftName.setText(item.getGift_name());
        // Builds the points line from the integral string, a space, a plus sign and the points.
        // Points 10 gives the label text followed by " +10".
        tvHot.setText(mBaseActivity.getStrRes(R.string.integral) + " +" + item.getPoints_num());



        if (item.isChecked()) {
            rlChecked.setVisibility(View.VISIBLE);
            // The animation is loaded and started again on every bind while the item is checked,
            // so redrawing a checked cell replays it.
            Animation scaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_gift_select);
            ivGift.startAnimation(scaleAnimation);
        } else {
            rlChecked.setVisibility(View.GONE);
        }

        // jsoup's isBlank treats null, empty and whitespace-only strings as blank. A blank tag
        // hides its slot with INVISIBLE rather than GONE, so the slot still takes up its space.
        if(!StringUtil.isBlank(item.getTag_img_1())){
            loadImage(item.getTag_img_1(),ivGiftOne,R.drawable.touming);
            ivGiftOne.setVisibility(View.VISIBLE);
        } else {
            ivGiftOne.setVisibility(View.INVISIBLE);
        }
        if(!StringUtil.isBlank(item.getTag_img_2())){
            loadImage(item.getTag_img_2(),ivGiftTwo,R.drawable.touming);
            ivGiftTwo.setVisibility(View.VISIBLE);
        } else {
            ivGiftTwo.setVisibility(View.INVISIBLE);
        }
        if(!StringUtil.isBlank(item.getTag_img_3())){
            loadImage(item.getTag_img_3(),ivGiftThree,R.drawable.touming);
            ivGiftThree.setVisibility(View.VISIBLE);
        } else {
            ivGiftThree.setVisibility(View.INVISIBLE);
        }
    }
}
