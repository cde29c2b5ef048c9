/*
 * Declares a public class with no fields, methods or explicit constructor.
 */
package com.lorrotro.sweetchat.constant;

public class LocalConstant {
}
