/*
 * Holds one static mutable index, starting at -1, that any class can read or change.
 */
package com.lorrotro.sweetchat.friend.util;

public class AutoPlayUtils {
    public static int playingIndex = -1;
}
