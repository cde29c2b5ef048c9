/*
 * Declares a class whose only member is an empty nested listener interface.
 */
package com.lorrotro.sweetchat.utils;

public class NumAnimUtil {

    public interface OnAnimEndListener {
    }
}
