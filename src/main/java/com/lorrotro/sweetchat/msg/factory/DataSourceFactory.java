/*
 * Picks the media source for one album from the requested pick type: images, videos, or both
 * merged. Only the image source receives the GIF flag, and the caller starts the query by calling
 * load() on the returned AbsDataSource.
 */
package com.lorrotro.sweetchat.msg.factory;

import androidx.fragment.app.FragmentActivity;

import com.lorrotro.sweetchat.msg.factory.source.AllDataSource;
import com.lorrotro.sweetchat.msg.factory.source.ImageDataSource;
import com.lorrotro.sweetchat.msg.factory.source.VideoDataSource;
import com.lorrotro.sweetchat.msg.option.AbsDataSource;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.utils.LogUtil;

public class DataSourceFactory {

    /**
     * A null type makes the switch throw NullPointerException. showGif becomes ImageDataSource's
     * ignoreGif argument, where true keeps GIFs and drops only WebP.
     */
    public static AbsDataSource create(FragmentActivity activity, String albumName, ImagePickerOption.PickType type, boolean showGif) {
        AbsDataSource source;
        switch (type) {
            case Image:
                LogUtil.logLong("选择的是图片");
                source = new ImageDataSource(activity, albumName, showGif);
                break;
            case Video:
                LogUtil.logLong("选择的是视频");
                source = new VideoDataSource(activity, albumName);
                break;
            case All:
                LogUtil.logLong("选择的是所有");
                source = new AllDataSource(activity, albumName);
                break;
            // Any other pick type gets a source whose load() does nothing.
            default:
                source = new AbsDataSource() {
                    @Override
                    public void load() {

                    }
                };
                break;
        }
        return source;
    }
}
