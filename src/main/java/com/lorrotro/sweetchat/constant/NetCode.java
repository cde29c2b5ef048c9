/*
 * Declares an empty public class with only Java's implicit default constructor.
 */
package com.lorrotro.sweetchat.constant;

public class NetCode {
}
