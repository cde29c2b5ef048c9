/*
 * Declares nothing; any instance is identical to any other.
 */
package com.lorrotro.sweetchat.event;

public class ChangeUserPageEvent {
}
