/*
 * Queries the MediaStore video table and turns each row into a GLImage that also carries the row
 * id and duration. The videos are grouped by parent directory into ImageFolder entries in the same
 * way as the image source. The selection and its arguments are both null, so the query has no
 * where clause and returns every video row. The boolean flag passed to the base is fixed at false,
 * and the selection methods ignore it.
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

import java.io.File;
import java.util.ArrayList;

public class VideoDataSource extends CursorDataSource {
    // 静态排除匹配参数，查询语句的where表达式
    public static final String selection = null;
    // 静态排除匹配类型，表达式中?要替换的值
    public static final String[] selectionArgs = null;
    public final String[] projection = new String[]{MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DURATION};

    public VideoDataSource(FragmentActivity activity, String albumName) {
        // ignoreGif is always false here; getSelection and getSelectionArgs below do not read it.
        super(activity, albumName, false);
    }


    @NonNull
    @Override
    public String getSelection(boolean ignoreGif) {
        // A null selection with null arguments means no row filter.
        return selection;
    }

    @Override
    public String[] getSelectionArgs(boolean ignoreGif) {
        return selectionArgs;
    }

    @Override
    public Uri getContentUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String[] getProjection() {
        return projection;
    }

    @Override
    public void parseCursor(Cursor data, ArrayList<GLImage> media, ArrayList<ImageFolder> folders) {
        if (data.moveToFirst()) {
            int nameIndex = data.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            int pathIndex = data.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int sizeIndex = data.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            int widthIndex = data.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH);
            int heightIndex = data.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT);
            int dateTimeIndex = data.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
            int mimeTypeIndex = data.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE);
            // Only this source reads _ID and DURATION, so both must stay in the projection or
            // these lookups throw IllegalArgumentException.
            int idIndex = data.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            int durationIndex = data.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            do {
                String mimeType = data.getString(mimeTypeIndex);
                if (TextUtils.isEmpty(mimeType)) {
                    // Unlike the image source, the MIME type is checked before the path. An empty
                    // value in either skips the row, and continue still advances the cursor
                    // through the do-while condition.
                    continue;
                }
                if (mimeType.contains("tiff")) {
                    // TIFF types are dropped here too, although the query has no filter.
                    continue;
                }
                String path = data.getString(pathIndex);
                if(TextUtils.isEmpty(path)){
                    continue;
                }
                long size = data.getLong(sizeIndex);
                File file = new File(path);
                if (size == 0) {
                    // A zero size falls back to File.length(), which is 0 when the file is
                    // missing.
                    size = file.length();
                }
                String name = data.getString(nameIndex);
                int width = data.getInt(widthIndex);
                int height = data.getInt(heightIndex);
                long addTime = data.getLong(dateTimeIndex);
                long id = data.getLong(idIndex);
                // MediaStore reports DURATION in milliseconds, and it is stored as is. DATE_ADDED
                // seconds are scaled to milliseconds below, so 30 becomes 30000.
                long durationMs = data.getLong(durationIndex);
                GLImage image = GLImage.Builder.newBuilder()
                        .setName(name)
                        .setPath(path)
                        .setSize(size)
                        .setWidth(width)
                        .setHeight(height)
                        .setMimeType(mimeType)
                        .setAddTime(addTime * 1000L)
                        .setId(id)
                        .setDuration(durationMs)
                        .build();
                media.add(image);
                File imageFile = file.getParentFile();
                if (imageFile == null) {
                    // A path without a parent keeps the video in media but out of every folder.
                    continue;
                }
                ImageFolder folder = new ImageFolder();
                folder.name = imageFile.getName();
                folder.path = imageFile.getAbsolutePath();
                // Grouping relies on ImageFolder equality, and the first video of a folder becomes
                // its cover.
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
        return 20;
    }
}
