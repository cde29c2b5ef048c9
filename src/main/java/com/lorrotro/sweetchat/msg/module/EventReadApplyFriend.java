/*
 * Marker event with no fields; receivers react to its type alone.
 */
package com.lorrotro.sweetchat.msg.module;

public class EventReadApplyFriend {
}
