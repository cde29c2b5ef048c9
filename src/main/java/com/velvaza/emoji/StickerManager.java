package com.velvaza.emoji;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 贴图加载管理类
 */

public class StickerManager {

    /**
     * A single static list shared by every category and every caller.
     */
    public static List<StickerBean> mList;

    private static String mCategory;

    public static StickerManager mChartletManager;

    public static StickerManager getInstance() {
        if (mChartletManager == null) {
            mChartletManager = new StickerManager();
        }
        return mChartletManager;
    }

    /**
     * 获取指定类所有贴图
     *
     * @param mContext 上下文
     * @param category 贴图类别名称
     * @return 贴图列表
     */
    public List<StickerBean> loadStickerData(Context mContext, String category) {
        // The list is rebuilt when the category changes. Later calls with the same category return
        // the cached list.
        if (mList == null || !TextUtils.equals(category, mCategory)) {
            List<StickerBean> mStickerList = new ArrayList<>();
            AssetManager am = mContext.getResources().getAssets();
            // 获取贴图信息
            String fileName;
            try {
                // Lists file names under FOLDER_NAME/category; each name becomes one StickerBean.
                String[] names = am.list(EmojiConstant.FOLDER_NAME + "/" + category);
                for (int i = 0; i < names.length; i++) {
                    fileName = names[i];
                    StickerBean bean = new StickerBean(category, fileName);
                    mStickerList.add(bean);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Also reached after an IOException, so an empty or partial list is cached and the
            // load is not retried while the category stays the same.
            mList = mStickerList;
            mCategory = category;
        }

        return mList;
    }

}
