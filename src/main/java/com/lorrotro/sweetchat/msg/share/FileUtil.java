package com.lorrotro.sweetchat.msg.share;

import android.content.Context;

import com.lorrotro.sweetchat.msg.manager.AppStorege;

import java.io.File;
import java.util.UUID;

/**
 * 文件名、扩展名、缓存路径等
 */
public class FileUtil {

    /**
     * 扩展名（不含点），没有时返回空串
     */
    public static String getExtensionName(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            if (dot > -1 && dot < filename.length() - 1) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }

    public static String getSuffix(String filename) {
        return getExtensionName(filename);
    }

    /**
     * 路径中的文件名部分
     */
    public static String getFileName(String filePath) {
        if (filePath == null) {
            return "";
        }
        int index = filePath.lastIndexOf('/');
        return index > -1 ? filePath.substring(index + 1) : filePath;
    }

    /**
     * 同目录下加 compress_ 前缀的路径，用作压缩结果
     */
    public static String buildCompressPath(String filePath) {
        File file = new File(filePath);
        String parent = file.getParent();
        return (parent == null ? "" : parent + File.separator) + "compress_" + file.getName();
    }

    public static String generateUniqueName() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 缓存目录/类型子目录/fileName，目录不存在时创建
     */
    public static String getWritePath(Context context, String fileName, StorageType type) {
        String dir = AppStorege.getCachePath(context) + File.separator + type.getStoragePath();
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dir + fileName;
    }

    /**
     * 删除目录及其下所有文件
     */
    public static void deleteDir(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }
}
