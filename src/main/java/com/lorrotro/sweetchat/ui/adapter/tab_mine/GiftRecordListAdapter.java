/*
 * Binds GiftRecordListModel entries into item_gift_record_list rows: the giver's avatar and
 * nickname, the gift image, a "name x quantity" line, charm and points lines with localized
 * labels, and the add time. Tapping the avatar opens HUserPageActivity for that record's wowo id.
 * mContext and launchActivity are not declared in this class; they are inherited from its
 * superclass.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.GiftRecordListModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import java.util.List;

/**
 * 送礼记录列表
 */

public class GiftRecordListAdapter extends BaseMyQuickAdapter<GiftRecordListModel, BaseViewHolder> {
    public GiftRecordListAdapter(BaseActivity mActivity, @Nullable List<GiftRecordListModel> data) {
        super(mActivity, R.layout.item_gift_record_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final GiftRecordListModel item) {
        ImageView ivIcon = (helper.getView(R.id.iv_icon));
        TextView tvNickname = (helper.getView(R.id.tv_nickname));
        ImageView ivGiftIconV = (helper.getView(R.id.iv_gift_icon));
        TextView tvGiftNameNum = (helper.getView(R.id.tv_gift_name_num));
        TextView tvMeili = (helper.getView(R.id.tv_meili));
        TextView tvJifen = (helper.getView(R.id.tv_jifen));
        TextView tvData = (helper.getView(R.id.tv_data));

        loadCircleImage(item.getIcon_url(), ivIcon);
        loadImage(item.getGift_img(), ivGiftIconV);
        tvNickname.setText(item.getNickname());
        // The name and quantity are joined by a bare "x"; for example, gift "Rose" with quantity 3
        // shows "Rosex3".
        tvGiftNameNum.setText(item.getGift_name() + "x" + item.getQuantity());
        // The label is followed directly by the number, with no separator; for example, label
        // "Charm" and 50 show "Charm50".
        tvMeili.setText(mContext.getString(R.string.meilizhi) + item.getCharm_num());
        tvJifen.setText(mContext.getString(R.string.jifen) + item.getPoints_num());
        // Only the avatar is clickable. The final item lets the listener capture this row's
        // record.
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                intent.putExtra("wowoid", item.getWowo_id());
                launchActivity(intent);
            }
        });
        tvData.setText(item.getAdd_time());
    }
}
