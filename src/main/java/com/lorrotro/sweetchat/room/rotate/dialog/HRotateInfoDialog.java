/*
 * Shows a dialog where the user fills four, six or eight text slots, then either previews them in
 * a game dialog or hands them to a callback. Callers set infoCount, languageList and callBack
 * before the first show(), because onCreate reads them once to pick the frame and prefill the
 * slots. The submit button sets submitted to block repeat sends. Over EventBus, RotateInviteEvent
 * clears that flag and marks flagged slots, and RotateEndEvent closes the dialog. EventBus
 * registration follows onStart and onStop.
 */
package com.lorrotro.sweetchat.room.rotate.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.RotateInfoCallBack;
import com.lorrotro.sweetchat.event.RotateEndEvent;
import com.lorrotro.sweetchat.event.RotateInviteEvent;
import com.lorrotro.sweetchat.model.LanguageModel;
import com.lorrotro.sweetchat.model.RotateInfoModel;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * Uses the app's AlertDialogStyle theme, and keeps its state in public fields so the caller and
 * the view binder can write them.
 */
public class HRotateInfoDialog extends Dialog {

    @Bind(R.id.tv_determine)
    public TextView tvDetermine;
    @Bind(R.id.tv_cancel)
    public TextView tvCancel;
    @Bind(R.id.tv_see)
    public TextView tvSee;
    @Bind(R.id.ll_info_one)
    public LinearLayout llInfoOne;
    @Bind(R.id.ll_info_two)
    public LinearLayout llInfoTwo;
    @Bind(R.id.ll_info_three)
    public LinearLayout llInfoThree;
    @Bind(R.id.ll_info_four)
    public LinearLayout llInfoFour;
    @Bind(R.id.ll_info_five)
    public LinearLayout llInfoFive;
    @Bind(R.id.ll_info_six)
    public LinearLayout llInfoSix;
    @Bind(R.id.ll_info_seven)
    public LinearLayout llInfoSeven;
    @Bind(R.id.ll_info_eight)
    public LinearLayout llInfoEight;
    @Bind(R.id.ll_all)
    public LinearLayout llAll;
    @Bind(R.id.et_info_one)
    public EditText etInfoOne;
    @Bind(R.id.et_info_two)
    public EditText etInfoTwo;
    @Bind(R.id.et_info_three)
    public EditText etInfoThree;
    @Bind(R.id.et_info_four)
    public EditText etInfoFour;
    @Bind(R.id.et_info_five)
    public EditText etInfoFive;
    @Bind(R.id.et_info_six)
    public EditText etInfoSix;
    @Bind(R.id.et_info_seven)
    public EditText etInfoSeven;
    @Bind(R.id.et_info_eight)
    public EditText etInfoEight;

    /**
     * Slot count. onCreate keeps 6 and 8 and turns any other value, including the default 0, into
     * 4, so after onCreate the click handlers see only 4, 6 or 8.
     */
    public int infoCount;
    /**
     * Receives the filled slots from the submit button; while it is null, that button does
     * nothing.
     */
    public RotateInfoCallBack callBack;
    /**
     * Optional prefill texts, used only when the list size equals the chosen slot count.
     */
    public List<LanguageModel> languageList;
    public BaseActivity activity;
    /**
     * Set once a submission reaches the callback, and cleared by preview, cancel, onCreate and
     * RotateInviteEvent; while it is set, the submit button ignores taps.
     */
    public boolean submitted;

