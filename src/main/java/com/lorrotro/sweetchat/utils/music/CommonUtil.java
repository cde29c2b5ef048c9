/*
 * Declares an empty utility class that has no members.
 */
package com.lorrotro.sweetchat.utils.music;

public class CommonUtil {

}
