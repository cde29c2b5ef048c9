/*
 * Queries the MediaStore image table and turns each row into a GLImage, grouping the images by
 * parent directory into ImageFolder entries. The CursorDataSource base uses the selection,
 * arguments, content URI and projection given here to run the query. It then passes the cursor to
 * parseCursor along with the lists to fill. The boolean flag chooses which MIME types the query
 * filters out.
 */
package com.lorrotro.sweetchat.msg.factory.source;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.module.ImageFolder;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;

public class ImageDataSource extends CursorDataSource {
    // 静态排除匹配类型
    public static final String[] nonAnimatedExcludedTypes = new String[]{"image/gif", "image/webp"};
    public static final String[] animatedExcludedTypes = new String[]{"image/webp"};
    public final String[] projection = new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.ORIENTATION};


    public ImageDataSource(FragmentActivity activity, String albumName, boolean ignoreGif) {
        super(activity, albumName, ignoreGif);
    }

    @NonNull
    @Override
    public String getSelection(boolean ignoreGif) {
        // 返回不匹配的类型
        if (ignoreGif) {
            LogUtil.logLongTagged("xxx", "返回GIF的getSelection");
            // One ? matches animatedExcludedTypes: with the flag true the query keeps GIFs and
            // drops only image/webp.
            return MediaStore.Images.Media.MIME_TYPE + "!=?";
        }
        LogUtil.logLongTagged("xxx", "返回非动图的getSelection");
        // With the flag false, rows of type image/gif or image/webp are both excluded.
        return MediaStore.Images.Media.MIME_TYPE + "!=?" + " and " + MediaStore.Images.Media.MIME_TYPE + "!=?";
    }

    @Override
    public String[] getSelectionArgs(boolean ignoreGif) {
        // 返回不匹配的条件参数
        if (ignoreGif) {
            LogUtil.logLongTagged("xxx", "返回GIF的ARGS");
            return animatedExcludedTypes;
        }
        LogUtil.logLongTagged("xxx", "返回非动图的ARGS");
        return nonAnimatedExcludedTypes;
    }

    @Override
    public Uri getContentUri() {
        // 返回对应的多媒体数据库目标表
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String[] getProjection() {
        // 返回需要的select字段
        return projection;
    }

    @Override
    public void parseCursor(Cursor data, ArrayList<GLImage> media, ArrayList<ImageFolder> folders) {
        //遍历cursor不断处理数据
        if (data.moveToFirst()) {
            // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing from the projection.
            int nameIndex = data.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int pathIndex = data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int sizeIndex = data.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            int widthIndex = data.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH);
            int heightIndex = data.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT);
            int dateTimeIndex = data.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
            int mimeTypeIndex = data.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
            do {
                String path = data.getString(pathIndex);
                if (TextUtils.isEmpty(path)) {
                    // In a do-while, continue still runs data.moveToNext(), so a skipped row only
                    // advances the cursor.
                    continue;
                }
                String mimeType = data.getString(mimeTypeIndex);
                if (TextUtils.isEmpty(mimeType)) {
                    continue;
                }
                // 多媒体的类型是否是不需要的图片
                if (mimeType.contains("tiff")) {
                    // TIFF rows are dropped here even though the query does not filter them.
                    continue;
                }
                String name = data.getString(nameIndex);
                long size = data.getLong(sizeIndex);
                File file = new File(path);
                if (size == 0) {
                    // A zero size from MediaStore falls back to the file length on disk, which
                    // File.length() reports as 0 if the file is absent.
                    size = file.length();
                }
                int width = data.getInt(widthIndex);
                int height = data.getInt(heightIndex);
                long addTime = data.getLong(dateTimeIndex);
                // DATE_ADDED is in seconds, and multiplying by 1000L gives milliseconds, so 12
                // becomes 12000.
                GLImage image = GLImage.Builder.newBuilder()
                        .setName(name)
                        .setPath(path)
                        .setSize(size)
                        .setWidth(width)
                        .setHeight(height)
                        .setMimeType(mimeType)
                        .setAddTime(addTime * 1000L)
                        .build();
                media.add(image);
                File imageFile = file.getParentFile();
                if (imageFile == null) {
                    // The image stays in media but joins no folder when its path has no parent
                    // directory.
                    continue;
                }
                ImageFolder folder = new ImageFolder();
                folder.name = imageFile.getName();
                folder.path = imageFile.getAbsolutePath();

                // contains and indexOf rely on ImageFolder's equality. The first row seen for a
                // folder becomes its cover, so the cursor's row order decides covers.
                if (!folders.contains(folder)) {
                    ArrayList<GLImage> med = new ArrayList<GLImage>();
                    med.add(image);
                    folder.cover = image;
                    folder.images = med;
                    folders.add(folder);
                } else {
                    ImageFolder f = folders.get(folders.indexOf(folder));
                    f.images.add(image);
                }
            } while (data.moveToNext());
        }
    }

    @Override
    public int getMediaType() {
        // 返回对应获取的文件的类型
        return 10;
    }
}
