/*
 * A data-free signal that EventUtils.nowSendAdEvent posts on the default EventBus.
 */
package com.lorrotro.sweetchat.event.ad;

public class NowUploadEvent {

    public NowUploadEvent(){

    }
}
