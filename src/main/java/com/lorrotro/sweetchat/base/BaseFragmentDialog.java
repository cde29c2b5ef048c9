/*
 * Gives dialog fragments the same request plumbing as BaseFragment: a cached device-parameter map,
 * AES-encrypted "POST" bodies, and a callback field that receives parsed responses. The activity
 * comes from the constructor and is replaced in onAttach. When a response finds callback null,
 * initCallback is called to let the subclass set it. Every request is tagged with the dialog, and
 * dismiss cancels those requests. Unlike the fragment version, no timeouts are set, and the type
 * "POST_NO_JM" sends form fields without encryption.
 */
package com.lorrotro.sweetchat.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnDeviceIdsRead;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.utils.Base64Utils;
import com.lorrotro.sweetchat.utils.DesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.security.Key;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class BaseFragmentDialog extends DialogFragment {

    /**
     * If this is null when a response arrives, initCallback runs first; if it is still null, the
     * response is dropped.
     */
    public NetAndParseCallback callback;
    public BaseActivity activity;
    public HashMap<String, String> params = null;
    public String gpsAdid;
    public String adjustId;

    public BaseFragmentDialog(@NonNull BaseActivity activity) {
        // Kept so getDeviceParams, getResString and sendRequest work even before the dialog is
        // attached.
        this.activity = activity;
        new DesUtils();
    }

    /**
     * Must assign callback; it is called at response time whenever callback is null.
     */
    public abstract void initCallback();

    /** The screen it shows on; one that the fragment manager re-created has it only from here. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws if the host is not a BaseActivity.
        activity = (BaseActivity) context;
    }

    /**
     * Works like BaseFragment.getDeviceParams, but the cache lives in this dialog's own params
     * field, so each dialog gathers the device fields once for itself.
     */
    public HashMap getDeviceParams() {
        if (params == null) {
            params = new HashMap<>();
            params.put("is_root", UtilsHelper.isRoot()? "1" : "0");
            params.put("imei", UtilsHelper.getImei(activity));
            params.put("mac", UtilsHelper.getMac(activity));
            params.put("wifi_mac", UtilsHelper.getWifiMac(activity));
            params.put("is_emulator", UtilsHelper.isEmulator(activity)? "1" : "0");
            params.put("channel", UtilsHelper.getChannel(activity));
            params.put("carrier", UtilsHelper.getCarrier(activity));
            params.put("net", UtilsHelper.getNetType(activity));
            params.put("android_ver", UtilsHelper.getAndroidVersion());
            params.put("brand", UtilsHelper.getBrand());
            params.put("version_code", String.valueOf(UtilsHelper.getVersionCode(activity)));
            params.put("version_name", UtilsHelper.getVersionName(activity));
            params.put("package_name", AppUtils.getAppPackageName());
            params.put("os", "android");
            params.put("android_id", UtilsHelper.getAndroidId((Context) activity));
            params.put("yz_code", UtilsHelper.getYzCode());
            params.put("language", UtilsHelper.getLanguage());
        }
        try {


            if (gpsAdid == null) {
                Adjust.getGoogleAdId(activity, new OnDeviceIdsRead() {
                    @Override
                    public void onGoogleAdIdRead(String s) {
                        gpsAdid = s;
                    }
                });
            }
            if (adjustId == null) {
                adjustId = Adjust.getAdid();
            }

            UserModel userModel = activity.getSafeUser();
            if (userModel != null) {
                params.put("real_channel", userModel.getReal_channel());
                params.put("userid_new", userModel.getUser_id());
                params.put("country_new", userModel.getCountry());
            }
            if (adjustId != null) {
                params.put("adjust_id", adjustId);
            }
            if (gpsAdid != null) {
                params.put("gps_adid", gpsAdid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("timer", "" + System.nanoTime());

        // A shallow copy, so a "POST" request that clears its map leaves the cache untouched.
        return (HashMap) params.clone();
    }

    public String getResString(int id) {
        String des = "n/a";
        try {
            // Looks up through the stored activity, so this works before attach as long as the
            // constructor got an activity.
            des = activity.getResources().getString(id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return des;
    }

    public void sendRequest(String type, final String url, HashMap<String, String> params, final int requestCode) {

        sendRequest(type, url, params, requestCode, false);

    }

    /**
     * "POST" replaces the caller's map with {data=<ciphertext>}, "POST_JSON" sends a JSON body,
     * "POST_NO_JM" sends plain form fields, and any other type sends a GET. The library's default
     * timeouts apply.
     */
    public void sendRequest(String type, final String url, HashMap<String, String> params, final int requestCode, boolean isNeedUJM) {

        if (params == null) params = new HashMap<>();
        BaseRequest okGoRequest = null;
        if ("POST".equals(type)) {
            String encryptParams = signParams(params);
            params.clear();
            params.put("data", encryptParams);
            okGoRequest = OkGo.post(url).tag(this);
            ((PostRequest) okGoRequest).params(params);
        } else if ("POST_JSON".equals(type)) {
            okGoRequest = OkGo.post(url).tag(this).upJson(new JSONObject(params).toString());
        } else if ("POST_NO_JM".equals(type)) {
            okGoRequest = OkGo.post(url).tag(this);
            ((PostRequest) okGoRequest).params(params);

        } else {
            okGoRequest = OkGo.get(url).tag(this);
            ((GetRequest) okGoRequest).params(params);
        }

        LogUtils.d("http=============" + " url", url + " ======== type : " + type);
        LogUtils.d("http=============" + " param", params.toString());
        okGoRequest

                .execute(new AbsCallback() {

                    @Override
                    public void onSuccess(Object response, Call call, Response response3) {
                        if (callback == null) {
                            initCallback();
                        }
                        if (callback != null) {
                            if (activity.isFinishing()) {
                                return;
                            }
                            callback.onSuccess(requestCode, response);
                        }
                    }

                    @Override
                    public Object convertSuccess(Response response) throws Exception {
                        if (callback == null) {
                            initCallback();
                        }
                        if (callback != null) {
                            String result = response.body().string();
                            LogUtils.d("http=============" + " result", result);
                            return callback.parseResponse(requestCode, result);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.d("result", "onError  message : " + e.getMessage());

                        if (callback != null) {
                            if (activity.isFinishing()) {
                                return;
                            }
                            callback.onError(requestCode, response == null ? 999 : response.code(), e);
                        }
                    }
                });


    }


    /**
     * Null or empty messages are ignored, and Toast exceptions are swallowed.
     */
    public void showToast4(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            OkGo.getInstance().cancelTag(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Same signing as BaseFragment.signParams: "appKey" is added to the caller's map if absent,
     * and pairs are joined in HashMap order before AES encryption. A null value appends as "null"
     * through StringBuffer.
     */
    public String signParams(HashMap<String, String> params) {


        if (!params.containsKey("appKey")) {
            params.put("appKey", "YOUR_APP_KEY");
        }
        StringBuffer sb = new StringBuffer();
        Iterator<String> iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            sb.append(next).append("=");
            sb.append(params.get(next));
            sb.append("&");

        }
        String encryptStr = encryptAes("YOUR_AES_KEY_16B", sb.substring(0, sb.length() - 1));
        LogUtils.d("encryptParams", encryptStr);
        return encryptStr;
    }

    /**
     * The key bytes use the default charset; the length is checked only later, in Cipher.init.
     */
    public static Key createAesKey(String aesKey) throws Exception {
        try {
            return new SecretKeySpec(aesKey.getBytes(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * AES/ECB/PKCS5Padding, then Base64Utils. It returns null on failure, which signParams passes
     * on.
     */
    public static String encryptAes(String aesKey, String plainText) {
        try {
            String encryptStr = null;
            Key key = createAesKey(aesKey);
            // 加密
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] cipherText = cipher.doFinal(plainText.getBytes());
            encryptStr = Base64Utils.encode(cipherText);
            return encryptStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only forwards to activity.goPoint, and does nothing when there is no activity or it is
     * finishing.
     */
    public void reportPoint(String point) {

        try {
            if (activity != null && !activity.isFinishing()) {
                activity.goPoint(point);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
