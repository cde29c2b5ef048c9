/*
 * A ListView adapter over image folders that builds each row in code: a square cover thumbnail and
 * a label with the folder name and image count, with the row at selectIndex marked selected.
 * Recycled rows are found again by child order, so the cover must stay child 0 and the label child
 * 1. Covers are loaded at thumb size through the ImagePicker singleton's image loader, and
 * refreshData and setSelectIndex both redraw every row.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrotro.sweetchat.msg.module.ImageFolder;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.ImagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹列表：封面、名字和张数，选中的一行高亮
 */
public class ImageFolderAdapter extends BaseAdapter {

    public final Activity activity;
    public List<ImageFolder> folders;
    /**
     * Starts at 0, so the first folder is marked until another is chosen.
     */
    public int selectIndex = 0;

    public ImageFolderAdapter(Activity activity, List<ImageFolder> folders) {
        this.activity = activity;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.folders = folders == null ? new ArrayList<ImageFolder>() : folders;
    }

    public void refreshData(List<ImageFolder> folders) {
        this.folders = folders == null ? new ArrayList<ImageFolder>() : folders;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // Skips the redraw when the index doesn't change.
        if (this.selectIndex == selectIndex) {
            return;
        }
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public ImageFolder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids don't stay with a folder after refreshData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Computed on every call; the same size serves as the cover's sides, the row's height and
        // the load size.
        int size = ChatUtils.getThumbSize(activity);
        LinearLayout row;
        ImageView cover;
        TextView name;
        // A new row is built only when there is no view to reuse.
        if (convertView == null) {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            cover = new ImageView(activity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(size, size));
            name = new TextView(activity);
            // Width 0 with weight 1 lets the label take the rest of the row, at the cover's
            // height.
            row.addView(name, new LinearLayout.LayoutParams(0, size, 1));
        } else {
            // Reuses the row and finds its parts by position, matching the order in which they
            // were added above.
            row = (LinearLayout) convertView;
            cover = (ImageView) row.getChildAt(0);
            name = (TextView) row.getChildAt(1);
        }
        ImageFolder folder = getItem(position);
        // A folder named "Camera" with 12 images reads "Camera (12)".
        name.setText(folder.name + " (" + folder.images.size() + ")");
        // Only changes the view's selected state; how that looks depends on state-aware drawables.
        row.setSelected(position == selectIndex);
        // A folder without a cover gets no load call.
        if (folder.cover != null) {
            ImagePicker.getInstance().getImageLoader().displayImage(activity, folder.cover.getPath(), cover, size, size);
        }
        return row;
    }
}
