/*
 * Loads images and videos of one album through two cursor sources and combines their folder lists
 * into one. Both sources report to listeners owned by a FolderMerger. Each callback stores its
 * list, and whichever arrives second triggers the merge, which joins equal folders, sorts their
 * items and passes the result to deliverResult2. load() resets the merger before starting the two
 * queries.
 */
package com.lorrotro.sweetchat.msg.factory.source;

import androidx.fragment.app.FragmentActivity;

import com.lorrotro.sweetchat.msg.module.ImageFolder;
import com.lorrotro.sweetchat.msg.option.AbsDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AllDataSource extends AbsDataSource {
    // 图片的数据源
    public CursorDataSource imageSource;
    // 视频的数据源
    public CursorDataSource videoSource;
    // 图片文件夹合并器
    public final FolderMerger merger;

    public AllDataSource(FragmentActivity activity, String albumName) {
        // 图片数据源包含GIF
        imageSource = new ImageDataSource(activity, albumName, true);
        videoSource = new VideoDataSource(activity, albumName);
        // The merger must exist before the next two lines, because the listeners they register are
        // its fields.
        merger = new FolderMerger();
        // 设置图片文件夹的加载完成回调为merger中类
        imageSource.setLoadedListener(merger.imageListener);
        // 设置视频文件夹的加载完成回调为merger中类
        videoSource.setLoadedListener(merger.videoListener);
    }

    /**
     * 开始加载图片和视频
     */
    @Override
    public void load() {
        // 图片文件夹合并器恢复默认
        merger.clear();
        // 图片文件夹加载
        imageSource.load();
        // 视频文件夹加载
        videoSource.load();
    }


    // 图片文件夹合并的工具
    public class FolderMerger {
        // 图片文件夹的数据
        public List<ImageFolder> imageFolders;
        // 视频文件夹的数据
        public List<ImageFolder> videoFolders;
        // 图片文件夹的设置完成加载回调
        public OnImagesLoadedListener imageListener = new OnImagesLoadedListener() {
            @Override
            public void onImagesLoaded(List<ImageFolder> folders) {
                // A null result becomes an empty list, so this side still counts as finished and
                // cannot block the merge.
                imageFolders = folders == null ? Collections.<ImageFolder>emptyList() : folders;
                // 图片文件夹完成，检测视频文件夹，如果都完成就开始合并
                mergeIfReady();
            }
        };
        // 视频文件夹的设置完成加载回调
        public OnImagesLoadedListener videoListener = new OnImagesLoadedListener() {
            @Override
            public void onImagesLoaded(List<ImageFolder> folders) {
                videoFolders = folders == null ? Collections.<ImageFolder>emptyList() : folders;
                // 视频文件夹完成，检测图片文件夹，如果都完成就开始合并
                mergeIfReady();
            }
        };

        // 开始合并视频和图片的文件夹
        public final void mergeIfReady() {

            // Both lists are non-null only after both callbacks have run since the last clear(),
            // in either order.
            if (imageFolders == null || videoFolders == null) {
                // 还有一个没有准备好
                return;
            }

            List<ImageFolder> imageFolders1 = new ArrayList<>();

            // 合并后不重复的文件夹集合
            Map<ImageFolder, ImageFolder> mergedFolders = new LinkedHashMap<>();

            // 添加图片文件夹
            for (ImageFolder folder : imageFolders) {
                // 记录文件夹是否已经存在相同的
                ImageFolder existing = mergedFolders.get(folder);
                if (existing == null) {
                    // 保证图片文件夹的独立则需要copy
                    existing = folder.copyPath();
                    // Keyed by the source folder, so any later folder that equals it as a map key,
                    // from images or videos, merges into this same copy; merge() never runs on the
                    // source folder itself.
                    mergedFolders.put(folder, existing);
                }
                existing.merge(folder);
            }

            // 添加对应的视频文件夹，如果contains，直接添加视频的Image到原来存在的folder当中
            // 不存在则copy一个独立的path的文件夹
            for (ImageFolder folder : videoFolders) {
                // LinkedHashMap keeps first-insertion order: image folders A, B and video folders
                // A, C, with both A equal, give A (images then videos), B, C.
                ImageFolder existing = mergedFolders.get(folder);
                if (existing == null) {
                    existing = folder.copyPath();
                    mergedFolders.put(folder, existing);
                }
                // 文件夹内添加对应的图片信息
                existing.merge(folder);
            }

            // 添加到合并的的文件夹
            imageFolders1.addAll(mergedFolders.values());

            // 遍历每个mergeFolder对mergeFolder下面的ImageList进行排序sort
            for (ImageFolder folder : imageFolders1) {
                // Merging appended video items after image items, so each folder is re-sorted by
                // GLImage's natural order.
                Collections.sort(folder.images);
            }

            // 将合并后的列表传递给deliverResult2
            deliverResult2(imageFolders1);
        }

        // 清除文件夹的数据，set为null
        public final void clear() {
            // Resetting to null stops a finished load's list from pairing with half of a new load.
            imageFolders = null;
            videoFolders = null;
        }
    }
}
