/*
 * Bundles two gift counts with an icon URL and a nickname, all set by one constructor and exposed
 * through plain getters and setters.
 */
package com.lorrotro.sweetchat.event;

public class GiftGroupTopEvent {

    public int gift_all_count;
    public int get_gift_all_count;
    public String icon_url;
    public String nickname;

    /**
     * Both count parameters are int and come first, so swapping gift_all_count and
     * get_gift_all_count still compiles; argument order is the only guard.
     */
    public GiftGroupTopEvent(int gift_all_count, int get_gift_all_count, String icon_url, String nickname) {
        this.gift_all_count = gift_all_count;
        this.get_gift_all_count = get_gift_all_count;
        this.icon_url = icon_url;
        this.nickname = nickname;
    }

    public int getGet_gift_all_count() {
        return get_gift_all_count;
    }

    public int getGift_all_count() {
        return gift_all_count;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setGet_gift_all_count(int get_gift_all_count) {
        this.get_gift_all_count = get_gift_all_count;
    }

    public void setGift_all_count(int gift_all_count) {
        this.gift_all_count = gift_all_count;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
