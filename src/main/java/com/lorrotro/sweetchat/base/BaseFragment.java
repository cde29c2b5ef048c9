/*
 * Gives the app's fragments a shared base: the host activity, the cached user and config, two
 * loading dialogs, and helpers for HTTP calls, device parameters, toasts, images and event
 * reporting. In onCreateView the subclass's initView must set rootView; only then do initViews,
 * initListeners, initData and initObservers run, in that order. Requests go through sendRequest or
 * uploadFile. Each response is parsed by the callback field's parseResponse and then handed to its
 * onSuccess or onError, except where the code checks for a finishing activity and drops it. For
 * "POST" requests, signParams packs the parameters into one AES-encrypted, Base64-encoded "data"
 * field.
 */
package com.lorrotro.sweetchat.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnDeviceIdsRead;
import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.utils.Base64Utils;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.DesUtils;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.security.Key;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Takes every response from this fragment's requests. If it is null when a response arrives,
     * initData is called again so a subclass can set it; if it is still null, the response is
     * dropped.
     */
    public NetAndParseCallback callback;
    public BaseActivity activity;
    public View rootView;
    public UserModel user;
    public ConfigModel config;
    /**
     * Cache filled on the first call to getDeviceParams and reused after that. The params argument
     * of sendRequest and uploadFile hides this field inside those methods.
     */
    public HashMap<String, String> params = null;
    /**
     * Both dialogs show the same message; loadingDialog can be cancelled by back or an outside
     * touch, uncancelableDialog by neither.
     */
    public LoadingDailog  loadingDialog;
    public LoadingDailog uncancelableDialog;
    /**
     * Set later by the Adjust callback in getDeviceParams, so it can still be null just after the
     * first call.
     */
    public String gpsAdid;
    public String adjustId;

    static {
        new DesUtils();
    }

    public BaseFragment() {
        getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initView gets null rather than container, and it must assign rootView. If it does not,
        // the other init hooks are skipped and the fragment has no view.
        initView(inflater, null, savedInstanceState);
        if (rootView != null) {
            initViews();
            initListeners();
            initData();
            initObservers();
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleMessage2(msg);
            }
        };
        HalanApplication halanApplication = (HalanApplication) activity.getApplication();
        user = activity.getSafeUser();
        config = getAppConfig();
        if (user == null) {
            user = new UserModel();
        }
        if (config == null) {
            config = new ConfigModel();
        }
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void handleMessage2(Message msg) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }
        loadingDialog = new LoadingDailog.Builder(activity).setMessage(activity.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c)).setCancelable(true).setCancelOutside(true).create();
        uncancelableDialog = new LoadingDailog.Builder(activity).setMessage(activity.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c)).setCancelable(false).setCancelOutside(false).create();
    }

    public abstract void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initObservers();


    /**
     * Reads the id but does nothing with it; subclasses override this to handle clicks.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Shows the cancelable dialog; showLoading(false) shows the uncancelable one.
     */
    public void showLoading() {
        setLoadingVisible(true);
    }

    public void showLoading(boolean cancel) {
        setLoadingVisible(cancel);
    }

    /**
     * This method and the four after it are aliases that all queue the same dismissal.
     */
    public void dismissLoading() {
        dismissLoadingDialogs();
    }

    public void hideLoading() {
        dismissLoadingDialogs();
    }

    public void hideLoadingDialog() {
        dismissLoadingDialogs();
    }

    public void hideLoadingDialogs() {
        dismissLoadingDialogs();
    }

    public void dismissWaiting() {
        dismissLoadingDialogs();
    }

    /**
     * Only posts a message, so the dismissal happens later on dismissHandler's looper, not during
     * this call. That lets it be called from any thread.
     */
    public void dismissLoadingDialogs() {
        dismissHandler.sendEmptyMessage(0);
    }

    /**
     * Built when the fragment is constructed, so it is bound to the looper of the constructing
     * thread. It dismisses whichever dialogs are showing; exceptions are caught, for example when
     * the window is already gone.
     */
    public Handler dismissHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (uncancelableDialog != null && uncancelableDialog.isShowing()) {
                    uncancelableDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy() {
        // The dismissal is only queued here, so it runs after onDestroy has returned.
        dismissLoadingDialogs();
        super.onDestroy();
    }

    /**
     * The flag picks which dialog is shown, not whether one is shown: true shows the cancelable
     * dialog, false shows the uncancelable one. A dialog is created here if onActivityCreated has
     * not yet built it. Nothing is shown while that dialog is already up or the activity is
     * finishing.
     */
    public void setLoadingVisible(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDailog.Builder(activity).setMessage(activity.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c)).setCancelable(true).setCancelOutside(true).create();
            }
            if (!loadingDialog.isShowing() && !activity.isFinishing()) {
                loadingDialog.show();
            }
        } else {
            if (uncancelableDialog == null) {
                uncancelableDialog = new LoadingDailog.Builder(activity).setMessage(activity.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c)).setCancelable(false).setCancelOutside(false).create();

            }
            if (!uncancelableDialog.isShowing() && !activity.isFinishing()) {
                uncancelableDialog.show();
            }
        }
    }

    /**
     * Same as the five-argument form, with no loading dialog.
     */
    public void sendRequest(String type, final String url, HashMap params, final int requestCode) {
        sendRequest(type, url, params, requestCode, false);
    }

    /**
     * "POST" encrypts the parameters, "POST_JSON" sends them as a JSON body with no tag, and any
     * other type, including null, sends a GET with query parameters. Connect and read timeouts are
     * 8 and 15 seconds. The loading dialog is shown after the request starts, and nothing here
     * dismisses it.
     */
    public void sendRequest(String type, final String url, HashMap params, final int requestCode, boolean isShowLoadingDialog) {
    if (params == null) {
            params = new HashMap<>();
        }
        BaseRequest okGoRequest = null;
        if ("POST".equals(type)) {
            // signParams adds "appKey" to the caller's map, and the next two lines replace its
            // contents, so the caller's HashMap ends up as {data=<ciphertext>}. Example: {uid=5}
            // becomes "uid=5&appKey=…" or "appKey=…&uid=5", depending on HashMap order, before
            // encryption. If encryption fails, data is null.
            String encryptParams = signParams(params);
            params.clear();
            params.put("data", encryptParams);
            okGoRequest = OkGo.post(url).tag(this);
            ((PostRequest) okGoRequest).params(params);
        } else if ("POST_JSON".equals(type)) {
            okGoRequest = OkGo.post(url).upJson(new JSONObject(params).toString());
        } else {
            okGoRequest = OkGo.get(url).tag(this);
            ((GetRequest) okGoRequest).params(params);
        }
        okGoRequest
                .connTimeOut(8000)//请求的超时时间
                .readTimeOut(15000);//请求的超时时间

        LogUtils.d("http=============" + " url", url + " ======== type : " + type);
        LogUtils.d("http=============" + " param", params.toString());
        okGoRequest
                .execute(new AbsCallback() {
                    @Override
                    public void onSuccess(Object response, Call call, Response response3) {
                        if (callback == null) {
                            initData();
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
                        // The body can be read only once, so the string read here is used for both
                        // the log and the parse. null is returned when there is no callback or the
                        // activity is finishing.
                        String result = response.body().string();
                        LogUtils.d("http=============" + " result", "comeurl==" + url + "    result=" + result);
                        if (callback == null) {
                            initData();
                        }
                        if (callback != null) {
                            if (activity.isFinishing()) {
                                return null;
                            }
                            return callback.parseResponse(requestCode, result);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        try {
                            LogUtils.d("http=============" + " result", "comeurl==" + url + "    onError  message : " + (response == null ? String.valueOf(e) : String.valueOf(response.code())));
                        } catch (Exception e1){
                            e1.printStackTrace();
                        }

                        if (callback != null) {
                            if (activity.isFinishing()) {
                                return;
                            }
                            callback.onError(requestCode, response == null ? 999 : response.code(), e);
                        }
                    }
                });

        if (isShowLoadingDialog) {
            showLoading();
        }

    }



    /**
     * Alias for uploadFile.
     */
    public void sendRequestWithFile(String url, HashMap<String, String> params, File file, int resquestCode) {
        uploadFile(url, params, file, resquestCode);
    }

    /**
     * Multipart POST of the parameters plus a "file" part. The parameters are not encrypted and no
     * timeouts are set, and a null map is replaced by getDeviceParams(). Unlike sendRequest,
     * convertSuccess here parses even while the activity is finishing.
     */
    public void uploadFile(final String url, HashMap<String, String> params, File file, final int resquestCode) {
        if (params == null) {
            params = getDeviceParams();
        }
        OkGo.post(url)
                .tag(this)
                .params(params)
                .params("file", file)
                .execute(new AbsCallback() {

                    @Override
                    public void onSuccess(Object response, Call call, Response response3) {

                        if (callback == null) {
                            initData();
                        }
                        if (callback != null) {
                            if (activity.isFinishing()) {
                                return;
                            }
                            callback.onSuccess(resquestCode, response);
                        }
                    }

                    @Override
                    public Object convertSuccess(Response response) throws Exception {
                        String result = response.body().string();
                        LogUtils.d("result", result);
                        if (callback == null) {
                            initData();
                        }
                        if (callback != null) {
                            return callback.parseResponse(resquestCode, result);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        try {
                            LogUtils.d("result", "onError code : " + (response == null ? 999 : response.code()));
                        } catch (Exception e1){
                            e1.printStackTrace();
                        }

                        if (callback != null) {
                            if (activity.isFinishing()) {
                                return;
                            }
                            callback.onError(resquestCode, response == null ? 999 : response.code(), e);
                        }
                    }
                });
    }

    /**
     * Needs activity to be set, so this throws if called before onAttach or onCreate.
     */
    public ConfigModel getAppConfig() {
        return activity.getConfig();
    }

    public UserModel getCurrentUser() {
        return activity.getUser_2();
    }

    /**
     * Returns "n/a" when the lookup throws, for example when the fragment is not attached and
     * getResources fails.
     */
    public String getResString(int id) {
        String des = "n/a";
        try {
            des = getResources().getString(id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return des;
    }

    public HashMap getCommonParams() {
        return getDeviceParams();
    }

    //获取设备参数
    public HashMap getDeviceParams() {
        if (params == null) {
            params = new HashMap<>();
            params.put("is_root", UtilsHelper.isRoot() ? "1" : "0");
            params.put("imei", UtilsHelper.getImei(activity));
            params.put("mac", UtilsHelper.getMac(activity));
            params.put("wifi_mac", UtilsHelper.getWifiMac(activity));
            params.put("is_emulator", UtilsHelper.isEmulator(activity) ? "1" : "0");
            params.put("channel", UtilsHelper.getChannel(activity));
            params.put("carrier", UtilsHelper.getCarrier(activity));
            params.put("net", UtilsHelper.getNetType(activity));
            params.put("android_ver", UtilsHelper.getAndroidVersion());
            params.put("brand", UtilsHelper.getBrand());
            params.put("version_code", String.valueOf(UtilsHelper.getVersionCode(activity)));
            params.put("version_name", UtilsHelper.getVersionName(activity));
            params.put("package_name", AppUtils.getAppPackageName());
            params.put("os", "android");
            params.put("language", UtilsHelper.getLanguage());
            params.put("android_id", UtilsHelper.getAndroidId((Context) activity));
            params.put("yz_code", UtilsHelper.getYzCode());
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

        // A fresh nanoTime on every call, so no two returned maps share a "timer".
        params.put("timer", "" + System.nanoTime());

        // A shallow copy, so callers such as a POST sendRequest, which clears its map, leave the
        // cache intact.
        return (HashMap) params.clone();
    }

    public void openActivity(Class<?> clas) {
        openActivity(clas, null);
    }

    /**
     * The intent is built from the host activity and started by it; the bundle is added only when
     * it is non-null.
     */
    public void openActivity(Class<?> clas, Bundle bundle) {
        Intent intent = new Intent(activity, clas);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        launchIntent(intent);
    }

    public void openActivityWithBundle(Class<?> clas, Bundle bundle) {
        openActivity(clas, bundle);
    }

    public void launchIntent(Intent intent) {
        activity.startActivity(intent);
    }

    public void startIntentFromFragment(Intent intent) {
        launchIntent(intent);
    }

    public void startPage(Intent intent) {
        launchIntent(intent);
    }

    public void showToast(String msg) {
        showToast5(msg);
    }

    /**
     * Null or empty messages are ignored, and any exception from Toast is swallowed.
     */
    public void showToast5(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cached load with R.drawable.touming as the placeholder.
     */
    public void loadImagePlaceholder(String url, ImageView imageView) {
        loadImageCached(url, imageView, R.drawable.touming);
    }

    public void loadImageCached(String url, ImageView imageView, int placeHolder) {
        GlideUtils.loadImageCached(activity, url, imageView, placeHolder);
    }

    public void loadImage(String url, ImageView imageView, int placeHolder) {
        GlideUtils.loadImage(activity, url, imageView, placeHolder);
    }

    public void loadImage(String url, ImageView imageView) {
        GlideUtils.loadImage(activity, url, imageView);
    }

    // Every caller passes a corner radius in pixels (dp2px(8), dp2px(12)): the image is drawn rounded by it.
    public void loadImageWithPlaceholder(String url, ImageView imageView, int radius) {
        GlideUtils.loadRoundedUrl(activity, url, imageView, radius, R.drawable.touming);
    }

    //保存用户
    public void saveUser(UserModel userModel) {
        // Stores the user in the activity only; this fragment's user field is not updated until
        // onResume reads it back.
        activity.setUser(userModel);

    }

    //保存配置
    public void saveConfig(ConfigModel configModel) {
        activity.setConfig(configModel);
    }

    /**
     * Adds "appKey" to the passed map if it is absent, so the string is never empty and dropping
     * the last '&' is always safe. Pairs come in HashMap iteration order, and a null value is
     * written as "null". Returns the encrypted text, or null if encryption failed.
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
            sb.append(params.get(next) + "");
            sb.append("&");

        }
        String encryptStr = encryptAes("YOUR_AES_KEY_16B", sb.substring(0, sb.length() - 1));
        LogUtils.d("encryptParams", encryptStr);
        return encryptStr;
    }

    /**
     * The key bytes use the platform default charset. AES needs 16, 24 or 32 of them; a wrong
     * length makes Cipher.init throw, not this method.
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
     * ECB mode with PKCS5 padding rounds the plaintext up to whole 16-byte blocks; for example, 20
     * bytes give 32 bytes of ciphertext before Base64Utils encodes it. Any failure is printed and
     * null is returned.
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
     * Skipped when there is no activity or it is finishing.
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

    /**
     * Reports to DataReportUtils, FacebookPointUtil and the activity, in that order. If one
     * throws, the ones after it are skipped.
     */
    public void reportEvent(String point) {

        try {
            if (activity != null && !activity.isFinishing()) {
                DataReportUtils.getInstance().logEvent(point);
                FacebookPointUtil.reportPoint(activity, point);
                activity.goPoint(point);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is set only when the host is a BaseActivity. Otherwise it keeps its old
        // value, and the cast in onCreate throws.
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }


    @Override
    public void onResume() {
        super.onResume();


        user = getCurrentUser();
        if (user == null) {
            user = new UserModel();
        }
        if (config == null) {
            config = new ConfigModel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
