/*
 * Carries no data; only the class identifies it.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class ActivityOnResumeEvent {

    public ActivityOnResumeEvent(){

    }
}
