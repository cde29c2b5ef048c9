/*
 * Fetches a list of image URLs from the bubble-resources endpoint, downloads each image on a
 * background pool and keeps the decoded bitmaps in a map keyed by URL. A shared instance sits in a
 * static field, and getInstance rebinds it to the latest non-null activity, which supplies base
 * parameters, the user's wowo_id and the isFinishing check made before results are delivered.
 * requestBackgroundList builds the request and sendRequest encodes it and sends it through OkGo.
 * The response is routed by request code 200091 through the callback from initCallback:
 * parseResponse turns the JSON into an ApiListResponse, and onSuccess starts the downloads.
 */
package com.lorrotro.sweetchat.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.pelvivel.thread.GeekThreadPools;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Key;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Response;

public class AllQpCacheManager {

    /**
     * Created lazily by getInstance; the constructor is public as well, so other instances with
     * their own caches can also be made.
     */
    public static AllQpCacheManager instance;
    /**
     * Builds the callback right away, so callback is set before any request can be sent.
     */
    public AllQpCacheManager(BaseActivity activity) {
        this.activity = activity;
        initCallback();
    }

    /**
     * Returns the live map itself, so callers see bitmaps as the download tasks add them.
     */
    public HashMap<String, Bitmap> getBitmapCache() {
        return bitmapCache;
    }

    /**
     * URL list from the latest successful response; each success replaces it.
     */
    public List<String> imageUrls;
    //bitmap缓存集合
    public HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Gives request parameters and the user, and decides whether results are delivered; each
     * getInstance call with a non-null activity replaces it.
     */
    public BaseActivity activity;
    /**
     * The first call creates the instance with the given activity, even a null one; later calls
     * only swap in a non-null activity and return the existing instance.
     */
    public static AllQpCacheManager getInstance(BaseActivity activity)
    {
        if (instance == null)
        {
            instance = new AllQpCacheManager(activity);
        }
        else if (activity != null)
        {
            instance.activity = activity;
        }
        return instance;
    }


    /**
     * Synchronized because the download tasks call it from several pool threads at once, and a
     * HashMap must not be written by several threads together. Recreates the map if it was set to
     * null. A null bitmap from a failed decode is stored like any other, and a second download of
     * the same URL replaces the first.
     */
    public synchronized void putBitmap(String fileName, Bitmap bitmap)
    {
        if (bitmapCache == null)
        {
            bitmapCache = new HashMap<>();
        }
        bitmapCache.put(fileName, bitmap);
    }

