/*
 * Shows a centred dialog where the user picks three values, gold, people and box, each from its
 * own drop-down list, and confirms them together through a callback. The caller sets the start
 * model before the dialog is first shown, because onCreate reads its coin, people and flag lists
 * only once. The callback may be set any time before confirm. Tapping a frame toggles its list and
 * closes the others, and picking a row stores the value, shows it in the frame and closes the
 * list. Confirm passes the values on only when none is blank, and dismissing also unbinds the
 * views.
 */
package com.lorrotro.sweetchat.room.box.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.BoxStartCallBack;
import com.lorrotro.sweetchat.callback.PlateStartCallBack;
import com.lorrotro.sweetchat.model.PlateStartModel;
import com.lorrotro.sweetchat.room.plate.adapter.PlateStartGoldAdapter;
import com.lorrotro.sweetchat.room.plate.adapter.PlateStartPeopleAdapter;

import java.util.List;

import org.jsoup.helper.StringUtil;

public class BoxStartDialog extends Dialog {

	/**
	 * Context for inflation, the list adapters, their layout managers and the toast.
	 */
	public BaseActivity activity;

	/**
	 * Each list pairs a View (vGold, vPeople, vBox) with its RecyclerView. The two are always
	 * shown and hidden together, so the View's visibility alone tells whether that list is open.
	 */
	@Bind(R.id.v_gold)
	public View vGold;
	@Bind(R.id.tv_gold_num)
	public TextView tvGoldNum;
	@Bind(R.id.fl_gold)
	public FrameLayout flGold;
	@Bind(R.id.v_people)
	public View vPeople;
	@Bind(R.id.tv_people_num)
	public TextView tvPeopleNum;
	@Bind(R.id.fl_people)
	public FrameLayout flPeople;
	@Bind(R.id.v_box)
	public View vBox;
	@Bind(R.id.tv_box_num)
	public TextView tvBoxNum;
	@Bind(R.id.fl_box)
	public FrameLayout flBox;
	@Bind(R.id.tv_determine)
	public TextView tvDetermine;
	@Bind(R.id.tv_cancel)
	public TextView tvCancel;
	@Bind(R.id.rv_gold)
	public RecyclerView rvGold;
	@Bind(R.id.rv_people)
	public RecyclerView rvPeople;
	@Bind(R.id.rv_box)
	public RecyclerView rvBox;
	@Bind(R.id.rl_all)
	public RelativeLayout rlAll;

	/**
	 * Empty until a row of the matching list is picked; confirm treats an empty or whitespace-only
	 * value as not chosen.
	 */
	public String selectedGold = "";
	public String selectedPeople = "";
	public String selectedBox = "";

	/**
	 * Source of the three option lists. It is read only in onCreate, so setting it after the first
	 * show does not change the lists.
	 */
	public PlateStartModel startModel;
	public BoxStartCallBack callBack;

	public BoxStartDialog(@NonNull BaseActivity activity) {
		super(activity, R.style.dialog_style);
		this.activity = activity;
	}

