/*
 * Fixed page, grid and size numbers used to lay out the emoji and sticker pages, plus folder names
 * for stickers.
 */
package com.velvaza.emoji;

public class EmojiConstant {
    //总共页数
    public static final int TOTAL_PAGE_NUM = 3;
    // 表情
    public static final int ROWS = 3;
    /**
     * ROWS times COLUMNS gives 27, the same count the emoji manager writes out as 3 * 9 for each
     * page.
     */
    public static final int COLUMNS = 9;
    public static final int EMOJI_WIDTH = 22;
    public static final int EMOJI_HEIGHT = 22;
    public static final int EMOJI_PAGE = 3;

    // 贴图表情
    public static final int STICK_ROWS = 2;
    public static final int STICK_COLUMNS = 5;
    public static final int STICK_PER_PAGE_NUM = 10; // 10 per page.
    public static final int STICK_PAGE = 0;

    // 贴图文件夹名称
    public static String FOLDER_NAME = "collect";
    public static String STICKER_FOLDER_NAME = "rabbit";
}
