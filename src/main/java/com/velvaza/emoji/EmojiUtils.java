package com.velvaza.emoji;

import android.content.Context;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji set of the panels and the conversion of text that holds them. The emojis are Unicode
 * characters, which the text views draw themselves, so text keeps them as they are.
 */
public class EmojiUtils {

    /** The marker shown in the last cell of each panel page, which deletes instead of inserting. */
    public static final String DELETE = "\u232B";

    public static int dip2px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The text as spans for a TextView of the given text size, keeping the spans it has; null becomes "". */
    public static SpannableString text2Emoji(Context context, CharSequence text, float textSize) {
        return new SpannableString(text == null ? "" : text);
    }

    /** EmojiConstant.TOTAL_PAGE_NUM pages of ROWS * COLUMNS cells, the last cell of each a delete
     *  marker, then one entry more: the panels' paging ends a page at the list's size - 1, so the
     *  list's last entry never shows, and the last page still ends on its delete marker. */
    public static List<EmojiBean> getEmojiBeans() {
        List<EmojiBean> beans = new ArrayList<>();
        int perPage = EmojiConstant.ROWS * EmojiConstant.COLUMNS;
        int codePoint = 0x1F600;
        for (int page = 0; page < EmojiConstant.TOTAL_PAGE_NUM; page++) {
            for (int i = 0; i < perPage - 1; i++) {
                beans.add(new EmojiBean(new String(Character.toChars(codePoint++))));
            }
            beans.add(new EmojiBean(DELETE));
        }
        beans.add(new EmojiBean(DELETE));
        return beans;
    }
}
