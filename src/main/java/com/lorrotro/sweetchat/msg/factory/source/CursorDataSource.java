/*
 * Loads one kind of media from MediaStore on a new background thread and delivers the result on
 * the main thread. Subclasses supply the content URI, projection, selection and cursor parsing;
 * query runs them with a newest-added-first order. parseCursor fills a flat media list and the
 * folder list. query then either filters the folders by albumName, or puts an "all" folder holding
 * every item in front of them.
 */
package com.lorrotro.sweetchat.msg.factory.source;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.module.ImageFolder;
import com.lorrotro.sweetchat.msg.option.AbsDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 从 MediaStore 查询一类多媒体（子类给出表、字段与条件），按目录分组后回调。
 * 第一个文件夹是"全部"，含所有条目；albumName 不为空时只回调该名字的文件夹。
 */
public abstract class CursorDataSource extends AbsDataSource {

    public final FragmentActivity activity;
    public final String albumName;
    public final boolean ignoreGif;
    /**
     * Bound to the main looper, so deliverResult2 and the listener run on the UI thread whichever
     * thread did the query.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CursorDataSource(FragmentActivity activity, String albumName, boolean ignoreGif) {
        this.activity = activity;
        this.albumName = albumName;
        this.ignoreGif = ignoreGif;
    }

    /**
     * Receives ignoreGif so the subclass can add or drop a GIF condition in its WHERE clause and
     * the matching arguments.
     */
    public abstract String getSelection(boolean ignoreGif);

    public abstract String[] getSelectionArgs(boolean ignoreGif);

    public abstract Uri getContentUri();

    public abstract String[] getProjection();

    /**
     * Must fill both lists. The media list becomes the contents of the "all" folder, and the
     * folders list is returned as is.
     */
    public abstract void parseCursor(Cursor data, ArrayList<GLImage> media, ArrayList<ImageFolder> folders);

    public abstract int getMediaType();

    @Override
    public void load() {
        // Each call starts its own thread and query, so two calls deliver two separate results.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageFolder> folders = query();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliverResult2(folders);
                    }
                });
            }
        }).start();
    }

    public final List<ImageFolder> query() {
        ArrayList<GLImage> media = new ArrayList<>();
        ArrayList<ImageFolder> folders = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Sorts by DATE_ADDED descending. A failure in the query or in parseCursor is only
            // logged, and whatever was parsed before it is still used.
            cursor = activity.getContentResolver().query(getContentUri(), getProjection(),
                    getSelection(ignoreGif), getSelectionArgs(ignoreGif), MediaStore.MediaColumns.DATE_ADDED + " DESC");
            if (cursor != null) {
                parseCursor(cursor, media, folders);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor even when parsing throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        // With albumName set, no "all" folder is added. A name with no exact, case-sensitive match
        // gives an empty list.
        if (albumName != null) {
            ArrayList<ImageFolder> album = new ArrayList<>();
            for (ImageFolder folder : folders) {
                if (albumName.equals(folder.name)) {
                    album.add(folder);
                }
            }
            return album;
        }
        // With no media there is no "all" folder, so the result can be an empty list.
        if (media.size() > 0) {
            // GLImage orders newest first. Add times 5, 9 and 7 sort to 9, 7, 5, so the cover
            // taken next is the item added at 9.
            Collections.sort(media);
            ImageFolder all = new ImageFolder();
            all.name = activity.getString(R.string.all);
            all.path = "/";
            all.cover = media.get(0);
            all.images = media;
            // Inserted at index 0, so the "all" folder comes before every folder parseCursor
            // produced.
            folders.add(0, all);
        }
        return folders;
    }
}