    public NetAndParseCallback callback;
    /**
     * Only request code 200091 is handled: any other code parses to null and its success is
     * ignored, and errors of every code are dropped.
     */
    public final void initCallback() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String result) throws IOException {
                Object object = null;
                switch (requestCode) {
                    case 200091: { //气泡资源接口
                        // A malformed body makes fastjson throw; convertSuccess catches it and
                        // delivers null, which onSuccess then ignores.
                        ApiListResponse<String> apiResp = JSON.parseObject(result, new TypeReference<ApiListResponse<String>>() {
                        });
                        object = apiResp;
                        break;
                    }
                }
                return object;
            }

            @Override
            public void onSuccess(int requestCode, Object object) {
                switch (requestCode) {
                    case 200091: { //气泡接口列表

                        ApiListResponse<String> apiListResponse = ((ApiListResponse<String>) object);
                        // A null or unsuccessful response leaves imageUrls and the cache
                        // untouched.
                        if (apiListResponse != null && apiListResponse.isSuccessed()) {
                            //气泡资源列表
                            imageUrls = apiListResponse.getResult();
                            // Each task reads this final local, so a later response that replaces
                            // imageUrls does not change the list an earlier task indexes into.
                            final List<String> urls = imageUrls;
                            if (imageUrls != null && imageUrls.size() > 0) {
                                //缓存气泡装配
                                for (int i = 0; i < imageUrls.size(); i++) {
                                    // Copies the loop index into a local the anonymous Runnable
                                    // can capture; one task is submitted per URL.
                                    int position = i;
                                    //1.请求气泡
                                    GeekThreadPools.executeWithGeekThreadPool(new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtil.logLongTagged("test_bitmap_cache", "开始缓存气泡背景====" + position);
                                            URL url = null;
                                            // A null entry or a malformed URL leaves url null; the
                                            // task then skips the download but still logs its
                                            // closing line.
                                            try {
                                                String urlString = urls.get(position);
                                                if (urlString != null) {
                                                    url = new URL(urlString);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            //2.加入缓存集合
                                            if (url != null) {
                                                try {
                                                    // Uses a plain HttpURLConnection with its default
                                                    // timeouts; any I/O or decode exception is printed
                                                    // and nothing is cached for that URL.
                                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                    conn.setDoInput(true);
                                                    conn.connect();
                                                    InputStream is = conn.getInputStream();
                                                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                                                    is.close();

                                                    //缓存
                                                    putBitmap(urls.get(position), bitmap);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // Logged by every task, even when url was null or the
                                            // download failed, so it does not prove a bitmap was
                                            // cached.
                                            LogUtil.logLongTagged("test_bitmap_cache", "缓存气泡背景成功====" + position);

                                        }
                                    });
                                }
                            }

                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(int requestCode, int resultCode, Exception e) {

            }
        };
    }

    public void refreshBackgrounds() {//获取气泡背景
        requestBackgroundList();
    }

    /**
     * Adds the user's wowo_id to the activity's base parameters and posts them encrypted under
     * request code 200091. Any exception here, such as from a null activity, is printed and no
     * request is sent.
     */
    public final void requestBackgroundList() {
        try {
            HashMap<String, String> params = activity.getBaseParams();
            params.put("wowo_id", activity.getSafeUser().getWowo_id());
            sendRequest("POST", InterfaceAddress.bubbleResourcesUrl, params, 200091);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendRequest(String type, String url, final HashMap<String, String> paramMap, final int requestCode) {
        sendRequest(type, url, paramMap, requestCode, false);
    }

    public void sendRequest(String type, String url, final HashMap<String, String> paramMap, final int requestCode, boolean isShowDialog) {
        // Times are in milliseconds: 15 s to read, 8 s to connect.
        sendRequest(type, url, paramMap, requestCode, isShowDialog, 15 * 1000, 8 * 1000);

    }

    /**
     * Dispatches on type. "POST" sends a single encrypted data field, "POST_JSON" sends the map as
     * a JSON body, "POST_NO_JM" posts the map as plain form fields, and anything else is a GET
     * with the map as query parameters. For "POST" the caller's map is modified: it is cleared and
     * left holding only data.
     */
    public void sendRequest(String type, String url, HashMap<String, String> paramMap, final int requestCode, boolean isShowDialog, long readTimeOut, long connTimeOut) {

        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        StringBuffer sb = new StringBuffer();
        for (String key : paramMap.keySet()) {
            sb.append(key);
            sb.append("=");
            sb.append(paramMap.get(key));
            sb.append("&");
        }
        // The trailing '&' is cut only when something was appended, so an empty map logs an empty
        // string.
        LogUtil.logLong(url + "   原始参数:   " + (sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "").toString());

        BaseRequest baseRequest = null;
        if ("POST".equals(type)) {
            // Must run before clear(), which empties the same map that was just encrypted.
            // Example: {a=1} gains appKey, becomes one Base64 string, and is sent as data=<that
            // string>.
            String param = encryptParams(paramMap);
            paramMap.clear();
            paramMap.put("data", param);
            // Tagging with this manager lets OkGo cancel these requests by tag.
            baseRequest = OkGo.post(url).tag(this);
            baseRequest.params(paramMap);
        } else if ("POST_JSON".equals(type)) {
            baseRequest = OkGo.post(url).upJson(new org.json.JSONObject(paramMap).toString());
        } else if ("POST_NO_JM".equals(type)) {
            baseRequest = OkGo.post(url).tag(this);
            baseRequest.params(paramMap);
        } else {
            baseRequest = OkGo.get(url).tag(this);
            baseRequest.params(paramMap);
        }

        baseRequest.params(paramMap);
        baseRequest.connTimeOut(connTimeOut);
        baseRequest.readTimeOut(readTimeOut);

        LogUtils.d("url", url + " ======== type : " + type);
        //实际发送的参数
        StringBuffer requestSb = new StringBuffer();
        // Logs what is actually sent; for "POST" this is only the data field.
        for (String key : paramMap.keySet()) {
            requestSb.append(key);
            requestSb.append("=");
            requestSb.append(paramMap.get(key));
            requestSb.append("&");
        }
        LogUtils.d("param", (requestSb.length() > 0 ? requestSb.substring(0, requestSb.length() - 1) : "").toString());

        baseRequest.execute(new AbsCallback<Object>() {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                Object object = null;
                try {
                    if (callback == null) {
                        initCallback();
                    }

                    if (callback != null) {
                        // The splash activity's responses are parsed even while it is finishing.
                        // For any other activity, a finishing one skips parsing and the result
                        // stays null. A null activity throws on isFinishing; the catch below
                        // handles it, which also yields null.
                        if(activity instanceof HSplashActivity)
                        {
                            String result = response.body().string();
                            LogUtils.d("result", result);
                            object = callback.parseResponse(requestCode, result);
                        }
                        else if (!activity.isFinishing())
                        {
                            String result = response.body().string();
                            LogUtils.d("result", result);
                            object = callback.parseResponse(requestCode, result);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return object;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    LogUtils.d("result", "onError  message : " + e.getMessage());
                    if (callback != null) {
                        if(activity instanceof HSplashActivity)
                        {
                            // When there is no response object, 999 is reported as the result
                            // code.
                            callback.onError(requestCode, response == null ? 999 : response.code(), e);
                        }
                        else if (!activity.isFinishing())
                        {
                            callback.onError(requestCode, response == null ? 999 : response.code(), e);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                if (callback == null) {
                    initCallback();
                }

                // Uses the same activity check as convertSuccess; o is null when parsing was
                // skipped or failed.
                if (callback != null) {
                    if(activity instanceof HSplashActivity)
                    {
                        callback.onSuccess(requestCode, o);
                    }
                    else if (!activity.isFinishing())
                    {
                        callback.onSuccess(requestCode, o);
                    }
                }
            }

        });

    }

    /**
     * Adds an appKey entry to the caller's map if it has none, joins all entries as key=value with
     * '&' in HashMap iteration order, then AES-encrypts the result and Base64-encodes it. The map
     * is never empty when joined, because appKey is present, so the substring always has a
     * trailing '&' to drop. Returns null if encryption fails.
     */
    public String encryptParams(HashMap<String, String> params) {
        if (!params.containsKey("appKey")) {
            params.put("appKey", "YOUR_APP_KEY");
        }
        StringBuffer sb = new StringBuffer();
        for (String key : params.keySet()) {
            sb.append(key);
            sb.append("=");
            sb.append(params.get(key));
            sb.append("&");
        }
        String s = encryptAes("YOUR_16B_AES_KEY", sb.substring(0, sb.length() - 1));
        LogUtils.d("encryptParams", s);
        return s;
    }

    /**
     * Uses AES in ECB mode with PKCS5 padding on the platform-default bytes of strIn, and returns
     * Base64 text, or null if any step throws. The key string's bytes must number 16, 24 or 32;
     * otherwise init throws and null is returned.
     */
    public static String encryptAes(String strKey, String strIn) {
        String strOut = null;

        byte[] byteOut = null;
        try {
            Key key = buildAesKey(strKey);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byteOut = cipher.doFinal(strIn.getBytes());
            strOut = Base64Utils.encode(byteOut);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strOut;

    }

    /**
     * Wraps the key string's platform-default bytes as an AES key; the exception is printed and
     * rethrown, so encryptAes sees it.
     */
    public static Key buildAesKey(String strKey) throws Exception {
        Key key = null;
        try {
            key = new SecretKeySpec(strKey.getBytes(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return key;
    }
}
