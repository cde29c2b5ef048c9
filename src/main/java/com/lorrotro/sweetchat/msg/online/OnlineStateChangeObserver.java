/*
 * Declares an empty public interface with no methods to implement.
 */
package com.lorrotro.sweetchat.msg.online;

public interface OnlineStateChangeObserver {

}
