/*
 * App-wide holder that keeps at most one live dialog of each kind. Every show method first calls
 * its matching dismiss, then builds a new dialog, hands it its data and callback, and shows it.
 * Every dismiss method closes the dialog only while it is still up, then clears the field either
 * way. Plain dialogs are shown directly and checked with isShowing; fragment dialogs go through
 * the activity's fragment manager under a tag and are checked with isAdded. The methods change
 * shared fields and UI objects without locking, so they belong on the main thread.
 */
package com.lorrotro.sweetchat.utils;

import android.os.Bundle;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.CountryDialogCallBack;
import com.lorrotro.sweetchat.callback.DynamicBottomCallBack;
import com.lorrotro.sweetchat.drift_bottle.dialog.HBottleRightLikeDialog;
import com.lorrotro.sweetchat.drift_bottle.dialog.HMatchFilterDialog;
import com.lorrotro.sweetchat.drift_bottle.inter.BottleFilterCallBack;
import com.lorrotro.sweetchat.drift_bottle.inter.OnSendCallBack;
import com.lorrotro.sweetchat.drift_bottle.model.DriftBottleItem;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.InviteCallback;
import com.lorrotro.sweetchat.interfaces.NestDayRemindCallBack;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.ui.dialog.HBottleFilterDialog;
import com.lorrotro.sweetchat.ui.dialog.HBoxOneDialog;
import com.lorrotro.sweetchat.ui.dialog.HBoxTenDialog;
import com.lorrotro.sweetchat.ui.dialog.HCountryDialog;
import com.lorrotro.sweetchat.ui.dialog.HDynamicBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HEggHelpDialog;
import com.lorrotro.sweetchat.ui.dialog.HEggPrizeDialog;
import com.lorrotro.sweetchat.ui.dialog.HEggPrizeListDialog;
import com.lorrotro.sweetchat.ui.dialog.HInviteReceiveDialog;
import com.lorrotro.sweetchat.ui.dialog.HNestDialog;
import com.lorrotro.sweetchat.ui.dialog.HNestRemindDialog;

import java.util.List;

/**
 * 全局弹框管理：同一种弹框同时只显示一个，新的显示前先关掉旧的
 */
public class DialogManagerUtil {

    /**
     * Created lazily by getInstance and kept for the rest of the process.
     */
    private static DialogManagerUtil instance;

    /**
     * Each field holds the dialog last shown of its kind, or null after a dismiss call; a dialog
     * the user closes keeps its field until the next show or dismiss call for that kind.
     */
    private HCountryDialog countryDialog;
    private HBottleRightLikeDialog bottleRightLikeDialog;
    private HEggPrizeDialog eggPrizeDialog;
    private HEggPrizeListDialog eggPrizeListDialog;
    private HEggHelpDialog eggHelpDialog;
    private HBoxOneDialog boxOneDialog;
    private HBoxTenDialog boxTenDialog;
    private HNestDialog nestDialog;
    private HNestRemindDialog nestRemindDialog;
    private HDynamicBottomDialog dynamicBottomDialog;
    private HMatchFilterDialog matchFilterDialog;
    private HBottleFilterDialog bottleFilterDialog;
    private HInviteReceiveDialog inviteReceiveDialog;

    /**
     * synchronized so that two threads calling at the same time still share one instance.
     */
    public static synchronized DialogManagerUtil getInstance() {
        if (instance == null) {
            instance = new DialogManagerUtil();
        }
        return instance;
    }

    // ---------------------------------------------------------------- 国家

    public void showCountryDialog(BaseActivity activity, CountryDialogCallBack callBack, String info) {
        // Dismissing first keeps an earlier country dialog from staying open under the new one.
        dismissCountryDialog();
        countryDialog = new HCountryDialog(activity);
        countryDialog.setCallBack(callBack);
        countryDialog.setInfo(info);
        countryDialog.show();
    }

    /**
     * With no dialog held, this only leaves the field null.
     */
    public void dismissCountryDialog() {
        if (countryDialog != null && countryDialog.isShowing()) {
            countryDialog.dismiss();
        }
        // The field is cleared even when the dialog was already gone, so the next show always
        // builds a new instance and the old one is not held.
        countryDialog = null;
    }