    /**
     * The activity is kept for inflating, toasts, string lookup, opening the preview dialogs and
     * the isFinishing check.
     */
    public HRotateInfoDialog(BaseActivity activity) {
        super(activity, R.style.AlertDialogStyle);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            // requestFeature has to run before setContentView, which is why the content is set
            // only at the end of onCreate.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            // A fully transparent colour removes the window's own background, so only the inflated
            // layout draws.
            ColorDrawable dw = new ColorDrawable(0x00000000);
            dialogWindow.setBackgroundDrawable(dw);
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent; setContentView at the end attaches it to the dialog window.
        View view = inflater.inflate(R.layout.dialog_rotate_info, null);
        // Fills the @Bind fields from the inflated view before any of them is touched below.
        ButterKnife.bind(this, view);
        EventUtil.register(this);

        submitted = false;
        // Picks the frame drawable and which of rows five to eight are visible; rows one to four
        // are never hidden here.
        if (infoCount == 6) {
            llAll.setBackgroundResource(R.drawable.corona_frame_six);
            llInfoFive.setVisibility(View.VISIBLE);
            llInfoSix.setVisibility(View.VISIBLE);
            llInfoSeven.setVisibility(View.GONE);
            llInfoEight.setVisibility(View.GONE);

            // Prefills only on an exact size match. For example, a six-item list with infoCount 8
            // fills no slot at all.
            if (null != languageList && languageList.size() == 6) {
                etInfoOne.setText(LanguageUtil.getLocalizedText(languageList.get(0)));
                etInfoTwo.setText(LanguageUtil.getLocalizedText(languageList.get(1)));
                etInfoThree.setText(LanguageUtil.getLocalizedText(languageList.get(2)));
                etInfoFour.setText(LanguageUtil.getLocalizedText(languageList.get(3)));
                etInfoFive.setText(LanguageUtil.getLocalizedText(languageList.get(4)));
                etInfoSix.setText(LanguageUtil.getLocalizedText(languageList.get(5)));
            }
        } else if (infoCount == 8) {
            llAll.setBackgroundResource(R.drawable.corona_frame_eight);
            llInfoFive.setVisibility(View.VISIBLE);
            llInfoSix.setVisibility(View.VISIBLE);
            llInfoSeven.setVisibility(View.VISIBLE);
            llInfoEight.setVisibility(View.VISIBLE);

            if (null != languageList && languageList.size() == 8) {
                etInfoOne.setText(LanguageUtil.getLocalizedText(languageList.get(0)));
                etInfoTwo.setText(LanguageUtil.getLocalizedText(languageList.get(1)));
                etInfoThree.setText(LanguageUtil.getLocalizedText(languageList.get(2)));
                etInfoFour.setText(LanguageUtil.getLocalizedText(languageList.get(3)));
                etInfoFive.setText(LanguageUtil.getLocalizedText(languageList.get(4)));
                etInfoSix.setText(LanguageUtil.getLocalizedText(languageList.get(5)));
                etInfoSeven.setText(LanguageUtil.getLocalizedText(languageList.get(6)));
                etInfoEight.setText(LanguageUtil.getLocalizedText(languageList.get(7)));
            }
        } else {
            // Normalises any other count, such as 0 or 5, to 4, so the handlers' else branches and
            // loops match a four-slot array.
            infoCount = 4;
            llAll.setBackgroundResource(R.drawable.corona_frame_four);
            llInfoFive.setVisibility(View.GONE);
            llInfoSix.setVisibility(View.GONE);
            llInfoSeven.setVisibility(View.GONE);
            llInfoEight.setVisibility(View.GONE);

            if (null != languageList && languageList.size() == 4) {
                etInfoOne.setText(LanguageUtil.getLocalizedText(languageList.get(0)));
                etInfoTwo.setText(LanguageUtil.getLocalizedText(languageList.get(1)));
                etInfoThree.setText(LanguageUtil.getLocalizedText(languageList.get(2)));
                etInfoFour.setText(LanguageUtil.getLocalizedText(languageList.get(3)));
            }
        }

        //查看翻转
        tvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previewing sends nothing to the callback, so it reopens submission even after an
                // earlier submit.
                submitted = false;
                if (infoCount == 6) {
                    // The array is sized to infoCount, so the loop below indexes it from 0 to
                    // infoCount - 1.
                    String[] infoArr = new String[6];
                    // Concatenating with an empty string turns the field's Editable text into a
                    // String.
                    infoArr[0] = etInfoOne.getText() + "";
                    infoArr[1] = etInfoTwo.getText() + "";
                    infoArr[2] = etInfoThree.getText() + "";
                    infoArr[3] = etInfoFour.getText() + "";
                    infoArr[4] = etInfoFive.getText() + "";
                    infoArr[5] = etInfoSix.getText() + "";
                    // Every visible slot must be non-blank. jsoup's isBlank treats whitespace-only
                    // text as blank, so a slot holding only spaces fails this check and shows the
                    // rotate_info_no toast.
                    if (!StringUtil.isBlank(infoArr[0]) && !StringUtil.isBlank(infoArr[1]) && !StringUtil.isBlank(infoArr[2])
                            && !StringUtil.isBlank(infoArr[3]) && !StringUtil.isBlank(infoArr[4]) && !StringUtil.isBlank(infoArr[5])) {
                        List<RotateInfoModel> infoModelList = new ArrayList<>();
                        for (int i = 0; i < infoCount; i++) {
                            RotateInfoModel infoModel = new RotateInfoModel();
                            // index_num is 1-based: slot one gets 1, slot six gets 6.
                            infoModel.setIndex_num(i + 1);
                            infoModel.setMsg(infoArr[i]);
                            infoModelList.add(infoModel);
                        }
                        // Opens a separate six-slot game dialog with the filled list; this dialog
                        // is not dismissed and stays open behind it.
                        HRotateGameSixDialog sixDialog = new HRotateGameSixDialog(activity);
                        sixDialog.setGameState(1);
                        sixDialog.setMsgList(infoModelList);
                        sixDialog.show();
                    } else {
                        activity.showToast(activity.getString(R.string.rotate_info_no));
                    }
                } else if (infoCount == 8) {
                    String[] infoArr = new String[8];
                    infoArr[0] = etInfoOne.getText() + "";
                    infoArr[1] = etInfoTwo.getText() + "";
                    infoArr[2] = etInfoThree.getText() + "";
                    infoArr[3] = etInfoFour.getText() + "";
                    infoArr[4] = etInfoFive.getText() + "";
                    infoArr[5] = etInfoSix.getText() + "";
                    infoArr[6] = etInfoSeven.getText() + "";
                    infoArr[7] = etInfoEight.getText() + "";
                    if (!StringUtil.isBlank(infoArr[0]) && !StringUtil.isBlank(infoArr[1]) && !StringUtil.isBlank(infoArr[2])
                            && !StringUtil.isBlank(infoArr[3]) && !StringUtil.isBlank(infoArr[4]) && !StringUtil.isBlank(infoArr[5])
                            && !StringUtil.isBlank(infoArr[6]) && !StringUtil.isBlank(infoArr[7])) {
                        List<RotateInfoModel> infoModelList = new ArrayList<>();
                        for (int i = 0; i < infoCount; i++) {
                            RotateInfoModel infoModel = new RotateInfoModel();
                            infoModel.setIndex_num(i + 1);
                            infoModel.setMsg(infoArr[i]);
                            infoModelList.add(infoModel);
                        }
                        // Same preview path for eight slots, but through the eight-slot dialog,
                        // which uses setState instead of setGameState.
                        HRotateGameEightDialog eightDialog = new HRotateGameEightDialog(activity);
                        eightDialog.setState(1);
                        eightDialog.setMsgList(infoModelList);
                        eightDialog.show();
                    } else {
                        activity.showToast(activity.getString(R.string.rotate_info_no));
                    }
                } else {
                    String[] infoArr = new String[4];
                    infoArr[0] = etInfoOne.getText() + "";
                    infoArr[1] = etInfoTwo.getText() + "";
                    infoArr[2] = etInfoThree.getText() + "";
                    infoArr[3] = etInfoFour.getText() + "";
                    if (!StringUtil.isBlank(infoArr[0]) && !StringUtil.isBlank(infoArr[1]) && !StringUtil.isBlank(infoArr[2])
                            && !StringUtil.isBlank(infoArr[3])) {
                        List<RotateInfoModel> infoModelList = new ArrayList<>();
                        for (int i = 0; i < infoCount; i++) {
                            RotateInfoModel infoModel = new RotateInfoModel();
                            infoModel.setIndex_num(i + 1);
                            infoModel.setMsg(infoArr[i]);
                            infoModelList.add(infoModel);
                        }
                        // Four-slot preview, which also covers every count normalised to 4 in
                        // onCreate.
                        HRotateGameDialog gameDialog = new HRotateGameDialog(activity);
                        gameDialog.setMode(1);
                        gameDialog.setMsgList(infoModelList);
                        gameDialog.show();
                    } else {
                        activity.showToast(activity.getString(R.string.rotate_info_no));
                    }
                }
            }
        });

        //确定
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both conditions gate the whole branch. With no callback, or while submitted is
                // set, a tap does nothing and no toast appears either.
                if (null != callBack && !submitted) {
                    if (infoCount == 6) {
                        String[] infoArr = new String[6];
                        infoArr[0] = etInfoOne.getText() + "";
                        infoArr[1] = etInfoTwo.getText() + "";
                        infoArr[2] = etInfoThree.getText() + "";
                        infoArr[3] = etInfoFour.getText() + "";
                        infoArr[4] = etInfoFive.getText() + "";
                        infoArr[5] = etInfoSix.getText() + "";
                        if (!StringUtil.isBlank(infoArr[0]) && !StringUtil.isBlank(infoArr[1]) && !StringUtil.isBlank(infoArr[2])
                                && !StringUtil.isBlank(infoArr[3]) && !StringUtil.isBlank(infoArr[4]) && !StringUtil.isBlank(infoArr[5])) {
                            List<RotateInfoModel> infoModelList = new ArrayList<>();
                            for (int i = 0; i < infoCount; i++) {
                                RotateInfoModel infoModel = new RotateInfoModel();
                                infoModel.setIndex_num(i + 1);
                                infoModel.setMsg(infoArr[i]);
                                infoModelList.add(infoModel);
                            }
                            // The flag is set before the callback runs, so any further tap is
                            // ignored until preview, cancel or RotateInviteEvent clears it.
                            submitted = true;
                            callBack.onRotateInfoLoaded(infoModelList);
                        } else {
                            activity.showToast(activity.getString(R.string.rotate_info_no));
                        }
                    } else if (infoCount == 8) {
                        String[] infoArr = new String[8];
                        infoArr[0] = etInfoOne.getText() + "";
                        infoArr[1] = etInfoTwo.getText() + "";
                        infoArr[2] = etInfoThree.getText() + "";
                        infoArr[3] = etInfoFour.getText() + "";
                        infoArr[4] = etInfoFive.getText() + "";
                        infoArr[5] = etInfoSix.getText() + "";
                        infoArr[6] = etInfoSeven.getText() + "";
                        infoArr[7] = etInfoEight.getText() + "";
                        if (!StringUtil.isBlank(infoArr[0]) && !StringUtil.isBlank(infoArr[1]) && !StringUtil.isBlank(infoArr[2])
                                && !StringUtil.isBlank(infoArr[3]) && !StringUtil.isBlank(infoArr[4]) && !StringUtil.isBlank(infoArr[5])
                                && !StringUtil.isBlank(infoArr[6]) && !StringUtil.isBlank(infoArr[7])) {
                            List<RotateInfoModel> infoModelList = new ArrayList<>();
                            for (int i = 0; i < infoCount; i++) {
                                RotateInfoModel infoModel = new RotateInfoModel();
                                infoModel.setIndex_num(i + 1);
                                infoModel.setMsg(infoArr[i]);
                                infoModelList.add(infoModel);
                            }
                            submitted = true;
                            callBack.onRotateInfoLoaded(infoModelList);
                        } else {
                            activity.showToast(activity.getString(R.string.rotate_info_no));
                        }
                    } else {
                        String[] infoArr = new String[4];
                        infoArr[0] = etInfoOne.getText() + "";
                        infoArr[1] = etInfoTwo.getText() + "";
                        infoArr[2] = etInfoThree.getText() + "";
                        infoArr[3] = etInfoFour.getText() + "";
                        if (!StringUtil.isBlank(infoArr[0]) && !StringUtil.isBlank(infoArr[1]) && !StringUtil.isBlank(infoArr[2])
                                && !StringUtil.isBlank(infoArr[3])) {
                            List<RotateInfoModel> infoModelList = new ArrayList<>();
                            for (int i = 0; i < infoCount; i++) {
                                RotateInfoModel infoModel = new RotateInfoModel();
                                infoModel.setIndex_num(i + 1);
                                infoModel.setMsg(infoArr[i]);
                                infoModelList.add(infoModel);
                            }
                            submitted = true;
                            callBack.onRotateInfoLoaded(infoModelList);
                        } else {
                            activity.showToast(activity.getString(R.string.rotate_info_no));
                        }
                    }
                }
            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the flag before closing, so a later show of the same instance does not
                // start with the submit button blocked.
                submitted = false;
                dismiss();
            }
        });

        // Set last so that the window feature request above is already in place.
        setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids EventBus's error on registering the same subscriber twice,
        // since onStart runs on every show.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        try {
            Window dialogWindow = getWindow();
            if (null != dialogWindow) {
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                if (null != params) {
                    // Applied on each start, after super.onStart. If this throws, the catch only
                    // logs it, and the window keeps the theme's size.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.gravity = Gravity.CENTER;
                    dialogWindow.setAttributes(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops both event handlers from reaching a hidden
        // dialog.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * 翻转结束事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rotateEndEvent(RotateEndEvent event) {
        try {
            // Dismisses only while the activity is alive and the dialog is visible. Any exception
            // during dismiss is caught and logged rather than thrown to EventBus.
            if (!activity.isFinishing() && isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 翻转信息验证失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rotateInviteEvent(RotateInviteEvent event) {
        try {
            // Every invite event reopens submission, whether it marks errors or closes the dialog.
            submitted = false;
            if (null != event) {
                int turn_num = event.getTurn_num();
                List<RotateInfoModel> msg_list = event.getMsg_list();
                // The list must be non-null and exactly turn_num long, for example turn_num 6 with
                // six models; any mismatch, a null event or a zero count closes the dialog
                // instead.
                if (null != msg_list && turn_num > 0 && turn_num == msg_list.size()) {
                    // Slots are marked in nested steps: turn_num 4 or 5 checks slots one to four,
                    // 6 or 7 adds five and six, and 8 or more adds seven and eight. Counts 1 to 3
                    // close the dialog.
                    if (turn_num > 3) {
                        showInfoError(etInfoOne, msg_list.get(0));
                        showInfoError(etInfoTwo, msg_list.get(1));
                        showInfoError(etInfoThree, msg_list.get(2));
                        showInfoError(etInfoFour, msg_list.get(3));
                        if (turn_num > 5) {
                            showInfoError(etInfoFive, msg_list.get(4));
                            showInfoError(etInfoSix, msg_list.get(5));
                            if (turn_num > 7) {
                                showInfoError(etInfoSeven, msg_list.get(6));
                                showInfoError(etInfoEight, msg_list.get(7));
                            }
                        }
                    } else {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showInfoError(EditText editText, RotateInfoModel model) {
        // Only non-null models whose isCheck() is true put the rotate_info_fail error on their
        // field. Other fields are left alone and keep any error set earlier.
        if (null != model && model.isCheck()) {
            editText.setError(activity.getStrRes(R.string.rotate_info_fail));
        }
    }
}
