/*
 * Lets the user pick up to three evaluation labels from item_evaluation rows, tracking the picks
 * in selectedLabels keyed by model id with the label text as value. Each bind redraws the selected
 * state from that map, and each click toggles the id in or out and updates the tab view directly.
 * getSelectedLabels returns the map field itself rather than a copy.
 */
package com.lorrotro.sweetchat.room.single.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.SingleEvaluationModel;

import java.util.HashMap;
import java.util.Map;

public class EvaluationEndAdapter extends BaseQuickAdapter<SingleEvaluationModel, BaseViewHolder> {

	public BaseActivity activity;
	public Map<String, String> selectedLabels;

	public EvaluationEndAdapter(BaseActivity activity) {
		super(R.layout.item_evaluation);
		this.activity = activity;
		selectedLabels = new HashMap<>();
	}

	@Override
	public void convert(BaseViewHolder helper, final SingleEvaluationModel item) {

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
		// Selection is read from the map rather than from the model, so a recycled row shows the
		// right state for the item now bound to it.
		tvTab.setSelected(selectedLabels.containsKey(item.getId()));

		rlTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// Deselecting is always allowed, even when three labels are already held.
					if (selectedLabels.containsKey(item.getId())) {
						selectedLabels.remove(item.getId());
						tvTab.setSelected(false);
					} else {
						// at most three labels can be selected
						if (selectedLabels.size() <= 2) {
							selectedLabels.put(item.getId(), item.getLabel());
							tvTab.setSelected(true);
						} else {
							activity.showToast(activity.getString(R.string.single_three));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public Map<String, String> getSelectedLabels() {
		return selectedLabels;
	}
}