    // ---------------------------------------------------------------- 漂流瓶

    public void showBottleRightLikeDialog(BaseActivity activity, DriftBottleItem item, OnSendCallBack callBack) {
        dismissBottleRightLikeDialog();
        bottleRightLikeDialog = new HBottleRightLikeDialog(activity, callBack);
        Bundle args = new Bundle();
        // The item travels in the fragment arguments as a Serializable, so DriftBottleItem has to
        // remain Serializable.
        args.putSerializable("driftBottleItem", item);
        bottleRightLikeDialog.setArguments(args);
        // Fragment dialogs are shown through the activity's fragment manager under this tag, which
        // is why the dismiss below checks isAdded instead of isShowing.
        bottleRightLikeDialog.show(activity.getSupportFragmentManager(), "HBottleRightLikeDialog");
    }

    public void dismissBottleRightLikeDialog() {
        // isAdded is false before the fragment is attached and after it is removed, so only an
        // attached dialog is dismissed.
        if (bottleRightLikeDialog != null && bottleRightLikeDialog.isAdded()) {
            bottleRightLikeDialog.dismiss();
        }
        bottleRightLikeDialog = null;
    }

    public void showMatchFilterDialog(BaseActivity activity, String filterType, BottleFilterCallBack callBack) {
        dismissMatchFilterDialog();
        // The filter type and callback go through setters, not through arguments.
        matchFilterDialog = new HMatchFilterDialog();
        matchFilterDialog.setFilterType(filterType);
        matchFilterDialog.setCallBack(callBack);
        matchFilterDialog.show(activity.getSupportFragmentManager(), "HMatchFilterDialog");
    }

    public void dismissMatchFilterDialog() {
        if (matchFilterDialog != null && matchFilterDialog.isAdded()) {
            matchFilterDialog.dismiss();
        }
        matchFilterDialog = null;
    }

    public void dismissBottleFilterDialog() {
        if (bottleFilterDialog != null && bottleFilterDialog.isAdded()) {
            bottleFilterDialog.dismiss();
        }
        bottleFilterDialog = null;
    }

    // ---------------------------------------------------------------- 砸蛋 / 宝箱

    public void showEggPrizeDialog(BaseActivity activity, EggModel egg, String type) {
        // Shows one prize; showEggPrizeListDialog below takes several.
        dismissEggPrizeDialog();
        eggPrizeDialog = new HEggPrizeDialog(activity);
        eggPrizeDialog.setEggModel(egg);
        eggPrizeDialog.show();
    }

    public void dismissEggPrizeDialog() {
        if (eggPrizeDialog != null && eggPrizeDialog.isShowing()) {
            eggPrizeDialog.dismiss();
        }
        eggPrizeDialog = null;
    }

    public void showEggPrizeListDialog(BaseActivity activity, List<EggModel> eggs, String type) {
        dismissEggPrizeListDialog();
        // A new list dialog is built for every call, so the list passed in is the only one it
        // shows.
        eggPrizeListDialog = new HEggPrizeListDialog(activity);
        eggPrizeListDialog.setEggList(eggs);
        eggPrizeListDialog.show();
    }

    public void dismissEggPrizeListDialog() {
        if (eggPrizeListDialog != null && eggPrizeListDialog.isShowing()) {
            eggPrizeListDialog.dismiss();
        }
        eggPrizeListDialog = null;
    }

    /**
     * The help dialog takes no data, so it is only replaced and shown.
     */
    public void showEggHelpDialog(BaseActivity activity) {
        dismissEggHelpDialog();
        eggHelpDialog = new HEggHelpDialog();
        eggHelpDialog.show(activity.getSupportFragmentManager(), "HEggHelpDialog");
    }

    public void dismissEggHelpDialog() {
        if (eggHelpDialog != null && eggHelpDialog.isAdded()) {
            eggHelpDialog.dismiss();
        }
        eggHelpDialog = null;
    }

