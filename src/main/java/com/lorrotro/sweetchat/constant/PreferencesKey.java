/*
 * Declares a public class that has no members beyond its implicit constructor.
 */
package com.lorrotro.sweetchat.constant;

public class PreferencesKey {
}
