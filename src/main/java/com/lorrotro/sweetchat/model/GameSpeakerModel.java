/*
 * Describes one speaker in a game: a wowo_id, an icon and a nickname, a mic number and two turn
 * counters, all held as public fields with trivial accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class GameSpeakerModel extends BaseModel{
    public String wowo_id;
    public String icon_url;
    public String nickname;
    /**
     * When unset this defaults to 0, so this class alone cannot tell mic 0 apart from a missing
     * value.
     */
    public int mic_num;
    /**
     * speake_turn_num and game_turn_num are separate counters, and this class does not relate
     * them.
     */
    public int speake_turn_num;
    public int game_turn_num;

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public int getSpeake_turn_num() {
        return speake_turn_num;
    }

    public void setSpeake_turn_num(int speake_turn_num) {
        this.speake_turn_num = speake_turn_num;
    }

    public int getGame_turn_num() {
        return game_turn_num;
    }

    public void setGame_turn_num(int game_turn_num) {
        this.game_turn_num = game_turn_num;
    }
}
