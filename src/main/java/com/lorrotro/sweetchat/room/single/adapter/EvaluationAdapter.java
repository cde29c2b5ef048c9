/*
 * Binds evaluation labels into item_evaluation rows, showing each label's text and its count, or
 * "0" when the count is null. Taps on a row go to a SingleEvaluationCallBack: a plain click calls
 * onEvaluationDislike and a long press calls onEvaluationLike. In select mode a label is drawn
 * selected when its is_show value is "1"; outside select mode the selected state is not set here.
 */
package com.lorrotro.sweetchat.room.single.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.SingleEvaluationCallBack;
import com.lorrotro.sweetchat.model.SingleEvaluationModel;

public class EvaluationAdapter extends BaseQuickAdapter<SingleEvaluationModel, BaseViewHolder> {

	public SingleEvaluationCallBack callBack;
	public boolean selectMode;

	/**
	 * The activity argument is not kept.
	 */
	public EvaluationAdapter(BaseActivity activity) {
		super(R.layout.item_evaluation);
	}

	@Override
	public void convert(BaseViewHolder helper, SingleEvaluationModel item) {

		// The position is captured at bind time, so both listeners report the position the row had
		// when it was last bound.
		final int position = helper.getAdapterPosition();
		final RelativeLayout rlTab = helper.getView(R.id.rl_tab);
		final TextView tvPeople = helper.getView(R.id.tv_people);
		final TextView tvTab = helper.getView(R.id.tv_tab);

		String count = item.getCount();
		if (count != null) {
			tvPeople.setText("" + count);
		} else {
			tvPeople.setText("0");
		}

		String label = item.getLabel();
		if (label != null) {
			tvTab.setText("" + label);
		}

		// Only "1" selects the tab; null or any other is_show value clears it.
		if (selectMode) {
			tvTab.setSelected("1".equals(item.getIs_show()));
		}

		rlTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (callBack != null) {
					callBack.onEvaluationDislike(position, item);
				}
			}
		});

		rlTab.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (callBack != null) {
					callBack.onEvaluationLike(position, item);
				}
				// Returning true consumes the long press, so the click listener does not also fire
				// for the same touch.
				return true;
			}
		});
	}

	public void setCallBack(SingleEvaluationCallBack callBack) {
		this.callBack = callBack;
	}

	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
	}
}