    /**
     * Box dialogs receive the type string as well as the prize.
     */
    public void showBoxOneDialog(BaseActivity activity, EggModel egg, String type) {
        dismissBoxOneDialog();
        boxOneDialog = new HBoxOneDialog(activity);
        boxOneDialog.setEgg(egg);
        boxOneDialog.setType(type);
        boxOneDialog.show();
    }

    public void dismissBoxOneDialog() {
        if (boxOneDialog != null && boxOneDialog.isShowing()) {
            boxOneDialog.dismiss();
        }
        boxOneDialog = null;
    }

    /**
     * The ten-box dialog gets the whole prize list together with the same type string.
     */
    public void showBoxTenDialog(BaseActivity activity, List<EggModel> eggs, String type) {
        dismissBoxTenDialog();
        boxTenDialog = new HBoxTenDialog(activity);
        boxTenDialog.setEggs(eggs);
        boxTenDialog.setType(type);
        boxTenDialog.show();
    }

    public void dismissBoxTenDialog() {
        if (boxTenDialog != null && boxTenDialog.isShowing()) {
            boxTenDialog.dismiss();
        }
        boxTenDialog = null;
    }

    // ---------------------------------------------------------------- 小窝

    public void showNestDialog(BaseActivity activity, String info, DialogOKCallBack callBack) {
        dismissNestDialog();
        // The text and callback go in through the constructor, so each message needs a new dialog.
        nestDialog = new HNestDialog(activity, info, callBack);
        nestDialog.show();
    }

    public void dismissNestDialog() {
        if (nestDialog != null && nestDialog.isShowing()) {
            nestDialog.dismiss();
        }
        nestDialog = null;
    }

    public void showNestRemindDialog(BaseActivity activity, int type, NestDayRemindCallBack callBack) {
        dismissNestRemindDialog();
        // type goes to the constructor unchanged.
        nestRemindDialog = new HNestRemindDialog(activity, type, callBack);
        nestRemindDialog.show();
    }

    public void dismissNestRemindDialog() {
        if (nestRemindDialog != null && nestRemindDialog.isShowing()) {
            nestRemindDialog.dismiss();
        }
        nestRemindDialog = null;
    }

    // ---------------------------------------------------------------- 动态

    /**
     * @param result     按钮文字（举报 / 删除）
     * @param resultType "0" 删除自己的动态，"1" 举报
     */
    public void showDynamicBottomDialog(BaseActivity activity, String result, String resultType, DynamicBottomCallBack callBack) {
        dismissDynamicBottomDialog();
        dynamicBottomDialog = new HDynamicBottomDialog();
        Bundle args = new Bundle();
        args.putString("result", result);
        args.putString("resultType", resultType);
        dynamicBottomDialog.setArguments(args);
        // The callback is set after the arguments and before show.
        dynamicBottomDialog.setCallBack(callBack);
        dynamicBottomDialog.show(activity.getSupportFragmentManager(), "HDynamicBottomDialog");
    }

    public void dismissDynamicBottomDialog() {
        if (dynamicBottomDialog != null && dynamicBottomDialog.isAdded()) {
            dynamicBottomDialog.dismiss();
        }
        dynamicBottomDialog = null;
    }

    // ---------------------------------------------------------------- 邀请奖励

    public void showInviteReceiveDialog(BaseActivity activity, InviteCallback callback, String name, String diamond, String wowoId) {
        dismissInviteReceiveDialog();
        inviteReceiveDialog = new HInviteReceiveDialog();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("diamond", diamond);
        // The wowo id is stored under the key "woId", not under its parameter name.
        args.putString("woId", wowoId);
        inviteReceiveDialog.setArguments(args);
        inviteReceiveDialog.setCallback(callback);
        // Shown under its own tag, like the other fragment dialogs here.
        inviteReceiveDialog.show(activity.getSupportFragmentManager(), "HInviteReceiveDialog");
    }

    public void dismissInviteReceiveDialog() {
        if (inviteReceiveDialog != null && inviteReceiveDialog.isAdded()) {
            inviteReceiveDialog.dismiss();
        }
        // Clearing the field lets the next showInviteReceiveDialog create a new fragment instead
        // of reusing one that has already been removed.
        inviteReceiveDialog = null;
    }
}
