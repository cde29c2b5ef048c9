/*
 * Declares a public class whose body is empty: no fields or methods.
 */
package com.lorrotro.sweetchat.constant;

public class MyStatic {
}
