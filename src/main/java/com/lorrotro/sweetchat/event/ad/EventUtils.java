/*
 * Posts ad events and an immediate-upload request onto the default EventBus, logging a line before
 * each post.
 */
package com.lorrotro.sweetchat.event.ad;

import com.lorrotro.sweetchat.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class EventUtils {
    public static void sendAdEvent(AdEvent event){
        // event.toString() runs before post, so a null event throws here and nothing is posted.
        LogUtil.logMessage("sendAdEvent : "+event.toString());
        EventBus.getDefault().post(event);
    }
    //发送上传广告立即上传指令
    public static void nowSendAdEvent(){
        LogUtil.logMessage("nowSendAdEvent : now");
        EventBus.getDefault().post(new NowUploadEvent());
    }
}
