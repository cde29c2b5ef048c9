/*
 * Declares an empty final class with lint's TrulyRandom warning suppressed.
 */
package com.lorrotro.sweetchat.utils;

import android.annotation.SuppressLint;

@SuppressLint("TrulyRandom")
public final class RSAUtils {
}