	/**
	 * Runs super.dismiss first, then releases the views bound in onCreate. An unbind error is
	 * printed and ignored.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		try {
			ButterKnife.unbind(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		if (window != null) {
			// Window features must be requested before setContentView, so this comes ahead of
			// setting the content. FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's window
			// reach the windows behind it.
			window.requestFeature(Window.FEATURE_NO_TITLE);
			window.setFlags(
					WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
					WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		}

		// Inflated without a parent; the dialog's window becomes its parent when setContentView
		// runs at the end.
		View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_box_start, null);
		ButterKnife.bind(this, contentView);

		// All list and click wiring sits in one try. If any step throws, the content is still set
		// below, but the steps after the failure stay unwired.
		try {
			rvGold.setLayoutManager(new LinearLayoutManager(activity));
			rvGold.setHasFixedSize(true);
			PlateStartGoldAdapter goldAdapter = new PlateStartGoldAdapter(activity);
			goldAdapter.setMode(1);
			// A pick reports two strings. The gold list uses the first, shows it in its frame and
			// closes the list.
			goldAdapter.setCallback(new PlateStartCallBack() {
				@Override
				public void onPlateStarted(String goldString, String peopleString) {
					try {
						selectedGold = goldString;
						tvGoldNum.setText(goldString);
						vGold.setVisibility(View.GONE);
						rvGold.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onPlateStartClick() {

				}

				@Override
				public void onPlateStartCancel() {

				}
			});
			goldAdapter.bindToRecyclerView(rvGold);

			rvPeople.setLayoutManager(new LinearLayoutManager(activity));
			rvPeople.setHasFixedSize(true);
			PlateStartPeopleAdapter peopleAdapter = new PlateStartPeopleAdapter(activity);
			peopleAdapter.setMode(1);
			peopleAdapter.setCallback(new PlateStartCallBack() {
				@Override
				public void onPlateStarted(String goldString, String peopleString) {
					try {
						// The people list takes the second string.
						selectedPeople = peopleString;
						tvPeopleNum.setText(peopleString);
						vPeople.setVisibility(View.GONE);
						rvPeople.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onPlateStartClick() {

				}

				@Override
				public void onPlateStartCancel() {

				}
			});
			peopleAdapter.bindToRecyclerView(rvPeople);

			rvBox.setLayoutManager(new LinearLayoutManager(activity));
			rvBox.setHasFixedSize(true);
			// The box list reuses the people adapter, so its picked value also arrives as the
			// second string.
			PlateStartPeopleAdapter boxAdapter = new PlateStartPeopleAdapter(activity);
			boxAdapter.setMode(1);
			boxAdapter.setCallback(new PlateStartCallBack() {
				@Override
				public void onPlateStarted(String goldString, String peopleString) {
					try {
						selectedBox = peopleString;
						tvBoxNum.setText(peopleString);
						vBox.setVisibility(View.GONE);
						rvBox.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onPlateStartClick() {

				}

				@Override
				public void onPlateStartCancel() {

				}
			});
			boxAdapter.bindToRecyclerView(rvBox);

			// The lists are filled only here, from coin, people and flag respectively.
			if (startModel != null) {
				List<String> goldList = startModel.getCoin();
				List<String> peopleList = startModel.getPeople();
				List<String> boxList = startModel.getFlag();
				goldAdapter.setNewData(goldList);
				peopleAdapter.setNewData(peopleList);
				boxAdapter.setNewData(boxList);
			}

			// A tap on rlAll closes whichever lists are open.
			rlAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (vGold.getVisibility() == View.VISIBLE) {
						vGold.setVisibility(View.GONE);
						rvGold.setVisibility(View.GONE);
					}
					if (vPeople.getVisibility() == View.VISIBLE) {
						vPeople.setVisibility(View.GONE);
						rvPeople.setVisibility(View.GONE);
					}
					if (vBox.getVisibility() == View.VISIBLE) {
						vBox.setVisibility(View.GONE);
						rvBox.setVisibility(View.GONE);
					}
				}
			});
			// Closes the other two lists first, then toggles this one, so at most one list is
			// open. With people open, a tap here closes people and opens gold; a second tap closes
			// gold.
			flGold.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (vPeople.getVisibility() == View.VISIBLE) {
						vPeople.setVisibility(View.GONE);
						rvPeople.setVisibility(View.GONE);
					}
					if (vBox.getVisibility() == View.VISIBLE) {
						vBox.setVisibility(View.GONE);
						rvBox.setVisibility(View.GONE);
					}
					if (vGold.getVisibility() == View.VISIBLE) {
						vGold.setVisibility(View.GONE);
						rvGold.setVisibility(View.GONE);
					} else {
						vGold.setVisibility(View.VISIBLE);
						rvGold.setVisibility(View.VISIBLE);
					}
				}
			});
			// Same close-others-then-toggle pattern, for the people list.
			flPeople.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (vGold.getVisibility() == View.VISIBLE) {
						vGold.setVisibility(View.GONE);
						rvGold.setVisibility(View.GONE);
					}
					if (vBox.getVisibility() == View.VISIBLE) {
						vBox.setVisibility(View.GONE);
						rvBox.setVisibility(View.GONE);
					}
					if (vPeople.getVisibility() == View.VISIBLE) {
						vPeople.setVisibility(View.GONE);
						rvPeople.setVisibility(View.GONE);
					} else {
						vPeople.setVisibility(View.VISIBLE);
						rvPeople.setVisibility(View.VISIBLE);
					}
				}
			});
			flBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (vGold.getVisibility() == View.VISIBLE) {
						vGold.setVisibility(View.GONE);
						rvGold.setVisibility(View.GONE);
					}
					if (vPeople.getVisibility() == View.VISIBLE) {
						vPeople.setVisibility(View.GONE);
						rvPeople.setVisibility(View.GONE);
					}
					if (vBox.getVisibility() == View.VISIBLE) {
						vBox.setVisibility(View.GONE);
						rvBox.setVisibility(View.GONE);
					} else {
						vBox.setVisibility(View.VISIBLE);
						rvBox.setVisibility(View.VISIBLE);
					}
				}
			});
			// With gold and people chosen but box still empty, the toast shows and the dialog
			// stays open. With all three set, the callback gets gold, people and box in that order
			// and the dialog closes. With no callback set, the tap changes nothing.
			tvDetermine.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (StringUtil.isBlank(selectedGold) || StringUtil.isBlank(selectedPeople)
							|| StringUtil.isBlank(selectedBox)) {
						Toast.makeText(activity, R.string.box_select_no, Toast.LENGTH_SHORT).show();
						return;
					}
					if (callBack != null) {
						callBack.onBoxStart(selectedGold, selectedPeople, selectedBox);
						dismiss();
					}
				}
			});
			tvCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}


		// Runs after the wiring, so the bound views are already configured, and it still runs when
		// the wiring threw.
		setContentView(contentView);
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			Window dialogWindow = getWindow();
			if (dialogWindow != null) {
				// Runs on every show, once the window exists, so these sizes are reapplied each
				// time the dialog appears.
				WindowManager.LayoutParams lp = dialogWindow.getAttributes();
				if (lp != null) {
					lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;//布局高度
					lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//布局宽度
					lp.gravity = Gravity.CENTER;//弹窗位置
					dialogWindow.setAttributes(lp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setStartModel(PlateStartModel startModel) {
		this.startModel = startModel;
	}

	public void setCallBack(BoxStartCallBack callBack) {
		this.callBack = callBack;
	}
}
