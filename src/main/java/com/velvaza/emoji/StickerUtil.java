package com.velvaza.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class StickerUtil {

    /**
     * 尺寸节约
     *
     * @param stream
     * @return
     */
    public static Bitmap decode(InputStream stream) {
        // Decode just the boundaries
        BitmapFactory.Options o = new BitmapFactory.Options();
        //inJustDecodeBounds设为true可以让解析方法禁止为bitmap分配内存，返回值也不再是一个Bitmap对象
        o.inJustDecodeBounds = true;
        o.inPreferredConfig = Bitmap.Config.RGB_565;

        // This bounds-only pass consumes the stream, so it has to be rewound before the real
        // decode; the reset is only tried when the stream supports marks.
        BitmapFactory.decodeStream(stream, null, o);
        try {
            if (stream.markSupported()) {
                //resets this stream to the last marked location
                stream.reset(); //因为图片已经读过一次了，重置一下
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The sample size is fixed rather than derived from the bounds just read: a 400x400 asset
        // decodes to 100x100, a sixteenth of the pixels.
        o.inSampleSize = 4;
        o.inJustDecodeBounds = false;
        Bitmap sourceBitmap = null;
        sourceBitmap = BitmapFactory.decodeStream(stream, null, o);
        return sourceBitmap;
    }

    // 获取贴图Bitmap
    public static Bitmap getBitMap(Context context, String mFolderName, String sticker_name) {
        Bitmap bitmap = null;
        try {
            InputStream coverNormalInputStream = getCoverNormalInputStream(context, mFolderName, sticker_name);

            if (coverNormalInputStream != null) {
                bitmap = decode(coverNormalInputStream);
                coverNormalInputStream.close();
                return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    // 根据Asset文件名称获取贴图InputStream
    public static InputStream getCoverNormalInputStream(Context context, String folderName, String fileName) {
        String assetPath = folderName + "/" + fileName;
        return makeFileInputStream(context, assetPath);
    }

    // 获取贴图Uri
    public static String getStickerUri(String folderName, String fileName) {
        // A bare name such as "smile" becomes "smile.png"; names that already contain ".png" or
        // end in ".gif" are kept as they are.
        if (!fileName.contains(".png") && !fileName.endsWith(".gif")) {
            fileName = fileName + ".png";
        }

        String assetPath = EmojiConstant.FOLDER_NAME + "/" + folderName + "/" + fileName;

        return "file:///android_asset/" + assetPath;
    }

    /**
     * 获取贴图的InputStream
     *
     * @param context
     * @param fileNamePath file path relative asset folder
     * @return
     */
    public static InputStream makeFileInputStream(Context context, String fileNamePath) {
        // Callers pass a path relative to the sticker folder, so the folder prefix is added here
        // once.
        String fullName = EmojiConstant.FOLDER_NAME + "/" + fileNamePath;
        InputStream inputStream = null;

        try {
            inputStream = context.getResources().getAssets().open(fullName);
        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        }

        return inputStream;
    }

}
