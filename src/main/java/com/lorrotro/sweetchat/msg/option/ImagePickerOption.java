/*
 * Serializable settings for the picker. Setters return this, so calls can be chained. Defaults
 * pick images in multi mode, up to 9 items, with the camera shown and cropping on. The crop uses a
 * rectangle style, an 800 by 800 output and a 280 by 280 focus box. checkParams rejects a null
 * type or a minimum above the maximum. getCropCacheFolder resolves the folder for crop files and
 * creates it.
 */
package com.lorrotro.sweetchat.msg.option;

import android.content.Context;

import com.lorrotro.sweetchat.msg.share.GlideImageLoader;
import com.lorrotro.sweetchat.msg.share.ImageLoader;
import com.lorrotro.sweetchat.msg.view.CropImageView;

import java.io.File;
import java.io.Serializable;

/**
 * 选图页的参数：选什么、选几张、是否裁剪、裁剪框与输出大小
 */
public class ImagePickerOption implements Serializable {

    public enum PickType {
        /**
         * Each type carries a Chinese title string returned by getTitle.
         */
        Image("选择图片"), Video("选择视频"), All("选择图片和视频");

        private final String title;

        PickType(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    private PickType pickType = PickType.Image;
    private boolean multiMode = true;
    /**
     * checkParams rejects selectMin above selectMax. Minimum 3 with maximum 2 throws, while the
     * defaults 0 and 9 pass.
     */
    private int selectMax = 9;
    private int selectMin = 0;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle = false;
    private int outPutX = 800;
    private int outPutY = 800;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private ImageLoader imageLoader = new GlideImageLoader();
    private String title;
    private boolean showSection = false;
    private boolean checkNetwork = false;
    private boolean mixMode = false;
    // 视频时长的限制，单位秒
    private int maxVideoDuration = 60;
    private int minVideoDuration = 1;
    /**
     * Null means the default folder under the app cache directory.
     */
    private String cropCacheFolder;

    public ImagePickerOption setPickType(PickType pickType) {
        this.pickType = pickType;
        return this;
    }

    public PickType getPickType() {
        return pickType;
    }

    public ImagePickerOption setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public ImagePickerOption setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        return this;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public ImagePickerOption setSelectMin(int selectMin) {
        this.selectMin = selectMin;
        return this;
    }

    public int getSelectMin() {
        return selectMin;
    }

    public ImagePickerOption setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public ImagePickerOption setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public boolean isCrop() {
        return crop;
    }

    public boolean isSaveRectangle() {
        return saveRectangle;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowSection() {
        return showSection;
    }

    public boolean needCheckNetwork() {
        return checkNetwork;
    }

    public boolean isMixMode() {
        return mixMode;
    }

    /**
     * Type All makes both videoOnly and imageOnly return false.
     */
    public boolean videoOnly() {
        return pickType == PickType.Video;
    }

    public boolean imageOnly() {
        return pickType == PickType.Image;
    }

    public int getMaxVideoDuration() {
        return maxVideoDuration;
    }

    public int getMinVideoDuration() {
        return minVideoDuration;
    }

    /**
     * Throws IllegalArgumentException. Only these two rules are checked, in this order.
     */
    public void checkParams() {
        if (pickType == null) {
            throw new IllegalArgumentException("pickType is null");
        }
        if (selectMin > selectMax) {
            throw new IllegalArgumentException("selectMin > selectMax");
        }
    }

    public File getCropCacheFolder(Context context) {
        // The default path is the cache directory, then ImagePicker, then cropTemp.
        File folder = cropCacheFolder == null
                ? new File(context.getCacheDir(), "ImagePicker" + File.separator + "cropTemp")
                : new File(cropCacheFolder);
        if (!folder.exists()) {
            // mkdirs also creates any missing parent folders.
            folder.mkdirs();
        }
        return folder;
    }
}
