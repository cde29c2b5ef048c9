/*
 * Carries mic lock info kept as one unparsed String, together with an int boss mic state, each
 * read and written through plain accessors or the public fields directly.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class LockMicInfoModel extends BaseModel {
    public String mic_lock_info_list;
    /**
     * Starts at 0 until it is set.
     */
    public int boss_mic_state = 0;

    public int getBoss_mic_state() {
        return boss_mic_state;
    }

    public String getMic_lock_info_list() {
        return mic_lock_info_list;
    }

    public void setBoss_mic_state(int boss_mic_state) {
        this.boss_mic_state = boss_mic_state;
    }

    public void setMic_lock_info_list(String mic_lock_info_list) {
        this.mic_lock_info_list = mic_lock_info_list;
    }
}
