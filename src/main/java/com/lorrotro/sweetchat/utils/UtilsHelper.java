/*
 * Static helpers used across the app. They cover device and app identity (emulator and root
 * checks, version, channel, telephony and Wi-Fi identifiers, network type, a persistent code on
 * external storage), analytics forwarding, text and random-number helpers, the image picker and
 * photo viewer, APK install intents, and chat-bubble backgrounds. Many public methods are aliases
 * that delegate to a single implementation, so changes belong in the delegate. Bubble backgrounds
 * flow from loadBackgroundUrlWithFlag through Glide into buildBubbleDrawable, which calls
 * buildChunk when the bitmap has no nine-patch data of its own.
 */
package com.lorrotro.sweetchat.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.interfaces.BitmapCacheCallBack;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.option.DefaultImagePickerOption;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.ui.activity.mine.HLookPhotoActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 设备信息、统计、图片选择、气泡背景等通用方法
 */
public class UtilsHelper {

    /**
     * Shared by randomInt and randomBetween.
     */
    private static final Random RANDOM = new Random();

    /**
     * 外部存储上的标识文件，卸载重装后仍在，其内容即 yz_code
     */
    private static final String SDCARD_FLAG_FILE = ".yz_code";

    // ---------------------------------------------------------------- 设备 / 应用信息

    public static boolean isEmulator(Context context) {
        // A single matching Build field is enough to make the result true.
        boolean emulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
        return emulator;
    }

    public static boolean isRooted() {
        // Checks fixed su binary locations first and returns on the first one found. Only when
        // none exists does it fall back to checking for a build signed with test keys.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su",
                "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean isRoot() {
        return isRooted();
    }

