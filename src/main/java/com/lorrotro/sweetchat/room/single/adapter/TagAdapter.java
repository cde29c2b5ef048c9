/*
 * Holds a list of evaluation models and inflates an item_tag_flow view showing each model's label,
 * for placement in a FlowLayout. An item counts as selected only in select mode and only when its
 * is_show value is "1".
 */
package com.lorrotro.sweetchat.room.single.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.SingleEvaluationModel;
import com.lorrotro.sweetchat.room.single.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> {

	public List<SingleEvaluationModel> items;
	public LayoutInflater inflater;
	public boolean selectMode;

	public TagAdapter(BaseActivity activity) {
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * A null list counts as empty.
	 */
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public List<SingleEvaluationModel> getItems() {
		// With no list set this returns a new empty list, so adding to it does not change the
		// adapter.
		return items != null ? items : new ArrayList<>();
	}

	/**
	 * Requires a list set through setItems and a position within its size.
	 */
	public SingleEvaluationModel getItem(int position) {
		return items.get(position);
	}

	public View createTagView(FlowLayout parent, int position, SingleEvaluationModel model) {
		// Inflated with attachToRoot false, taking layout params from the parent while leaving the
		// caller to add the view.
		View view = inflater.inflate(R.layout.item_tag_flow, parent, false);
		TextView textView = view.findViewById(R.id.tv_tag_flow);
		// With a null model the view keeps the layout's default text.
		if (model != null) {
			textView.setText(model.getLabel());
		}
		return view;
	}

	public boolean isItemSelected(int position, SingleEvaluationModel model) {
		return selectMode && model != null && "1".equals(model.getIs_show());
	}

	public void onItemViewBound(int position, View view) {
	}

	public void setOnDataChangedListener(OnDataChangedListener listener) {
	}

	public void setItems(List<SingleEvaluationModel> items) {
		this.items = items;
	}

	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
	}

	public interface OnDataChangedListener {
	}
}
