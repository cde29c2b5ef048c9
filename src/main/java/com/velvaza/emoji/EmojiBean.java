package com.velvaza.emoji;

/**
 * One cell of the emoji panel: the emoji text inserted into the input.
 */
public class EmojiBean {

    public String emojiName;

    public EmojiBean(String emojiName) {
        this.emojiName = emojiName;
    }

    public String getEmojiName() {
        return emojiName;
    }
}