    public static String getVersionName(Context context) {
        // When package info is unavailable, the version name is "" and the version code is 0,
        // never null.
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static int getAppVersionCode(Context context) {
        return getVersionCode(context);
    }

    /**
     * Looks up this app's own package. NameNotFoundException is still caught, and the null result
     * is turned into defaults by the callers.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 渠道号：清单 meta-data UMENG_CHANNEL
     */
    public static String getChannel(Context context) {
        // The value is read from the manifest meta-data. toString is used because a numeric
        // meta-data value is stored as a number rather than a String. A missing key or missing
        // meta-data gives "".
        try {
            android.content.pm.ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                Object channel = ai.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppChannel(Context context) {
        return getChannel(context);
    }

    /**
     * 当前系统语言（ar / en / zh ...）
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            // A null TelephonyManager, a SecurityException or any other failure all end in the
            // catch and give "".
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // 无 READ_PHONE_STATE 权限或 Android 10 以上不再提供
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // A null result from the settings provider becomes "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @SuppressLint("HardwareIds")
    public static String getMac(Context context) {
        // Returns "" when Wi-Fi info cannot be read or reports no MAC.
        WifiInfo info = getWifiInfo(context);
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    public static String getWifiMacAddress(Context context) {
        return getMac(context);
    }

    /**
     * 所连 Wi-Fi 热点的 MAC（BSSID）
     */
    public static String getWifiMac(Context context) {
        WifiInfo info = getWifiInfo(context);
        // The BSSID is null when there is no Wi-Fi connection; that case and a missing WifiInfo
        // both give "".
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    public static String getWifiBssid(Context context) {
        return getWifiMac(context);
    }

    private static WifiInfo getWifiInfo(Context context) {
        try {
            // Gets WifiManager from the application context, so the service is not tied to an
            // activity context. Any failure gives null, which callers turn into "".
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm == null ? null : wm.getConnectionInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getCarrier(Context context) {
        // This call is not wrapped in try/catch. A null TelephonyManager or a null operator name
        // gives "".
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static String getCarrierName(Context context) {
        return getCarrier(context);
    }

    public static boolean isSimReady(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts here. hasSimCard accepts any state other than absent or
        // unknown, so a PIN-locked SIM passes hasSimCard but not isSimReady.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        int state = tm.getSimState();
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * 网络类型：wifi / 2g / 3g / 4g / 5g / none / unknown
     */
    @SuppressLint("MissingPermission")
    public static String getNetType(Context context) {
        // A missing or disconnected network gives "none". Wi-Fi is checked before the mobile
        // subtype. Other network types, such as Ethernet, give "unknown".
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "unknown";
        }
        // Maps the mobile subtype to a generation. IWLAN counts as "4g", and any subtype not
        // listed, including NETWORK_TYPE_UNKNOWN, gives "unknown".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "unknown";
        }
    }

    public static String getNetworkType(Context context) {
        return getNetType(context);
    }

    public static String getNetworkTypeName(Context context) {
        return getNetType(context);
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Performs the same connection test as the first step of getNetType.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdkVersion() {
        return getAndroidVersion();
    }

    /**
     * 读外部存储上的标识文件；不存在时生成一个并写入，之后每次读出同一值
     */
    public static String readSdcardFlagFile() {
        // Only the first line is read, and it is trimmed. If the file is missing, empty or starts
        // with an empty line, a new code is generated and written over it. Any I/O or permission
        // failure gives "".
        File file = new File(Environment.getExternalStorageDirectory(), SDCARD_FLAG_FILE);
        try {
            if (file.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String code = reader.readLine();
                reader.close();
                if (!TextUtils.isEmpty(code)) {
                    return code.trim();
                }
            }
            // The code is a random UUID with hyphens removed, which leaves 32 hex characters.
            String code = UUID.randomUUID().toString().replace("-", "");
            FileWriter writer = new FileWriter(file);
            writer.write(code);
            writer.close();
            return code;
        } catch (Exception e) {
            // 无存储权限时没有标识
            return "";
        }
    }

    public static String getYzCode() {
        return readSdcardFlagFile();
    }

    // ---------------------------------------------------------------- 统计

    public static void onEvent(Context context, String event) {
        UmengEventUtils.trackEvent(context, event);
    }

    public static void trackEvent(Context context, String event) {
        onEvent(context, event);
    }

    public static void trackPage(Context context, String event) {
        onEvent(context, event);
    }

    public static void reportPageEvent(Context context, String event) {
        onEvent(context, event);
    }

    /**
     * 每个事件在本机只上报一次
     */
    public static void reportOnceUmengEvent(Context context, String event) {
        // Each event is remembered under the key "UMENG_ONCE_" + event in the "lorrotro_news"
        // preferences. The event is sent first and the flag is set afterwards; commit writes
        // synchronously, so the flag is stored before the method returns.
        SharedPreferences sp = context.getSharedPreferences("lorrotro_news", Context.MODE_PRIVATE);
        String key = "UMENG_ONCE_" + event;
        if (!sp.getBoolean(key, false)) {
            onEvent(context, event);
            sp.edit().putBoolean(key, true).commit();
        }
    }

    // ---------------------------------------------------------------- 文本 / 数字

    /**
     * 去掉首尾空白与换行，连续空白合成一个空格
     */
    public static String filterText(String text) {
        if (text == null) {
            return "";
        }
        // Tabs, CR and LF become spaces, then runs of two or more spaces collapse to one, then the
        // result is trimmed. For example, " a\n\n b " becomes " a   b ", then " a b ", then "a b".
        // Null input gives "".
        return text.replaceAll("[\\r\\n\\t]", " ").replaceAll(" {2,}", " ").trim();
    }

    public static String formatCount(int count) {
        // formatCount and formatNumber both delegate to MyCommonUtil.formatCompactCount and return
        // the same result.
        return MyCommonUtil.formatCompactCount(count);
    }

    public static String formatNumber(int count) {
        return MyCommonUtil.formatCompactCount(count);
    }

    /**
     * Matches exactly 32 lowercase hex characters, the form MD5Util.md5 produces. Uppercase
     * digests and null input do not match.
     */
    private static final Pattern MD5_PATTERN = Pattern.compile("^[0-9a-f]{32}$");

    public static boolean isMd5(String text) {
        return text != null && MD5_PATTERN.matcher(text).matches();
    }

    /**
     * [min, max) 内的随机数
     */
    public static long randomInt(int min, int max) {
        // max must be greater than min, because nextInt throws IllegalArgumentException when max -
        // min is zero or negative. For example, (3, 7) yields a value from 3 to 6. randomBetween
        // behaves the same but returns an int.
        return min + RANDOM.nextInt(max - min);
    }

    public static int randomBetween(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }

    public static String byteBufferToString(ByteBuffer buffer) {
        // Reads from a duplicate, so the caller's buffer position does not move. Only the bytes
        // between position and limit are decoded, as UTF-8.
        ByteBuffer copy = buffer.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- 选图 / 看图 / 存图

    /**
     * 打开相册选择图片，结果以 extra_result_items（ArrayList&lt;GLImage&gt;）回到 onActivityResult
     *
     * @param realRequestCode 传 "换背景" 时选择页以 888 返回
     */
    public static void pickImage(Activity activity, int requestCode, boolean multiMode, boolean showGif, boolean crop, String realRequestCode) {
        // The picker options are stored in the ImagePicker singleton before the grid activity
        // starts, so that activity gets its mode, crop and camera settings from there rather than
        // from the intent.
        ImagePickerOption option = DefaultImagePickerOption.getDefault().setCrop(crop);
        option.setPickType(ImagePickerOption.PickType.Image)
                .setMultiMode(multiMode)
                .setShowCamera(true);
        ImagePicker.getInstance().setOption(option);
        Intent intent = new Intent(activity, HImageGridActivity.class);
        intent.putExtra("show_gif", showGif);
        // The extra is added only when realRequestCode is not null. Every overload below passes
        // null.
        if (realRequestCode != null) {
            intent.putExtra("MyRealRequestCode", realRequestCode);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * pickImage, openPhotoSelector and openAlbum are the same single-image picker without crop or
     * GIFs.
     */
    public static void pickImage(Activity activity, int requestCode) {
        pickImage(activity, requestCode, false, false, false, null);
    }

    public static void openPhotoSelector(Activity activity, int requestCode) {
        pickImage(activity, requestCode, false, false, false, null);
    }

    public static void openAlbum(Activity activity, int requestCode) {
        pickImage(activity, requestCode, false, false, false, null);
    }

    /**
     * 头像：选一张并裁剪
     */
    public static void openImagePicker(Activity activity, int requestCode) {
        // openImagePicker and openPhotoPicker are the same single-image picker with crop enabled.
        pickImage(activity, requestCode, false, false, true, null);
    }

    public static void openPhotoPicker(Activity activity, int requestCode) {
        pickImage(activity, requestCode, false, false, true, null);
    }

    public static void showImagePreview(Context context, List<String> urls, int index) {
        // Blank URLs are skipped, but index is passed on unchanged and is read against the
        // filtered list. If every URL is blank, nothing is opened.
        List<PhotoModel> photoList = new ArrayList<>();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                PhotoModel model = new PhotoModel();
                model.setImg(url);
                photoList.add(model);
            }
        }
        if (photoList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, HLookPhotoActivity.class);
        // The viewer receives the photos as JSON under "img_json", along with an empty
        // "who_wowoid".
        intent.putExtra("img_json", BaseJson.toJson(photoList));
        intent.putExtra("index", index);
        intent.putExtra("who_wowoid", "");
        context.startActivity(intent);
    }

    /**
     * 存入系统相册
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        // The image title is "IMG_" followed by the current time in milliseconds, and the
        // description is empty.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), "");
    }

    /**
     * 预加载已知的气泡背景图到 Glide 缓存
     */
    public static void preloadImages(BaseActivity activity) {
        // Iterating over a copy keeps the loop independent of later changes to the manager's
        // imageUrls list.
        List<String> urls = AllQpCacheManager.getInstance(activity).imageUrls;
        if (urls == null) {
            return;
        }
        for (String url : new ArrayList<>(urls)) {
            if (!TextUtils.isEmpty(url)) {
                // preload only fills Glide's cache. Using the application context ties the
                // requests to the app rather than to this activity.
                Glide.with(activity.getApplicationContext()).load(url).preload();
            }
        }
    }

    // ---------------------------------------------------------------- 安装包

    public static String getApkDownloadDir(Context context) {
        return MyCommonUtil.getOrCreateSubDir(context, "apk");
    }

    /**
     * Returns the "apk" subdirectory from MyCommonUtil.getOrCreateSubDir; DownApkUtil saves
     * downloads there.
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".generic.file.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static void openInstallPermissionSetting(Activity activity) {
        // Opens the system screen where the user can allow this app to install packages. That
        // settings action was introduced in API O.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    // ---------------------------------------------------------------- 气泡背景

    /**
     * 气泡图按点九方式拉伸：自带点九信息的按其拉伸，否则四周各留三分之一不拉伸，中间区域拉伸
     */
    public static void applyBubbleBitmap(Context context, View view, Bitmap bitmap) {
        // applyBubbleBitmap and setBackgroundBitmap are identical unmirrored versions of
        // setBackgroundBitmapWithFlag.
        view.setBackground(buildBubbleDrawable(context, bitmap, false));
    }

    public static void setBackgroundBitmap(Context context, View view, Bitmap bitmap) {
        view.setBackground(buildBubbleDrawable(context, bitmap, false));
    }

    /**
     * @param mirror true 时左右翻转（右侧气泡）
     */
    public static void setBackgroundBitmapWithFlag(Context context, View view, Bitmap bitmap, boolean mirror) {
        view.setBackground(buildBubbleDrawable(context, bitmap, mirror));
    }

    public static void loadBubbleBackground(Context context, View view, String url, BitmapCacheCallBack callBack) {
        // Both overloads load the bubble image unmirrored.
        loadBackgroundUrlWithFlag(context, view, url, callBack, false);
    }

    public static void loadBackgroundUrl(Context context, View view, String url, BitmapCacheCallBack callBack) {
        loadBackgroundUrlWithFlag(context, view, url, callBack, false);
    }

    /**
     * 加载气泡图，设为背景后把原图交给 callBack（用于缓存）
     */
    public static void loadBackgroundUrlWithFlag(final Context context, final View view, final String url,
                                                 final BitmapCacheCallBack callBack, final boolean mirror) {
        // Glide delivers onResourceReady on the main thread, so the view is updated directly. If
        // loading fails, nothing is changed and callBack is not called.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        view.setBackground(buildBubbleDrawable(context, resource, mirror));
                        if (callBack != null) {
                            // callBack receives the unmirrored original bitmap, not the mirrored
                            // copy used for the background.
                            callBack.onBitmapCallBack(url, resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private static Drawable buildBubbleDrawable(Context context, Bitmap bitmap, boolean mirror) {
        Bitmap source = bitmap;
        // Mirroring draws a new, horizontally flipped bitmap with filtering, and the rest of the
        // method works on that copy.
        if (mirror) {
            Matrix matrix = new Matrix();
            matrix.setScale(-1, 1);
            source = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        byte[] chunk = source.getNinePatchChunk();
        // Bitmaps without a valid nine-patch chunk get a generated grid. For a 90×60 image,
        // columns 30 to 60 and rows 20 to 40 stretch, while the outer thirds keep their size.
        // Below 3 px in either direction a third would be 0, so a plain BitmapDrawable is returned
        // instead.
        if (chunk == null || !android.graphics.NinePatch.isNinePatchChunk(chunk)) {
            int w = source.getWidth();
            int h = source.getHeight();
            if (w < 3 || h < 3) {
                return new BitmapDrawable(context.getResources(), source);
            }
            chunk = buildChunk(w / 3, w - w / 3, h / 3, h - h / 3);
        }
        // The padding is an empty Rect, so the drawable adds no content padding to the view.
        return new NinePatchDrawable(context.getResources(), source, chunk, new Rect(), null);
    }

    /**
     * 点九 chunk（Res_png_9patch 格式）：一个横向拉伸区与一个纵向拉伸区，共 9 格
     */
    private static byte[] buildChunk(int left, int right, int top, int bottom) {
        // The buffer is a 32-byte header, two x divs and two y divs of 4 bytes each, and nine
        // 4-byte color entries: 32 + 8 + 8 + 36 = 84 bytes. Native byte order is used because the
        // platform reads the chunk as an in-memory struct.
        int numColors = 9;
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * 2 + 4 * 2 + 4 * numColors).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);            // wasDeserialized
        buffer.put((byte) 2);            // numXDivs
        buffer.put((byte) 2);            // numYDivs
        buffer.put((byte) numColors);    // numColors
        buffer.putInt(0);                // xDivsOffset
        buffer.putInt(0);                // yDivsOffset
        buffer.putInt(0);                // paddingLeft
        buffer.putInt(0);                // paddingRight
        buffer.putInt(0);                // paddingTop
        buffer.putInt(0);                // paddingBottom
        buffer.putInt(0);                // colorsOffset
        // The stretch bounds are pixel coordinates in the source: x from left to right, then y
        // from top to bottom. Two divs per axis split each axis into three segments, which gives
        // the 3 × 3 cells.
        buffer.putInt(left);
        buffer.putInt(right);
        buffer.putInt(top);
        buffer.putInt(bottom);
        // There is one color entry per cell, so numColors must stay 9 while each axis has two
        // divs.
        for (int i = 0; i < numColors; i++) {
            buffer.putInt(1);            // NO_COLOR
        }
        return buffer.array();
    }
}
