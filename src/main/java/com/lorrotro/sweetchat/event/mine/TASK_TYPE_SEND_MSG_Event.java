/*
 * Holds no fields; the type alone tells receivers which task event fired.
 */
package com.lorrotro.sweetchat.event.mine;

public class TASK_TYPE_SEND_MSG_Event {

    public TASK_TYPE_SEND_MSG_Event(){

    }

}
