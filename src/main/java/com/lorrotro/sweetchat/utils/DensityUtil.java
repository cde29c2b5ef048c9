/*
 * Declares an empty class with no fields or methods.
 */
package com.lorrotro.sweetchat.utils;

public class DensityUtil {
}
