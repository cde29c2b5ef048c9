/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.lorrotro.sweetchat.utils.msg;

public class DefRoomMsgUtil {
}
