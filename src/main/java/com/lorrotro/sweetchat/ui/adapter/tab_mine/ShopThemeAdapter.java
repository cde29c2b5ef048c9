/*
 * Binds each ShopHeadModel to an item_shop_theme row. Each row shows a rounded image, the name,
 * the info text, an optional tag badge, a currency icon whose selected state follows num_type, and
 * a checked overlay. Every conditional view state is written on both branches, so reused rows
 * carry nothing over from earlier items. Taps on the row root reach the owner through the
 * item-child click listener.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;

import java.util.List;

public class ShopThemeAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {
	public BaseActivity mActivity;


	public ShopThemeAdapter(BaseActivity mActivity, @Nullable List<ShopHeadModel> data) {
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
		ImageView iv_price = helper.getView(R.id.iv_price);
		helper.addOnClickListener(R.id.ll_all);
		//设置商品的标签
		if (StringUtils.isEmpty(item.getTag_url())) {
			iv_tag.setVisibility(View.GONE);
		} else {
			loadImage(item.getTag_url(), iv_tag);
			iv_tag.setVisibility(View.VISIBLE);
		}

		//设置商品的货币图标
		if (item.getNum_type() == 1) {
			iv_price.setSelected(true);
		} else {
			iv_price.setSelected(false);
		}
		iv_price.setVisibility(View.VISIBLE);


		if (item.isIschecked()) {
			rl_checked.setVisibility(View.VISIBLE);
		} else {
			rl_checked.setVisibility(View.GONE);
		}
		// The corner radius is 10dp in pixels for the current display; at density 3.0 that is
		// 30px.
		loadRoundImage(item.getImg(), iv_image, SizeUtils.dp2px(10));
		tv_name.setText(item.getName());
		tv_price_time.setText(item.getInfo());

	}

}
