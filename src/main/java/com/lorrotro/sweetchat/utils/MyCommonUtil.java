/*
 * Static helpers used across the app. They choose a storage root and an app subfolder, format
 * seconds as clock text and large counts as "M" values, parse yyyy-MM-dd dates and count the days
 * between them, and throttle repeated actions. They also blur a bitmap through RenderScript, wrap
 * text for left-to-right display, and localize multilingual JSON. The two throttle methods share
 * the static lastActionTime, so a call to either one restarts the window for both. Many helpers
 * catch exceptions, print them and return a fallback such as null, "" or "0".
 */
package com.lorrotro.sweetchat.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyCommonUtil {


    /**
     * Above API level P (28), the app's internal files directory is used even when external
     * storage is mounted. On P and below, mounted storage gives the external storage root. Returns
     * null only when an exception is thrown.
     */
    public static String getStorageRoot(Context context) {
        try {
            String root = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    root = context.getFilesDir().getAbsolutePath();
                } else {
                    root = Environment.getExternalStorageDirectory().getAbsolutePath();
                }
            } else {
                root = context.getFilesDir().getAbsolutePath();
            }
            return root;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The hour field is the fixed text "00:" and minutes take the whole quotient: 125 gives
     * "00:02:05" and 3725 gives "00:62:05". Negative input returns "00:00:00".
     */
    public static String formatTimeWithHourPrefix(int timeSeconds) {
        String timeFormat = "00:00:00";
        if (timeSeconds > -1) {
            try {
                StringBuilder timeBuilder = new StringBuilder();
                timeBuilder.append("00:");
                int minutes = timeSeconds / 60;
                if (minutes < 10) {
                    timeBuilder.append("0");
                    timeBuilder.append(minutes);
                } else {
                    timeBuilder.append(minutes);
                }
                int seconds = timeSeconds % 60;
                if (seconds < 10) {
                    timeBuilder.append(":0");
                    timeBuilder.append(seconds);
                } else {
                    timeBuilder.append(":");
                    timeBuilder.append(seconds);
                }
                timeFormat = "" + timeBuilder;
            } catch (Exception e) {
                e.printStackTrace();
                return "00:00:00";
            }
        }
        return timeFormat;
    }

    /**
     * Minutes are not capped at 59: 65 gives "01:05" and 3725 gives "62:05". Negative input gives
     * "".
     */
    public static String formatMinutesSeconds(int totalSeconds) {
        // 默认返回空字符串
        String formattedTime = "";

        // 检查总秒数是否大于-1，这表示时间是有效的
        if (totalSeconds > -1) {
            try {
                // 使用StringBuilder构建格式化的时间字符串
                StringBuilder timeBuilder = new StringBuilder();

                // 计算分钟数并格式化
                int minutes = totalSeconds / 60;
                if (minutes < 10) {
                    // 如果分钟数小于10，前面加0
                    timeBuilder.append("0");
                    timeBuilder.append(minutes);
                } else {
                    // 否则直接添加分钟数
                    timeBuilder.append(minutes);
                }

                // 计算剩余秒数并格式化
                int seconds = totalSeconds % 60;
                if (seconds < 10) {
                    // 如果秒数小于10，前面加0
                    timeBuilder.append(":0");
                    timeBuilder.append(seconds);
                } else {
                    // 否则直接添加秒数
                    timeBuilder.append(":");
                    timeBuilder.append(seconds);
                }

                // 将StringBuilder转换为String
                formattedTime = "" + timeBuilder;
            } catch (Exception e) {
                // 打印异常信息
                e.printStackTrace();
                // 返回空字符串表示失败
                return "";
            }
        }

        // 返回格式化后的时间字符串
        return formattedTime;
    }


    /**
     * Builds root/okhalan/subDirectory, choosing the root the same way as getStorageRoot, and
     * creates any missing folders along the path. Returns null only when an exception is thrown.
     */
    public static String getOrCreateSubDir(Context context, String subDirectory) {
        try {
            // 存放根目录地址
            String storageRoot = "";

            // 判断手机是否有 SD 卡
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 有 SD 卡
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    storageRoot = context.getFilesDir().getAbsolutePath() + File.separator + "okhalan" + File.separator + subDirectory;
                } else {
                    storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "okhalan" + File.separator + subDirectory;
                }
            } else { // 无 SD 卡
                storageRoot = context.getFilesDir().getAbsolutePath() + File.separator + "okhalan" + File.separator + subDirectory;
            }
            // 创建文件夹
            File file = new File(storageRoot);
            // A folder that already exists is left alone. mkdirs also creates the okhalan folder
            // on first use.
            if (!file.exists()) {
                file.mkdirs();
            }
            return storageRoot;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date parseDate(String dateStr) {
        if (dateStr != null) {
            try {
                // A new formatter is built on every call, so no SimpleDateFormat instance is
                // shared between threads. The parsed Date is midnight in the default time zone;
                // text that cannot be parsed is caught and gives null.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                return dateFormat.parse(dateStr);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Shared by isTimeToRefresh and isIntervalElapsed. It starts at 0, so the first call to either
     * method returns true.
     */
    public static long lastActionTime;  // 上次动作发生的时间

    // 判断距离上次调用是否超过600毫秒，用于限制用户频繁刷新数据。每次调用都会把lastActionTime更新为当前时间。
    public static boolean isTimeToRefresh() {
        try {
            long currentTime = System.currentTimeMillis();  // 获取当前时间
            // Every call moves lastActionTime forward, even when it returns false. Calls 500, 1000
            // and 1500 ms after a first call all return false; only a gap of 600 ms or more
            // returns true.
            boolean elapsed = currentTime - lastActionTime >= 600;  // 距离上次动作是否超过600毫秒
            lastActionTime = currentTime;  // 更新上次动作时间
            return elapsed;
        } catch (Exception e) {
            // 打印异常堆栈信息
            e.printStackTrace();
            // 返回默认值true
            return true;
        }
    }


    /**
     * Logs each byte of the resource bitmap's nine-patch chunk as a signed int followed by a
     * comma. A bitmap without a chunk gives null from getNinePatchChunk, and the resulting
     * exception is caught and printed.
     */
    public static void logNinePatchChunk(FragmentActivity fragmentActivity, int bitmapId) {
        try {
            // 使用给定的资源ID加载Bitmap
            Bitmap bitmap = BitmapFactory.decodeResource(fragmentActivity.getResources(), bitmapId);
            // 初始化一个空字符串，用于存放Chunk信息
            String logResult = "";

            // 遍历NinePatch Chunk数组，提取并格式化Chunk信息
            for (int i = 0; i < bitmap.getNinePatchChunk().length; i++) {
                // 将每个Chunk值转换为int格式并添加到字符串中
                logResult += ((int) bitmap.getNinePatchChunk()[i]);
                // 添加分隔符
                logResult += ",";
            }

            // 使用LogUtil工具打印Chunk信息
            LogUtil.logLongTagged("test_danmaku", "chunk=====" + logResult);
        } catch (Exception e) {
            // 捕获并打印异常
            e.printStackTrace();
        }
    }


    /**
     * The override mark forces the text to display left to right inside right-to-left layouts. The
     * closing pop mark ends the override, so text after it is unaffected. A null source gives "".
     */
    public static String wrapLeftToRight(String source) {
        if (source == null) {
            return "";
        }
        char ltrChar = '\u202D'; // Left-to-right override character
        char pdfChar = '\u202C'; // Pop directional formatting character
        return ltrChar + source + pdfChar;
    }

    /**
     * 模糊图片的具体方法
     *
     * @param context 上下文对象
     * @param image   需要模糊的图片
     * @param blur    模糊半径
     * @param w       缩放后的宽度
     * @param h       缩放后的高度
     * @return 模糊处理后的图片
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap image,float blur,int w,int h) {
        // The source is first scaled to w by h, so both the blur cost and the result size follow
        // those dimensions rather than the original's.
        float radius=blur;
        // The result is w by h pixels. createScaledBitmap with filter false samples without
        // smoothing.
        int width = w;
        int height = h;

        // 将缩小后的图片做为预渲染的图片
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        // 创建一张渲染后的输出图片
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        // 创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // 设置渲染的模糊程度, 25f是最大模糊度
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // ScriptIntrinsicBlur accepts radii only in (0, 25]. Other values make setRadius
            // throw, and this method does not catch the exception.
            blurScript.setRadius(radius);
        }
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        // 将输出内存中的数据复制到输出图片
        tmpOut.copyTo(outputBitmap);

        // Releasing the allocations, the script and the context after copyTo frees RenderScript
        // memory; outputBitmap already holds the result.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();

        return outputBitmap;
    }

    // 判断距离上次调用是否超过给定间隔，每次调用都会更新lastActionTime
    public static boolean isIntervalElapsed(long intervalInMillis) {
        try {
            long currentTime = System.currentTimeMillis();
            // With intervalInMillis 1000, a call 800 ms after any earlier call to this method or
            // isTimeToRefresh returns false and still restarts the timer.
            boolean elapsed = currentTime - lastActionTime >= intervalInMillis;
            lastActionTime = currentTime;
            return elapsed;
        } catch (Exception e) {
            e.printStackTrace();
            return true;  // Default to true in case of exception
        }
    }


    /**
     * 将特定的整数值格式化为字符串，以便在用户界面上显示时更加易读。
     * <p>
     * 例如，1234567 会格式化为"1.23M"，小于一百万的数字原样输出，非正数输出"0"。
     *
     * @param number 需要格式化的整数。
     * @return 格式化后的字符串。
     */
    public static String formatCompactCount(int number) {
        if (number > 0) {
            try {
                StringBuilder builder = new StringBuilder();
                // Decimal digits are truncated, not rounded. For 1234567: millions 1, tenThousands
                // 2, thousands 3, giving "1.23M". 1999999 gives "1.99M". A trailing zero digit is
                // dropped, so 1200000 gives "1.2M" and 2000000 gives "2M", while 1050000 keeps
                // "1.05M".
                if (number >= 1000000) { // 百万级
                    int millions = number / 1000000;
                    int remainder = number % 1000000;
                    int tenThousands = remainder / 100000;
                    int thousands = (remainder % 100000) / 10000;

                    if (thousands == 0) {
                        if (tenThousands == 0) {
                            builder.append(millions).append("M");
                        } else {
                            builder.append(millions).append(".").append(tenThousands).append("M");
                        }
                    } else {
                        builder.append(millions).append(".").append(tenThousands).append(thousands).append("M");
                    }
                } else {
                    // Below one million the plain integer is shown, so 999999 stays "999999".
                    builder.append(number);
                }
                return builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "0";
    }


    public static String getTodayDateString() {
        SimpleDateFormat dateFormat = null;
        try {
            // Eight digits, year then month then day, in the default time zone.
            dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            return dateFormat.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static long daysBetween(String startDateStr, String endDateStr) {
        long days = 0;
        if (startDateStr != null && endDateStr != null) {
            try {
                Date startDate = parseDate(startDateStr);
                Date endDate = parseDate(endDateStr);
                // Rounding instead of truncating keeps a 23- or 25-hour day across a
                // daylight-saving change counted as one whole day.
                if (startDate != null && endDate != null) {
                    // Both dates parse at local midnight. The millisecond gap is divided by
                    // 86,400,000 and rounded to the nearest whole day. The result is negative when the end comes before
                    // the start, and 0 if either string is null or unparseable.
                    days = Math.round((endDate.getTime() - startDate.getTime()) / (double) (1000 * 60 * 60 * 24));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return days;
    }

    /**
     * Gives the same result as getStorageRoot, including null on failure.
     */
    public static String getStoragePath(Context context) {
        return getStorageRoot(context);
    }

    /**
     * 多语言 JSON 文本（{"en":..,"ar":..,"zh":..}）取当前语言的内容
     */
    public static String translate(String jsonContent) {
        // translate and localizeText both only forward to LanguageUtil.localizeJson.
        return LanguageUtil.localizeJson(jsonContent);
    }

    public static String localizeText(String jsonContent) {
        return LanguageUtil.localizeJson(jsonContent);
    }
}
