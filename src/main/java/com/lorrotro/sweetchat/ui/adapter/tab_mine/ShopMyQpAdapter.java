/*
 * Binds each ShopHeadModel to an item_shop_qp row, showing its image, its name, its info text and
 * a checked overlay. Taps on the row root are reported through the adapter's item-child click
 * listener, which the owner registers.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;

import java.util.List;

public class ShopMyQpAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {


	public ShopMyQpAdapter(BaseActivity mActivity, @Nullable List<ShopHeadModel> data) {
		super(mActivity, R.layout.item_shop_qp, data);

	}

	@Override
	public void convert(BaseViewHolder helper, ShopHeadModel item) {
		RelativeLayout ll_all = helper.getView(R.id.ll_all);
		ImageView iv_image = helper.getView(R.id.iv_image);
		TextView tv_name = helper.getView(R.id.tv_name);
		TextView tv_price_time = helper.getView(R.id.tv_price_time);
		ImageView iv_tag = helper.getView(R.id.iv_tag);
		RelativeLayout rl_checked = helper.getView(R.id.rl_checked);
		// Registers ll_all for the adapter's item-child click callback, so selection handling
		// lives in the owner's listener, not here.
		helper.addOnClickListener(R.id.ll_all);

		// Both branches set visibility because rows are recycled, so a reused row must not keep
		// the previous item's overlay.
		if (item.isIschecked()) {
			rl_checked.setVisibility(View.VISIBLE);
		} else {
			rl_checked.setVisibility(View.GONE);
		}
		loadImage(item.getImg(), iv_image);
		tv_name.setText(item.getName());
		tv_price_time.setText(item.getInfo());


	}

}
