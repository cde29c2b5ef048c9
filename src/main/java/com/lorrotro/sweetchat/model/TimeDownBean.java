/*
 * Pairs a long time value with a completion flag. The constructor sets only the time, so timeFlag
 * starts false until setTimeFlag is called.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class TimeDownBean extends BaseModel{

    public long useTime;
    public boolean timeFlag;//计时器是否计时完成

    public TimeDownBean(long useTime) {
        this.useTime = useTime;

    }

    public long getUseTime() {
        return useTime;
    }

    public boolean isTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }
}
