/*
 * Static helpers for preparing images: resource and drawable conversion, EXIF-based rotation, temp
 * file creation, MIME sniffing and downscaling photos to JPEG. compressImage and compressImageToDp
 * create a temp output file, then on Android Q and later try to resolve the source path to a media
 * store URI and copy its content into the external cache before handing it to scaleAndCompress.
 * scaleAndCompress samples, rotates, scales and writes the JPEG. calculateImageSize fits display
 * dimensions between minimum and maximum bounds. Several helpers fall back to NimUIKit's
 * application context, so NimUIKit.init must run before them.
 */
package com.lorrotro.sweetchat.msg.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图像处理
 */
public class ImageUtil {
    /**
     * Plain width and height pair returned by calculateImageSize.
     */
    public static class ImageSize {
        public int width = 0;
        public int height = 0;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Needs a BitmapDrawable resource: for any other drawable drawableToBitmap returns null and
     * the copy call throws, which getBitmapFromResId catches. The RGB_565 copy has no alpha
     * channel.
     */
    public static final Bitmap loadResourceBitmap(Resources res, int resId) {
        Drawable d = res.getDrawable(resId);
        Bitmap bm = drawableToBitmap(d);

        return bm.copy(Bitmap.Config.RGB_565, false);
    }

    /**
     * Builds a unique temp_image_ name ending in the given suffix under the TYPE_TEMP location; a
     * null context falls back to NimUIKit's app context.
     */
    public static String getTempImagePath(final Context context, String suffix) {
        return FileUtil.getWritePath((context == null ? NimUIKit.getAppContext() : context), "temp_image_" + FileUtil.generateUniqueName() + "." + suffix, StorageType.TYPE_TEMP);
    }

    /**
     * Case-insensitive exact match on an extension given without a dot, e.g. "GIF" is true and
     * ".gif" is false.
     */
    public static boolean isGif(String suffix) {
        return !TextUtils.isEmpty(suffix) && suffix.toLowerCase().equals("gif");
    }

    /**
     * Substring test on the whole lowercased path, so a path containing one of these strings
     * anywhere passes, e.g. /a/png/x.txt.
     */
    public static boolean isImageFile(String path) {
        String suffix = path.toLowerCase();
        return suffix.contains("jpg") || suffix.contains("jpeg") || (suffix.toLowerCase()).contains("png") ||
                (suffix.toLowerCase()).contains("bmp") || (suffix.toLowerCase()).contains("gif");
    }

    /**
     * Drawable 转换为Bitmap
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Any drawable other than BitmapDrawable, such as a shape or vector, gives null instead of
        // being drawn into a new bitmap.
        return null;
    }

    /**
     * 根据旋转角度，恢复拍摄图片的正确的显示角度
     */
    public static Bitmap rotateBitmap(String filePath, Bitmap bitmap) {
        // Returns null for an empty path or null bitmap; otherwise returns either the input
        // unchanged or a rotated copy.
        if (TextUtils.isEmpty(filePath) || bitmap == null) {
            return null;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            float angle = getRotationDegrees(orientation);
            // No rotation needed: the input bitmap is returned as is and not recycled.
            if (angle == 0) return bitmap;

            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            if (rotatedBitmap == null) {
                return bitmap;
            }
            // The source is recycled once a rotated copy exists, so callers must stop using the
            // bitmap they passed in.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            return rotatedBitmap;

        } catch (IOException e) {
            e.printStackTrace();
        }
        // An unreadable EXIF file leaves the bitmap unrotated.
        return bitmap;
    }

    /**
     * 23.75% of screen width, truncated: 1080 px gives 256.
     */
    public static int getThumbWidth(Context context) {
        return (int) (ScreenUtil.getScreenWidth(context) * 0.2375);
    }

    /**
     * 51.5625% of screen width, truncated: 1080 px gives 556.
     */
    public static int getPreviewWidth(Context context) {
        return (int) (ScreenUtil.getScreenWidth(context) * 0.515625);
    }

    /**
     * Decodes only the header, so no pixel memory is allocated; null when the file cannot be
     * decoded as an image.
     */
    public static String getMimeType(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options.outMimeType;
    }

