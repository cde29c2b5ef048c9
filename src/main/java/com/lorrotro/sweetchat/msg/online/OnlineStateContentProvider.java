/*
 * Empty interface; implementers such as DemoOnlineStateContentProvider inherit nothing.
 */
package com.lorrotro.sweetchat.msg.online;

public interface OnlineStateContentProvider {

}
