/*
 * Holds process-wide picker state in one lazily created instance: the active option set, the
 * ordered list of selected media, the loaded folders with the index of the chosen one, a crop
 * output file and selection listeners. Most getters read straight through to the current
 * ImagePickerOption, so after setOption every later call sees the new values. A selection goes
 * first through getSelectError, which decides whether an item may be added. It then goes through
 * setSelected, which changes the list and notifies listeners. reset clears listeners, folders and
 * selection and returns the folder index to 0, but keeps option, cropFile and currentFolder.
 */
package com.lorrotro.sweetchat.msg.share;

import android.content.Context;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.module.ImageFolder;
import com.lorrotro.sweetchat.msg.option.DefaultImagePickerOption;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    /**
     * Fired by notifyImageSelected after setSelected runs; selected is the isAdd flag passed
     * there, even when the list did not actually change.
     */
    public interface OnImageSelectedListener {
        /**
         * 图片选中的回调
         */
        void onImageSelected(GLImage image, boolean selected);
    }

    /**
     * Created on the first getInstance call; reset clears its state but does not replace it.
     */
    public static ImagePicker instance;

    // 获取默认配置
    public ImagePickerOption option = DefaultImagePickerOption.getInstance();
    /**
     * Selected items in selection order; setSelected keeps entries unique and getSelectedIndex
     * derives 1-based positions from this order.
     */
    public ArrayList<GLImage> selectedImages = new ArrayList<>();
    /**
     * Set by setFolders and nulled by reset; getCurrentImages needs it non-null with folderIndex
     * in range.
     */
    public List<ImageFolder> folders;
    /**
     * Index into folders; 0 is the fallback used by validateCurrentFolder and reset.
     */
    public int folderIndex = 0;

    public File cropFile;

    /**
     * Cached folders[folderIndex], written only by setFolderIndex; null when folders is null or
     * the index is out of range.
     */
    public ImageFolder currentFolder = null;

    /**
     * Created lazily by addOnImageSelectedListener and nulled by reset.
     */
    public List<OnImageSelectedListener> selectedListeners;

    /**
     * Double-checked lazy creation: the outer test skips the lock once the instance exists, and
     * the inner test stops two racing threads from both creating one.
     */
    public static ImagePicker getInstance() {
        if (null == instance) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    public boolean isShowSection() {
        return option.isShowSection();
    }

    public boolean needCheckNetwork() {
        return option.needCheckNetwork();
    }

    public boolean isVideoOnly() {
        return option.videoOnly();
    }

    public void setCropFile(File file) {
        this.cropFile = file;
    }

    public File getCropFile() {
        return this.cropFile;
    }


    /**
     * Duplicates are not filtered, so a listener added twice is called twice per change.
     */
    public void addOnImageSelectedListener(OnImageSelectedListener l) {
        if (selectedListeners == null) selectedListeners = new ArrayList<>();
        selectedListeners.add(l);
    }

    /**
     * If a non-zero folder is selected and the new list does not hold that same folder at the same
     * index, the selection falls back to index 0. A new list with currentIndex or fewer entries
     * also falls back to index 0.
     */
    public final void validateCurrentFolder(List<ImageFolder> imageFolders) {
        int currentIndex = getFolderIndex();
        // 当前为其他选项
        if (currentIndex != 0) {
            ImageFolder current = getCurrentFolder();
            ImageFolder reset = currentIndex < imageFolders.size() ? imageFolders.get(currentIndex) : null;
            // Identity or equals both count as a match, and a null currentFolder never matches.
            // Example: index 2 holding folder A, new list [All, B, A] has B at 2, so the index
            // resets to 0. On a match currentFolder keeps the earlier object, which equals the new
            // entry.
            if (reset == null || !(current == reset || (current != null && current.equals(reset)))) {
                // 不是同一个对象，则设置成全部分类
                setFolderIndex(0);
            }
        }
    }

    /**
     * Stores the caller's list itself, not a copy, then rechecks the chosen index against it.
     */
    public void setFolders(List<ImageFolder> imageFolders) {
        this.folders = imageFolders;
        validateCurrentFolder(imageFolders);
    }

    /**
     * Reads folders directly rather than currentFolder, so it throws if folders is null or
     * folderIndex is out of range.
     */
    public ArrayList<GLImage> getCurrentImages() {
        return folders.get(folderIndex).images;
    }

    public int getFolderIndex() {
        return folderIndex;
    }

    public int getFocusHeight() {
        return option.getFocusHeight();
    }

    public int getFocusWidth() {
        return option.getFocusWidth();
    }

    public ImageLoader getImageLoader() {
        return option.getImageLoader();
    }

    public ImagePickerOption getOption() {
        return option;
    }

    public int getOutputX() {
        return option.getOutPutX();
    }

    public int getOutputY() {
        return option.getOutPutY();
    }

    public ImagePickerOption.PickType getPickType() {
        return option.getPickType();
    }

    public int getSelectedCount() {
        return selectedImages.size();
    }

    /**
     * Negative when the maximum is below the current count, e.g. max 3 with 5 selected gives -2;
     * canSelectMore treats anything at or below 0 as full.
     */
    public int getRemainingCount() {
        return getMaxSelect() - selectedImages.size();
    }

    public int getMaxSelect() {
        return option.getSelectMax();
    }

    public int getMinSelect() {
        return option.getSelectMin();
    }

    public ArrayList<GLImage> getSelectedImages() {
        return selectedImages;
    }

    public CropImageView.Style getStyle() {
        return option.getStyle();
    }

    public void removeOnImageSelectedListener(OnImageSelectedListener l) {
        if (selectedListeners == null) {
            return;
        }
        selectedListeners.remove(l);
    }

    public String getTitle() {
        return option.getTitle();
    }

    public boolean isImageOnly() {
        return option.imageOnly();
    }

    public boolean isCrop() {
        return option.isCrop();
    }

    public boolean canSelectMore() {
        return getRemainingCount() > 0;
    }

    public boolean isMultiMode() {
        return option.isMultiMode();
    }

    public boolean isSaveRectangle() {
        return option.isSaveRectangle();
    }

    /**
     * The index is stored even when out of range, e.g. index 4 with three folders, and
     * currentFolder then becomes null.
     */
    public void setFolderIndex(int folderIndex) {
        this.folderIndex = folderIndex;
        if (folders != null && folders.size() > this.folderIndex) {
            this.currentFolder = folders.get(folderIndex);
        } else {
            this.currentFolder = null;
        }
    }

    public ImageFolder getCurrentFolder() {
        return currentFolder;
    }

    public boolean isSelected(GLImage image) {
        return selectedImages.contains(image);
    }

    /**
     * Returns the 1-based position in selection order, or 0 when absent: with [A, B, C], B gives
     * 2, while D runs the loop to 4, which exceeds size 3 and becomes 0.
     */
    public int getSelectedIndex(GLImage image) {
        int index = 1;
        for (GLImage img : selectedImages) {
            if (img.equals(image)) {
                break;
            }
            index++;
        }
        if (index > selectedImages.size()) {
            index = 0;
        }
        return index;
    }

    /**
     * True for an empty argument list, since containsAll of nothing holds.
     */
    public boolean isAllSelected(List<GLImage> images) {
        return selectedImages.containsAll(images);
    }

    public void reset() {

        if (selectedListeners != null) {
            selectedListeners.clear();
            selectedListeners = null;
        }
        if (folders != null) {
            // Clears the list object in place before dropping it, so whoever passed it to
            // setFolders sees it emptied too.
            folders.clear();
            folders = null;
        }
        if (selectedImages != null) {
            selectedImages.clear();
        }
        folderIndex = 0;
    }

    public void clearSelected() {
        if (selectedImages != null) {
            selectedImages.clear();
        }
    }

    public boolean isShowCamera() {
        return option.isShowCamera();
    }


    /**
     * Listeners run in registration order on the caller's thread; they must not add or remove
     * listeners from inside the callback, since the loop iterates the live list.
     */
    public final void notifyImageSelected(GLImage item, boolean isAdd) {
        if (selectedListeners == null) {
            return;
        }
        for (OnImageSelectedListener listener : selectedListeners) {
            listener.onImageSelected(item, isAdd);
        }
    }

    /**
     * checkParams runs before the assignment, so if it throws the previous option stays in effect.
     */
    public void setOption(ImagePickerOption option) {
        option.checkParams();
        this.option = option;
    }

    /**
     * Returns a message explaining why image cannot be added now, or null when it can.
     */
    public String getSelectError(Context context, GLImage image) {
        if (!canSelectMore()) { // 是否可以选择更多
            return context.getString(R.string.msg_choose_max_num, getMaxSelect());
        } else {
            // Mixed mode allows photos and videos together; only the maximum video length is
            // checked.
            if (option.isMixMode()) {
                if (image.isVideo()) {
                    // The configured maximum is multiplied by 1000 before comparing with
                    // getDuration, e.g. a limit of 15 allows durations up to 15000.
                    if (image.getDuration() > getOption().getMaxVideoDuration() * 1000) {
                        return context.getString(R.string.msg_choose_video_duration_max_tip, getOption().getMaxVideoDuration());
                    }
                }
            } else {
                // Without mixed mode the types are exclusive: either one video alone, or any
                // number of photos with no video.
                boolean isAlreadySelectVideo = false;
                for (GLImage glImage : selectedImages) {
                    if (glImage.isVideo()) {
                        isAlreadySelectVideo = true;
                        break;
                    }
                }
                boolean isAlreadySelectedImage = false;
                // Only set when no video is selected, so a non-empty list here holds photos only.
                if (!isAlreadySelectVideo) {
                    isAlreadySelectedImage = selectedImages.size() > 0;
                }

                if (isAlreadySelectVideo && image.isVideo()) {
                    return context.getString(R.string.msg_choose_max_num_video, 1);
                } else if (isAlreadySelectVideo && !image.isVideo()) {
                    return context.getString(R.string.msg_choose_video_photo);
                } else if (isAlreadySelectedImage && image.isVideo()) {
                    return context.getString(R.string.msg_choose_video_photo);
                } else {
                    // A video reaches this branch only with an empty selection; photos need no
                    // further check here.
                    if (image.isVideo()) {
                        if (image.getDuration() < getOption().getMinVideoDuration() * 1000) {
                            return context.getString(R.string.msg_choose_video_duration_min_tip);
                        } else if (image.getDuration() > getOption().getMaxVideoDuration() * 1000) {
                            return context.getString(R.string.msg_choose_video_duration_max_tip, getOption().getMaxVideoDuration());
                        }
                    }
                }
            }

            // 可以选择更多的情况
            return null;
        }
    }

    /**
     * Adding an item already present or removing an absent one leaves the list as is, but
     * listeners are still notified. Limits are not checked here, so callers must consult
     * getSelectError first.
     */
    public void setSelected(GLImage image, boolean isAdd) {
        if (isAdd) {
            if (!selectedImages.contains(image)) {
                selectedImages.add(image);
            }
        } else {
            selectedImages.remove(image);
        }
        notifyImageSelected(image, isAdd);
    }

    public File getCropCacheFolder(Context context) {
        return option.getCropCacheFolder(context);
    }
}
