/*
 * Holds one sticker's category and file name, both fixed at construction and handed back as given
 * by the getters.
 */
package com.velvaza.emoji;

/**
 * 一张贴图：所在类别（assets 下的目录）和文件名
 */
public class StickerBean {

    private final String category;
    private final String name;

    public StickerBean(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