    /**
     * Creates missing parent folders first; an existing file is kept, since createNewFile does not
     * truncate. Returns null for an empty path or when creation throws.
     */
    public static File createFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
            return file;
        } catch (IOException e) {
            if (file.exists()) {
                file.delete();
            }
            return null;
        }
    }

    /**
     * key, not originFile, decides whether the input counts as an image; the output name takes
     * originFile's extension while the bytes are written as JPEG at quality 80.
     */
    public static File compressImage(final Context context, File originFile, final String key) {
        String originPath = originFile.getPath();
        File result = null;
        if (!isImageFile(key)) {
            return result;
        }
        String suffix = FileUtil.getExtensionName(originPath);
        String compressPath = getTempImagePath(context, suffix);
        result = createFile(compressPath);
        if (result == null) {
            return result;
        }

        // Used as a total area of 720×720 pixels rather than a width limit; see scaleAndCompress.
        int screenWidth = 720;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 80;
        // On Q and later the image is read through a media store URI copied into the external
        // cache, and that copy is deleted after compressing; if no URI or copy is obtained, the
        // original file is used directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri uri = getImageUriFromPath(context, originPath);
            if (uri != null) {
                File file = getFileFromUri(context, uri);
                if (file != null) {
                    boolean compressed = scaleAndCompress(file, result, screenWidth, format, quality);
                    file.delete();
                    if (compressed) {
                        return result;
                    } else {
                        return null;
                    }
                }
                if (scaleAndCompress(originFile, result, screenWidth, format, quality)) {
                    return result;
                } else {
                    return null;
                }
            } else {
                if (scaleAndCompress(originFile, result, screenWidth, format, quality)) {
                    return result;
                } else {
                    return null;
                }
            }
        } else {
            if (scaleAndCompress(originFile, result, screenWidth, format, quality)) {
                return result;
            } else {
                return null;
            }
        }
    }

    /**
     * Same flow as compressImage, but the area target is 360 dp per side in pixels, so it grows
     * with density: at density 3 it is 1080×1080.
     */
    public static File compressImageToDp(final Context context, File originFile, final String key, Activity activity) {
        String originPath = originFile.getPath();
        File result = null;
        if (!isImageFile(key)) {
            return result;
        }
        String suffix = FileUtil.getExtensionName(originPath);
        String compressPath = getTempImagePath(context, suffix);
        result = createFile(compressPath);
        if (result == null) {
            return result;
        }

        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 80;
        int screenWidth = SizeUtils.dp2px(360);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri uri = getImageUriFromPath(context, originPath);
            if (uri != null) {
                File file = getFileFromUri(context, uri);
                if (file != null) {
                    boolean compressed = scaleAndCompress(file, result, screenWidth, format, quality);
                    file.delete();
                    if (compressed) {
                        return result;
                    } else {
                        return null;
                    }
                }
                if (scaleAndCompress(originFile, result, screenWidth, format, quality)) {
                    return result;
                } else {
                    return null;
                }
            } else {
                if (scaleAndCompress(originFile, result, screenWidth, format, quality)) {
                    return result;
                } else {
                    return null;
                }
            }
        } else {
            if (scaleAndCompress(originFile, result, screenWidth, format, quality)) {
                return result;
            } else {
                return null;
            }
        }
    }

    /**
     * Returns TRUE only once compressFile has been written; decode and IO failures are logged and
     * give FALSE.
     */
    public static Boolean scaleAndCompress(File originFile, File compressFile,
                                           int dstSize, Bitmap.CompressFormat format, int quality) {
        Boolean result = false;
        try {
            // dstSize squared is the pixel budget: a 4000×3000 photo with dstSize 720 gives
            // sqrt(12,000,000 / 518,400) ≈ 4.81, truncated to a sample size of 4.
            int sampleSize = SampleSizeUtil.calculateSampleSize(originFile.getAbsolutePath(), dstSize * dstSize);
            Bitmap resultBmp = BitmapDecoder.decodeSampled(originFile.getPath(), sampleSize);
            if (resultBmp == null) {
                return result;
            }
            String mimeType = getMimeType(originFile.getAbsolutePath());
            float degrees = 0;
            // PNG files skip the EXIF read; a null MIME type still reads EXIF.
            if (TextUtils.isEmpty(mimeType) || !mimeType.equals("image/png")) {
                ExifInterface exifInterface = new ExifInterface(originFile.getAbsolutePath());
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degrees = getRotationDegrees(orientation);
            }
            // Example: a decoded 1000×750 bitmap with dstSize 720 gives sqrt(518,400 / 750,000) ≈
            // 0.83, about 830×622. Bitmaps already within the area get scale ≥ 1 and are not
            // enlarged.
            float scale = (float) Math.sqrt((float) dstSize * dstSize / ((float) resultBmp.getWidth() * resultBmp.getHeight()));
            Bitmap scaledBmp = resultBmp;
            // A new bitmap is built only when rotation or shrinking is needed; otherwise the
            // decoded bitmap is written directly.
            if (degrees != 0 || scale < 1) {
                try {
                    Matrix matrix = new Matrix();
                    if (degrees != 0) {
                        matrix.postRotate(degrees);
                    }
                    if (scale < 1) {
                        matrix.postScale(scale, scale);
                    }
                    scaledBmp = Bitmap.createBitmap(resultBmp, 0, 0, resultBmp.getWidth(), resultBmp.getHeight(), matrix, true);
                } catch (OutOfMemoryError e2) {
                    BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(compressFile));
                    resultBmp.compress(format, quality, fos);
                    fos.flush();
                    fos.close();
                    result = true;
                    if (!resultBmp.isRecycled()) {
                        resultBmp.recycle();
                        resultBmp = null;
                    }
                    return result;
                }
            }

            BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(compressFile));
            scaledBmp.compress(format, quality, fos);
            fos.flush();
            fos.close();
            result = true;

            // When no transform ran, both names refer to one bitmap, so the second check finds it
            // already recycled.
            if (!resultBmp.isRecycled()) {
                resultBmp.recycle();
            }
            if (!scaledBmp.isRecycled()) {
                scaledBmp.recycle();
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logTrace("scaleImage---" + e.toString());
        }
        return result;
    }

    /**
     * Scans every external image row for an exact DATA path match and builds a URI from its _ID;
     * when none matches, inserts a new media store row for the path and returns its URI. Any
     * exception gives null.
     */
    public static Uri getImageUriFromPath(Context context, String path) {
        try {
            Uri mUriBase = Uri.parse("content://media/external/images/media");
            Uri result = null;

            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            try {
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    String path2 = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    if (path.equals(path2)) {
                        result = Uri.withAppendedPath(mUriBase, "" + cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                        break;
                    }
                }
            } finally {
                cursor.close();
            }
            if (result != null) {
                return result;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("NewApi")
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        } else if (uri.getScheme().equals("file")) {
            return new File(uri.getPath());
        } else if (uri.getScheme().equals("content")) {
            ContentResolver contentResolver = context.getContentResolver();
            String fileName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000) + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            InputStream is = null;
            File cache;
            FileOutputStream fos = null;
            try {
                is = contentResolver.openInputStream(uri);
                cache = new File(context.getExternalCacheDir().getAbsolutePath(), fileName);
                fos = new FileOutputStream(cache);
                FileUtils.copy(is, fos);
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ignored) {
                }
                // A failed open or copy closes whatever streams were opened and returns null.
                return null;
            }
            try {
                fos.close();
                is.close();
            } catch (IOException e) {
                // 内容已复制完成，关闭流失败时仍返回缓存文件
                e.printStackTrace();
            }
            return cache;
        }
        return null;
    }

    /**
     * Fits a thumbnail so its short side is at least maxHeight and its long side at most maxWidth,
     * keeping orientation. Example: 400×1600 with 600/300: long 1600 > 600 becomes 600, short
     * 400×600/1600 = 150 is raised to 300, giving 300×600. Sizes of 0 or less give a maxHeight
     * square.
     */
    public static ImageSize calculateImageSize(float imgWidth, float imgHeight, float maxWidth, float maxHeight) {
        if (imgWidth <= 0 || imgHeight <= 0) {
            return new ImageSize((int) maxHeight, (int) maxHeight);
        }
        float width, height;
        boolean isWidthLess = true;
        // width and height here hold the long and short sides; isWidthLess marks a portrait or
        // square input so the result is swapped back.
        if (imgHeight < imgWidth) {
            isWidthLess = false;
            width = imgWidth;
            height = imgHeight;
        } else {
            isWidthLess = true;
            width = imgHeight;
            height = imgWidth;
        }

        if (height < maxHeight) {
            width = width * (maxHeight / height);
            height = maxHeight;
            width = width > maxWidth ? maxWidth : width;
        } else if (width > maxWidth) {
            height = height * (maxWidth / width);
            width = maxWidth;
            height = height < maxHeight ? maxHeight : height;
        }

        ImageSize imageSize;
        if (isWidthLess) {
            imageSize = new ImageSize((int) height, (int) width);
        } else {
            imageSize = new ImageSize((int) width, (int) height);
        }
        return imageSize;
    }

    /**
     * Relies on NimUIKit.init having set the app context; any failure, including a non-bitmap
     * drawable, returns null.
     */
    public static Bitmap getBitmapFromResId(int resId) {
        try {
            Resources res = NimUIKit.getAppContext().getResources();
            return loadResourceBitmap(res, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps EXIF rotation tags to the degrees needed to display upright; flipped or transposed
     * orientations and unknown values give 0.
     */
    public static float getRotationDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        } else {
            return 0;
        }
    }
}
