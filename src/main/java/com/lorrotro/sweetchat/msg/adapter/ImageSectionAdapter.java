/*
 * Fills the picker grid as a flat list of typed rows: an optional camera cell, then one cell per
 * image or video, and when the picker's showSection is on, a date header before each run of images
 * with the same formatted date. The delegate maps each row's view type to its holder class, and
 * getSpanSize gives headers SPAN_COUNT columns and every other cell one. All image cells share one
 * click callback that forwards the image and its index in the given list to imageClickListener,
 * when one is set.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lorrotro.sweetchat.msg.base.ImageBaseActivity;
import com.lorrotro.sweetchat.msg.holder.CameraViewHolder;
import com.lorrotro.sweetchat.msg.holder.ImageItemViewHolder;
import com.lorrotro.sweetchat.msg.holder.SectionViewHolder;
import com.lorrotro.sweetchat.msg.holder.VideoItemViewHolder;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.module.SectionModel;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格：可选的拍照格，之后是图片/视频格；showSection 时按天加分组标题（占满一行）
 */
public class ImageSectionAdapter extends AdvancedAdapter {

    public interface OnImageClickListener {
        void onImageItemClick(View view, GLImage image, int position);
    }

    /**
     * Row view types; the delegate's default branch builds an image holder for TYPE_IMAGE and for
     * any unknown type.
     */
    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int SPAN_COUNT = 4;

    public final ImageBaseActivity activity;
    public final ImagePicker picker;
    /**
     * May be null; clicks are then dropped in the shared callback.
     */
    public OnImageClickListener imageClickListener;

    public ImageSectionAdapter(ImageBaseActivity activity) {
        super();
        this.activity = activity;
        this.picker = ImagePicker.getInstance();
        setDelegate(new BaseDelegate<BaseViewHolderData>() {
            @Override
            public int getItemViewType(BaseViewHolderData data, int position) {
                return data.getViewType();
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case TYPE_CAMERA:
                        return new CameraViewHolder(parent, ImageSectionAdapter.this.activity, picker);
                    case TYPE_SECTION:
                        return new SectionViewHolder(parent, picker, ImageSectionAdapter.this);
                    case TYPE_VIDEO:
                        return new VideoItemViewHolder(parent, picker, ImageSectionAdapter.this);
                    default:
                        return new ImageItemViewHolder(parent, picker, ImageSectionAdapter.this);
                }
            }
        });
    }

    public void setOnImageItemClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void refreshData(List<GLImage> images) {
        // Rebuilds all rows from scratch on every call.
        clear();
        if (picker.isShowCamera()) {
            // Goes first, so every image row sits at least one position later than its index in
            // images.
            add(TYPE_CAMERA, null);
        }
        if (images != null) {
            SectionModel.OnClickListener onClick = new SectionModel.OnClickListener() {
                @Override
                public void onClick(View view, SectionModel model) {
                    if (imageClickListener != null) {
                        // getIndex is the image's place in the given list, not its adapter
                        // position; with the camera cell and one header before it, the first image
                        // sits at position 2 but reports 0.
                        imageClickListener.onImageItemClick(view, model.getImage(), model.getIndex());
                    }
                }
            };
            // Starts null so the first image always opens a section.
            String lastKey = null;
            List<GLImage> sectionImages = null;
            for (int i = 0; i < images.size(); i++) {
                GLImage image = images.get(i);
                if (picker.isShowSection()) {
                    // Only consecutive images are grouped and nothing is sorted here, so dates A,
                    // A, B, A give three headers: A, B, A.
                    String key = TimeUtil.formatDate(image.getAddTime());
                    if (!key.equals(lastKey)) {
                        lastKey = key;
                        sectionImages = new ArrayList<>();
                        // The header holds the live sectionImages list, which the following images
                        // of its run are added to.
                        add(TYPE_SECTION, new SectionModel(key, sectionImages));
                    }
                    // Never null here: the first pass through this branch always creates the list.
                    sectionImages.add(image);
                }
                // Each image row is added after its header, whether or not sections are on.
                add(image.isVideo() ? TYPE_VIDEO : TYPE_IMAGE, new SectionModel(image, i, onClick));
            }
        }
        notifyDataSetChanged();
    }

    public int getSpanSize(int position) {
        // A header row returns 4, a full line; a camera, image or video row returns 1.
        return dataList.get(position).getViewType() == TYPE_SECTION ? SPAN_COUNT : 1;
    }
}
