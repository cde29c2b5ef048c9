/*
 * Centered message dialog whose buttons depend on dialogType, which onCreate reads along with the
 * text fields, so the setters must be called before the dialog is created. Type 1 shows cancel and
 * ok, with ok reporting labelId; type 2 adds a remind toggle whose state ok reports; any other
 * value shows one lone button. Confirming buttons call onInfoLoaded with an InfoCallBackModel,
 * while close and cancel call onInfoClick; those buttons then dismiss the dialog, and dismiss
 * unbinds the ButterKnife views.
 */
package com.lorrotro.sweetchat.room.single.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.SingleInfoCallBack;
import com.lorrotro.sweetchat.model.InfoCallBackModel;

public class SingleInfoDialog extends Dialog {
	@Bind(R.id.iv_close)
	public ImageView ivClose;
	@Bind(R.id.tv_info)
	public TextView tvInfo;
	@Bind(R.id.tv_cancel)
	public TextView tvCancel;
	@Bind(R.id.tv_ok)
	public TextView tvOk;
	@Bind(R.id.tv_one)
	public TextView tvOne;
	@Bind(R.id.ll_btn)
	public LinearLayout llBtn;
	@Bind(R.id.tv_remind)
	public TextView tvRemind;

	public BaseActivity activity;
	// 1: cancel and ok buttons; 2: cancel and ok buttons with a remind toggle; otherwise a single button
	public int dialogType;
	public String info;
	public String cancelText;
	public String confirmText;
	public String labelId;
	/**
	 * Toggle state that type 2 reports on confirm.
	 */
	public boolean remindChecked;
	public SingleInfoCallBack callBack;

	public SingleInfoDialog(@NonNull BaseActivity activity) {
		// R.style.dialog_style is passed as the dialog theme.
		super(activity, R.style.dialog_style);
		this.activity = activity;
	}

	public void setConfirmText(String confirmText) {
		this.confirmText = confirmText;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// If the unbind throws, the exception is logged and dismissal has already happened.
		try {
			ButterKnife.unbind(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = this.getWindow();
		this.setCanceledOnTouchOutside(true);
		if (window != null) {
			window.requestFeature(Window.FEATURE_NO_TITLE);
			window.setBackgroundDrawable(new ColorDrawable(0));
		}
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_single_info, null);
		// A failure anywhere in binding or setup is logged, and setContentView below still runs
		// with whatever was configured before the failure.
		try {
			ButterKnife.bind(this, view);
			if (info != null)
				tvInfo.setText(info);

			ivClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callBack != null)
						callBack.onInfoClick();
					// The close icon reports onInfoClick for every dialog type.
					dismiss();
				}
			});

			switch (dialogType) {
				case 1:
					if (cancelText != null)
						tvCancel.setText(cancelText);
					if (confirmText != null)
						tvOk.setText(confirmText);

					tvOne.setVisibility(View.GONE);
					tvRemind.setVisibility(View.GONE);
					tvCancel.setVisibility(View.VISIBLE);
					tvOk.setVisibility(View.VISIBLE);

					tvCancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (callBack != null)
								callBack.onInfoClick();
							dismiss();
						}
					});

					tvOk.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (callBack != null) {
								InfoCallBackModel model = new InfoCallBackModel();
								// A null labelId leaves label_id unset on the model.
								if (labelId != null)
									model.setLabel_id(labelId);
								callBack.onInfoLoaded(model);
							}
							dismiss();
						}
					});
					break;
				case 2:
					if (cancelText != null)
						tvCancel.setText(cancelText);
					if (confirmText != null)
						tvOk.setText(confirmText);

					// The toggle starts unchecked, keeping the flag and the view's selected state
					// in step.
					remindChecked = false;
					tvRemind.setSelected(false);

					tvOne.setVisibility(View.GONE);
					tvCancel.setVisibility(View.VISIBLE);
					tvOk.setVisibility(View.VISIBLE);
					tvRemind.setVisibility(View.VISIBLE);

					tvCancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (callBack != null)
								callBack.onInfoClick();
							dismiss();
						}
					});

					tvOk.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (callBack != null) {
								InfoCallBackModel model = new InfoCallBackModel();
								// Reports the toggle state as it is at the moment of the tap.
								model.setGoRemind(remindChecked);
								callBack.onInfoLoaded(model);
							}
							dismiss();
						}
					});

					tvRemind.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Flips the flag and mirrors it in the view's selected state; this
							// toggle does not dismiss the dialog.
							if (remindChecked) {
								remindChecked = false;
								v.setSelected(false);
							} else {
								remindChecked = true;
								v.setSelected(true);
							}
						}
					});
					break;
				default:
					// The default branch also covers 0, the field's value when setDialogType was
					// never called.
					if (confirmText != null)
						tvOne.setText(confirmText);

					tvCancel.setVisibility(View.GONE);
					tvOk.setVisibility(View.GONE);
					tvRemind.setVisibility(View.GONE);
					tvOne.setVisibility(View.VISIBLE);

					tvOne.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (callBack != null) {
								// The lone button sends an empty model, with neither label id nor
								// remind flag set.
								InfoCallBackModel model = new InfoCallBackModel();
								callBack.onInfoLoaded(model);
							}
							dismiss();
						}
					});
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(view);
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = this.getWindow();
		if (window != null) {
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
			// Full width, content height and center gravity place the dialog in the middle of the
			// screen.
			wl.gravity = Gravity.CENTER;// 设置对话框大小
			window.setAttributes(wl);
		}
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public void setDialogType(int dialogType) {
		this.dialogType = dialogType;
	}

	public void setCancelText(String cancelText) {
		this.cancelText = cancelText;
	}

	public void setCallBack(SingleInfoCallBack callBack) {
		this.callBack = callBack;
	}

}
