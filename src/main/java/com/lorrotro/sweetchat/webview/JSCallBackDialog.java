/*
 * Serves a WebView shown inside a BaseActivityDialog: page script can dismiss the dialog, request
 * a user card through an event, read the device and app parameters as JSON, and read the wowoid
 * the bridge was constructed with. getBaseParams builds and caches its map the same way as in
 * JSCallBack, refreshing country_new and timer on each call and returning a clone that
 * JsCallGetBaseParam serializes.
 */
package com.lorrotro.sweetchat.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.AppUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseActivityDialog;
import com.lorrotro.sweetchat.event.ShowUserInfoDialogEvnet;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 弹窗的H5交互类
 */
public class JSCallBackDialog {
    public BaseActivity context;
    public String wowoid;
    /**
     * Dialog that owns the page; Finish dismisses it rather than finishing the activity.
     */
    public BaseActivityDialog dialog;
    public HashMap<String, String> baseParams = null;

    public JSCallBackDialog(BaseActivity context,
                                 String wowoid,BaseActivityDialog dialog) {
        this.context = context;
        this.wowoid = wowoid;
        this.dialog = dialog;
    }

    /**
     * 关闭弹窗
     * @return
     */
    @JavascriptInterface
    public String Finish() {
        // The dialog is dismissed before the string lookup, so even if the lookup fails the dialog
        // closes and the script gets an empty string.
        dialog.dismiss();
        try{
            return  context.getStrRes(R.string.guanbiduihuakuang_43eaf9561892fe7f5957e4ecb8353f30);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * uid 资料卡
     */
    @JavascriptInterface
    public void ShowUserInfoDialog(String wowoId) {
        // No screen is opened here; the request is only posted as ShowUserInfoDialogEvnet for a
        // listener to handle.
        EventUtil.post(new ShowUserInfoDialogEvnet(wowoId));
    }

    /**
     * 获取基础参数
     *
     * @return
     */
    @JavascriptInterface
    public String JsCallGetBaseParam() {
        String paramStr = "";
        try {
            // If building or serializing the map throws, the script still receives the empty
            // string set above.
            paramStr = new JSONObject(getBaseParams()).toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        LogUtil.logLong("js base param json==" + paramStr);
        return paramStr;
    }


    @JavascriptInterface
    public String GetWowoID() {
        // Returns the value given to the constructor, not the logged-in user read from the
        // activity.
        return wowoid ;
    }



    /**
     * Same caching as JSCallBack.getBaseParams, with the same keys: fixed entries are gathered
     * only while baseParams is null, country_new and timer are updated per call, and a clone is
     * returned.
     */
    public HashMap getBaseParams() {
        if (baseParams == null) {
            baseParams = new HashMap<String, String>();
            baseParams.put("is_root", UtilsHelper.isRooted() ? "1" : "0");

            String imei = UtilsHelper.getImei(context);
            baseParams.put("imei", imei);

            String mac = UtilsHelper.getMac(context);
            baseParams.put("mac", mac);
            String wifi_mac = UtilsHelper.getWifiMac(context);
            baseParams.put("wifi_mac", wifi_mac);

            boolean isEmulator = UtilsHelper.isEmulator(context);
            baseParams.put("is_emulator", isEmulator ? "1" : "0");
            String channel = UtilsHelper.getChannel(context);
            baseParams.put("channel", channel);

            baseParams.put("carrier", UtilsHelper.getCarrier(context));
            baseParams.put("net", UtilsHelper.getNetworkType(context));
            baseParams.put("android_ver", UtilsHelper.getAndroidVersion());
            baseParams.put("brand", UtilsHelper.getBrand());
            baseParams.put("version_code", UtilsHelper.getVersionCode(context) + "");
            baseParams.put("version_name",
                    UtilsHelper.getVersionName(context));
            baseParams.put("package_name", AppUtils.getAppPackageName());
            baseParams.put("os", "android");
            baseParams.put("language", UtilsHelper.getLanguage());
            baseParams.put("android_id",UtilsHelper.getAndroidId((Context) context));
            baseParams.put("yz_code", UtilsHelper.getYzCode());


        }
        try {
            UserModel user = context.getSafeUser();
            if (user != null) {
                // Only set when a user is present, so a country from an earlier call can remain in
                // the cached map.
                baseParams.put("country_new", user.getCountry());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.logLongTagged("eee", "渠道号：" + UtilsHelper.getChannel(context));
        LogUtil.logLongTagged("eee", "包名：" + AppUtils.getAppPackageName());
        // The timer entry is re-read from the nanoTime counter on every call, so it changes from
        // one call to the next.
        baseParams.put("timer", System.nanoTime() + "");
        return (HashMap) baseParams.clone();
    }
}
