/*
 * Declares an empty utility class with no fields or methods.
 */
package com.lorrotro.sweetchat.utils;

public class ToastUtil {
}
