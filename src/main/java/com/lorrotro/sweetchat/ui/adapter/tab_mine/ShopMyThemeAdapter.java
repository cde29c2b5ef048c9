/*
 * Binds each ShopHeadModel to an item_shop_theme row, showing a rounded image, the name, the info
 * text and a checked overlay. Taps on the row root are reported through the adapter's item-child
 * click listener, which the owner sets.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;

import java.util.List;

public class ShopMyThemeAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {
	public BaseActivity mActivity;


	public ShopMyThemeAdapter(BaseActivity mActivity, @Nullable List<ShopHeadModel> data) {
		super(mActivity, R.layout.item_shop_theme, data);
		this.mActivity = mActivity;
	}

	@Override
	public void convert(BaseViewHolder helper, ShopHeadModel item) {
		RelativeLayout ll_all = helper.getView(R.id.ll_all);
		ImageView iv_image = helper.getView(R.id.iv_image);
		TextView tv_name = helper.getView(R.id.tv_name);
		TextView tv_price_time = helper.getView(R.id.tv_price_time);
		ImageView iv_tag = helper.getView(R.id.iv_tag);
		RelativeLayout rl_checked = helper.getView(R.id.rl_checked);

		helper.addOnClickListener(R.id.ll_all);

		// This is set in both branches so that a recycled row does not keep the previous item's
		// overlay state.
		if (item.isIschecked()) {
			rl_checked.setVisibility(View.VISIBLE);
		} else {
			rl_checked.setVisibility(View.GONE);
		}
		// The corner radius is 10dp converted to pixels for the current screen; at a density of
		// 2.0 that is 20px.
		loadRoundImage(item.getImg(), iv_image, SizeUtils.dp2px(10));
		tv_name.setText(item.getName());
		tv_price_time.setText(item.getInfo());

	}

}
